/*
 * Serves several unrelated roles through one set of five untyped fields, so each method casts
 * those fields to the type its own role expects. As a Room data access object for logical
 * categories, each read acquires a RoomSQLiteQuery, binds its arguments, wraps it in a
 * LogicalCategoryQuery tagged with a numeric selector, and hands it to DatabaseCoroutines.query or
 * observe on the database held in target. Each write is wrapped in a write task and passed to
 * DatabaseCoroutines.write. The first constructor splits annotated text into styled paragraphs,
 * and the int constructor prepares either int arrays or request-builder defaults for build().
 * getParagraphBidi, getRunIndex and getHorizontalPosition work together over a Layout and a list
 * of paragraph end offsets.
 */
package app.dao;

import android.os.CancellationSignal;
import android.text.Layout;
import android.text.TextUtils;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.room.RoomSQLiteQuery;

import adapter.TypeHandler;
import app.charset.NumberUtils;
import app.coroutine.base.Resumable;
import app.pairing.ActivityViewModelSource;
import app.recording.LogicalCategoryQuery;
import app.recording.LogicalCategoryUpdate;
import app.recording.LogicalCategoryWrite;
import app.recording.MultiWriteTask;
import app.recording.RoomTransactionCallable;
import app.settings.HashCombiner;
import app.startup.VodUiHelpers;
import app.util.Adapter;
import binary.Bytes;
import collections.ListSearch;
import collections.NoEntries;
import collections.PairingStatus;
import converter.ConverterFactory;
import core.LazyFactory;
import core.LazyMode;
import core.LazyValue;
import core.ValuePair;
import flow.ValueStream;
import font.TypefaceLoader;
import guard.SyncGuard;
import inject.ProviderRef;
import intrinsics.Checks;
import intrinsics.TypeReference;
import layout.BidiRun;
import layout.BidiUtils;
import metrics.DensityScale;
import paragraph.TextParagraph;
import provision.ObjectSource;
import registry.BackendRegistry;
import scheduling.DefaultScheduler;
import store.EventStore;
import style.IndentSpec;
import style.LineHeightSpec;
import style.MotionSpec;
import style.SpanValues;
import text.AnnotatedText;
import text.ParagraphAttributes;
import text.ParagraphUtils;
import text.PlatformAttributes;
import text.PositionedParagraph;
import text.SpanAttributes;
import text.StyleBundle;
import text.StyleRange;
import text.TextLineMetrics;
import text.WidthCalculation;
import viewmodel.CreationData;
import work.WorkScheduler;

import com.google.android.gms.internal.play_billing.DatabaseCoroutines;
import com.syrora.data.db.AppDatabase_Impl;
import com.syrora.data.db.dao.LogicalCategoryDao;
import com.syrora.data.db.entity.LogicalCategoryEntity;

import java.text.Bidi;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;

// Room access to logical categories; the same five fields also hold the state of a request builder,
// of paragraph intrinsics, of a bidi-aware layout helper, of a lazy view model and of a scheduler provider.
public final class CategoryDaoImpl implements LogicalCategoryDao, TextLineMetrics, LazyValue, ObjectSource {
    /**
     * Holds the positioned paragraph list from the text constructor, the request tag map read by
     * build(), the reusable char buffer of getParagraphBidi, the view model cached by getValue, or
     * the provider that get() asks for a SyncGuard.
     */
    public Object cache;
    /**
     * Holds the placeholder list, the request method string, the ascending paragraph end offsets
     * used by getRunIndex and getRunStart, the handler list of addHandler, or the source whose
     * owner supplies the ViewModelStore.
     */
    public Object config;
    /**
     * Holds the lazy first fraction, the header StatusStore, the per-paragraph Bidi list, the
     * source of the default factory, or the adapter that yields a WorkScheduler.
     */
    public Object state;
    /**
     * Holds the annotated text, the request url, the Layout, the database instance for every query
     * and write, the view model class reference, or the executor provider.
     */
    public Object target;
    /**
     * Holds the lazy second fraction, the request body, the per-paragraph computed flags, the
     * factory list of addFactory, the source of the creation extras, or the event store provider.
     */
    public Object pending;

