/*
 * Runs the FileLogger's write loop on its own thread. Any caller can put records on an unbounded
 * queue, and the thread takes them one at a time, in order, for appendRecord. The running flag,
 * guarded by this object's lock, tells log() whether a thread must be started.
 */
package forMet.eaAccuracyPleasant.util.logging;

import forMet.eaAccuracyPleasant.util.log.LogUtil;
import codec.StringDecoder;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

class LogWorker implements Runnable {
    final FileLogger owner;
    private volatile boolean running;
    private BlockingQueue<FileRecord> queue;

    LogWorker(FileLogger owner) {
        this.owner = owner;
        this.queue = new LinkedBlockingQueue<>();
    }

    boolean isRunning() {
        synchronized (this) {
            return this.running;
        }
    }

    void start() {
        synchronized (this) {
            if (!this.running) {
                Thread t = new Thread(this);
                t.start();
                this.running = true;
            }
        }
    }

    /**
     * The queue is unbounded, so put does not wait for space; an interrupt during put is logged
     * and that record is lost.
     */
    void enqueue(FileRecord record) {
        try {
            this.queue.put(record);
        } catch (InterruptedException e) {
            LogUtil.logDebug(StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte) 22), e.getMessage());
        }
    }

    @Override
    public void run() {
        try {
            while (true) {
                // take() blocks until a record arrives, so the thread waits idle instead of
                // polling.
                FileRecord record = this.queue.take();
                if (record == null) {
                    return;
                }
                this.owner.appendRecord(record.timestamp, record.level, record.tag, record.message);
            }
        } catch (InterruptedException e) {
            LogUtil.logDebug(StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte) 22), e.getMessage());
            // On interruption the flag is cleared so the next log() call starts a new thread, and
            // any records still queued remain for that thread.
            synchronized (this) {
                this.running = false;
            }
        }
    }
}
