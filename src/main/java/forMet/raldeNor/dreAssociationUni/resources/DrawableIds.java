package forMet.raldeNor.dreAssociationUni.resources;

public final class DrawableIds {
    public static int iconRes = 2131099890;

    private DrawableIds() {
        // Utility class - do not instantiate
    }
}
