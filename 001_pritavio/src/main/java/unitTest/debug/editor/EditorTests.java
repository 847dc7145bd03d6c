/*
 * Groups the two map editor tests under the name Map editor tests, registering both when
 * initialize is called.
 */
package unitTest.debug.editor;

import rms.test.exception.VerificationException;
import rms.test.test.ATestClass;

public class EditorTests extends ATestClass {

    public EditorTests() {
        super("Map editor tests");
    }

    @Override
    public void initialize() throws VerificationException {
        register(new EditorEdgeTileClickTest());
        register(new EditorKeepsMapOnFailedLoadTest());
    }

}
