/*
 * Holds one request's details: headers, tag, URL, body, content type, download listener, hook and
 * request configuration, all fixed at construction. An override URL can be set later, and
 * getEffectiveUrl prefers it over the original. RequestQueue matches pending requests by tag and
 * the original URL, and counts them by body prefix. toString joins every field, each behind a
 * label string from StringDecoder.
 */
package forMet.raldeNor.dreAssociationUni.cache.loader;

import codec.StringDecoder;

import forMet.raldeNor.dreAssociationUni.cache.loader.listener.DownloadListener;
import forMet.raldeNor.dreAssociationUni.cache.loader.callback.RequestHook;

import java.util.Map;

public class Request2 {
    private String url;
    private String body;
    private String tag;
    private RequestConfig listener;
    /**
     * This starts as null and is set only through setOverrideUrl; while it is null or blank, the
     * original url is used.
     */
    private String overrideUrl;
    private DownloadListener callback;
    private RequestHook hook;
    private String contentType;
    private Map<String, String> headers;

    public Request2(Map<String, String> headers, String tag, String url, String body, String contentType,
                    DownloadListener callback, RequestHook hook, RequestConfig listener) {
        this.headers = headers;
        this.tag = tag;
        this.url = url;
        this.body = body;
        this.contentType = contentType;
        this.callback = callback;
        this.hook = hook;
        this.listener = listener;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }


    public DownloadListener getCallback() {
        return callback;
    }

    public String getUrl() {
        return url;
    }

    /**
     * This leaves url untouched, so getUrl and queue matching still see the original; only
     * getEffectiveUrl reads this value.
     */
    public void setOverrideUrl(String overrideUrl) {
        this.overrideUrl = overrideUrl;
    }

    public RequestConfig getListener() {
        return listener;
    }

    public String getTag() {
        return tag;
    }

    public String getBody() {
        return body;
    }

    public RequestHook getHook() {
        return hook;
    }

    @Override
    public String toString() {
        // Tag, url, body and contentType are each closed with a single quote, while the other
        // fields are not quoted; the whole string ends with a closing brace.
        return StringDecoder.decodeLeading((byte) 48, new byte[] {},
                new byte[] {}) + callback
                + StringDecoder.decodeLeading((byte) 48, new byte[] {},
                new byte[] {}) + headers
                + StringDecoder.decodeLeading((byte) 48, new byte[] {},
                new byte[] {}) + tag + "\'"
                + StringDecoder.decodeLeading((byte) 48, new byte[] {},
                new byte[] {}) + url + "\'"
                + StringDecoder.decodeSeeded(new byte[] {},
                (byte) 48, new byte[] {}) + body + "\'"
                + StringDecoder.decodeLeading((byte) 48, new byte[] {},
                new byte[] {}) + contentType + "\'"
                + StringDecoder.decodeTrailing(new byte[] {},
                new byte[] {}, (byte) 48) + hook
                + StringDecoder.decodeSeeded(new byte[] {},
                (byte) 48, new byte[] {}) + listener
                + "}";
    }

    public String getContentType() {
        return contentType;
    }

    public String getEffectiveUrl() {
        // A whitespace-only override counts as absent: for example, "  " trims to an empty string,
        // so url is returned instead.
        if (overrideUrl != null && !overrideUrl.trim().equals("")) {
            return overrideUrl;
        } else {
            return url;
        }
    }
}
