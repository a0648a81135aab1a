package forMet.eaAccuracyPleasant.util.logging;

import forMet.logging.core.format.LogLineFormatter;
import forMet.logging.core.format.LogMessageFormatter;

class TextFormatAdapter implements LogLineFormatter {
    final FileLoggerBuilder source;
    final LogMessageFormatter formatter;

    TextFormatAdapter(FileLoggerBuilder source, LogMessageFormatter formatter) {
        this.source = source;
        this.formatter = formatter;
    }

    @Override
    public CharSequence format(long ts, int level, String tag, String msg) {
        return formatter.formatMessage(level, tag, msg);
    }
}
