/*
 * Imports the programme guide for each loaded playlist whose content source lists EPG among its
 * types. It publishes the phase and progress to SyncStatus before each one. Guides are collected
 * through a PlaylistEvent, and the playlist's EPG sync time is stored only after that collection
 * finishes. Failures are counted per playlist, so the loop goes on after one fails. Any failure
 * marks an error and throws before old programmes are purged and finishSync runs.
 */
package app.sync2

import android.util.Log
import app.chain.CatalogException
import app.chain.ContentType
import app.database.withDatabase
import app.repository.EpgOverrideTask
import app.repository.PlaylistRepository
import app.signal.CancellationSignal2
import app.textinput.EpgSyncService
import app.textinput.PlaylistEvent
import java.util.concurrent.CancellationException

suspend fun EpgSyncCoroutine(
  service: EpgSyncService,
  activeId: String?,
): Unit {
  val ctx = service.repository as PlaylistRepository
  // 24 * 60 * 60 * 1000 = 86,400,000 ms, one day.
  val programRetentionMs = 24 * 60 * 60 * 1000L
  // The purge cutoff is taken before the sync starts.
  val purgeCutoff = System.currentTimeMillis() - programRetentionMs
  val playlists = service.loadPlaylists(activeId)
  var failCount = 0
  for ((idx, entity) in playlists.withIndex()) {
    SyncStatus.updatePhase(SyncPhase.EPG, entity.getDisplayName())
    SyncStatus.updateCounts(idx, playlists.size)
    try {
      // The plugin id wins; otherwise the source type name is lowercased to form the registry key.
      val srcType = entity.getPluginId() ?: entity
          .getSourceType().name.lowercase()
      val src = service.sourceRegistry.sources[srcType]
          ?: throw CatalogException("No ContentSource registered for $srcType")
      // Skipped playlists keep their old EPG sync time.
      if (ContentType.EPG !in src.capabilities().types) continue
      val pid = entity.getPlaylistId()
      val overrides = withDatabase(ctx.database, EpgOverrideTask(null, ctx, pid))
      src.fetchGuide(pid, overrides, 1_000)
          .collect(
              PlaylistEvent(2, service)
          )
      ctx.database.playlistDao().updateEpgSyncTime(pid, System.currentTimeMillis())
    } catch (e: Exception) {
      // Cancellation is rethrown so it stops the whole sync and is not counted as a failure.
      if (e is CancellationException) throw e
      failCount++
      Log.e("EpgSyncService", "Guide import failed (${e::class.simpleName})")
    }
  }
  // One failed playlist is enough to skip the purge and finishSync.
  if (failCount > 0) {
    val failure = CancellationSignal2(failCount)
    SyncStatus.markError(failure.message!!)
    throw failure
  }
  // Drop programs older than the cutoff taken before the sync.
  ctx.database.programDao().purgeOld(purgeCutoff)
  service.finishSync(activeId)
}
