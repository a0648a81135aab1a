/*
 * Writes log records to files on a background thread, encrypting each formatted line when
 * possible. log() stamps each record with the current time, starts the LogWorker on first use and
 * queues the record; the worker then calls appendRecord for each record in queue order.
 * appendRecord asks the FileNamer for a file name and swaps the LogFile when the name changes or
 * the file has closed. When it switches files it deletes the files the StaleFileFilter rejects,
 * and it rolls the file when the roll policy accepts it. The collaborators come from a
 * FileLoggerBuilder, and LogFile and LogWorker both keep a reference back to this logger.
 */
package forMet.eaAccuracyPleasant.util.logging;

import codec.StringDecoder;

import forMet.logkit.core.format.Layout;
import forMet.logkit.core.printer.LogPrinter;
import forMet.logkit.core.printer.file.naming.FileNamer;
import forMet.logkit.core.internal.Logger;

import app.files.NameBuilder;

import cleanup.StaleFileFilter;

import backup.RollUtil;

import forMet.raldeNor.dreAssociationUni.cache.FileCrypto;

import java.io.File;

public class FileLogger
        implements LogPrinter {
    /**
     * 是否启用文件日志, 默认开启
     */
    private static final boolean ENABLED = true;
    private static final String label = StringDecoder.decodeSeeded(new byte[]{}, (byte) -93, new byte[]{});
    /**
     * Folder for log files and stale-file scans; it is taken from the builder's constructor
     * argument and read by LogFile.open.
     */
    final String directory;
    private final FileNamer fileNamer;
    private final NameBuilder rollPolicy;
    private final StaleFileFilter fileFilter;
    /**
     * Set in the constructor from a hash of the builder's directory value, and passed as the first
     * argument to SymmetricCipher.encrypt for every line.
     */
    private String basePath = "";
    private Layout layout;
    private LogFile logFile;
    /**
     * Created once in the constructor; its thread is started lazily by log().
     */
    private volatile LogWorker worker;

    FileLogger(FileLoggerBuilder builder) {
        directory = builder.basePath;
        fileNamer = builder.fileNamer;
        rollPolicy = builder.rollPolicy;
        fileFilter = builder.fileFilter;
        layout = builder.layout;
        this.basePath = FileCrypto.hashString(StringDecoder.decodeLeading((byte) -93, new byte[]{}, new byte[]{}) + builder.directory
                + StringDecoder.decodeLeading((byte) -93, new byte[]{}, new byte[]{}));
        logFile = new LogFile(this);
        worker = new LogWorker(this);
        // The folder is created up front; LogFile.open also creates missing parent folders when it
        // opens a file.
        ensureDirectory();
    }

    /**
     * 删除废弃的日志
     */
    private void deleteStaleFiles() {
        final File[] listFiles = new File(directory).listFiles();
        if (listFiles != null) {
            for (File f : listFiles) {
                if (fileFilter.shouldDelete(f)) {
                    f.delete();
                }
            }
        }
    }

    /**
     * Runs on the worker thread. The record's own timestamp goes into the formatted line, while
     * the file name is chosen from the current time, so a record queued just before a naming
     * boundary may land in the later file.
     */
    final void appendRecord(long timestamp, int level, String tag,
                            String message) {
        String fileName = logFile.getName();
        boolean logFileOpen = logFile.isOpen();
        // A new name is computed only when there is no current file, the file was closed or
        // deleted, or the namer can change names over time; otherwise fileName stays the open
        // file's name.
        if (fileName == null || !logFileOpen || fileNamer.isDynamic()) {
            fileName = fileNamer.generateFileName(level, System.currentTimeMillis());
            // A blank name drops the record after a warning that includes the message.
            if (fileName == null || fileName.trim().length() == 0) {
                Logger.get().warn(StringDecoder.decodeLeading((byte) -93, new byte[]{}, new byte[]{}) + message);
                return;
            }

            // If a dynamic namer returns the same name for a file that is still open, nothing is
            // reopened; stale files are purged only when the file is actually switched.
            if (!fileName.equals(logFile.getName()) || !logFileOpen) {
                logFile.close();
                deleteStaleFiles();
                // If opening fails the record is dropped; the next record retries because isOpen
                // is then false.
                if (!logFile.open(fileName)) {
                    return;
                }
            }
        }

        // Checked on every record once the file is settled. When the roll policy accepts the
        // current file, it is closed and handed to RollUtil.roll, and a fresh file with the same
        // name is opened.
        File logFileFile = logFile.getFile();
        if (rollPolicy.accept(logFileFile)) {
            logFile.close();
            RollUtil.roll(logFileFile, rollPolicy);
            if (!logFile.open(fileName)) {
                return;
            }
        }

        String log = layout.format(timestamp,
                level, tag, message).toString();
        try {
            // Each formatted record is written as one line of cipher text.
            logFile.write(SymmetricCipher.encrypt(basePath, log));
        } catch (Exception e) {
            // fall back to the plain text when encryption fails
            logFile.write(log);
        }
    }

    private void ensureDirectory() {
        File f = new File(directory);
        if (!f.exists()) {
            f.mkdirs();
        }
    }

    @Override
    public void log(int level, String tag, String message) {
        if (!ENABLED)
            return;

        long timestamp = System.currentTimeMillis();
        // isRunning and start both lock the worker, and start checks the flag again, so concurrent
        // first calls start only one thread.
        if (!worker.isRunning())
            worker.start();
        // The timestamp was taken on the caller's thread before queuing, so it reflects call time
        // rather than write time.
        worker.enqueue(new FileRecord(timestamp, level, tag, message));
    }
}
