/*
 * Collects cache settings through chained setters and turns them into a CacheConfig; build fills
 * in a default executor and cache directory for anything left unset. The pool sizes only reach
 * LoaderFactory.newExecutor when no executor was supplied. Setters have to be called before build,
 * because the config copies the fields at that moment.
 */
package forMet.particularDetermine.dreAssociationUni.cache.core;

import android.content.Context;

import codec.StringDecoder;

import forMet.eaAccuracyPleasant.util.log.LogUtil;
import forMet.raldeNor.dreAssociationUni.cache.loader.LoaderFactory;

import java.io.File;
import java.util.concurrent.Executor;

/**
 * 配置实例构造器
 *
 */
@SuppressWarnings("unused")
public class CacheBuilder {

    public static final int MAX_POOL_SIZE = 4;
    public static final int DEFAULT_POOL_SIZE = 3;

    private int corePoolSize = DEFAULT_POOL_SIZE;
    private int maxPoolSize = MAX_POOL_SIZE;
    /**
     * These fields are package-private so the CacheConfig constructor can read them directly.
     */
    Executor pool;
    Context context;
    boolean executorReused;
    File dir;

    /**
     * @param context 上下文，必传
     */
    public CacheBuilder(Context context) {
        // Keeps the application context, so a short-lived context passed in is not retained;
        // context must not be null.
        this.context = context.getApplicationContext();
    }

    /**
     * 设置线程池，不设置时使用默认线程池，也可传入自定义线程池
     */
    public CacheBuilder setExecutor(Executor pool) {
        this.pool = pool;
        return this;
    }

    /**
     * 创建实例
     */
    public CacheConfig build() {
        // The defaults must be filled in before CacheConfig copies the fields.
        ensureInit();
        return new CacheConfig(this);
    }

    /**
     * 设置缓存目录
     */
    public CacheBuilder setCacheDir(File dir) {
        this.dir = dir;
        return this;
    }

    /**
     * 加载所有默认设定（线程池、缓存目录）
     */
    private void ensureInit() {
        // 不设置线程池则使用默认线程池
        if (pool == null) {
            // executorReused stays false on this path; it becomes true only for a pool the caller
            // supplied.
            pool = LoaderFactory.newExecutor(corePoolSize, maxPoolSize);
        } else {
            // 标记使用了自定义线程池
            executorReused = true;
        }

        // 不设置缓存路径则使用默认缓存路径
        dir = dir == null ?
                CacheConfig.resolveDir(context,
                        StringDecoder.decodeSeeded(new byte[]{},(byte)-29,new byte[]{})) : dir;
    }

    /**
     * 设置核心线程数
     */
    public CacheBuilder setCorePoolSize(int corePoolSize) {
        // Logs a warning when a pool is already set, since ensureInit then ignores the sizes; the
        // value is still stored.
        if (pool != null) {
            LogUtil.logWarn(CacheConfig.getEmptyString(), StringDecoder.decodeLeading((byte)-29,new byte[]{},new byte[]{}));
        }
        this.corePoolSize = corePoolSize;
        return this;
    }

    /**
     * 设置线程池最多可容纳线程数，取值需在 1~10 之间（包括 1 和 10）
     */
    public CacheBuilder setMaxPoolSize(int maxPoolSize) {
        if (pool != null) {
            LogUtil.logWarn(CacheConfig.getEmptyString(), StringDecoder.decodeLeading((byte)-29,new byte[]{},new byte[]{}));
        }
        // Clamps into the range 1 to 10: 0 becomes 1 and 15 becomes 10.
        if (maxPoolSize < 1) {
            maxPoolSize = 1;
        } else if (maxPoolSize > 10) {
            maxPoolSize = 10;
        }
        this.maxPoolSize = maxPoolSize;
        return this;
    }
}
