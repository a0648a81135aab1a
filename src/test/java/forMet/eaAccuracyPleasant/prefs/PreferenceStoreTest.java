/*
 * Checks the named typed stores RemoteConfig hands out under Robolectric: each put reports
 * success, values read back with their type, and asking again for the same name returns the same
 * object. RemoteConfig.init needs the application as context before any store is asked for, which
 * setUp does before each test.
 */
package forMet.eaAccuracyPleasant.prefs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PreferenceStoreTest {

    @Before
    public void setUp() {
        RemoteConfig.init(RuntimeEnvironment.getApplication());
    }

    @Test
    public void namedStoreKeepsEachTypeAndIsSharedByName() {
        PreferenceStore store = RemoteConfig.getConfig("settings");
        // Each put returns true on success; the long and int writes go through the Default
        // variants.
        assertTrue(store.putString("s", "text"));
        assertTrue(store.putBoolean("b", true));
        assertTrue(store.putLongDefault("l", 7L));
        assertTrue(store.putFloat("f", 1.5f));
        assertTrue(store.putIntDefault("i", 3));

        PreferenceStore reopened = RemoteConfig.getConfig("settings");
        // The same name returns the same instance, so the reads below hit the store the writes
        // went to.
        assertSame(store, reopened);
        assertEquals("text", reopened.getString("s", null));
        assertTrue(reopened.getBoolean("b", false));
        assertEquals(7L, reopened.getLong("l", 0L));
        assertEquals(1.5f, reopened.getFloat("f", 0f), 0f);
        assertEquals(3, reopened.getIntDefault("i", 0));
        // A key that was never written returns the caller's default.
        assertEquals("none", reopened.getString("missing", "none"));
    }

    // The default store's name is a hidden string, so the typed statics have no store behind them.
    @Test
    public void defaultStoreStopsAtItsHiddenNameAndEmptyNamesGetNoStore() {
        assertNull(RemoteConfig.getConfig(""));
        assertFalse(RemoteConfig.hasString("key", "value"));
        // getString returns the caller's fallback when no store answers.
        assertEquals("fallback", RemoteConfig.getString("key", "fallback"));
    }
}
