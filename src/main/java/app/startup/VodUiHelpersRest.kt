/*
 * Gathers independent static helpers on top of an abstract base that declares seven accessors on
 * Z2 types. The paragraph finders binary-search a list of H0.p_2 entries ordered by range, by
 * character index, line index or y offset, and forEachParagraphInRange builds on the character
 * search. readMetadata walks a font's table directory to reach a little-endian flatbuffer table.
 * Other helpers wrap sockets and streams, set window insets by API level, and check radix and
 * scroll constraints. The composables render a popup host, player control buttons inside a fading
 * overlay, and a source search dialog; the buttons build their vector icons once and cache them in
 * static fields shared by every call.
 */
package app.startup

import android.content.Context
import android.os.Build
import android.view.KeyEvent
import android.view.Window
import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCompositionContext
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import app.ui.library.PlayerControl
import app.theme.AppColors
import app.vod.EpisodesState
import app.vod.NextEpisode
import app.vod.TrailerLoading
import app.vod.TrailerState
import app.vod.VodViewModel
import com.syrora.data.db.entity.ProgramEntity
import com.syrora.data.db.entity.VodEpisodeEntity
import com.syrora.data.db.entity.VodItemEntity
import com.syrora.data.db.entity.WatchProgressEntity
import java.io.IOException
import java.io.InputStream
import java.net.Socket
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.MappedByteBuffer
import java.util.Locale
import java.util.UUID
import kotlinx.coroutines.delay
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Members of [VodUiHelpers] (an R8-merged class) that are not VOD screens: copies of library
 * internals (Guava AbstractFuture.AtomicHelper, okio, Compose MultiParagraph/Popup/scroll checks,
 * EmojiCompat MetadataListReader, WindowCompat, lifecycle awaitStarted) and the player control
 * buttons and overlay. Kept apart so the VOD screens in VodUiHelpers build.
 */
abstract class VodUiHelpersRest {

    /**
     * Declared only: a concrete subclass supplies all seven bodies, and nothing in this class
     * calls them.
     */
    abstract fun gasListeners(future: Z2.o_2): Z2.c_2?

    abstract fun gasWaiters(future: Z2.o_2): Z2.n_2?

    abstract fun putNext(waiter: Z2.n_2, next: Z2.n_2?)

    abstract fun putThread(waiter: Z2.n_2, thread: Thread?)

    abstract fun casListeners(future: Z2.o_2, expect: Z2.c_2?, update: Z2.c_2?): Boolean

    abstract fun casValue(future: Z2.o_2, expect: Any?, update: Any?): Boolean

    abstract fun casWaiters(future: Z2.o_2, expect: Z2.n_2?, update: Z2.n_2?): Boolean

