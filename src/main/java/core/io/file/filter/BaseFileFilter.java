/*
 * A FileFilter that keeps every file: shouldDelete always returns false.
 */
package core.io.file.filter;

import java.io.File;

public class BaseFileFilter implements FileFilter {

    @Override
    public boolean shouldDelete(File file) {
        return false;
    }
}
