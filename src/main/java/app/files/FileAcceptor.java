/*
 * Single-method test that decides whether a File is accepted; the size-based types and the
 * reject-all type here implement it.
 */
package app.files;

import java.io.File;

public interface FileAcceptor {

    boolean accept(File file);

}
