package stringarray;

import app.text.Formatter;

/**
 * String array formatter marker.
 */
public interface StringArrayFormatter extends Formatter<String[]> {
}
