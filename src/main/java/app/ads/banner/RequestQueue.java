/*
 * Groups three containers of ad slots: thread-safe blocking queues for pending and completed
 * slots, and an ArrayList for history.
 */
package app.ads.banner;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;

public class RequestQueue<V> {

    public LinkedBlockingQueue<AdSlot<V>> pendingQueue;
    public LinkedBlockingQueue<AdSlot<V>> completedQueue;
    public List<AdSlot<V>> history;

    public RequestQueue() {
        this.pendingQueue = new LinkedBlockingQueue<>();
        this.completedQueue = new LinkedBlockingQueue<>();
        // All three start empty; the list, unlike the two queues, has no locking of its own.
        this.history = new ArrayList<>();
    }
}
