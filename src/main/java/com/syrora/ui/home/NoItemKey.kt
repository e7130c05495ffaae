/*
 * Item key function that ignores its argument and always returns null.
 */
package com.syrora.ui.home

class NoItemKey : (Any?) -> Nothing? {
  override fun invoke(item: Any?): Nothing? = null
}
