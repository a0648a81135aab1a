package forMet.logkit.core.format;

public interface LegacyLayout {

    CharSequence formatMessage(int level, String tag, String message);
}
