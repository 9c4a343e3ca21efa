package app.core2;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The version rule ConfigMigrator runs its steps on (the migration itself needs the hidden default asset). */
public class PropertiesStoreTest {
    /**
     * Built with null; these version checks run without it.
     */
    private final PropertiesStore store = new PropertiesStore(null);

    @Test
    public void olderStoredVersionNeedsMigrationComparedNumericallyOnFirstThreeParts() {
        // The second argument is the stored version. Parts compare as numbers (10 > 9), only the
        // first three count, missing parts match 0, and a null stored version always needs
        // migration.
        assertTrue(store.needsMigration("1.10.0", "1.9.9", 3));
        assertFalse(store.needsMigration("1.2.3", "1.2.3.9", 3));
        assertFalse(store.needsMigration("1.2.3.9", "1.2.3", 3));
        assertFalse(store.needsMigration("2.0", "2.0.0", 3));
        assertTrue(store.needsMigration("1.0", null, 3));
        // isOlderThan compares every part, so a fourth part of 1 is newer.
        assertTrue(store.isOlderThan("1.2.3", "1.2.3.1"));
    }
}
