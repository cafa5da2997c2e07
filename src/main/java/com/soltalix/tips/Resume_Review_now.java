/*
 * Signup form that collects an email address and a first and last name. On submit it checks the
 * connection, then that each field is non-blank. A background thread then posts the values as
 * JSON, along with the launching intent's "actionset" extra. The handler reads the reply on the
 * main thread. On success it finishes the screen registered through setScreenToClose, opens
 * ThankYouScreen with the caller's "text" extra, and finishes itself. Callers must therefore
 * register a screen and supply both extras before starting this activity.
 */
package com.soltalix.tips;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.io.IOException;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;
import org.json.JSONObject;

public class Resume_Review_now extends Activity {
	private EditText mEmail;
	private EditText mFirstName;
	private EditText mLastName;
	private CheckBox _rememberMeChk;

	private Button mSubmit;
	private ImageView mImg;

	/**
	 * Not cancelable, so the user cannot leave or submit again while a request is running.
	 */
	private ProgressDialog _Progress;
	/**
	 * Each valid submit creates and starts a new thread, which replaces the reference stored here.
	 */
	private Thread mUpdateThread = null;
	private TextView mTopText;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.resume_review);
		mImg = (ImageView) findViewById(R.id.img);
		mImg.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://career.example/"));
				startActivity(browserIntent);
			}
		});
		mTopText = (TextView) findViewById(R.id.top_text);
		mEmail = (EditText) findViewById(R.id.email);
		mFirstName = (EditText) findViewById(R.id.firstname);
		mLastName = (EditText) findViewById(R.id.lastname);
		mSubmit = (Button) findViewById(R.id.submit);
		mSubmit.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Checks run in a fixed order: connection, then email, first name and last name.
				// Only the first failure shows its toast. Trimming means a field holding only
				// spaces counts as empty.
				Connection _con = new Connection();
				if (_con.connectionAvailable(Resume_Review_now.this)) {
					if (mEmail.getText().toString().trim().length() > 0) {
						if (mFirstName.getText().toString().trim().length() > 0) {
							if (mLastName.getText().toString().trim().length() > 0) {
								_Progress = new ProgressDialog(Resume_Review_now.this);
								_Progress.setMessage("Please wait......");
								_Progress.setCancelable(false);
								_Progress.show();
								// The HTTP call blocks, so it runs off the main thread. Recent
								// Android versions throw NetworkOnMainThreadException for network
								// access on the main thread.
								mUpdateThread = new Thread() {
									public void run() {
										try {
											_response = postData();
										} catch (JSONException e) {
											e.printStackTrace();
										}
										// Sent even when postData failed. A null _response then
										// makes the handler show the error toast.
										handle.sendEmptyMessage(1);
										_Progress.dismiss();
									}
								};
								mUpdateThread.start();

							} else
								Toast.makeText(Resume_Review_now.this, "Please enter Last Name", Toast.LENGTH_SHORT).show();
						} else
							Toast.makeText(Resume_Review_now.this, "Please enter First Name", Toast.LENGTH_SHORT).show();
					} else
						Toast.makeText(Resume_Review_now.this, "Please enter Email Address", Toast.LENGTH_SHORT).show();
				} else
					Toast.makeText(Resume_Review_now.this, "Check Internet Connection", Toast.LENGTH_SHORT).show();
			}
		});
	}

	/**
	 * Created during construction on the main thread, so it binds to the main looper.
	 * handleMessage therefore runs where toasts and activity starts are allowed.
	 */
	Handler	handle	= new Handler() {
						@Override
						public void handleMessage(Message message) {
							switch (message.what) {
							case 1:
								// Null when postData swallowed a ClientProtocolException or
								// IOException, or when a JSONException escaped before a value was
								// assigned.
								if (_response != null) {
									try {
										JSONObject jObject = new JSONObject(_response);
										String status = jObject.getString("status");
										// Only these two exact status strings count as success.
										// Example: {"status":"Contact added successfully"} follows
										// the thank-you path, while any other status shows the
										// error toast. A reply that is not JSON, or has no
										// "status" key, throws JSONException. That exception is
										// only printed, so the user sees no message.
										if (status.equals("Contact updated successfully") || status.equals("Contact added successfully"))  {
											Toast.makeText(Resume_Review_now.this, status, 700).show();
											OverthelimitApplication application = (OverthelimitApplication) getApplicationContext();
											// This is the screen the caller registered with
											// setScreenToClose. Finishing it removes it from the back
											// stack before ThankYouScreen opens.
											application.getScreenToClose().finish();
											Intent i = new Intent(Resume_Review_now.this, ThankYouScreen.class);
											i.putExtra("text", getIntent().getExtras().getString("text"));
											startActivity(i);
											// Closing the form as well means pressing back on
											// ThankYouScreen skips both the form and the
											// registered screen.
											Resume_Review_now.this.finish();
										} else {
											Toast.makeText(Resume_Review_now.this, "This is some error. Please try after some time.", 700).show();
										}
									} catch (JSONException e) {
										e.printStackTrace();
									}
								} else
									Toast.makeText(Resume_Review_now.this, "This is some error. Please try after some time.", 700).show();
								break;

							default:
								break;
							}
						}

					};

	/**
	 * Written by the worker thread and read by the handler after message 1 arrives. It holds only
	 * the latest submit's reply.
	 */
	String			_response;
	StringBuffer	_xml;

	/**
	 * Builds the body {first_name, last_name, email, actionset} from the raw field text, not the
	 * trimmed text the checks used. It posts the body with JSON headers and returns the response
	 * body as a string. On a ClientProtocolException or IOException it returns null. Any
	 * JSONException propagates to the caller.
	 */
	public String postData() throws JSONException {

		String result = null;
		HttpClient httpclient = new DefaultHttpClient();
		HttpPost httppost = new HttpPost("https://jobapp.example/infusionsoft/index.php?action=actionset");

		httppost.setHeader("Accept", "application/json");
		try {
			JSONObject mjson = new JSONObject();
			mjson.put("first_name", mFirstName.getText().toString());
			mjson.put("last_name", mLastName.getText().toString());
			mjson.put("email", mEmail.getText().toString());
			mjson.put("actionset", getIntent().getExtras().getString("actionset"));
			StringEntity se = new StringEntity(mjson.toString());

			httppost.setEntity(se);
			httppost.setHeader("Accept", "application/json");
			httppost.setHeader("Content-type", "application/json");

			// Blocks until the server replies. The whole entity is then read into one string.
			HttpResponse response = httpclient.execute(httppost);
			HttpEntity entity = response.getEntity();
			result = EntityUtils.toString(entity);
			Log.d("Resume_Review_now", "" + result);
		} catch (ClientProtocolException e) {
		} catch (IOException e) {
		}
		return result;

	}
}
