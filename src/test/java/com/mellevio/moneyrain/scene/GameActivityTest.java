/*
 * Drives the whole game under Robolectric through the activity's content view and the main looper.
 * Helpers convert camera coordinates into view touches and frame counts into looper time. The
 * tests check the menu texts, the coin fall speed, scoring by tap, the back-key flow, the saved
 * score files, the end-of-round HUD and the share chooser. Each test starts from zeroed menu
 * scores and a fresh activity.
 */
package com.mellevio.moneyrain.scene;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.mellevio.moneyrain.GameActivity;
import com.mellevio.moneyrain.resources.manager.ResourcesManager;

import java.nio.file.Path;
import java.nio.file.Files;
import java.time.Duration;

import org.andengine.engine.Engine;
import org.andengine.engine.camera.Camera;
import org.andengine.entity.Entity;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowResolveInfo;

@RunWith(RobolectricTestRunner.class)
public class GameActivityTest {

	private GameActivity activity;
	private Engine engine;
	private Camera camera;

	@Before
	public void launch() {
		// The scores are static and outlive a test, so they are reset before the activity builds
		// the menu that shows them.
		MainMenuScene.setHighScore(0);
		MainMenuScene.setTotalScore(0);
		// setup() runs create, start and resume, so the engine is already stepping.
		activity = Robolectric.buildActivity(GameActivity.class).setup().get();
		engine = ResourcesManager.getInstance().engine;
		camera = engine.getCamera();
	}

	@Test
	public void startShowsMenuWithScores() {
		frames(60);
		assertMenu(0, 0);
	}

	@Test
	public void playStartsRoundWhoseCoinFallsAndScoresWhereReleased() {
		GameScene round = play();
		frames(1);
		// Records slot 1's coin position after one step, as the base for the fall check.
		float top = round.money[1].getY();
		frames(10);
		// Ten steps move the coin 10 * height/192, so on a 1280-unit camera it falls about 6.67
		// units per step.
		assertEquals(top + 10 * camera.getHeight() / 192, round.money[1].getY(), 0.01f);
		// A release on the bottom row, away from the coin, must not add to the score.
		tap(0, camera.getHeight() - 1);
		assertEquals("Score: 0", text(camera.getHUD(), 0));
		tapCoin(round);
		assertEquals("Score: 1", text(camera.getHUD(), 0));
	}

	@Test
	public void backLeavesRoundThenClosesMenu() {
		play();
		activity.onKeyDown(KeyEvent.KEYCODE_BACK, null);
		assertMenu(0, 0);
		assertNull(camera.getHUD());
		activity.onKeyDown(KeyEvent.KEYCODE_BACK, null);
		assertTrue(activity.isFinishing());
	}

	@Test
	public void roundEndsSaveShowAndShareScoresThenMenuReturns() throws Exception {
		GameScene round = play();
		tapCoin(round);
		tapCoin(round);
		endRound();
		assertScores(2, 2);
		// No share target is registered yet, so a touch on the end screen starts no activity.
		touch(MotionEvent.ACTION_DOWN, 1, 1);
		assertNull(shadowOf(activity).getNextStartedActivity());
		// The frame that ends the round is the first of the 30.
		frames(28);
		assertSame(round, engine.getScene());
		frames(1);
		assertMenu(2, 2);

		// A second round with one coin keeps the best at 2 and raises the total to 3.
		tapCoin(play());
		endRound();
		assertScores(2, 3);
		// Two apps answer the share intent: the first becomes the chooser's main target and the
		// second is offered as an extra initial intent.
		shareApp("com.twitter.android", "com.twitter.android.ComposerActivity");
		shareApp("com.google.android.gm", "com.google.android.gm.ComposeActivityGmail");
		touch(MotionEvent.ACTION_DOWN, 1, 1);
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		Intent twitter = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("com.twitter.android", twitter.getPackage());
		assertEquals("I have caught 3 coins in Money Rain, my best round was 2 coins!", twitter.getStringExtra(Intent.EXTRA_TEXT));
		assertEquals("com.google.android.gm", ((Intent) chooser.getParcelableArrayExtra(Intent.EXTRA_INITIAL_INTENTS)[0]).getPackage());
		frames(29);
		assertMenu(2, 3);
	}

	private void frames(int count) {
		// 1000 / 60 is 16 in integer math, the same as the engine's step interval, so 10 frames
		// advance 160 ms.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000 / 60 * count));
	}

	private void touch(int action, float x, float y) {
		View view = activity.findViewById(android.R.id.content);
		// Scales camera units to view pixels, which the engine scales back, so callers pass scene
		// coordinates.
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x * view.getWidth() / camera.getWidth(), y * view.getHeight() / camera.getHeight(), 0));
	}

	private void tap(float x, float y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		touch(MotionEvent.ACTION_UP, x, y);
	}

	private GameScene play() {
		// Child 2 is the Play button, because the menu attaches its two score texts first.
		Sprite button = (Sprite) engine.getScene().getChildByIndex(2);
		// One unit inside the top-left corner, which the button's bounds check counts as inside.
		tap(button.getX() + 1, button.getY() + 1);
		return (GameScene) engine.getScene();
	}

	/** Lets slot 1's coin, worth 1 while no other falls, come on screen and taps it. */
	private void tapCoin(GameScene round) {
		// At height/192 per step, 80 steps cover 80/192 of the height, about 533 units on a
		// 1280-unit camera.
		frames(80);
		tap(round.money[1].getX() + 1, round.money[1].getY() + 1);
	}

	/** Runs frames until the HUD shows the round's end. */
	private void endRound() {
		// Stops once the HUD has three children, the score plus the two totals read at indexes 1
		// and 2, or after 300 frames (4.8 s).
		for (int i = 0; i < 300 && camera.getHUD().getChildCount() < 3; i++) {
			frames(1);
		}
	}

	private String text(Entity parent, int index) {
		return ((Text) parent.getChildByIndex(index)).getText().toString();
	}

	private void assertScores(int best, int total) throws Exception {
		// Scores are saved as plain text in files named max and total, in a moneyrain folder on
		// external storage.
		Path folder = Environment.getExternalStorageDirectory().toPath().resolve("moneyrain");
		assertEquals(best + "", Files.readString(folder.resolve("max")));
		assertEquals(total + "", Files.readString(folder.resolve("total")));
		assertEquals("High score : " + best, text(camera.getHUD(), 1));
		assertEquals("Total score : " + total, text(camera.getHUD(), 2));
	}

	private void assertMenu(int best, int total) {
		assertTrue(engine.getScene() instanceof MainMenuScene);
		// The menu's first two children are its score lines.
		assertEquals("High score : " + best, text(engine.getScene(), 0));
		assertEquals("Total score : " + total, text(engine.getScene(), 1));
	}

	private void shareApp(String packageName, String name) {
		// Registers an activity that answers ACTION_SEND with text/plain, so the share chooser can
		// list it.
		shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_SEND).setType("text/plain"),
				ShadowResolveInfo.newResolveInfo(name, packageName, name));
	}
}
