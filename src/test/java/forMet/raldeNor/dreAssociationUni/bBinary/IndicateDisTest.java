/*
 * Checks two parts of drAverIntention against a real Robolectric activity: setting up the storage
 * path, and routing camera and gallery results into the static fields of indicateDis. The storage
 * test only reads the path back after setting it up. The result test must call setActivity first
 * and reset the static fields, because they keep their values between tests. The gallery and
 * successful camera results end in an UnsatisfiedLinkError, because a native method is reached and
 * no library is loaded on the JVM. The test asserts the state left behind at that point.
 */
package forMet.raldeNor.dreAssociationUni.bBinary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import forMet.raldeNor.dreAssociationUni.drAverIntention;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class IndicateDisTest {

    /**
     * JUnit makes a new test-class instance for each test, so each test gets its own fully set-up
     * activity.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void storagePathIsMadeUnderTheAppsExternalFilesDir() {
        drAverIntention.initStoragePath(activity);

        String path = drAverIntention.valueOfferGone();
        assertTrue(path.startsWith(activity.getExternalFilesDir(null).getPath()));
        assertTrue(path.endsWith(activity.getPackageName()));
        assertTrue(new File(path).isDirectory());
    }

    @Test
    public void pickedImagesAreHandedToTheGameAndCancelledPicksAreNot() {
        drAverIntention.setActivity(activity);
        // The field is static, so a known empty value is set first; otherwise a value from an
        // earlier test could make the cancel check pass or fail wrongly.
        indicateDis.selectedPath = "";
        indicateDis.cameraPath = new File(activity.getFilesDir(), "photo.jpg").getPath();

        // A cancelled camera result is expected to leave selectedPath exactly as it was.
        drAverIntention.onActivityResult(indicateDis.REQUEST_CAMERA, Activity.RESULT_CANCELED, null);
        assertEquals("", indicateDis.selectedPath);

        // The successful camera result copies cameraPath into selectedPath before the native call
        // throws, which is why the check below still sees the copy.
        assertThrows(UnsatisfiedLinkError.class,
                () -> drAverIntention.onActivityResult(indicateDis.REQUEST_CAMERA, Activity.RESULT_OK, null));
        assertEquals(indicateDis.cameraPath, indicateDis.selectedPath);

        // The gallery branch is expected to set selectedPath back to empty, even though it held
        // the camera path from the step above, before it reaches the same native call.
        Intent picked = new Intent().setData(Uri.parse("content://media/external/images/media/7"));
        assertThrows(UnsatisfiedLinkError.class,
                () -> drAverIntention.onActivityResult(indicateDis.REQUEST_GALLERY, Activity.RESULT_OK, picked));
        assertEquals("", indicateDis.selectedPath);
    }
}
