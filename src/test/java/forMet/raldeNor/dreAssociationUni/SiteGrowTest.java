/*
 * Checks siteGrow.init as a launch counter. Each call adds one launch, the first launch time keeps
 * the value from the first call, and data counts as pending only right after the first launch.
 */
package forMet.raldeNor.dreAssociationUni;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SiteGrowTest {

    @Test
    public void eachStartCountsALaunchAndKeepsTheFirstLaunchTime() {
        Application app = RuntimeEnvironment.getApplication();

        // This call is counted as launch one, so the test relies on no earlier launch being
        // stored.
        siteGrow.init(app);
        long firstLaunch = siteGrow.getFirstLaunchTime();
        assertEquals(1, siteGrow.getLaunchCount());
        assertTrue(siteGrow.isDataPending());

        siteGrow.init(app);
        assertEquals(2, siteGrow.getLaunchCount());
        assertEquals(firstLaunch, siteGrow.getFirstLaunchTime());
        // The second launch no longer reports pending data.
        assertFalse(siteGrow.isDataPending());
    }
}
