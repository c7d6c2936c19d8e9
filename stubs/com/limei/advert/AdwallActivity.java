// Stand-in for the ad wall SDK's activity: a plain screen that says it is a stand-in. No ads, no network.
package com.limei.advert;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

public class AdwallActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		TextView text = new TextView(this);
		text.setText("推荐应用：广告墙的替身，无广告");
		setContentView(text);
	}
}
