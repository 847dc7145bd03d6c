package pritavio.game.component.chat;

/**
 * 
 * The different Tags of messages
 *
 */
public enum Tag {
	/**
	 * Declaration order fixes each constant's ordinal().
	 */
	WORLD		/** World chat message */
,	MAP			/** Map only chat message */
,	PLAYER		/** Player chat message */
,	NPC			/** NPC chat message */
,	MONSTER		/** Monster chat message */
,	SYSTEM		/** System chat message */
}
