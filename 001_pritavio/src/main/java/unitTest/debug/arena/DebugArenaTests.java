/*
 * Groups the three D-Arena menu tests under the name Debug arena tests, registering each one when
 * initialize is called.
 */
package unitTest.debug.arena;

import rms.test.exception.VerificationException;
import rms.test.test.ATestClass;

public class DebugArenaTests extends ATestClass {

    public DebugArenaTests() {
        super("Debug arena tests");
    }

    @Override
    public void initialize() throws VerificationException {
        register(new DebugArenaHoldsPickedMonstersTest());
        register(new DebugArenaReenteredAfterEnterTest());
        register(new DebugArenaEscapeKeepsCursorTest());
    }

}
