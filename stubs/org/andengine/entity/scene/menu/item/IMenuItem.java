/*
 * Stand-in for AndEngine's IMenuItem, which no registry serves: an entity of a menu, with its id.
 */
package org.andengine.entity.scene.menu.item;

import org.andengine.entity.IEntity;

public interface IMenuItem extends IEntity {
	int getID();
}
