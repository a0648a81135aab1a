package androidx.core.text;

import android.text.TextUtils;

import java.util.Locale;

/** Stand-in for androidx.core's TextUtilsCompat (an AAR no registry here serves), on the framework. */
public final class TextUtilsCompat {

    private TextUtilsCompat() {
    }

    public static int getLayoutDirectionFromLocale(Locale locale) {
        return TextUtils.getLayoutDirectionFromLocale(locale);
    }
}
