/*
 * Uses real files in the app's cache dir to test three FileUtils helpers: copyDirectory,
 * collectFilesFresh and listAllFiles. The trees are built with java.nio writes and mkdirs, then
 * the results are checked by reading the files back and counting them.
 */
package forMet.raldeNor.dreAssociationUni.cache.loader.files;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FileUtilsTest {

    // The separator copyDirectory puts between the target and each name is hidden, so the target is given with its own.
    @Test
    public void copyDirectoryCopiesTheFilesAndCollectFindsThemInSubfolders() throws Exception {
        File base = RuntimeEnvironment.getApplication().getCacheDir();
        File src = new File(base, "src");
        new File(src, "sub").mkdirs();
        Files.write(new File(src, "a.txt").toPath(), "one".getBytes(StandardCharsets.UTF_8));
        Files.write(new File(src, "sub/b.txt").toPath(), "two".getBytes(StandardCharsets.UTF_8));
        File dst = new File(base, "dst");

        // The destination ends with a separator, so names can be appended to it directly.
        FileUtils.copyDirectory(src.getPath(), dst.getPath() + File.separator);

        assertEquals("one", new String(Files.readAllBytes(new File(dst, "a.txt").toPath()), StandardCharsets.UTF_8));
        // The source holds a.txt and sub/b.txt, and both are counted, so collectFilesFresh goes
        // down into subfolders.
        assertEquals(2, FileUtils.collectFilesFresh(src.getPath()).size());
        // The copy holds one file, a.txt; copyDirectory did not bring the nested b.txt along.
        assertEquals(1, FileUtils.collectFilesFresh(dst.getPath()).size());
    }

    @Test
    public void listAllFilesFindsTheFilesOfEveryLevel() throws Exception {
        File root = new File(RuntimeEnvironment.getApplication().getCacheDir(), "tree");
        File a = new File(root, "a.txt"), b = new File(root, "sub/b.txt"), c = new File(root, "sub/deeper/c.txt");
        c.getParentFile().mkdirs();
        for (File f : new File[] {a, b, c}) f.createNewFile();

        // Both the content and the order are compared: the root's file comes first, then sub, then
        // sub/deeper.
        assertEquals(Arrays.asList(a, b, c), FileUtils.listAllFiles(root.getPath()));
    }
}