    companion object {

        /**
         * Binary search over entries ordered by character range, each covering b inclusive to c
         * exclusive; the list must be sorted with no overlaps. It returns the matching index, or
         * -(insertion point + 1) when no range holds the index. For ranges [0,5), [5,12), [12,20),
         * index 7 hits mid 1 and returns 1, while index 25 moves low to 2, then to 3, and returns
         * -4.
         */
        @JvmStatic
        fun findParagraphByIndex(index: Int, paragraphs: List<*>): Int {
            var low = 0
            var high = paragraphs.size - 1
            while (low <= high) {
                // ushr 1 halves the sum as an unsigned value, so a sum past Int.MAX_VALUE still
                // gives a valid midpoint.
                val mid = (low + high) ushr 1
                val info = paragraphs[mid] as H0.p_2
                // Positive means the entry lies after the index, negative means before it, and
                // zero means it contains it.
                val comparison = if (info.b > index) 1 else if (info.c <= index) -1 else 0
                if (comparison < 0) {
                    low = mid + 1
                    continue
                }
                if (comparison <= 0) {
                    return mid
                }
                high = mid - 1
            }
            return -(low + 1)
        }

        /**
         * Same search and the same negative encoding on a miss, but over each entry's line range,
         * d inclusive to e exclusive.
         */
        @JvmStatic
        fun findParagraphByLineIndex(lineIndex: Int, paragraphs: ArrayList<*>): Int {
            var low = 0
            var high = paragraphs.size - 1
            while (low <= high) {
                val mid = (low + high) ushr 1
                val info = paragraphs[mid] as H0.p_2
                val comparison = if (info.d > lineIndex) 1 else if (info.e <= lineIndex) -1 else 0
                if (comparison < 0) {
                    low = mid + 1
                    continue
                }
                if (comparison <= 0) {
                    return mid
                }
                high = mid - 1
            }
            return -(low + 1)
        }

        @JvmStatic
        fun findParagraphByY(paragraphs: ArrayList<*>, y: Float): Int {
            // Values at or above the top clamp to the first entry, and values at or past the last
            // entry's g clamp to the last. The list must be non-empty because last() is called.
            // For spans [0,40), [40,90): y -3 gives 0, y 95 gives 1 and y 50 gives 1.
            if (y <= 0.0f) {
                return 0
            }
            if (y >= (paragraphs.last() as H0.p_2).g) {
                return paragraphs.lastIndex
            }
            var low = 0
            var high = paragraphs.size - 1
            while (low <= high) {
                val mid = (low + high) ushr 1
                // Each entry spans f inclusive to g exclusive in y. After the clamps above, only a
                // y that falls in a gap between entries reaches the negative return.
                val info = paragraphs[mid] as H0.p_2
                val comparison = if (info.f > y) 1 else if (info.g <= y) -1 else 0
                if (comparison < 0) {
                    low = mid + 1
                    continue
                }
                if (comparison <= 0) {
                    return mid
                }
                high = mid - 1
            }
            return -(low + 1)
        }

        /** Calls [action] for every non-empty paragraph that starts inside the given text range. */
        @JvmStatic
        fun forEachParagraphInRange(paragraphs: ArrayList<*>, range: Long, action: (H0.p_2) -> Unit) {
            // A miss is turned back into its insertion point, so -4 becomes 3 and the walk starts
            // at the first entry after the gap.
            var index = findParagraphByIndex(H0.H.e(range), paragraphs)
            if (index < 0) index = -(index + 1)
            val size = paragraphs.size
            while (index < size) {
                val info = paragraphs[index] as H0.p_2
                // Entries are in order, so the first one whose b reaches H0.H.d(range) ends the
                // walk.
                if (info.b >= H0.H.d(range)) {
                    break
                }
                // Entries with b equal to c cover no characters and are skipped.
                if (info.b != info.c) {
                    action(info)
                }
                index++
            }
        }


        @JvmStatic
        fun listSaver(save: (Any?, Any?) -> Any?, restore: (Any?) -> Any?): E.x_2 {
            // save is wrapped in K.b_2 and handed to E.x_2 together with restore, which is passed
            // on as given.
            val saveWrapper = K.b_2(save, 2)
            return E.x_2(saveWrapper, 22, restore)
        }


        /** Locates the emoji metadata table inside a font file and returns it as a flatbuffer table. */
        @JvmStatic
        @Throws(IOException::class)
        fun readMetadata(buffer: MappedByteBuffer): p1.b_2 {
            // duplicate gives an independent position and byte order over the same bytes, so the
            // caller's buffer is left as it was. The directory is read big-endian.
            val data = buffer.duplicate()
            data.order(ByteOrder.BIG_ENDIAN)
            // Skips the first 4 header bytes. The table count is read as an unsigned 16-bit value,
            // so 0xFFFF reads as 65535, not -1.
            data.position(data.position() + 4)
            val tableCount = data.short.toInt() and 0xffff
            // A directory with more than 100 entries is rejected outright instead of being
            // scanned.
            if (tableCount > 100) {
                throw IOException("Cannot read metadata.")
            }
            // Skips the remaining 6 header bytes, which leaves the position at the first 16-byte
            // record: tag, 4 skipped bytes, offset, 4 skipped bytes.
            data.position(data.position() + 6)
            var metaOffset = -1L
            for (i in 0 until tableCount) {
                val tag = data.int
                data.position(data.position() + 4)
                // Masking keeps offsets at or above 2^31 positive; 0x80000000 becomes 2147483648
                // instead of a negative Int.
                val offset = data.int.toLong() and 0xffffffffL
                data.position(data.position() + 4)
                // The loop stops at the first record with this tag. If none matches, metaOffset
                // stays -1 and the method throws.
                if (1835365473 == tag) {
                    metaOffset = offset
                    break
                }
            }
            if (metaOffset != -1L) {
                // Moves to absolute position metaOffset, so directory offsets are treated as
                // positions within this buffer.
                val skip = (metaOffset - data.position()).toInt()
                data.position(data.position() + skip)
                // Skips 12 bytes of table header before the unsigned group count. Each group entry
                // then takes 12 bytes: tag, offset and one ignored int.
                data.position(data.position() + 12)
                val groupCount = data.int.toLong() and 0xffffffffL
                var i = 0
                while (i < groupCount) {
                    val tag = data.int
                    val offset = data.int.toLong() and 0xffffffffL
                    data.int
                    // Either of two tags is accepted, and any other entry is passed over.
                    if (1164798569 != tag && 1701669481 != tag) {
                        i++
                        continue
                    }
                    // Group offsets are relative to the table start, so the absolute position is
                    // their sum.
                    data.position((offset + metaOffset).toInt())
                    val metadata = p1.b_2()
                    // The flatbuffer data is little-endian, unlike the big-endian directory read
                    // above.
                    data.order(ByteOrder.LITTLE_ENDIAN)
                    // In flatbuffer layout, the first int is the root table's offset from its own
                    // position. The vtable sits at the root minus the signed int stored there, and
                    // the vtable's first short is its size.
                    val rootOffset = data.position() + data.getInt(data.position())
                    metadata.g = data
                    metadata.d = rootOffset
                    val vtableStart = rootOffset - data.getInt(rootOffset)
                    metadata.e = vtableStart
                    metadata.f = (metadata.g as ByteBuffer).getShort(vtableStart).toInt()
                    return metadata
                }
            }
            // Also reached when the table exists but none of its group entries carries either tag.
            throw IOException("Cannot read metadata.")
        }

        @JvmStatic
        fun setDecorFitsSystemWindows(window: Window, decorFitsSystemWindows: Boolean) {
            // API 35 and up and API 30 to 34 go through two different e1.a_2 entry points. Older
            // releases edit systemUiVisibility bits directly.
            val sdk = Build.VERSION.SDK_INT
            if (sdk >= 35) {
                e1.a_2.f(window, decorFitsSystemWindows)
            } else if (sdk >= 30) {
                e1.a_2.e(window, decorFitsSystemWindows)
            } else {
                val decorView = window.decorView
                val systemUiVisibility = decorView.systemUiVisibility
                decorView.systemUiVisibility =
                    if (decorFitsSystemWindows) systemUiVisibility and 0x700.inv() else systemUiVisibility or 0x700
            }
        }

        @JvmStatic
        @Throws(IOException::class)
        fun socketSink(socket: Socket): N5.c_2 {
            // One timeout object built from the socket is shared by the inner sink over the output
            // stream and by the outer wrapper around that sink.
            val timeout = N5.G_2(socket)
            val outputStream = socket.getOutputStream()
            val sink = N5.c_2(outputStream, 1, timeout)
            return N5.c_2(timeout, 0, sink)
        }

        /**
         * A plain stream gets a fresh N5.J_2 instead of a socket-built timeout.
         */
        @JvmStatic
        fun inputStreamSource(stream: InputStream): N5.d_2 = N5.d_2(stream, N5.J_2())

        @JvmStatic
        @Throws(IOException::class)
        fun socketSource(socket: Socket): N5.d_2 {
            // Mirrors socketSink: the same socket-built timeout goes to the raw source and to the
            // wrapper around it.
            val timeout = N5.G_2(socket)
            val inputStream = socket.getInputStream()
            val source = N5.d_2(inputStream, timeout)
            return N5.d_2(timeout, source)
        }


        @JvmStatic
        fun defaultDensity(): T0.c_2 = T0.c_2(1.0f, 1.0f)

        @JvmStatic
        @Composable
        fun Popup(
            onDismissRequest: (() -> Unit)?,
            properties: X0.s_2 = X0.s_2(7),
            content: @Composable () -> Unit
        ) {
            // The popup layout is created once per view and density pair, and a change in either
            // key recreates it. Layout direction, dismiss callback and properties are handed again
            // to C.K_2 after every successful recomposition through the SideEffect below.
            val view = LocalView.current
            val density = LocalDensity.current
            val layoutDirection = LocalLayoutDirection.current
            val parentComposition = rememberCompositionContext()
            // rememberUpdatedState lets the content lambda installed once at creation still render
            // the latest content passed in.
            val currentContent = rememberUpdatedState(content)
            // rememberSaveable keeps the same id when saved state is restored, so a recreated
            // popup reuses it.
            val popupId = rememberSaveable { UUID.randomUUID() }
            val popupLayout = remember(view, density) {
                X0.u_2(onDismissRequest, properties, view, layoutDirection, density, popupId).apply {
                    // composeView is the j property of the new layout, configured before
                    // composition starts.
                    val composeView = j
                    composeView.setParentCompositionContext(parentComposition)
                    // The content and parent context are set before composeView.d() runs. The
                    // check below throws if composeView.g is null and the view is not attached.
                    composeView.m.value = V.b_2(488261145, X0.c_2(currentContent, 1), true)
                    composeView.o = true
                    if (composeView.g == null && !composeView.isAttachedToWindow) {
                        throw IllegalStateException("createComposition requires either a parent reference or the View to be attachedto a window. Attach the View or call setParentCompositionReference.")
                    }
                    composeView.d()
                }
            }
            // Keyed on popupLayout, so the result from X0.a_2 is disposed when the layout is
            // replaced or the popup leaves composition.
            DisposableEffect(popupLayout) {
                X0.a_2(popupLayout, 0).invoke(this) as DisposableEffectResult
            }
            SideEffect {
                C.K_2(popupLayout, onDismissRequest, properties, layoutDirection, 1).invoke()
            }
        }


        @JvmStatic
        @Composable
        fun PlayerControlButton(
            control: PlayerControl,
            isFocused: Boolean,
            isPressed: Boolean,
            isPlaying: Boolean,
            isFavorite: Boolean,
            isRecording: Boolean,
            audioTrack: String?,
            subtitleTrack: String?,
            aspectChanged: Boolean,
            audioDelay: Int,
            subtitleDelay: Int,
            modifier: Modifier
        ) {
            val shape = RoundedCornerShape(10.dp)
            val icon: ImageVector
            // Icons are chosen by ordinal 0 to 8, so this mapping follows PlayerControl's
            // declaration order. Reordering that enum changes the icons, and a tenth constant
            // would throw.
            when (control.ordinal) {
                0 -> {
                    // isPlaying picks between the two icon getters.
                    icon = if (isPlaying) I5.l_2.n() else M1.L_2.D()
                }
                1 -> {
                    if (isFavorite) {
                        // Each hand-built icon is created on first use and stored in a static
                        // field. Later buttons in any composition reuse the same ImageVector
                        // instead of rebuilding the path.
                        var favorite = M1.L_2.b
                        if (favorite == null) {
                            val builder = ImageVector.Builder(
                                name = "Filled.Favorite",
                                defaultWidth = 24.0f.dp,
                                defaultHeight = 24.0f.dp,
                                viewportWidth = 24.0f,
                                viewportHeight = 24.0f
                            )
                            val fill = SolidColor(Color.Black)
                            val path = PathBuilder()
                            path.moveTo(12.0f, 21.35f)
                            path.lineToRelative(-1.45f, -1.32f)
                            path.curveTo(5.4f, 15.36f, 2.0f, 12.28f, 2.0f, 8.5f)
                            path.curveTo(2.0f, 5.42f, 4.42f, 3.0f, 7.5f, 3.0f)
                            path.curveToRelative(1.74f, 0.0f, 3.41f, 0.81f, 4.5f, 2.09f)
                            path.curveTo(13.09f, 3.81f, 14.76f, 3.0f, 16.5f, 3.0f)
                            path.curveTo(19.58f, 3.0f, 22.0f, 5.42f, 22.0f, 8.5f)
                            path.curveToRelative(0.0f, 3.78f, -3.4f, 6.86f, -8.55f, 11.54f)
                            path.lineTo(12.0f, 21.35f)
                            path.close()
                            builder.addPath(pathData = path.nodes, pathFillType = PathFillType.NonZero, fill = fill)
                            favorite = builder.build()
                            M1.L_2.b = favorite
                        }
                        icon = favorite
                    } else {
                        var favoriteBorder = I5.l_2.b
                        if (favoriteBorder == null) {
                            val builder = ImageVector.Builder(
                                name = "Filled.FavoriteBorder",
                                defaultWidth = 24.0f.dp,
                                defaultHeight = 24.0f.dp,
                                viewportWidth = 24.0f,
                                viewportHeight = 24.0f
                            )
                            val fill = SolidColor(Color.Black)
                            val path = PathBuilder()
                            path.moveTo(16.5f, 3.0f)
                            path.curveToRelative(-1.74f, 0.0f, -3.41f, 0.81f, -4.5f, 2.09f)
                            path.curveTo(10.91f, 3.81f, 9.24f, 3.0f, 7.5f, 3.0f)
                            path.curveTo(4.42f, 3.0f, 2.0f, 5.42f, 2.0f, 8.5f)
                            path.curveToRelative(0.0f, 3.78f, 3.4f, 6.86f, 8.55f, 11.54f)
                            path.lineTo(12.0f, 21.35f)
                            path.lineToRelative(1.45f, -1.32f)
                            path.curveTo(18.6f, 15.36f, 22.0f, 12.28f, 22.0f, 8.5f)
                            path.curveTo(22.0f, 5.42f, 19.58f, 3.0f, 16.5f, 3.0f)
                            path.close()
                            path.moveTo(12.1f, 18.55f)
                            path.lineToRelative(-0.1f, 0.1f)
                            path.lineToRelative(-0.1f, -0.1f)
                            path.curveTo(7.14f, 14.24f, 4.0f, 11.39f, 4.0f, 8.5f)
                            path.curveTo(4.0f, 6.5f, 5.5f, 5.0f, 7.5f, 5.0f)
                            path.curveToRelative(1.54f, 0.0f, 3.04f, 0.99f, 3.57f, 2.36f)
                            path.horizontalLineToRelative(1.87f)
                            path.curveTo(13.46f, 5.99f, 14.96f, 5.0f, 16.5f, 5.0f)
                            path.curveToRelative(2.0f, 0.0f, 3.5f, 1.5f, 3.5f, 3.5f)
                            path.curveToRelative(0.0f, 2.89f, -3.14f, 5.74f, -7.9f, 10.05f)
                            path.close()
                            builder.addPath(pathData = path.nodes, pathFillType = PathFillType.NonZero, fill = fill)
                            favoriteBorder = builder.build()
                            I5.l_2.b = favoriteBorder
                        }
                        icon = favoriteBorder
                    }
                }
                2 -> {
                    if (isRecording) {
                        icon = o2.a_2.z0()
                    } else {
                        var record = fiberManualRecordIcon
                        if (record == null) {
                            val builder = ImageVector.Builder(
                                name = "Filled.FiberManualRecord",
                                defaultWidth = 24.0f.dp,
                                defaultHeight = 24.0f.dp,
                                viewportWidth = 24.0f,
                                viewportHeight = 24.0f
                            )
                            val fill = SolidColor(Color.Black)
                            val nodes = ArrayList<PathNode>(32)
                            // Moves to the centre (12,12) and shifts left to (4,12). Two half-turn
                            // arcs of radius 8 then go to (20,12) and back, drawing a filled
                            // circle 16 units across.
                            nodes.add(PathNode.MoveTo(12.0f, 12.0f))
                            nodes.add(PathNode.RelativeMoveTo(-8.0f, 0.0f))
                            nodes.add(PathNode.RelativeArcTo(8.0f, 8.0f, 0.0f, true, true, 16.0f, 0.0f))
                            nodes.add(PathNode.RelativeArcTo(8.0f, 8.0f, 0.0f, true, true, -16.0f, 0.0f))
                            builder.addPath(pathData = nodes, pathFillType = PathFillType.NonZero, fill = fill)
                            record = builder.build()
                            fiberManualRecordIcon = record
                        }
                        icon = record
                    }
                }
                3 -> {
                    icon = M1.L_2.I()
                }
                4 -> {
                    var subtitles = o2.a_2.c
                    if (subtitles == null) {
                        val builder = ImageVector.Builder(
                            name = "Filled.Subtitles",
                            defaultWidth = 24.0f.dp,
                            defaultHeight = 24.0f.dp,
                            viewportWidth = 24.0f,
                            viewportHeight = 24.0f
                        )
                        val fill = SolidColor(Color.Black)
                        val path = PathBuilder()
                        path.moveTo(20.0f, 4.0f)
                        path.lineTo(4.0f, 4.0f)
                        path.curveToRelative(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f)
                        path.verticalLineToRelative(12.0f)
                        path.curveToRelative(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f)
                        path.horizontalLineToRelative(16.0f)
                        path.curveToRelative(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
                        path.lineTo(22.0f, 6.0f)
                        path.curveToRelative(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f)
                        path.close()
                        path.moveTo(4.0f, 12.0f)
                        path.horizontalLineToRelative(4.0f)
                        path.verticalLineToRelative(2.0f)
                        path.lineTo(4.0f, 14.0f)
                        path.verticalLineToRelative(-2.0f)
                        path.close()
                        path.moveTo(14.0f, 18.0f)
                        path.lineTo(4.0f, 18.0f)
                        path.verticalLineToRelative(-2.0f)
                        path.horizontalLineToRelative(10.0f)
                        path.verticalLineToRelative(2.0f)
                        path.close()
                        path.moveTo(20.0f, 18.0f)
                        path.horizontalLineToRelative(-4.0f)
                        path.verticalLineToRelative(-2.0f)
                        path.horizontalLineToRelative(4.0f)
                        path.verticalLineToRelative(2.0f)
                        path.close()
                        path.moveTo(20.0f, 14.0f)
                        path.lineTo(10.0f, 14.0f)
                        path.verticalLineToRelative(-2.0f)
                        path.horizontalLineToRelative(10.0f)
                        path.verticalLineToRelative(2.0f)
                        path.close()
                        builder.addPath(pathData = path.nodes, pathFillType = PathFillType.NonZero, fill = fill)
                        subtitles = builder.build()
                        o2.a_2.c = subtitles
                    }
                    icon = subtitles
                }
                5 -> {
                    var history = android.support.v4.media.session.b_2.b
                    if (history == null) {
                        val builder = ImageVector.Builder(
                            name = "Filled.History",
                            defaultWidth = 24.0f.dp,
                            defaultHeight = 24.0f.dp,
                            viewportWidth = 24.0f,
                            viewportHeight = 24.0f
                        )
                        val fill = SolidColor(Color.Black)
                        val path = PathBuilder()
                        path.moveTo(13.0f, 3.0f)
                        path.curveToRelative(-4.97f, 0.0f, -9.0f, 4.03f, -9.0f, 9.0f)
                        path.lineTo(1.0f, 12.0f)
                        path.lineToRelative(3.89f, 3.89f)
                        path.lineToRelative(0.07f, 0.14f)
                        path.lineTo(9.0f, 12.0f)
                        path.lineTo(6.0f, 12.0f)
                        path.curveToRelative(0.0f, -3.87f, 3.13f, -7.0f, 7.0f, -7.0f)
                        path.reflectiveCurveToRelative(7.0f, 3.13f, 7.0f, 7.0f)
                        path.reflectiveCurveToRelative(-3.13f, 7.0f, -7.0f, 7.0f)
                        path.curveToRelative(-1.93f, 0.0f, -3.68f, -0.79f, -4.94f, -2.06f)
                        path.lineToRelative(-1.42f, 1.42f)
                        path.curveTo(8.27f, 19.99f, 10.51f, 21.0f, 13.0f, 21.0f)
                        path.curveToRelative(4.97f, 0.0f, 9.0f, -4.03f, 9.0f, -9.0f)
                        path.reflectiveCurveToRelative(-4.03f, -9.0f, -9.0f, -9.0f)
                        path.close()
                        path.moveTo(12.0f, 8.0f)
                        path.verticalLineToRelative(5.0f)
                        path.lineToRelative(4.28f, 2.54f)
                        path.lineToRelative(0.72f, -1.21f)
                        path.lineToRelative(-3.5f, -2.08f)
                        path.lineTo(13.5f, 8.0f)
                        path.lineTo(12.0f, 8.0f)
                        path.close()
                        builder.addPath(pathData = path.nodes, pathFillType = PathFillType.NonZero, fill = fill)
                        history = builder.build()
                        android.support.v4.media.session.b_2.b = history
                    }
                    icon = history
                }
                6 -> {
                    var input = I5.l_2.a_3
                    if (input == null) {
                        // autoMirror flips this icon horizontally in right-to-left layouts; the
                        // other icons built here keep their drawn direction.
                        val builder = ImageVector.Builder(
                            name = "AutoMirrored.Filled.Input",
                            defaultWidth = 24.0f.dp,
                            defaultHeight = 24.0f.dp,
                            viewportWidth = 24.0f,
                            viewportHeight = 24.0f,
                            autoMirror = true
                        )
                        val fill = SolidColor(Color.Black)
                        val path = PathBuilder()
                        path.moveTo(21.0f, 3.01f)
                        path.horizontalLineTo(3.0f)
                        path.curveToRelative(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f)
                        path.verticalLineTo(9.0f)
                        path.horizontalLineToRelative(2.0f)
                        path.verticalLineTo(4.99f)
                        path.horizontalLineToRelative(18.0f)
                        path.verticalLineToRelative(14.03f)
                        path.horizontalLineTo(3.0f)
                        path.verticalLineTo(15.0f)
                        path.horizontalLineTo(1.0f)
                        path.verticalLineToRelative(4.01f)
                        path.curveToRelative(0.0f, 1.1f, 0.9f, 1.98f, 2.0f, 1.98f)
                        path.horizontalLineToRelative(18.0f)
                        path.curveToRelative(1.1f, 0.0f, 2.0f, -0.88f, 2.0f, -1.98f)
                        path.verticalLineToRelative(-14.0f)
                        path.curveToRelative(0.0f, -1.11f, -0.9f, -2.0f, -2.0f, -2.0f)
                        path.close()
                        path.moveTo(11.0f, 16.0f)
                        path.lineToRelative(4.0f, -4.0f)
                        path.lineToRelative(-4.0f, -4.0f)
                        path.verticalLineToRelative(3.0f)
                        path.horizontalLineTo(1.0f)
                        path.verticalLineToRelative(2.0f)
                        path.horizontalLineToRelative(10.0f)
                        path.verticalLineToRelative(3.0f)
                        path.close()
                        builder.addPath(pathData = path.nodes, pathFillType = PathFillType.NonZero, fill = fill)
                        input = builder.build()
                        I5.l_2.a_3 = input
                    }
                    icon = input
                }
                7 -> {
                    icon = com.google.android.gms.internal.play_billing.J0_2.P()
                }
                8 -> {
                    icon = a.a_2.M()
                }
                else -> throw NoWhenBranchMatchedException()
            }
            // Only these five cases change the tint. Audio delay counts only when positive, so a
            // delay of -100 stays white.
            val tint = if (control == PlayerControl.RECORD && isRecording) {
                AppColors.Record
            } else if (control == PlayerControl.AUDIO && audioTrack != null) {
                AppColors.Accent
            } else if (control == PlayerControl.SUBTITLES && subtitleTrack != null) {
                AppColors.Accent
            } else if (control == PlayerControl.ASPECT_RATIO && aspectChanged) {
                AppColors.Accent
            } else if (control == PlayerControl.AUDIO_DELAY && audioDelay > 0) {
                AppColors.Accent
            } else {
                Color.White
            }
            // Pressed and focused share one background. Focus is marked only by the thicker,
            // lighter border below.
            val background = if (isPressed) {
                Color(0xFF38383A)
            } else if (isFocused) {
                Color(0xFF38383A)
            } else {
                Color.White.copy(alpha = 0.06f)
            }
            // The caller's modifier comes first, so its size applies before the background and
            // border.
            val boxModifier = modifier
                .background(background, shape)
                .then(
                    if (isFocused) {
                        // A 1.5 dp light border when focused, against a 0.5 dp nearly transparent
                        // one otherwise.
                        Modifier.border(1.5f.dp, Color(0xFFD0D0DA), shape)
                    } else {
                        Modifier.border(0.5f.dp, Color.White.copy(alpha = 0.08f), shape)
                    }
                )
            Box(modifier = boxModifier, contentAlignment = Alignment.Center) {
                // The enum constant's name serves as the content description.
                Icon(
                    imageVector = icon,
                    contentDescription = control.name,
                    modifier = Modifier.size(20.dp),
                    tint = tint
                )
            }
        }

        @JvmStatic
        @Composable
        fun PlayerOverlay(
            visible: Boolean,
            channelName: String,
            program: ProgramEntity?,
            position: Long,
            duration: Long,
            isLive: Boolean,
            isPlaying: Boolean,
            isFavorite: Boolean,
            isRecording: Boolean,
            audioTrack: String?,
            subtitleTrack: String?,
            aspectChanged: Boolean,
            audioDelay: Int,
            subtitleDelay: Int,
            actions: M4.c_2,
            focusedControlIndex: Int,
            pressedControlIndex: Int?,
            statusMessage: String?,
            numberInput: Int?,
            modifier: Modifier
        ) {
            // now drives the programme progress bar below.
            var now by remember { mutableLongStateOf(System.currentTimeMillis()) }
            // Keep the clock running while the overlay is shown.
            LaunchedEffect(visible, program?.startTime, program?.endTime) {
                // visible is captured when the effect starts, so this loop never ends by itself.
                // It stops when the effect is cancelled because a key changed or the overlay left
                // composition, and a restart with visible false skips it.
                while (visible) {
                    now = System.currentTimeMillis()
                    delay(1000L)
                }
            }
            // The whole panel fades in and out. While it is hidden, the clock loop above is not
            // running.
            AnimatedVisibility(
                visible = visible,
                modifier = modifier,
                enter = fadeIn(),
                exit = fadeOut()
            ) {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(Color.Black.copy(alpha = 0.7f))
                        .padding(16.dp),
                    verticalArrangement = Arrangement.spacedBy(8.dp)
                ) {
                    Text(channelName, fontWeight = FontWeight.Bold, color = Color.White)
                    // The length check avoids dividing by a zero or negative span. With start
                    // 1000, end 5000 and now 3000, the fraction is 0.5; before the start, the
                    // negative fraction is clamped to 0.
                    if (program != null && program.endTime > program.startTime) {
                        val fraction = (now - program.startTime).toFloat() / (program.endTime - program.startTime)
                        LinearProgressIndicator(
                            progress = { fraction.coerceIn(0f, 1f) },
                            modifier = Modifier.fillMaxWidth()
                        )
                    }
                    // Only non-live playback shows position over duration, both formatted by
                    // formatDuration.
                    if (!isLive) {
                        Text("${formatDuration(position)} / ${formatDuration(duration)}", color = Color.White)
                    }
                    // A status line appears only when a message is given.
                    if (statusMessage != null) {
                        Text(statusMessage, color = Color.White)
                    }
                    Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                        // Each element must be a PlayerControl or the cast throws. Focus and press
                        // are matched by list position, so a null pressedControlIndex never
                        // matches. Every button is 44 dp square with a 20 dp icon.
                        actions.forEachIndexed { index, control ->
                            PlayerControlButton(
                                control = control as PlayerControl,
                                isFocused = index == focusedControlIndex,
                                isPressed = index == pressedControlIndex,
                                isPlaying = isPlaying,
                                isFavorite = isFavorite,
                                isRecording = isRecording,
                                audioTrack = audioTrack,
                                subtitleTrack = subtitleTrack,
                                aspectChanged = aspectChanged,
                                audioDelay = audioDelay,
                                subtitleDelay = subtitleDelay,
                                modifier = Modifier.size(44.dp)
                            )
                        }
                    }
                }
            }
        }


