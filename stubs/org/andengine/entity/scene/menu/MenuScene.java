/*
 * Stand-in for AndEngine's MenuScene, which no registry serves: its items are stacked and
 * centred across the camera, and a touch released on one calls the click listener with it.
 */
package org.andengine.entity.scene.menu;

import java.util.ArrayList;
import java.util.List;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.Entity;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.menu.item.IMenuItem;
import org.andengine.input.touch.TouchEvent;

/**
 * Unlike AndEngine, which selects the item under a down or move touch and unselects it after a
 * click, this stub never selects or unselects items and only reports the click.
 */
public class MenuScene extends Scene {
	private final Camera mCamera;
	private final List<IMenuItem> mMenuItems = new ArrayList<IMenuItem>();
	private IOnMenuItemClickListener mOnMenuItemClickListener;

	public MenuScene(Camera pCamera) {
		mCamera = pCamera;
	}

	public void addMenuItem(IMenuItem pMenuItem) {
		mMenuItems.add(pMenuItem);
		attachChild((Entity) pMenuItem);
	}

	public void setOnMenuItemClickListener(IOnMenuItemClickListener pOnMenuItemClickListener) {
		mOnMenuItemClickListener = pOnMenuItemClickListener;
	}

	public void buildAnimations() {
		float y = mCamera.getHeight() / 2;
		for (IMenuItem menuItem : mMenuItems) {
			y -= menuItem.getHeight() / 2;
		}
		for (IMenuItem menuItem : mMenuItems) {
			menuItem.setPosition((mCamera.getWidth() - menuItem.getWidth()) / 2, y);
			y += menuItem.getHeight();
		}
	}

	@Override
	public boolean onSceneTouchEvent(TouchEvent pSceneTouchEvent) {
		for (IMenuItem menuItem : mMenuItems) {
			Entity entity = (Entity) menuItem;
			if (entity.contains(pSceneTouchEvent.getX(), pSceneTouchEvent.getY())) {
				if (!pSceneTouchEvent.isActionUp() || mOnMenuItemClickListener == null) {
					return true;
				}
				float[] local = entity.convertSceneToLocalCoordinates(pSceneTouchEvent.getX(), pSceneTouchEvent.getY());
				return mOnMenuItemClickListener.onMenuItemClicked(this, menuItem, local[0], local[1]);
			}
		}
		return super.onSceneTouchEvent(pSceneTouchEvent);
	}

	public interface IOnMenuItemClickListener {
		boolean onMenuItemClicked(MenuScene pMenuScene, IMenuItem pMenuItem, float pMenuItemLocalX, float pMenuItemLocalY);
	}
}
