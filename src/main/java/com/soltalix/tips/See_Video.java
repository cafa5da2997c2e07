/*
 * Offer screen that uses the "top_text" extra as both its heading and its offer-button label. The
 * video button reopens VideoActivity with the same four extras it received, then closes this
 * screen. The offer button registers this screen with the application, then opens the
 * Resume_Review_now form with the "actionset" and "text" extras. The home button only finishes
 * this activity.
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
import android.widget.TextView;

public class See_Video extends Activity implements OnClickListener {
	public Button mSeeVideo, mOffer;

	private Intent mIntent;

	private ImageView mImg;
	private TextView mTopText;
	OverthelimitApplication mApplication;
	public Button mHome;

	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.see_video);
		mSeeVideo = (Button) findViewById(R.id.see_Video);
		mOffer = (Button) findViewById(R.id.button);
		// getExtras() is used without a null check, so this screen must be started with extras.
		mOffer.setText(getIntent().getExtras().getString("top_text"));
		mSeeVideo.setOnClickListener(this);
		mOffer.setOnClickListener(this);
		mTopText = (TextView) findViewById(R.id.top_text);
		mTopText.setText(getIntent().getExtras().getString("top_text"));

		mImg = (ImageView) findViewById(R.id.img);
		mImg.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://career.example/"));
				startActivity(browserIntent);
			}
		});

		mHome = (Button) findViewById(R.id.home);
		mHome.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				See_Video.this.finish();
			}
		});
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.see_Video:
			mIntent = new Intent(See_Video.this, VideoActivity.class);
			mIntent.putExtra("key", getIntent().getExtras().getString("key"));
			mIntent.putExtra("top_text", getIntent().getExtras().getString("top_text"));
			mIntent.putExtra("text", getIntent().getExtras().getString("text"));
			mIntent.putExtra("actionset", getIntent().getExtras().getString("actionset"));
			startActivity(mIntent);
			// Finishing here means back from the new video screen does not return to this one.
			finish();
			break;
		case R.id.button:
			mApplication = (OverthelimitApplication) getApplicationContext();
			// Must happen before the form starts. On a successful signup Resume_Review_now
			// finishes the registered screen, which closes this one too.
			mApplication.setScreenToClose(See_Video.this);
			mIntent = new Intent(See_Video.this, Resume_Review_now.class);
			mIntent.putExtra("actionset", getIntent().getExtras().getString("actionset"));
			mIntent.putExtra("text", getIntent().getExtras().getString("text"));
			startActivity(mIntent);
			// This screen stays open, so after a failed or abandoned signup, back returns here.
			break;

		}
	}
}
