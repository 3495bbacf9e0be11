// AndEngine stand-in.
package org.andengine.audio.sound;

public class Sound {
	private SoundManager mSoundManager;
	private int mSoundID;

	Sound(SoundManager pSoundManager, int pSoundID) {
		mSoundManager = pSoundManager;
		mSoundID = pSoundID;
	}

	public void play() {
		// Always full volume, priority 1, no loop, rate 1; AndEngine uses the sound's own volume
		// and rate.
		mSoundManager.mSoundPool.play(mSoundID, 1, 1, 1, 0, 1);
	}
}
