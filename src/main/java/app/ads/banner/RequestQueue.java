package app.ads.banner;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;

public class RequestQueue<V> {

    public LinkedBlockingQueue<QueuedRequest<V>> pendingQueue;
    public LinkedBlockingQueue<QueuedRequest<V>> completedQueue;
    public List<QueuedRequest<V>> history;

    public RequestQueue() {
        this.pendingQueue = new LinkedBlockingQueue<>();
        this.completedQueue = new LinkedBlockingQueue<>();
        this.history = new ArrayList<>();
    }
}