        @JvmStatic
        @Composable
        fun SimpleStack(modifier: Modifier, content: @Composable () -> Unit) {
            // Children are measured and placed by the X0.e_2.b policy.
            Layout(content = content, modifier = modifier, measurePolicy = X0.e_2.b)
        }


        /** Suspends until the lifecycle has reached at least STARTED. */
        @JvmStatic
        suspend fun awaitStarted(lifecycle: Lifecycle) {
            // Returns at once when the lifecycle is already STARTED or RESUMED, without
            // registering anything.
            if (lifecycle.currentState >= Lifecycle.State.STARTED) {
                return
            }
            var observer: LifecycleObserver? = null
            try {
                // The wait resumes only through the continuation handed to n2.c_2.
                // suspendCancellableCoroutine also lets cancellation end it.
                suspendCancellableCoroutine<Unit> { continuation ->
                    val startObserver = n2.c_2(continuation)
                    // The observer is kept outside the callback so the finally block can remove it
                    // whether the wait resumes, is cancelled or throws.
                    observer = startObserver
                    lifecycle.addObserver(startObserver)
                }
            } finally {
                val registered = observer
                // Null only when the suspension never reached addObserver.
                if (registered != null) {
                    lifecycle.removeObserver(registered)
                }
            }
        }

        @JvmStatic
        fun bufferSink(sink: N5.F_2): N5.A_2 = N5.A_2(sink)

