package ixvevia;

/**
 * Formats thread info into one line.
 */
public class ThreadInfoFormatter implements ThreadFormatter {

    @Override
    public String format(Thread thread) {
        // A null thread throws NullPointerException; only the name is shown.
        return "Thread: " + thread.getName();
    }
}
