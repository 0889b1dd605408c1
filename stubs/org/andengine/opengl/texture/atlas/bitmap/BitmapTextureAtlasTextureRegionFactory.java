/*
 * Stand-in for AndEngine's BitmapTextureAtlasTextureRegionFactory, which no registry serves: opens the image asset and
 * reads its size, so a missing file fails as on a device.
 */
package org.andengine.opengl.texture.atlas.bitmap;

import java.io.DataInputStream;
import java.io.IOException;

import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.texture.region.TextureRegion;

import android.content.Context;

public class BitmapTextureAtlasTextureRegionFactory {
	private static String sAssetBasePath = "";

	public static void setAssetBasePath(String pAssetBasePath) {
		sAssetBasePath = pAssetBasePath;
	}

	public static ITextureRegion createFromAsset(BitmapTextureAtlas pAtlas, Context pContext, String pAssetPath, int pX, int pY) {
		return createTiledFromAsset(pAtlas, pContext, pAssetPath, pX, pY, 1, 1);
	}

	public static ITextureRegion createFromAsset(BuildableBitmapTextureAtlas pAtlas, Context pContext, String pAssetPath) {
		ITextureRegion textureRegion = createFromAsset(pAtlas, pContext, pAssetPath, 0, 0);
		pAtlas.addTextureRegion(textureRegion);
		return textureRegion;
	}

	public static ITiledTextureRegion createTiledFromAsset(BitmapTextureAtlas pAtlas, Context pContext, String pAssetPath,
			int pX, int pY, int pTileColumns, int pTileRows) {
		// A PNG's width and height are the two big-endian ints that follow its 16-byte signature
		// and chunk header.
		try (DataInputStream in = new DataInputStream(pContext.getAssets().open(sAssetBasePath + pAssetPath))) {
			in.skipBytes(16);
			return new TextureRegion(in.readInt(), in.readInt(), pTileColumns, pTileRows);
		} catch (IOException e) {
			throw new IllegalArgumentException("Image asset not found: " + sAssetBasePath + pAssetPath, e);
		}
	}
}
