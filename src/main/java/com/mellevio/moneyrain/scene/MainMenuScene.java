/*
 * Shows two score lines and a Play button that starts a round when a touch is released on it. The
 * scores live in static fields set from outside through the two setters. BaseScene runs
 * createScene from its constructor, so the menu shows the values set before it was built, and
 * later setter calls change nothing on a menu already shown.
 */
package com.mellevio.moneyrain.scene;

import com.mellevio.moneyrain.R;
import com.mellevio.moneyrain.scene.base.BaseScene;
import com.mellevio.moneyrain.scene.manager.SceneManager;

import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.input.touch.TouchEvent;

/** The menu: the best and total scores that GameScene hands in, and a Play button that starts a round. */
public class MainMenuScene extends BaseScene implements IOnSceneTouchListener {

	/**
	 * Static so the values outlive each menu instance; both start at 0.
	 */
	private static int highScore;
	private static int totalScore;

	private Sprite playButton;

	public static void setHighScore(int score) {
		highScore = score;
	}

	public static void setTotalScore(int score) {
		totalScore = score;
	}

	@Override
	public void createScene() {
		// Attached before the button, so the two texts are children 0 and 1 and the button is
		// child 2.
		attachScoreText(R.string.high_score, highScore, 0.2);
		attachScoreText(R.string.total_score, totalScore, 0.3);
		// The button starts a quarter of the width in and halfway down, is half the width wide and
		// 3/16 of the width tall. On a 720x1280 camera it spans x 180..540 and y 640..775.
		playButton = new Sprite(camera.getWidth() / 4, camera.getHeight() / 2, camera.getWidth() / 2, camera.getWidth() * 3 / 16, resourcesManager.play_region, vbom);
		attachChild(playButton);
		setOnSceneTouchListener(this);
	}

	/**
	 * y is a fraction of the camera height: 0.2 and 0.3 put the lines at 256 and 384 on a
	 * 1280-unit camera. The x position is set after construction because the width is only known
	 * once the text exists.
	 */
	private void attachScoreText(int label, int score, double y) {
		Text text = new Text(0, (float) (camera.getHeight() * y), resourcesManager.font, activity.getString(label) + " : " + score, vbom);
		text.setX(camera.getWidth() / 2 - text.getWidth() / 2);
		attachChild(text);
	}

	@Override
	public boolean onSceneTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent) {
		// Acts only when a touch is released inside the button, so a press that slides off first
		// does nothing. Every touch is reported as handled.
		if (pSceneTouchEvent.isActionUp() && playButton.contains(pSceneTouchEvent.getX(), pSceneTouchEvent.getY())) {
			SceneManager.getInstance().loadGameScene(engine);
		}
		return true;
	}

	@Override
	public void onBackKeyPressed() {
		activity.finish();
	}

	@Override
	public SceneManager.SceneType getSceneType() {
		return SceneManager.SceneType.SCENE_MENU;
	}

	@Override
	public void disposeScene() {
	}
}
