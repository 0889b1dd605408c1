/*
 * Stand-in for AndEngine's ScaleMenuItemDecorator, which no registry serves: wraps a menu item, which it
 * carries as its child; nothing is drawn, so the scales are not applied.
 */
package org.andengine.entity.scene.menu.item.decorator;

import org.andengine.entity.Entity;
import org.andengine.entity.scene.menu.item.IMenuItem;

public class ScaleMenuItemDecorator extends Entity implements IMenuItem {
	private final IMenuItem mMenuItem;

	public ScaleMenuItemDecorator(IMenuItem pMenuItem, float pSelectedScale, float pUnselectedScale) {
		super(0, 0, pMenuItem.getWidth(), pMenuItem.getHeight());
		mMenuItem = pMenuItem;
		attachChild((Entity) pMenuItem);
	}

	public int getID() {
		return mMenuItem.getID();
	}
}
