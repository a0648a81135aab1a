/*
 * Mutable x/y float point tied to a charactersEmpl owner. The one-argument constructor places it
 * at the origin (0, 0).
 */
package mivoTo.newspaperStra.meansBirthBu;

class PointHolder {
    final charactersEmpl placer;
    public float x;
    public float y;

    PointHolder(charactersEmpl owner, float x, float y) {
        this.placer = owner;
        this.x = x;
        this.y = y;
    }

    PointHolder(charactersEmpl owner) {
        this.placer = owner;
        this.x = 0.0f;
        this.y = 0.0f;
    }
}
