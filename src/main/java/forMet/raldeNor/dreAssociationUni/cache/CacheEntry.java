package forMet.raldeNor.dreAssociationUni.cache;

/**
 * 封装缓存的数据项
 */
final class CacheEntry
{
    
    /** 过期时间 */
    long expiresAt;

    /** 缓存数据 */
    Object value;

    /**
     * 构造函数
     *
     * @param expiresAt 过期时间
     * @param value 数据值
     */
    CacheEntry(long expiresAt, Object value)
    {
        this.expiresAt = expiresAt;
        this.value = value;
    }
}
