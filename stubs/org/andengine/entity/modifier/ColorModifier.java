/*
 * Stand-in for AndEngine's ColorModifier, which no registry serves: tints an entity from one
 * colour to another.
 */
package org.andengine.entity.modifier;

import org.andengine.entity.Entity;
import org.andengine.util.color.Color;

public class ColorModifier extends EntityModifier {
	private final Color mFromColor;
	private final Color mToColor;

	public ColorModifier(float pDuration, Color pFromColor, Color pToColor) {
		super(pDuration, null);
		mFromColor = pFromColor;
		mToColor = pToColor;
	}

	@Override
	protected void onSetValue(Entity pEntity, float pPercentageDone) {
		if (pPercentageDone >= 1) {
			pEntity.setColor(mToColor);
			return;
		}
		pEntity.setColor(new Color(
				mFromColor.getRed() + (mToColor.getRed() - mFromColor.getRed()) * pPercentageDone,
				mFromColor.getGreen() + (mToColor.getGreen() - mFromColor.getGreen()) * pPercentageDone,
				mFromColor.getBlue() + (mToColor.getBlue() - mFromColor.getBlue()) * pPercentageDone));
	}
}
