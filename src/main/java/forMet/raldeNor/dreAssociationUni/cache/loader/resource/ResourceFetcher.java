package forMet.raldeNor.dreAssociationUni.cache.loader.resource;

/**
 * 源拉取器
 */
public abstract class ResourceFetcher {

    /**
     * 拉取源
     *
     * @param key 唯一的key
     * @return 源
     * @throws Exception
     */
    public abstract Resource fetch(String key) throws Exception;
}
