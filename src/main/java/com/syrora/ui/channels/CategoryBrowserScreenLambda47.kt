/*
 * Keeps every argument of one categoryBrowserScreen call so that call can be run again later with
 * a fresh composer. The instance itself is a plain (Composer, Int) -> Any? function.
 */
package com.syrora.ui.channels

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester

import com.syrora.data.db.entity.PlaylistEntity

// Forwards the captured arguments, together with the composer, to categoryBrowserScreen.
class CategoryBrowserScreenLambda47(val items: List<PlaylistEntity>, val title: String, val onSelect: ((Any) -> Unit)?, val onAction1: (() -> Unit)?, val onAction2: (() -> Unit)?, val onAction3: (() -> Unit)?, val onAction4: (() -> Unit)?, val onAction5: (() -> Unit)?, val onAction6: (() -> Unit)?, val onAction7: (() -> Unit)?, val flag: Boolean, val subtitle: String, val focusRequester: FocusRequester, val flag1: Boolean, val onAction8: (() -> Unit)?, val onAction9: (() -> Unit)?, val modifier: Modifier, val changed: Int, val changed1: Int, val defaultFlags: Int) :
        (Composer, Int) -> Any? {
    /**
     * Only composer and changedArg change between invocations. changed, changed1 and defaultFlags
     * are fixed when the object is built, and they go in ahead of changedArg.
     */
    override operator fun invoke(composer: Composer, changedArg: Int): Any? {
        // Whatever categoryBrowserScreen returns is passed back unchanged as Any?.
        return categoryBrowserScreen(
            items,
            title,
            onSelect,
            onAction1,
            onAction2,
            onAction3,
            onAction4,
            onAction5,
            onAction6,
            onAction7,
            flag,
            subtitle,
            focusRequester,
            flag1,
            onAction8,
            onAction9,
            modifier,
            changed,
            changed1,
            defaultFlags,
            composer,
            changedArg
        )
    }
}
