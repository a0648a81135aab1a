/*
 * Builds one OkHttp POST with a JSON body and enqueues it on a client shared by every instance.
 * Each call gets a ResponseCallback holding this object and the send time. Every enqueue counts an
 * attempt, and retry re-enqueues the request only while fewer than three attempts have been made.
 * handleResponse wraps the sent payload and the reply body in a JSON object, then passes it to
 * drAverIntention.postMessage.
 */
package forMet.raldeNor.dreAssociationUni.localBe;

import codec.StringDecoder;

import forMet.eaAccuracyPleasant.util.log.LogUtil;
import forMet.raldeNor.dreAssociationUni.drAverIntention;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.json.JSONObject;

/**
 * Posts one JSON payload and sends it again, up to a limit, when it fails; the answer is handed to the game.
 */
class RetryingHttpClient {
    private static final String TAG = "RetryingHttpClient";
    private static final int MAX_ATTEMPTS = 3;
    private static final MediaType JSON_TYPE = MediaType.get("application/json; charset=utf-8");
    /**
     * Static, so all instances share OkHttp's connection pool and dispatcher threads.
     */
    private static final OkHttpClient httpClient = new OkHttpClient();
    /**
     * Built once in the constructor and reused unchanged for every attempt.
     */
    final Request action;
    final String payload;
    private int attempts;

    RetryingHttpClient(String url, String payload) {
        this.payload = payload;
        this.action = new Request.Builder().url(url).post(RequestBody.create(payload, JSON_TYPE)).build();
    }

    void send() {
        enqueue(action);
    }

    void retry(Request request, String reason) {
        LogUtil.logDebug(TAG, attempts + " " + reason);
        // The first send makes attempts 1, and retries go out at 1 and 2, making it 3. A retry
        // requested at 3 only logs, so the payload is sent at most three times.
        if (attempts < MAX_ATTEMPTS) {
            enqueue(request);
        }
    }

    private void enqueue(Request request) {
        attempts++;
        httpClient.newCall(request).enqueue(new ResponseCallback(this, System.currentTimeMillis()));
    }

    boolean handleResponse(String body) {
        // Returns false only when building the JSON or posting the message throws, and that error
        // is logged.
        try {
            JSONObject json = new JSONObject();
            json.put(StringDecoder.decodeTrailing(new byte[0], new byte[0], (byte) 109), this.payload);
            json.put(StringDecoder.decodeSeeded(new byte[0], (byte) 109, new byte[0]), body);
            String jsonString = json.toString();
            LogUtil.logVerbose(StringDecoder.decodeLeading((byte) 109, new byte[0], new byte[0]), StringDecoder.decodeSeeded(new byte[0], (byte) 109, new byte[0]) + jsonString);
            drAverIntention.postMessage(StringDecoder.decodeSeeded(new byte[0], (byte) 109, new byte[0]), jsonString);
            return true;
        } catch (Exception e) {
            LogUtil.logDebug(StringDecoder.decodeLeading((byte) 109, new byte[0], new byte[0]), e.getMessage());
            return false;
        }
    }
}