    /**
     * Cuts the text into contiguous paragraph ranges covering 0 to its length, builds a
     * TextParagraph for each range with only the placeholders inside it, and stores the result in
     * cache. The gap-filling pass needs the paragraph style ranges sorted by start and free of
     * overlap.
     */
    public CategoryDaoImpl(AnnotatedText text, StyleBundle style, List placeholders, TypefaceLoader typefaceLoader,
            DensityScale density) {
        target = text;
        // Kept on the instance so the per-paragraph loop can read the placeholders back through
        // config.
        this.config = placeholders;
        LazyMode mode = LazyMode.NONE;
        // Both widths are created here but computed only on first access through getFirstFraction
        // and getSecondFraction; the selectors 1 and 0 tell the two WidthCalculation instances
        // apart.
        state = LazyFactory.create(mode, new WidthCalculation(this, 1));
        pending = LazyFactory.create(mode, new WidthCalculation(this, 0));
        AnnotatedText emptyText = ParagraphUtils.EMPTY_TEXT;
        int length = text.text.length();
        List paragraphStyles = text.paragraphStyles;
        // A null style list is replaced by PairingStatus.INSTANCE, so the loop below can still
        // call size() on it.
        if (paragraphStyles == null) {
            paragraphStyles = PairingStatus.INSTANCE;
        }
        ArrayList ranges = new ArrayList<>();
        int size = paragraphStyles.size();
        int index = 0;
        int lastEnd = 0;
        ParagraphAttributes defaultParagraph;
        // Each style range is preceded by a gap range carrying the default paragraph attributes.
        // For length 10 and one style on 3..6, the ranges become 0..3 default, 3..6 merged and,
        // after the loop, 6..10 default.
        while (true) {
            // Assigning inside the loop, before the exit test, guarantees defaultParagraph is set
            // after the loop even when there are no style ranges.
            defaultParagraph = style.paragraph;
            if (index >= size) {
                break;
            }
            StyleRange range = (StyleRange) paragraphStyles.get(index);
            ParagraphAttributes attributes = (ParagraphAttributes) range.item;
            int start = range.start;
            if (start != lastEnd) {
                ranges.add(new StyleRange(lastEnd, start, defaultParagraph));
            }
            // The style-wide paragraph attributes are combined with this range's own attributes,
            // so the range only needs to carry what differs.
            ParagraphAttributes merged = defaultParagraph.merge(attributes);
            lastEnd = range.end;
            ranges.add(new StyleRange(start, lastEnd, merged));
            index++;
        }
        // Adds the unstyled tail after the last style range, so the ranges reach the end of the
        // text.
        if (lastEnd != length) {
            ranges.add(new StyleRange(lastEnd, length, defaultParagraph));
        }
        // Empty text with no styles yields no range above, so one empty range 0..0 is added and at
        // least one paragraph always exists.
        if (ranges.isEmpty()) {
            ranges.add(new StyleRange(0, 0, defaultParagraph));
        }
        int rangeCount = ranges.size();
        ArrayList paragraphs = new ArrayList<>(rangeCount);
        int rangeSize = ranges.size();
        for (int rangeIndex = 0; rangeIndex < rangeSize; rangeIndex++) {
            StyleRange range = (StyleRange) ranges.get(rangeIndex);
            int start = range.start;
            int end = range.end;
            String paragraphText;
            // A zero-length range gets empty text without calling substring.
            if (start != end) {
                paragraphText = text.text.substring(start, end);
                Checks.checkNotNullExpressionValue("this as java.lang.String\u2026ing(startIndex, endIndex)", paragraphText);
            } else {
                paragraphText = "";
            }
            // Only the annotations that fall within start..end are kept for this paragraph.
            List annotations = ParagraphUtils.subAnnotations(text, start, end);
            AnnotatedText paragraphAnnotated = new AnnotatedText(paragraphText, annotations, null, null);
            ParagraphAttributes attributes = (ParagraphAttributes) range.item;
            // When SpanValues.isUnspecified reports the range's direction as unspecified, the
            // attributes are rebuilt with the default paragraph's direction and every other
            // attribute kept as it is.
            if (SpanValues.isUnspecified(attributes.direction, Integer.MIN_VALUE)) {
                int direction = defaultParagraph.direction;
                int hyphens = attributes.hyphens;
                MotionSpec motion = attributes.motion;
                int alignment = attributes.alignment;
                long lineHeight = attributes.lineHeight;
                IndentSpec indent = attributes.indent;
                PlatformAttributes platform = attributes.platform;
                LineHeightSpec lineHeightStyle = attributes.lineHeightStyle;
                int lineBreak = attributes.lineBreak;
                attributes = new ParagraphAttributes(alignment, direction, lineHeight, indent, platform, lineHeightStyle,
                        lineBreak, hyphens, motion);
            }
            Object defaultStyle = StyleBundle.DEFAULT;
            // The merge is applied again after the direction fix, so the paragraph style always
            // starts from the defaults.
            ParagraphAttributes mergedAttributes = defaultParagraph.merge(attributes);
            SpanAttributes span = style.span;
            StyleBundle paragraphStyle = new StyleBundle(span, mergedAttributes);
            List spanStyles = paragraphAnnotated.spanStyles();
            // The whole placeholder list is scanned for each paragraph, keeping only the
            // placeholders whose range intersects this paragraph's range.
            List allPlaceholders = (List) this.config;
            int placeholderCount = allPlaceholders.size();
            ArrayList overlapping = new ArrayList<>(placeholderCount);
            int placeholderSize = allPlaceholders.size();
            int placeholderIndex = 0;
            int paragraphStart;
            while (true) {
                paragraphStart = range.start;
                if (placeholderIndex >= placeholderSize) {
                    break;
                }
                Object placeholder = allPlaceholders.get(placeholderIndex);
                StyleRange placeholderRange = (StyleRange) placeholder;
                if (ParagraphUtils.intersects(paragraphStart, end, placeholderRange.start, placeholderRange.end)) {
                    overlapping.add(placeholder);
                }
                placeholderIndex++;
            }
            int overlappingCount = overlapping.size();
            ArrayList shifted = new ArrayList<>(overlappingCount);
            int overlappingSize = overlapping.size();
            int overlappingIndex = 0;
            // Every kept placeholder must lie wholly inside the paragraph and is shifted to
            // paragraph-relative offsets. In paragraph 10..20, a placeholder on 12..15 becomes
            // 2..5, while one on 18..22 throws.
            while (overlappingIndex < overlappingSize) {
                StyleRange placeholderRange = (StyleRange) overlapping.get(overlappingIndex);
                int placeholderStart = placeholderRange.start;
                if (paragraphStart <= placeholderStart) {
                    int placeholderEnd = placeholderRange.end;
                    if (placeholderEnd <= end) {
                        Object item = placeholderRange.item;
                        shifted.add(new StyleRange(placeholderStart - paragraphStart, placeholderEnd - paragraphStart, item));
                        overlappingIndex++;
                        continue;
                    }
                }
                throw new IllegalArgumentException("placeholder can not overlap with paragraph.");
            }
            TextParagraph paragraph = new TextParagraph(paragraphText, paragraphStyle, spanStyles, shifted, density,
                    typefaceLoader);
            // The positioned paragraph keeps the absolute start and end, so offsets can be mapped
            // back to the full text.
            paragraphs.add(new PositionedParagraph(paragraph, paragraphStart, end));
        }
        // Published last, after every paragraph is built; hasBidiRuns reads this list.
        cache = paragraphs;
    }

