/*
 * Copies a collection into an object array, either a newly sized one (a) or a caller-supplied one
 * (b) that is reused when large enough. Both size the array from the collection's reported size
 * but trust the iterator: extra elements grow the array by about half each time, and fewer
 * elements trim it.
 */
package Y4

import java.util.Arrays

abstract class j_2 {
  companion object {
    @JvmStatic
    fun a(collection: Collection<*>): Array<Any?> {
      val size = collection.size
      // An empty collection returns the shared zero-length array, not a new one.
      if (size == 0) return j_2.a
      val iterator = collection.iterator()
      if (!iterator.hasNext()) return j_2.a
      var result = arrayOfNulls<Any>(size)
      var i = 0
      while (true) {
        result[i++] = iterator.next()
        if (i >= result.size) {
          if (!iterator.hasNext()) break
          val t = i
          // This grows the array by about half: for t = 10 it gives (31 ushr 1) = 15. If t * 3 + 1
          // overflows, the result is at most t, so the size is capped instead.
          var newSize = (t * 3 + 1) ushr 1
          if (newSize <= t) {
            newSize = 2147483645
            if (t >= 2147483645) throw OutOfMemoryError()
          }
          result = Arrays.copyOf(result, newSize)
        } else if (!iterator.hasNext()) {
          result = Arrays.copyOf(result, i)
          break
        }
      }
      return result
    }

    @JvmStatic
    fun b(collection: Collection<*>, array: Array<Any?>): Array<Any?> {
      val size = collection.size
      if (size == 0) {
        if (array.size > 0) array[0] = null
        return array
      }
      val iter = collection.iterator()
      if (!iter.hasNext()) {
        if (array.size > 0) array[0] = null
        return array
      }
      // A too-small array is replaced by a new one with the same component type, so the caller's
      // array type is kept.
      var r = if (size <= array.size) array else java.lang.reflect.Array.newInstance(
          array::class.java.componentType, size
      ) as Array<Any?>
      var i = 0
      while (true) {
        r[i++] = iter.next()
        if (i >= r.size) {
          if (!iter.hasNext()) break
          val t = i
          var newSize = (t * 3 + 1) ushr 1
          if (newSize <= t) {
            newSize = 2147483645
            if (t >= 2147483645) throw OutOfMemoryError()
          }
          r = Arrays.copyOf(r, newSize)
        } else if (!iter.hasNext()) {
          // When the caller's array had room to spare, the slot right after the last element is
          // set to null.
          if (r === array) {
            array[i] = null
            return array
          }
          return Arrays.copyOf(r, i)
        }
      }
      return r
    }

    /**
     * Shared empty result, returned by a for empty input.
     */
    @JvmField
    val a = arrayOfNulls<Any>(0)
  }
}
