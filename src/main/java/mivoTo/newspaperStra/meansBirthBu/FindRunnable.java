/*
 * Captures a download task and a query, then on run asks the task's manager to search through its
 * dispatcher, using the task's request id.
 */
package mivoTo.newspaperStra.meansBirthBu;

class FindRunnable implements Runnable {
    final DownloadTask holder;
    final String query;

    FindRunnable(DownloadTask task, String text) {
        this.holder = task;
        this.query = text;
    }

    @Override // java.lang.Runnable
    public void run() {
        // Manager, dispatcher and request id are read when the runnable runs, not when it is
        // built, so later changes to the task are seen.
        TaskManager taskManager = this.holder.manager;
        WebViewApi webViewApi = taskManager.dispatcher;
        int rid = this.holder.requestId;
        String str = this.query;
        taskManager.find(webViewApi, rid, 0, str, null);
    }
}
