/*
 * Stand-in for AndEngine's TouchEvent, which no registry serves: a touch in camera coordinates, with
 * MotionEvent's actions.
 */
package org.andengine.input.touch;

public class TouchEvent {
	private final int mAction;
	private final float mX;
	private final float mY;

	public TouchEvent(int pAction, float pX, float pY) {
		mAction = pAction;
		mX = pX;
		mY = pY;
	}

	public float getX() {
		return mX;
	}

	public float getY() {
		return mY;
	}

	public boolean isActionUp() {
		return mAction == android.view.MotionEvent.ACTION_UP;
	}
}
