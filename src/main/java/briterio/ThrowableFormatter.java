package briterio;

import app.text.Formatter;

/**
 * Throwable formatter marker.
 */
public interface ThrowableFormatter extends Formatter<Throwable> {}
