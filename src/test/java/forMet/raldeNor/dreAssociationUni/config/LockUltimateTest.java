/*
 * Tests how lockUltimate and RemoteConfig resolve config values. Values pushed through
 * acadSituationGr as a JSON string are read first, and when a key is missing the manifest metadata
 * set up in setUp is used. setUp writes the metadata before siteGrow.init, so init can read
 * max_retries = 4, and it installs a listener that counts its runs. Each update is followed by
 * idling the main looper, because the listener and the config change are only checked after it has
 * run.
 */
package forMet.raldeNor.dreAssociationUni.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Bundle;
import android.os.Looper;

import forMet.raldeNor.dreAssociationUni.codes.RemoteConfig;
import forMet.raldeNor.dreAssociationUni.siteGrow;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LockUltimateTest {

    /**
     * Counts the listener's runs; it is reset in setUp because the listener is static.
     */
    private int checks;

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        Bundle metaData = new Bundle();
        metaData.putString("max_retries", "4");
        // The metadata is put into the package info that Robolectric returns, so the app's
        // manifest appears to hold it.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName())
                .applicationInfo.metaData = metaData;
        siteGrow.init(app);
        checks = 0;
        lockUltimate.setListener(() -> checks++);
    }

    @Test
    public void updatedConfigIsReadFirstThenTheManifestAndListenerRunsItsChecks() {
        lockUltimate.acadSituationGr("{\"max_retries\":\"2\",\"scale\":\"1.5\",\"ads\":{\"max_retries\":5}}");
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, checks);
        // The updated value 2 wins over the manifest's 4, and the string "1.5" is read as a float.
        assertEquals(2, RemoteConfig.getInt("max_retries", 0));
        assertEquals(1.5f, RemoteConfig.getFloat("scale", 0f), 0f);
        assertEquals(7, RemoteConfig.getInt("absent", 7));
        // Nested objects are reached through getJSONObject; here the ads object's own max_retries
        // of 5 is read.
        assertEquals(5, lockUltimate.getInt(lockUltimate.getJSONObject("ads"), "max_retries"));

        lockUltimate.acadSituationGr("{}");
        shadowOf(Looper.getMainLooper()).idle();
        // The empty update holds no max_retries, so the manifest's 4 is used again.
        assertEquals(4, RemoteConfig.getInt("max_retries", 0));
    }

    @Test
    public void brokenOrEmptyConfigIsDroppedWithoutTellingTheListener() {
        lockUltimate.acadSituationGr("{not json");
        shadowOf(Looper.getMainLooper()).idle();
        // JSON that cannot be parsed leaves no stored config, and the empty string does the same.
        assertNull(lockUltimate.getConfig());

        lockUltimate.acadSituationGr("");
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(lockUltimate.getConfig());
        assertEquals(0, checks);
        // getJsonString returns the caller's default even though the manifest holds max_retries,
        // so it looks only at the updated config.
        assertEquals("fallback", RemoteConfig.getJsonString("max_retries", "fallback"));
    }
}
