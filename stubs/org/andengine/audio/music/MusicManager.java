/*
 * Stand-in for AndEngine's MusicManager, which no registry serves: the engine hands it out only when
 * the engine options ask for music.
 */
package org.andengine.audio.music;

public class MusicManager {
}
