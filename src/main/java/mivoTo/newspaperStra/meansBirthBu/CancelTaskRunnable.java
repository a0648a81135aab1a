package mivoTo.newspaperStra.meansBirthBu;

import mivoTo.newspaperStra.tasks.CancelableTask;

import java.util.Map;

class CancelTaskRunnable implements Runnable {
    final TaskHolder owner;
    final int taskId;

    CancelTaskRunnable(TaskHolder owner, int taskId) {
        this.owner = owner;
        this.taskId = taskId;
    }

    @Override
    public void run() {
        for (Map.Entry entry : owner.tasks.entrySet()) {
            Object key = entry.getKey();
            CancelableTask value = (CancelableTask) entry.getValue();
            if (value != null) {
                if (Integer.parseInt(key.toString()) == taskId) {
                    value.cancel();
                    owner.tasks.remove(Integer.valueOf(taskId));
                    owner.onTaskCancelled();
                    break;
                }
            }
        }
    }
}
