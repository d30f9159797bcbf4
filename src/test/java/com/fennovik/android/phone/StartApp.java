/*
 * Builds InitActivity, then loops for start.seconds seconds (10 by default). On each pass it idles
 * the main looper and builds whatever activity the application last asked to start, so the run
 * follows the screen flow. HomeRoute accepts the risk notice on every pass and pages the guide of
 * each newly built screen. A 50 ms sleep between passes gives background answers time to arrive.
 * Afterwards the last screen's decor view is drawn to a PNG and its visible texts are printed.
 */
package com.fennovik.android.phone;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fennovik.android.phone.activity.HomeRoute;
import com.fennovik.android.phone.activity.InitActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import stubs.StubServer;

/**
 * The start command: runs the program under Robolectric against the stand-in server, from
 * InitActivity through the screens that it opens (paging the guide and accepting the risk notice as
 * a user does), and saves what shows last to target/start.png.
 * Run with: mvn -B test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

	@Test
	public void start() throws Exception {
		StubServer.start(21900);
		// Only the latest activity is tracked; earlier ones stay alive but are no longer watched.
		Activity current = Robolectric.buildActivity(InitActivity.class).setup().visible().get();
		long end = System.currentTimeMillis() + Long.getLong("start.seconds", 10) * 1000;
		while (System.currentTimeMillis() < end) {
			shadowOf(Looper.getMainLooper()).idle();
			// Called on every pass, not only after a new screen opens.
			HomeRoute.acceptRiskNotice();
			Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
			if (next != null && next.getComponent() != null) {
				// Robolectric records started activities without launching them, so the intent's
				// component class is built here together with that intent.
				Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
				current = Robolectric.buildActivity(type, next).setup().visible().get();
				System.out.println("opened " + type.getSimpleName());
				HomeRoute.pageGuide(current);
			}
			Thread.sleep(50);
		}
		View root = current.getWindow().getDecorView();
		// Each side is at least 1, because Bitmap.createBitmap rejects a zero size, which a screen
		// that was never laid out would give.
		Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		File file = new File("target/start.png");
		try (FileOutputStream out = new FileOutputStream(file)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		StringBuilder texts = new StringBuilder();
		collectTexts(root, texts);
		System.out.println("screen " + current.getClass().getSimpleName() + ", saved " + file.getAbsolutePath() + "\n" + texts);
	}

	/**
	 * Walks the tree depth-first in child order. A view that is not VISIBLE hides its whole
	 * subtree, empty texts are skipped, and each text is followed by " | ".
	 */
	private static void collectTexts(View view, StringBuilder out) {
		if (view.getVisibility() != View.VISIBLE) return;
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			out.append(((TextView) view).getText()).append(" | ");
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collectTexts(((ViewGroup) view).getChildAt(i), out);
		}
	}
}
