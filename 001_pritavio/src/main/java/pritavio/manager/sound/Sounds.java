/*
 * Plays sound effects and looping music from WAV resources on the classpath, selected by the int
 * constants, which index a URL table filled in the constructor. The static play methods all work
 * on the instance from getInstance, whose map keeps one opened Clip per index, so later plays
 * reuse that clip instead of reopening the file. playMusic stops every cached clip before starting
 * its track, playBackgroundMusic picks a track or silence for a music type, and playSE plays a
 * clip once without looping. A clip is only opened the first time its index is played.
 */
package pritavio.manager.sound;

import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.Clip;
import javax.sound.sampled.LineUnavailableException;

import pritavio.manager.log.L;

public class Sounds {
	private static Sounds instance;


	/**
	 * Background music
	 */
	public static final int BACKGROUND = 0;

	/**
	 * Collect coin
	 */
	public static final int COIN = 1;

	/**
	 * Touched important object
	 */
	public static final int POWERUP = 2;
	
	/**
	 *  door is now open
	 */
	public static final int UNLOCK = 3;
	
	/**
	 * gained important object
	 */
	public static final int FANFARE = 4;
	
	/**
	 * Monster Hit success
	 */
	public static final int HIT_MONSTER = 5;
	
	/**
	 * Player got hit
	 */
	public static final int RECEIVE_DAMAGE = 6;
	
	/**
	 * Slash that is always made when attacking
	 */
	public static final int SWING_WEAPON = 7;
	
	/**
	 * Level up
	 */
	public static final int LEVEL_UP = 8;
	
	/**
	 * Background 2
	 */
	public static final int BACKGROUND2 = 9;
	
	/**
	 * Earned achievement
	 */
	public static final int ACHIEVEMENT = 10;
	
	
	/**
	 * Holds a clip only after it was obtained, opened and started without LineUnavailableException
	 * or IllegalArgumentException; entries are never removed.
	 */
	private Map<Integer, Clip> clips = new HashMap<>();
	
	/**
	 * Slots without an assigned resource stay null, and getResource also gives null when a file is
	 * not on the classpath.
	 */
	private URL[] soundUrls = new URL[30];

	/**
	 * Created on first use, so the constructor's resource lookups run on the first sound call.
	 */
	public static Sounds getInstance (){
		if (instance == null) {
			instance = new Sounds();
		}
		return instance;
	}
	
	public Sounds() {
		soundUrls[BACKGROUND] = this.getClass().getResource("/sound/BlueBoyAdventure.wav");
		soundUrls[COIN] = this.getClass().getResource("/sound/coin.wav");
		soundUrls[POWERUP] = this.getClass().getResource("/sound/powerup.wav");
		soundUrls[UNLOCK] = this.getClass().getResource("/sound/unlock.wav");
		soundUrls[FANFARE] = this.getClass().getResource("/sound/fanfare.wav");
		soundUrls[HIT_MONSTER] = this.getClass().getResource("/sound/hitmonster.wav");
		soundUrls[RECEIVE_DAMAGE] = this.getClass().getResource("/sound/receivedamage.wav");
		soundUrls[SWING_WEAPON] = this.getClass().getResource("/sound/swingweapon.wav");
		soundUrls[LEVEL_UP] = this.getClass().getResource("/sound/levelup.wav");
		soundUrls[BACKGROUND2] = this.getClass().getResource("/sound/background.wav");
		// Uses the same file as POWERUP but gets its own cached clip, since clips are keyed by
		// index.
		soundUrls[ACHIEVEMENT] = this.getClass().getResource("/sound/powerup.wav");
	}
	
	/**
	 * Each resolved sound plays for about two milliseconds and is then stopped. Any exception,
	 * such as a null map entry when a clip could not be obtained, is swallowed so the loop moves
	 * on to the next index.
	 */
	public void testSounds() {
		for (int i = 0; i < soundUrls.length; i++) {
			if (soundUrls[i] != null) {
				try {
					L.debug(getClass(), String.format("Sound Testing: %s", soundUrls[i].getFile()));
					playSE(i);
					Thread.sleep(2);
					clips.get(i).stop();
				} catch (Exception e) {
				}
			}
		}
	}
		
	/**
	 * CAVE and WILD stop all clips without starting a new track.
	 */
	public static void playBackgroundMusic(MusicType type) {
		switch (type) {
		case CAVE:
			stop();
			break;
		case INDOOR:
			playMusic(BACKGROUND2);
			break;
		case TOWN:
			playMusic(BACKGROUND);
			break;
		case WILD:
			stop();
			break;
		}
	}
	
	/**
	 * One track at a time: the clips playing are stopped before the new track starts.
	 */
	public static void playMusic(int index) {
		stop();
		playSound(index, false);
	}
	
	public static void playSE(int index) {
		playSound(index, true);
	}
		
	/**
	 * A cached clip is restarted from position 0, looping again when it is music, since stop()
	 * ends a loop. A new clip is opened, set to loop continuously when it is music, started, and
	 * cached.
	 */
	protected static void playSound(int index, boolean isSE) {
		if (getInstance().clips.containsKey(index)) {
			Clip clip = getInstance().clips.get(index);
			// A clip that reached its end and stopped is restarted directly; otherwise it is
			// stopped first, then rewound and started again from the beginning.
			if (clip.getMicrosecondPosition() >= clip.getMicrosecondLength() && !clip.isRunning()) {
				if (!isSE) {
					getInstance().loop(clip);
				}
				getInstance().play(clip);
				return;
			}
			clip.stop();
			if (!isSE) {
				getInstance().loop(clip);
			}
			getInstance().play(clip);
			return;
		}

		try {
			Clip clip = AudioSystem.getClip();
			getInstance().setFile(clip, index);

			if (!isSE) {
				getInstance().loop(clip);
			}

			getInstance().play(clip);
			getInstance().clips.put(index, clip);
		} catch (LineUnavailableException | IllegalArgumentException e) {
			L.error(Sounds.class, "SoundManager - " + e.getMessage());
			return;
		}
	}
	
	/**
	 * Stops music and effects alike; the clips stay open and cached for the next play.
	 */
	public static void stop() {
		for (Clip clip : getInstance().clips.values()) {
			if (clip != null) {
				clip.stop();
			}
		}
	}
		
	private void setFile(Clip clip, int index) {
		try {
			if (clip.isActive() || clip.isRunning() || clip.isOpen()) {
				clip.stop();
			}
			// An index without a resource gives a null URL here; any failure is printed and
			// swallowed, and the caller goes on with the unopened clip.
			AudioInputStream ais = AudioSystem.getAudioInputStream(soundUrls[index]);
			clip.open(ais);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void play(Clip clip) {
		// Rewinding first makes every play start at the beginning, even for a cached clip that was
		// stopped partway.
		clip.setMicrosecondPosition(0);
		clip.start();
	}

	private void loop(Clip clip) {
		// Repeats until stop() is called, which is why playSound sets the loop again each time a
		// music clip is restarted.
		clip.loop(Clip.LOOP_CONTINUOUSLY);
	}	
}
