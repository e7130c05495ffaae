/*
 * Implements a drawing layer on top of an android.view.RenderNode. Each property setter stores its
 * value in a Kotlin field, which its getter returns, and forwards the value to the node. Clipping
 * and layer type are derived from several fields and pushed to the node only when they change.
 * draw records into the node by temporarily swapping the shared canvas and draw state held by
 * canvasProvider and drawContext, then restoring both. drawInto replays the recording onto another
 * canvas, and a process-wide flag makes the first instance run a one-off pass over the node's
 * properties.
 */
package compose.graphics.layer

import android.graphics.Matrix
import android.graphics.Outline
import android.os.Build
import android.view.DisplayListCanvas
import android.view.RenderNode
import android.view.View
import app.graphics2.CanvasHolder
import app.graphics2.CanvasKt
import app.graphics2.CanvasProvider
import app.graphics2.ColorKt
import app.drawing.DrawScope
import app.geometry.Density
import app.geometry.LayoutDirection
import app.geometry.PackedOffset
import app.geometry.PackedSize
import app.platform.OwnerView
import app.settings.DrawBlock
import app.ui.util.AppHelpers
import com.google.android.gms.internal.play_billing.J0_2
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Layer implementation backed by an android.view.RenderNode.
 */
internal class RenderNodeLayer(
    ownerView: OwnerView,
    private val canvasProvider: CanvasProvider,
    private val drawContext: DrawScope
) : LayerImpl {
    /**
     * Packed width and height of the layer bounds, read with PackedSize. Set by setPosition and
     * used for centred pivots and for the recording size in draw.
     */
    private var size = 0L
    /**
     * Packed outline size from setOutline; it can enlarge the area recorded in draw.
     */
    private var outlineSize = 0L
    private val renderNode: RenderNode = RenderNode.create("Compose", ownerView)
    /**
     * True after setPivotOffset received an unspecified offset; setPosition then re-centres the
     * pivot whenever the size changes.
     */
    private var usePivotCenter = false

    /**
     * Created on the first getMatrix call and reused afterwards.
     */
    private var cachedMatrix: Matrix? = null

    init {
        // getAndSet flips the shared flag atomically, so among layers constructed concurrently
        // only one runs this block.
        if (sNeedsSetup.getAndSet(/* newValue = */ false)) {
            // The first node created in the process writes every property back once
            renderNode.scaleX = renderNode.scaleX
            renderNode.scaleY = renderNode.scaleY
            renderNode.translationX = renderNode.translationX
            renderNode.translationY = renderNode.translationY
            renderNode.elevation = renderNode.elevation
            renderNode.rotation = renderNode.rotation
            renderNode.rotationX = renderNode.rotationX
            renderNode.rotationY = renderNode.rotationY
            renderNode.cameraDistance = renderNode.cameraDistance
            renderNode.pivotX = renderNode.pivotX
            renderNode.pivotY = renderNode.pivotY
            renderNode.clipToOutline = renderNode.clipToOutline
            renderNode.setClipToBounds(false)
            renderNode.alpha = renderNode.alpha
            renderNode.isValid
            renderNode.setLeftTopRightBottom(0, 0, 0, 0)
            renderNode.offsetLeftAndRight(0)
            renderNode.offsetTopAndBottom(0)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                RenderNodeShadowColors.setAmbientShadowColor(
                    renderNode,
                    RenderNodeShadowColors.getAmbientShadowColor(renderNode)
                )
                RenderNodeShadowColors.setSpotShadowColor(
                    renderNode,
                    RenderNodeShadowColors.getSpotShadowColor(renderNode)
                )
            }
            RenderNodeDisplayLists.discard(renderNode)
            renderNode.setLayerType(View.LAYER_TYPE_NONE)
            renderNode.setHasOverlappingRendering(renderNode.hasOverlappingRendering())
        }
        // Every instance starts without bounds clipping and with the layer type chosen for
        // strategy 0, matching the initial compositingStrategy field.
        renderNode.setClipToBounds(false)
        applyLayerType(0)
    }

    /**
     * Only whether an outline is present affects clipping. updateClipState then moves any
     * requested clip between bounds and outline.
     */
    override fun setOutline(outline: Outline?, outlineSize: Long) {
        this.outlineSize = outlineSize
        renderNode.setOutline(outline)
        hasOutline = outline != null
        updateClipState()
    }

    /**
     * The stored strategy is always the value passed in. The value itself picks the layer type
     * only when J0_2.K rejects it against 1 and ColorKt.intsMatch accepts blendMode against 3;
     * otherwise type 1 is applied.
     */
    override fun setCompositingStrategy(value: Int) {
        compositingStrategy = value
        if (!J0_2.K(value, 1) && ColorKt.intsMatch(blendMode, 3)) {
            applyLayerType(compositingStrategy)
        } else {
            applyLayerType(1)
        }
    }

    override fun getCompositingStrategy(): Int = compositingStrategy

    override fun getBlendMode(): Int = blendMode

    /**
     * Delegates to the node rather than to a stored field.
     */
    override fun isValid(): Boolean = renderNode.isValid

    override fun getAlpha(): Float = alpha

    override fun setAlpha(value: Float) {
        alpha = value
        renderNode.alpha = value
    }

    /**
     * Bounds are left and top plus the packed size: left 10, top 20 and a 100×40 size give 10, 20,
     * 110, 60. The size parameter sits between left and top.
     */
    override fun setPosition(
        left: Int,
        size: Long,
        top: Int
    ) {
        renderNode.setLeftTopRightBottom(
            left,
            top,
            PackedSize.width(size) + left,
            PackedSize.height(size) + top
        )
        // The pivot is recomputed only when the size actually changes and the pivot is centred; a
        // 100×40 size centres it at 50, 20.
        if (!PackedSize.equalsSize(this.size, size)) {
            if (usePivotCenter) {
                renderNode.pivotX = PackedSize.width(size) / 2.0f
                renderNode.pivotY = PackedSize.height(size) / 2.0f
            }
            this.size = size
        }
    }

    /**
     * Getters such as this one return the last value stored in the field, not a value read back
     * from the node.
     */
    override fun getScaleX(): Float = scaleX

    override fun setScaleX(value: Float) {
        scaleX = value
        renderNode.scaleX = value
    }

    override fun getScaleY(): Float = scaleY

    override fun setScaleY(value: Float) {
        scaleY = value
        renderNode.scaleY = value
    }

    override fun getTranslationX(): Float = translationX

    override fun setTranslationX(value: Float) {
        translationX = value
        renderNode.translationX = value
    }

    override fun getTranslationY(): Float = translationY

    override fun setTranslationY(value: Float) {
        translationY = value
        renderNode.translationY = value
    }

    override fun getElevation(): Float = elevation

    override fun setElevation(value: Float) {
        elevation = value
        renderNode.elevation = value
    }

    override fun getRotationX(): Float = rotationX

    override fun setRotationX(value: Float) {
        rotationX = value
        renderNode.rotationX = value
    }

    override fun getRotationY(): Float = rotationY

    override fun setRotationY(value: Float) {
        rotationY = value
        renderNode.rotationY = value
    }

    override fun getRotationZ(): Float = rotation

    override fun setRotationZ(value: Float) {
        rotation = value
        renderNode.rotation = value
    }

    override fun getCameraDistance(): Float = cameraDistance

    override fun setCameraDistance(value: Float) {
        cameraDistance = value
        // The node receives the stored distance negated, while getCameraDistance returns the value
        // exactly as passed.
        renderNode.cameraDistance = -value
    }

    override fun getAmbientShadowColor(): Long = ambientShadowColor

    override fun setAmbientShadowColor(value: Long) {
        // Below API 28 nothing happens and the value is not stored either, so
        // getAmbientShadowColor keeps returning the previous color.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            ambientShadowColor = value
            RenderNodeShadowColors.setAmbientShadowColor(renderNode, ColorKt.toArgb(value))
        }
    }

    override fun getSpotShadowColor(): Long = spotShadowColor

    /**
     * Uses the same API 28 gate as the ambient color; the Long color is converted with
     * ColorKt.toArgb before it reaches the node.
     */
    override fun setSpotShadowColor(value: Long) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            spotShadowColor = value
            RenderNodeShadowColors.setSpotShadowColor(renderNode, ColorKt.toArgb(value))
        }
    }

    private var clipToBoundsApplied = false
    private var clipToOutlineApplied = false
    private var hasOutline = false

    /**
     * A clip applies only when clipRequested is true: to the outline when one is set, and to the
     * bounds otherwise. The applied flags cache what the node last received, so the node is called
     * only on a change. For example, requesting a clip while an outline is set turns on
     * clipToOutline and leaves bounds clipping off.
     */
    private fun updateClipState() {
        val shouldClipBounds = clipRequested && !hasOutline
        val shouldClipOutline = clipRequested && hasOutline
        if (shouldClipBounds != clipToBoundsApplied) {
            clipToBoundsApplied = shouldClipBounds
            renderNode.setClipToBounds(shouldClipBounds)
        }
        if (shouldClipOutline != clipToOutlineApplied) {
            clipToOutlineApplied = shouldClipOutline
            renderNode.clipToOutline = shouldClipOutline
        }
    }

    /**
     * Returns the same Matrix instance on every call, refilled from the node each time, so a
     * caller holding an earlier result sees it overwritten.
     */
    override fun getMatrix(): Matrix {
        return (cachedMatrix ?: Matrix().also { cachedMatrix = it }).also {
            renderNode.getMatrix(it)
        }
    }

    /**
     * An unspecified offset centres the pivot from the current size and keeps it centred across
     * later size changes. Any other offset is used as given and stops the re-centring.
     */
    override fun setPivotOffset(offset: Long) {
        if (AppHelpers.isUnspecified(offset)) {
            usePivotCenter = true
            renderNode.pivotX = PackedSize.width(size) / 2.0f
            renderNode.pivotY = PackedSize.height(size) / 2.0f
        } else {
            usePivotCenter = false
            renderNode.pivotX = PackedOffset.x(offset)
            renderNode.pivotY = PackedOffset.y(offset)
        }
    }

    /**
     * The node is left intact; invalidate is what discards its display list.
     */
    override fun discard() {
        // Nothing to do.
    }

    override fun draw(
        density: Density,
        layoutDirection: LayoutDirection,
        target: DrawLayer,
        block: DrawBlock
    ) {
        // The recording area covers both bounds and outline, taking the larger width and height
        // separately: a 100×50 size with a 120×40 outline records 120×50.
        val canvas = renderNode.start(
            Math.max(PackedSize.width(size), PackedSize.width(outlineSize)),
            Math.max(PackedSize.height(size), PackedSize.height(outlineSize))
        )
        // The outer finally ends the recording even when the block or the state swap throws, so
        // the node does not stay in recording state.
        try {
            // The shared canvas is redirected to the node's recording canvas while the block runs
            // and pointed back afterwards.
            val previousDisplayListCanvas = canvasProvider.canvas().nativeCanvas
            canvasProvider.canvas().nativeCanvas = canvas
            val canvasScope = canvasProvider.canvas()
            val sizeAsLong = android.support.v4.media.session.b_2.V(size)

            // Save the current draw state so it can be restored after the draw block
            val drawScopeState = drawContext.drawState()
            val previousDensity = drawScopeState.currentTextScale()
            val previousSize = drawScopeState.currentPrefs()
            val previousCanvas = drawScopeState.currentConfig()
            val previousSizeRgb = drawScopeState.currentDuration()
            val previousDisplayRegion = drawScopeState.currentKeyset()

            // The draw scope is pointed at this layer's density, layout direction, canvas, size
            // and target before the block runs.
            drawScopeState.setCurrentAudio(density)
            drawScopeState.setCurrentFlags(layoutDirection)
            drawScopeState.setCurrentConfig(canvasScope)
            drawScopeState.setCurrentDuration(sizeAsLong)
            drawScopeState.setCurrentTarget(target)

            // save and restore bracket the block so that transforms or clips it leaves on the
            // canvas do not carry into later drawing.
            canvasScope.save()
            try {
                block.invoke(drawContext)
            } finally {
                canvasScope.restore()

                // Restore draw scope state to the values prior to executing the draw block
                val drawScopeState = drawContext.drawState()
                drawScopeState.setCurrentAudio(previousDensity)
                drawScopeState.setCurrentFlags(previousSize)
                drawScopeState.setCurrentConfig(previousCanvas)
                drawScopeState.setCurrentDuration(previousSizeRgb)
                drawScopeState.setCurrentTarget(previousDisplayRegion)
            }
            canvasProvider.canvas().nativeCanvas = previousDisplayListCanvas
        } finally {
            renderNode.end(canvas)
        }
    }

    override fun invalidate() {
        RenderNodeDisplayLists.discard(renderNode)
    }

    override fun setClip(value: Boolean) {
        clipRequested = value
        updateClipState()
    }

    /**
     * Set by setClip; it takes effect only through updateClipState.
     */
    private var clipRequested = false

    private var compositingStrategy = 0

    /**
     * Fixed at 3 and never reassigned; setCompositingStrategy tests it and getBlendMode returns
     * it.
     */
    private val blendMode = 3

    private var alpha = 1.0f

    private var scaleX = 1.0f

    private var scaleY = 1.0f

    /**
     * Updated only on API 28 and above, by setAmbientShadowColor.
     */
    private var ambientShadowColor = ColorKt.defaultColor()

    private var spotShadowColor = ColorKt.defaultColor()

    /**
     * Returned by getCameraDistance until setCameraDistance is called; the node receives a
     * distance only through that setter, negated.
     */
    private var cameraDistance = 8.0f

    private var translationX = 0.0f

    private var translationY = 0.0f

    private var elevation = 0.0f

    private var rotationX = 0.0f

    private var rotationY = 0.0f

    private var rotation = 0.0f

    /**
     * The target's native canvas must be a DisplayListCanvas, or the cast throws
     * ClassCastException.
     */
    override fun drawInto(canvas: CanvasHolder) {
        val newDisplayListCanvas = CanvasKt.nativeCanvasOf(canvas) as DisplayListCanvas
        newDisplayListCanvas.drawRenderNode(renderNode)
    }

    /**
     * If J0_2.K accepts the strategy against 1, the node gets a hardware layer. If it accepts it
     * against 2, the node gets no layer with overlapping rendering off; otherwise no layer with
     * overlapping rendering on. The layer paint is cleared in every branch.
     */
    private fun applyLayerType(strategy: Int) {
        if (J0_2.K(strategy, 1)) {
            renderNode.setLayerType(View.LAYER_TYPE_HARDWARE)
            renderNode.setLayerPaint(null)
            renderNode.setHasOverlappingRendering(true)
        } else if (J0_2.K(strategy, 2)) {
            renderNode.setLayerType(View.LAYER_TYPE_NONE)
            renderNode.setLayerPaint(null)
            renderNode.setHasOverlappingRendering(false)
        } else {
            renderNode.setLayerType(View.LAYER_TYPE_NONE)
            renderNode.setLayerPaint(null)
            renderNode.setHasOverlappingRendering(true)
        }
    }

    companion object {
        /**
         * Shared by all instances in the process; it starts true and is cleared by the first
         * constructor.
         */
        private val sNeedsSetup = AtomicBoolean(true)
    }
}
