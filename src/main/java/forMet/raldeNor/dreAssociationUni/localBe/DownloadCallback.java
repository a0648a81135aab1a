/*
 * Receives the outcome of one asynchronous OkHttp call made for a RetryingHttpClient, tagged with
 * a request id for logging. A transport failure, or a response whose status is outside 200–299,
 * leads to a call to the client's retry with the client's current action and a reason text. A
 * successful response is only logged. The callback reads the client's action field when the
 * outcome arrives, so it shares that state with the client.
 */
package forMet.raldeNor.dreAssociationUni.localBe;

import codec.StringDecoder;

import forMet.eaAccuracyPleasant.util.log.LogUtil;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

class DownloadCallback implements Callback {

    /**
     * Client whose action is passed back to its own retry method when this call fails.
     */
    final RetryingHttpClient downloader;

    final long requestId;

    DownloadCallback(RetryingHttpClient downloader, long requestId) {
        this.downloader = downloader;
        this.requestId = requestId;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        // Logs the exception message, or an empty string when there is none, then logs the call
        // itself.
        LogUtil.logError(StringDecoder.decodeLeading((byte) 109, new byte[]{}, new byte[]{}),
            StringDecoder.decodeLeading((byte) 109, new byte[]{}, new byte[]{}) + requestId
                + StringDecoder.decodeLeading((byte) 109, new byte[]{}, new byte[]{})
                + (e.getMessage() == null ? "" : e.getMessage()));
        LogUtil.logError(StringDecoder.decodeLeading((byte) 109, new byte[]{}, new byte[]{}),
            StringDecoder.decodeLeading((byte) 109, new byte[]{}, new byte[]{}) + requestId
                + StringDecoder.decodeLeading((byte) 109, new byte[]{}, new byte[]{}) + call.toString());
        downloader.retry(downloader.action, e.getMessage());
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        // The whole body is read into memory for every status, since string() consumes the body
        // and its text is logged below.
        String content = response.body().string();
        LogUtil.logVerbose(StringDecoder.decodeLeading((byte) 109, new byte[]{}, new byte[]{}),
            StringDecoder.decodeLeading((byte) 109, new byte[]{}, new byte[]{}) + requestId
                + StringDecoder.decodeLeading((byte) 109, new byte[]{}, new byte[]{}) + response.code());
        LogUtil.logVerbose(StringDecoder.decodeLeading((byte) 109, new byte[]{}, new byte[]{}),
            StringDecoder.decodeLeading((byte) 109, new byte[]{}, new byte[]{}) + requestId
                + StringDecoder.decodeSeeded(new byte[]{}, (byte) 109, new byte[]{}) + response.message());
        LogUtil.logVerbose(StringDecoder.decodeLeading((byte) 109, new byte[]{}, new byte[]{}),
            StringDecoder.decodeLeading((byte) 109, new byte[]{}, new byte[]{}) + requestId
                + StringDecoder.decodeSeeded(new byte[]{}, (byte) 109, new byte[]{}) + content);
        // For example, a 503 response is logged at debug level and retried with a reason ending in
        // 503.
        if (!response.isSuccessful()) {
            LogUtil.logDebug(StringDecoder.decodeLeading((byte) 109, new byte[]{}, new byte[]{}),
                StringDecoder.decodeLeading((byte) 109, new byte[]{}, new byte[]{}) + requestId
                    + StringDecoder.decodeLeading((byte) 109, new byte[]{}, new byte[]{}) + response.code());
            downloader.retry(downloader.action,
                StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte) 109) + response.code());
        }
    }
}
