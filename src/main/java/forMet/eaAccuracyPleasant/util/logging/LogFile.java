/*
 * Owns the currently open log file for a FileLogger: the File, its name and a buffered writer that
 * appends. open() creates the file and its parent folders when they are missing. close() releases
 * the writer and clears all state, and isOpen() also checks that the file still exists on disk.
 */
package forMet.eaAccuracyPleasant.util.logging;

import android.util.Log;

import codec.StringDecoder;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

class LogFile {
    final FileLogger owner;
    private BufferedWriter writer;
    private File file;
    private String currentName;

    LogFile(FileLogger owner) {
        this.owner = owner;
    }

    /**
     * Always returns true and clears the name and file even when no writer was open, so getName
     * returns null afterwards; a failure while closing the writer is only logged.
     */
    boolean close() {
        if (this.writer != null) {
            try {
                this.writer.close();
            } catch (IOException e) {
                Log.d(StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte) 113), e.getMessage());
            }
            this.writer = null;
        }
        this.currentName = null;
        this.file = null;
        return true;
    }

    File getFile() {
        return this.file;
    }

    /**
     * Returns false when the file was deleted behind the writer, which makes appendRecord pick a
     * name and reopen.
     */
    boolean isOpen() {
        return (this.writer != null) && (this.file.exists());
    }

    /**
     * Flushing after every line pushes it to disk at once, at the cost of one write per record;
     * I/O errors are ignored, so that line is lost.
     */
    void write(String log) {
        try {
            this.writer.write(log);
            this.writer.newLine();
            this.writer.flush();
        } catch (IOException e) {
        }
    }

    /**
     * The name is set before any check so getName reflects the attempt; on any failure close()
     * resets it to null and false is returned.
     */
    boolean open(String fileName) {
        this.currentName = fileName;

        this.file = new File(this.owner.directory, fileName);
        if (!this.file.exists()) {
            try {
                File parent = this.file.getParentFile();
                if (!parent.exists()) {
                    parent.mkdirs();
                }
                this.file.createNewFile();
            } catch (IOException e) {
                Log.d(StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte) 113), e.getMessage());
                close();
                return false;
            }
        }

        try {
            // append to the existing file
            this.writer = new BufferedWriter(new FileWriter(this.file, true));
        } catch (Exception e) {

            Log.d(StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte) 113), e.getMessage());
            close();
            return false;
        }

        return true;
    }

    String getName() {
        return this.currentName;
    }
}
