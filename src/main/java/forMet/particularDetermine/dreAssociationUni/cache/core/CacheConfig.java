/*
 * Holds the settings copied from a CacheBuilder and the static rule for picking a cache directory.
 * resolveDir uses a named folder under the app's external Downloads files directory when the
 * storage state matches and permission is granted, and otherwise falls back to the internal cache
 * directory.
 */
package forMet.particularDetermine.dreAssociationUni.cache.core;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Environment;

import codec.StringDecoder;

import java.io.File;
import java.util.concurrent.Executor;

/**
 * 配置类
 *
 */
@SuppressWarnings("unused")
public class CacheConfig {

    private static final String EMPTY_STRING="";

    private final Executor executor;
    private final boolean executorReused;
    private final File cacheDir;
    private final Context context;

    static String getEmptyString() {
        return EMPTY_STRING;
    }

    /**
     * The fields are copied once, so later changes to the builder do not affect this config.
     */
    CacheConfig(CacheBuilder builder) {
        this.context = builder.context;
        this.executor = builder.pool;
        this.executorReused = builder.executorReused;
        this.cacheDir = builder.dir;
    }

    private static boolean hasStoragePermission(Context context) {
        // The permission name comes from StringDecoder; checkCallingOrSelfPermission also accepts
        // a grant held by the calling process.
        return context.checkCallingOrSelfPermission(
                StringDecoder.decodeTrailing(new byte[]{},new byte[]{},(byte)38))
                == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * 判断应用外部存储空间是否可用，如果可用则在外部存储空间创建缓存路径，否则在应用内部存储空间创建
     */
    public static File resolveDir(Context context, String cacheName) {
        File f = null;
        // External storage is chosen only when both the state comparison and the permission check
        // pass.
        boolean externalAvailable = StringDecoder.decodeLeading((byte)38,new byte[]{},new byte[]{})
                .equals(Environment.getExternalStorageState())
                && hasStoragePermission(context);
        if (externalAvailable) {
            f = new File(context.getExternalFilesDir(
                    Environment.DIRECTORY_DOWNLOADS),
                    cacheName);
        }
        // Falls back when no external directory was chosen or it neither exists nor can be
        // created; the fallback is the cache directory itself, not a subfolder named cacheName.
        boolean unusable = f == null || !(f.exists() || f.mkdirs());
        return unusable ? context.getCacheDir() : f;
    }

    public File getCacheDir() {
        return cacheDir;
    }

    public Executor getExecutor() {
        return executor;
    }

    public Context getContext() {
        return context;
    }

    public boolean isExecutorReused() {
        return executorReused;
    }
}
