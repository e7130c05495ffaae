package app.home

import kotlinx.coroutines.delay
import w.x_2

suspend fun workerRetryJob(listState: x_2, section: HomeSectionJump) {
  // Waits 55 ms first; x_2.f is called only when the index differs.
  delay(55L)
  // move the list to the section's item when it is not there yet
  if (listState.d.b.f() != section.itemIndex) {
    x_2.f(listState, section.itemIndex)
  }
}
