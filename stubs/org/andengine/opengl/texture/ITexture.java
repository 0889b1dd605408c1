/*
 * Stand-in for AndEngine's ITexture, which no registry serves: a texture that is loaded or not.
 */
package org.andengine.opengl.texture;

public interface ITexture {
	void load();
}
