package forMet.logkit.core.printer;

public interface LogPrinter {

    void log(int level, String tag, String message);
}
