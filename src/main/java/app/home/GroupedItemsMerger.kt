/*
 * Concatenates the getVodByIds results for each key and its id list, in the map's insertion order.
 */
package app.home

suspend fun groupedItemsMerger(grouped: LinkedHashMap<String, List<String>>, viewModel: HomeViewModel): List<Any> {
  val summaries = ArrayList<Any>()

  for ((key, value) in grouped) {
    summaries.addAll(viewModel.repository.getVodByIds(key, value))
  }

  return summaries
}
