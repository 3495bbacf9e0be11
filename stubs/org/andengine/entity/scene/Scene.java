// AndEngine stand-in.
package org.andengine.entity.scene;

import java.util.ArrayList;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.Entity;
import org.andengine.input.touch.TouchEvent;

public class Scene extends Entity {
	private ArrayList<IUpdateHandler> mUpdateHandlers = new ArrayList<IUpdateHandler>();
	private IOnSceneTouchListener mOnSceneTouchListener;

	public Scene() {
		super(0, 0);
	}

	public void registerUpdateHandler(IUpdateHandler pUpdateHandler) { mUpdateHandlers.add(pUpdateHandler); }
	public void setOnSceneTouchListener(IOnSceneTouchListener pOnSceneTouchListener) { mOnSceneTouchListener = pOnSceneTouchListener; }

	/**
	 * Runs only the handlers, unlike AndEngine, which also updates children.
	 */
	public void onUpdate(float pSecondsElapsed) {
		for (IUpdateHandler updateHandler : mUpdateHandlers) {
			updateHandler.onUpdate(pSecondsElapsed);
		}
	}

	/**
	 * Touch areas are skipped here.
	 */
	public boolean onSceneTouchEvent(TouchEvent pSceneTouchEvent) {
		return mOnSceneTouchListener != null && mOnSceneTouchListener.onSceneTouchEvent(this, pSceneTouchEvent);
	}
}
