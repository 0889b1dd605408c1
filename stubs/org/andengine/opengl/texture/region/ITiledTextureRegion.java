/*
 * Stand-in for AndEngine's ITiledTextureRegion, which no registry serves: a region cut into
 * tiles; its size is one tile's.
 */
package org.andengine.opengl.texture.region;

public interface ITiledTextureRegion extends ITextureRegion {
}
