/*
 * Builds Google credentials from a JSON string held in memory, scopes them, refreshes them and
 * passes the access token string to the TokenCallback. On IOException it logs the message and
 * passes it to onError instead. The refresh makes a network request, so running this Runnable on a
 * background thread keeps that request off the caller.
 */
package forMet.eaAccuracyPleasant.billing;

import com.google.auth.oauth2.AccessToken;
import com.google.auth.oauth2.GoogleCredentials;

import codec.StringDecoder;

import forMet.eaAccuracyPleasant.util.log.LogUtil;

import java.io.ByteArrayInputStream;
import java.io.IOException;

class AccessTokenFetcher implements Runnable {
    
    final BillingManager manager;
    final String credentialsJson;
    final TokenCallback listener;
    
    AccessTokenFetcher(BillingManager manager, String credentialsJson, TokenCallback listener) {
        this.manager = manager;
        this.credentialsJson = credentialsJson;
        this.listener = listener;
    }
    
    @Override
    public void run() {
        try {
            // createScoped returns a new credentials object, so the scoped instance is the one
            // refreshed below.
            GoogleCredentials credentials = GoogleCredentials.fromStream(new ByteArrayInputStream(credentialsJson.getBytes()))
                    .createScoped(StringDecoder.decodeKeyFirst((byte) 17,
                    new byte[]{},
                    new byte[]{}));
            credentials.refreshIfExpired();
            AccessToken accessToken = credentials.refreshAccessToken();
            // getTokenValue gives the bare token string, not the expiry that comes with it.
            listener.onSuccess(accessToken.getTokenValue());
        } catch (IOException e) {
            LogUtil.logDebug(StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{},
                    (byte) 17), e.getMessage());
            listener.onError(e.getMessage());
        }
    }
}
