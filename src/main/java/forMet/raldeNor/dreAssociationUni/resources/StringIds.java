package forMet.raldeNor.dreAssociationUni.resources;

public final class StringIds {
    public static int titleRes = 2131886592;
    public static int messageRes = 2131886243;

    private StringIds() {
        // Utility class - do not instantiate
    }
}
