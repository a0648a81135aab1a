/*
 * Declares a callback for when a render surface becomes ready.
 */
package mivoTo.newspaperStra.meansBirthBu;

interface RenderListener {
    void onSurfaceReady();
}
