/*
 * Calls Logger2.createTag with "WorkProgressUpdater" once, when the class loads.
 */
package work;

import app.work.Logger2;

public final class ProgressUpdaterTags {
    static {
        Logger2.createTag("WorkProgressUpdater");
    }
}
