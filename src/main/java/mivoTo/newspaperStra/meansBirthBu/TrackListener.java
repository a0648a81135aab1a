/*
 * Callbacks for a track's life, keyed by id and repeat index: start, progress, stop and error.
 */
package mivoTo.newspaperStra.meansBirthBu;

public interface TrackListener {

    void onTrackStarted(String id, int repeatIndex);

    void onTrackProgress(String id, int repeatIndex, int progress, boolean removeRelated, float bpm , boolean killSelf);

    void onTrackStopped(String id, int repeatIndex);

    void onTrackError(String id, int repeatIndex, int error, float bpm,boolean removeRelated);
}
