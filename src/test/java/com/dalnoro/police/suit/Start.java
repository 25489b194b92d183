/*
 * launch and start are shared with ShareTest. launch builds a MAIN/LAUNCHER intent limited to this
 * package, asks the package manager which activity answers it, and hands it to start, which runs
 * that activity through Robolectric's lifecycle. The start test prints words, a depth-first walk
 * that collects only Button texts, one per line.
 */
package com.dalnoro.police.suit;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app under Robolectric, its host here: resolves the manifest's launcher through the
 * package manager, starts that activity and prints the words its screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

	@Test
	public void start() throws Exception {
		System.out.print(words(launch().getWindow().getDecorView()));
	}

	static Activity launch() throws Exception {
		Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage("com.dalnoro.police.suit");
		// If the manifest declares no launcher activity, resolveActivity gives null and this line
		// throws.
		ActivityInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(main, 0).activityInfo;
		// Naming the component explicitly lets start read the class name from the intent.
		return start(main.setClassName(info.packageName, info.name));
	}

	/** Creates, starts and resumes the activity that the intent names. */
	static Activity start(Intent intent) throws Exception {
		// asSubclass throws ClassCastException if the named class is not an Activity.
		return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
				.setup().get();
	}

	static String words(View view) {
		// A Button ends the walk, so anything inside it is not visited.
		if (view instanceof Button) {
			return ((Button) view).getText() + "\n";
		}
		String words = "";
		// Leaf views that are not buttons add an empty string.
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			words += words(((ViewGroup) view).getChildAt(i));
		}
		return words;
	}
}
