/*
 * Checks that TableStore.open returns false while prCourtsCom.currentActivity is null, and throws
 * SQLiteException once a Host activity is set. It also checks that findValue then falls back to an
 * empty string and count to 0. tearDown clears the static activity so later tests start without
 * it.
 */
package mivoTo.newspaperStra.meansBirthBu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;

import android.database.sqlite.SQLiteException;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TableStoreTest {

    /**
     * An empty subclass gives Robolectric a concrete activity of the prCourtsCom type to build.
     */
    public static class Host extends prCourtsCom {
    }

    @After
    public void tearDown() {
        prCourtsCom.currentActivity = null;
    }

    @Test
    public void storeOpensOnlyWithTheHostAndStopsAtItsHiddenTableSql() {
        assertFalse(TableStore.open("store.db", "kv"));

        prCourtsCom.currentActivity = Robolectric.buildActivity(Host.class).get();
        assertThrows(SQLiteException.class, () -> TableStore.open("store.db", "kv"));

        assertEquals("", TableStore.findValue("key"));
        assertEquals(0, TableStore.count());
    }
}
