/*
 * Holds a mutable x,y float pair tied to an owning Drawing. It is built from explicit values, at
 * the origin, or as a copy of another vector.
 */
package mivoTo.newspaperStra.meansBirthBu;

class Vector2D {
    final Drawing owner;
    public float x, y;

    Vector2D(Drawing owner, float x, float y) {
        this.owner = owner;
        this.x = x;
        this.y = y;
    }

    Vector2D(Drawing owner) {
        this.owner = owner;
        this.x = 0.0F;
        this.y = 0.0F;
    }

    /**
     * Coordinates are copied, so later changes to other do not affect this vector.
     */
    Vector2D(Drawing owner, Vector2D other) {
        this.owner = owner;
        this.x = other.x;
        this.y = other.y;
    }

    void setPosition(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
