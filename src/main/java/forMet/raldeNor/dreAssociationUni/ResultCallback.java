/*
 * Single-method callback that receives a token string and an identifier string.
 */
package forMet.raldeNor.dreAssociationUni;

public interface ResultCallback {
	void onResult(String token, String cieId);
}
