/*
 * Stand-in for AndEngine's HUD, which no registry serves: a scene that a camera carries.
 */
package org.andengine.engine.camera.hud;

import org.andengine.entity.scene.Scene;

public class HUD extends Scene {
}
