/*
 * Sends the local file named by the request's effective URL as a multipart form POST to the
 * request's URL, and returns the response body as a string. Entries from the request header map
 * become form fields, and the whole body is wrapped so the listener sees upload byte counts. A tag
 * built from the request lets cancel stop the same call later.
 */
package forMet.raldeNor.dreAssociationUni.cache.loader.downloader;

import android.text.TextUtils;

import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import codec.StringDecoder;

import forMet.raldeNor.dreAssociationUni.http.HttpUtils;
import forMet.raldeNor.dreAssociationUni.cache.loader.Request2;
import forMet.raldeNor.dreAssociationUni.cache.loader.listener.ProgressListener;

import java.io.File;
import java.io.IOException;
import java.util.Map;

/**
 * Http 下载器
 */
public class HttpDownloader extends Downloader {

    /**
     * cancel recomputes this same value to find the call, so it must stay a pure function of the
     * request. Requests with equal tag and effective URL share one tag.
     */
    private String buildTag(Request2 request) {
        return request.getTag() + request.getEffectiveUrl().hashCode();
    }

    @Override
    public String download(Request2 request, ProgressListener progressListener) throws IOException {
        File file = new File(request.getEffectiveUrl());
        MultipartBody.Builder multipartBuilder = new MultipartBody.Builder();
        multipartBuilder.setType(MultipartBody.FORM);

        // set headers
        Map<String, String> headers = request.getHeaders();
        // These entries become form-data parts, not HTTP headers on the request.
        if (headers != null && !headers.isEmpty()) {
            for (Map.Entry<String, String> entry : headers.entrySet()) {
                multipartBuilder.addFormDataPart(entry.getKey(), entry.getValue());
            }
        }
        // build file
        String requestBody = request.getBody();
        // A null or empty body is normalised to "" before it is used below.
        if (TextUtils.isEmpty(requestBody)) requestBody = "";

        multipartBuilder.addPart(Headers.of(StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -101),
                StringDecoder.decodeSeeded(new byte[]{}, (byte) -101, new byte[]{}) + file.getName()
                        + StringDecoder.decodeSeeded(new byte[]{}, (byte) -101, new byte[]{})),
                RequestBody.create(MediaType.parse(requestBody), file));

        MultipartBody multipartBody = multipartBuilder.build();
        // The wrapper counts bytes as OkHttp writes them, so onProgress runs on the thread that
        // performs the upload.
        ProgressRequestBody progressRequestBody = new ProgressRequestBody(multipartBody, progressListener);

        Response response = HttpUtils.execute(new Request.Builder().tag(buildTag(request))
                .url(request.getUrl())
                .addHeader(StringDecoder.decodeSeeded(new byte[]{}, (byte) -101, new byte[]{}), requestBody)
                .post(progressRequestBody).build());
        // A null from HttpUtils.execute becomes an IOException, so callers only ever handle one
        // failure type.
        if (response == null) {
            throw new IOException(StringDecoder.decodeSeeded(new byte[]{}, (byte) -101, new byte[]{}));
        }
        // A non-2xx status is turned into an IOException carrying the response description.
        if (!response.isSuccessful()) {
            // return HTTP status code(403, 404, 500...)
            throw new IOException(response.toString());
        }
        // get download content
        return response.body().string();
    }

    @Override
    public void cancel(Request2 request) {
        HttpUtils.cancelByTag(buildTag(request));
    }
}
