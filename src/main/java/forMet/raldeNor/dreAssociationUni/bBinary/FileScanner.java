/*
 * Has the system media scanner index one file. The constructor connects, the connected callback
 * submits the file's path, and the completion callback disconnects, so a caller only needs to
 * construct it.
 */
package forMet.raldeNor.dreAssociationUni.bBinary;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;

import java.io.File;

public class FileScanner implements MediaScannerConnection.MediaScannerConnectionClient {
   private MediaScannerConnection scanner;
   private File file;

   public FileScanner(Context c, File f) {
      this.file = f;
      this.scanner = new MediaScannerConnection(c, this);
      this.scanner.connect();
   }

   @Override
   public void onMediaScannerConnected() {
      // The null MIME type leaves the scanner to infer the type from the file itself.
      this.scanner.scanFile(this.file.getAbsolutePath(), null);
   }

   @Override
   public void onScanCompleted(String path, Uri uri) {
      this.scanner.disconnect();
   }
}
