package app.raldeNor.dreAssociationUni.cache;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import forMet.raldeNor.dreAssociationUni.siteGrow;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ExternalCacheTest {

    // With no install record to read (the record file's name is hidden), the record starts at this version.
    @Test
    public void installRecordStartsAtTheCurrentVersionCode() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        siteGrow.init(activity);

        ExternalCache.init(activity, null);

        assertEquals("3", ExternalCache.getCacheInfo().getUrl());
    }
}
