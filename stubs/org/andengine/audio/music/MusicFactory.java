/*
 * Stand-in for AndEngine's MusicFactory, which no registry serves: opens the asset, so a missing file
 * throws IOException as on a device.
 */
package org.andengine.audio.music;

import java.io.IOException;

import android.content.Context;

public class MusicFactory {
	public static Music createMusicFromAsset(MusicManager pMusicManager, Context pContext, String pAssetPath) throws IOException {
		pContext.getAssets().open(pAssetPath).close();
		return new Music();
	}
}
