package forMet.raldeNor.dreAssociationUni;

// Told when the game activity reports itself active or inactive (siteGrow.compileTreReport).
public interface LifecycleListener {
    void onLifecycleChanged(boolean active);
}
