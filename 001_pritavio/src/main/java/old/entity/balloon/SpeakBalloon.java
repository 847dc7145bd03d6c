/*
 * Empty subclass of AbstractEntityBalloon that adds no fields or behavior.
 */
package old.entity.balloon;

public class SpeakBalloon extends AbstractEntityBalloon {

}
