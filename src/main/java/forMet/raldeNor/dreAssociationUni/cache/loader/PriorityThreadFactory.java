/*
 * Creates threads that all get one fixed priority, the thread group of whoever built the factory,
 * and a name of prefix plus a running count. Each factory draws its own pool number from a static
 * counter, so thread names differ between factories.
 */
package forMet.raldeNor.dreAssociationUni.cache.loader;

import codec.StringDecoder;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * A thread factory that can set the thread priority.
 *
 */
class PriorityThreadFactory implements ThreadFactory {

    /**
     * Shared by every factory instance, so each constructor call gets the next pool number,
     * starting at 1.
     */
    private final static AtomicInteger poolNumber = new AtomicInteger(1);
    private AtomicInteger threadNumber = new AtomicInteger(1);
    private int priority;
    private ThreadGroup group;
    private String namePrefix;

    public PriorityThreadFactory(int priority) {
        this.priority = priority;
        this.group = Thread.currentThread().getThreadGroup();
        this.namePrefix = StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte) 117) + poolNumber.getAndIncrement() + StringDecoder.decodeLeading((byte) 117, new byte[]{}, new byte[]{});
    }

    @Override
    public Thread newThread(Runnable r) {
        Thread t = new Thread(group, r, namePrefix + threadNumber.getAndIncrement());
        // Thread.setPriority throws IllegalArgumentException outside 1 to 10, and the value is
        // capped by the group's maximum.
        t.setPriority(priority);
        // A new thread inherits daemon status from the creating thread, so this forces it back to
        // non-daemon.
        if(t.isDaemon())
            t.setDaemon(false);
        return t;
    }
}
