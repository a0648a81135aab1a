package ixvevia;

import app.text.Formatter;

/**
 * Thread reference formatter marker.
 */
public interface ThreadFormatter extends Formatter<Thread> {}
