/*
 * Holds a start and an end Vec3 and a TimeSource control, each built with the owner passed to the
 * constructor.
 */
package mivoTo.newspaperStra.meansBirthBu;

class PlotPair {
    public Vec3 end;
    final polCollRich outer;
    public TimeSource control;
    public Vec3 start;

    PlotPair(polCollRich owner) {
        this.outer = owner;
        this.start = new Vec3(owner);
        this.end = new Vec3(owner);
        this.control = new TimeSource(owner);
    }
}
