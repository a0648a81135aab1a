package forMet.raldeNor.dreAssociationUni.cache;

import androidx.annotation.NonNull;

public final class CacheManager
{
    private static ExpiringCache customCache;

    /**
     * 清空缓存
     */
    public static void clear()
    {
        clear(getDefaultCache());
    }

    /**
     * 缓存的大小
     */
    public static int size()
    {
        return size(getDefaultCache());
    }

    /**
     * 移除缓存
     *
     * @param key 缓存的键值
     */
    public static Object remove(@NonNull String key)
    {
        return remove(key, getDefaultCache());
    }

    /**
     * 获取缓存数据
     *
     * @param key 缓存的键值
     * @return 缓存的数据
     */
    public static <T> T get(@NonNull String key)
    {
        return get(key, getDefaultCache());
    }

    /**
     * 缓存数据，默认永不过期
     *
     * @param key 缓存的键值
     * @param value 缓存的数据
     */
    public static void put(@NonNull String key, Object value)
    {
        put(key, value, getDefaultCache());
    }

    /**
     * 清空缓存
     */
    public static void clear(@NonNull ExpiringCache expiringReference)
    {
        expiringReference.clear();
    }

    /**
     * 缓存的大小
     */
    public static int size(@NonNull ExpiringCache expiringReference)
    {
        return expiringReference.size();
    }

    /**
     * 移除缓存
     *
     * @param key 缓存的键值
     */
    public static Object remove(@NonNull String key, @NonNull ExpiringCache expiringReference)
    {
        return expiringReference.remove(key);
    }

    /**
     * 获取缓存数据
     *
     * @param key 缓存的键值
     * @param defaultValue 默认值
     * @return 缓存的数据
     */
    public static <T> T get(@NonNull String key, T defaultValue)
    {
        return get(key, defaultValue, getDefaultCache());
    }

    /**
     * 缓存数据
     * @param key 缓存的键值
     * @param value 缓存的数据
     * @param seconds 缓存的有效期 (秒)
     */
    public static void put(@NonNull String key, Object value, int seconds)
    {
        put(key, value, seconds, getDefaultCache());
    }

    /**
     * 获取缓存数据
     *
     * @param key 缓存的键值
     * @param expiringReference 缓存引用对象
     * @return 缓存的数据
     */
    public static <T> T get(@NonNull String key, @NonNull ExpiringCache expiringReference)
    {
        return expiringReference.get(key);
    }

    /**
     * 缓存数据，默认永不过期
     *
     * @param key 缓存的键值
     * @param value 缓存的数据
     * @param expiringReference 缓存引用对象
     */
    public static void put(@NonNull String key, Object value, @NonNull ExpiringCache expiringReference)
    {
        expiringReference.put(key, value);
    }

    /**
     * 获取缓存数据
     *
     * @param key 缓存的键值
     * @param defaultValue 默认值
     * @param expiringReference 缓存引用对象
     * @return 缓存的数据
     */
    public static <T> T get(@NonNull String key, T defaultValue, @NonNull ExpiringCache expiringReference)
    {
        return expiringReference.get(key, defaultValue);
    }

    /**
     * 缓存数据
     *
     * @param key 缓存的键值
     * @param value 缓存的数据
     * @param seconds 缓存的有效期 (秒)
     * @param expiringReference 缓存引用对象
     */
    public static void put(@NonNull String key, Object value, int seconds, @NonNull ExpiringCache expiringReference)
    {
        expiringReference.put(key, value, seconds);
    }

    private static ExpiringCache getDefaultCache()
    {
        if (customCache != null)
        {
            return customCache;
        }
        else
        {
            return ExpiringCache.getInstance();
        }
    }

    public static void setDefaultCache(ExpiringCache expiringReference)
    {
        customCache = expiringReference;
    }

}
