package forMet.particularDetermine.dreAssociationUni.bxoqas.storage.files;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.fail;

import java.io.File;
import java.io.FileOutputStream;
import java.io.UnsupportedEncodingException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ZipUtilsTest {

    // Entry names are re-encoded through hidden charset names, so zipping, listing and unzipping stop there.
    @Test
    public void unzipStopsAtTheHiddenCharsetBeforeItWritesAFile() throws Exception {
        File base = RuntimeEnvironment.getApplication().getCacheDir();
        File zip = new File(base, "a.zip");
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            out.putNextEntry(new ZipEntry("inner/a.txt"));
            out.write(1);
            out.closeEntry();
        }
        File dest = new File(base, "unzipped");
        try {
            ZipUtils.unzip(zip, dest.getPath());
            fail();
        } catch (UnsupportedEncodingException expected) {
        }
        assertFalse(new File(dest, "inner/a.txt").exists());
    }
}
