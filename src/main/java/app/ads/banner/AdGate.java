package app.ads.banner;

import java.util.ArrayList;
import java.util.List;

/**
 * Busy while an ad holds the screen; work that must wait is taken and run once the gate opens.
 */
public class AdGate {
    private boolean busy;
    private final List<Runnable> deferred = new ArrayList<>();

    public boolean tryShow(Runnable task) {
        if (!busy) {
            return false;
        }
        deferred.add(task);
        return true;
    }

    public boolean show() {
        return busy;
    }

    public void setBusy(boolean busy) {
        this.busy = busy;
        if (!busy) {
            List<Runnable> tasks = new ArrayList<>(deferred);
            deferred.clear();
            for (Runnable task : tasks) {
                task.run();
            }
        }
    }
}
