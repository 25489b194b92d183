/*
 * Runs a one-shot gallery pick: onCreate asks for any image, and onActivityResult decodes the
 * chosen content into a Bitmap and passes it to share. A subclass may override share to change
 * where the picture is kept and which screen opens. The picture goes through a static field rather
 * than the intent, so it must be stored before the next screen starts.
 */
package com.dalnoro.police.suit;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;

import java.io.FileNotFoundException;

/**
 * Asks the gallery for a picture, keeps it in bitmaps and opens Allshare with it. Finishes either
 * way, so a cancelled pick leaves the user on Wallpaper.
 */
public class MainActivity extends Activity {

	/**
	 * Static, so it outlives this activity after finish; nothing in this class clears it, and a
	 * later pick only replaces it.
	 */
	public static Bitmap bitmaps;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
		pick.setType("image/*");
		startActivityForResult(pick, 1);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// A cancelled pick or null data skips decoding entirely but still falls through to finish.
		if (resultCode == RESULT_OK && data != null) {
			try {
				// decodeStream gives null for content it cannot decode, hence the null check
				// below; a stream that cannot be opened is only printed.
				Bitmap picture = BitmapFactory.decodeStream(getContentResolver().openInputStream(data.getData()));
				if (picture != null) {
					share(picture);
				}
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			}
		}
		// Reached on every path, so this page never stays on the back stack.
		finish();
	}

	/** Keeps the picture where the share screen reads it, then opens that screen. */
	protected void share(Bitmap picture) {
		bitmaps = picture;
		startActivity(new Intent(this, Allshare.class));
	}
}
