/*
 * When run, cancels every okhttp Call held in the manager's tasks map and skips null entries.
 */
package mivoTo.newspaperStra.meansBirthBu;

import okhttp3.Call;

import java.util.Map;

class CancelAllRunnable implements Runnable {
    final restaurantCos manager;

    CancelAllRunnable(restaurantCos taskManager) {
        this.manager = taskManager;
    }

    @Override // java.lang.Runnable
    public void run() {
        // Entries stay in the map afterwards; only the calls themselves are cancelled.
        for (Map.Entry<Integer, Call> entry : this.manager.tasks.entrySet()) {
            Call value = entry.getValue();
            if (value != null) {
                value.cancel();
            }
        }
    }
}