        @JvmStatic
        fun bufferSource(source: N5.H): N5.B_2 = N5.B_2(source)

        /**
         * Accepts 2 through 36 inclusive: 1 and 37 throw, and 16 passes.
         */
        @JvmStatic
        fun checkRadix(radix: Int) {
            if (2 > radix || radix >= 37) {
                throw IllegalArgumentException("radix $radix was not in valid range ${IntRange(2, 36)}")
            }
        }

        @JvmStatic
        fun checkScrollableContainerConstraints(constraints: Long, orientation: s.P_2) {
            // Vertical orientation checks the value from T0.a_2.g, and every other orientation
            // checks T0.a_2.h. Either one equal to Int.MAX_VALUE throws.
            if (orientation == s.P_2.Vertical) {
                if (T0.a_2.g(constraints) == Int.MAX_VALUE) {
                    throw IllegalStateException("Vertically scrollable component was measured with an infinity maximum height constraints, which is disallowed. One of the common reasons is nesting layouts like LazyColumn and Column(Modifier.verticalScroll()). If you want to add a header before the list of items please add a header as a separate item() before the main items() inside the LazyColumn scope. There are could be other reasons for this to happen: your ComposeView was added into a LinearLayout with some weight, you applied Modifier.wrapContentSize(unbounded = true) or wrote a custom layout. Please try to remove the source of infinite constraints in the hierarchy above the scrolling container.")
                }
            } else if (T0.a_2.h(constraints) == Int.MAX_VALUE) {
                throw IllegalStateException("Horizontally scrollable component was measured with an infinity maximum width constraints, which is disallowed. One of the common reasons is nesting layouts like LazyRow and Row(Modifier.horizontalScroll()). If you want to add a header before the list of items please add a header as a separate item() before the main items() inside the LazyRow scope. There are could be other reasons for this to happen: your ComposeView was added into a LinearLayout with some weight, you applied Modifier.wrapContentSize(unbounded = true) or wrote a custom layout. Please try to remove the source of infinite constraints in the hierarchy above the scrolling container.")
            }
        }


