/*
 * Robolectric tests for the train screen, MainActivity, each reaching it through
 * SelectionTest.pick so it starts the way a tap in the picker starts it. The tests click its
 * buttons, then read its fields (step, rlayout, the MediaPlayer fields) and the shadow state of
 * its background drawable, players and vibrator. Sound tests first call knowAllSounds, because
 * players exist only for registered sources. One test leaves that call out on purpose to check
 * that taps still work when every player is null.
 */
package com.galterio.kids.subway.train.toy.mru;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.os.Vibrator;

import java.lang.reflect.Field;
import java.util.function.Function;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	/**
	 * Backgrounds in step order, so step n is expected to show BACKGROUNDS[n - 1].
	 */
	private static final int[] BACKGROUNDS = {R.drawable.one, R.drawable.two, R.drawable.three,
			R.drawable.four, R.drawable.five, R.drawable.six};

	/** Lets MediaPlayer.create make a player for every sound; without it, create gives null. */
	private static void knowAllSounds() throws IllegalAccessException {
		// Builds an android.resource URI with each resource id appended; getInt(null) reads the
		// static id of each R.raw field. MediaInfo(1000, 0) gives a 1000 ms duration and no
		// preparation delay, so a created player is ready at once.
		String prefix = "android.resource://" + RuntimeEnvironment.getApplication().getPackageName() + "/";
		for (Field sound : R.raw.class.getFields()) {
			ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(prefix + sound.getInt(null)),
					new ShadowMediaPlayer.MediaInfo(1000, 0));
		}
	}

	private static int background(MainActivity screen) {
		// Reads the drawable resource the layout's background was created from, so tests can
		// compare it against R.drawable ids.
		return shadowOf(screen.rlayout.getBackground()).getCreatedFromResId();
	}

	private static long vibratedMillis(MainActivity screen) {
		// Duration of the latest vibration the shadow vibrator recorded.
		return shadowOf((Vibrator) screen.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds();
	}

	@Test
	public void pickedTrainSetsTheBackground() {
		assertEquals(R.drawable.three, background(SelectionTest.pick(R.id.img3id)));
	}

	@Test
	public void nextStepsThroughSixAndStopsTheSoundItLeaves() throws Exception {
		knowAllSounds();
		MainActivity screen = SelectionTest.pick(R.id.img1id);
		MediaPlayer[] sounds = {screen.trainone, screen.traintwo, screen.trainthree, screen.trainfour,
				screen.trainfive, screen.trainsix};
		// Six taps go all the way round. Tap 1 expects step 2, BACKGROUNDS[1] and trainone
		// stopped. Tap 6 expects step 6 % 6 + 1 = 1, BACKGROUNDS[0] and trainsix stopped.
		for (int step = 1; step <= 6; step++) {
			screen.findViewById(R.id.nextId).performClick();
			assertEquals(step % 6 + 1, screen.step);
			assertEquals(BACKGROUNDS[step % 6], background(screen));
			assertEquals(ShadowMediaPlayer.State.STOPPED, shadowOf(sounds[step - 1]).getState());
		}
	}

	@Test
	public void backFromTheFirstGoesToTheSixth() {
		MainActivity screen = SelectionTest.pick(R.id.img1id);
		screen.findViewById(R.id.backId).performClick();
		assertEquals(6, screen.step);
		assertEquals(R.drawable.six, background(screen));

		// From step 6, next wraps forward to 1, so back and next undo each other at the boundary.
		screen.findViewById(R.id.nextId).performClick();
		assertEquals(1, screen.step);
		assertEquals(R.drawable.one, background(screen));
	}

	/**
	 * With train 2 on step 1, one tap of the button plays the train's and the step's sound and
	 * vibrates; a second tap releases the train's first player.
	 */
	private static void tapsPlayBothSoundsAndReleaseTheOld(int button,
			Function<MainActivity, MediaPlayer> trainsSound, Function<MainActivity, MediaPlayer> stepsSound)
			throws Exception {
		knowAllSounds();
		MainActivity screen = SelectionTest.pick(R.id.img2id);
		screen.findViewById(button).performClick();
		assertTrue(trainsSound.apply(screen).isPlaying());
		assertTrue(stepsSound.apply(screen).isPlaying());
		assertEquals(100, vibratedMillis(screen));

		// Captured after the first tap because the second tap replaces the field. The old player
		// is then expected in END, the state a release leaves it in.
		MediaPlayer first = trainsSound.apply(screen);
		screen.findViewById(button).performClick();
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(first).getState());
	}

	@Test
	public void hornPlaysTheTrainsAndTheStepsHornAndVibrates() throws Exception {
		// For horn, the train's sound is the train-2 horn field and the step's sound is the step-1
		// horn field; the start test maps the train fields the same way.
		tapsPlayBothSoundsAndReleaseTheOld(R.id.exitid, screen -> screen.hornsoundtwo, screen -> screen.hornsoundone);
	}

	@Test
	public void startPlaysTheTrainsAndTheStepsSoundAndVibrates() throws Exception {
		tapsPlayBothSoundsAndReleaseTheOld(R.id.staringId, screen -> screen.traintwo, screen -> screen.trainone);
	}

	@Test
	public void exitFinishesWhileBackStays() {
		MainActivity screen = SelectionTest.pick(R.id.img1id);
		PlayScreenTest.pressBack(screen);
		assertFalse(screen.isFinishing());

		screen.findViewById(R.id.exitidiiii).performClick();
		assertTrue(screen.isFinishing());
	}

	@Test
	public void counterOutsideOneToFiveKeepsTheLayoutsBackground() {
		// selection.counter is static, so setting it before building the screen takes the place of
		// a pick. With 0, no train background applies and the layout's own ColorDrawable stays.
		selection.counter = 0;
		MainActivity screen = Robolectric.buildActivity(MainActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup().get();
		assertTrue(screen.rlayout.getBackground() instanceof ColorDrawable);
	}

	@Test
	public void withoutSoundsNextHornAndStartDoNotCrash() {
		MainActivity screen = SelectionTest.pick(R.id.img1id);
		// knowAllSounds is not called here, so the players are null; horn, start and next must
		// still run, and next must still change the step and background.
		assertNull(screen.trainone);
		screen.findViewById(R.id.exitid).performClick();
		screen.findViewById(R.id.staringId).performClick();
		screen.findViewById(R.id.nextId).performClick();
		assertEquals(2, screen.step);
		assertEquals(R.drawable.two, background(screen));
	}
}
