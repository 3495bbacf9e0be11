/*
 * Holds the one current scene and switches the engine to a freshly built menu or round, disposing
 * the scene it replaces.
 */
package com.mellevio.moneyrain.scene.manager;

import com.mellevio.moneyrain.scene.GameScene;
import com.mellevio.moneyrain.scene.MainMenuScene;
import com.mellevio.moneyrain.scene.base.BaseScene;

import org.andengine.engine.Engine;

/** Switches the engine between the menu and a round, disposing the scene it leaves. */
public class SceneManager {

	private static final SceneManager INSTANCE = new SceneManager();

	/**
	 * Null until the first load; GameActivity's back-key handler dereferences it.
	 */
	private BaseScene currentScene;

	public enum SceneType {
		SCENE_MENU,
		SCENE_GAME,
	}

	public void loadMenuScene(Engine mEngine) {
		setScene(mEngine, new MainMenuScene());
	}

	public void loadGameScene(Engine mEngine) {
		setScene(mEngine, new GameScene());
	}

	/**
	 * The new scene is fully built, since its constructor ran createScene, before the old one is
	 * disposed.
	 */
	private void setScene(Engine mEngine, BaseScene scene) {
		if (currentScene != null) {
			currentScene.disposeScene();
		}
		currentScene = scene;
		mEngine.setScene(scene);
	}

	public BaseScene getCurrentScene() {
		return currentScene;
	}

	public static SceneManager getInstance() {
		return INSTANCE;
	}
}
