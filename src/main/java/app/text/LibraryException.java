/*
 * Unchecked exception whose four constructors pass the message and cause straight to
 * RuntimeException, so throwing it needs no throws clause.
 */
package app.text;

public class LibraryException extends RuntimeException {

    /**
     * A fixed id keeps Java serialization compatible as long as the class's fields stay the same.
     */
    private static final long serialVersionUID = -5365630128856068164L;

    public LibraryException() {
    }

    public LibraryException(String detailMessage) {
        super(detailMessage);
    }

    public LibraryException(String detailMessage, Throwable throwable) {
        super(detailMessage, throwable);
    }

    public LibraryException(Throwable throwable) {
        super(throwable);
    }

}
