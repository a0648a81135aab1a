/*
 * Exposes a single getter yielding an Apache HttpClient HttpEntity.
 */
package forMet.eaAccuracyPleasant.net.http;

import org.apache.http.HttpEntity;

public interface HttpEntitySource {
    HttpEntity getEntity();
}
