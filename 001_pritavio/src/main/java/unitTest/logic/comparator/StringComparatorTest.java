/*
 * Checks StringComparator on seven pairs built around "Hallo": one equal pair, three where the
 * first string sorts first, and three mirrored pairs where it sorts second. Each compare result
 * goes into the inherited cache under value1 to value7. Verify reads them back, expecting 0 for
 * the equal pair, 1 for the ascending pairs and -1 for the descending ones.
 */
package unitTest.logic.comparator;

import pritavio.logic.comparator.StringComparator;

import rms.test.exception.BuildingException;
import rms.test.exception.ExecutionException;
import rms.test.exception.VerificationException;
import rms.test.test.AUnitTest;
import rms.test.verify.Assert;

public class StringComparatorTest extends AUnitTest {

	private StringComparator comparator;

	private String text1a;
	private String text1b;

	private String text2a;
	private String text2b;

	private String text3a;
	private String text3b;

	private String text4a;
	private String text4b;

	private String text5a;
	private String text5b;

	private String text6a;
	private String text6b;

	private String text7a;
	private String text7b;

	public StringComparatorTest() {
		super("String comparator test");
	}

	@Override
	public void build() throws BuildingException {
		comparator = new StringComparator();

		// Values has to be equal
		text1a = "Hallo";
		text1b = "Hallo";

		// Values have to be ascending
		text2a = "Hallo1";
		text2b = "Hallo2";

		// Values have to be ascending
		text3a = "Halloa";
		// The strings differ only in the last letter, a against o, so the order comes from a
		// single character.
		text3b = "Halloo";

		// Values have to be ascending
		text4a = "Halloo";
		// A prefix case: Halloo is a prefix of Hallooo, so the shorter string has to count as
		// first.
		text4b = "Hallooo";

		// Values have to be descending
		text5a = "Hallo2";
		text5b = "Hallo1";

		// Values have to be descending
		text6a = "Halloo";
		text6b = "Halloa";

		// Values have to be descending
		text7a = "Hallooo";
		// The mirror of the prefix case, with the longer string given first, so -1 is expected.
		text7b = "Halloo";
	}

	@Override
	public void execute() throws ExecutionException {
		cache.put("value1", comparator.compare(text1a, text1b));

		cache.put("value2", comparator.compare(text2a, text2b));

		cache.put("value3", comparator.compare(text3a, text3b));

		cache.put("value4", comparator.compare(text4a, text4b));

		cache.put("value5", comparator.compare(text5a, text5b));

		cache.put("value6", comparator.compare(text6a, text6b));

		cache.put("value7", comparator.compare(text7a, text7b));
	}

	@Override
	public void verify() throws VerificationException {
		// The equal pair uses the cache helper; the other checks use Assert with a message naming
		// both strings of the pair.
		assertCacheInt(0, "value1");

		// Note the sign: a pair whose first string sorts first, such as Hallo1 against Hallo2,
		// must give 1, the reverse of String.compareTo. Only exactly 1 or -1 passes, not just any
		// positive or negative number.
		Assert.equalsInt(1, cache.getInt("value2"), String.format("(2) Expected %d instead of %d (%s vs %s)", 1,
				cache.getInt("value2"), text2a, text2b));

		Assert.equalsInt(1, cache.getInt("value3"), String.format("(3) Expected %d instead of %d (%s vs %s)", 1,
				cache.getInt("value3"), text3a, text3b));

		Assert.equalsInt(1, cache.getInt("value4"), String.format("(4) Expected %d instead of %d (%s vs %s)", 1,
				cache.getInt("value4"), text4a, text4b));

		Assert.equalsInt(-1, cache.getInt("value5"), String.format("(5) Expected %d instead of %d (%s vs %s)", -1,
				cache.getInt("value5"), text5a, text5b));

		Assert.equalsInt(-1, cache.getInt("value6"), String.format("(6) Expected %d instead of %d (%s vs %s)", -1,
				cache.getInt("value6"), text6a, text6b));

		Assert.equalsInt(-1, cache.getInt("value7"), String.format("(7) Expected %d instead of %d (%s vs %s)", -1,
				cache.getInt("value7"), text7a, text7b));
	}

}
