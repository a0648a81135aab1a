/*
 * Rotates a file into numbered copies in the same directory, with names built by a NameBuilder.
 */
package backup;

import app.files.NameBuilder;

import java.io.File;

public class RollUtil {

    public static void roll(File file, NameBuilder policy) {
        String name = file.getName();
        String parent = file.getParent();
        int level = policy.getLevel();
        // At START_INDEX there is no upper bound: the file moves to the first index, counting up
        // from 1, whose name is free.
        if (level == NameBuilder.START_INDEX) {
            for (int i = 1; ; i++) {
                File next = new File(parent, policy.buildName(name, i));
                if (!next.exists()) {
                    file.renameTo(next);
                    return;
                }
            }
        }
        // Otherwise the highest slot is deleted first, then each copy shifts up by one, starting
        // from level-1 and going down to 1, so no rename lands on a name that exists. Example for
        // level 3: delete 3, move 2 to 3, move 1 to 2, then the file becomes 1.
        new File(parent, policy.buildName(name, level)).delete();
        for (int i = level - 1; i > 0; i--) {
            File older = new File(parent, policy.buildName(name, i));
            if (older.exists()) {
                older.renameTo(new File(parent, policy.buildName(name, i + 1)));
            }
        }
        file.renameTo(new File(parent, policy.buildName(name, 1)));
    }

    /**
     * Rejects a policy whose level is below START_INDEX, with the level as the exception message.
     */
    public static void check(NameBuilder policy) {
        if (policy.getLevel() < NameBuilder.START_INDEX) {
            throw new IllegalArgumentException(String.valueOf(policy.getLevel()));
        }
    }
}
