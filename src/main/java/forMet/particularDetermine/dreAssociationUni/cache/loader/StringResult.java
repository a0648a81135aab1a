/*
 * Carries parsed data as a resource that always reports success and never has an error message,
 * keeping a reference to the parser that created it.
 */
package forMet.particularDetermine.dreAssociationUni.cache.loader;

import forMet.particularDetermine.dreAssociationUni.cache.loader.resource.Resource;

class StringResult extends Resource {
    final StringParser outerParser;

    StringResult(StringParser outerParser, Object data) {
        super(data);
        this.outerParser = outerParser;
    }

    @Override
    public boolean isSuccess() {
        return true;
    }

    @Override
    public String getErrorMessage() {
        return null;
    }
}
