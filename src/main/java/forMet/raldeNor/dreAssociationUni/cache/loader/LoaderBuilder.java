/*
 * Collects the executor, downloader and parser for a loader and fills in defaults in build, then
 * hands itself to RequestConfig2. When none was set, build picks a pooled executor of 3 core and 4
 * maximum threads, an HttpDownloader and a StringResourceFetcher. It also records whether the
 * executor came from the caller.
 */
package forMet.raldeNor.dreAssociationUni.cache.loader;

import android.content.Context;

import forMet.raldeNor.dreAssociationUni.cache.loader.downloader.Downloader;
import forMet.raldeNor.dreAssociationUni.cache.loader.downloader.HttpDownloader;
import forMet.raldeNor.dreAssociationUni.cache.loader.resource.ResourceFetcher;
import forMet.raldeNor.dreAssociationUni.cache.loader.resource.StringResourceFetcher;

import java.util.concurrent.Executor;

public class LoaderBuilder {

    public static final int MAX_POOL_SIZE = 4;
    public static final int DEFAULT_POOL_SIZE = 3;

    Context appContext;
    Executor executor;
    boolean usesCustomExecutor;
    Downloader fetcher;
    ResourceFetcher parser;

    public LoaderBuilder(Context context) {
        // The application context is kept so that the builder holds no activity.
        this.appContext = context.getApplicationContext();
    }

    public LoaderBuilder setExecutor(Executor executor) {
        this.executor = executor;
        return this;
    }

    public LoaderBuilder setDownloader(Downloader fetcher) {
        this.fetcher = fetcher;
        return this;
    }

    public RequestConfig2 build() {
        if (executor == null) {
            executor = LoaderFactory.newExecutor(DEFAULT_POOL_SIZE, MAX_POOL_SIZE);
        } else {
            // Marks the executor as supplied by the caller, not made by build.
            usesCustomExecutor = true;
        }
        if (fetcher == null) {
            fetcher = new HttpDownloader();
        }
        if (parser == null) {
            parser = new StringResourceFetcher();
        }
        return new RequestConfig2(this);
    }
}
