/*
 * Stand-in for AndEngine's Music, which no registry serves: no audio device here, so it keeps
 * the play, pause, resume, stop and looping state and the completion listener.
 */
package org.andengine.audio.music;

import android.media.MediaPlayer;

public class Music {
	private boolean mPlaying;
	private boolean mLooping;
	private MediaPlayer.OnCompletionListener mOnCompletionListener;

	public void play() {
		mPlaying = true;
	}

	public void pause() {
		mPlaying = false;
	}

	public void resume() {
		mPlaying = true;
	}

	public void stop() {
		mPlaying = false;
	}

	public boolean isPlaying() {
		return mPlaying;
	}

	public void setLooping(boolean pLooping) {
		mLooping = pLooping;
	}

	public void setOnCompletionListener(MediaPlayer.OnCompletionListener pOnCompletionListener) {
		mOnCompletionListener = pOnCompletionListener;
	}
}
