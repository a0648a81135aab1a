/*
 * Adapts a FileAcceptor to the AbstractNameBuilder type. The accept decision is left to the
 * acceptor, and the level is fixed at 1.
 */
package backup;

import app.files.AbstractNameBuilder;
import app.files.FileAcceptor;

import java.io.File;

public class NameBuilderAdapter extends AbstractNameBuilder {

    private final FileAcceptor acceptor;

    public NameBuilderAdapter(FileAcceptor acceptor) {
        this.acceptor = acceptor;
    }

    @Override
    public boolean accept(File file) {
        return acceptor.accept(file);
    }

    @Override
    public int getLevel() {
        return 1;
    }
}
