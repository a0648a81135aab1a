package forMet.raldeNor.dreAssociationUni.cache.loader.target;

import android.view.View;

/**
 * 异步加载目标,比如ImageView等
 */
public interface ProgressTarget {

    /**
     * 设置下载进度
     *
     * @param progress 进度
     */
    boolean setProgress(int progress);

    /**
     * 设置目标可见性
     *
     * @param visibility 可见性
     */
    void setVisibility(int visibility);

    /**
     * 获取目标的hash值，用于区分不同的目标
     *
     * @return the target hash code
     */
    int getId();

    /**
     * 获取View
     *
     * @return View
     */
    View getView();

    /**
     * 判断目标是否已被释放
     *
     * @return 是否已经被释放
     */
    boolean isCleared();

    default void fail(int code) {
        onResult(code);
    }

    default void failWithCode(int code) {
        onResult(code);
    }

    // The load is over with this code (0 on success): the progress view is no longer needed.
    default void onResult(int code) {
        setVisibility(View.GONE);
    }
}
