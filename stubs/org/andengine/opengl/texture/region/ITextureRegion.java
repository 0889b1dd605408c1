/*
 * Stand-in for AndEngine's ITextureRegion, which no registry serves: a part of an atlas, of
 * an image's size.
 */
package org.andengine.opengl.texture.region;

public interface ITextureRegion {
	float getWidth();

	float getHeight();
}
