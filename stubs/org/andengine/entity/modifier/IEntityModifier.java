/*
 * Stand-in for AndEngine's IEntityModifier, which no registry serves: a change an entity
 * goes through over time, with a listener told when it starts and ends.
 */
package org.andengine.entity.modifier;

import org.andengine.entity.Entity;
import org.andengine.entity.IEntity;
import org.andengine.util.modifier.IModifier;

public interface IEntityModifier extends IModifier<IEntity> {
	/** Moves the modifier on; true once it has finished. */
	boolean onUpdate(float pSecondsElapsed, Entity pEntity);

	interface IEntityModifierListener {
		void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem);

		void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem);
	}
}
