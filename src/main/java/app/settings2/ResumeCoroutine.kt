/*
 * Delegates to the owner's checkReadyAndRestore and does nothing else.
 */
package app.settings2

class ResumeCoroutine(
    private val owner: AccountViewModel2,
) {
    suspend fun run() {
        owner.checkReadyAndRestore()
    }
}
