/*
 * Keeps named, size-bounded in-memory caches in which each value carries an absolute expiry time
 * in milliseconds, with -1 meaning it never expires. getInstance hands out one shared instance per
 * name from a static map and creates it on first request; the size-only overload uses the decimal
 * size as the name, so callers asking for the same size share one cache. put wraps the value and
 * its expiry in a CacheEntry stored in an LruCache, and get checks the expiry only when read,
 * dropping a stale entry and returning the caller's default instead.
 */
package forMet.raldeNor.dreAssociationUni.cache;

import androidx.annotation.NonNull;
import androidx.collection.LruCache;

import codec.StringDecoder;

import java.util.HashMap;
import java.util.Map;

/**
 * 带有效期的缓存工具
 */
public final class ExpiringCache implements TimeConstants
{
    /** 默认的缓存大小 */
    private static final int DEFAULT_CACHE_SIZE = 1024 * 1024;

    /** 实例列表 */
    private static final Map<String, ExpiringCache> instances = new HashMap<>();
    
    /** 缓存名字 */
    private final String name;
    
    /** 数据缓存 */
    private final LruCache<String, CacheEntry> cache;
    
    /**
     * 获取缓存实例
     */
    public static ExpiringCache getInstance()
    {
        // The default size is 1024 * 1024, so this resolves to the cache named "1048576"; because
        // the LruCache's per-entry size is not overridden here, the limit counts entries rather
        // than bytes.
        return getInstance(DEFAULT_CACHE_SIZE);
    }
    
    /**
     * 获取缓存实例
     */
    public static ExpiringCache getInstance(int maxSize)
    {
        // getInstance(512) and getInstance("512", 512) return the same object.
        return getInstance(String.valueOf(maxSize), maxSize);
    }

    /**
     * 获取缓存实例
     *
     * @param name 缓存的名字
     * @param maxSize 缓存大小
     * @return 缓存实例
     */
    public static ExpiringCache getInstance(String name, int maxSize)
    {
        ExpiringCache expiringReference = instances.get(name);
        if (expiringReference == null)
        {
            synchronized (ExpiringCache.class)
            {
                // The map is checked again under the class lock, so when two threads miss together
                // only the first creates and registers an instance.
                expiringReference = instances.get(name);
                if (expiringReference == null)
                {
                    // maxSize is applied only here, when the cache is created; a later call with
                    // the same name and a different size gets the existing cache unchanged.
                    expiringReference = new ExpiringCache(name, new LruCache<String, CacheEntry>(maxSize));
                    instances.put(name, expiringReference);
                }
            }
        }
        return expiringReference;
    }

    /**
     * 构造函数
     *
     * @param name 缓存的名字
     * @param cache 缓存引用
     */
    private ExpiringCache(String name, LruCache<String, CacheEntry> cache)
    {
        this.name = name;
        this.cache = cache;
    }

    /**
     * 清空缓存
     */
    public void clear()
    {
        // Only the entries are dropped; the instance stays registered under its name.
        cache.evictAll();
    }

    /**
     * 缓存的大小
     */
    public int size()
    {
        // This counts entries, including expired ones that have not been read since they expired.
        return cache.size();
    }

    /**
     * 获取缓存数据
     *
     * @param key 缓存的键值
     * @return 缓存的数据
     */
    public <T> T get(@NonNull String key)
    {
        return get(key, null);
    }

    /**
     * 获取缓存数据。
     *
     * @param key 缓存的键值
     * @param defaultValue 默认值
     * @return 缓存的数据
     */
    @SuppressWarnings("unchecked")
    public <T> T get(@NonNull String key, T defaultValue)
    {
        CacheEntry entry = cache.get(key);
        if (entry == null)
        {
            return defaultValue;
        }

        // if expiresAt equals -1, then never expire
        if (entry.expiresAt != -1L && entry.expiresAt < System.currentTimeMillis())
        {
            cache.remove(key);
            return defaultValue;
        }
        return (T) entry.value;
    }

    /**
     * 缓存数据，默认永不过期
     *
     * @param key 缓存的键值
     * @param value 缓存的数据
     */
    public void put(@NonNull String key, Object value)
    {
        // A negative lifetime is stored as -1, which get treats as never expiring.
        put(key, value, -1);
    }

    /**
     * 缓存数据
     * @param key 缓存的键值
     * @param value 缓存的数据
     * @param seconds 缓存的有效期 (秒), 小于0则永不过期
     */
    public void put(@NonNull String key, Object value, int seconds)
    {
        // A null value is ignored, and any entry already stored under the key is left in place.
        if (value == null)
        {
            return;
        }

        // The 1000L literal makes the multiplication long, so large second counts do not overflow
        // int; a lifetime of 0 expires as soon as the clock moves past the time of the put.
        long expiresAt = seconds < 0 ? -1L : System.currentTimeMillis() + seconds * 1000L;
        cache.put(key, new CacheEntry(expiresAt, value));
    }

    /**
     * 移除缓存
     *
     * @param key 缓存的键值
     */
    public Object remove(@NonNull String key)
    {
        // The stored value is returned even if it has already expired.
        CacheEntry entry = cache.remove(key);
        if (entry == null)
        {
            return null;
        }
        return entry.value;
    }

    @Override
    public String toString()
    {
        // Combines the cache name, a decoded separator and the hexadecimal hash code.
        return name + StringDecoder.decodeLeading((byte) -10, new byte[]{}, new byte[]{}) + Integer.toHexString(hashCode());
    }
}
