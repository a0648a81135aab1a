/*
 * Cancels the non-null call stored in owner.tasks under taskId, removes it and notifies the owner;
 * with no match nothing happens.
 */
package mivoTo.newspaperStra.meansBirthBu;

import okhttp3.Call;

import java.util.Map;

class CancelTaskRunnable implements Runnable {
    final restaurantCos owner;
    final int taskId;

    CancelTaskRunnable(restaurantCos owner, int taskId) {
        this.owner = owner;
        this.taskId = taskId;
    }

    @Override
    public void run() {
        for (Map.Entry entry : owner.tasks.entrySet()) {
            Object key = entry.getKey();
            Call value = (Call) entry.getValue();
            if (value != null) {
                // Keys are matched by parsing their string form as an int.
                if (Integer.parseInt(key.toString()) == taskId) {
                    value.cancel();
                    owner.tasks.remove(Integer.valueOf(taskId));
                    owner.onTaskCancelled();
                    // Stops right after removal so the loop never advances over the changed map.
                    break;
                }
            }
        }
    }
}
