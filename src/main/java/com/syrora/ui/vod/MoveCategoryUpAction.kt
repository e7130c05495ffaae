/*
 * Binds a category and its bucket into a no-argument callback that moves the category by offset
 * -1.
 */
package com.syrora.ui.vod

private class MoveCategoryUpAction(
    private val onMoveCategory: (String, List<String>, Int) -> Unit,
    private val category: String,
    private val bucket: VodCategoryBucket
) : () -> Unit {
    /**
     * The category list is read from the bucket at call time, not when the action is built.
     */
    override fun invoke() = onMoveCategory(category, bucket.categories, -1)
}
