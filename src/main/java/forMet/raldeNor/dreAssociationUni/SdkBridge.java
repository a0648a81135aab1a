package forMet.raldeNor.dreAssociationUni;

/** The game side's hook for the intent action that it handles itself. */
public class SdkBridge {
    public static ActionHandler actionHandler;

    public interface ActionHandler {
        void handle();
    }
}
