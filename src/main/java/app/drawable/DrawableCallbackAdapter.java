/*
 * Drawable.Callback that routes a drawable's requests into a DrawablePainter's state and the
 * shared main-thread Handler. An invalidation bumps the painter's invalidationCount, which onDraw
 * reads, and refreshes intrinsicSize from the drawable. Scheduling and unscheduling go straight to
 * the lazily created Handler in HandlerHolder.
 */
package app.drawable;

import app.base.AspectRatioMode;

import Y4.Intrinsics;

import android.graphics.drawable.Drawable;
import android.os.Handler;

import com.google.android.gms.internal.play_billing.J0_2;

import app.geometry.Section;

public final class DrawableCallbackAdapter implements Drawable.Callback {
    public final DrawablePainter painter;

    public DrawableCallbackAdapter(DrawablePainter painter) {
        this.painter = painter;
    }

    @Override
    public void invalidateDrawable(Drawable d) {
        Intrinsics.checkNotNullParameter("d", d);

        DrawablePainter painter = this.painter;
        // Reads the current count, for example 3, and stores 4.
        Integer n2 = ((Number) painter.invalidationCount.getValue()).intValue() + 1;

        painter.invalidationCount.setValue(n2);

        Object obj = HandlerHolder.mainHandler;

        Drawable drawable = painter.drawable;

        // Packed "unspecified" size, kept when the drawable reports no intrinsic size.
        long packedSize = 9205357640488583168L;

        // A negative width or height, such as -1, leaves the unspecified size in place; otherwise
        // both values go through J0_2.v.
        if (drawable.getIntrinsicWidth() >= 0 && drawable.getIntrinsicHeight() >= 0) {
            packedSize = J0_2.v(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        }

        Section size = new Section(packedSize);
        painter.intrinsicSize.setValue(size);
    }

    @Override
    public void scheduleDrawable(Drawable d, Runnable what, long who) {
        Intrinsics.checkNotNullParameter("d", d);
        Intrinsics.checkNotNullParameter("what", what);

        Object value = ((AspectRatioMode) HandlerHolder.mainHandler).getValue();
        Handler handler = (Handler) value;

        // who is passed to postAtTime as the uptime at which what runs.
        handler.postAtTime(what, who);
    }

    @Override
    public void unscheduleDrawable(Drawable d, Runnable what) {
        Intrinsics.checkNotNullParameter("d", d);
        Intrinsics.checkNotNullParameter("what", what);

        Object value = ((AspectRatioMode) HandlerHolder.mainHandler).getValue();
        Handler handler = (Handler) value;

        // removeCallbacks drops every pending post of what on the Handler, whichever drawable
        // scheduled it.
        handler.removeCallbacks(what);
    }
}
