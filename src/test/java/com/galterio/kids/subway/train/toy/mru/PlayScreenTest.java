/*
 * Robolectric tests for the start screen, playScreen. The launcher test finds the screen through
 * the manifest, renders its window to an image and checks where its three buttons sit. The other
 * tests click those buttons. pressBack is shared with the other test classes to check that the
 * back key alone does not finish a screen.
 */
package com.galterio.kids.subway.train.toy.mru;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.google.android.gms.ads.AdView;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
public class PlayScreenTest {

	/** The start: opens the manifest's launcher activity and writes what its window shows. */
	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void launcherShowsPlayExitAndMoreApps() throws Exception {
		// Uses the package manager's launch intent instead of naming a class, so the test follows
		// whichever activity the manifest marks as the launcher.
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
		Activity activity = Robolectric.buildActivity(
				Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch)
				.setup().visible().get();
		View window = activity.getWindow().getDecorView();
		// NATIVE graphics mode makes draw produce real pixels, which are written as a PNG to
		// target/start-screen.png for inspection.
		Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
		window.draw(new Canvas(bitmap));
		try (FileOutputStream out = new FileOutputStream("target/start-screen.png")) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}

		// Each button must be shown, have an image, and have a visible rectangle inside the window
		// that overlaps no earlier button. Because j < i, each pair is compared once, so three
		// buttons give three comparisons.
		Rect screen = new Rect(0, 0, window.getWidth(), window.getHeight());
		Rect[] seen = new Rect[3];
		int[] ids = {R.id.playid, R.id.exitid, R.id.moreappsid};
		for (int i = 0; i < ids.length; i++) {
			ImageView button = activity.findViewById(ids[i]);
			assertTrue(button.isShown() && button.getDrawable() != null);
			seen[i] = new Rect();
			assertTrue(button.getGlobalVisibleRect(seen[i]) && screen.contains(seen[i]));
			for (int j = 0; j < i; j++) {
				assertFalse(Rect.intersects(seen[i], seen[j]));
			}
		}
	}

	@Test
	public void playOpensSelectionUnderABanner() {
		playScreen activity = Robolectric.buildActivity(playScreen.class).setup().get();
		ViewGroup admob = activity.findViewById(R.id.admob);
		// The banner container's first child is expected to be an AdView.
		assertTrue(admob.getChildAt(0) instanceof AdView);

		activity.findViewById(R.id.playid).performClick();
		// The play tap is checked by the intent it started, without opening selection.
		assertEquals(selection.class.getName(),
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void exitFinishesWhileMoreAppsAndBackStay() {
		playScreen activity = Robolectric.buildActivity(playScreen.class).setup().get();
		// Tapping more apps and then back must leave the screen open; only exit finishes it.
		activity.findViewById(R.id.moreappsid).performClick();
		pressBack(activity);
		assertFalse(activity.isFinishing());

		activity.findViewById(R.id.exitid).performClick();
		assertTrue(activity.isFinishing());
	}

	static void pressBack(Activity activity) {
		// Sends a down event and then an up event, a full key press, so the check holds whichever
		// event the screen handles.
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
	}
}
