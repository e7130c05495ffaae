/*
 * Lazily yields the view itself, then only its direct children when it is a ViewGroup.
 */
package app.view

import android.view.View
import android.view.ViewGroup
import androidx.core.view.children

class ViewChildrenLambda(
    private val view: View
) {
    operator fun invoke(): Sequence<View> = sequence {
        yield(view)
        if (view is ViewGroup) {
            yieldAll(view.children)
        }
    }
}
