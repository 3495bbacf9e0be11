// AndEngine stand-in without a renderer: steps the scene every 1/60 s on the main looper, hands it the touches.
package org.andengine.engine;

import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;

import org.andengine.audio.sound.SoundManager;
import org.andengine.engine.camera.Camera;
import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.scene.Scene;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.font.FontManager;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Engine implements OnTouchListener, Runnable {
	private static final long FRAME_MILLISECONDS = 1000 / 60;

	private Camera mCamera;
	private Scene mScene;
	private TextureManager mTextureManager = new TextureManager();
	private FontManager mFontManager = new FontManager();
	private SoundManager mSoundManager = new SoundManager();
	private VertexBufferObjectManager mVertexBufferObjectManager = new VertexBufferObjectManager();
	private Handler mHandler = new Handler(Looper.getMainLooper());

	public Engine(EngineOptions pEngineOptions) {
		mCamera = pEngineOptions.getCamera();
	}

	public void start() { mHandler.postDelayed(this, FRAME_MILLISECONDS); }
	public void stop() { mHandler.removeCallbacks(this); }
	public Camera getCamera() { return mCamera; }
	public Scene getScene() { return mScene; }
	public void setScene(Scene pScene) { mScene = pScene; }
	public TextureManager getTextureManager() { return mTextureManager; }
	public FontManager getFontManager() { return mFontManager; }
	public SoundManager getSoundManager() { return mSoundManager; }
	public VertexBufferObjectManager getVertexBufferObjectManager() { return mVertexBufferObjectManager; }

	@Override
	public void run() {
		start();
		// Always passes 0.016 s and updates only the scene, unlike AndEngine, which measures
		// elapsed time and also updates the camera's HUD.
		mScene.onUpdate(FRAME_MILLISECONDS / 1000f);
	}

	@Override
	public boolean onTouch(View pView, MotionEvent pMotionEvent) {
		// AndEngine offers a touch to the camera's HUD first; here only the scene gets it.
		mScene.onSceneTouchEvent(new TouchEvent(mCamera.getXMin() + pMotionEvent.getX() * mCamera.getWidth() / pView.getWidth(),
				mCamera.getYMin() + pMotionEvent.getY() * mCamera.getHeight() / pView.getHeight(), pMotionEvent.getActionMasked()));
		return true;
	}
}
