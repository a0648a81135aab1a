package forMet.raldeNor.dreAssociationUni;

/**
 * Interface for dispatching deferred runnables.
 */
public interface RunnableDispatcher {
    void postTask(Runnable runnable);
}
