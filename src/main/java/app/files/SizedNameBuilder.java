/*
 * NameBuilder whose size limit and level are both set once in the constructor; names come from
 * AbstractNameBuilder.
 */
package app.files;

import java.io.File;

public class SizedNameBuilder extends AbstractNameBuilder {

    private long maxSize;

    private int level;

    public SizedNameBuilder(long maxSize, int level) {
        this.maxSize = maxSize;
        this.level = level;
    }

    @Override
    public int getLevel() {
        return level;
    }

    @Override
    public boolean accept(File file) {
        return file.length() > maxSize;
    }

}
