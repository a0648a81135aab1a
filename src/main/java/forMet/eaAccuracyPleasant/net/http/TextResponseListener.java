/*
 * Receives the response text on success, or a status code and message.
 */
package forMet.eaAccuracyPleasant.net.http;

public interface TextResponseListener {
    void onFailure(int statusCode, String content);

    void onSuccess(String content);
}
