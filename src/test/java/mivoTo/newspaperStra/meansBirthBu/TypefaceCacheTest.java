/*
 * Checks that TypefaceCache.getTypeface returns the same Typeface object for a repeated path and a
 * different one for another path. Two empty temporary .ttf files and the Robolectric application
 * context are used.
 */
package mivoTo.newspaperStra.meansBirthBu;

import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.graphics.Typeface;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TypefaceCacheTest {

    @Test
    public void eachFontPathIsLoadedOnce() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File first = File.createTempFile("first", ".ttf");
        File second = File.createTempFile("second", ".ttf");

        // The first call for a path creates the entry that the second call must return by
        // identity.
        Typeface font = TypefaceCache.getTypeface(context, first.getPath());

        assertSame(font, TypefaceCache.getTypeface(context, first.getPath()));
        assertNotSame(font, TypefaceCache.getTypeface(context, second.getPath()));
    }
}
