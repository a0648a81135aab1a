/*
 * Wraps the key itself as the resource data, with no lookup, so it never actually throws.
 */
package forMet.raldeNor.dreAssociationUni.cache.loader.resource;

public class StringResourceFetcher extends ResourceFetcher {

    @Override
    public Resource<String> fetch(String key) throws Exception {
        // 拉取操作
        return new StringResource(this, key);
    }
}
