/*
 * Supplies the bodies of composable content slots, such as button labels, cards and lazy-list
 * items, through one Function3 whose invoke picks a branch by switching_field. Each branch
 * receives a layout scope, the ComposerImpl and the changed flags. It skips its body when the
 * composer allows that, and otherwise draws text, rows or columns from the single captured value.
 * Branches that lay out children open a reusable node and must close it, and close every
 * replaceable group they open, before returning Unit. captured must be the type the chosen branch
 * casts it to, so the selector and the value have to be paired correctly by whoever builds the
 * instance.
 */
package app.lineup;

import app.chain.AccountInfo;
import app.charset.StringUtils;
import app.feeds.Feed;
import app.norberex.MatchedGameChannel;
import app.graphics.AppTheme;
import app.graphics.ColorScheme;
import app.graphics.ColorSchemeLocal;
import app.graphics.IconButton;
import app.graphics.LocalStyleKey;
import app.graphics.ProgressIndicators;
import app.graphics.TextComposable;
import app.dralafen.DralaFenContent;
import app.dralafen.DralaFenFunction;
import app.dralafen.DralaFenItem;
import app.dralafen.DralaFenLambdas;
import app.dralafen.DralaFenViewModel;
import app.outline.Outlines;
import app.pairing.LibraryActions;
import app.pairing.LibraryViewModel;
import app.pin.ControlHint;
import app.repository.UserListPreview;
import app.settings2.AccountViewModel2;
import app.settings2.AuthState;
import app.settings2.SettingsFunctions;
import app.startup.VodUiHelpers;
import app.stats.ChannelStats;
import app.sync2.SyncState;
import app.text.Strings;
import app.ui.density.DensityUtils;
import app.ui.home.HomeScreenKt;
import app.ui.image.ImageLoader;
import app.ui.shape.CornerShape;
import app.update.Available;
import app.update.Checking;
import app.update.Downloading;
import app.update.PermissionRequired;
import app.update.Ready;
import app.update.UpdateState;
import app.vod.VodSort;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnMeasurePolicy;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowMeasurePolicy;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacedArrangement;
import androidx.compose.foundation.layout.Spacer;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.PersistentCompositionLocalMap;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.ContentScale;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;

import com.syrora.data.db.entity.ChannelEntity;
import com.syrora.data.db.entity.ProfileEntity;
import com.syrora.data.db.entity.UserListEntity;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Composable content lambdas shared by several screens; {@code switching_field} selects the body
 * and {@code captured} holds the value the body renders.
 */
public final class ContentLambda implements Function3 {
    /**
     * Fixed at construction and never changed. Values 0 to 16 each have their own branch, and any
     * other value falls through to the default row. It also fixes which type captured must have,
     * for example AccountInfo for 1, SyncState for 3 and ChannelStats for 11.
     */
    public final int switching_field;
    /**
     * Only read, never reassigned. Each branch casts it once, so a value of the wrong type throws
     * ClassCastException when that body first runs, not when the instance is built. A null value
     * passes the cast and then fails at the first field or method access on it.
     */
    public final Object captured;

    /**
     * Stores both arguments without checking them, so a mismatched pair only fails later, when the
     * body is actually composed.
     */
    public ContentLambda(int i, Object obj) {
        this.switching_field = i;
        this.captured = obj;
    }

