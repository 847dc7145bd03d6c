/*
 * Checks that worldX = 1.5 survives Entity.toJson and fromJson while the default locale is
 * Germany, whose number format writes a decimal comma.
 */
package unitTest.logic.comparator;

import java.util.Locale;

import pritavio.entity.Entity;

import rms.test.exception.BuildingException;
import rms.test.exception.ExecutionException;
import rms.test.exception.VerificationException;
import rms.test.test.AUnitTest;

/**
 * An entity saved while the default locale writes a decimal comma loads back with its position.
 */
public class FloatSaveUnderCommaLocaleTest extends AUnitTest {

	private Entity saved;
	private Entity loaded;

	public FloatSaveUnderCommaLocaleTest() {
		super("Float save under comma locale test");
	}

	@Override
	public void build() throws BuildingException {
		saved = new Entity(null);
		saved.worldX = 1.5f;
		loaded = new Entity(null);
	}

	@Override
	public void execute() throws ExecutionException {
		Locale locale = Locale.getDefault();
		Locale.setDefault(Locale.GERMANY);
		try {
			loaded.fromJson(saved.toJson());
		} finally {
			Locale.setDefault(locale);
		}
		cache.put("world-x", loaded.worldX == 1.5f);
	}

	@Override
	public void verify() throws VerificationException {
		assertCacheBool(true, "world-x");
	}

}
