/*
 * Adapts a LegacyLayout to the Layout interface by passing level, tag and message straight
 * through.
 */
package forMet.eaAccuracyPleasant.util.logging;

import forMet.logkit.core.format.Layout;
import forMet.logkit.core.format.LegacyLayout;

class TextFormatAdapter implements Layout {
    final FileLoggerBuilder source;
    final LegacyLayout formatter;

    TextFormatAdapter(FileLoggerBuilder source, LegacyLayout formatter) {
        this.source = source;
        this.formatter = formatter;
    }

    /**
     * The timestamp argument is not passed to formatMessage.
     */
    @Override
    public CharSequence format(long ts, int level, String tag, String msg) {
        return formatter.formatMessage(level, tag, msg);
    }
}