    /**
     * Body for selector 13. It is a TextButton label showing the name of the list held by a
     * UserListPreview. It uses the same skip test and text call as the inline button branches.
     */
    private final Object userListButtonContent(Object obj, Object obj2, Object obj3) {
        RowScope rowScope = (RowScope) obj;
        ComposerImpl composer = (ComposerImpl) obj2;
        int flags = ((Number) obj3).intValue();
        Intrinsics.checkNotNullParameter("$this$TextButton", rowScope);
        // Skips only when bit 0 of flags is clear, bit 4 is set and the composer reports skipping.
        // For example, 16 gives 16 & 0x11 = 16 and may skip, while 17 gives 17 and always runs the
        // body. Skipping keeps the previously emitted label unchanged.
        if ((flags & 0x11) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // The final mask 131070 marks every argument after the text as defaulted. In the calls
            // below, each argument that is given a value clears its own bit from this mask. For
            // example, 65534 clears bit 16 for a passed style, and 131032 further clears bits 1, 2
            // and 5 for modifier, color and weight.
            TextComposable.Text(((UserListPreview) captured).list.getName(), null, 0L, 0L, null, null, null, 0L, null,
                    null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
        }
        return Unit.INSTANCE;
    }

    /**
     * Body for selector 14. It is a TextButton label combining the fixed prefix with the display
     * name of the captured ProfileEntity.
     */
    private final Object copyProfileButtonContent(Object obj, Object obj2, Object obj3) {
        RowScope rowScope = (RowScope) obj;
        ComposerImpl composer = (ComposerImpl) obj2;
        int flags = ((Number) obj3).intValue();
        Intrinsics.checkNotNullParameter("$this$TextButton", rowScope);
        if ((flags & 0x11) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            TextComposable.Text(Outlines.concat("Copy from ", ((ProfileEntity) captured).getDisplayName()), null, 0L,
                    0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
        }
        return Unit.INSTANCE;
    }

    /**
     * Body for selector 15. It is a lazy-list item holding one IconButton whose click handler is
     * the captured Function0 itself, so clicking the button invokes that function.
     */
    private final Object actionItemContent(Object obj, Object obj2, Object obj3) {
        LazyItemScope itemScope = (LazyItemScope) obj;
        ComposerImpl composer = (ComposerImpl) obj2;
        int flags = ((Number) obj3).intValue();
        Intrinsics.checkNotNullParameter("$this$item", itemScope);
        if ((flags & 0x11) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // The shared buttonModifier factory is wrapped with composed, so it is materialized
            // fresh wherever the modifier is applied, instead of being built once here.
            Modifier modifier = ComposedModifierKt.composed(Modifier.Companion, DralaFenLambdas.buttonModifier);
            ComposableLambdaImpl content = DralaFenContent.actionLabel;
            IconButton.IconButton((Function0) captured, modifier, false, null, null, null, null, null, null, content,
                    composer, 805306368, 508);
        }
        return Unit.INSTANCE;
    }

    /**
     * Body for selector 16. It is a Button label showing the captured DralaFenItem's displayName.
     */
    private final Object setupItemButtonContent(Object obj, Object obj2, Object obj3) {
        RowScope rowScope = (RowScope) obj;
        ComposerImpl composer = (ComposerImpl) obj2;
        int flags = ((Number) obj3).intValue();
        Intrinsics.checkNotNullParameter("$this$Button", rowScope);
        if ((flags & 0x11) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            TextComposable.Text(((DralaFenItem) captured).displayName, null, 0L, 0L, null, null, null, 0L, null,
                    null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // connecting is the shared busy label for cases 2 and 5. empty is the sentinel that
        // remember blocks compare by identity to detect a slot that has never been written.
        String connecting = "Connecting...";
        Object empty = Composer.Companion.Empty;
        Modifier.Companion companion = Modifier.Companion;
        Unit unit = Unit.INSTANCE;
        Object arg = captured;
        switch (switching_field) {
            case 0:
                {
                    RowScope rowScope = (RowScope) obj;
                    ComposerImpl composer = (ComposerImpl) obj2;
                    int flags = ((Number) obj3).intValue();
                    // Throws if the receiver scope is null, before anything is emitted, so a bad
                    // call never leaves a half-opened node.
                    Intrinsics.checkNotNullParameter("$this$OutlinedButton", rowScope);
                    if ((flags & 0x11) == 16 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        // The column fills the button's width and stacks the channel name above a
                        // one-line status, aligned top-start.
                        Modifier modifier = SizeKt.fillMaxWidth(companion, 1.0F);
                        ColumnMeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.Top,
                                Alignment.Start, composer, 0);
                        // The key hash, the composition locals and the materialized modifier are
                        // all read before the node starts, so they describe the slot the new node
                        // will occupy.
                        int hash = composer.compoundKeyHash;
                        PersistentCompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                        Modifier materialized = ComposedModifierKt.materializeModifier(composer, modifier);
                        ComposeUiNode.Companion.getClass();
                        Function0 constructor = ComposeUiNode.Companion.Constructor;
                        // On first composition a new layout node is created from the constructor,
                        // and on recomposition the existing node at this position is reused.
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(constructor);
                        } else {
                            composer.useNode();
                        }
                        // The node properties are applied in a fixed order: measure policy,
                        // resolved locals, key hash, then modifier. The hash is applied only when
                        // inserting or when the remembered hash differs, which avoids redundant
                        // writes on unchanged recompositions.
                        Updater.set(composer, ComposeUiNode.Companion.SetMeasurePolicy, measurePolicy);
                        Updater.set(composer, ComposeUiNode.Companion.SetResolvedCompositionLocals, localMap);
                        Function2 setCompositeKeyHash = ComposeUiNode.Companion.SetCompositeKeyHash;
                        if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), hash)) {
                            Outlines.applyCompositeKeyHash(hash, composer, hash, setCompositeKeyHash);
                        }
                        Updater.set(composer, ComposeUiNode.Companion.SetModifier, materialized);
                        // captured must be a LineupRow, whose channel name forms the first line.
                        LineupRow row = (LineupRow) arg;
                        TextComposable.Text(row.channel.name, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0,
                                false, 0, 0, null, null, composer, 0, 0, 131070);
                        Feed selection = row.selection;
                        String description;
                        // A selected feed with a title shows that title. A selection whose title
                        // is null falls through to the same chain as having no selection at all.
                        if (selection == null || (description = selection.title) == null) {
                            // An unavailable saved feed takes priority over the candidate count,
                            // so the warning shows even when candidates exist.
                            if (row.savedFeedUnavailable) {
                                description = "Saved feed is from another source or unavailable. Review; it has not been replaced.";
                            } else {
                                List candidates = row.candidates;
                                // Candidate count picks the text: 0 gives the retained message, 1
                                // the single-feed message, and 3 passes the count 3 with the
                                // review prefix and feed-count suffix.
                                if (candidates.isEmpty()) {
                                    description = "No suggested feed - retained in All Channels";
                                } else if (candidates.size() == 1) {
                                    description = "One feed - select to add without review";
                                } else {
                                    description = Strings.wrapInt("Needs review - ", " possible feeds",
                                            candidates.size());
                                }
                            }
                        }
                        // The status line uses the theme's bodySmall style, read from
                        // LocalStyleKey at this point in the composition, which is why the mask
                        // here is 65534 rather than 131070.
                        TextComposable.Text(description, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                                0, 0, null, ((AppTheme) composer.consume(LocalStyleKey.current)).bodySmall, composer,
                                0, 0, 65534);
                        // Closes the node opened by startReusableNode. Leaving it out would leave
                        // the composer's group stack unbalanced for everything composed after this
                        // lambda.
                        composer.end(true);
                    }
                    return unit;
                }
            case 1:
                {
                    ColumnScope columnScope = (ColumnScope) obj;
                    ComposerImpl composer = (ComposerImpl) obj2;
                    int flags = ((Number) obj3).intValue();
                    Intrinsics.checkNotNullParameter("$this$Card", columnScope);
                    if ((flags & 0x11) == 16 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        // A Card body padded by 12 on every side, holding one column of account
                        // lines.
                        Modifier modifier = PaddingKt.m82padding3ABfNKs(companion, 12);
                        ColumnMeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.Top,
                                Alignment.Start, composer, 0);
                        int hash = composer.compoundKeyHash;
                        PersistentCompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                        Modifier materialized = ComposedModifierKt.materializeModifier(composer, modifier);
                        ComposeUiNode.Companion.getClass();
                        Function0 constructor = ComposeUiNode.Companion.Constructor;
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(constructor);
                        } else {
                            composer.useNode();
                        }
                        Updater.set(composer, ComposeUiNode.Companion.SetMeasurePolicy, measurePolicy);
                        Updater.set(composer, ComposeUiNode.Companion.SetResolvedCompositionLocals, localMap);
                        Function2 setCompositeKeyHash = ComposeUiNode.Companion.SetCompositeKeyHash;
                        if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), hash)) {
                            Outlines.applyCompositeKeyHash(hash, composer, hash, setCompositeKeyHash);
                        }
                        Updater.set(composer, ComposeUiNode.Companion.SetModifier, materialized);
                        // captured must be an AccountInfo. The optional fields are each guarded
                        // below, so a partly filled account still renders without failing.
                        AccountInfo info = (AccountInfo) arg;
                        String username = info.username;
                        // A null username reads "Account: Unknown", and a null email below reads
                        // "Email: N/A".
                        String accountLine = "Account: ".concat(username == null ? "Unknown" : username);
                        // The local is kept in a variable because every line in this card consumes
                        // it to pick titleSmall or bodySmall.
                        CompositionLocal typographyLocal = LocalStyleKey.current;
                        TextComposable.Text(accountLine, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                                0, 0, null, ((AppTheme) composer.consume(typographyLocal)).titleSmall, composer, 0, 0,
                                65534);
                        String email = info.email;
                        TextComposable.Text("Email: ".concat(email == null ? "N/A" : email), null, 0L, 0L, null, null,
                                null, 0L, null, null, 0L, 0, false, 0, 0, null,
                                ((AppTheme) composer.consume(typographyLocal)).bodySmall, composer, 0, 0, 65534);
                        TextComposable.Text("Premium: ".concat(info.premium ? "Yes" : "No"), null, 0L, 0L, null, null,
                                null, 0L, null, null, 0L, 0, false, 0, 0, null,
                                ((AppTheme) composer.consume(typographyLocal)).bodySmall, composer, 0, 0, 65534);
                        // Each optional line sits in its own replaceable group with a distinct
                        // key, so a line that appears or disappears does not shift the slots of
                        // the lines after it.
                        composer.startReplaceableGroup(546205092);
                        Number expiresAt = info.expiresAt;
                        if (expiresAt != null) {
                            // The value is treated as epoch milliseconds by the Date constructor
                            // and formatted as year-month-day. The formatter is created on each
                            // composition, in the device's default time zone, with US locale
                            // digits.
                            long expiresMillis = expiresAt.longValue();
                            DateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
                            format.setTimeZone(TimeZone.getDefault());
                            TextComposable.Text(Outlines.concat("Expires: ", format.format(new Date(expiresMillis))),
                                    null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                                    ((AppTheme) composer.consume(typographyLocal)).bodySmall, composer, 0, 0, 65534);
                        }
                        composer.end(false);
                        composer.startReplaceableGroup(546216908);
                        Long trafficUsed = info.trafficUsed;
                        // The traffic line appears only when both used and limit are non-null. If
                        // either is missing, the line is omitted entirely.
                        if (trafficUsed != null) {
                            Long trafficLimit = info.trafficLimit;
                            if (trafficLimit != null) {
                                long used = trafficUsed;
                                long limit = trafficLimit;
                                // Uses integer division, so used 30 and limit 120 give 100 * 30 /
                                // 120 = 25. A limit of 0 or below yields 0 instead of dividing.
                                long percent = limit > 0L ? 100 * used / limit : 0L;
                                // The text is built from used and the fixed pieces, then limit,
                                // then the percentage. With the numbers above, it contains 30, 120
                                // and 25.
                                TextComposable.Text(Strings.builderWithLong(used, "Traffic: ", "GB / ").append(limit)
                                        .append("GB (").append(percent).append("%)").toString(), null, 0L, 0L, null,
                                        null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                                        ((AppTheme) composer.consume(typographyLocal)).bodySmall, composer, 0, 0,
                                        65534);
                            }
                        }
                        // Closes the traffic group, then end(true) closes the column node opened
                        // for the card.
                        composer.end(false);
                        composer.end(true);
                    }
                    return unit;
                }
            case 2:
                {
                    RowScope rowScope = (RowScope) obj;
                    ComposerImpl composer = (ComposerImpl) obj2;
                    int flags = ((Number) obj3).intValue();
                    Intrinsics.checkNotNullParameter("$this$Button", rowScope);
                    if ((flags & 0x11) == 16 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        // The label switches to the shared connecting text while the view model's
                        // loading value is true. It is read on each composition of this body.
                        TextComposable.Text(!((Boolean) ((AccountViewModel2) arg).loading.getValue()).booleanValue()
                                ? "Connect to Real-Bellebex" : connecting, null, 0L, 0L, null, null, null, 0L, null,
                                null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                    }
                    return unit;
                }
            case 3:
                {
                    ColumnScope columnScope = (ColumnScope) obj;
                    ComposerImpl composer = (ComposerImpl) obj2;
                    int flags = ((Number) obj3).intValue();
                    Intrinsics.checkNotNullParameter("$this$Card", columnScope);
                    if ((flags & 0x11) == 16 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        Modifier.Companion base = Modifier.Companion;
                        // A Card body with padding built from 18 and 12, holding one column that
                        // shows sync progress.
                        Modifier modifier = PaddingKt.m83paddingVpY3zN4(base, 18, 12);
                        ColumnMeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.Top,
                                Alignment.Start, composer, 0);
                        int hash = composer.compoundKeyHash;
                        PersistentCompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                        Modifier materialized = ComposedModifierKt.materializeModifier(composer, modifier);
                        ComposeUiNode.Companion.getClass();
                        Function0 constructor = ComposeUiNode.Companion.Constructor;
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(constructor);
                        } else {
                            composer.useNode();
                        }
                        Updater.set(composer, ComposeUiNode.Companion.SetMeasurePolicy, measurePolicy);
                        Updater.set(composer, ComposeUiNode.Companion.SetResolvedCompositionLocals, localMap);
                        Function2 setCompositeKeyHash = ComposeUiNode.Companion.SetCompositeKeyHash;
                        if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), hash)) {
                            Outlines.applyCompositeKeyHash(hash, composer, hash, setCompositeKeyHash);
                        }
                        Updater.set(composer, ComposeUiNode.Companion.SetModifier, materialized);
                        // captured must be a SyncState. Its message is always shown as the title,
                        // whether or not a sync is running.
                        SyncState state = (SyncState) arg;
                        String message = state.getMessage();
                        CompositionLocal typographyLocal = LocalStyleKey.current;
                        TextComposable.Text(message, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0,
                                0, null, ((AppTheme) composer.consume(typographyLocal)).titleSmall, composer, 0, 0,
                                65534);
                        composer.startReplaceableGroup(1549039376);
                        // The bar is shown only while running with a positive total, so a running
                        // sync with total 0 shows no bar but still shows the hint below.
                        if (state.isRunning() && state.total > 0) {
                            composer.startReplaceableGroup(1549043019);
                            // The progress supplier is recreated only when composer.changed
                            // reports a different state than last time, or when the slot is still
                            // empty. Otherwise the same Function0 instance is passed again.
                            boolean changed = composer.changed(state);
                            Object remembered = composer.rememberedValue();
                            if (changed || remembered == empty) {
                                remembered = new SettingsFunctions(0, state);
                                composer.updateRememberedValue(remembered);
                            }
                            Function0 progress = (Function0) remembered;
                            composer.end(false);
                            // Full-width bar whose padding$default mask 13 leaves only the second
                            // value, 8, applied, giving a gap above the bar.
                            ProgressIndicators.linear(progress,
                                    PaddingKt.padding$default(SizeKt.fillMaxWidth(base, 1.0F), 0.0F, 8, 0.0F, 0.0F,
                                    13), 0L, 0L, 0, 0.0F, null, composer, 48, 124);
                        }
                        composer.end(false);
                        composer.startReplaceableGroup(1549048074);
                        // The reassurance text depends only on isRunning, in its own group, so it
                        // can appear independently of the bar.
                        if (state.isRunning()) {
                            TextStyle style = ((AppTheme) composer.consume(typographyLocal)).bodySmall;
                            TextComposable.Text("You can keep using the app while your library is updated.",
                                    PaddingKt.padding$default(base, 0.0F, 4, 0.0F, 0.0F, 13), 0L, 0L, null, null,
                                    null, 0L, null, null, 0L, 0, false, 0, 0, null, style, composer, 54, 0, 65532);
                        }
                        composer.end(false);
                        composer.end(true);
                    }
                    return unit;
                }
            case 4:
                {
                    RowScope rowScope = (RowScope) obj;
                    ComposerImpl composer = (ComposerImpl) obj2;
                    int flags = ((Number) obj3).intValue();
                    Intrinsics.checkNotNullParameter("$this$Button", rowScope);
                    if ((flags & 0x11) == 16 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        // captured must be an UpdateState. The explicit null check rejects null
                        // before the label is chosen.
                        UpdateState state = (UpdateState) arg;
                        Intrinsics.checkNotNullParameter("state", state);
                        String label;
                        // Available gives download, and Ready or PermissionRequired both give
                        // install. Checking is matched by equals against its single instance, and
                        // any other state gives the check label.
                        if (state instanceof Available) {
                            label = "Download update";
                        } else if (!(state instanceof Ready) && !(state instanceof PermissionRequired)) {
                            if (state.equals(Checking.INSTANCE)) {
                                label = "Checking\u2026";
                            } else if (state instanceof Downloading) {
                                // A Downloading state with progress 42 formats from the prefix, 42
                                // and "%". A null progress, or a null formatted result, falls back
                                // to the plain downloading text.
                                Number progress = ((Downloading) state).progress;
                                if (progress != null) {
                                    label = Strings.wrapInt("Downloading\u2026 ", "%", progress.intValue());
                                    if (label == null) {
                                        label = "Downloading\u2026";
                                    }
                                } else {
                                    label = "Downloading\u2026";
                                }
                            } else {
                                label = "Check for updates";
                            }
                        } else {
                            label = "Install update";
                        }
                        TextComposable.Text(label, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                                null, null, composer, 0, 0, 131070);
                    }
                    return unit;
                }
            case 5:
                {
                    RowScope rowScope = (RowScope) obj;
                    ComposerImpl composer = (ComposerImpl) obj2;
                    int flags = ((Number) obj3).intValue();
                    Intrinsics.checkNotNullParameter("$this$Button", rowScope);
                    if ((flags & 0x11) == 16 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        // The same pattern as case 2: while the captured AuthState's busy value is
                        // true, the label becomes the shared connecting text.
                        TextComposable.Text(!((Boolean) ((AuthState) arg).busy.getValue()).booleanValue()
                                ? "Connect to Trakt" : connecting, null, 0L, 0L, null, null, null, 0L, null, null, 0L,
                                0, false, 0, 0, null, null, composer, 0, 0, 131070);
                    }
                    return unit;
                }
            case 6:
                {
                    RowScope rowScope = (RowScope) obj;
                    ComposerImpl composer = (ComposerImpl) obj2;
                    int flags = ((Number) obj3).intValue();
                    Intrinsics.checkNotNullParameter("$this$TextButton", rowScope);
                    if ((flags & 0x11) == 16 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        // captured must be a UserListEntity, and the label is its name.
                        TextComposable.Text(((UserListEntity) arg).getName(), null, 0L, 0L, null, null, null, 0L, null,
                                null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                    }
                    return unit;
                }
            case 7:
                {
                    RowScope rowScope = (RowScope) obj;
                    ComposerImpl composer = (ComposerImpl) obj2;
                    int flags = ((Number) obj3).intValue();
                    Intrinsics.checkNotNullParameter("$this$TextButton", rowScope);
                    if ((flags & 0x11) == 16 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        // Compares the captured VodSort by reference. Only POPULARITY shows the
                        // checkmark form, and every other sort shows the plain sort label.
                        TextComposable.Text(((VodSort) arg) == VodSort.POPULARITY ? "Popularity \u2713" : "Sort: Popularity",
                                null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                                composer, 0, 0, 131070);
                    }
                    return unit;
                }
            case 8:
                {
                    LazyItemScope itemScope = (LazyItemScope) obj;
                    ComposerImpl composer = (ComposerImpl) obj2;
                    int flags = ((Number) obj3).intValue();
                    Intrinsics.checkNotNullParameter("$this$item", itemScope);
                    if ((flags & 0x11) == 16 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        // captured must be a LibraryViewModel. The button is disabled while the
                        // model reports loading, which stops repeated load requests during a
                        // fetch.
                        LibraryViewModel libraryViewModel = (LibraryViewModel) arg;
                        boolean enabled = !libraryViewModel.isLoading();
                        // The click action is remembered by the view model's identity. A new
                        // LibraryActions is built only when a different model instance arrives or
                        // the slot is empty, so repeated compositions pass the same handler.
                        composer.startReplaceableGroup(-1368845439);
                        boolean changed = composer.changedInstance(libraryViewModel);
                        Object remembered = composer.rememberedValue();
                        if (changed || remembered == empty) {
                            remembered = new LibraryActions(libraryViewModel, 8);
                            composer.updateRememberedValue(remembered);
                        }
                        Function0 onClick = (Function0) remembered;
                        composer.end(false);
                        DensityUtils.loadMoreButton(6, 4, composer, onClick, null, "Load more", enabled);
                    }
                    return unit;
                }
            case 9:
                {
                    ColumnScope columnScope = (ColumnScope) obj;
                    ComposerImpl composer = (ComposerImpl) obj2;
                    int flags = ((Number) obj3).intValue();
                    Intrinsics.checkNotNullParameter("$this$Card", columnScope);
                    if ((flags & 0x11) == 16 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        // A Card row filling the width, with padding built from 14 and 10 and 16
                        // units between the two texts.
                        Modifier modifier = PaddingKt.m83paddingVpY3zN4(SizeKt.fillMaxWidth(companion, 1.0F), 14, 10);
                        Arrangement.Horizontal start = Arrangement.Start;
                        RowMeasurePolicy measurePolicy = RowKt.rowMeasurePolicy(new SpacedArrangement(16),
                                Alignment.Top, composer, 6);
                        int hash = composer.compoundKeyHash;
                        PersistentCompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                        Modifier materialized = ComposedModifierKt.materializeModifier(composer, modifier);
                        ComposeUiNode.Companion.getClass();
                        Function0 constructor = ComposeUiNode.Companion.Constructor;
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(constructor);
                        } else {
                            composer.useNode();
                        }
                        Updater.set(composer, ComposeUiNode.Companion.SetMeasurePolicy, measurePolicy);
                        Updater.set(composer, ComposeUiNode.Companion.SetResolvedCompositionLocals, localMap);
                        Function2 setCompositeKeyHash = ComposeUiNode.Companion.SetCompositeKeyHash;
                        if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), hash)) {
                            Outlines.applyCompositeKeyHash(hash, composer, hash, setCompositeKeyHash);
                        }
                        Updater.set(composer, ComposeUiNode.Companion.SetModifier, materialized);
                        // captured must be a ControlHint. The control name sits on the left and
                        // its action on the right.
                        ControlHint controlHint = (ControlHint) arg;
                        String control = controlHint.control;
                        // The weights 0.32 and 0.68 sum to 1, so they split the width left after
                        // spacing. For example, 300 units give about 96 to the control and 204 to
                        // the action.
                        Modifier controlModifier = RowScope.weight(companion, 0.32F);
                        FontWeight controlWeight = FontWeight.Bold;
                        // The control name is drawn bold in the scheme's primary color. Both of
                        // those are passed explicitly, which is why bits 1, 2 and 5 are cleared in
                        // 131032.
                        TextComposable.Text(control, controlModifier,
                                ((ColorScheme) composer.consume(ColorSchemeLocal.current)).primary, 0L, null,
                                controlWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 196608,
                                0, 131032);
                        Modifier actionModifier = RowScope.weight(companion, 0.68F);
                        TextComposable.Text(controlHint.action, actionModifier, 0L, 0L, null, null, null, 0L, null,
                                null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131068);
                        composer.end(true);
                    }
                    return unit;
                }
            case 10:
                {
                    ColumnScope columnScope = (ColumnScope) obj;
                    ComposerImpl composer = (ComposerImpl) obj2;
                    int flags = ((Number) obj3).intValue();
                    Intrinsics.checkNotNullParameter("$this$Card", columnScope);
                    if ((flags & 0x11) == 16 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        // One value, 12, serves as both the card padding and the gap after the
                        // logo, so the two stay equal.
                        float spacing = 12;
                        Modifier modifier = PaddingKt.m82padding3ABfNKs(companion, spacing);
                        Alignment.Vertical centerVertically = Alignment.CenterVertically;
                        // A row with children centered vertically, holding an optional logo
                        // followed by a weighted text column.
                        RowMeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.Start, centerVertically,
                                composer, 48);
                        int hash = composer.compoundKeyHash;
                        PersistentCompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                        Modifier materialized = ComposedModifierKt.materializeModifier(composer, modifier);
                        ComposeUiNode.Companion.getClass();
                        Function0 constructor = ComposeUiNode.Companion.Constructor;
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(constructor);
                        } else {
                            composer.useNode();
                        }
                        Function2 setMeasurePolicy = ComposeUiNode.Companion.SetMeasurePolicy;
                        Updater.set(composer, setMeasurePolicy, rowPolicy);
                        Function2 setLocals = ComposeUiNode.Companion.SetResolvedCompositionLocals;
                        Updater.set(composer, setLocals, localMap);
                        Function2 setCompositeKeyHash = ComposeUiNode.Companion.SetCompositeKeyHash;
                        if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), hash)) {
                            Outlines.applyCompositeKeyHash(hash, composer, hash, setCompositeKeyHash);
                        }
                        Function2 setModifier = ComposeUiNode.Companion.SetModifier;
                        Updater.set(composer, setModifier, materialized);
                        // The logo and its spacer sit in one replaceable group, so channels
                        // without a logo keep the same slot layout for the column that follows.
                        composer.startReplaceableGroup(-645225110);
                        ChannelEntity channelEntity = (ChannelEntity) arg;
                        if (channelEntity.getLogoUrl() != null) {
                            // Loads the logo at 40 units square, clipped to corners of 4, and
                            // scaled to fit. The channel name is passed as the image's
                            // description.
                            ImageLoader.load(channelEntity.getLogoUrl(), channelEntity.getName(),
                                    VodUiHelpers.clip(SizeKt.m87size3ABfNKs(companion, 40), CornerShape.rounded(4)),
                                    ContentScale.Fit, composer, 1572864);
                            Spacer.spacer(composer, SizeKt.m92width3ABfNKs(companion, spacing));
                        }
                        composer.end(false);
                        // Weight 1 gives the column all the width left after the logo and spacer.
                        Modifier weight = RowScope.weight(companion, 1.0F);
                        ColumnMeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.Top,
                                Alignment.Start, composer, 0);
                        int columnHash = composer.compoundKeyHash;
                        PersistentCompositionLocalMap columnLocalMap = composer.getCurrentCompositionLocalMap();
                        Modifier columnMaterialized = ComposedModifierKt.materializeModifier(composer, weight);
                        // The nested column reuses the constructor and property setters taken for
                        // the row, and opens a second node that is closed before the row.
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(constructor);
                        } else {
                            composer.useNode();
                        }
                        Updater.set(composer, setMeasurePolicy, columnPolicy);
                        Updater.set(composer, setLocals, columnLocalMap);
                        if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), columnHash)) {
                            Outlines.applyCompositeKeyHash(columnHash, composer, columnHash, setCompositeKeyHash);
                        }
                        Updater.set(composer, setModifier, columnMaterialized);
                        TextComposable.Text(channelEntity.getName(), null, 0L, 0L, null, FontWeight.SemiBold, null, 0L,
                                null, null, 0L, 0, false, 0, 0, null, null, composer, 196608, 0, 131038);
                        String epgId = channelEntity.getEpgId();
                        // A non-blank EPG id shows the confidence times 100 with no decimals, so
                        // 0.873 becomes "87" plus "%". The number is formatted in the default
                        // locale. A null or blank id shows the no-guide text instead.
                        String guideText = epgId != null && !StringUtils.isBlank(epgId)
                                ? Strings.concat("Guide match confidence: ",
                                String.format("%.0f",
                                Arrays.copyOf(new Object[]{Float.valueOf(channelEntity.getEpgConfidence() * 100)}, 1)),
                                "%")
                                : "No programme guide linked";
                        TextStyle style = ((AppTheme) composer.consume(LocalStyleKey.current)).bodySmall;
                        // The guide line uses bodySmall with the scheme's onSurfaceVariant color,
                        // which clears the color bit and gives 65530.
                        TextComposable.Text(guideText, null,
                                ((ColorScheme) composer.consume(ColorSchemeLocal.current)).onSurfaceVariant, 0L, null,
                                null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, composer, 0, 0, 65530);
                        // The first end(true) closes the text column and the second closes the
                        // outer row, in the reverse of the order they were opened.
                        composer.end(true);
                        composer.end(true);
                    }
                    return unit;
                }
            case 11:
                {
                    ColumnScope columnScope = (ColumnScope) obj;
                    ComposerImpl composer = (ComposerImpl) obj2;
                    int flags = ((Number) obj3).intValue();
                    Intrinsics.checkNotNullParameter("$this$Card", columnScope);
                    if ((flags & 0x11) == 16 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        // 16 serves as both the card padding and the gap between the count labels.
                        float spacing = 16;
                        Modifier modifier = PaddingKt.m82padding3ABfNKs(companion, spacing);
                        ColumnMeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.Top,
                                Alignment.Start, composer, 0);
                        int hash = composer.compoundKeyHash;
                        PersistentCompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                        Modifier materialized = ComposedModifierKt.materializeModifier(composer, modifier);
                        ComposeUiNode.Companion.getClass();
                        Function0 constructor = ComposeUiNode.Companion.Constructor;
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(constructor);
                        } else {
                            composer.useNode();
                        }
                        Function2 setMeasurePolicy = ComposeUiNode.Companion.SetMeasurePolicy;
                        Updater.set(composer, setMeasurePolicy, columnPolicy);
                        Function2 setLocals = ComposeUiNode.Companion.SetResolvedCompositionLocals;
                        Updater.set(composer, setLocals, localMap);
                        Function2 setCompositeKeyHash = ComposeUiNode.Companion.SetCompositeKeyHash;
                        if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), hash)) {
                            Outlines.applyCompositeKeyHash(hash, composer, hash, setCompositeKeyHash);
                        }
                        Function2 setModifier = ComposeUiNode.Companion.SetModifier;
                        Updater.set(composer, setModifier, materialized);
                        // The title passes 6 as its changed flags, unlike the other texts, which
                        // pass 0.
                        TextComposable.Text("Match Statistics", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0,
                                false, 0, 0, null, ((AppTheme) composer.consume(LocalStyleKey.current)).titleMedium,
                                composer, 6, 0, 65534);
                        // An 8-unit spacer separates the title from the counts row.
                        Spacer.spacer(composer, SizeKt.m90height3ABfNKs(companion, 8));
                        RowMeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(new SpacedArrangement(spacing),
                                Alignment.Top, composer, 6);
                        int rowHash = composer.compoundKeyHash;
                        PersistentCompositionLocalMap rowLocalMap = composer.getCurrentCompositionLocalMap();
                        // The row adds no modifier of its own beyond the bare companion, so it
                        // takes its size from its four labels.
                        Modifier rowMaterialized = ComposedModifierKt.materializeModifier(composer, companion);
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(constructor);
                        } else {
                            composer.useNode();
                        }
                        Updater.set(composer, setMeasurePolicy, rowPolicy);
                        Updater.set(composer, setLocals, rowLocalMap);
                        if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), rowHash)) {
                            Outlines.applyCompositeKeyHash(rowHash, composer, rowHash, setCompositeKeyHash);
                        }
                        Updater.set(composer, setModifier, rowMaterialized);
                        // captured must be a ChannelStats. The four counts are always shown in the
                        // order total, high, low and unmatched.
                        ChannelStats stats = (ChannelStats) arg;
                        HomeScreenKt.CountLabel("Total", stats.total, composer, 6);
                        HomeScreenKt.CountLabel("High", stats.high, composer, 6);
                        HomeScreenKt.CountLabel("Low", stats.low, composer, 6);
                        HomeScreenKt.CountLabel("Unmatched", stats.unmatched, composer, 6);
                        // Closes the counts row, then the card's column.
                        composer.end(true);
                        composer.end(true);
                    }
                    return unit;
                }
            case 12:
                {
                    RowScope rowScope = (RowScope) obj;
                    ComposerImpl composer = (ComposerImpl) obj2;
                    int flags = ((Number) obj3).intValue();
                    Intrinsics.checkNotNullParameter("$this$OutlinedButton", rowScope);
                    if ((flags & 0x11) == 16 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        // captured must be a MatchedGameChannel, and the button text is its
                        // displayName.
                        TextComposable.Text(((MatchedGameChannel) arg).displayName, null, 0L, 0L, null, null, null, 0L,
                                null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                    }
                    return unit;
                }
            // Selectors 13 to 16 delegate to the helpers, which receive the same three arguments
            // and return their Unit.
            case 13:
                return userListButtonContent(obj, obj2, obj3);
            case 14:
                return copyProfileButtonContent(obj, obj2, obj3);
            case 15:
                return actionItemContent(obj, obj2, obj3);
            case 16:
                return setupItemButtonContent(obj, obj2, obj3);
            // Reached for every selector not listed above, not only 17. An unexpected value draws
            // this row and casts captured to DralaFenViewModel.
            default:
                {
                    LazyItemScope itemScope = (LazyItemScope) obj;
                    ComposerImpl composer = (ComposerImpl) obj2;
                    int flags = ((Number) obj3).intValue();
                    Intrinsics.checkNotNullParameter("$this$item", itemScope);
                    if ((flags & 0x11) == 16 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        Arrangement.Horizontal start = Arrangement.Start;
                        // A lazy-list item row with 12 units between two icon buttons. It adds no
                        // modifier beyond the companion.
                        RowMeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(new SpacedArrangement(12), Alignment.Top,
                                composer, 6);
                        int hash = composer.compoundKeyHash;
                        PersistentCompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                        Modifier materialized = ComposedModifierKt.materializeModifier(composer, companion);
                        ComposeUiNode.Companion.getClass();
                        Function0 constructor = ComposeUiNode.Companion.Constructor;
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(constructor);
                        } else {
                            composer.useNode();
                        }
                        Updater.set(composer, ComposeUiNode.Companion.SetMeasurePolicy, rowPolicy);
                        Updater.set(composer, ComposeUiNode.Companion.SetResolvedCompositionLocals, localMap);
                        Function2 setCompositeKeyHash = ComposeUiNode.Companion.SetCompositeKeyHash;
                        if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), hash)) {
                            Outlines.applyCompositeKeyHash(hash, composer, hash, setCompositeKeyHash);
                        }
                        Updater.set(composer, ComposeUiNode.Companion.SetModifier, materialized);
                        // Each action handler is remembered in its own group with its own key, so
                        // the two cached references never read each other's slot.
                        composer.startReplaceableGroup(-166157482);
                        // captured must be a DralaFenViewModel. Both handlers are rebuilt only
                        // when a different model instance arrives or the slot is still empty.
                        DralaFenViewModel dralaFenViewModel = (DralaFenViewModel) arg;
                        boolean changed = composer.changedInstance(dralaFenViewModel);
                        Object remembered = composer.rememberedValue();
                        if (changed || remembered == empty) {
                            // Builds a function reference bound to this view model for its
                            // no-argument selectAll method. The name, signature and final argument
                            // passed here differ from the clearAll reference below.
                            remembered = new DralaFenFunction(0, dralaFenViewModel, DralaFenViewModel.class,
                                    "selectAll", "selectAll()V", 0, 0);
                            composer.updateRememberedValue(remembered);
                        }
                        FunctionReference selectAll = (FunctionReference) remembered;
                        composer.end(false);
                        // The cached reference is passed as a Function0, so clicking the button
                        // invokes selectAll on the bound model.
                        Function0 onSelectAll = (Function0) selectAll;
                        DralaFenLambdas buttonModifier = DralaFenLambdas.buttonModifier;
                        // Both buttons share the composed buttonModifier and take their content
                        // from the shared DralaFenContent labels.
                        IconButton.IconButton(onSelectAll, ComposedModifierKt.composed(companion, buttonModifier),
                                false, null, null, null, null, null, null, DralaFenContent.selectAllLabel, composer,
                                805306368, 508);
                        composer.startReplaceableGroup(-166153131);
                        boolean changedAgain = composer.changedInstance(dralaFenViewModel);
                        Object rememberedClear = composer.rememberedValue();
                        if (changedAgain || rememberedClear == empty) {
                            // The same caching as above, bound to clearAll. Its final argument is
                            // 1, where selectAll's is 0.
                            rememberedClear = new DralaFenFunction(0, dralaFenViewModel,
                                    DralaFenViewModel.class, "clearAll", "clearAll()V", 0, 1);
                            composer.updateRememberedValue(rememberedClear);
                        }
                        FunctionReference clearAll = (FunctionReference) rememberedClear;
                        composer.end(false);
                        IconButton.IconButton((Function0) clearAll, ComposedModifierKt.composed(companion, buttonModifier),
                                false, null, null, null, null, null, null, DralaFenContent.clearAllLabel, composer,
                                805306368, 508);
                        // Closes the row node after both buttons have been emitted.
                        composer.end(true);
                    }
                    return unit;
                }
        }
    }
}
