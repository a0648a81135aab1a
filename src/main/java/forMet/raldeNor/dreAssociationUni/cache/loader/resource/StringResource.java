/*
 * A Resource holding a string together with the fetcher that created it; it always reports itself
 * valid.
 */
package forMet.raldeNor.dreAssociationUni.cache.loader.resource;

class StringResource extends Resource<String> {

    final StringResourceFetcher fetcher;

    StringResource(StringResourceFetcher fetcher, String data) {
        super(data);
        this.fetcher = fetcher;
    }

    @Override
    public boolean isValid() {
        return true;
    }

    @Override
    public String getValue() {
        return null;
    }
}
