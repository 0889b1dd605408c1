/*
 * Stand-in for AndEngine's AudioOptions, which no registry serves: whether the engine hands out
 * its MusicManager.
 */
package org.andengine.engine.options;

public class AudioOptions {
	private boolean mNeedsMusic;

	public AudioOptions setNeedsMusic(boolean pNeedsMusic) {
		mNeedsMusic = pNeedsMusic;
		return this;
	}

	public boolean needsMusic() {
		return mNeedsMusic;
	}
}
