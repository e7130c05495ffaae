/*
 * Painter that draws an Android Drawable and keeps two observable states: an invalidation counter
 * and the drawable's intrinsic size, both of which DrawableCallbackAdapter updates. onDraw reads
 * the counter, sizes the drawable to the draw area and draws it into the underlying Android
 * canvas. onAttach installs the lazily made callback, shows the drawable and starts it if it is
 * animatable. onDetach and onRelease undo this by stopping, hiding and clearing the callback.
 */
package app.drawable;

import app.signal.CancellationSignal2;

import app.base.Lazy;
import app.base.ResultKt;

import app.runtime.AccountState;
import app.runtime.ComposerEmpty;
import app.runtime.ComposerUtils;
import app.runtime.ProgressStore;

import Y4.Intrinsics;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;

import app.graphics2.CanvasKt;
import app.graphics2.ColorFilterHolder;
import app.graphics2.DrawCanvas;

import app.layout.CallbackFactory;

import com.google.android.gms.internal.play_billing.J0_2;

import app.geometry.Section;

import app.drawscope.DrawContext;

import app.ranges.CatalogLookup;

import app.math.DensityUtils;

import app.painter.BasePainter;

import app.unit.LayoutDirection;

import app.node.DrawScope;

public final class DrawablePainter extends BasePainter implements ProgressStore {
    public final Drawable drawable;
    public final AccountState invalidationCount;
    public final AccountState intrinsicSize;
    public final Lazy callback;

    public DrawablePainter(Drawable drawable) {
        Intrinsics.checkNotNullParameter("drawable", drawable);

        this.drawable = drawable;
        // Starts at 0; only its changes matter, not its value.
        this.invalidationCount = ComposerUtils.mutableStateOf(0, ComposerEmpty.defaultPolicy);

        Object obj = HandlerHolder.mainHandler;

        // Packed "unspecified" size, kept when the drawable reports no intrinsic size.
        long packedSize = 9205357640488583168L;

        // A negative width or height keeps the packed default.
        if (drawable.getIntrinsicWidth() >= 0 && drawable.getIntrinsicHeight() >= 0) {
            packedSize = J0_2.v(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        }

        this.intrinsicSize = ComposerUtils.mutableStateOf(new Section(packedSize), ComposerEmpty.defaultPolicy);

        // Created on the first getValue, which happens in onAttach.
        this.callback = ResultKt.lazy(new CallbackFactory(2, this));

        // A known intrinsic size gives initial bounds from 0,0 to that size; otherwise the
        // drawable keeps its existing bounds until the first draw.
        if (drawable.getIntrinsicWidth() >= 0 && drawable.getIntrinsicHeight() >= 0) {
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        }
    }

    @Override
    public final void onAttach() {
        Drawable.Callback cb = (Drawable.Callback) this.callback.getValue();
        Drawable drawable = this.drawable;
        drawable.setCallback(cb);
        drawable.setVisible(true, true);

        if (drawable instanceof Animatable) {
            ((Animatable) drawable).start();
        }
    }

    @Override
    public final void onRelease() {
        onDetach();
    }

    @Override
    public final void setAlpha(float alpha) {
        // An alpha of 0.4 gives 102, and 1.2 gives 306, clamped to 255; negative values clamp to
        // 0.
        int a = DensityUtils.roundToInt(alpha * 255);
        this.drawable.setAlpha(CatalogLookup.coerceIn(a, 0, 255));
    }

    @Override
    public final void onDraw(DrawScope draw) {
        DrawContext dc = draw.context;
        DrawCanvas canvas = dc.canvas.getCanvas();

        // Reading the counter ties this draw to later invalidations.
        ((Number) this.invalidationCount.getValue()).intValue();

        // The draw area is rounded, so 100.6 by 50.2 gives bounds of 101 by 50.
        int w = DensityUtils.roundToInt(Section.width(dc.getSize()));
        int h = DensityUtils.roundToInt(Section.height(dc.getSize()));

        this.drawable.setBounds(0, 0, w, h);

        try {
            canvas.save();

            Canvas androidCanvas = CanvasKt.toAndroidCanvas(canvas);
            this.drawable.draw(androidCanvas);

        } finally {
            // Restoring in finally keeps save and restore paired even if draw throws.
            canvas.restore();
        }
    }

    @Override
    public final void onDetach() {
        Drawable drawable = this.drawable;

        if (drawable instanceof Animatable) {
            ((Animatable) drawable).stop();
        }

        drawable.setVisible(false, false);
        // Clearing the callback stops further invalidations from reaching this painter.
        drawable.setCallback(null);
    }

    @Override
    public final void setColorFilter(ColorFilterHolder value) {
        ColorFilter colorFilter;

        if (value != null) {
            colorFilter = value.colorFilter;
        } else {
            colorFilter = null;
        }

        this.drawable.setColorFilter(colorFilter);
    }

    @Override
    public final void setLayoutDirection(LayoutDirection toLayoutDirection) {
        Intrinsics.checkNotNullParameter("layoutDirection", toLayoutDirection);

        // Ordinal 0 maps to layout direction 0 and ordinal 1 to 1; any other ordinal throws
        // CancellationSignal2.
        int i = toLayoutDirection.ordinal();

        int layoutDirection = 0;
        if (i != 0) {
            if (i != 1) {
                throw new CancellationSignal2(0, 0);
            }

            layoutDirection = 1;
        }

        this.drawable.setLayoutDirection(layoutDirection);
    }

    @Override
    public final long getIntrinsicSize() {
        // Read from state, so a caller here also observes later size updates.
        return ((Section) this.intrinsicSize.getValue()).packedSize;
    }
}
