/*
 * Integer codes for the storageType argument of DownloadManager.enqueue; the first three select
 * subfolders of the cache directory, while STORAGE_TEMP uses the cache directory itself.
 */
package forMet.particularDetermine.dreAssociationUni.cache.core;

public class StorageType
{
    public static final int STORAGE_DEFAULT = 0;

    public static final int STORAGE_CACHE = 1;

    public static final int STORAGE_FILES = 2;

    public static final int STORAGE_TEMP = 3;
}
