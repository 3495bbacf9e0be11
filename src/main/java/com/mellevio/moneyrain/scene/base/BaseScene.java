/*
 * Serves as the base for the game's scenes. The constructor copies the engine, activity, buffer
 * manager and camera from the shared resource holder and then calls createScene, so
 * ResourcesManager.prepareManager must run before any scene is built.
 */
package com.mellevio.moneyrain.scene.base;

import android.app.Activity;

import com.mellevio.moneyrain.resources.manager.ResourcesManager;
import com.mellevio.moneyrain.scene.manager.SceneManager.SceneType;

import org.andengine.engine.Engine;
import org.andengine.engine.camera.Camera;
import org.andengine.entity.scene.Scene;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/** A scene with the shared resources at hand; the constructor builds it through createScene(). */
public abstract class BaseScene extends Scene {

	protected Engine engine;
	protected Activity activity;
	protected ResourcesManager resourcesManager;
	protected VertexBufferObjectManager vbom;
	protected Camera camera;

	public BaseScene() {
		resourcesManager = ResourcesManager.getInstance();
		engine = resourcesManager.engine;
		activity = resourcesManager.activity;
		vbom = resourcesManager.vbom;
		camera = resourcesManager.camera;
		// createScene runs before the subclass's field initializers and constructor body, so
		// fields set inside it must not have initializers, which would overwrite them.
		createScene();
	}

	public abstract void createScene();

	public abstract void onBackKeyPressed();

	public abstract SceneType getSceneType();

	public abstract void disposeScene();
}
