/*
 * A ReplacementSpan that draws nothing. In getSize it reads the paint's font metrics, stores them,
 * and copies ascent, descent and leading into the caller's metrics; it extends the ascent to cover
 * the span height and widens top and bottom to enclose the result. getHeight and getFontMetrics
 * only answer after getSize has stored its values, and throw before that.
 */
package app.text;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.style.ReplacementSpan;

public final class PlaceholderSpan extends ReplacementSpan {
    public int height;
    public boolean laidOut;
    public Paint.FontMetricsInt fontMetrics;
    public int width;

    public final void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
    }

    public final int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fontMetricsInt) {
        this.laidOut = true;
        paint.getTextSize();
        this.fontMetrics = paint.getFontMetricsInt();
        // Font metrics whose descent is not greater than ascent are rejected with
        // IllegalArgumentException before any size is set.
        if (getFontMetrics().descent > getFontMetrics().ascent) {
            this.width = (int) ((float) Math.ceil(0.0f));
            this.height = (int) ((float) Math.ceil(0.0f));
            if (fontMetricsInt != null) {
                fontMetricsInt.ascent = getFontMetrics().ascent;
                fontMetricsInt.descent = getFontMetrics().descent;
                fontMetricsInt.leading = getFontMetrics().leading;
                // Ascent is negative above the baseline, so this only ever makes it more negative,
                // pulling it up to -height when the span is taller than the font's ascent.
                if (fontMetricsInt.ascent > -getHeight()) {
                    fontMetricsInt.ascent = -getHeight();
                }
                fontMetricsInt.top = Math.min(getFontMetrics().top, fontMetricsInt.ascent);
                fontMetricsInt.bottom = Math.max(getFontMetrics().bottom, fontMetricsInt.descent);
            }
            if (this.laidOut) {
                return this.width;
            }
            throw new IllegalStateException("PlaceholderSpan is not laid out yet.");
        }
        throw new IllegalArgumentException("Invalid fontMetrics: line height can not be negative.");
    }

    public final Paint.FontMetricsInt getFontMetrics() {
        Paint.FontMetricsInt fontMetricsInt = this.fontMetrics;
        if (fontMetricsInt != null) {
            return fontMetricsInt;
        }
        Y4.k_2.k("fontMetrics");
        throw null;
    }

    public final int getHeight() {
        if (this.laidOut) {
            return this.height;
        }
        throw new IllegalStateException("PlaceholderSpan is not laid out yet.");
    }
}
