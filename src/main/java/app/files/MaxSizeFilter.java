/*
 * Deprecated FileAcceptor that accepts a file only when its length is strictly greater than the
 * limit given at construction.
 */
package app.files;

import java.io.File;

@Deprecated
public class MaxSizeFilter implements FileAcceptor {

    private long maxSize;

    public MaxSizeFilter(long maxSize) {
        this.maxSize = maxSize;
    }

    @Override
    public boolean accept(File file) {
        return file.length() > maxSize;
    }
}
