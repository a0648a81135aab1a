/*
 * Keeps a small record, whose fields are named code, title, author, content and url, in one file
 * under the app's external files directory, stored as a single string with a marker before each
 * field. init stores the context and builds the record through loadCacheInfo. loadCacheInfo reads
 * the file, splits it into fields, bumps counters using a one-shot preference flag and the current
 * version code, and writes changes back through saveCacheInfo and writeCacheFile. File errors are
 * logged and swallowed, so callers get an empty or partial record rather than an exception.
 */
package app.raldeNor.dreAssociationUni.cache;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;

import codec.StringDecoder;

import forMet.eaAccuracyPleasant.util.log.LogUtil;
import forMet.eaAccuracyPleasant.prefs.RemoteConfig;
import forMet.eaAccuracyPleasant.prefs.PreferenceStore;
import forMet.raldeNor.dreAssociationUni.siteGrow;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;

public class ExternalCache {

    private static final String logTag = "";

    /**
     * Set only by init; readCacheFile and writeCacheFile dereference it, so before init they hit a
     * NullPointerException that their catch blocks log.
     */
    private static Context appContext;
    /**
     * Snapshot built by the last init; getCacheInfo returns null until init has run.
     */
    private static Article cacheInfo;

    /**
     * Lines are appended with no separator, so newlines in the file are dropped. The result is
     * empty when the storage state does not match, the file is missing, or any read fails.
     */
    public static String readCacheFile() {
        StringBuffer ret = new StringBuffer();
        try {
            String state = Environment.getExternalStorageState();
            if (state.equals(StringDecoder.decodeLeading((byte) -56, new byte[]{}, new byte[]{}))) {
                File file = new File(appContext.getExternalFilesDir(null), StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -56));
                if (file.exists()) {
                    FileInputStream in = new FileInputStream(file);
                    BufferedReader reader = new BufferedReader(new InputStreamReader(in));
                    String line = null;
                    while ((line = reader.readLine()) != null) {
                        ret.append(line);
                    }
                    in.close();
                }
            }
        } catch (Exception e) {
            LogUtil.logDebug(logTag, e.getMessage());
        }
        return ret.toString();
    }

    /**
     * The key defaults to true, so the first call on a store without the key returns true and
     * writes false. Later calls return false. A null store also yields false.
     */
    public static boolean consumeFlag() {
        boolean initFlag = false;
        try {
            // 读取开关，为真时将其清除
            PreferenceStore preference = RemoteConfig.getConfig(StringDecoder.decodeLeading((byte) -56, new byte[]{}, new byte[]{}));
            if (preference != null) {
                initFlag = preference.getBoolean(StringDecoder.decodeSeeded(new byte[]{}, (byte) -56, new byte[]{}), true);
            }
            if (initFlag) {
                preference.putBoolean(StringDecoder.decodeSeeded(new byte[]{}, (byte) -56, new byte[]{}), false);
            }
        } catch (Exception e) {
            LogUtil.logDebug(logTag, e.getMessage());
        }
        return initFlag;
    }

    public static void init(Activity activity, Bundle savedInstanceState) {
        appContext = activity;
        cacheInfo = loadCacheInfo();
    }

    /**
     * Replaces the whole file. A failed mkdirs is only logged, and the write is still attempted;
     * any failure is caught there.
     */
    public static void writeCacheFile(String content) {
        try {
            String state = Environment.getExternalStorageState();
            if (state.equals(StringDecoder.decodeLeading((byte) -56, new byte[]{}, new byte[]{}))) {
                File dir = appContext.getExternalFilesDir(null);
                if (!dir.exists()) {
                    if (dir.mkdirs()) {
                        LogUtil.logDebug(logTag, StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -56));
                    } else {
                        LogUtil.logDebug(logTag, StringDecoder.decodeLeading((byte) -56, new byte[]{}, new byte[]{}));
                    }
                } else {
                    LogUtil.logDebug(logTag, StringDecoder.decodeSeeded(new byte[]{}, (byte) -56, new byte[]{}));
                }
                String path = dir.getCanonicalPath() + File.separator + StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -56);
                FileOutputStream out = new FileOutputStream(path);
                // Encodes with the platform default charset, the same one the reader in
                // readCacheFile decodes with.
                out.write(content.getBytes());
                out.close();
            }
        } catch (Exception e) {
            LogUtil.logDebug(logTag, e.getMessage());
        }
    }

    public static Article loadCacheInfo() {
        Article article = new Article();

        String value = readCacheFile();

        // Each part carries a marker that picks its field, and replace strips that marker to leave
        // the value. A part matching several markers sets each matching field.
        String[] parts = value.split(StringDecoder.decodeSeeded(new byte[]{-85}, (byte) -56, new byte[]{}));

        for (int i = 0; i < parts.length; i++) {
            if (parts[i].contains(StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -56))) {
                article.setCode(parts[i].replace(StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -56), ""));
            }
            if (parts[i].contains(StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -56))) {
                article.setTitle(parts[i].replace(StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -56), ""));
            }
            if (parts[i].contains(StringDecoder.decodeLeading((byte) -56, new byte[]{}, new byte[]{}))) {
                article.setAuthor(parts[i].replace(StringDecoder.decodeLeading((byte) -56, new byte[]{}, new byte[]{}), ""));
            }
            if (parts[i].contains(StringDecoder.decodeSeeded(new byte[]{}, (byte) -56, new byte[]{}))) {
                article.setContent(parts[i].replace(StringDecoder.decodeSeeded(new byte[]{}, (byte) -56, new byte[]{}), ""));
            }
            if (parts[i].contains(StringDecoder.decodeSeeded(new byte[]{}, (byte) -56, new byte[]{}))) {
                article.setUrl(parts[i].replace(StringDecoder.decodeSeeded(new byte[]{}, (byte) -56, new byte[]{}), ""));
            }

        }


        // Consumed here, so the counting branch below runs at most once per time the flag is
        // reset.
        boolean initFlag = consumeFlag();
        if (initFlag) {
            // code gets the current date only when empty, so it keeps the first date seen; content
            // is refreshed on every counted run.
            if (TextUtils.isEmpty(article.getCode())) {
                article.setCode(siteGrow.getCurrentDate());
            }
            article.setContent(siteGrow.getCurrentDate());
            if (TextUtils.isEmpty(article.getTitle())) {
                article.setTitle(StringDecoder.decodeLeading((byte) -56, new byte[]{}, new byte[]{}));
            } else {
                // A stored "4" becomes "5" and is saved. Non-numeric text fails to parse and
                // becomes "0". An empty title gets the decoded start value but is not saved here;
                // it is only written if a later save runs.
                int old = 0;
                try {
                    old = Integer.valueOf(article.getTitle());
                    old++;
                } catch (Exception e) {
                }
                article.setTitle(old + "");//累加
                saveCacheInfo(article);
            }
        }
        // url holds the cached version code. With 10 stored and current 12, author is bumped
        // unless the flag was consumed on this run, url becomes "12", and the record is saved. A
        // non-numeric url is caught and leaves the record unchanged.
        if (!TextUtils.isEmpty(article.getUrl())) {
            try {
                int last = Integer.valueOf(article.getUrl());
                if (siteGrow.getVersionCode() > last) {   //当前版本号大于缓存的版本号时需要更新
                    if (!initFlag) {
                        int old = 0;
                        try {
                            old = Integer.valueOf(article.getAuthor());
                            old++;
                        } catch (Exception e) {
                        }
                        article.setAuthor(old + "");//累加
                    }
                    article.setUrl(siteGrow.getVersionCode() + ""); //这个地方需要注意，更新缓存版本号
                    article.setContent(siteGrow.getCurrentDate());
                    saveCacheInfo(article);
                }
            } catch (Exception e) {
            }
        } else {
            // No stored version: the author counter gets its decoded start value and the current
            // version is recorded.
            article.setAuthor(StringDecoder.decodeLeading((byte) -56, new byte[]{}, new byte[]{}));
            article.setUrl(siteGrow.getVersionCode() + ""); //这个地方需要注意，更新缓存版本号
            saveCacheInfo(article);
        }
        return article;
    }

    private static void saveCacheInfo(Article article) {
        // Fields are written in the order code, title, author, content, url, each after a marker.
        // These markers must stay in step with the ones loadCacheInfo searches for.
        String value = StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -56) + article.getCode() + StringDecoder.decodeLeading((byte) -56, new byte[]{}, new byte[]{}) + article.getTitle() + StringDecoder.decodeSeeded(new byte[]{}, (byte) -56, new byte[]{}) + article.getAuthor() + StringDecoder.decodeLeading((byte) -56, new byte[]{}, new byte[]{}) + article.getContent() + StringDecoder.decodeSeeded(new byte[]{}, (byte) -56, new byte[]{}) + article.getUrl();
        writeCacheFile(value);
    }

    public static Article getCacheInfo() {
        return cacheInfo;
    }
}
