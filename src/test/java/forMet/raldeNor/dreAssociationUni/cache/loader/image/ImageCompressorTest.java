/*
 * Tests ImageCompressor on PNG files written to the cache dir: the size of the output JPEG, what
 * happens when it cannot be written, and the sample-size rule on its own. The output size is
 * checked with inJustDecodeBounds, so only the header is read and no pixels are decoded.
 */
package forMet.raldeNor.dreAssociationUni.cache.loader.image;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ImageCompressorTest {

    @Test
    public void compressWritesASampledJpegIntoTheOutputDir() throws Exception {
        File dir = RuntimeEnvironment.getApplication().getCacheDir();
        File source = new File(dir, "big.png");
        try (FileOutputStream out = new FileOutputStream(source)) {
            Bitmap.createBitmap(800, 600, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        File outDir = new File(dir, "compressed");

        // An 800x600 source with limits of 200 and 150 comes out at exactly 200x150, which is the
        // source divided by a sample size of 4.
        String path = new ImageCompressor(outDir, 200, 150).process(source.getPath());

        assertEquals(outDir, new File(path).getParentFile());
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        assertEquals(200, options.outWidth);
        assertEquals(150, options.outHeight);
    }

    @Test
    public void compressGivesNoPathWhenTheOutputFileCannotBeWritten() throws Exception {
        File dir = RuntimeEnvironment.getApplication().getCacheDir();
        File source = new File(dir, "small.png");
        try (FileOutputStream out = new FileOutputStream(source)) {
            Bitmap.createBitmap(80, 60, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        // The output dir is placed inside a regular file, so it cannot be created, and process
        // returns null instead of a path.
        assertNull(new ImageCompressor(new File(source, "compressed"), 200, 150).process(source.getPath()));
    }

    @Test
    public void sampleSizeIsAPowerOfTwoUpToEightThenAMultipleOfEight() {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.outWidth = 800;
        options.outHeight = 600;
        // With 800x600 and limits of 150 and 30000, the result is 4: 800/4 × 600/4 = 200 × 150 =
        // 30000, while 2 would leave 120000 pixels.
        assertEquals(4, ImageCompressor.calculateSampleSize(options, 150, 200 * 150));
        // Passing -1 for both limits leaves the image unscaled, with a sample size of 1.
        assertEquals(1, ImageCompressor.calculateSampleSize(options, -1, -1));
        options.outWidth = 9000;
        options.outHeight = 6000;
        // For 9000x6000 the result is 48, a multiple of 8: 9000/48 × 6000/48 is about 187 × 125 =
        // 23375, while 40 would give 225 × 150 = 33750, which is over 30000.
        assertEquals(48, ImageCompressor.calculateSampleSize(options, 150, 200 * 150));
    }
}
