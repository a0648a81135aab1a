/*
 * Receives the outcome of an asynchronous OkHttp request for a RetryingHttpClient and logs it,
 * labelled with the request's timestamp. A transport failure, a non-2xx status, or a body that the
 * client's handleResponse rejects each leads to client.retry with the client's current action and
 * a reason string. An accepted body ends the exchange without a retry. The timestamp only labels
 * log lines so the entries for one request can be matched.
 */
package forMet.raldeNor.dreAssociationUni.localBe;

import codec.StringDecoder;

import forMet.eaAccuracyPleasant.util.log.LogUtil;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

class ResponseCallback implements Callback {
    final RetryingHttpClient client;
    final long timestamp;

    ResponseCallback(RetryingHttpClient retryingHttpClient, long timestamp) {
        this.client = retryingHttpClient;
        this.timestamp = timestamp;
    }

    @Override // okhttp3.Callback
    public void onFailure(Call call, IOException e) {
        String tag = StringDecoder.decodeLeading((byte) 109, new byte[0], new byte[0]);
        StringBuilder sb = new StringBuilder();
        sb.append(StringDecoder.decodeLeading((byte) 109, new byte[0], new byte[0]));
        sb.append(this.timestamp);
        sb.append(StringDecoder.decodeLeading((byte) 109, new byte[0], new byte[0]));
        String errorMessage;
        // IOException.getMessage may return null, so an empty string is used in its place to keep
        // the word null out of the logged text.
        if (e.getMessage() == null) {
            errorMessage = "";
        } else {
            errorMessage = e.getMessage();
        }
        sb.append(errorMessage);
        LogUtil.logError(tag, sb.toString());
        LogUtil.logError(StringDecoder.decodeLeading((byte) 109, new byte[0], new byte[0]), StringDecoder.decodeLeading((byte) 109, new byte[0], new byte[0]) + this.timestamp + StringDecoder.decodeLeading((byte) 109, new byte[0], new byte[0]) + call.toString());

        // Every transport failure retries with the action the client currently holds; the reason
        // passed is the raw exception message.
        this.client.retry(this.client.action, e.getMessage());
    }

    @Override // okhttp3.Callback
    public void onResponse(Call call, Response response) throws IOException {
        // The body is read once, before the status check, because an OkHttp body can be consumed
        // only once; the same string feeds both the logs and handleResponse.
        String body = response.body().string();
        LogUtil.logVerbose(StringDecoder.decodeLeading((byte) 109, new byte[0], new byte[0]), StringDecoder.decodeLeading((byte) 109, new byte[0], new byte[0]) + this.timestamp + StringDecoder.decodeLeading((byte) 109, new byte[0], new byte[0]) + response.code());
        LogUtil.logVerbose(StringDecoder.decodeLeading((byte) 109, new byte[0], new byte[0]), StringDecoder.decodeLeading((byte) 109, new byte[0], new byte[0]) + this.timestamp + StringDecoder.decodeSeeded(new byte[0], (byte) 109, new byte[0]) + response.message());
        LogUtil.logVerbose(StringDecoder.decodeLeading((byte) 109, new byte[0], new byte[0]), StringDecoder.decodeLeading((byte) 109, new byte[0], new byte[0]) + this.timestamp + StringDecoder.decodeSeeded(new byte[0], (byte) 109, new byte[0]) + body);
        // isSuccessful covers codes 200 to 299; for example, a 404 is logged and retried with a
        // reason ending in 404, and the return keeps handleResponse from seeing an error body.
        if (!response.isSuccessful()) {
            LogUtil.logDebug(StringDecoder.decodeLeading((byte) 109, new byte[0], new byte[0]), StringDecoder.decodeLeading((byte) 109, new byte[0], new byte[0]) + this.timestamp + StringDecoder.decodeLeading((byte) 109, new byte[0], new byte[0]) + response.code());

            this.client.retry(this.client.action, StringDecoder.decodeTrailing(new byte[0], new byte[0], (byte) 109) + response.code());
            return;
        }
        // hand the body to the client; retry if it is rejected
        if (!this.client.handleResponse(body)) {
            // A 2xx body that is rejected gets the same reason format as a failed status, for
            // example one ending in 200, so the status alone does not tell the two cases apart.
            LogUtil.logDebug(StringDecoder.decodeLeading((byte) 109, new byte[0], new byte[0]), StringDecoder.decodeLeading((byte) 109, new byte[0], new byte[0]) + this.timestamp + StringDecoder.decodeLeading((byte) 109, new byte[0], new byte[0]) + response.code());
            this.client.retry(this.client.action, StringDecoder.decodeTrailing(new byte[0], new byte[0], (byte) 109) + response.code());
        }
    }
}
