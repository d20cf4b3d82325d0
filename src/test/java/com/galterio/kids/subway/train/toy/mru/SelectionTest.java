/*
 * Robolectric tests for the train picker, selection; pick is the shared entry other test classes
 * use to reach the train screen.
 */
package com.galterio.kids.subway.train.toy.mru;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SelectionTest {

	/** Taps a train's image in the picker and opens the train screen that the tap started. */
	static MainActivity pick(int imageId) {
		selection picker = Robolectric.buildActivity(selection.class).setup().get();
		picker.findViewById(imageId).performClick();
		Intent started = shadowOf(picker).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
		// The started intent is reused to build MainActivity, so whatever the tap put into it
		// reaches the train screen as it would in the app.
		return Robolectric.buildActivity(MainActivity.class, started).setup().get();
	}

	@Test
	public void eachTrainOpensTheTrainScreenWithItsNumber() {
		int[] images = {R.id.img1id, R.id.img2id, R.id.img3id, R.id.img4id};
		for (int train = 1; train <= images.length; train++) {
			// Train numbers start at 1, so the image index is train - 1, and the screen's count
			// must equal that number.
			assertEquals(train, pick(images[train - 1]).count);
		}
	}

	@Test
	public void exitFinishesWhileBackStays() {
		selection picker = Robolectric.buildActivity(selection.class).setup().get();
		// Back alone must leave the picker open; the exit button must finish it.
		PlayScreenTest.pressBack(picker);
		assertFalse(picker.isFinishing());

		picker.findViewById(R.id.exitid).performClick();
		assertTrue(picker.isFinishing());
	}
}
