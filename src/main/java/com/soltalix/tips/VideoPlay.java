/*
 * Plays one video full screen with media controls and keeps the screen on while it plays; the URI
 * string comes from the "uri" extra. The activity acts as the VideoView's prepared, completion and
 * error listener. When the video is prepared the progress view is hidden, completion finishes the
 * activity, and errors are logged. Playback stops whenever the activity pauses.
 */
package com.soltalix.tips;

import android.app.Activity;
import android.graphics.PixelFormat;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.MediaController;
import android.widget.VideoView;

/**
 * Plays the video whose URI is passed in the "uri" extra, full screen.
 */
public class VideoPlay extends Activity implements MediaPlayer.OnCompletionListener, MediaPlayer.OnPreparedListener, MediaPlayer.OnErrorListener {
	/**
	 * Extra key under which callers put the video URI string; it is read once in onCreate.
	 */
	public static final String URI_PARAMETER = "uri";
	private VideoView mVideoView;
	private Uri mUri;
	private View mProgressBar;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setVolumeControlStream(AudioManager.STREAM_MUSIC);
		Window window = getWindow();
		window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		// Both window features are requested before setContentView below, which Android requires.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		requestWindowFeature(Window.FEATURE_PROGRESS);
		window.setFormat(PixelFormat.TRANSLUCENT);
		window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		
		
			String uri = getIntent().getExtras().getString(URI_PARAMETER);
			setContentView(R.layout.videoplay);
			mVideoView = (VideoView) findViewById(R.id.video_view);
			mProgressBar = findViewById(R.id.videoPlay_progressBar);
			mVideoView.setKeepScreenOn(true);
			mProgressBar.setKeepScreenOn(true);
			mUri = Uri.parse(uri);
			mVideoView.setOnCompletionListener(this);
			mVideoView.setOnPreparedListener(this);
			mVideoView.setOnErrorListener(this);
			mVideoView.setVideoURI(mUri);
			MediaController mediaController = new MediaController(this);
			mVideoView.setMediaController(mediaController);
			mVideoView.requestFocus();
			mVideoView.start();
			// The result is set up front, with the launching intent as its data, so the caller
			// receives RESULT_OK however this activity ends.
			setResult(RESULT_OK, getIntent());
		}
		

			@Override
		protected void onResume() {
			super.onResume();
		}
	
	@Override
	public void onPause() {
		// Stopping releases the underlying player when the activity pauses, and nothing in
		// onResume starts it again.
		mVideoView.stopPlayback();
		super.onPause();
	}


	public boolean onError(MediaPlayer player, int what, int extra) {
		Log.e(getPackageName(), String.format("MediaPlayerError %d %d", what, extra));
		// Returning false lets VideoView show its own error dialog, and dismissing that dialog
		// calls onCompletion, which finishes this activity.
		return false;
	}

	@Override
	public void onCompletion(MediaPlayer mp) {
		finish();		
	}

	@Override
	public void onPrepared(MediaPlayer mp) {
		// The progress view stays visible until the video is prepared, so it covers the loading
		// time.
		mProgressBar.setVisibility(View.GONE);
	}
}
