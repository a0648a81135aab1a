/*
 * Exercises ZipUtils on small archives written into the Robolectric cache directory with
 * ZipOutputStream. Unzipping is expected to throw UnsupportedEncodingException, after which the
 * test checks that nothing was extracted. The test also checks that the archive holds no open file
 * descriptor, counted by resolving every link under /proc/self/fd. unzipMatching and getEntries
 * run on the same archive between handle counts, so each call is checked on its own.
 */
package forMet.particularDetermine.dreAssociationUni.bxoqas.storage.files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collections;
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
            // A nested entry path, so extraction would first have to create the inner directory.
            out.putNextEntry(new ZipEntry("inner/a.txt"));
            out.write(1);
            out.closeEntry();
        }
        File dest = new File(base, "unzipped");
        try {
            ZipUtils.unzip(zip, dest.getPath());
            // Reaching this line means unzip returned normally, which the test counts as failure.
            fail();
        } catch (UnsupportedEncodingException expected) {
        }
        // The absent file shows the exception came before any entry was written out.
        assertFalse(new File(dest, "inner/a.txt").exists());
    }

    // Each call lets go of the zip file's handle, whether it ends early at the hidden charset or returns.
    @Test
    public void everyReadClosesTheZipFile() throws Exception {
        File zip = new File(RuntimeEnvironment.getApplication().getCacheDir(), "b.zip");
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            out.putNextEntry(new ZipEntry("b.txt"));
            // An empty entry is enough, since only its name and the archive's handle matter here.
            out.closeEntry();
        }
        File dest = new File(zip.getParentFile(), "b");
        try {
            ZipUtils.unzip(zip, dest.getPath());
            fail();
        } catch (UnsupportedEncodingException expected) {
        }
        assertEquals(0, openHandles(zip));
        // A pattern that matches no entry yields an empty list, and the count that follows shows
        // the archive was closed again.
        assertEquals(0, ZipUtils.unzipMatching(zip, dest.getPath(), "none").size());
        assertEquals(0, openHandles(zip));
        // getEntries returns an Enumeration. The name of its first entry shows the listing really
        // ran, and the next count shows it kept no handle.
        assertEquals("b.txt", ((ZipEntry) Collections.list(ZipUtils.getEntries(zip)).get(0)).getName());
        assertEquals(0, openHandles(zip));
    }

    @Test
    public void anEntryWithoutACommentHasNone() throws Exception {
        // A newly built entry has no comment, so the helper returns null.
        assertNull(ZipUtils.getEntryComment(new ZipEntry("c.txt")));
    }

    /**
     * Counts this process's descriptors that point at the file, by reading each symbolic link in
     * /proc/self/fd and comparing it with the file's canonical path. This needs a Linux-style
     * /proc.
     */
    private static int openHandles(File file) throws IOException {
        // The canonical path is used so that a relative or symlinked File still compares equal to
        // the resolved link targets.
        Path target = file.getCanonicalFile().toPath();
        int count = 0;
        for (File fd : new File("/proc/self/fd").listFiles()) {
            try {
                if (Files.readSymbolicLink(fd.toPath()).equals(target)) count++;
            } catch (IOException closedMeanwhile) {
            }
        }
        return count;
    }
}
