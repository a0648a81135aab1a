package androidx.core.util;

/** Stand-in for androidx.core's Consumer (an AAR no registry here serves): a callback that takes one value. */
public interface Consumer<T> {
    void accept(T t);
}
