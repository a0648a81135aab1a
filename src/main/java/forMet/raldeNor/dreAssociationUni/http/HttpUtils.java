/*
 * Sends HTTP requests through one shared OkHttp client, either blocking (getStream, getText,
 * execute) or queued with a callback (the getAsync variants). Each public entry point picks one of
 * three request builders: a bodiless request, a POST whose body is the given string, or a POST
 * whose body is a URL-encoded form. In all three, the entries of the map named form are sent as
 * request headers, not as body fields. Every request carries the caller's tag, and cancelByTag
 * uses it to find and cancel matching calls on the shared client's dispatcher.
 */
package forMet.raldeNor.dreAssociationUni.http;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import codec.StringDecoder;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class HttpUtils {
    /**
     * The same limit, in seconds, applies to the connect timeout and the read timeout.
     */
    private static final int TIMEOUT_SECONDS = 30;
    
    /**
     * One client is shared by every request, so all calls go through one dispatcher; cancelByTag
     * depends on this to see every running and queued call.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .build();
    
    /**
     * The builder is given no method or body, so this sends a GET. OkHttp runs the callback on its
     * own background thread, not the caller's.
     */
    public static void getAsync(String uri, Map<String, String> form, String tag, Callback callback){
        Request request = buildRequest(uri, form, tag);
        enqueueRequest(request, callback);
    }
    
    /**
     * Sends a POST whose URL-encoded body comes from options, with form entries as headers.
     */
    public static void getAsyncForm(String uri, Map<String, String> form, Map<String, String> options, String tag, Callback callback){
        Request request = buildFormRequest(uri, form, options, tag);
        enqueueRequest(request, callback);
    }
    
    /**
     * Sends a POST whose body is the username string, with form entries as headers.
     */
    public static void getAsyncAuth(String uri, Map<String, String> form, String username, String tag, Callback callback){
        Request request = buildAuthRequest(uri, form, username, tag);
        enqueueRequest(request, callback);
    }
    
    /**
     * Returns at once; the callback later receives either the response or the failure.
     */
    public static void enqueueRequest(Request request, Callback callback){
        newCall(request).enqueue(callback);
    }
    
    /**
     * Blocks until the response headers arrive. Any status outside 200 to 299 throws an
     * IOException whose message ends with the response's text form. On success the caller owns the
     * returned stream and must close it to release the connection.
     */
    public static InputStream getStream(String uri, Map<String, String> form, String tag) throws IOException {
        Request request =  buildRequest(uri, form, tag);

        Response Response = execute(request);
        if(!Response.isSuccessful()){
            throw new IOException(StringDecoder.decodeSeeded(new byte[]{}, (byte) -102, new byte[]{}) + Response);
        }
        return Response.body().byteStream();
    }
    
    /**
     * Blocks, then reads the whole body into memory as a string, which also closes the body.
     */
    public static String getText(String uri, Map<String, String> form, String tag) throws IOException {
        Request request =  buildRequest(uri, form, tag);

        Response response = execute(request);
        if(!response.isSuccessful()){
            throw new IOException(StringDecoder.decodeSeeded(new byte[]{}, (byte) -102, new byte[]{}) + response);
        }
        return response.body().string();
    }
    
    /**
     * Same flow as the bodiless variant, but sends the username as a POST body.
     */
    public static String getText(String uri, Map<String, String> form, String username, String tag) throws IOException {
        Request request = buildAuthRequest(uri, form, username, tag);

        Response response = execute(request);
        if(!response.isSuccessful()){
            throw new IOException(StringDecoder.decodeSeeded(new byte[]{}, (byte) -102, new byte[]{}) + response);
        }
        return response.body().string();
    }
    
    /**
     * Same flow as the bodiless variant, but posts options as a URL-encoded form.
     */
    public static String getText(String uri, Map<String, String> form, Map<String, String> options, String tag) throws IOException {
        Request request =  buildFormRequest(uri, form, options, tag);

        Response response = execute(request);
        if(!response.isSuccessful()){
            throw new IOException(StringDecoder.decodeSeeded(new byte[]{}, (byte) -102, new byte[]{}) + response);
        }
        return response.body().string();
    }
    
    /**
     * A null tag returns at once, so calls built without a tag can never match.
     */
    public static void cancelByTag(String tag) {
        if (tag == null){
            return;
        }
        // Running calls are cancelled in flight; an async call's callback then gets a failure.
        List<Call> calls = CLIENT.dispatcher().runningCalls();
        if(calls != null) {
            for(Call call : calls) {
                if(tag.equals(call.request().tag())){
                    call.cancel();
                }
            }
        }

        // Queued calls are cancelled before they reach the network.
        List<Call> queuedCalls = CLIENT.dispatcher().queuedCalls();
        if(queuedCalls !=null ) {
            for(Call call : queuedCalls) {
                if(tag.equals(call.request().tag())){
                    call.cancel();
                }
            }
        }
    }
    
    private static Request buildRequest(String uri, Map<String, String> form, String tag) {
        Request.Builder builder = new Request.Builder()
            .url(uri)
            .tag(tag);
        if (form != null) {
            for (Map.Entry<String, String> param: form.entrySet()) {
                // addHeader appends rather than replaces, so these are added to any headers OkHttp
                // sets itself.
                builder.addHeader(param.getKey(), param.getValue());
            }
        }
        return builder.build();
    }
    
    // Sends the given string as the request body.
    private static Request buildAuthRequest(String uri, Map<String, String> form, String username, String tag) {
        // The media type string is decoded again on each call rather than held in a constant.
        final String KEY = StringDecoder.decodeLeading((byte) -102, new byte[]{}, new byte[]{});
        Request.Builder builder = new Request.Builder()
            .post(RequestBody.create(
                    MediaType.parse(KEY), username))
            .url(uri)
            .tag(tag);
        if (form != null) {
            for (Map.Entry<String, String> param: form.entrySet()) {
                builder.addHeader(param.getKey(), param.getValue());
            }
        }
        return builder.build();
    }
    
    private static Request buildFormRequest(String uri, Map<String, String> form, Map<String, String> options, String tag) {
        Request.Builder builder = new Request.Builder()
                .url(uri)
                .tag(tag);

        if (form != null){
            for (Map.Entry<String, String> param: form.entrySet()) {
                builder.addHeader(param.getKey(), param.getValue());
            }
        }

        FormBody.Builder formBody = new FormBody.Builder();
        if (options != null) {
            for (Map.Entry<String, String> option : options.entrySet()) {
                String value;
                // A null value is sent as an empty string because FormBody.Builder.add needs a
                // non-null value; for example, an option q mapped to null is sent as "q=".
                if(option.getValue() == null){
                    value = "";
                }else{
                    value = option.getValue();
                }
                formBody.add(option.getKey(), value);
            }
        }

        // Setting the POST body last does not disturb the headers already added.
        return builder.post(formBody.build()).build();
    }
    
    private static Call newCall(Request request) {
        return CLIENT.newCall(request);
    }
    
    /**
     * Synchronous: it blocks the calling thread, and the caller must close the returned response.
     */
    public static Response execute(Request request) throws IOException {
        return newCall(request).execute();
    }
}
