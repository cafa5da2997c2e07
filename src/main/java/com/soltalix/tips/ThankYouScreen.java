/*
 * Shows the thank-you message passed in the "text" extra and offers one button that returns to the
 * Home activity and closes this screen.
 */
package com.soltalix.tips;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

public class ThankYouScreen extends Activity {
	private Button mHome;
	private TextView mThank_You_Text;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The no-title feature has to be requested before setContentView; Android rejects feature
		// requests once content has been set.
		getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.thank_you);
	mHome=(Button)findViewById(R.id.home);
	mThank_You_Text=(TextView)findViewById(R.id.thankyou_text);
	mThank_You_Text.setText(getIntent().getExtras().getString("text"));
	mHome.setOnClickListener(new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			Intent i= new Intent(ThankYouScreen.this,Home.class);
			// REORDER_TO_FRONT brings an existing Home instance forward instead of stacking a new
			// one, and finish then drops this screen.
			i.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
			ThankYouScreen.this.startActivity(i);
			ThankYouScreen.this.finish();
		}
	});
			
	}

	
}
