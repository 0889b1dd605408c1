/*
 * Stand-in for AndEngine's TextureRegion and TiledTextureRegion, which no registry serves: an image's
 * size, cut into columns and rows of tiles (one of each for a plain region).
 */
package org.andengine.opengl.texture.region;

public class TextureRegion implements ITiledTextureRegion {
	private final float mTileWidth;
	private final float mTileHeight;

	public TextureRegion(int pWidth, int pHeight, int pTileColumns, int pTileRows) {
		mTileWidth = (float) pWidth / pTileColumns;
		mTileHeight = (float) pHeight / pTileRows;
	}

	public float getWidth() {
		return mTileWidth;
	}

	public float getHeight() {
		return mTileHeight;
	}
}
