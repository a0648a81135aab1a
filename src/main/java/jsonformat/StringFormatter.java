package jsonformat;

import app.text.Formatter;

/**
 * String formatter marker.
 */
public interface StringFormatter extends Formatter<String> {
}
