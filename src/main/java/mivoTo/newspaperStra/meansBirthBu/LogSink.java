/*
 * Declares a callback that forwards a tag and a text to a sink.
 */
package mivoTo.newspaperStra.meansBirthBu;

public interface LogSink {
    void forward(String tag, String text);
}
