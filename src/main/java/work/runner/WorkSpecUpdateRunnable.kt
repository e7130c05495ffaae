/*
 * Applies an updated WorkSpec over an existing one. It copies the new spec but keeps the old
 * state, attempt count, enqueue time, period count and schedule override, and increments
 * generation. It writes the result through b_2.b0 together with the scheduler list and replaces
 * the tag rows for workSpecId. When enqueued is false, it also clears the scheduled time and the
 * stored progress.
 */
package work.runner

import android.support.v4.media.session.b_2
import androidx.work.impl.Scheduler
import androidx.work.impl.WorkDatabase
import androidx.work.impl.model.WorkSpec

internal class WorkSpecUpdateRunnable(
    private val database: WorkDatabase,
    private val workSpec: WorkSpec,
    private val newWorkSpec: WorkSpec,
    private val tags: List<Scheduler>,
    private val workSpecId: String,
    private val tagSet: Set<String>,
    private val enqueued: Boolean,
) : Runnable {

    override fun run() {
            val dao = database.workSpecDao()
            val workTagDao = database.workTagDao()

            // Restore original state of the prior WorkSpec
            val originalState = workSpec.state
            val runAttemptCount = workSpec.runAttemptCount
            val lastEnqueueTime = workSpec.lastEnqueueTime
            val periodCount = workSpec.periodCount
            // The generation advances by exactly one; for example, 4 becomes 5.
            val generation = workSpec.generation + 1
            val nextScheduleTimeOverride = workSpec.nextScheduleTimeOverride
            val nextScheduleTimeOverrideGeneration =
                workSpec.nextScheduleTimeOverrideGeneration
            val spec: WorkSpec = newWorkSpec.copy(
                state = originalState,
                runAttemptCount = runAttemptCount,
                lastEnqueueTime = lastEnqueueTime,
                periodCount = periodCount,
                generation = generation,
                nextScheduleTimeOverride = nextScheduleTimeOverride,
                nextScheduleTimeOverrideGeneration = nextScheduleTimeOverrideGeneration
            )
            // A new spec whose override generation is 1 takes precedence. Its override time
            // replaces the kept one, and the kept generation goes up by one; for example, kept 2
            // becomes 3.
            if (newWorkSpec.nextScheduleTimeOverrideGeneration == 1) {
                spec.nextScheduleTimeOverride = newWorkSpec.nextScheduleTimeOverride
                spec.nextScheduleTimeOverrideGeneration++
            }
            dao.updateWorkSpec(b_2.b0(tags, spec))

            // Delete / Insert tags
            workTagDao.deleteByWorkSpecId(workSpecId)
            workTagDao.insertTags(workSpecId, tagSet)

            // Otherwise reset the scheduled time (-1) and drop the stored progress
            if (!enqueued) {
                dao.markWorkSpecScheduled(workSpecId, -1L)
                database.workProgressDao().delete(workSpecId)
            }
    }

}
