/*
 * Generic single-method interface that turns a value of type T into a String, so a lambda can
 * implement it.
 */
package app.text;

public interface Formatter<T> {
    String format(T value);
}
