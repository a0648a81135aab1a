/*
 * Wraps a raw result string in a resource object that reports success with no error message and
 * keeps a link back to this parser.
 */
package forMet.particularDetermine.dreAssociationUni.cache.loader;

import forMet.particularDetermine.dreAssociationUni.cache.loader.resource.Resource;
import forMet.particularDetermine.dreAssociationUni.cache.loader.resource.ResourceFetcher;

public class StringParser extends ResourceFetcher {

    @Override
    public Resource<String> parse(String resultString) throws Exception {
        return new StringResult(this, resultString);
    }
}
