/*
 * Main menu screen, rebuilt each time the activity is created. Four of its buttons open
 * VideoActivity, each with its own bundle of extras: "key", "text", "top_text" and "actionset".
 * The fifth button opens the Sub_Main menu. Tapping the header image opens the career site in a
 * browser. Every creation of this activity also calls AppRater.app_launched, including a
 * recreation after a configuration change.
 */
package com.soltalix.tips;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;

public class Home extends Activity implements OnClickListener {
	private Button mCoverLetter;
	private Button mCommunicationRule;
	private Button mFiveTips;
	private Button mResumeMistake;

	private Button mTrainingResources;
	private ImageView mImg;

	/**
	 * Replaced on every click. It only holds the intent built for the most recent button.
	 */
	private Intent mIntent;

	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestFeature must come before setContentView, because Android throws once content has
		// been set.
		getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.home);
		AppRater.app_launched(this);
		mCoverLetter = (Button) findViewById(R.id.cover_letter);
		mCommunicationRule = (Button) findViewById(R.id.communication_rule);
		mFiveTips = (Button) findViewById(R.id.tips5);
		mResumeMistake = (Button) findViewById(R.id.daily_mistake);
		mTrainingResources = (Button) findViewById(R.id.training_resorces);

		mCoverLetter.setOnClickListener(this);
		mCommunicationRule.setOnClickListener(this);
		mFiveTips.setOnClickListener(this);
		mResumeMistake.setOnClickListener(this);
		mTrainingResources.setOnClickListener(this);
		mImg = (ImageView) findViewById(R.id.img);
		// Any app that handles ACTION_VIEW for this http URL can open it. If no such app exists,
		// startActivity throws ActivityNotFoundException.
		mImg.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://career.example/"));
				startActivity(browserIntent);
			}
		});
	}

	@Override
	public void onClick(View v) {
		// One listener serves all five buttons, so it dispatches on the view ID. A click from any
		// other view matches no case and does nothing.
		switch (v.getId()) {
		case R.id.cover_letter:
			mIntent = new Intent(Home.this, VideoActivity.class);
			// See_Video reads and forwards these same four extra keys. Renaming a key here needs
			// the same change there.
			mIntent.putExtra("key", "cover_letter");
			mIntent.putExtra("text", "We just sent you an email with link to confirm your email address. If you don't click the link, we will continue to email you, but we can't guarantee that the emails will get through." + "\n" + "\n" + " Shortly we will send you an email with a link to our FREE Cover Letter Report with Samples.");
			mIntent.putExtra("top_text", "FREE Cover Letter Report With Samples");
			// Sub_Main sends this same actionset value for the same offer straight to
			// Resume_Review_now, which posts it to the server.
			mIntent.putExtra("actionset", "18115");
			startActivity(mIntent);
			break;
		case R.id.communication_rule:
			mIntent = new Intent(Home.this, VideoActivity.class);
			mIntent.putExtra("key", "communication_rule");
			mIntent.putExtra("text", "We just sent you an email with link to confirm your email address. If you don't click the link, we will continue to email you, but we can't guarantee that the emails will get through." + "\n" + "\n" + " Shortly we will send you an email with the date and time of our FREE webinar: Fastest Way To Find A Job.");
			mIntent.putExtra("top_text", "Free Webinar: Fastest Way To Find a Job");
			mIntent.putExtra("actionset", "18117");
			startActivity(mIntent);
			break;
		case R.id.tips5:
			mIntent = new Intent(Home.this, VideoActivity.class);
			mIntent.putExtra("key", "tips5");
			mIntent.putExtra("text", "We just sent you an email with link to confirm your email address. If you don't click the link, we will continue to email you, but we can't guarantee that the emails will get through." + "\n" + "\n" + " Shortly we will send you an email with the date and time of our FREE webinar: How To Answer Interview Questions.");
			mIntent.putExtra("top_text", "Free Webinar: How To Answer Interview Questions");
			mIntent.putExtra("actionset", "18119");
			startActivity(mIntent);
			break;
		case R.id.daily_mistake:
			mIntent = new Intent(Home.this, VideoActivity.class);
			mIntent.putExtra("key", "daily_mistake");
			mIntent.putExtra("text", "We just sent you an email with a link to confirm your email address. If you don’t click the link, we will continue to email you, but you may not get them.\n\nOnce we schedule our next Resume Review webinar we will send you an invitation.");
			mIntent.putExtra("top_text", "FREE Webinar: Resume Review");
			mIntent.putExtra("actionset", "18121");
			startActivity(mIntent);
			break;
		// The ID is spelled exactly as the layout declares it.
		case R.id.training_resorces:
			mIntent = new Intent(Home.this, Sub_Main.class);
			mIntent.putExtra("key", "tips5");
			startActivity(mIntent);
			break;
		}
	}

}
