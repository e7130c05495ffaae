/*
 * Returns whatever saveReport gives for path, which may be null.
 */
package app.diagnostics

internal suspend fun saveToFile(
    repository: SupportReportManager,
    path: String
): String? {
    return repository.saveReport(path)
}
