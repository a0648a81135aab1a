/*
 * Base for a fetched value: it holds public, mutable data, and subclasses decide validity and
 * string form.
 */
package forMet.raldeNor.dreAssociationUni.cache.loader.resource;

/**
 * 资源文件
 */
public abstract class Resource<T> {

    public T data;

    public Resource(T data) {
        this.data = data;
    }

    public abstract boolean isValid();

    public abstract String getValue();
}
