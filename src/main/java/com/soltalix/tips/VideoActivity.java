/*
 * Plays one of four bundled raw videos, chosen by the "key" extra, with standard media controls.
 * The Done button opens See_Video and forwards the four extras this screen received ("key",
 * "top_text", "actionset", "text") unchanged. It then finishes this activity.
 */
package com.soltalix.tips;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.MediaController;
import android.widget.VideoView;

public class VideoActivity extends Activity {
	private VideoView mVideo;
	private Button mDone;
	private Intent mIntent;
	String path;
	private MediaPlayer _player;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.video);
		mVideo=(VideoView) findViewById(R.id.videoView1);
		mDone=(Button)findViewById(R.id.done);
		mDone.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				mIntent=new Intent(VideoActivity.this,See_Video.class);
				// Each extra is read again from the launching intent at click time, so See_Video
				// gets the same values this screen was started with.
				mIntent.putExtra("key", getIntent().getExtras().getString("key"));
				mIntent.putExtra("top_text", getIntent().getExtras().getString("top_text"));
				mIntent.putExtra("actionset", getIntent().getExtras().getString("actionset"));
				mIntent.putExtra("text", getIntent().getExtras().getString("text"));
				startActivity(mIntent);
				// Finishing here keeps the back key in See_Video from returning to the video.
				finish();
				
			}
		});
		// The path ends in the raw resource id of the video to play
		if(getIntent().getExtras().getString("key").equals("cover_letter"))
		{
		path = "android.resource://" + getPackageName() + "/" + R.raw.coverletter;
		}
		   else if(getIntent().getExtras().getString("key").equals("communication_rule"))
		   {
			   path = "android.resource://" + getPackageName() + "/" + R.raw.communicationrules;
		   }
		   
		   else if(getIntent().getExtras().getString("key").equals("tips5"))
		   {
			   path = "android.resource://" + getPackageName() + "/" + R.raw.fivetips;
		   }
		   
		   else if(getIntent().getExtras().getString("key").equals("daily_mistake"))
		   {
			   path = "android.resource://" + getPackageName() + "/" + R.raw.resumemistakes;
		   }
		   
		   
		   // The controller supplies play, pause and seek controls and appears when the video view
		   // is touched.
		   MediaController mediaController = new MediaController(this);
		   mVideo.setMediaController(mediaController);
		
		   mVideo.setVideoURI(Uri.parse(path));
		   // start can be called before the video is prepared; VideoView remembers the request and
		   // begins playback once preparation finishes.
		   mVideo.start();
	
	}

}
