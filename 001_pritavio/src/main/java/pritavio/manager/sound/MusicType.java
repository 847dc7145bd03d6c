/*
 * Music categories that playBackgroundMusic maps to a track or silence.
 */
package pritavio.manager.sound;

public enum MusicType {
	CAVE, INDOOR, TOWN, WILD
}
