/*
 * Holds a Processor, a TaskExecutor and the WorkSpecDao taken from a WorkDatabase; loading the
 * class also calls Logger2.createTag with "WMFgUpdater".
 */
package work;

import app.work.Logger2;
import work.runner.Processor;
import work.tasks.TaskExecutor;

import androidx.work.impl.WorkDatabase;
import androidx.work.impl.model.WorkSpecDao;

public final class WorkStateUpdater {
    public final Processor processor;
    public final TaskExecutor taskExecutor;
    public final WorkSpecDao workSpecDao;

    static {
        Logger2.createTag("WMFgUpdater");
    }

    public WorkStateUpdater(WorkDatabase workDatabase, Processor processor, TaskExecutor taskExecutor) {
        this.processor = processor;
        this.taskExecutor = taskExecutor;
        // Only the DAO is kept; the WorkDatabase itself is not stored.
        this.workSpecDao = workDatabase.workSpecDao();
    }
}
