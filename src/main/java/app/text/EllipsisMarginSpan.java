/*
 * A LeadingMarginSpan that reserves no margin but may shift the canvas while drawing. When the
 * span starts on the layout's last line and that line is ellipsized, it translates the canvas
 * right by the line's left offset plus the ellipsis width, both taken from CatalogLookup.
 */
package app.text;

import app.textlayout.LayoutStateHolder;
import app.textlayout.LayoutState;

import app.catalog.CatalogLookup;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Layout;
import android.text.style.LeadingMarginSpan;

public final class EllipsisMarginSpan implements LeadingMarginSpan {
    public final int getLeadingMargin(boolean first) {
        return 0;
    }

    public final void drawLeadingMargin(Canvas canvas, Paint paint, int x, int dir, int top, int baseline, int bottom, CharSequence text, int start, int end, boolean first, Layout layout) {
        // A null layout or paint makes the call do nothing.
        if (layout != null && paint != null) {
            // The line is found from the span's start offset, so a span that starts on an earlier
            // line is never shifted, even if the text runs onto the last line.
            int lineForOffset = layout.getLineForOffset(start);
            if (lineForOffset == layout.getLineCount() - 1) {
                LayoutState layoutState = LayoutStateHolder.current;
                // only the last line, and only when it is ellipsized, is shifted
                if (layout.getEllipsisCount(lineForOffset) > 0) {
                    float ellipsisWidth = CatalogLookup.lineLeftOffset(layout, lineForOffset, paint) + CatalogLookup.ellipsisWidth(layout, lineForOffset, paint);
                    if (ellipsisWidth != 0.0f) {
                        Y4.k_2.c(canvas);
                        canvas.translate(ellipsisWidth, 0.0f);
                    }
                }
            }
        }
    }
}
