/*
 * Runs the sign-up form against a local HTTPS server, launched as a separate JVM process once for
 * the whole class. The tests check the form's own input checks and the screens that follow a post.
 * Each test reaches the form by clicking through real screens. submit waits for the form's post
 * thread, read from its mUpdateThread field, and then idles the main looper. The server keeps
 * contacts for the life of its process, so each test uses its own email unless an update is meant.
 */
package com.soltalix.tips;

import static com.soltalix.tips.Screens.click;
import static com.soltalix.tips.Screens.launchHome;
import static com.soltalix.tips.Screens.next;
import static com.soltalix.tips.Screens.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import java.io.IOException;
import java.net.Socket;
import java.nio.file.Paths;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** The sign-up form against the server's stand-in, stubs/SignUpServer.java, which jobapp.example reaches through stubs/hosts. */
@RunWith(RobolectricTestRunner.class)
public class SignUpTest {
	private static Process sServer;

	@BeforeClass
	public static void startServer() throws Exception {
		String java = Paths.get(System.getProperty("java.home"), "bin", "java").toString();
		sServer = new ProcessBuilder(java, "stubs/SignUpServer.java").inheritIO().start();
		// Polls every 200 ms for up to 60 s until port 443 accepts a connection. The last
		// connection error is rethrown at once if the process has exited, or when time runs out.
		for (long end = System.currentTimeMillis() + 60000;; Thread.sleep(200)) {
			// The socket is only opened and closed; a successful connect means the server is
			// listening.
			try (Socket socket = new Socket("127.0.0.1", 443)) {
				return;
			} catch (IOException e) {
				if (!sServer.isAlive() || System.currentTimeMillis() > end) {
					throw e;
				}
			}
		}
	}

	@AfterClass
	public static void stopServer() {
		// Ending the process also drops every contact the server held.
		sServer.destroy();
	}

	/** Fills the form, presses Submit, waits for the post if one was made and returns the toast shown. */
	private static String submit(Activity form, String email, String firstName, String lastName) throws InterruptedException {
		((EditText) form.findViewById(R.id.email)).setText(email);
		((EditText) form.findViewById(R.id.firstname)).setText(firstName);
		((EditText) form.findViewById(R.id.lastname)).setText(lastName);
		form.findViewById(R.id.submit).performClick();
		// When a field check or the connection check fails, no post starts and the field stays
		// null, so nothing is joined. The join waits at most 30 s.
		Thread post = ReflectionHelpers.getField(form, "mUpdateThread");
		if (post != null) {
			post.join(30000);
		}
		// Idling runs the work pending on the main looper before the latest toast is read.
		shadowOf(Looper.getMainLooper()).idle();
		return ShadowToast.getTextOfLatestToast();
	}

	private static String text(Activity screen, int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}

	@Test
	public void signUpFromTheOfferScreenThanksTheUser() throws Exception {
		Activity video = click(launchHome(), R.id.daily_mistake);
		Activity offer = click(video, R.id.done);
		Activity form = click(offer, R.id.button);
		// A successful sign-up from See_Video finishes both the offer and the form. It then starts
		// ThankYouScreen with the text extra the video screen carried.
		assertEquals("Contact added successfully", submit(form, "offer@example.com", "Ann", "Lee"));
		assertTrue(offer.isFinishing());
		assertTrue(form.isFinishing());
		Activity thanks = start(next(form));
		assertTrue(thanks instanceof ThankYouScreen);
		assertEquals(video.getIntent().getStringExtra("text"), text(thanks, R.id.thankyou_text));
	}

	@Test
	public void thankYouHomeBringsHomeToTheFront() throws Exception {
		Activity form = click(click(click(launchHome(), R.id.communication_rule), R.id.done), R.id.button);
		submit(form, "thanks@example.com", "Ann", "Lee");
		Activity thanks = start(next(form));
		thanks.findViewById(R.id.home).performClick();
		Intent home = next(thanks);
		assertEquals(Home.class.getName(), home.getComponent().getClassName());
		// The mask picks FLAG_ACTIVITY_REORDER_TO_FRONT out of the other flags. That flag brings
		// an existing Home forward rather than stacking a new one.
		assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_REORDER_TO_FRONT) != 0);
		assertTrue(thanks.isFinishing());
	}

	@Test
	public void trainingResourcesSignUpClosesTheMenu() throws Exception {
		Activity subMain = click(launchHome(), R.id.training_resorces);
		assertTrue(subMain instanceof Sub_Main);
		int[] offers = { R.id.cover_letter_report, R.id.fastest_way_find_job, R.id.answer_interview_Question, R.id.resume_review };
		// Each menu entry opens the form with its own actionset; e.g. the third,
		// answer_interview_Question, carries 18119. After the loop, form holds the last one, from
		// resume_review.
		String[] actionsets = { "18115", "18117", "18119", "18121" };
		Activity form = null;
		for (int i = 0; i < offers.length; i++) {
			form = click(subMain, offers[i]);
			assertTrue(form instanceof Resume_Review_now);
			assertEquals(actionsets[i], form.getIntent().getStringExtra("actionset"));
			assertTrue(form.getIntent().getStringExtra("text").startsWith("We just sent you an email"));
		}
		assertEquals("Contact added successfully", submit(form, "training@example.com", "Ann", "Lee"));
		// Sign-up must finish the Sub_Main that opened the form.
		assertTrue(subMain.isFinishing());
		Activity thanks = start(next(form));
		assertEquals(form.getIntent().getStringExtra("text"), text(thanks, R.id.thankyou_text));
	}

	@Test
	public void formChecksItsFieldsTheConnectionAndTheAnswer() throws Exception {
		Activity offer = click(click(launchHome(), R.id.cover_letter), R.id.done);
		Activity form = click(offer, R.id.button);
		// A lone space counts as blank. None of these three cases starts a post, as the null
		// thread field below confirms.
		assertEquals("Please enter Email Address", submit(form, " ", "Ann", "Lee"));
		assertEquals("Please enter First Name", submit(form, "checks@example.com", "", "Lee"));
		assertEquals("Please enter Last Name", submit(form, "checks@example.com", "Ann", " "));
		assertNull(ReflectionHelpers.getField(form, "mUpdateThread"));

		ConnectivityManager manager = (ConnectivityManager) form.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo network = manager.getActiveNetworkInfo();
		// Without an active network the form reports no connection and posts nothing. The saved
		// NetworkInfo is put back for the rest of the test.
		shadowOf(manager).setActiveNetworkInfo(null);
		assertEquals("Check Internet Connection", submit(form, "checks@example.com", "Ann", "Lee"));
		assertNull(ReflectionHelpers.getField(form, "mUpdateThread"));
		shadowOf(manager).setActiveNetworkInfo(network);

		// The server started above answers an address without @ with an invalid-email status. The
		// form must show its generic error and leave both screens open.
		assertEquals("This is some error. Please try after some time.", submit(form, "checks.example.com", "Ann", "Lee"));
		assertFalse(form.isFinishing());
		assertFalse(offer.isFinishing());

		// Nothing reached the server before: the first post of this email adds it.
		assertEquals("Contact added successfully", submit(form, "checks@example.com", "Ann", "Lee"));
		Activity again = click(click(launchHome(), R.id.training_resorces), R.id.resume_review);
		// Posting the same email again, through another menu entry, must report an update, because
		// the server keys contacts by trimmed email.
		assertEquals("Contact updated successfully", submit(again, "checks@example.com", "Ann", "Smith"));
		// Success finishes the form here too, though it was opened from Sub_Main.
		assertTrue(again.isFinishing());
	}
}
