package forMet.raldeNor.dreAssociationUni.taskQueue;

import codec.StringDecoder;

/**
 * A <code>PrioritizedTask</code> is defined by the {@link Runnable} <code>task</code> parameter.
 *
 */
public class PrioritizedTask implements Comparable<PrioritizedTask> {

    private boolean persistent;   // prioritized?
    private int attempts;         // attempted this many times?
    private int serial;           // serial number to break ties
    private boolean resumable;     // will resume on a request after pause?
    private boolean retryable;     // will retry if an exception occurs?

    private static int serialCounter = 0;
    private Runnable task;

    /**
     * Standard constructor. Creates a <code>PrioritizedTask</code>.
     *
     * @param task the work to run
     * @param attempts initial attempt count
     * @param isPersistent whether the task is prioritized
     * @param isResumable whether the task is re-queued while the scheduler is paused
     * @param isRetryable whether a failure of the task is tolerated
     */
    public PrioritizedTask(Runnable task, int attempts,
                           boolean isPersistent, boolean isResumable, boolean isRetryable) {
        this.task = task;
        this.attempts = attempts;
        this.persistent = isPersistent;
        this.resumable = isResumable;
        this.retryable = isRetryable;
        // serial numbers break ties so that equally ranked tasks keep FIFO order
        this.serial = ++serialCounter;
    }

    public void setPersistent(boolean persistent) {
        this.persistent = persistent;
    }

    public int getSerial() {
        return serial;
    }

    public int getAttempts() {
        return attempts;
    }

    public void setResumable(boolean resumable) {
        this.resumable = resumable;
    }

    public boolean isRetryable() {
        return retryable;
    }

    /**
     * Natural ordering property for this class.
     * <p/>
     * <p>If <code>this.persistent = true</code> and <code>other.persistent = true</code>:
     * the task with fewer attempts comes first; equal attempts are ordered by serial number.</p>
     * <p/>
     * <p>If <code>this.persistent = true</code> and <code>other.persistent = false</code>:
     * return -1.</p>
     * <p/>
     * <p>If <code>this.persistent = false</code> and <code>other.persistent = true</code>:
     * return 1. </p>
     * <p/>
     * <p>If <code>this.persistent = false</code> and <code>other.persistent = false</code>:
     * the tasks are ordered by serial number.</p>
     *
     * @param other the task to compare with
     * @return -1, 0 or 1
     */
    @Override
    public int compareTo(PrioritizedTask other) {
        if (isPersistent() && other.isPersistent()) {
            int thisPriority = getAttempts();
            int thatPriority = other.getAttempts();

            if (thisPriority < thatPriority) {
                return -1;
            } else if (thisPriority > thatPriority) {
                return 1;
            } else {
                // return a value based given their relative task serial number
                int thisSerial = getSerial();
                int thatSerial = other.getSerial();
                if (thisSerial < thatSerial) {
                    return -1;
                } else if (thisSerial > thatSerial) {
                    return 1;
                } else {
                    return 0;
                }
            }
        } else if (isPersistent() && !other.isPersistent()) { // this = persist, that = not
            return -1;
        } else if (!isPersistent() && other.isPersistent()) { // this = not, that = persist
            return 1;
        } else { // this = not, that = not
            // return a value based given their relative task serial number
            int thisSerial = getSerial();
            int thatSerial = other.getSerial();
            if (thisSerial < thatSerial) {
                return -1;
            } else if (thisSerial > thatSerial) {
                return 1;
            } else {
                return 0;
            }
        }
    }

    public boolean isPersistent() {
        return persistent;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte) 46));
        sb.append(serial);
        sb.append(StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte) 46));
        sb.append(attempts);
        sb.append(StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte) 46));
        sb.append(persistent);
        sb.append(StringDecoder.decodeSeeded(new byte[]{}, (byte) 46, new byte[]{}));
        sb.append(retryable);
        sb.append(StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte) 46));
        sb.append(task);
        sb.append("}");

        return sb.toString();
    }

    public void setRetryable(boolean retryable) {
        this.retryable = retryable;
    }

    public boolean isResumable() {
        return resumable;
    }

    public Runnable getTask() {
        return task;
    }

    public void setAttempts(int attempts) {
        this.attempts = attempts;
    }

}
