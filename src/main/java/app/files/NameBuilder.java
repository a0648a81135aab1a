/*
 * Combines naming with file acceptance: each implementation builds a name from a base and an
 * index, reports a level and judges files.
 */
package app.files;

public interface NameBuilder extends FileAcceptor {

  public static final int START_INDEX = 0;

  String buildName(String name, int level);

  int getLevel();

}
