/*
 * Drives each share screen end to end under Robolectric. For each parameter pair it launches the
 * app's launcher, taps the given button, answers the gallery request with a 37 by 23 red PNG in a
 * temp file, and starts the screen that the page opened. The tests check the shown bitmap's size,
 * that a cancelled pick starts nothing, what the WhatsApp, Facebook and share buttons send, and
 * that back returns to Wallpaper.
 */
package com.dalnoro.police.suit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.widget.ImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.ParameterizedRobolectricTestRunner.Parameters;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** Each share screen, reached from the launcher as a user reaches it, with a picture the test made. */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class ShareTest {

	/**
	 * {1} names each run after the expected screen class.
	 */
	@Parameters(name = "{1}")
	public static List<Object[]> screens() {
		// Each row holds the launcher button to tap and the share screen it must lead to.
		return Arrays.asList(new Object[][] {
				{ R.id.policesuit, Allshare.class }, { R.id.moreeffects, EffectsAllShare.class } });
	}

	private final int button;
	private final Class<?> screen;

	public ShareTest(int button, Class<?> screen) {
		this.button = button;
		this.screen = screen;
	}

	@Before
	public void forgetPictures() {
		// The static fields outlive a test, so clearing them keeps one case's picture from
		// satisfying the next.
		MainActivity.bitmaps = null;
		MoreEffetcsPage.bitmaps_final = null;
	}

	@Test
	public void pickedPictureIsShown() throws Exception {
		Activity share = open();
		assertEquals(screen, share.getClass());
		Bitmap shown = ((BitmapDrawable) ((ImageView) share.findViewById(R.id.modifiedimage)).getDrawable()).getBitmap();
		// 37 by 23 is the size open() draws, so matching sizes show the picked picture reached the
		// ImageView.
		assertEquals(37, shown.getWidth());
		assertEquals(23, shown.getHeight());
	}

	@Test
	public void cancelledPickOpensNoScreen() throws Exception {
		// With RESULT_CANCELED and null data, MainActivity never calls share, so the page starts
		// nothing; pick still checks that it finished.
		assertNull(shadowOf(pick(Activity.RESULT_CANCELED, null)).getNextStartedActivity());
	}

	@Test
	public void whatsappOffersImage() throws Exception {
		Intent send = chosen(click(R.id.whatsapp));
		assertEquals("com.whatsapp", send.getPackage());
		assertEquals(Uri.parse("file:///sdcard/image.jpg"), send.getParcelableExtra(Intent.EXTRA_STREAM));
		assertJpeg("image.jpg");
	}

	@Test
	public void facebookSavesAndOffersImage() throws Exception {
		// These buttons wrap the send intent in a chooser, which chosen unwraps.
		Intent send = chosen(click(R.id.fb));
		assertEquals("Image Saved", ShadowToast.getTextOfLatestToast());
		assertEquals("com.facebook.katana", send.getPackage());
		assertEquals(Uri.parse("file:///sdcard/image.jpg"), send.getParcelableExtra(Intent.EXTRA_STREAM));
		assertJpeg("image.jpg");
	}

	@Test
	public void shareSendsImageWithText() throws Exception {
		Intent send = click(R.id.share);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals(Uri.parse("file:///sdcard/vCard.jpg"), send.getParcelableExtra(Intent.EXTRA_STREAM));
		// Checks only that the text carries the app's store id, not the full wording.
		assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("details?id=com.dalnoro.police.suit"));
		assertJpeg("vCard.jpg");
	}

	@Test
	public void backStartsWallpaper() throws Exception {
		Activity share = open();
		share.onBackPressed();
		assertEquals(Wallpaper.class.getName(), shadowOf(share).getNextStartedActivity().getComponent().getClassName());
	}

	/** Taps this screen's button on the launcher and answers the gallery; returns the page that asked. */
	private Activity pick(int resultCode, Intent data) throws Exception {
		Activity home = Start.launch();
		// Wallpaper records the page start; next then builds the page, whose onCreate issues the
		// gallery request read below.
		home.findViewById(button).performClick();
		Activity page = next(home);
		ShadowActivity shadow = shadowOf(page);
		Intent ask = shadow.getNextStartedActivity();
		assertEquals(Intent.ACTION_GET_CONTENT, ask.getAction());
		// Delivers the result to onActivityResult as the gallery would.
		shadow.receiveResult(ask, resultCode, data);
		// MainActivity finishes on both outcomes, so this holds for cancel and success alike.
		assertTrue(page.isFinishing());
		return page;
	}

	private Activity open() throws Exception {
		Bitmap picture = Bitmap.createBitmap(37, 23, Bitmap.Config.ARGB_8888);
		picture.eraseColor(Color.RED);
		File file = File.createTempFile("picture", ".png");
		try (FileOutputStream out = new FileOutputStream(file)) {
			picture.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		// A file: URI lets getContentResolver().openInputStream read the temp PNG.
		return next(pick(Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file))));
	}

	private Intent click(int id) throws Exception {
		Activity share = open();
		share.findViewById(id).performClick();
		return shadowOf(share).getNextStartedActivity();
	}

	private static Intent chosen(Intent chooser) {
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		return send;
	}

	private static Activity next(Activity from) throws Exception {
		// Robolectric records started intents instead of starting them, so the test builds the
		// named activity itself.
		return Start.start(shadowOf(from).getNextStartedActivity());
	}

	private static void assertJpeg(String name) throws Exception {
		File file = new File(Environment.getExternalStorageDirectory(), name);
		byte[] bytes = Files.readAllBytes(file.toPath());
		// Every JPEG begins with FF D8, so these two bytes show the saved file is JPEG and not the
		// PNG input.
		assertEquals((byte) 0xFF, bytes[0]);
		assertEquals((byte) 0xD8, bytes[1]);
		// Width 37 ties the saved file to the picked picture.
		assertEquals(37, BitmapFactory.decodeFile(file.getPath()).getWidth());
	}
}
