/*
 * Second menu, reached from Home. Four of its buttons first register this activity with the
 * application as the screen to close. They then open Resume_Review_now directly with a fixed
 * "text" message and "actionset" value. The prep-kit button plays a video in VideoPlay for a
 * result. When that activity returns, a yes/no dialog offers the same signup flow with its own
 * actionset. Because this screen is registered, a successful signup finishes it, so back from
 * ThankYouScreen skips past this menu.
 */
package com.soltalix.tips;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;

public class Sub_Main extends Activity implements OnClickListener {

	public Button		mJobInterviewPrep, mCoverLetter, mFastWayFindJob, mAnswerInterviewQuestion, mResumeReview;

	private Intent		mIntent;

	private ImageView	mImg;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.main);
		mImg = (ImageView) findViewById(R.id.img);
		mImg.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://career.example/"));
				startActivity(browserIntent);
			}
		});
		mJobInterviewPrep = (Button) findViewById(R.id.job_interview_prep_kit);
		mCoverLetter = (Button) findViewById(R.id.cover_letter_report);
		mFastWayFindJob = (Button) findViewById(R.id.fastest_way_find_job);
		mAnswerInterviewQuestion = (Button) findViewById(R.id.answer_interview_Question);
		mResumeReview = (Button) findViewById(R.id.resume_review);
		mJobInterviewPrep.setOnClickListener(this);
		mCoverLetter.setOnClickListener(this);
		mFastWayFindJob.setOnClickListener(this);
		mAnswerInterviewQuestion.setOnClickListener(this);
		mResumeReview.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.job_interview_prep_kit:
			Intent intent = new Intent(Sub_Main.this, VideoPlay.class);
			// The video address comes from a string resource and is passed to VideoPlay as the
			// "uri" extra.
			intent.putExtra("uri", Sub_Main.this.getString(R.string.bonus_video_url));
			// Started for a result so that onActivityResult runs when VideoPlay returns. The
			// request code marks the callback as coming from this video.
			startActivityForResult(intent, VIDEO_REQUEST_CODE);
			break;
		case R.id.cover_letter_report:
			mApplication = (OverthelimitApplication) getApplicationContext();
			// Registration must come before the form starts, because Resume_Review_now looks up
			// this screen after a successful post.
			mApplication.setScreenToClose(Sub_Main.this);
			mIntent = new Intent(Sub_Main.this, Resume_Review_now.class);
			mIntent.putExtra("text", "We just sent you an email with link to confirm your email address. If you don't click the link, we will continue to email you, but we can't guarantee that the emails will get through." + "\n" + "\n" + " Shortly we will send you an email with a link to our FREE Cover Letter Report with Samples.");
			// The same actionset value Home sends for its cover letter button.
			mIntent.putExtra("actionset", "18115");
			startActivity(mIntent);
			break;

		case R.id.fastest_way_find_job:
			mApplication = (OverthelimitApplication) getApplicationContext();
			mApplication.setScreenToClose(Sub_Main.this);
			mIntent = new Intent(Sub_Main.this, Resume_Review_now.class);
			mIntent.putExtra("text", "We just sent you an email with link to confirm your email address. If you don't click the link, we will continue to email you, but we can't guarantee that the emails will get through." + "\n" + "\n" + " Shortly we will send you an email with the date and time of our FREE webinar: Fastest Way To Find A Job.");
			mIntent.putExtra("actionset", "18117");
			startActivity(mIntent);

			break;
		case R.id.answer_interview_Question:
			mApplication = (OverthelimitApplication) getApplicationContext();
			mApplication.setScreenToClose(Sub_Main.this);
			mIntent = new Intent(Sub_Main.this, Resume_Review_now.class);
			mIntent.putExtra("text", "We just sent you an email with link to confirm your email address. If you don't click the link, we will continue to email you, but we can't guarantee that the emails will get through." + "\n" + "\n" + " Shortly we will send you an email with the date and time of our FREE webinar: How To Answer Interview Questions.");
			mIntent.putExtra("actionset", "18119");
			startActivity(mIntent);

			break;
		case R.id.resume_review:
			mApplication = (OverthelimitApplication) getApplicationContext();
			mApplication.setScreenToClose(Sub_Main.this);
			mIntent = new Intent(Sub_Main.this, Resume_Review_now.class);
			mIntent.putExtra("text", "We just sent you an email with a link to confirm your email address. If you don’t click the link, we will continue to email you, but you may not get them.\n\nOnce we schedule our next Resume Review webinar we will send you an invitation.");
			mIntent.putExtra("actionset", "18121");
			startActivity(mIntent);
			break;
		}
	}

	/**
	 * Looked up again on every click, so it always refers to the current application object.
	 */
	OverthelimitApplication	mApplication;

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The result code and data are ignored. The dialog appears whether the video played to the
		// end or the user backed out.
		if (requestCode == VIDEO_REQUEST_CODE) {
			AlertDialog.Builder builder = new AlertDialog.Builder(Sub_Main.this);
			builder.setMessage(R.string.get_prep_kit_now);
			// Back or an outside touch dismisses the dialog with the same effect as No.
			builder.setCancelable(true);
			builder.setPositiveButton(R.string.yes_button, new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int id) {
					dialog.dismiss();
					mApplication = (OverthelimitApplication) getApplicationContext();
					// This screen is registered only when the user accepts, right before the form
					// opens.
					mApplication.setScreenToClose(Sub_Main.this);
					mIntent = new Intent(Sub_Main.this, Resume_Review_now.class);
					mIntent.putExtra("text",
					"We just sent you an email with link to confirm your email address. If you don't click the link, we will continue to email you, but we can't guarantee that the emails will get through.\n\n Shortly we will send you an email with a link to our FREE 20 Page Job Interview Prep Kit.");
					// No Home button sends this actionset value. It is reached only through this
					// dialog.
					mIntent.putExtra("actionset", "18123");
					startActivity(mIntent);
				}
			});
			builder.setNegativeButton(R.string.no_button, new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int id) {
					dialog.dismiss();
				}
			});

			builder.show();
		}
	}

	/**
	 * Any value works, as long as no other request started by this activity uses it.
	 */
	private static final int	VIDEO_REQUEST_CODE	= 2232;
}
