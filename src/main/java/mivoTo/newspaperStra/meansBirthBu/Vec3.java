/*
 * Mutable three-float vector that starts at zero on each axis and keeps the VectorSet it was
 * constructed with.
 */
package mivoTo.newspaperStra.meansBirthBu;

class Vec3
{
    final VectorSet owner;
    public float x;
    public float y;
    public float z;
    
    Vec3(VectorSet vectorSet)
    {
        this.owner = vectorSet;
        this.x = 0.0F;
        this.y = 0.0F;
        this.z = 0.0F;
    }
}
