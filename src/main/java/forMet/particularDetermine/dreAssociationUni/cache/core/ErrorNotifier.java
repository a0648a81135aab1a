/*
 * Holds a failure's task, code and message so that the listener's onFailure can run later as a
 * Runnable, for example after being posted to another thread.
 */
package forMet.particularDetermine.dreAssociationUni.cache.core;

import forMet.particularDetermine.dreAssociationUni.cache.download.listener.DownloadListener;

/**
 * 加载错误通知类
 *
 */
class ErrorNotifier implements Runnable {

    final DownloadListener listener;
    final DownloadTask task;
    final int code;
    final String message;

    final InternalTaskListener owner;

    /**
     * The int received as language is stored as code and passed to onFailure as the error code.
     */
    ErrorNotifier(InternalTaskListener owner, DownloadListener listener, DownloadTask task, int language, String msg) {
        this.owner = owner;
        this.listener= listener;
        this.task= task;
        this.code= language;
        this.message= msg;
    }

    @Override
    public void run() {
        listener.onFailure(task,code, message);
    }
}
