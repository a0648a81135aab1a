/*
 * Receives a token fetch result: the token string or an error message.
 */
package forMet.eaAccuracyPleasant.billing;

public interface TokenCallback {
    
    void onError(String error);
    
    void onSuccess(String token);
    
}
