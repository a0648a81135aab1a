/*
 * FileAcceptor that returns false for every file; the argument is never read, so null is rejected
 * too.
 */
package app.files;

import java.io.File;

public class RejectAllFileAcceptor implements FileAcceptor {

  @Override
  public boolean accept(File file) {
    return false; // Reject all files
  }

}
