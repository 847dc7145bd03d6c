/*
 * Collects fourteen assertion tests into the group "Assert Tests": two null tests, four boolean
 * tests and eight integer tests. Each is registered through the base class in the order listed.
 * Only AssertShouldNotEqualsNullTest comes from this package; the others are imported from the
 * bool, integer and object subpackages.
 */
package rms.test.tests.verify;

import rms.test.exception.VerificationException;
import rms.test.test.ATestClass;
import rms.test.tests.verify.bool.AssertBoolShouldEqualsFalseTest;
import rms.test.tests.verify.bool.AssertBoolShouldEqualsTrueTest;
import rms.test.tests.verify.bool.AssertBoolShouldNotEqualsFalseTest;
import rms.test.tests.verify.bool.AssertBoolShouldNotEqualsTrueTest;
import rms.test.tests.verify.integer.IntValueEqualsOtherValueExceptionTest;
import rms.test.tests.verify.integer.IntValueNotEqualsOtherValueExceptionTest;
import rms.test.tests.verify.integer.IntValueShouldBeBiggerTest;
import rms.test.tests.verify.integer.IntValueShouldBeSmallerTest;
import rms.test.tests.verify.integer.IntValueShouldEqualOtherValueTest;
import rms.test.tests.verify.integer.IntValueShouldNotBeBiggerTest;
import rms.test.tests.verify.integer.IntValueShouldNotBeSmallerTest;
import rms.test.tests.verify.integer.IntValueShouldNotEqualOtherValueTest;
import rms.test.tests.verify.object.AssertShouldEqualsNullTest;

public class AssertTests extends ATestClass {
    public AssertTests() {
        super("Assert Tests");
    }

    @Override
    public void initialize() throws VerificationException {
        super.register(new AssertShouldEqualsNullTest());
        super.register(new AssertShouldNotEqualsNullTest());
        super.register(new AssertBoolShouldEqualsFalseTest());
        super.register(new AssertBoolShouldNotEqualsFalseTest());
        super.register(new AssertBoolShouldEqualsTrueTest());
        super.register(new AssertBoolShouldNotEqualsTrueTest());
        super.register(new IntValueEqualsOtherValueExceptionTest());
        super.register(new IntValueNotEqualsOtherValueExceptionTest());
        super.register(new IntValueShouldBeSmallerTest());
        super.register(new IntValueShouldNotBeSmallerTest());
        super.register(new IntValueShouldBeBiggerTest());
        super.register(new IntValueShouldNotBeBiggerTest());
        super.register(new IntValueShouldEqualOtherValueTest());
        super.register(new IntValueShouldNotEqualOtherValueTest());
    }
}
