/*
 * Shows the bitmap from MoreEffetcsPage.bitmaps_final and offers three buttons that share it. Each
 * click JPEG-encodes that static bitmap at full quality, saves it to a fixed file in external
 * storage and launches ACTION_SEND with the file as its stream. The bitmap is read from the static
 * field both in onCreate and at every click, so it must be non-null before the activity opens. It
 * reuses the activity_allshare1 layout and menu, routing all clicks through one onClick switch on
 * the view id. The ad object follows the activity's resume and pause, and Back launches Wallpaper.
 */
package com.dalnoro.police.suit;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.Menu;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import com.startapp.android.publish.StartAppAd;
import com.startapp.android.publish.StartAppSDK;

import com.facebook.android.Facebook;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class EffectsAllShare extends Activity implements View.OnClickListener {

	Button fb,whatsapp;
	public ProgressDialog mProgress;


	 public static final String APP_ID="YOUR_FACEBOOK_APP_ID";
	 public static final String[] PERMISSIONS =
		        new String[] { "publish_stream", "read_stream", "offline_access" };
		    public Facebook mFacebook;
	 
	 String filepath;
	    FileOutputStream fo;
	ImageView modifiedimage;


	Button gmail, share;
	Bitmap bmap, bit;

	public byte[] image;

	private AlphaAnimation buttonClickeffect;
	
	public Handler mRunOnUi = new Handler();
	/**
	 * Created with this activity as context at field initialisation; the lifecycle callbacks at
	 * the end forward to it.
	 */
	private StartAppAd startAppAd = new StartAppAd(this);
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The SDK is initialised before showAd and loadAd are called on the ad object.
		StartAppSDK.init(this,"YOUR_STARTAPP_DEVELOPER_ID", "YOUR_STARTAPP_APP_ID", true);
		setContentView(R.layout.activity_allshare1);

		startAppAd.showAd();
		startAppAd.loadAd();	
		
		// Alpha fade from 1 to 0.2, shared by all three buttons as press feedback.
		buttonClickeffect = new AlphaAnimation(1F, 0.2F);
		
		whatsapp = (Button) findViewById(R.id.whatsapp);
		 
		fb = (Button) findViewById(R.id.fb);
		
		share = (Button) findViewById(R.id.share);
		
		
		whatsapp.setOnClickListener(this);
		
		fb.setOnClickListener(this);
		
		share.setOnClickListener(this);

		modifiedimage = (ImageView) findViewById(R.id.modifiedimage);
		
		// Requires MoreEffetcsPage.bitmaps_final to be set; each click re-reads the same field.
		modifiedimage.setImageBitmap(MoreEffetcsPage.bitmaps_final);

		

		ByteArrayOutputStream bos = new ByteArrayOutputStream();

	    
	    MoreEffetcsPage.bitmaps_final.compress(Bitmap.CompressFormat.JPEG, 100, bos);

	    
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.activity_allshare1, menu);
		return true;
	}

	@Override
	public void onClick(View v) {

		// Ids outside the three cases are ignored.
		switch (v.getId()) {
		case R.id.whatsapp:
			v.startAnimation(buttonClickeffect);

			Intent waIntent1 = new Intent(android.content.Intent.ACTION_SEND);

			
			// Declares a wildcard image type; the other branches use image/jpeg.
			waIntent1.setType("image/*");
		   
			ByteArrayOutputStream bytes1 = new ByteArrayOutputStream();  
	        MoreEffetcsPage.bitmaps_final.compress(Bitmap.CompressFormat.JPEG,100, bytes1);
			
			
			
	        // Shares the file name image.jpg with the next branch, so the latest share overwrites
	        // it.
	        File f1 = new File(Environment.getExternalStorageDirectory()+ File.separator + "image.jpg");

	        try {  
	            // Returns false for an existing file; the stream below overwrites the file in
	            // either case.
	            f1.createNewFile();
	           
	            FileOutputStream fo = new FileOutputStream(f1);  
	            fo.write(bytes1.toByteArray()); 
	            fo.close();
	        } catch (IOException e) {
	            e.printStackTrace();  
	            Toast.makeText(this, "Image not Saved", Toast.LENGTH_SHORT).show();
	            // Returning here means no intent is launched when saving fails.
	            return;
	        }  


	        // Restricts resolution to the one package given to setPackage.
	        waIntent1.setPackage("com.whatsapp");
				if (waIntent1 != null) {
					
					// The fixed /sdcard path matches f1 only when external storage maps there.
					waIntent1.putExtra(Intent.EXTRA_STREAM, Uri.parse("file:///sdcard/image.jpg"));
					
					 // Wrapped in a chooser titled "Share with".
					 startActivity(Intent.createChooser(waIntent1, "Share with"));
				} else {
					Toast.makeText(this, "WhatsApp not Installed",
							Toast.LENGTH_SHORT).show();
				}

			break;

		case R.id.fb:
			v.startAnimation(buttonClickeffect);
		// Adds the bitmap to the system media store as "image", separately from the file written
		// below.
		MediaStore.Images.Media.insertImage(getContentResolver() , MoreEffetcsPage.bitmaps_final , "image" , " image");
			Toast.makeText(getApplicationContext(), "Image Saved", 1000).show();
			Intent fbIntent = new Intent(android.content.Intent.ACTION_SEND);

			
		   
			fbIntent.setType("image/jpeg");
			ByteArrayOutputStream bytes5 = new ByteArrayOutputStream();  
	        // Binds the intent to the single package given to setPackage.
	        fbIntent.setPackage("com.facebook.katana");
	        MoreEffetcsPage.bitmaps_final.compress(Bitmap.CompressFormat.JPEG,100, bytes5);
			
			
			
	        File f5 = new File(Environment.getExternalStorageDirectory()+ File.separator + "image.jpg");

	        try {  
	            f5.createNewFile();
	           
	            FileOutputStream fo = new FileOutputStream(f5);  
	            fo.write(bytes5.toByteArray()); 
	            fo.close();
	        } catch (IOException e) {
	            e.printStackTrace();  
	            Toast.makeText(this, "Image not Saved", Toast.LENGTH_SHORT).show();
	            return;
	        }  

				
		      // Points at the image.jpg file just written via f5.
		      fbIntent.putExtra(Intent.EXTRA_STREAM, Uri.parse("file:///sdcard/image.jpg"));
		      
		      
		      fbIntent.putExtra(Intent.EXTRA_TITLE, "image");

		      fbIntent.putExtra(Intent.EXTRA_SUBJECT, "Police Suit");

		      
		      
				startActivity(Intent.createChooser(fbIntent, "Share Image"));
			
			
			break;

		// No package and no chooser: the intent goes straight to startActivity for the system to
		// resolve.
		case R.id.share:
			v.startAnimation(buttonClickeffect);
			
			
		    
		    Intent share = new Intent(android.content.Intent.ACTION_SEND);
		    share.setType("image/jpeg");

		    
		    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
				
		    
		    
		    MoreEffetcsPage.bitmaps_final.compress(Bitmap.CompressFormat.JPEG, 100, bytes);

		    
			File vcard = new File(Environment.getExternalStorageDirectory()
					+ File.separator + "vCard.jpg");
			try {
				vcard.createNewFile();
				// This branch stores the stream in the fo field instead of a local variable.
				fo = new FileOutputStream(vcard);
				fo.write(bytes.toByteArray());
				fo.close();
			} catch (IOException e) {
				e.printStackTrace();
				Toast.makeText(this, "Image not Saved", Toast.LENGTH_SHORT).show();
				return;
			}
			
	    
		    share.putExtra(Intent.EXTRA_STREAM, Uri.parse("file:///sdcard/vCard.jpg"));
		    
		    
		    share.putExtra(Intent.EXTRA_TITLE, "Police Suit");

		    share.putExtra(Intent.EXTRA_SUBJECT, "Police Suit");

		    // Text body sent together with the image stream.
		    share.putExtra(Intent.EXTRA_TEXT, "\nNow you can add some cool photo effects to your old and dull pictures.\n https://play.google.com/store/apps/details?id=com.dalnoro.police.suit");
		    
			
			startActivity(share);



			break;

		

		}
	}
	
	 @Override
		public void onBackPressed() {
		    	
		    	// Without a call to super, the activity stays open and Wallpaper is stacked above
		    	// it.
		    	Intent i=new Intent(EffectsAllShare.this,Wallpaper.class);
		    	startActivity(i);
		    	
		    	
		    }


	 @Override
		public void onResume() {
			super.onResume();
			startAppAd.onResume();
		}

		@Override
		public void onPause() {
			super.onPause();
			startAppAd.onPause();
		}

	
	


	
}
