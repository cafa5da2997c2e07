/*
 * Robolectric tests that walk the app's screens the way a user would. Each test starts Home from
 * the launcher intent and follows every click to the activity the manifest declares for it. The
 * tests cover the four video buttons, the Done and See Video loop between VideoActivity and
 * See_Video, the logo link on every screen, and the prep-kit path from Sub_Main through VideoPlay
 * and its result dialog to the sign-up form. Screens supplies the start and click helpers, and the
 * shadows record the video view's state and the dialogs shown.
 */
package com.soltalix.tips;

import static com.soltalix.tips.Screens.click;
import static com.soltalix.tips.Screens.launchHome;
import static com.soltalix.tips.Screens.next;
import static com.soltalix.tips.Screens.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.VideoView;

import java.io.InputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowVideoView;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class AppFlowTest {

	@Test
	public void homeStartsFromLauncherInsideTheApplication() {
		Home home = launchHome();
		assertTrue(home.getApplication() instanceof OverthelimitApplication);
		for (int id : new int[] { R.id.cover_letter, R.id.communication_rule, R.id.tips5, R.id.daily_mistake, R.id.training_resorces, R.id.img }) {
			assertEquals(View.VISIBLE, home.findViewById(id).getVisibility());
		}
		assertFalse(((Button) home.findViewById(R.id.tips5)).getText().toString().isEmpty());
	}

	@Test
	public void eachOfferButtonPlaysItsOwnVideo() throws Exception {
		int[] buttons = { R.id.cover_letter, R.id.communication_rule, R.id.tips5, R.id.daily_mistake };
		String[] videos = { "coverletter", "communicationrules", "fivetips", "resumemistakes" };
		Home home = launchHome();
		for (int i = 0; i < buttons.length; i++) {
			Activity video = click(home, buttons[i]);
			assertTrue(video instanceof VideoActivity);
			VideoView view = (VideoView) video.findViewById(R.id.videoView1);
			// The video URI ends in the raw resource id. Parsing its last segment and looking up
			// the entry name ties each button to its file, e.g. tips5 to fivetips.
			Uri uri = Uri.parse(shadowOf(view).getVideoURIString());
			int id = Integer.parseInt(uri.getLastPathSegment());
			assertEquals(videos[i], video.getResources().getResourceEntryName(id));
			// Reading 8 bytes proves that the raw resource exists and holds data, not only that an
			// id was assigned.
			try (InputStream in = video.getResources().openRawResource(id)) {
				assertEquals(8, in.read(new byte[8]));
			}
			// START shows that VideoActivity called start on the view, and a non-null
			// mMediaController shows that a controller was attached.
			assertEquals(ShadowVideoView.START, shadowOf(view).getCurrentVideoState());
			assertNotNull(ReflectionHelpers.getField(view, "mMediaController"));
		}
	}

	@Test
	public void doneOpensTheOfferScreen() {
		Activity video = click(launchHome(), R.id.tips5);
		Activity offer = click(video, R.id.done);
		assertTrue(video.isFinishing());
		assertTrue(offer instanceof See_Video);
		String topText = "Free Webinar: How To Answer Interview Questions";
		assertEquals(topText, ((TextView) offer.findViewById(R.id.top_text)).getText().toString());
		assertEquals(topText, ((Button) offer.findViewById(R.id.button)).getText().toString());

		Activity again = click(offer, R.id.see_Video);
		assertTrue(offer.isFinishing());
		assertTrue(again instanceof VideoActivity);
		// See Video must forward all four extras unchanged, so the second VideoActivity gets the
		// same key, texts and actionset as the first.
		for (String key : new String[] { "key", "top_text", "text", "actionset" }) {
			assertEquals(video.getIntent().getStringExtra(key), again.getIntent().getStringExtra(key));
		}

		Activity offer2 = click(again, R.id.done);
		// This home button is only checked to finish the offer screen; the test reads no intent
		// from it.
		offer2.findViewById(R.id.home).performClick();
		assertTrue(offer2.isFinishing());
	}

	@Test
	public void logoOpensTheCareerSite() {
		Home home = launchHome();
		Activity subMain = click(home, R.id.training_resorces);
		// The four screens that show the logo are Home, Sub_Main, See_Video and the sign-up form;
		// the form is reached through the cover letter video's Done and then the offer's button.
		Activity offer = click(click(home, R.id.cover_letter), R.id.done);
		Activity form = click(offer, R.id.button);
		for (Activity screen : new Activity[] { home, subMain, offer, form }) {
			screen.findViewById(R.id.img).performClick();
			// next reads the intent from each screen's own shadow, so every screen's logo is
			// checked separately.
			Intent browser = next(screen);
			assertEquals(Intent.ACTION_VIEW, browser.getAction());
			assertEquals("http://career.example/", browser.getDataString());
		}
	}

	@Test
	public void prepKitPlaysBonusVideoThenOffersTheKit() {
		Activity subMain = click(launchHome(), R.id.training_resorces);
		subMain.findViewById(R.id.job_interview_prep_kit).performClick();
		Intent play = next(subMain);
		// VideoPlay is built here with its controller kept, so the test can drive pause later.
		ActivityController<VideoPlay> controller = Robolectric.buildActivity(VideoPlay.class, play).setup();
		VideoPlay videoPlay = controller.get();
		VideoView view = (VideoView) videoPlay.findViewById(R.id.video_view);
		View progress = videoPlay.findViewById(R.id.videoPlay_progressBar);
		assertEquals(subMain.getString(R.string.bonus_video_url), shadowOf(view).getVideoURIString());
		assertEquals(View.VISIBLE, progress.getVisibility());
		// Calling the registered listeners by hand makes the player report ready, which must hide
		// the progress bar, and then finished, which must end the screen.
		shadowOf(view).getOnPreparedListener().onPrepared(null);
		assertEquals(View.GONE, progress.getVisibility());
		shadowOf(view).getOnCompletionListener().onCompletion(null);
		assertTrue(videoPlay.isFinishing());
		// Pausing the activity must stop the video, which shows as the shadow's STOP state.
		controller.pause();
		assertEquals(ShadowVideoView.STOP, shadowOf(view).getCurrentVideoState());

		// The play's result is fed back to Sub_Main, which must ask whether to get the prep kit;
		// answering No must start nothing.
		shadowOf(subMain).receiveResult(play, Activity.RESULT_OK, play);
		AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(subMain.getString(R.string.get_prep_kit_now), shadowOf(ask).getMessage().toString());
		ask.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		// The click's dismissal runs through the main looper, so the looper is idled before
		// isShowing is read.
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(ask.isShowing());
		assertNull(shadowOf(subMain).getNextStartedActivity());

		shadowOf(subMain).receiveResult(play, Activity.RESULT_CANCELED, play);
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// Yes must open the sign-up form with actionset 18123 and record Sub_Main as the screen
		// the application will close after sign-up.
		Activity form = start(next(subMain));
		assertTrue(form instanceof Resume_Review_now);
		assertEquals("18123", form.getIntent().getStringExtra("actionset"));
		assertSame(subMain, ((OverthelimitApplication) RuntimeEnvironment.getApplication()).getScreenToClose());
	}
}
