/*
 * Checks that values written to the inherited cache in one step can still be read back in a later
 * step of the same test.
 */
package rms.test.tests.build;

import rms.test.exception.BuildingException;
import rms.test.exception.ExecutionException;
import rms.test.exception.VerificationException;
import rms.test.test.AUnitTest;
import rms.test.verify.Assert;

public class CacheIsAvailableInOtherFunctionTest extends AUnitTest {
    public CacheIsAvailableInOtherFunctionTest() {
        super("Cache is available in other functinos test");
    }

    @Override
    public void build() throws BuildingException {
        // Emptying the cache first means verify can only pass on values that this test's execute
        // step wrote, not on leftovers under the same keys.
        cache.clear();
    }

    @Override
    public void execute() throws ExecutionException {
        cache.set("value1", "Abcdefg");
        cache.set("value2", "12345");
    }

    @Override
    public void verify() throws VerificationException {
        // Each key is read twice, once for the failure text and once for the comparison, so the
        // message shows the value that was actually found.
        String message1 = String.format("Value should be 'Abcdefg', instead of '%s'", cache.getString("value1"));
        Assert.equalsString("Abcdefg", cache.getString("value1"), message1);
        String message2 = String.format("Value should be '12345', instead of '%s'", cache.getString("value2"));
        Assert.equalsString("12345", cache.getString("value2"), message2);
    }
}
