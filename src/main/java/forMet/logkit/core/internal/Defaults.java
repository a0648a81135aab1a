package forMet.logkit.core.internal;

import app.files.NameBuilder;
import app.files.SizedNameBuilder;

import cleanup.StaleFileFilter;

import forMet.eaAccuracyPleasant.util.logging.DateUtils;
import forMet.logkit.core.format.Layout;
import forMet.logkit.core.printer.file.naming.FileNamer;

import java.util.Date;

public class Defaults {
    private static final long MAX_FILE_SIZE = 1024 * 1024;
    private static final long MAX_FILE_AGE = 7L * 24 * 60 * 60 * 1000;

    public static FileNamer fileNamer() {
        return new FileNamer() {
            @Override
            public boolean isDynamic() {
                return true;
            }

            @Override
            public String generateFileName(int level, long timestamp) {
                return DateUtils.formatDate(new Date(timestamp), "yyyy-MM-dd");
            }
        };
    }

    public static NameBuilder rollPolicy() {
        return new SizedNameBuilder(MAX_FILE_SIZE, NameBuilder.START_INDEX);
    }

    public static StaleFileFilter fileFilter() {
        return new StaleFileFilter(MAX_FILE_AGE);
    }

    public static Layout layout() {
        return new Layout() {
            @Override
            public CharSequence format(long timestamp, int level, String tag, String message) {
                return timestamp + "|" + level + "|" + tag + "|" + message;
            }
        };
    }
}
