/*
 * Base type for image steps that map an input file path to a result string.
 */
package forMet.raldeNor.dreAssociationUni.cache.loader.image;

public abstract class ImageProcessor
{
    public abstract String process(String filePath);
}
