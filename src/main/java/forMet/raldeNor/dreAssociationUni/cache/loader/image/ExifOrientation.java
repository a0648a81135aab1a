/*
 * Immutable pair of a rotation in degrees and a mirror flag; the no-argument constructor means
 * zero degrees, not mirrored.
 */
package forMet.raldeNor.dreAssociationUni.cache.loader.image;

class ExifOrientation
{
    public final int degrees;
    public final boolean mirrored;

    protected ExifOrientation()
    {
        degrees = 0;
        mirrored = false;
    }

    protected ExifOrientation(int degrees, boolean isMirrored)
    {
        this.degrees = degrees;
        this.mirrored = isMirrored;
    }
}
