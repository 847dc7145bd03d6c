/*
 * The four move directions; DirectionHandler matches a request's direction text against their
 * names in lower case.
 */
package pritavio.logic.direction;

public enum Direction {

	UP, DOWN, LEFT, RIGHT;
	
}
