/*
 * Wraps HttpUtils so that blocking calls never throw IOException: the failure is logged at debug
 * level and null is returned instead. The short overloads pass null for the headers and the tag.
 * Where they pass a map, it becomes the POST form body. Only IOException is caught, so runtime
 * exceptions such as an invalid URL still reach the caller.
 */
package forMet.raldeNor.dreAssociationUni.http;

import okhttp3.Callback;

import codec.StringDecoder;

import forMet.eaAccuracyPleasant.util.log.LogUtil;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

public class QuietHttpUtils {
    /**
     * Log tag used for every failure logged here.
     */
    private static final String TAG = StringDecoder.decodeLeading((byte) 82, new byte[]{}, new byte[]{});

    public static InputStream getStream(String uri) {
        return getStream(uri, null, null);
    }
    
    /**
     * Returns null on a non-2xx status or a network error; a caller must check for null before
     * reading.
     */
    public static InputStream getStream(String uri, Map<String, String> form, String tag) {
        try {
            return HttpUtils.getStream(uri, form, tag);
        } catch (IOException e) {
            LogUtil.logDebug(TAG, e.getMessage());
        }
        return null;
    }
    
    public static String getText(String uri) {
        return getText(uri, null, null);
    }
    
    /**
     * Passing the username as the third argument selects the string-body POST overload, with no
     * headers and no tag.
     */
    public static String getText(String uri, String username) {
        return getText(uri, null, username, null);
    }
    
    /**
     * The map goes in as options, so it is posted as a URL-encoded form, not sent as headers.
     */
    public static String getText(String uri, Map<String, String> form) {
        return getText(uri, null, form, null);
    }
    
    public static String getText(String uri, Map<String, String> form, String tag) {
        try {
            return HttpUtils.getText(uri, form, tag);
        } catch (IOException e) {
            LogUtil.logDebug(TAG, e.getMessage());
        }
        return null;
    }
    
    public static String getText(String uri, Map<String, String> form, String username, String tag) {
        try {
            return HttpUtils.getText(uri, form, username, tag);
        } catch (IOException e) {
            LogUtil.logDebug(TAG, e.getMessage());
        }
        return null;
    }
    
    public static String getText(String uri, Map<String, String> form, Map<String, String> options, String tag) {
        try {
            return HttpUtils.getText(uri, form, options, tag);
        } catch (IOException e) {
            LogUtil.logDebug(TAG, e.getMessage());
        }
        return null;
    }
    
    /**
     * These async shortcuts send no tag, so cancelByTag can never select their calls.
     */
    public static void getAsync(String uri, Callback callback){
        HttpUtils.getAsync(uri, null, null, callback);
    }
    
    public static void getAsync(String uri, String username, Callback callback){
        HttpUtils.getAsyncAuth(uri, null, username, null, callback);
    }
    
    /**
     * As with getText, the map becomes the POST form body, with no headers.
     */
    public static void getAsync(String uri, Map<String, String> form, Callback callback){
        HttpUtils.getAsyncForm(uri, null, form, null, callback);
    }
    
    public static void cancelByTag(String tag){
        HttpUtils.cancelByTag(tag);
    }
}
