package forMet.raldeNor.dreAssociationUni.resources;

public final class Helpers {
    private Helpers() {
        // Utility class - do not instantiate
    }
}
