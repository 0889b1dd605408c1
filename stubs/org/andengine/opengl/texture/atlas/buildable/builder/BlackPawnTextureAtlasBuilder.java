/*
 * Stand-in for AndEngine's BlackPawnTextureAtlasBuilder, which no registry serves: lays
 * the regions out in rows, each spacing apart, and fails when they don't fit in the atlas.
 */
package org.andengine.opengl.texture.atlas.buildable.builder;

import java.util.List;

import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.region.ITextureRegion;

/**
 * Packs in rows rather than AndEngine's binary-tree split, so whether a set of regions fits can
 * differ; the positions found are thrown away, not written to the regions.
 */
public class BlackPawnTextureAtlasBuilder<S, T> implements ITextureAtlasBuilder<S, T> {
	private final int mBorderSpacing;
	private final int mSourceSpacing;
	private final int mSourcePadding;

	public BlackPawnTextureAtlasBuilder(int pBorderSpacing, int pSourceSpacing, int pSourcePadding) {
		mBorderSpacing = pBorderSpacing;
		mSourceSpacing = pSourceSpacing;
		mSourcePadding = pSourcePadding;
	}

	public void build(BitmapTextureAtlas pAtlas, List<ITextureRegion> pTextureRegions) throws TextureAtlasBuilderException {
		int x = mBorderSpacing;
		int y = mBorderSpacing;
		int rowHeight = 0;
		for (ITextureRegion textureRegion : pTextureRegions) {
			int width = (int) textureRegion.getWidth() + 2 * mSourcePadding;
			int height = (int) textureRegion.getHeight() + 2 * mSourcePadding;
			if (x + width > pAtlas.getWidth() - mBorderSpacing) {
				x = mBorderSpacing;
				y += rowHeight + mSourceSpacing;
				rowHeight = 0;
			}
			if (x + width > pAtlas.getWidth() - mBorderSpacing || y + height > pAtlas.getHeight() - mBorderSpacing) {
				throw new TextureAtlasBuilderException("The regions do not fit in the atlas.");
			}
			x += width + mSourceSpacing;
			rowHeight = Math.max(rowHeight, height);
		}
	}
}
