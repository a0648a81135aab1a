/*
 * Checks that FileUtils.getOrCreateFile returns a regular file that exists on disk and sits
 * directly in the directory getAppDir gives for the same category. LogUtil.exteFo is first given
 * an unstarted Robolectric activity and the string "game".
 */
package forMet.eaAccuracyPleasant.util.logging;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import forMet.eaAccuracyPleasant.util.log.LogUtil;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FileUtilsTest {

    @Test
    public void getOrCreateFileCreatesTheFileInsideItsCategoryDir() {
        // The activity comes from a controller that is built but not set up, and exteFo is called
        // before any FileUtils call in this test.
        LogUtil.exteFo(Robolectric.buildActivity(Activity.class).get(), "game");

        File file = FileUtils.getOrCreateFile("images", "a.png");

        // Comparing parents ties the file to the "images" category directory, not merely to some
        // directory.
        assertEquals(FileUtils.getAppDir("images"), file.getParentFile());
        // isFile shows the file was actually created, not only named.
        assertTrue(file.isFile());
    }
}
