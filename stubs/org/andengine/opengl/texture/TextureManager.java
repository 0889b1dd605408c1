/*
 * Stand-in for AndEngine's TextureManager, which no registry serves: the activity hands it to the
 * atlases.
 */
package org.andengine.opengl.texture;

public class TextureManager {
}
