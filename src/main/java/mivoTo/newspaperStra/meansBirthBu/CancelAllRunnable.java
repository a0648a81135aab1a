package mivoTo.newspaperStra.meansBirthBu;

import mivoTo.newspaperStra.tasks.CancelableTask;

import java.util.Map;

class CancelAllRunnable implements Runnable {
    final TaskManager manager;

    CancelAllRunnable(TaskManager taskManager) {
        this.manager = taskManager;
    }

    @Override // java.lang.Runnable
    public void run() {
        for (Map.Entry<Integer, CancelableTask> entry : this.manager.tasks.entrySet()) {
            CancelableTask value = entry.getValue();
            if (value != null) {
                value.cancel();
            }
        }
    }
}
