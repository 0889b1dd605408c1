/*
 * Stand-in for AndEngine's FontManager, which no registry serves: the activity hands it to the font
 * factory.
 */
package org.andengine.opengl.font;

public class FontManager {
}
