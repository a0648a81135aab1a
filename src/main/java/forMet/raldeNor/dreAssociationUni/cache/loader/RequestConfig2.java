/*
 * Holds the loader settings copied once from a LoaderBuilder: the application context, executor,
 * downloader, resource parser and a debug flag. RequestManager.init stores one of these, and each
 * RequestQueue takes its executor from it.
 */
package forMet.raldeNor.dreAssociationUni.cache.loader;

import android.content.Context;

import forMet.raldeNor.dreAssociationUni.cache.loader.resource.ResourceFetcher;
import forMet.raldeNor.dreAssociationUni.cache.loader.downloader.Downloader;

import java.util.concurrent.Executor;

public class RequestConfig2 {
    private final Context context;

    private static final String EMPTY_STRING = "";
    private final boolean debug;
    private final Executor executor; // 线程池
    private final Downloader logger;
    private final ResourceFetcher parser;
    static String getEmptyString() {
        return EMPTY_STRING;
    }

    /**
     * The debug flag is the builder's usesCustomExecutor value, and the builder's fetcher is
     * exposed here through getLogger.
     */
    RequestConfig2(LoaderBuilder loaderBuilder) {
        this.context = loaderBuilder.appContext;
        this.executor = loaderBuilder.executor;
        this.debug = loaderBuilder.usesCustomExecutor;
        this.logger = loaderBuilder.fetcher;
        this.parser = loaderBuilder.parser;
    }


    public Downloader getLogger() {
        return logger;
    }

    public ResourceFetcher getParser() {
        return parser;
    }

    public Executor getExecutor() {
        return executor;
    }

    public Context getContext() {
        return context;
    }


    public boolean isDebug() {
        return debug;
    }
}
