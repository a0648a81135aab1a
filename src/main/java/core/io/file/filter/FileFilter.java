/*
 * A one-method test of whether a given file should be deleted; implementations return true to
 * delete it.
 */
package core.io.file.filter;

import java.io.File;

public interface FileFilter {

    boolean shouldDelete(File file);
}
