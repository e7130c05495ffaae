package app.pairing

import kotlinx.coroutines.CancellationException

// Sends each sample that differs from the last one sent; errors other than cancellation go to onError.
internal suspend fun ProgressUploader.collectProgress() {
    var lastSample: ProgressSample? = null
    for (sample in started) {
        if (sample != lastSample) {
            try {
                // lastSample changes only after a successful send, so a failed sample is sent
                // again if it arrives again.
                send(sample)
                lastSample = sample
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                onError(e)
            }
        }
    }
}
