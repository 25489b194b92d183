/*
 * Shows the two-button layout and sends each tap to a picking page: policesuit starts MainActivity
 * and moreeffects starts its subclass MoreEffetcsPage. The activity is the single click listener
 * for both buttons, so onClick tells them apart by view id.
 */
package com.dalnoro.police.suit;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

/**
 * Home screen and launcher. Each button opens a page that asks for a picture and brings it to a
 * share screen; both share screens come back here on back.
 */
public class Wallpaper extends Activity implements View.OnClickListener {

	Button policesuit, moreeffects;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_wallpaper);

		policesuit = (Button) findViewById(R.id.policesuit);
		moreeffects = (Button) findViewById(R.id.moreeffects);

		policesuit.setOnClickListener(this);
		moreeffects.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {

		// Only these two buttons are registered, so any other id does nothing.
		switch (v.getId()) {
		case R.id.policesuit:
			startActivity(new Intent(Wallpaper.this, MainActivity.class));
			break;

		case R.id.moreeffects:
			startActivity(new Intent(Wallpaper.this, MoreEffetcsPage.class));
			break;
		}
	}
}