    /**
     * Kind 4 fills all five fields with int arrays of length 10. Any other kind sets up
     * request-builder defaults: an empty ordered tag map, method GET and a fresh header store. The
     * url in target and the body in pending stay null, so build() throws until url() has been
     * called.
     */
    public CategoryDaoImpl(int kind) {
        switch (kind) {
            case 4:
                target = new int[10];
                config = new int[10];
                state = new int[10];
                pending = new int[10];
                cache = new int[10];
                return;
            default:
                cache = new LinkedHashMap<>();
                config = "GET";
                state = new StatusStore(0);
                return;
        }
    }

    @Override
    public float getFirstFraction() {
        // The first call runs the width calculation held in state, and later calls reuse the
        // stored value.
        return ((Number) ((LazyValue) state).getValue()).floatValue();
    }

    @Override
    public boolean hasBidiRuns() {
        // Stops at the first paragraph whose intrinsics report bidi runs. Because the text
        // constructor always creates at least one paragraph, there is always a paragraph to check.
        ArrayList paragraphs = (ArrayList) cache;
        int size = paragraphs.size();
        boolean found = false;
        for (int i = 0; i < size; i++) {
            if (((PositionedParagraph) paragraphs.get(i)).intrinsics.hasBidiRuns()) {
                found = true;
                break;
            }
        }
        return found;
    }

    @Override
    public float getSecondFraction() {
        return ((Number) ((LazyValue) pending).getValue()).floatValue();
    }

    @Override
    public Object count(String playlistId, Resumable continuation) {
        // Binds the playlist id as the single argument. The signal returned by the binding helper
        // is handed on, so the query can be cancelled along with the continuation.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(1, "SELECT COUNT(*) FROM logical_categories WHERE playlistId = ?");
        CancellationSignal signal = HashCombiner.bindString(query, 1, playlistId);
        LogicalCategoryQuery callable = new LogicalCategoryQuery(this, query, 6);
        return DatabaseCoroutines.query((AppDatabase_Impl) target, signal, callable, continuation);
    }

