// AndEngine stand-in.
package org.andengine.input.touch;

import android.view.MotionEvent;

public class TouchEvent {
	private float mX;
	private float mY;
	private int mAction;

	/**
	 * Public here; AndEngine hands out pooled events through obtain instead.
	 */
	public TouchEvent(float pX, float pY, int pAction) {
		mX = pX;
		mY = pY;
		mAction = pAction;
	}

	public float getX() { return mX; }
	public float getY() { return mY; }
	public boolean isActionDown() { return mAction == MotionEvent.ACTION_DOWN; }
	public boolean isActionUp() { return mAction == MotionEvent.ACTION_UP; }
	public boolean isActionMove() { return mAction == MotionEvent.ACTION_MOVE; }
}
