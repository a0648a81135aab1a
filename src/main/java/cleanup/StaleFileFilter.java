/*
 * Marks a file for deletion once its last-modified time is more than maxAge milliseconds before
 * now.
 */
package cleanup;

import core.io.file.filter.FileFilter;

import java.io.File;

public class StaleFileFilter implements FileFilter {

    private final long maxAge;

    public StaleFileFilter(long maxAge) {
        this.maxAge = maxAge;
    }

    @Override
    public boolean shouldDelete(File file) {
        // File.lastModified returns 0 for a missing file, so such a file counts as stale for any
        // maxAge below the current epoch time.
        return System.currentTimeMillis() - file.lastModified() > maxAge;
    }
}
