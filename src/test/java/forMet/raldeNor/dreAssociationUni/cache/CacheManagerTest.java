/*
 * Tests CacheManager, a static facade over a default cache and named ExpiringCache instances. It
 * checks entry lifetimes, dropping entries on read once they expire, size counts, a capacity limit
 * on a named cache, and swapping the default cache. The default cache is shared static state, so
 * the first test clears it before doing anything else.
 */
package forMet.raldeNor.dreAssociationUni.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CacheManagerTest {

    @Test
    public void entriesStayUntilTheirTimeAndExpiredOnesAreDropped() throws InterruptedException {
        CacheManager.clear();
        CacheManager.put("forever", "a");
        CacheManager.put("long", "b", 60);
        // With a lifetime of 0, the entry expires as soon as any time passes, so the 5 ms sleep
        // makes it stale before it is read.
        CacheManager.put("short", "c", 0);
        Thread.sleep(5);

        assertEquals("a", CacheManager.get("forever"));
        assertEquals("b", CacheManager.get("long", "default"));
        assertEquals("default", CacheManager.get("short", "default"));
        // Only two entries are counted after the stale "short" entry has been asked for.
        assertEquals(2, CacheManager.size());
        assertEquals("a", CacheManager.remove("forever"));
        assertNull(CacheManager.get("forever"));
    }

    @Test
    public void namedCachesAreSharedByNameAndKeptApartFromTheDefault() {
        ExpiringCache named = ExpiringCache.getInstance("images", 2);
        // The same name returns the same instance, so callers that name the same cache share its
        // entries.
        assertSame(named, ExpiringCache.getInstance("images", 2));
        CacheManager.put("k", "named", named);
        CacheManager.put("x", 1, named);
        CacheManager.put("y", 2, named);
        // This shows the limit of 2 at work: after k, x and y are put, only two entries are left,
        // and the first one, k, is gone.
        assertEquals(2, CacheManager.size(named));
        assertNull(CacheManager.get("k", named));

        CacheManager.setDefaultCache(named);
        // Once the named cache is made the default, calls that take no cache argument read from
        // it.
        assertEquals(Integer.valueOf(2), CacheManager.get("y"));
        // Passing null restores the original default cache, which never held y.
        CacheManager.setDefaultCache(null);
        assertNull(CacheManager.get("y"));
    }
}
