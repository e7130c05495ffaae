/*
 * Runs the worker on its task dispatcher and maps the outcome to a resolution. A stop keeps the
 * exception's output data, while cancellation or any other error gives FailedResolution. The
 * result is processed inside one database transaction.
 */
package work.runner

import app.work.Logger2
import java.util.concurrent.CancellationException
import kotlinx.coroutines.withContext

internal suspend fun TransactionRunCoroutine(wrapper: WorkerWrapper): Any {
    val result = try {
        withContext(wrapper.taskDispatcher) { wrapper.runWorker() }
    } catch (exception: WorkerStoppedException) {
        StoppedResolution(exception.outputData)
    } catch (exception: CancellationException) {
        FailedResolution()
    } catch (exception: Throwable) {
        Logger2.get().error(WorkerWrapperConstants.TAG, "Unexpected error in WorkerWrapper", exception)
        FailedResolution()
    }

    return wrapper.workDatabase.runInTransaction<Any> { wrapper.processResult(result) }
}
