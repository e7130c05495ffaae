/*
 * Binds a category and its bucket to a move callback; each call passes the bucket's current
 * category list and a step of +1.
 */
package com.syrora.ui.vod

private class CategoryMoveDownAction(
    private val onMoveCategory: (String, List<String>, Int) -> Unit,
    private val category: String,
    private val bucket: VodCategoryBucket,
) : () -> Unit {
    final override fun invoke() {
        onMoveCategory(category, bucket.categories, 1)
    }
}
