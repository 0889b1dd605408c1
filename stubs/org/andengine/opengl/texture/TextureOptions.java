/*
 * Stand-in for AndEngine's TextureOptions, which no registry serves: the filtering a texture asks
 * for; nothing is drawn here.
 */
package org.andengine.opengl.texture;

public class TextureOptions {
	public static final TextureOptions BILINEAR = new TextureOptions();
	public static final TextureOptions BILINEAR_PREMULTIPLYALPHA = new TextureOptions();
}
