package forMet.logkit.core.format;

public interface Layout {

    CharSequence format(long timestamp, int level, String tag, String message);
}
