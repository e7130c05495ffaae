/*
 * Routes four untyped arguments to one of three jobs chosen by kind. The jobs are building an
 * SQLiteCursor after notifying a QueryListener, resolving a Typeface through the paragraph's font
 * resolver, or running a Compose content lambda with its changed flags. Each branch casts target
 * and the arguments to the types it expects, so a caller passing other types fails with
 * ClassCastException.
 */
package app.typeface

import android.database.sqlite.SQLiteCursor
import android.database.sqlite.SQLiteCursorDriver
import android.database.sqlite.SQLiteQuery
import android.graphics.Typeface
import androidx.compose.runtime.Composer
import app.font.TextFontFamily
import app.font.TextFontResolver
import app.font.TextFontStyle
import app.font.TextFontSynthesis
import app.font.TextFontWeight
import app.font.TypefaceResult
import app.fontcache.TypefaceTracker
import app.paragraph.ParagraphTypefaces
import app.sqlite.QueryListener

/**
 * Four-argument callback; [kind] selects the cursor factory (0),
 * the typeface resolution (1) or the item content wrapper (any other value).
 */
class TypefaceDispatch(
    private val kind: Int,
    private val target: Any?,
) : (Any?, Any?, Any?, Any?) -> Any {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any = when (kind) {
        0 -> {
            // p1 is not used in this branch; the listener is notified before the cursor is built,
            // and a null query fails at the !! before either happens.
            val driver = p2 as SQLiteCursorDriver?
            val editTable = p3 as String?
            val query = p4 as SQLiteQuery?
            (target as QueryListener).onQuery(SqlQueryHolder(query!!))
            SQLiteCursor(driver, editTable, query)
        }
        1 -> {
            val paragraph = target as ParagraphTypefaces
            val result = (paragraph.fontResolver as TextFontResolver).resolve(
                p1 as TextFontFamily?,
                p2 as TextFontWeight,
                (p3 as TextFontStyle).value,
                (p4 as TextFontSynthesis).value,
            )
            // For a non-TypefaceResult, the tracker is chained onto the paragraph's previous
            // resolvedTypefaces, and the tracker's typeface is returned instead of the raw result.
            if (result !is TypefaceResult) {
                // Track the pending result so it can be re-resolved later
                val tracker = TypefaceTracker(result, paragraph.resolvedTypefaces)
                paragraph.resolvedTypefaces = tracker
                tracker.typeface as Typeface
            } else {
                result.value as Typeface
            }
        }
        else -> {
            val scope = p1
            val composer = p3 as Composer
            var changed = (p4 as Number).toInt()
            // If bits 1–2 (mask 6) are empty, they become 4 when the composer reports scope
            // changed, otherwise 2.
            if ((changed and 6) == 0) {
                changed = changed or if (composer.changed(scope)) 4 else 2
            }
            // Example: changed 128 with an unchanged scope becomes 130, matches, and skips while
            // composing is skipping; changed 0 becomes 2, which does not match, so content runs.
            if ((changed and 0x83) == 130 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                // Only bits 1–3 (mask 0xe) are forwarded to the content lambda.
                @Suppress("UNCHECKED_CAST")
                (target as (Any?, Composer, Int) -> Unit)(scope, composer, changed and 0xe)
            }
            Unit
        }
    }
}
