package com.jalletia.cfsy;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.jalletia.stub.PageServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

/**
 * Starts the app as its users do, in its host: the manifest's launcher activity, then the screen it jumps to.
 * Prints the main screen's tab titles and the first tab's visible texts, and writes a PNG of the screen.
 * Run: mvn -B -q test -Dtest=StartApp -Dpages=DIR [-Dpng=FILE]   (DIR holds the web sites' pages, by host and path)
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = StartApp.ShadowSandboxAuthority.class)
public class StartApp {

	@Test
	public void start() throws Exception {
		// Pages come from the directory named by the "pages" system property, by default
		// example/pages. The finally block stops the server even when a step throws.
		PageServer.start(new File(System.getProperty("pages", "example/pages")));
		try {
			Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
					.getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
			// setup() runs create, start and resume. Idling the main looper afterwards lets the
			// launcher activity post its start of the next screen, which getNextStartedActivity
			// returns; if nothing was started it returns null and the next build fails.
			Activity welcome = Robolectric.buildActivity(activityClass(launch), launch).setup().get();
			shadowOf(Looper.getMainLooper()).idle();
			Intent next = shadowOf(welcome).getNextStartedActivity();
			Activity main = Robolectric.buildActivity(activityClass(next), next).setup().get();
			// Fifty rounds of 100 ms give background loads about five seconds to post their
			// results, and each round drains the main looper. Texts from a slower load are missing
			// from the output and the PNG.
			for (int i = 0; i < 50; i++) {
				Thread.sleep(100);
				shadowOf(Looper.getMainLooper()).idle();
			}
			View screen = main.getWindow().getDecorView();
			ArrayList<String> tabs = new ArrayList<String>(), texts = new ArrayList<String>();
			collect(screen, tabs, texts);
			System.out.println("screen: " + main.getClass().getName());
			System.out.println("tabs: " + tabs);
			System.out.println("first tab: " + texts);

			// The screen is measured and laid out at exactly 480×800, the size of the bitmap, so
			// the drawing does not depend on the window size.
			screen.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
					View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
			screen.layout(0, 0, 480, 800);
			Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
			screen.draw(new Canvas(bitmap));
			File png = new File(System.getProperty("png", "target/start.png"));
			FileOutputStream out = new FileOutputStream(png);
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
			out.close();
			System.out.println("png: " + png.getAbsolutePath());
		} finally {
			PageServer.stop();
		}
	}

	/**
	 * The main screen hosts each tab's activity through LocalActivityManager, whose launch makes an SDK-sandbox check
	 * that Robolectric's ActivityThread cannot answer; an embedded tab activity is never a sandbox activity.
	 */
	@Implements(className = "android.app.sdksandbox.sandboxactivity.SdkSandboxActivityAuthority", isInAndroidSdk = false)
	public static class ShadowSandboxAuthority {
		@Implementation
		protected static boolean isSdkSandboxActivityIntent(Context context, Intent intent) {
			// Always false, so every intent is treated as an ordinary activity launch.
			return false;
		}
	}

	static Class<? extends Activity> activityClass(Intent intent) throws ClassNotFoundException {
		return Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
	}

	/**
	 * Walks the tree depth-first in child order. A view that is not VISIBLE is skipped with its
	 * whole subtree, so hidden tab pages add nothing. Non-empty CompoundButton texts count as
	 * tabs, and all other non-empty TextView texts count as texts.
	 */
	static void collect(View v, ArrayList<String> tabs, ArrayList<String> texts) {
		if (v.getVisibility() != View.VISIBLE) {
			return;
		}
		if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
			(v instanceof CompoundButton ? tabs : texts).add(((TextView) v).getText().toString());
		}
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				collect(((ViewGroup) v).getChildAt(i), tabs, texts);
			}
		}
	}
}
