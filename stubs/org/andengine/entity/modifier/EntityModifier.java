/*
 * Stand-in for AndEngine's its span modifiers, which no registry serves: a value moved from one
 * end to the other over a duration; at the end the end value is set and the listener told.
 */
package org.andengine.entity.modifier;

import org.andengine.entity.Entity;

public abstract class EntityModifier implements IEntityModifier {
	private final float mDuration;
	private final IEntityModifierListener mListener;
	private float mSecondsElapsed;

	protected EntityModifier(float pDuration, IEntityModifierListener pListener) {
		mDuration = pDuration;
		mListener = pListener;
	}

	public boolean onUpdate(float pSecondsElapsed, Entity pEntity) {
		if (mSecondsElapsed == 0 && mListener != null) {
			mListener.onModifierStarted(this, pEntity);
		}
		mSecondsElapsed = Math.min(mSecondsElapsed + pSecondsElapsed, mDuration);
		onSetValue(pEntity, mSecondsElapsed / mDuration);
		if (mSecondsElapsed < mDuration) {
			return false;
		}
		if (mListener != null) {
			mListener.onModifierFinished(this, pEntity);
		}
		return true;
	}

	/** Sets the value a share of the way (0 to 1) from the start to the end. */
	protected abstract void onSetValue(Entity pEntity, float pPercentageDone);
}
