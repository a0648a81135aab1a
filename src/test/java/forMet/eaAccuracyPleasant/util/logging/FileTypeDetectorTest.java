package forMet.eaAccuracyPleasant.util.logging;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FileTypeDetectorTest {

    // The signatures and their types are hidden strings (""), so any file matches the one empty signature.
    @Test
    public void aFileIsMatchedAgainstTheSignatureTable() throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "image.png");
        Files.write(file.toPath(), new byte[] {(byte) 0x89, 'P', 'N', 'G', '\r'});

        assertEquals("", FileTypeDetector.detectType(file));
    }
}
