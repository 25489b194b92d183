/*
 * Reuses MainActivity's pick and decode steps unchanged, overriding only share so the picture goes
 * to its own static field and screen.
 */
package com.dalnoro.police.suit;

import android.content.Intent;
import android.graphics.Bitmap;

/** Picks a picture as MainActivity does, but keeps it in bitmaps_final and opens EffectsAllShare. */
public class MoreEffetcsPage extends MainActivity {

	public static Bitmap bitmaps_final;

	@Override
	protected void share(Bitmap picture) {
		bitmaps_final = picture;
		startActivity(new Intent(this, EffectsAllShare.class));
	}
}