    @Override
    public Object countLinkedCategories(String playlistId, Resumable continuation) {
        // Counts only categories that are not hidden and have at least one channel group in the
        // same playlist that points to them by id.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(1,
                "\n        SELECT COUNT(*) FROM logical_categories lc\n        WHERE lc.playlistId = ?\n          AND lc.isHidden = 0\n          AND EXISTS (\n              SELECT 1 FROM channel_groups cg\n              WHERE cg.playlistId = lc.playlistId\n                AND cg.categoryId = lc.id\n          )\n    ");
        CancellationSignal signal = HashCombiner.bindString(query, 1, playlistId);
        LogicalCategoryQuery callable = new LogicalCategoryQuery(this, query, 7);
        return DatabaseCoroutines.query((AppDatabase_Impl) target, signal, callable, continuation);
    }

    /**
     * Appends the factory and its type as a pair, so the list keeps insertion order; pending must
     * already hold an ArrayList.
     */
    public void addFactory(ConverterFactory factory, Class type) {
        ((ArrayList) pending).add(new ValuePair(factory, type));
    }

    @Override
    public Object deleteAll(String playlistId, Resumable continuation) {
        // Selector 9 with the playlist id picks the delete-all case of the transaction callable.
        RoomTransactionCallable callable = new RoomTransactionCallable(this, 9, playlistId);
        return DatabaseCoroutines.write((AppDatabase_Impl) target, callable, continuation);
    }

    @Override
    public Object deleteStale(String playlistId, long timestamp, Resumable continuation) {
        // The timestamp is passed to the task with selector 1; both it and the playlist id decide
        // which rows the task removes.
        MultiWriteTask task = new MultiWriteTask(this, playlistId, timestamp, 1);
        return DatabaseCoroutines.write((AppDatabase_Impl) target, task, continuation);
    }

    /**
     * Appends the handler and its type as a pair in insertion order; config must already hold an
     * ArrayList.
     */
    public void addHandler(TypeHandler handler, Class type) {
        ((ArrayList) config).add(new ValuePair(handler, type));
    }

    public void addHeader(String name, String value) {
        Checks.checkNotNullParameter("value", value);
        StatusStore headers = (StatusStore) state;
        // Calling getClass() fails fast with a NullPointerException when no header store is
        // present, before any validation runs.
        headers.getClass();
        // The name and value are both checked before the store is changed, so a rejected header
        // leaves the existing headers untouched.
        MediaTypes.validateName(name);
        MediaTypes.validateValue(value, name);
        headers.set(name, value);
    }

    // Computes the Bidi of one paragraph once and caches it; null when the paragraph has a single run.
    public Bidi getParagraphBidi(int index) {
        // The flags and the Bidi list are indexed by paragraph; a set flag with a null entry means
        // the paragraph was checked and needs no reordering.
        boolean[] computed = (boolean[]) pending;
        boolean done = computed[index];
        ArrayList bidis = (ArrayList) state;
        if (done) {
            return (Bidi) bidis.get(index);
        }
        // config holds exclusive end offsets, so paragraph i spans from the previous end up to its
        // own. With ends 5 and 12, paragraph 1 covers 5..12, a length of 7.
        ArrayList paragraphEnds = (ArrayList) this.config;
        int start;
        if (index == 0) {
            start = 0;
        } else {
            start = ((Number) paragraphEnds.get(index - 1)).intValue();
        }
        int end = ((Number) paragraphEnds.get(index)).intValue();
        int length = end - start;
        char[] buffer = (char[]) cache;
        // The cached buffer is reused when it is large enough; otherwise a new array of exactly
        // the paragraph length is allocated.
        char[] chars = buffer == null || buffer.length < length ? new char[length] : buffer;
        Layout layout = (Layout) target;
        TextUtils.getChars(layout.getText(), start, end, chars, 0);
        Bidi bidi;
        if (Bidi.requiresBidi(chars, 0, length)) {
            // Layout reports -1 for a right-to-left paragraph, and that maps to Bidi flag 1
            // (right-to-left base); anything else uses 0 (left-to-right base).
            int flags = layout.getParagraphDirection(layout.getLineForOffset(getRunStart(index))) == -1 ? 1 : 0;
            bidi = new Bidi(chars, 0, null, 0, length, flags);
            // A single run needs no reordering, so it is stored as null, the same as text that
            // needs no bidi handling at all.
            if (bidi.getRunCount() == 1) {
                bidi = null;
            }
        } else {
            bidi = null;
        }
        bidis.set(index, bidi);
        computed[index] = true;
        // When a Bidi was produced, the array used to build it does not stay as the buffer: if it
        // was the cached buffer the cache is cleared, and otherwise the previous buffer is kept.
        // When no Bidi was produced, the array used becomes the buffer for the next call.
        if (bidi != null) {
            char[] current = (char[]) cache;
            if (chars == current) {
                chars = null;
            } else {
                chars = current;
            }
        }
        cache = chars;
        return bidi;
    }

    @Override
    public Object get() {
        // Every dependency is pulled from its provider at call time, so each call builds a new
        // DefaultScheduler.
        Executor executor = (Executor) ((ProviderRef) target).get();
        BackendRegistry backendRegistry = (BackendRegistry) ((ProviderRef) config).get();
        WorkScheduler workScheduler = (WorkScheduler) ((Adapter) state).get();
        EventStore eventStore = (EventStore) ((ProviderRef) pending).get();
        SyncGuard syncGuard = (SyncGuard) ((ProviderRef) cache).get();
        return new DefaultScheduler(executor, backendRegistry, workScheduler, eventStore, syncGuard);
    }

    @Override
    public Object getAll(String playlistId, Resumable continuation) {
        // Selector 3 returns the playlist's categories in ascending display order.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(1,
                "SELECT * FROM logical_categories WHERE playlistId = ? ORDER BY displayOrder ASC");
        CancellationSignal signal = HashCombiner.bindString(query, 1, playlistId);
        LogicalCategoryQuery callable = new LogicalCategoryQuery(this, query, 3);
        return DatabaseCoroutines.query((AppDatabase_Impl) target, signal, callable, continuation);
    }

    @Override
    public Object getById(long id, Resumable continuation) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(1, "SELECT * FROM logical_categories WHERE id = ? LIMIT 1");
        // Binds the id as a long rather than a string.
        CancellationSignal signal = HashCombiner.bindLong(query, 1, id);
        LogicalCategoryQuery callable = new LogicalCategoryQuery(this, query, 4);
        return DatabaseCoroutines.query((AppDatabase_Impl) target, signal, callable, continuation);
    }

    @Override
    public Object getByNormalizedKey(String playlistId, String normalizedKey, Resumable continuation) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(2,
                "SELECT * FROM logical_categories WHERE playlistId = ? AND normalizedKey = ? LIMIT 1");
        // Both arguments are bound directly and paired with a fresh cancellation signal.
        query.bindString(1, playlistId);
        query.bindString(2, normalizedKey);
        CancellationSignal signal = new CancellationSignal();
        LogicalCategoryQuery callable = new LogicalCategoryQuery(this, query, 5);
        return DatabaseCoroutines.query((AppDatabase_Impl) target, signal, callable, continuation);
    }

    /**
     * Creates the view model on first call and caches it in cache; later calls return that
     * instance without touching the store, factory or extras sources.
     */
    @Override
    public Object getValue() {
        ViewModel viewModel = (ViewModel) cache;
        if (viewModel == null) {
            ViewModelStore viewModelStore = ((ActivityViewModelSource) config).owner.getViewModelStore();
            ViewModelProvider.Factory defaultViewModelProviderFactory =
                    ((ActivityViewModelSource) state).owner.getDefaultViewModelProviderFactory();
            CreationData defaultViewModelCreationExtras =
                    ((ActivityViewModelSource) pending).owner.getDefaultViewModelCreationExtras();
            Checks.checkNotNullParameter("store", viewModelStore);
            Checks.checkNotNullParameter("factory", defaultViewModelProviderFactory);
            Checks.checkNotNullParameter("extras", defaultViewModelCreationExtras);
            Adapter provider = new Adapter(viewModelStore, defaultViewModelProviderFactory, defaultViewModelCreationExtras);
            TypeReference viewModelClass = (TypeReference) target;
            String name = viewModelClass.qualifiedName();
            // A local or anonymous class has no qualified name and so no key; it is rejected
            // before any view model is created.
            if (name == null) {
                throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
            }
            // The key combines the default prefix of ViewModelProvider with the class name, so
            // this lookup finds the same instance as the provider's default get.
            viewModel = provider.getViewModel(viewModelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(name));
            cache = viewModel;
        }
        return viewModel;
    }

    /**
     * Needs url() to have been called first. The request snapshots the current method, headers,
     * body and tags, so changes to this builder afterwards do not reach it.
     */
    public HttpRequest build() {
        RequestUrl url = (RequestUrl) target;
        if (url == null) {
            throw new IllegalStateException("url == null");
        }
        String method = (String) this.config;
        HeaderSet headers = ((StatusStore) state).build();
        MediaTypes body = (MediaTypes) pending;
        Map tags = (LinkedHashMap) cache;
        byte[] empty = Bytes.EMPTY;
        Checks.checkNotNullParameter("<this>", tags);
        Map immutableTags;
        // No tags gives the shared NoEntries instance; otherwise the map is copied into an
        // unmodifiable map that keeps insertion order.
        if (tags.isEmpty()) {
            immutableTags = NoEntries.INSTANCE;
        } else {
            immutableTags = Collections.unmodifiableMap(new LinkedHashMap<>(tags));
            Checks.checkNotNullExpressionValue("{\n    Collections.unmodi\u2026(LinkedHashMap(this))\n  }", immutableTags);
        }
        return new HttpRequest(url, method, headers, body, immutableTags);
    }

    public void cacheControl(AudioDelayState cacheControl) {
        Checks.checkNotNullParameter("cacheControl", cacheControl);
        String value = cacheControl.toString();
        // An empty cache-control text removes the header instead of setting an empty value.
        if (value.length() == 0) {
            ((StatusStore) state).remove("Cache-Control");
        } else {
            header("Cache-Control", value);
        }
    }

    @Override
    public Object insert(LogicalCategoryEntity entity, Resumable continuation) {
        // Selector 0 picks insert; update uses the same write class with selector 1.
        LogicalCategoryWrite write = new LogicalCategoryWrite(this, entity, 0);
        return DatabaseCoroutines.write((AppDatabase_Impl) target, write, continuation);
    }

    @Override
    public Object insertAll(List list, Resumable continuation) {
        // Selector 8 runs the whole list in one transaction.
        RoomTransactionCallable callable = new RoomTransactionCallable(this, 8, list);
        return DatabaseCoroutines.write((AppDatabase_Impl) target, callable, continuation);
    }

    public void setGetMethod() {
        // GET with a null body passes every check in method().
        method("GET", null);
    }

    public float horizontalAt(int offset, boolean primary) {
        Layout layout = (Layout) target;
        // An offset past the end of its line is clamped to that line's end before the horizontal
        // position is asked for.
        int lineEnd = layout.getLineEnd(layout.getLineForOffset(offset));
        if (offset > lineEnd) {
            offset = lineEnd;
        }
        return primary ? layout.getPrimaryHorizontal(offset) : layout.getSecondaryHorizontal(offset);
    }

    // At a line boundary the horizontal position depends on the visual order of the bidi runs of that line.
    public float getHorizontalPosition(boolean primary, int offset, boolean upstream) {
        // Downstream positions, and offsets inside a line, need no run analysis.
        if (!upstream) {
            return horizontalAt(offset, primary);
        }
        Layout layout = (Layout) target;
        int line = BidiUtils.getLineIndex(layout, offset, upstream);
        int lineStart = layout.getLineStart(line);
        int lineEnd = layout.getLineEnd(line);
        if (offset != lineStart && offset != lineEnd) {
            return horizontalAt(offset, primary);
        }
        // The first and last offsets of the text also take the plain path.
        if (offset != 0 && offset != layout.getText().length()) {
            // Passing upstream maps an offset that sits exactly on a paragraph end to the
            // preceding paragraph.
            int paragraphIndex = getRunIndex(offset, upstream);
            boolean isRtl;
            if (layout.getParagraphDirection(layout.getLineForOffset(getRunStart(paragraphIndex))) == -1) {
                isRtl = true;
            } else {
                isRtl = false;
            }
            // Trailing whitespace is left out, so the line's Bidi covers only the visible
            // characters.
            int trimmedEnd = trimTrailingSpace(lineEnd, lineStart);
            int paragraphStart = getRunStart(paragraphIndex);
            int lineStartInParagraph = lineStart - paragraphStart;
            int lineEndInParagraph = trimmedEnd - paragraphStart;
            Bidi paragraphBidi = getParagraphBidi(paragraphIndex);
            Bidi lineBidi;
            if (paragraphBidi != null) {
                // createLineBidi takes offsets relative to the paragraph, which is why the
                // paragraph start is subtracted above.
                lineBidi = paragraphBidi.createLineBidi(lineStartInParagraph, lineEndInParagraph);
            } else {
                lineBidi = null;
            }
            // With several runs on the line, runs are built with absolute offsets by adding
            // lineStart, and an odd level marks a right-to-left run.
            if (lineBidi != null && lineBidi.getRunCount() != 1) {
                int runCount = lineBidi.getRunCount();
                BidiRun[] runs = new BidiRun[runCount];
                for (int i = 0; i < runCount; i++) {
                    runs[i] = new BidiRun(lineBidi.getRunStart(i) + lineStart, lineBidi.getRunLimit(i) + lineStart,
                            lineBidi.getRunLevel(i) % 2 == 1);
                }
                int levelCount = lineBidi.getRunCount();
                byte[] levels = new byte[levelCount];
                for (int i = 0; i < levelCount; i++) {
                    levels[i] = (byte) lineBidi.getRunLevel(i);
                }
                // Rearranges the runs array into visual left-to-right order, so array neighbours
                // are visual neighbours.
                Bidi.reorderVisually(levels, 0, runs, 0, runCount);
                if (offset == lineStart) {
                    int runIndex = 0;
                    while (true) {
                        if (runIndex >= runCount) {
                            runIndex = -1;
                            break;
                        }
                        if (runs[runIndex].start == offset) {
                            break;
                        }
                        runIndex++;
                    }
                    BidiRun run = runs[runIndex];
                    // For the primary position, or when the run's direction matches the
                    // paragraph's, the direction is flipped. The flipped value then picks the line
                    // edge or the start of the visually adjacent run.
                    if (primary || isRtl == run.rtl) {
                        if (!isRtl) {
                            isRtl = true;
                        } else {
                            isRtl = false;
                        }
                    }
                    if (runIndex == 0 && isRtl) {
                        return layout.getLineLeft(line);
                    }
                    if (runIndex == runCount - 1 && !isRtl) {
                        return layout.getLineRight(line);
                    }
                    if (isRtl) {
                        return layout.getPrimaryHorizontal(runs[runIndex - 1].start);
                    }
                    return layout.getPrimaryHorizontal(runs[runIndex + 1].start);
                }
                // An offset in trailing whitespace is moved back, so it can match the end of a
                // run.
                if (offset > trimmedEnd) {
                    offset = trimTrailingSpace(offset, lineStart);
                }
                int runIndex = 0;
                while (true) {
                    if (runIndex >= runCount) {
                        runIndex = -1;
                        break;
                    }
                    if (runs[runIndex].end == offset) {
                        break;
                    }
                    runIndex++;
                }
                BidiRun run = runs[runIndex];
                // At the line end, the direction is flipped only for the secondary position when
                // the run's direction differs from the paragraph's.
                if (!primary && isRtl != run.rtl) {
                    if (!isRtl) {
                        isRtl = true;
                    } else {
                        isRtl = false;
                    }
                }
                if (runIndex == 0 && isRtl) {
                    return layout.getLineLeft(line);
                }
                if (runIndex == runCount - 1 && !isRtl) {
                    return layout.getLineRight(line);
                }
                if (isRtl) {
                    return layout.getPrimaryHorizontal(runs[runIndex - 1].end);
                }
                return layout.getPrimaryHorizontal(runs[runIndex + 1].end);
            }
            // With a single run, the direction of the line's first character stands in for the run
            // direction.
            boolean rtlCharAt = layout.isRtlCharAt(lineStart);
            if (primary || isRtl == rtlCharAt) {
                if (!isRtl) {
                    isRtl = true;
                } else {
                    isRtl = false;
                }
            }
            // For a left-to-right paragraph with primary set, isRtl flips to true, so the line
            // start maps to the line's left edge and the line end maps to its right edge.
            return (offset == lineStart ? isRtl : !isRtl) ? layout.getLineLeft(line) : layout.getLineRight(line);
        }
        return horizontalAt(offset, primary);
    }

    public int getRunIndex(int offset, boolean upstream) {
        ArrayList paragraphEnds = (ArrayList) this.config;
        // A negative search result is turned into -(result+1), and a hit moves on to the next
        // paragraph. With ends 5 and 12, a result of -2 for offset 7 gives 1, and offset 5 gives 1
        // unless upstream is set.
        int index = ListSearch.binarySearch(paragraphEnds, offset);
        if (index < 0) {
            index++;
            index = -index;
        } else {
            index++;
        }
        // Upstream, an offset equal to the previous paragraph's end belongs to that paragraph, so
        // offset 5 returns 0.
        if (upstream && index > 0) {
            int previous = index - 1;
            if (offset == ((Number) paragraphEnds.get(previous)).intValue()) {
                return previous;
            }
        }
        return index;
    }

    public int getRunStart(int index) {
        // A paragraph starts where the previous one ends, and paragraph 0 starts at 0.
        return index == 0 ? 0 : ((Number) ((ArrayList) config).get(index - 1)).intValue();
    }

    public void header(String name, String value) {
        // Both arguments must be non-null; unlike addHeader, the name and value are stored without
        // further validation.
        Checks.checkNotNullParameter("name", name);
        Checks.checkNotNullParameter("value", value);
        ((StatusStore) state).put(name, value);
    }

    @Override
    public ValueStream observeAll(String playlistId) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(1,
                "SELECT * FROM logical_categories WHERE playlistId = ? ORDER BY displayOrder ASC");
        query.bindString(1, playlistId);
        // Names the table the query reads, so the stream can track changes to it.
        String[] tables = {"logical_categories"};
        LogicalCategoryQuery callable = new LogicalCategoryQuery(this, query, 0);
        return DatabaseCoroutines.observe((AppDatabase_Impl) target, false, tables, callable);
    }

    @Override
    public ValueStream observeHidden() {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(0,
                "SELECT * FROM logical_categories WHERE isHidden = 1 ORDER BY playlistId ASC, displayOrder ASC, displayName ASC");
        String[] tables = {"logical_categories"};
        LogicalCategoryQuery callable = new LogicalCategoryQuery(this, query, 1);
        return DatabaseCoroutines.observe((AppDatabase_Impl) target, false, tables, callable);
    }

    @Override
    public ValueStream observeVisible(String playlistId, boolean includeNsfw, boolean includeBroken) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(3,
                "\n        SELECT lc.* FROM logical_categories lc\n        WHERE lc.playlistId = ?\n          AND lc.isHidden = 0\n          AND EXISTS (\n              SELECT 1 FROM channel_groups cg\n              WHERE cg.playlistId = lc.playlistId\n                AND cg.categoryId = lc.id\n                AND (cg.isHidden = 0 OR cg.isHidden IS NULL)\n                AND (? = 1 OR cg.isNsfw = 0 OR cg.isNsfw IS NULL)\n                AND (\n                    ? = 1 OR EXISTS (\n                        SELECT 1 FROM channel_group_sources cgs\n                        WHERE cgs.groupId = cg.groupId\n                          AND (cgs.isWorking = 1 OR cgs.isWorking IS NULL)\n                    )\n                )\n          )\n        ORDER BY lc.displayOrder ASC\n    ");
        query.bindString(1, playlistId);
        // Binding 1 makes the "? = 1" test true and turns off the NSFW filter. The next binding
        // likewise turns off the check for a working source.
        query.bindLong(2, (long) (includeNsfw ? 1 : 0));
        query.bindLong(3, (long) (includeBroken ? 1 : 0));
        // Lists all three tables the query reads, so a change to any of them concerns this stream.
        String[] tables = {"logical_categories", "channel_groups", "channel_group_sources"};
        LogicalCategoryQuery callable = new LogicalCategoryQuery(this, query, 2);
        return DatabaseCoroutines.observe((AppDatabase_Impl) target, false, tables, callable);
    }

    // Moves the offset back over trailing whitespace, stopping at the lower bound.
    public int trimTrailingSpace(int offset, int lowerBound) {
        for (; offset > lowerBound; offset--) {
            char charAt = ((Layout) target).getText().charAt(offset - 1);
            // Counts as whitespace: space, newline, U+1680, U+2000 to U+200A except U+2007, U+205F
            // and U+3000. For the text "ab  " with offset 4 and lower bound 0, the result is 2.
            if (charAt != ' ' && charAt != '\n' && charAt != '\u1680'
                    && (Checks.compare(charAt, 8192) < 0 || Checks.compare(charAt, 8202) > 0 || charAt == '\u2007')
                    && charAt != '\u205f' && charAt != '\u3000') {
                break;
            }
        }
        return offset;
    }

    public void method(String method, MediaTypes body) {
        Checks.checkNotNullParameter("method", method);
        // An empty method is rejected before the body checks.
        if (method.length() <= 0) {
            throw new IllegalArgumentException("method.isEmpty() == true");
        }
        // POST, PUT, PATCH, PROPPATCH and REPORT require a body; with a body,
        // VodUiHelpers.permitsRequestBody must accept the method.
        if (body == null) {
            if (method.equals("POST") || method.equals("PUT") || method.equals("PATCH") || method.equals("PROPPATCH")
                    || method.equals("REPORT")) {
                String message = HashCombiner.join("method ", method, " must have a request body.");
                throw new IllegalArgumentException(message.toString());
            }
        } else if (!VodUiHelpers.permitsRequestBody(method)) {
            String message = HashCombiner.join("method ", method, " must not have a request body.");
            throw new IllegalArgumentException(message.toString());
        }
        // Method and body are stored together, and only after every check has passed, so a failed
        // call leaves the previous pair as it was.
        this.config = method;
        pending = body;
    }

    public void url(String url) {
        Checks.checkNotNullParameter("url", url);
        // A ws: prefix is replaced with http: and a wss: prefix with https: before parsing, so the
        // url builder only ever sees those two schemes in their place.
        if (NumberUtils.startsWith(url, "ws:", true)) {
            String rest = url.substring(3);
            Checks.checkNotNullExpressionValue("this as java.lang.String).substring(startIndex)", rest);
            url = "http:".concat(rest);
        } else if (NumberUtils.startsWith(url, "wss:", true)) {
            String rest = url.substring(4);
            Checks.checkNotNullExpressionValue("this as java.lang.String).substring(startIndex)", rest);
            url = "https:".concat(rest);
        }
        Checks.checkNotNullParameter("<this>", url);
        UrlBuilder builder = new UrlBuilder();
        builder.parse(null, url);
        // The parsed result replaces the url held in target that build() reads.
        target = builder.build();
    }

    @Override
    public Object setHidden(List list, boolean hidden, Resumable continuation) {
        // The flag is applied to every entity in the list through a single write.
        LogicalCategoryUpdate update = new LogicalCategoryUpdate(this, list, hidden);
        return DatabaseCoroutines.write((AppDatabase_Impl) target, update, continuation);
    }

    @Override
    public Object update(LogicalCategoryEntity entity, Resumable continuation) {
        LogicalCategoryWrite write = new LogicalCategoryWrite(this, entity, 1);
        return DatabaseCoroutines.write((AppDatabase_Impl) target, write, continuation);
    }

    /**
     * Leaves all five fields null; every method that casts a field needs it assigned first.
     */
    public CategoryDaoImpl() {}
}
