/*
 * Starts the game in a fixed order. It builds engine options around a camera the size of the
 * display, fills the shared resource holder, and has the scene switcher build the menu, which is
 * then handed to the engine. Key presses are routed to whichever scene the switcher holds as
 * current.
 */
package com.mellevio.moneyrain;

import android.util.DisplayMetrics;
import android.view.KeyEvent;

import com.google.analytics.tracking.android.EasyTracker;
import com.mellevio.moneyrain.resources.manager.ResourcesManager;
import com.mellevio.moneyrain.scene.manager.SceneManager;

import java.io.IOException;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.resolutionpolicy.FillResolutionPolicy;
import org.andengine.entity.scene.Scene;
import org.andengine.ui.activity.SimpleBaseGameActivity;

/** Makes a camera the size of the display, loads the resources and shows the menu; the back key goes to the scene. */
public class GameActivity extends SimpleBaseGameActivity {

	/**
	 * Static, so code can read it without a reference to the activity; it stays null until
	 * onCreateResources runs.
	 */
	public static EasyTracker tracker;

	private Camera camera;

	@Override
	public EngineOptions onCreateEngineOptions() {
		DisplayMetrics display = getResources().getDisplayMetrics();
		// One camera unit per display pixel, so a 720x1280 display gives a 720x1280 camera and
		// scene coordinates equal pixels.
		camera = new Camera(0, 0, display.widthPixels, display.heightPixels);
		return new EngineOptions(true, ScreenOrientation.PORTRAIT_FIXED, new FillResolutionPolicy(), camera);
	}

	@Override
	protected void onCreateResources() throws IOException {
		tracker = EasyTracker.getInstance(this);
		// Must precede loadResources, which reads the engine, activity and camera stored here.
		ResourcesManager.prepareManager(mEngine, this, camera, mEngine.getVertexBufferObjectManager());
		ResourcesManager.getInstance().loadResources();
	}

	@Override
	protected Scene onCreateScene() {
		SceneManager.getInstance().loadMenuScene(mEngine);
		// loadMenuScene has already put the menu on the engine, so this returns that menu.
		return mEngine.getScene();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Returning true consumes the key, so the activity's default back handling never runs
			// and each scene decides what back does.
			SceneManager.getInstance().getCurrentScene().onBackKeyPressed();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
