/*
 * Stand-in for AndEngine's ScreenOrientation, which no registry serves: the orientations a game
 * asks for.
 */
package org.andengine.engine.options;

public enum ScreenOrientation {
	LANDSCAPE_FIXED
}
