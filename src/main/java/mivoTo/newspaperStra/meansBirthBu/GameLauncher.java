/*
 * An empty public interface that declares no methods.
 */
package mivoTo.newspaperStra.meansBirthBu;

public interface GameLauncher {
}