        /** The series detail's source search, shown while the detail screen's flag that its search-sources action sets is true (its view model's searchSources/applySource exist nowhere yet). */
        @JvmStatic
        @Composable
        fun SourceSearchDialog(viewModel: VodViewModel, item: VodItemEntity, searchDialogShown: MutableState<Boolean>) {
            // Results are read from the view model's StateFlow, so each new emission recomposes
            // the dialog.
            val searchResultsState = viewModel.searchResults.collectAsState()
            // searchDialogShown belongs to the caller, so closing the dialog here also clears the
            // caller's flag.
            var showSearchDialog by searchDialogShown
            // The query is remembered per vodId, so showing another item starts with an empty
            // query.
            var searchQuery by remember(item?.vodId) { mutableStateOf("") }
            // Selecting a result applies it and closes the dialog with a cleared query. Dismissing
            // closes and clears. Confirming runs a search while the dialog stays open.
            if (showSearchDialog) {
                VodUiHelpers.SearchDialog(
                    item = item,
                    results = searchResultsState.value,
                    query = searchQuery,
                    onQueryChange = { searchQuery = it },
                    onResultSelected = { result ->
                        viewModel.applySource(item, result)
                        showSearchDialog = false
                        searchQuery = ""
                    },
                    onConfirm = { viewModel.searchSources(item, searchQuery) },
                    onDismiss = {
                        showSearchDialog = false
                        searchQuery = ""
                    }
                )
            }
        }
    }
}
