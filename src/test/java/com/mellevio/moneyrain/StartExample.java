/*
 * Launches the activity under Robolectric and runs the main looper for a second. It then prints
 * the current scene's type and the text of each Text child, which right after start are the menu's
 * two score lines.
 */
package com.mellevio.moneyrain;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.mellevio.moneyrain.scene.base.BaseScene;
import com.mellevio.moneyrain.scene.manager.SceneManager;

import java.time.Duration;

import org.andengine.entity.text.Text;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Starts the game as the launcher does and prints the scene's type and texts; see README. */
@RunWith(RobolectricTestRunner.class)
public class StartExample {

	@Test
	public void start() {
		Robolectric.buildActivity(GameActivity.class).setup();
		// The engine posts its steps on the main looper, so nothing updates unless time is
		// advanced here.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		BaseScene scene = SceneManager.getInstance().getCurrentScene();
		System.out.println(scene.getSceneType());
		for (int i = 0; i < scene.getChildCount(); i++) {
			if (scene.getChildByIndex(i) instanceof Text) {
				System.out.println(((Text) scene.getChildByIndex(i)).getText());
			}
		}
	}
}
