package mivoTo.newspaperStra.meansBirthBu;

public interface TaskDispatcher {


    void dispatchEvent(String keyName,String idName);

    /**
     * 执行 runnable.
     * @param runnable an runnable instance.
     */
    void postTask(Runnable runnable);
}
