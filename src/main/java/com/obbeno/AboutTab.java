/*
 * Shows the about layout with one button that opens a store listing URL in whatever app handles
 * ACTION_VIEW, and sends Back to the hosting ObbenoActivity's review-or-exit dialog.
 */
package com.obbeno;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;

/**
 * Tab content that must be hosted by a ObbenoActivity, because Back is cast to and handled by that
 * parent.
 */
public class AboutTab extends Activity {

	Button adButton;

	private void openMarketPage(View v) {
        Intent intent2 = new Intent(Intent.ACTION_VIEW, Uri.parse("http://market.android.com/details?id=com.obbeno.pro"));
        startActivity(intent2);
    }

	
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        setContentView(R.layout.aboutlayout);
        adButton = findViewById(R.id.btnreklama);
        adButton.setOnClickListener(v -> openMarketPage(v));
	}
	
	
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Returning true consumes Back so the default finish never runs; every other key falls
		// through to Activity.
		if(keyCode == KeyEvent.KEYCODE_BACK) {
			((ObbenoActivity) this.getParent()).showReviewDialogOrExit();
		    return true;
		} 
		return super.onKeyDown(keyCode, event);
	}
}
