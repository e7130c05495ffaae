/*
 * Builds the Compose screens for a day's schedule of sports events and the pieces they are made
 * from: a filter bar with chips, game tiles, a preview pane, a refresh button, headers, a loading
 * indicator and two dialogs. TalbeMexScreen reads the view model's state and derives the sports,
 * leagues and visible lists, the focus target, the current match and the preview channel from it.
 * It then draws TalbeMexScreenContent and opens the details or channel-picker dialog when their
 * keys match an event. A set of holders in GameFilterState, several local state holders and the
 * PlayerManager are shared between this screen, its effects, its key handler and selectGame.
 * classifySport maps each event to a name from SPORTS by ordered keyword rules. isLive and
 * isFinished read the status string and feed the tile, the details dialog and the choice of focus
 * index.
 */
package app.norberex;

import G4.K0_2;
import G4.M0_2;
import G4.V0;
import G4.i1_2;
import G4.j1_2;

import K.H0_2;
import K.L0_2;
import K.Z0_2;
import K.h1_2;
import K.m1_2;
import K.n1_2;

import N.b0_2;
import N.i0_2;
import N.m0_2;
import N.q0_2;

import androidx.compose.foundation.layout.FillElement;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import player.PlaybackState;
import app.player.PlayerManager;
import theme.BrowserTheme;
import app.textinput2.J0_2;
import app.textinput2.g0_2;

public abstract class GameScheduleScreensKt {
    /**
     * "h:mm a" gives a 12-hour hour with no leading zero, the minutes and an AM/PM marker, so
     * 19:05 formats as "7:05 PM" in an English locale. The default locale is read once, when the
     * class is initialised, and later changes to it do not reach this formatter.
     */
    public static final DateTimeFormatter TIME_FORMAT = DateTimeFormatter.ofPattern("h:mm a", Locale.getDefault());
    /**
     * Full weekday name, abbreviated month and unpadded day number. Like TIME_FORMAT, it fixes the
     * default locale at class initialisation.
     */
    public static final DateTimeFormatter DATE_FORMAT = DateTimeFormatter.ofPattern("EEEE, MMM d", Locale.getDefault());
    /**
     * Display names of the sports. Every keyword rule in classifySport returns one of these
     * strings, and its fallback tests the feed's own sport name against the entries in this order.
     * "Other" is the bucket that classifySport also uses for blank names, "Athletics" and
     * track-and-field keywords.
     */
    public static final List SPORTS = L4.o_2.u0(new String[]{"Soccer", "Football", "Baseball", "Hockey", "Basketball",
            "Tennis", "Golf", "Cricket", "Rugby", "Motorsport", "Boxing", "MMA / UFC", "Wrestling", "Volleyball",
            "Handball", "Lacrosse", "Field Hockey", "Australian Football", "Cycling", "Swimming", "Winter Sports",
            "Table Tennis", "Darts", "Snooker / Pool", "Esports", "Other"});
    /**
     * Filled once by the static initialiser below. Each sport name is a key, and the integer taken
     * from its indexed entry is the value, in the order the iteration yields them.
     */
    public static final LinkedHashMap SPORT_ORDER;

    static {
        // maps each sport name to its position in SPORTS
        L4.z_2 indexed = new L4.z_2(new A5.q_2(1, SPORTS));
        // Whatever L4.D_2.Z derives from the list is raised to at least 16 on the next line before
        // it becomes the map's initial capacity.
        int capacity = L4.D_2.Z(L4.p_2.A0(indexed, 10));
        int initialCapacity = capacity < 16 ? 16 : capacity;
        LinkedHashMap map = new LinkedHashMap<>(initialCapacity);
        Iterator iterator = indexed.iterator();
        while (true) {
            // The cast to L4.A_2 lets the loop test that object's e field for remaining elements,
            // and the loop stops when that test fails. Field a of each entry supplies the integer
            // and field b the String key. Because put overwrites, a repeated name would keep the
            // later integer.
            L4.A_2 indexingIterator = (L4.A_2) iterator;
            if (!indexingIterator.e.hasNext()) {
                break;
            }
            L4.y_2 entry = (L4.y_2) indexingIterator.next();
            int index = entry.a;
            map.put((String) entry.b, index);
        }
        SPORT_ORDER = map;
    }

    /**
     * Tracks parameters in a bitmask. Each parameter owns a three-bit field starting at bit 1,
     * with masks 0xe, 0x70, 0x380 and so on, each eight times the previous. When the caller leaves
     * a field empty, the method writes the lower marker (2, 16, 128…) if the comparison call
     * returns false and the upper marker (4, 32, 256…) if it returns true. Every composable in
     * this class uses the same scheme. The text is styled with typography field j and placed in
     * the box scope with alignment Z.b_2.h.
     */
    public static final void SectionHeader(String text, N.p_2 composer, int changed) {
        androidx.compose.foundation.layout.b_2 boxScope = androidx.compose.foundation.layout.b_2.a;
        composer.V(-1461325442);
        int dirty;
        // Field 0 belongs to the box scope object, not to text. Text sits in field 1 and uses the
        // 0x30 test with markers 16 and 32.
        if ((changed & 6) == 0) {
            dirty = (composer.f(boxScope) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.f(text) ? 32 : 16;
        }
        // 0x13 keeps bit 0 and the lower-marker bits of both fields, so a value of 18 (2 + 16)
        // means bit 0 is clear and both markers are low. Example: changed = 0 with both comparison
        // calls false gives dirty = 2 | 16 = 18, so composer.O() runs instead of drawing whenever
        // composer.B() is also true.
        if ((dirty & 0x13) == 18 && composer.B()) {
            composer.O();
        } else {
            H0.I style = ((m1_2) composer.k(n1_2.a)).j;
            // dirty >> 3 & 0xe moves text's field from bits 4–6 down to bits 1–3. That is the
            // field of the callee's first argument, which is also text.
            h1_2.b(text, boxScope.a(Z.l_2.a, Z.b_2.h), 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, style, composer, dirty >> 3 & 0xe, 0, 65532);
        }
        // After drawing or skipping, a non-null scope from composer.t() gets a D4.j_2 in its d
        // field, built from the original text and changed. The trailing 4 is the only difference
        // from Caption, which uses 5 with the same class.
        q0_2 scope = composer.t();
        if (scope != null) {
            scope.d = new D4.j_2(text, changed, 4);
        }
    }

    /**
     * Has a single parameter, so text is field 0 and the skip test needs only (dirty & 3) == 2:
     * bit 0 clear and the lower marker set. The text uses typography field o, weight M0.k_2.i and
     * the theme object's s color, with padding values of 10 passed to the layout helper.
     */
    public static final void Caption(String text, N.p_2 composer, int changed) {
        composer.V(-335631783);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.f(text) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((dirty & 3) == 2 && composer.B()) {
            composer.O();
        } else {
            H0.I style = ((m1_2) composer.k(n1_2.a)).o;
            M0.k_2 weight = M0.k_2.i;
            long color = ((K.O_2) composer.k(K.Q_2.a)).s;
            Z.l_2 modifierCompanion = Z.l_2.a;
            float padding = 10;
            h1_2.b(text, androidx.compose.foundation.layout.a_2.o(modifierCompanion, padding, padding, 0.0F, 2, 4),
                    color, 0L, null, weight, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, composer,
                    dirty & 0xe | 0x30030, 0, 65496);
        }
        q0_2 scope = composer.t();
        if (scope != null) {
            scope.d = new D4.j_2(text, changed, 5);
        }
    }

    /**
     * Wraps ChannelPickerContent in M2.a_2.d, with onDismiss as that call's first argument. Six
     * parameters fill fields 0–5. title and query are compared with composer.f, and the list and
     * the three callbacks with composer.h. Both focus objects and the keyboard value go to the
     * content, so the query field and the list each get their own focus object.
     */
    public static final void SearchDialog(String title, String query, List results, X4.c_2 onQuery, X4.c_2 onChoose,
            X4.a_2 onDismiss, N.p_2 composer, int changed) {
        // Each object argument is passed with its parameter name to Y4.k_2.f before the composer
        // is touched, so these calls run even when the body is skipped.
        Y4.k_2.f("title", title);
        Y4.k_2.f("query", query);
        Y4.k_2.f("results", results);
        Y4.k_2.f("onQuery", onQuery);
        Y4.k_2.f("onChoose", onChoose);
        Y4.k_2.f("onDismiss", onDismiss);
        composer.V(1562718101);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.f(title) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.f(query) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.h(results) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.h(onQuery) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.h(onChoose) ? 16384 : 8192;
        }
        // onDismiss is the sixth parameter. It uses field 5, with mask 0x30000 and markers 65536
        // and 131072.
        int dirtyAll = (0x30000 & changed) == 0 ? dirty | (composer.h(onDismiss) ? 131072 : 65536) : dirty;
        // 0x12493 selects bit 0 plus the lower-marker bits of fields 0–5, and 74898 (0x12492)
        // requires every lower marker with bit 0 clear. TalbeMexScreen calls with 199680
        // (0x30C00). That fills fields 3 and 5 for onQuery and onDismiss, so their comparison
        // calls are skipped.
        if ((dirtyAll & 0x12493) == 74898 && composer.B()) {
            composer.O();
        } else {
            composer.T(-1464653506);
            Object queryFocusValue = composer.K();
            N.V_2 empty = N.l_2.a;
            // Each focus object is created through C.o_2.e(composer) only when the value returned
            // by composer.K() is the empty value N.l_2.a. Otherwise the returned object is used as
            // it is.
            e0.p_2 queryFocus = (e0.p_2) (queryFocusValue == empty ? C.o_2.e(composer) : queryFocusValue);
            Object listFocusValue = C.o_2.f(composer, false, -1464652002);
            e0.p_2 listFocus = (e0.p_2) (listFocusValue == empty ? C.o_2.e(composer) : listFocusValue);
            composer.p(false);
            J0_2 keyboard = (J0_2) composer.k(g0_2.n);
            // dirtyAll >> 15 & 0xe moves onDismiss's field (bits 16–18) into bits 1–3, because
            // onDismiss is also the first argument of M2.a_2.d. 0x180 writes a fixed value into
            // the callee's field 2.
            M2.a_2.d(onDismiss, null, V.c_2.b(1316664684, new ChannelPickerContent(title, keyboard, queryFocus, query,
                    onQuery, results, onChoose, onDismiss, listFocus, 1), composer), composer,
                    dirtyAll >> 15 & 0xe | 0x180, 2);
        }
        q0_2 scope = composer.t();
        if (scope != null) {
            // B4.f_2 keeps the six arguments and the original changed mask, not dirtyAll, so the
            // comparison results of this call are not carried into it.
            scope.d = new B4.f_2(title, query, results, onQuery, onChoose, onDismiss, changed);
        }
    }

    /**
     * Draws a column with an "All Sports" chip on top and a row of further chips supplied by
     * TalbeMexLazyContent. Eleven parameters need two masks: the first ten use fields 0–9 of
     * changed and dirty, and onMoveRight alone uses field 0 of changed1 and dirty1. Key events on
     * the column go to a handler built from onMoveLeft and onMoveRight.
     */
    public static final void FilterBar(List sports, String selectedSport, List leagues, String selectedLeague,
            boolean playableOnly, e0.p_2 firstFocusRequester, X4.c_2 onSport, X4.c_2 onLeague, X4.a_2 onPlayableOnly,
            X4.a_2 onMoveLeft, X4.a_2 onMoveRight, N.p_2 composer, int changed, int changed1) {
        Y4.k_2.f("sports", sports);
        Y4.k_2.f("selectedSport", selectedSport);
        Y4.k_2.f("leagues", leagues);
        Y4.k_2.f("selectedLeague", selectedLeague);
        Y4.k_2.f("firstFocusRequester", firstFocusRequester);
        Y4.k_2.f("onSport", onSport);
        Y4.k_2.f("onLeague", onLeague);
        Y4.k_2.f("onPlayableOnly", onPlayableOnly);
        Y4.k_2.f("onMoveLeft", onMoveLeft);
        Y4.k_2.f("onMoveRight", onMoveRight);
        composer.V(-300946228);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.h(sports) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.f(selectedSport) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.h(leagues) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.f(selectedLeague) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.g(playableOnly) ? 16384 : 8192;
        }
        if ((changed & 0x30000) == 0) {
            dirty |= composer.f(firstFocusRequester) ? 131072 : 65536;
        }
        if ((changed & 0x180000) == 0) {
            dirty |= composer.h(onSport) ? 1048576 : 524288;
        }
        if ((changed & 0xc00000) == 0) {
            dirty |= composer.h(onLeague) ? 8388608 : 4194304;
        }
        if ((changed & 0x6000000) == 0) {
            dirty |= composer.h(onPlayableOnly) ? 67108864 : 33554432;
        }
        if ((changed & 0x30000000) == 0) {
            dirty |= composer.h(onMoveLeft) ? 536870912 : 268435456;
        }
        int dirty1;
        if ((changed1 & 6) == 0) {
            dirty1 = changed1 | (composer.h(onMoveRight) ? 4 : 2);
        } else {
            dirty1 = changed1;
        }
        // 0x12492493 covers bit 0 and the lower markers of all ten fields, and 306783378 is that
        // mask minus bit 0. (dirty1 & 3) == 2 adds the same condition for onMoveRight, so the body
        // is skipped only when all eleven fields are low.
        if ((dirty & 0x12492493) == 306783378 && (dirty1 & 3) == 2 && composer.B()) {
            composer.O();
        } else {
            Z.l_2 modifierCompanion = Z.l_2.a;
            Z.o_2 barModifier = androidx.compose.foundation.layout.c_2.b(
                    androidx.compose.foundation.layout.c_2.p(modifierCompanion, 190), 1.0F);
            composer.T(-758747914);
            // 536870912 is 4 << 27, the upper marker of onMoveLeft in field 9, and (dirty1 & 0xe)
            // == 4 is onMoveRight's upper marker. If either is set, or the stored value is the
            // empty value, a new i1_2 handler is built from both callbacks.
            boolean moveChanged = (0x70000000 & dirty) == 536870912 | (dirty1 & 0xe) == 4;
            Object keyHandlerValue = composer.K();
            N.V_2 empty = N.l_2.a;
            if (moveChanged || keyHandlerValue == empty) {
                keyHandlerValue = new i1_2(onMoveLeft, 5, onMoveRight);
                composer.d0(keyHandlerValue);
            }
            X4.c_2 keyHandler = (X4.c_2) keyHandlerValue;
            composer.p(false);
            Z.o_2 columnModifier = androidx.compose.ui.input.key.a_2.b(barModifier, keyHandler);
            // Node setup shared with the other layouts in this class. It writes the measure
            // policy, the locals, the composite hash and the materialised modifier in that order.
            // The hash is written only when composer.O_3 is true or Y4.k_2.a(composer.K(),
            // compositeHash) is false.
            v.w_2 columnPolicy = v.u_2.a(v.j_2.c, Z.b_2.o, composer, 0);
            int compositeHash = composer.P;
            m0_2 locals = composer.m();
            Z.o_2 materialized = Z.a_2.d(composer, columnModifier);
            y0.j_2.c.getClass();
            y0.n_2 constructor = y0.i_2.b;
            composer.X();
            if (composer.O_3) {
                composer.l(constructor);
            } else {
                composer.g0();
            }
            N.d_2.Z(composer, y0.i_2.e, columnPolicy);
            N.d_2.Z(composer, y0.i_2.d, locals);
            y0.h_2 setCompositeHash = y0.i_2.f;
            if (composer.O_3 || !Y4.k_2.a(composer.K(), compositeHash)) {
                Y0.a_2.w(compositeHash, composer, compositeHash, setCompositeHash);
            }
            N.d_2.Z(composer, y0.i_2.c, materialized);
            // String.equals on selectedSport, which was checked earlier, so only the exact string
            // "All Sports" marks this chip as selected.
            boolean allSelected = selectedSport.equals("All Sports");
            composer.T(699056194);
            // onSportBits keeps field 6 (0x380000). 1048576 is its upper marker, 4 << 18, and it
            // forces a new C4.E_2 click handler for the "All Sports" chip.
            int onSportBits = 0x380000 & dirty;
            boolean onSportChanged = onSportBits == 1048576;
            Object allClickValue = composer.K();
            if (onSportChanged || allClickValue == empty) {
                allClickValue = new C4.E_2(26, onSport);
                composer.d0(allClickValue);
            }
            X4.a_2 onAllClick = (X4.a_2) allClickValue;
            composer.p(false);
            // FilterChip gets changed = 6 and defaults = 0. The 6 sets both low bits of field 0,
            // so label's comparison is skipped. The 0 keeps the supplied modifier, which attaches
            // firstFocusRequester to this first chip.
            FilterChip(6, 0, composer, onAllClick, androidx.compose.ui.focus.a_2.b(modifierCompanion, firstFocusRequester),
                    "All Sports", allSelected);
            Z.o_2 rowModifier = androidx.compose.ui.platform.a_2.a(v.x_2.b(
                    androidx.compose.foundation.layout.c_2.e(modifierCompanion, 1.0F), 1.0F), "game_night_filters");
            v.g_2 spacing = Y0.a_2.u(5, composer, 699066032);
            // The chip content is rebuilt when composer.h reports on sports or leagues, or when
            // any of these fields holds its upper marker: selectedSport 32, onSport 1048576,
            // selectedLeague 2048, onLeague 8388608, playableOnly 16384, onPlayableOnly 67108864.
            // The single | evaluates every operand.
            boolean contentChanged = composer.h(sports) | (dirty & 0x70) == 32 | onSportBits == 1048576
                    | composer.h(leagues) | (dirty & 0x1c00) == 2048 | (0x1c00000 & dirty) == 8388608
                    | (0xe000 & dirty) == 16384 | (dirty & 0xe000000) == 67108864;
            Object contentValue = composer.K();
            if (contentChanged || contentValue == empty) {
                TalbeMexLazyContent content = new TalbeMexLazyContent(sports, leagues, selectedSport, onSport,
                        selectedLeague, onLeague, playableOnly, onPlayableOnly);
                composer.d0(content);
                contentValue = content;
            }
            X4.c_2 rowContent = (X4.c_2) contentValue;
            composer.p(false);
            u4.d_2.b(rowModifier, null, null, false, spacing, null, null, false, rowContent, composer, 24576, 238);
            composer.p(true);
        }
        q0_2 scope = composer.t();
        if (scope != null) {
            scope.d = new G4.l_2(sports, selectedSport, leagues, selectedLeague, playableOnly, firstFocusRequester,
                    onSport, onLeague, onPlayableOnly, onMoveLeft, onMoveRight, changed, changed1);
        }
    }

    /**
     * The two masks come first, then composer, onClick, modifier, label and selected. Field 0
     * tracks label, field 1 selected, field 2 onClick and field 3 modifier. Bit 8 of defaults
     * marks the modifier as not supplied. In that case field 3 is forced to 0xc00 and the modifier
     * is replaced by Z.l_2.a inside the body.
     */
    public static final void FilterChip(int changed, int defaults, N.p_2 composer, X4.a_2 onClick, Z.o_2 modifier,
            String label, boolean selected) {
        composer.V(-977745912);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.f(label) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.g(selected) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.h(onClick) ? 256 : 128;
        }
        int modifierDefault = defaults & 8;
        Z.o_2 chipModifier;
        if (modifierDefault != 0) {
            dirty |= 0xc00;
            chipModifier = modifier;
        } else if ((changed & 0xc00) == 0) {
            chipModifier = modifier;
            dirty |= composer.f(modifier) ? 2048 : 1024;
        } else {
            chipModifier = modifier;
        }
        // 0x493 is bit 0 plus the lower markers of fields 0–3. 1170 (0x492) requires all four
        // lower markers with bit 0 clear.
        if ((dirty & 0x493) == 1170 && composer.B()) {
            composer.O();
        } else {
            if (modifierDefault != 0) {
                chipModifier = Z.l_2.a;
            }
            composer.T(-1960917734);
            Object focusedValue = composer.K();
            N.V_2 empty = N.l_2.a;
            // The focus flag starts as Boolean.FALSE. Its handler app.ui.channels.L_2(focused, 12)
            // is also built only when the stored value is the empty value, because the flag is the
            // only thing it captures.
            if (focusedValue == empty) {
                focusedValue = N.d_2.Q(Boolean.FALSE, N.V_2.i);
                composer.d0(focusedValue);
            }
            b0_2 focused = (b0_2) focusedValue;
            composer.p(false);
            B.d_2 shape = B.e_2.a(9);
            // The container is surface only when the chip is neither selected nor focused. Any
            // other case gives surfaceFocused, so selected = false with focused = true still gives
            // surfaceFocused.
            long containerColor = !selected && !((Boolean) focused.getValue()).booleanValue()
                    ? BrowserTheme.surface : BrowserTheme.surfaceFocused;
            Z.o_2 filled = androidx.compose.foundation.layout.c_2.e(chipModifier, 1.0F);
            composer.T(-1960908078);
            Object focusHandlerValue = composer.K();
            if (focusHandlerValue == empty) {
                focusHandlerValue = new app.ui.channels.L_2(focused, 12);
                composer.d0(focusHandlerValue);
            }
            X4.c_2 onFocusChanged = (X4.c_2) focusHandlerValue;
            composer.p(false);
            // Focus widens the border from 1 to 3 and swaps the outline-based color for
            // focusBorder, while selection changes only the container color. dirty >> 6 & 0xe
            // hands onClick's field 2 to the callee's first argument, which is onClick. D4.K_2
            // gets selected and label for the chip content.
            Z0_2.b(onClick,
                    I5.d_2.j(androidx.compose.ui.focus.a_2.c(filled, onFocusChanged),
                    ((Boolean) focused.getValue()).booleanValue() ? 3 : 1,
                    ((Boolean) focused.getValue()).booleanValue() ? BrowserTheme.focusBorder
                            : g0.v_2.b(0.35F, BrowserTheme.outline), shape), false, shape,
                    containerColor, 0L, 0.0F, null, null, V.c_2.b(1240224349, new D4.K_2(selected, label, 4), composer),
                    composer, dirty >> 6 & 0xe, 996);
        }
        q0_2 scope = composer.t();
        if (scope != null) {
            // app.pairing.E_2 gets chipModifier and the original defaults. chipModifier is Z.l_2.a
            // only when bit 8 of defaults was set and the body ran; otherwise it is the modifier
            // passed in.
            scope.d = new app.pairing.E_2(label, selected, onClick, chipModifier, changed, defaults);
        }
    }

    /**
     * Draws a button whose click is onRefresh, tagged "game_night_refresh", with
     * ComposableLambdas.refreshButtonLambda as content. A key handler built by j1_2 from
     * onMoveDown is attached, and it is rebuilt when onMoveDown's field holds its upper marker 32.
     * dirty & 0xe forwards onRefresh's field because onRefresh is also the callee's first
     * argument. 0x30000000 writes a fixed value into the callee's field 9.
     */
    public static final void RefreshButton(X4.a_2 onRefresh, X4.a_2 onMoveDown, Z.o_2 modifier, N.p_2 composer,
            int changed) {
        Y4.k_2.f("onRefresh", onRefresh);
        Y4.k_2.f("onMoveDown", onMoveDown);
        composer.V(-1065590594);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.h(onRefresh) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.h(onMoveDown) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.f(modifier) ? 256 : 128;
        }
        // 0x93 is bit 0 plus the lower markers of fields 0–2. 146 (0x92) demands all three with
        // bit 0 clear.
        if ((dirty & 0x93) == 146 && composer.B()) {
            composer.O();
        } else {
            Z.o_2 tagged = androidx.compose.ui.platform.a_2.a(modifier, "game_night_refresh");
            composer.T(-1903769240);
            boolean moveDownChanged = (dirty & 0x70) == 32;
            Object keyHandlerValue = composer.K();
            if (moveDownChanged || keyHandlerValue == N.l_2.a) {
                keyHandlerValue = new j1_2(4, onMoveDown);
                composer.d0(keyHandlerValue);
            }
            X4.c_2 keyHandler = (X4.c_2) keyHandlerValue;
            composer.p(false);
            L0_2.g(onRefresh, androidx.compose.ui.input.key.a_2.b(tagged, keyHandler), false, null, null, null, null,
                    null, null, ComposableLambdas.refreshButtonLambda, composer, dirty & 0xe | 0x30000000, 508);
        }
        q0_2 scope = composer.t();
        if (scope != null) {
            scope.d = new B4.g_2(onRefresh, onMoveDown, modifier, changed);
        }
    }

    /**
     * Reads match directly (matchedChannels, kickoffUtcMs and the status helpers) with no null
     * check, so it needs a non-null match; TalbeMexScreen calls it only after finding
     * detailsMatch. The ended, live and upcoming flags computed here go to GameDetailsContent
     * together with canTune, the channel from L4.n_2.N0 and every callback. TalbeMexScreen passes
     * 384 (0x180), which fills field 2 (onDismiss) so its comparison is skipped.
     */
    public static final void GameDetailsDialog(TalbeMexMatch match, boolean canTune, X4.a_2 onDismiss,
            X4.c_2 onTuneChannel, X4.c_2 onScheduleAutoTune, X4.a_2 onScheduleReminder, X4.c_2 onScheduleRecord,
            X4.a_2 onChooseChannel, X4.a_2 onClearChoice, N.p_2 composer, int changed) {
        Y4.k_2.f("onDismiss", onDismiss);
        Y4.k_2.f("onTuneChannel", onTuneChannel);
        Y4.k_2.f("onScheduleAutoTune", onScheduleAutoTune);
        Y4.k_2.f("onScheduleReminder", onScheduleReminder);
        Y4.k_2.f("onScheduleRecord", onScheduleRecord);
        Y4.k_2.f("onChooseChannel", onChooseChannel);
        Y4.k_2.f("onClearChoice", onClearChoice);
        composer.V(1138024486);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.h(match) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.g(canTune) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.h(onDismiss) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.h(onTuneChannel) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.h(onScheduleAutoTune) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= composer.h(onScheduleReminder) ? 131072 : 65536;
        }
        if ((0x180000 & changed) == 0) {
            dirty |= composer.h(onScheduleRecord) ? 1048576 : 524288;
        }
        if ((0xc00000 & changed) == 0) {
            dirty |= composer.h(onChooseChannel) ? 8388608 : 4194304;
        }
        int dirtyAll = (0x6000000 & changed) == 0 ? dirty | (composer.h(onClearChoice) ? 67108864 : 33554432) : dirty;
        // 0x2492493 covers bit 0 plus the lower markers of the nine fields. 38347922 (0x2492492)
        // is the same mask with bit 0 clear.
        if ((dirtyAll & 0x2492493) == 38347922 && composer.B()) {
            composer.O();
        } else {
            MatchedGameChannel channel = (MatchedGameChannel) L4.n_2.N0(match.matchedChannels);
            long now = System.currentTimeMillis();
            boolean live = isLive(match);
            boolean finished = isFinished(match);
            long kickoff = match.kickoffUtcMs;
            // treated as over once finished, or four hours after kickoff when not live
            boolean ended;
            // 14400000 ms is 4 × 3600 × 1000. Example: with a status neither live nor finished and
            // now = kickoff + 5 h, now − kickoff is 18000000, so ended is true; at kickoff + 3 h
            // it stays false. Because !finished is tested first, a status that counts as both
            // finished and live still ends the match.
            if (!finished && (live || now <= kickoff + 14400000L)) {
                ended = false;
            } else {
                ended = true;
            }
            // upcoming needs kickoff strictly after now. A kickoff equal to now is therefore
            // neither upcoming nor ended, unless the status is finished.
            boolean upcoming = !ended && !live && kickoff > now;
            // dirtyAll >> 6 & 0xe hands onDismiss's field 2 to the callee's first argument, which
            // is also onDismiss. E4.L_2 (tag 10) wraps onDismiss a second time, and B4.l_2 (tag
            // 10) receives the match.
            L0_2.a(onDismiss, V.c_2.b(959375982, new E4.L_2(10, onDismiss), composer), null, null, null,
                    V.c_2.b(1804658802, new B4.l_2(10, match), composer),
                    V.c_2.b(-1205245965, new GameDetailsContent(match, ended, canTune, onChooseChannel, onClearChoice,
                            upcoming, onScheduleReminder, channel, onTuneChannel, live, onScheduleRecord,
                            onScheduleAutoTune), composer), null, 0L, 0L,
                    0L, 0L, 0.0F, null, composer, dirtyAll >> 6 & 0xe | 0x1b0030, 0, 16284);
        }
        q0_2 scope = composer.t();
        if (scope != null) {
            scope.d = new M0_2(match, canTune, onDismiss, onTuneChannel, onScheduleAutoTune, onScheduleReminder,
                    onScheduleRecord, onChooseChannel, onClearChoice, changed);
        }
    }

    /**
     * Draws one row for a match. With canTune and a channel from L4.n_2.N0, a click calls onTune;
     * otherwise it calls onSelect. The focus flag, long-press flag and zoned kickoff time are
     * stored values shared by the focus handler (K0_2 with onFocused), the key handler (B4.t_2
     * with onLongPress) and the GameListRow content. No argument is passed to Y4.k_2.f here.
     */
    public static final void GameTile(TalbeMexMatch match, boolean canTune, X4.a_2 onSelect, X4.a_2 onTune,
            X4.a_2 onLongPress, X4.a_2 onFocused, Z.o_2 modifier, N.p_2 composer, int changed) {
        composer.V(1833563097);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.h(match) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.g(canTune) ? 32 : 16;
        }
        // selectAction and clickAction hold the original callbacks, so the choice further down can
        // overwrite clickAction while onSelect and onTune still reach the stored object unchanged.
        X4.a_2 selectAction = onSelect;
        if ((changed & 0x180) == 0) {
            dirty |= composer.h(onSelect) ? 256 : 128;
        }
        X4.a_2 clickAction = onTune;
        if ((changed & 0xc00) == 0) {
            dirty |= composer.h(onTune) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.h(onLongPress) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= composer.h(onFocused) ? 131072 : 65536;
        }
        if ((0x180000 & changed) == 0) {
            dirty |= composer.f(modifier) ? 1048576 : 524288;
        }
        // 0x92493 selects bit 0 and the lower markers of the seven fields. 599186 (0x92492)
        // requires all seven with bit 0 clear.
        if ((0x92493 & dirty) == 599186 && composer.B()) {
            composer.O();
        } else {
            composer.T(434464705);
            Object focusedValue = composer.K();
            N.V_2 empty = N.l_2.a;
            N.V_2 policy = N.V_2.i;
            if (focusedValue == empty) {
                focusedValue = N.d_2.Q(Boolean.FALSE, policy);
                composer.d0(focusedValue);
            }
            b0_2 focused = (b0_2) focusedValue;
            composer.p(false);
            composer.T(434466535);
            long kickoff = match.kickoffUtcMs;
            boolean kickoffChanged = composer.e(kickoff);
            Object timeValue = composer.K();
            // The zoned time is built with ZoneId.systemDefault() only when composer.e(kickoff) is
            // true or the stored value is the empty value. Otherwise the stored ZonedDateTime is
            // passed on.
            if (kickoffChanged || timeValue == empty) {
                timeValue = Instant.ofEpochMilli(kickoff).atZone(ZoneId.systemDefault());
                composer.d0(timeValue);
            }
            ZonedDateTime time = (ZonedDateTime) timeValue;
            composer.p(false);
            boolean live = isLive(match);
            boolean finished = isFinished(match);
            MatchedGameChannel channel = (MatchedGameChannel) L4.n_2.N0(match.matchedChannels);
            B.d_2 shape = B.e_2.a(10);
            composer.T(434475905);
            Object longPressValue = composer.K();
            if (longPressValue == empty) {
                longPressValue = N.d_2.Q(Boolean.FALSE, policy);
                composer.d0(longPressValue);
            }
            b0_2 longPressed = (b0_2) longPressValue;
            composer.p(false);
            // Example: canTune = true with a null channel falls back to onSelect, and so does
            // canTune = false with any channel. Only canTune = true with a non-null channel keeps
            // onTune.
            if (!canTune || channel == null) {
                clickAction = selectAction;
            }
            long containerColor = ((Boolean) focused.getValue()).booleanValue()
                    ? BrowserTheme.surfaceFocused : BrowserTheme.surface;
            Z.o_2 sized = androidx.compose.foundation.layout.c_2.i(
                    androidx.compose.foundation.layout.c_2.e(modifier, 1.0F), 60, 0.0F, 2);
            composer.T(434487939);
            // 131072 is onFocused's upper marker, 4 << 15 in field 5. The 16384 at the key handler
            // below is onLongPress's upper marker in field 4.
            boolean onFocusedChanged = (0x70000 & dirty) == 131072;
            Object focusHandlerValue = composer.K();
            if (onFocusedChanged || focusHandlerValue == empty) {
                focusHandlerValue = new K0_2(onFocused, focused, 10);
                composer.d0(focusHandlerValue);
            }
            X4.c_2 onFocusChanged = (X4.c_2) focusHandlerValue;
            composer.p(false);
            Z.o_2 focusable = androidx.compose.ui.focus.a_2.c(sized, onFocusChanged);
            // Uses the same focus cue as FilterChip: width 3 with focusBorder when focused, width
            // 1 with an outline-based color otherwise. The container color follows focus alone,
            // because a tile has no selected flag.
            float borderWidth = ((Boolean) focused.getValue()).booleanValue() ? (float) 3 : 1;
            long borderColor;
            if ((Boolean) focused.getValue()) {
                borderColor = BrowserTheme.focusBorder;
            } else {
                borderColor = g0.v_2.b(0.35F, BrowserTheme.outline);
            }
            Z.o_2 bordered = I5.d_2.j(focusable, borderWidth, borderColor, shape);
            composer.T(434497136);
            boolean onLongPressChanged = (dirty & 0xe000) == 16384;
            Object keyHandlerValue = composer.K();
            if (onLongPressChanged || keyHandlerValue == empty) {
                keyHandlerValue = new B4.t_2(onLongPress, longPressed, 5);
                composer.d0(keyHandlerValue);
            }
            X4.c_2 keyHandler = (X4.c_2) keyHandlerValue;
            composer.p(false);
            Z0_2.b(clickAction, androidx.compose.ui.input.key.a_2.b(bordered, keyHandler), false, shape, containerColor,
                    0L, 0.0F, null, null,
                    V.c_2.b(1976740516, new GameListRow(live, finished, match, channel, time), composer), composer, 0,
                    996);
        }
        q0_2 scope = composer.t();
        if (scope != null) {
            // D4.r_2 keeps the original onSelect and onTune rather than clickAction, so the choice
            // between tune and select is made again on every call.
            scope.d = new D4.r_2(match, canTune, onSelect, onTune, onLongPress, onFocused, modifier, changed);
        }
    }

    /**
     * Draws a row with two parts. A dark box holds either an embedded player view or a placeholder
     * text, and a text column shows the title, the channel name, an alternates count, the match
     * explanation and a hint line. match and channel may each be null, and every text then falls
     * back to a fixed string.
     */
    public static final void PreviewPane(TalbeMexMatch match, MatchedGameChannel channel, PlayerManager player,
            PlaybackState playbackState, Z.o_2 modifier, N.p_2 composer, int changed) {
        composer.V(-1871268284);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.h(match) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.f(channel) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.h(player) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.f(playbackState) ? 2048 : 1024;
        }
        // Five fields, with the modifier's field computed inline. 0x2493 is bit 0 plus the five
        // lower markers, and 9362 is that value with bit 0 clear.
        if ((((changed & 0x6000) == 0 ? dirty | (composer.f(modifier) ? 16384 : 8192) : dirty) & 0x2493) == 9362
                && composer.B()) {
            composer.O();
        } else {
            long surface = BrowserTheme.surface;
            float radius = 12;
            Z.o_2 paneModifier = androidx.compose.foundation.layout.a_2.k(I5.d_2.j(
                    androidx.compose.foundation.a_2.b(modifier, surface, B.e_2.a(radius)), 1,
                    g0.v_2.b(0.45F, BrowserTheme.outline), B.e_2.a(radius)), 6);
            v.b_2 arrangements = v.j_2.a;
            v.Q_2 rowPolicy = v.P_2.a(new v.g_2(10), Z.b_2.n, composer, 54);
            int rowHash = composer.P;
            m0_2 rowLocals = composer.m();
            Z.o_2 rowModifier = Z.a_2.d(composer, paneModifier);
            y0.j_2.c.getClass();
            y0.n_2 constructor = y0.i_2.b;
            composer.X();
            if (composer.O_3) {
                composer.l(constructor);
            } else {
                composer.g0();
            }
            y0.h_2 setMeasurePolicy = y0.i_2.e;
            N.d_2.Z(composer, setMeasurePolicy, rowPolicy);
            y0.h_2 setLocals = y0.i_2.d;
            N.d_2.Z(composer, setLocals, rowLocals);
            y0.h_2 setCompositeHash = y0.i_2.f;
            if (composer.O_3 || !Y4.k_2.a(composer.K(), rowHash)) {
                Y0.a_2.w(rowHash, composer, rowHash, setCompositeHash);
            }
            y0.h_2 setModifier = y0.i_2.c;
            N.d_2.Z(composer, setModifier, rowModifier);
            Z.l_2 modifierCompanion = Z.l_2.a;
            Z.o_2 videoSize = androidx.compose.foundation.layout.c_2.b(
                    androidx.compose.foundation.layout.c_2.p(modifierCompanion, 224), 1.0F);
            long black = g0.v_2.b;
            Z.o_2 videoModifier = androidx.compose.foundation.a_2.b(videoSize, black, B.e_2.a(9));
            w0.H boxPolicy = v.o_2.e(Z.b_2.h, false);
            int boxHash = composer.P;
            m0_2 boxLocals = composer.m();
            Z.o_2 boxModifier = Z.a_2.d(composer, videoModifier);
            composer.X();
            if (composer.O_3) {
                composer.l(constructor);
            } else {
                composer.g0();
            }
            N.d_2.Z(composer, setMeasurePolicy, boxPolicy);
            N.d_2.Z(composer, setLocals, boxLocals);
            if (composer.O_3 || !Y4.k_2.a(composer.K(), boxHash)) {
                Y0.a_2.w(boxHash, composer, boxHash, setCompositeHash);
            }
            N.d_2.Z(composer, setModifier, boxModifier);
            // The player view exists only when a channel is given. Its factory and update
            // callbacks both wrap player (A4.a_2 tags 5 and 6) and are rebuilt when
            // composer.h(player) is true. The reset callback s4.a_2(15) is built once.
            if (channel != null) {
                composer.T(-745658899);
                FillElement fillSize = androidx.compose.foundation.layout.c_2.c;
                composer.T(2054156773);
                boolean playerChanged = composer.h(player);
                Object factoryValue = composer.K();
                N.V_2 empty = N.l_2.a;
                if (playerChanged || factoryValue == empty) {
                    factoryValue = new A4.a_2(player, 5);
                    composer.d0(factoryValue);
                }
                X4.c_2 viewFactory = (X4.c_2) factoryValue;
                Object resetValue = C.o_2.f(composer, false, 2054164312);
                if (resetValue == empty) {
                    resetValue = new s4.a_2(15);
                    composer.d0(resetValue);
                }
                X4.c_2 onReset = (X4.c_2) resetValue;
                composer.p(false);
                composer.T(2054160848);
                boolean playerChangedForUpdate = composer.h(player);
                Object updateValue = composer.K();
                if (playerChangedForUpdate || updateValue == empty) {
                    updateValue = new A4.a_2(player, 6);
                    composer.d0(updateValue);
                }
                X4.c_2 onUpdate = (X4.c_2) updateValue;
                composer.p(false);
                androidx.compose.ui.viewinterop.a_2.b(viewFactory, fillSize, null, onReset, onUpdate, composer, 3120, 4);
                // The overlay depends on the playback state. IDLE, CONNECTING and BUFFERING draw a
                // surface with a 0.72 scrim color and B4.l_2 content that receives the state.
                // ERROR draws "Preview unavailable", and any other state draws nothing over the
                // view.
                if (playbackState != PlaybackState.IDLE && playbackState != PlaybackState.CONNECTING
                        && playbackState != PlaybackState.BUFFERING) {
                    if (playbackState == PlaybackState.ERROR) {
                        composer.T(-744099630);
                        h1_2.b("Preview unavailable", null, ((K.O_2) composer.k(K.Q_2.a)).w, 0L, null, null, null, 0L,
                                null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131066);
                        composer.p(false);
                    } else {
                        composer.T(-743995842);
                        composer.p(false);
                    }
                } else {
                    composer.T(-745074084);
                    long scrim = g0.v_2.b(0.72F, black);
                    Z0_2.a(null, B.e_2.a(8), scrim, 0L, 0.0F, 0.0F, null,
                            V.c_2.b(588383145, new B4.l_2(11, playbackState), composer), composer, 12583296, 121);
                    composer.p(false);
                }
                composer.p(false);
            } else {
                composer.T(-743969213);
                // Without a channel, the box shows "Select a game to preview" when match is null
                // and "No matched channel" when a match exists.
                h1_2.b(match == null ? "Select a game to preview" : "No matched channel", null,
                        ((K.O_2) composer.k(K.Q_2.a)).s, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, null, composer, 0, 0, 131066);
                composer.p(false);
            }
            composer.p(true);
            Z.o_2 infoModifier = androidx.compose.foundation.layout.a_2.m(androidx.compose.foundation.layout.c_2.b(
                    v.S_2.a(modifierCompanion, 1.0F), 1.0F), 0.0F, 2, 1);
            v.w_2 infoPolicy = v.u_2.a(new v.g_2(4), Z.b_2.o, composer, 6);
            int infoHash = composer.P;
            m0_2 infoLocals = composer.m();
            Z.o_2 infoMaterialized = Z.a_2.d(composer, infoModifier);
            composer.X();
            if (composer.O_3) {
                composer.l(constructor);
            } else {
                composer.g0();
            }
            N.d_2.Z(composer, setMeasurePolicy, infoPolicy);
            N.d_2.Z(composer, setLocals, infoLocals);
            if (composer.O_3 || !Y4.k_2.a(composer.K(), infoHash)) {
                Y0.a_2.w(infoHash, composer, infoHash, setCompositeHash);
            }
            N.d_2.Z(composer, setModifier, infoMaterialized);
            // The title falls back to "Select a game" when no match is passed.
            String title = match != null ? match.title : "Select a game";
            H0.I titleStyle = L0_2.m(composer).i;
            h1_2.b(title, null, 0L, 0L, null, M0.k_2.h, null, 0L, null, null, 0L, 2, false, 2, 0, null, titleStyle,
                    composer, 196608, 3120, 55262);
            String channelName;
            // Falls back in three steps: channel.channelName when both channel and its name are
            // non-null, else what L4.n_2.N0 gives for match.broadcasters, else "No channel
            // available". Example: a null channel with null broadcasters shows "No channel
            // available".
            if (channel == null || (channelName = channel.channelName) == null) {
                List broadcasters;
                if (match != null && (broadcasters = match.broadcasters) != null) {
                    channelName = (String) L4.n_2.N0(broadcasters);
                } else {
                    channelName = null;
                }
                if (channelName == null) {
                    channelName = "No channel available";
                }
            }
            H0.I channelStyle = L0_2.m(composer).l;
            h1_2.b(channelName, null, L0_2.k(composer).s, 0L, null, null, null, 0L, null, null, 0L, 2, false, 1, 0,
                    null, channelStyle, composer, 0, 3120, 55290);
            composer.T(2054244014);
            if (match != null) {
                List channels = match.matchedChannels;
                // Counts the channels beyond the one shown. Two matched channels give "+1
                // alternate channel" and four give "+3 alternate channels". One channel or none
                // adds no line.
                if (channels.size() > 1) {
                    String alternates = "+" + (channels.size() - 1) + " alternate channel"
                            + (channels.size() == 2 ? "" : "s");
                    H0.I alternatesStyle = L0_2.m(composer).o;
                    h1_2.b(alternates, null, L0_2.k(composer).a, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0,
                            0, null, alternatesStyle, composer, 0, 0, 65530);
                }
            }
            composer.p(false);
            String explanation;
            if (match != null) {
                explanation = match.matchExplanation;
            } else {
                explanation = null;
            }
            composer.T(2054256627);
            // The explanation line appears only when a match is present and its matchExplanation
            // is non-null.
            if (explanation != null) {
                H0.I explanationStyle = L0_2.m(composer).o;
                h1_2.b(explanation, null, L0_2.k(composer).s, 0L, null, null, null, 0L, null, null, 0L, 0, false, 2, 0,
                        null, explanationStyle, composer, 0, 3072, 57338);
            }
            composer.p(false);
            v.c_2.b(composer, v.x_2.b(modifierCompanion, 1.0F));
            H0.I hintStyle = L0_2.m(composer).o;
            h1_2.b("OK: preview  \u2022  Hold OK: options  \u2022  Hold Back: full screen", null, L0_2.k(composer).s,
                    0L, null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null, hintStyle, composer, 6, 3120,
                    55290);
            composer.p(true);
            composer.p(true);
        }
        q0_2 scope = composer.t();
        if (scope != null) {
            // G4.k_2 receives the five arguments, the original changed mask and tag 2.
            scope.d = new G4.k_2(match, channel, player, playbackState, modifier, changed, 2);
        }
    }

    /**
     * Builds the whole screen. It collects uiState from the view model, keeps dialog, picker and
     * preview state, and derives the sports, leagues and visible lists and the focus index. It
     * then resolves the current match and preview channel, starts keyed effects for refresh,
     * search, sync, reset, preview and scrolling, and draws TalbeMexScreenContent under a key
     * handler. The details and picker dialogs are added when their keys match an event.
     */
    public static final void TalbeMexScreen(TalbeMexViewModel viewModel, PlayerManager player,
            X4.e_2 onTuneChannel, String initialChannelId, X4.a_2 onInitialChannelHandled,
            X4.e_2 onScheduleAutoTune, X4.e_2 onScheduleReminder, X4.e_2 onScheduleRecord, X4.a_2 onHome,
            X4.a_2 onLiveTv, X4.a_2 onMovies, X4.a_2 onSeries, X4.a_2 onSearch, X4.a_2 onRecordings,
            X4.a_2 onSettings, X4.a_2 onBack, N.p_2 composer, int changed, int changed1) {
        // foundIndex stays -1 unless focusedKey matches a visible match in the scan further down.
        // Only a non-negative result replaces the computed focusIndex.
        int foundIndex = -1;
        Y4.k_2.f("onTuneChannel", onTuneChannel);
        Y4.k_2.f("onScheduleAutoTune", onScheduleAutoTune);
        Y4.k_2.f("onScheduleReminder", onScheduleReminder);
        Y4.k_2.f("onScheduleRecord", onScheduleRecord);
        Y4.k_2.f("onHome", onHome);
        Y4.k_2.f("onLiveTv", onLiveTv);
        Y4.k_2.f("onMovies", onMovies);
        Y4.k_2.f("onSeries", onSeries);
        Y4.k_2.f("onSearch", onSearch);
        Y4.k_2.f("onRecordings", onRecordings);
        Y4.k_2.f("onSettings", onSettings);
        Y4.k_2.f("onBack", onBack);
        composer.V(-1067069857);
        int dirtyPart;
        // Sixteen parameters: viewModel through onLiveTv use fields 0–9 of changed, and onMovies
        // through onBack use fields 0–5 of changed1.
        if ((changed & 6) == 0) {
            dirtyPart = (composer.h(viewModel) ? 4 : 2) | changed;
        } else {
            dirtyPart = changed;
        }
        if ((changed & 0x30) == 0) {
            dirtyPart |= composer.h(player) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirtyPart |= composer.h(onTuneChannel) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirtyPart |= composer.f(initialChannelId) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirtyPart |= composer.h(onInitialChannelHandled) ? 16384 : 8192;
        }
        if ((changed & 0x30000) == 0) {
            dirtyPart |= composer.h(onScheduleAutoTune) ? 131072 : 65536;
        }
        if ((changed & 0x180000) == 0) {
            dirtyPart |= composer.h(onScheduleReminder) ? 1048576 : 524288;
        }
        if ((changed & 0xc00000) == 0) {
            dirtyPart |= composer.h(onScheduleRecord) ? 8388608 : 4194304;
        }
        if ((changed & 0x6000000) == 0) {
            dirtyPart |= composer.h(onHome) ? 67108864 : 33554432;
        }
        int dirty = (changed & 0x30000000) == 0 ? dirtyPart | (composer.h(onLiveTv) ? 536870912 : 268435456)
                : dirtyPart;
        int dirty1;
        if ((changed1 & 6) == 0) {
            dirty1 = changed1 | (composer.h(onMovies) ? 4 : 2);
        } else {
            dirty1 = changed1;
        }
        if ((changed1 & 0x30) == 0) {
            dirty1 |= composer.h(onSeries) ? 32 : 16;
        }
        if ((changed1 & 0x180) == 0) {
            dirty1 |= composer.h(onSearch) ? 256 : 128;
        }
        if ((changed1 & 0xc00) == 0) {
            dirty1 |= composer.h(onRecordings) ? 2048 : 1024;
        }
        if ((changed1 & 0x6000) == 0) {
            dirty1 |= composer.h(onSettings) ? 16384 : 8192;
        }
        if ((changed1 & 0x30000) == 0) {
            dirty1 |= composer.h(onBack) ? 131072 : 65536;
        }
        // The body runs unless both masks hold every lower marker with bit 0 clear (306783378 and
        // 74898) and composer.B() is true. In that case only composer.O() runs.
        if ((dirty & 0x12492493) != 306783378 || (dirty1 & 0x12493) != 74898 || !composer.B()) {
            N.V_2 empty = N.l_2.a;
            b0_2 uiState = N.d_2.y(viewModel.uiState, composer);
            composer.T(923406124);
            boolean viewModelChanged = composer.h(viewModel);
            Object refreshValue = composer.K();
            if (viewModelChanged || refreshValue == empty) {
                refreshValue = new RefreshEffect(viewModel, null);
                composer.d0(refreshValue);
            }
            X4.e_2 refreshEffect = (X4.e_2) refreshValue;
            composer.p(false);
            // RefreshEffect is keyed on viewModel through N.d_2.f and rebuilt only when
            // composer.h(viewModel) is true.
            N.d_2.f(composer, refreshEffect, viewModel);
            composer.T(923410656);
            Object detailsKeyValue = composer.K();
            N.V_2 policy = N.V_2.i;
            if (detailsKeyValue == empty) {
                // Four holders are created once each. The details and picker keys start as null,
                // the picker query as "" and the picker results as L4.v_2.d. The two keys are
                // compared against selectionKey() further down, which is how the dialogs find
                // their match among all events.
                i0_2 detailsKeyState = N.d_2.Q(null, policy);
                composer.d0(detailsKeyState);
                detailsKeyValue = detailsKeyState;
            }
            b0_2 detailsMatchKey = (b0_2) detailsKeyValue;
            Object pickerKeyValue = C.o_2.f(composer, false, 923412832);
            if (pickerKeyValue == empty) {
                pickerKeyValue = N.d_2.Q(null, policy);
                composer.d0(pickerKeyValue);
            }
            b0_2 channelPickerKey = (b0_2) pickerKeyValue;
            Object queryValue = C.o_2.f(composer, false, 923414933);
            if (queryValue == empty) {
                queryValue = N.d_2.Q("", policy);
                composer.d0(queryValue);
            }
            b0_2 channelQuery = (b0_2) queryValue;
            Object resultsValue = C.o_2.f(composer, false, 923416786);
            if (resultsValue == empty) {
                resultsValue = N.d_2.Q(L4.v_2.d, policy);
                composer.d0(resultsValue);
            }
            b0_2 channelResults = (b0_2) resultsValue;
            composer.p(false);
            String playlistId = ((TalbeMexUiState) uiState.getValue()).playlistId;
            Boolean noChannels = ((TalbeMexUiState) uiState.getValue()).channels.isEmpty();
            composer.T(923421003);
            boolean uiStateChanged = composer.f(uiState);
            Object clearValue = composer.K();
            if (uiStateChanged || clearValue == empty) {
                clearValue = new ClearStaleChannelSelection(uiState, channelPickerKey, null);
                composer.d0(clearValue);
            }
            X4.e_2 clearEffect = (X4.e_2) clearValue;
            composer.p(false);
            // ClearStaleChannelSelection receives uiState and the picker key. It is keyed on the
            // playlist id and on whether the channel list is empty, so a playlist switch or an
            // emptied channel list gives it new keys.
            N.d_2.g(playlistId, noChannels, clearEffect, composer);
            String pickerKey = (String) channelPickerKey.getValue();
            String currentQuery = (String) channelQuery.getValue();
            String searchPlaylistId = ((TalbeMexUiState) uiState.getValue()).playlistId;
            composer.T(923427234);
            boolean viewModelChangedForSearch = composer.h(viewModel);
            Object searchValue = composer.K();
            if (viewModelChangedForSearch || searchValue == empty) {
                DebouncedSearchTask searchTask = new DebouncedSearchTask(viewModel, channelResults, channelPickerKey,
                        channelQuery, null);
                composer.d0(searchTask);
                searchValue = searchTask;
            }
            X4.e_2 searchEffect = (X4.e_2) searchValue;
            composer.p(false);
            // DebouncedSearchTask receives channelResults, channelPickerKey and channelQuery. Its
            // keys are the picker key, the current query and the playlist id, so each new query
            // text or playlist changes the key set.
            N.d_2.h(pickerKey, currentQuery, searchPlaylistId, searchEffect, composer);
            composer.T(-1538579637);
            Object[] inputs = new Object[0];
            E.x_2 saver = GameFilterState.SAVER;
            composer.T(516840324);
            Object initValue = composer.K();
            if (initValue == empty) {
                initValue = new E4.k_2(7);
                composer.d0(initValue);
            }
            X4.a_2 init = (X4.a_2) initValue;
            composer.p(false);
            // Filter state comes from N1.x_2.W with GameFilterState.SAVER, an E4.k_2(7)
            // initializer and no input keys. Its holders selectedSport, selectedLeague,
            // playableOnly, focusedKey, previewKey, previewChannelId and previewStarted are read
            // and written throughout this method and by selectGame.
            GameFilterState filters = (GameFilterState) N1.x_2.W(inputs, saver, init, composer, 3072, 4);
            composer.p(false);
            i0_2 selectedSport = filters.selectedSport;
            composer.T(923440979);
            Object filterFocusValue = composer.K();
            // Five focus objects, for filters, list, tile, navigation and preview, come from
            // C.o_2.e(composer) when the stored value is the empty value. They are passed on to
            // TalbeMexScreenContent and FocusScrollEffect.
            e0.p_2 filterFocus = (e0.p_2) (filterFocusValue == empty ? C.o_2.e(composer) : filterFocusValue);
            Object listFocusValue = C.o_2.f(composer, false, 923443091);
            e0.p_2 listFocus = (e0.p_2) (listFocusValue == empty ? C.o_2.e(composer) : listFocusValue);
            Object tileFocusValue = C.o_2.f(composer, false, 923445235);
            e0.p_2 tileFocus = (e0.p_2) (tileFocusValue == empty ? C.o_2.e(composer) : tileFocusValue);
            Object navFocusValue = C.o_2.f(composer, false, 923447315);
            e0.p_2 navFocus = (e0.p_2) (navFocusValue == empty ? C.o_2.e(composer) : navFocusValue);
            composer.p(false);
            w.x_2 listState = w.A_2.a(composer);
            composer.T(923450867);
            Object previewFocusValue = composer.K();
            e0.p_2 previewFocus = (e0.p_2) (previewFocusValue == empty ? C.o_2.e(composer) : previewFocusValue);
            composer.p(false);
            Object scopeValue = composer.K();
            o5.c_2 coroutineScope = ((N.x_2) (scopeValue == empty ? Y0.a_2.f(N.d_2.C(composer), composer)
                    : scopeValue)).d;
            composer.T(923458739);
            // initialChannelBits isolates field 3 (initialChannelId), and 2048 is its upper
            // marker. When that marker is set, channelOverride is rebuilt and seeded with the new
            // initialChannelId.
            int initialChannelBits = dirty & 0x1c00;
            boolean initialChannelChanged = initialChannelBits == 2048;
            Object overrideValue = composer.K();
            if (initialChannelChanged || overrideValue == empty) {
                overrideValue = N.d_2.Q(initialChannelId, policy);
                composer.d0(overrideValue);
            }
            b0_2 channelOverride = (b0_2) overrideValue;
            Object selectHeldValue = C.o_2.f(composer, false, 923461560);
            if (selectHeldValue == empty) {
                selectHeldValue = N.d_2.Q(Boolean.FALSE, policy);
                composer.d0(selectHeldValue);
            }
            // selectPressHandled and backPressHandled start false and go to ScreenKeyHandler.
            // previewRequested starts false and is shared with ScreenKeyHandler,
            // ResetForNewPlaylist, AutoRefreshTask, the details tune action and the content.
            // scrollRestored is made through N.d_2.R rather than N.d_2.Q.
            b0_2 selectPressHandled = (b0_2) selectHeldValue;
            Object backHeldValue = C.o_2.f(composer, false, 923463544);
            if (backHeldValue == empty) {
                backHeldValue = N.d_2.Q(Boolean.FALSE, policy);
                composer.d0(backHeldValue);
            }
            b0_2 backPressHandled = (b0_2) backHeldValue;
            Object previewRequestedValue = C.o_2.f(composer, false, 923465880);
            if (previewRequestedValue == empty) {
                previewRequestedValue = N.d_2.Q(Boolean.FALSE, policy);
                composer.d0(previewRequestedValue);
            }
            b0_2 previewRequested = (b0_2) previewRequestedValue;
            Object scrollRestoredValue = o.I.g(923467992, composer);
            if (scrollRestoredValue == empty) {
                scrollRestoredValue = N.d_2.R(Boolean.FALSE);
                composer.d0(scrollRestoredValue);
            }
            b0_2 scrollRestored = (b0_2) scrollRestoredValue;
            composer.s();
            Boolean requestedNow = (Boolean) previewRequested.getValue();
            requestedNow.getClass();
            // latestPreviewRequested wraps the current previewRequested value through N.d_2.V. It
            // is the only preview flag given to the A4.c_2 effect further down.
            b0_2 latestPreviewRequested = N.d_2.V(requestedNow, composer);
            List sportsEvents = uiStateValue(uiState).getEvents();
            composer.T(923472562);
            boolean sportsEventsChanged = composer.f(sportsEvents);
            Object sportsValue = composer.K();
            if (sportsEventsChanged || sportsValue == empty) {
                // "All Sports" comes first, followed by the classifySport result of every event,
                // combined through L4.n_2.I0 and L4.n_2.d1 with I5.l_2.h over s4.a_2(18) and
                // s4.a_2(19), and appended by L4.n_2.X0. Each rebuild calls classifySport once per
                // event, and a rebuild happens only when composer.f(sportsEvents) is true or the
                // stored value is the empty value.
                List allSports = M1.L_2.P("All Sports");
                Iterable matches = uiStateValue(uiState).getEvents();
                ArrayList sportNames = new ArrayList<>(L4.p_2.A0(matches, 10));
                for (TalbeMexMatch match : (Iterable<TalbeMexMatch>) matches) {
                    sportNames.add(classifySport(match));
                }
                sportsValue = L4.n_2.X0(allSports, L4.n_2.d1(L4.n_2.I0(sportNames),
                        I5.l_2.h(new s4.a_2(18), new s4.a_2(19))));
                composer.d0(sportsValue);
            }
            List sports = (List) sportsValue;
            composer.s();
            composer.T(923480381);
            boolean sportSyncChanged = composer.f(uiState) | composer.h(sports) | composer.f(selectedSport);
            Object sportSyncValue = composer.K();
            if (sportSyncChanged || sportSyncValue == empty) {
                // SportSelectionSync receives sports, uiState and selectedSport, and N.d_2.f keys
                // it on sports.
                sportSyncValue = new SportSelectionSync(sports, uiState, selectedSport, null);
                composer.d0(sportSyncValue);
            }
            X4.e_2 sportSync = (X4.e_2) sportSyncValue;
            composer.s();
            N.d_2.f(composer, sportSync, sports);
            List leagueEvents = uiStateValue(uiState).getEvents();
            String sportForLeagues = stateString(selectedSport);
            composer.T(923484473);
            boolean leaguesKeyChanged = composer.f(leagueEvents) | composer.f(sportForLeagues);
            Object leaguesValue = composer.K();
            if (leaguesKeyChanged || leaguesValue == empty) {
                // "All Leagues" comes first, followed by the league of every event in the selected
                // sport, or of every event when it is "All Sports". Leagues that are null or for
                // which g5.n_2.D0 is true are dropped, and the rest are combined through L4.n_2.I0
                // and L4.n_2.c1. classifySport runs again for each event here, and the list is
                // rebuilt when the events or the selected sport are reported changed.
                List allLeagues = M1.L_2.P("All Leagues");
                Iterable matches = uiStateValue(uiState).getEvents();
                ArrayList inSport = new ArrayList<>();
                for (Object candidate : matches) {
                    TalbeMexMatch match = (TalbeMexMatch) candidate;
                    if (Y4.k_2.a(stateString(selectedSport), "All Sports")
                            || Y4.k_2.a(classifySport(match), stateString(selectedSport))) {
                        inSport.add(candidate);
                    }
                }
                ArrayList leagueNames = new ArrayList<>();
                for (TalbeMexMatch match : (ArrayList<TalbeMexMatch>) inSport) {
                    String league = match.league;
                    if (league == null || g5.n_2.D0(league)) {
                        league = null;
                    }
                    if (league != null) {
                        leagueNames.add(league);
                    }
                }
                leaguesValue = L4.n_2.X0(allLeagues, L4.n_2.c1(L4.n_2.I0(leagueNames)));
                composer.d0(leaguesValue);
            }
            List leagues = (List) leaguesValue;
            composer.s();
            composer.T(923494529);
            boolean leagueSyncKeys = composer.f(uiState) | composer.h(leagues);
            i0_2 selectedLeague = filters.selectedLeague;
            boolean leagueSyncChanged = leagueSyncKeys | composer.f(selectedLeague);
            Object leagueSyncValue = composer.K();
            if (leagueSyncChanged || leagueSyncValue == empty) {
                // LeagueSelectionSync mirrors SportSelectionSync for leagues and selectedLeague,
                // and is keyed on leagues.
                leagueSyncValue = new LeagueSelectionSync(leagues, uiState, selectedLeague, null);
                composer.d0(leagueSyncValue);
            }
            X4.e_2 leagueSync = (X4.e_2) leagueSyncValue;
            composer.s();
            N.d_2.f(composer, leagueSync, leagues);
            List visibleEvents = uiStateValue(uiState).getEvents();
            String sportFilter = stateString(selectedSport);
            String leagueFilter = (String) selectedLeague.getValue();
            i0_2 playableOnly = filters.playableOnly;
            boolean playableOnlyValue = (Boolean) playableOnly.getValue();
            composer.T(923499319);
            boolean visibleKeyChanged = composer.f(visibleEvents) | composer.f(sportFilter) | composer.f(leagueFilter)
                    | composer.g(playableOnlyValue);
            Object visibleValue = composer.K();
            if (visibleKeyChanged || visibleValue == empty) {
                // Events are first deduplicated by selectionKey with HashSet.add, which keeps the
                // first event for each key. They are then filtered by sport, by league, by the
                // playable-only switch (at least one matched channel) and by a kickoff that falls
                // on today in the system zone, and passed with MatchComparator to L4.n_2.d1. today
                // is read only when this list is rebuilt, and no key tracks the clock, so the
                // passage of time alone does not refresh it.
                LocalDate today = ZonedDateTime.now().toLocalDate();
                Iterable matches = uiStateValue(uiState).getEvents();
                HashSet seenKeys = new HashSet<>();
                ArrayList unique = new ArrayList<>();
                for (Object candidate : matches) {
                    if (seenKeys.add(((TalbeMexMatch) candidate).selectionKey())) {
                        unique.add(candidate);
                    }
                }
                ArrayList todays = new ArrayList<>();
                for (Object candidate : unique) {
                    TalbeMexMatch match = (TalbeMexMatch) candidate;
                    // Example: sport "Soccer", league "All Leagues", playable-only on. An event
                    // classified as Soccer with no matched channels fails the third test, even if
                    // it kicks off today.
                    if ((Y4.k_2.a(stateString(selectedSport), "All Sports")
                            || Y4.k_2.a(classifySport(match), stateString(selectedSport)))
                            && (Y4.k_2.a((String) selectedLeague.getValue(), "All Leagues")
                            || Y4.k_2.a(match.league, (String) selectedLeague.getValue()))
                            && (!(Boolean) playableOnly.getValue() || !match.matchedChannels.isEmpty())
                            && Y4.k_2.a(Instant.ofEpochMilli(match.kickoffUtcMs).atZone(ZoneId.systemDefault())
                            .toLocalDate(), today)) {
                        todays.add(candidate);
                    }
                }
                visibleValue = L4.n_2.d1(todays, new MatchComparator());
                composer.d0(visibleValue);
            }
            List visible = (List) visibleValue;
            composer.s();
            composer.T(923520254);
            boolean visibleChanged = composer.f(visible);
            Object indexValue = composer.K();
            if (visibleChanged || indexValue == empty) {
                // The index is cached against visible alone, so now is sampled only when the
                // visible list is reported changed.
                long now = System.currentTimeMillis();
                Y4.k_2.f("events", visible);
                // prefer a live match, then one that kicked off within the last four hours,
                // then the next upcoming one, else the last match
                int targetIndex = -1;
                int position = 0;
                for (Object candidate : visible) {
                    if (isLive((TalbeMexMatch) candidate)) {
                        targetIndex = position;
                        break;
                    }
                    position++;
                }
                if (targetIndex < 0) {
                    // Walking from the end, the first hit is the last qualifying match in list
                    // order. After previous() returns an element, nextIndex() is that element's
                    // index, so it becomes targetIndex. A match is skipped if it is finished, if
                    // its status upper-cased with Locale.ROOT is one of the cancelled codes, if
                    // its kickoff is in the future, or if 14400000 ms (4 h) or more have passed
                    // since kickoff.
                    ListIterator backwards = visible.listIterator(visible.size());
                    while (backwards.hasPrevious()) {
                        TalbeMexMatch candidate = (TalbeMexMatch) backwards.previous();
                        if (isFinished(candidate)) {
                            continue;
                        }
                        Iterable cancelledStatuses = (Iterable) L4.l_2.f0(new String[]{"POSTPONED", "CANCELLED",
                                "CANCELED", "ABANDONED", "PST", "CANC"});
                        String status = candidate.status;
                        String upperStatus;
                        if (status != null) {
                            Locale locale = Locale.ROOT;
                            Y4.k_2.e("ROOT", locale);
                            upperStatus = status.toUpperCase(locale);
                            Y4.k_2.e("toUpperCase(...)", upperStatus);
                        } else {
                            upperStatus = null;
                        }
                        if (L4.n_2.H0(cancelledStatuses, upperStatus)) {
                            continue;
                        }
                        long kickoff = candidate.kickoffUtcMs;
                        // Example: 3 h 59 min after kickoff qualifies, while exactly 4 h
                        // (14400000) is excluded by >=. A kickoff one millisecond ahead of now is
                        // excluded by kickoff > now.
                        if (kickoff > now || now - kickoff >= 14400000L) {
                            continue;
                        }
                        targetIndex = backwards.nextIndex();
                        break;
                    }
                }
                // The third choice is the first match that is not finished and whose kickoff is at
                // or after now, so a kickoff equal to now counts here. If none qualifies,
                // L4.o_2.t0(visible) supplies the index, and a negative value becomes 0.
                if (targetIndex < 0) {
                    position = 0;
                    for (Object candidate : visible) {
                        TalbeMexMatch upcoming = (TalbeMexMatch) candidate;
                        if (!isFinished(upcoming) && upcoming.kickoffUtcMs >= now) {
                            targetIndex = position;
                            break;
                        }
                        position++;
                    }
                    if (targetIndex < 0) {
                        int lastIndex = L4.o_2.t0(visible);
                        targetIndex = lastIndex < 0 ? 0 : lastIndex;
                    }
                }
                // The chosen index is mapped back to the first visible match with the same
                // kickoffUtcMs, so matches sharing a kickoff collapse to the earliest one.
                // Example: kickoffs 19:00, 19:00, 21:00 with the backward scan landing on index 1
                // resolve to index 0. When L4.n_2.O0 yields null, the index is 0.
                TalbeMexMatch target = (TalbeMexMatch) L4.n_2.O0(targetIndex, visible);
                int resolvedIndex;
                if (target != null) {
                    resolvedIndex = -1;
                    int scan = 0;
                    for (Object candidate : visible) {
                        if (((TalbeMexMatch) candidate).kickoffUtcMs == target.kickoffUtcMs) {
                            resolvedIndex = scan;
                            break;
                        }
                        scan++;
                    }
                } else {
                    resolvedIndex = 0;
                }
                indexValue = resolvedIndex;
                composer.d0(indexValue);
            }
            int focusIndex = ((Number) indexValue).intValue();
            composer.s();
            i0_2 focusedKey = filters.focusedKey;
            TalbeMexMatch current = null;
            // current prefers the visible match whose selectionKey matches focusedKey and
            // otherwise takes the match at focusIndex. A previewed match then replaces it, and
            // that match is looked up among all events rather than only visible ones, so a preview
            // outlasts a filter that hides its match.
            for (Object candidate : visible) {
                if (Y4.k_2.a(((TalbeMexMatch) candidate).selectionKey(), (String) focusedKey.getValue())) {
                    current = (TalbeMexMatch) candidate;
                    break;
                }
            }
            if (current == null) {
                current = (TalbeMexMatch) L4.n_2.O0(focusIndex, visible);
            }
            i0_2 previewKey = filters.previewKey;
            TalbeMexMatch previewing = null;
            for (Object candidate : uiStateValue(uiState).getEvents()) {
                if (Y4.k_2.a(((TalbeMexMatch) candidate).selectionKey(), (String) previewKey.getValue())) {
                    previewing = (TalbeMexMatch) candidate;
                    break;
                }
            }
            if (previewing != null) {
                current = previewing;
            }
            String previewKeyValue = (String) previewKey.getValue();
            i0_2 previewChannelId = filters.previewChannelId;
            MatchedGameChannel previewChannel = null;
            // A preview channel is resolved only while previewKey is non-null. It is the first
            // matched channel of current whose channelId matches channelOverride, or
            // previewChannelId when there is no override. Failing that, L4.n_2.N0 of
            // current.matchedChannels is used.
            if (previewKeyValue != null) {
                if (current != null && current.matchedChannels != null) {
                    for (Object candidate : current.matchedChannels) {
                        String wanted = (String) channelOverride.getValue();
                        if (wanted == null) {
                            wanted = (String) previewChannelId.getValue();
                        }
                        if (Y4.k_2.a(((MatchedGameChannel) candidate).channelId, wanted)) {
                            previewChannel = (MatchedGameChannel) candidate;
                            break;
                        }
                    }
                }
                if (previewChannel == null && current != null && current.matchedChannels != null) {
                    previewChannel = (MatchedGameChannel) L4.n_2.N0(current.matchedChannels);
                }
            }
            TalbeMexMatch detailsMatch = null;
            for (Object candidate : uiStateValue(uiState).getEvents()) {
                if (Y4.k_2.a(((TalbeMexMatch) candidate).selectionKey(), (String) detailsMatchKey.getValue())) {
                    detailsMatch = (TalbeMexMatch) candidate;
                    break;
                }
            }
            b0_2 playbackState = N.d_2.y(player.playbackState, composer);
            composer.T(923549874);
            // The reset effect is rebuilt when field 3 holds 2048 (initialChannelId), when field 4
            // holds 16384 (onInitialChannelHandled), or when composer.f reports on
            // previewChannelId, filters or channelOverride. N.d_2.f keys it on initialChannelId
            // alone.
            boolean resetChanged = initialChannelBits == 2048 | composer.f(previewChannelId) | composer.f(filters)
                    | composer.f(channelOverride) | (dirty & 0xe000) == 16384;
            Object resetValue = composer.K();
            if (resetChanged || resetValue == empty) {
                ResetForNewPlaylist reset = new ResetForNewPlaylist(initialChannelId, filters, onInitialChannelHandled,
                        previewChannelId, previewRequested, scrollRestored, channelOverride, null);
                composer.d0(reset);
                resetValue = reset;
            }
            X4.e_2 resetEffect = (X4.e_2) resetValue;
            composer.s();
            N.d_2.f(composer, resetEffect, initialChannelId);
            String previewChannelKey = previewChannel != null ? previewChannel.channelId : null;
            Boolean requested = (Boolean) previewRequested.getValue();
            requested.getClass();
            composer.T(923573825);
            boolean previewChanged = composer.f(previewChannel) | composer.h(player);
            Object previewValue = composer.K();
            if (previewChanged || previewValue == empty) {
                previewValue = new AutoRefreshTask(previewChannel, player, previewRequested, null);
                composer.d0(previewValue);
            }
            X4.e_2 previewEffect = (X4.e_2) previewValue;
            composer.s();
            // AutoRefreshTask gets the preview channel, player and previewRequested. It is keyed
            // on the preview channel's id and the requested flag, so a channel switch or a toggle
            // of the request changes its keys.
            N.d_2.g(previewChannelKey, requested, previewEffect, composer);
            K4.A_2 unit = K4.A_2.a;
            composer.T(923583107);
            boolean disposeChanged = composer.f(latestPreviewRequested) | composer.h(player);
            Object disposeValue = composer.K();
            if (disposeChanged || disposeValue == empty) {
                disposeValue = new A4.c_2(player, latestPreviewRequested, 2);
                composer.d0(disposeValue);
            }
            X4.c_2 disposeEffect = (X4.c_2) disposeValue;
            composer.s();
            // The A4.c_2 effect is keyed on the constant K4.A_2.a, so its key never changes. It
            // captures only player and latestPreviewRequested.
            N.d_2.c(unit, disposeEffect, composer);
            int position = 0;
            // Repeats the focusedKey lookup over visible, this time to get an index. When nothing
            // matches, focusIndex keeps the computed target.
            for (TalbeMexMatch match : (List<TalbeMexMatch>) visible) {
                if (Y4.k_2.a(match.selectionKey(), (String) focusedKey.getValue())) {
                    foundIndex = position;
                    break;
                }
                position++;
            }
            if (foundIndex >= 0) {
                focusIndex = foundIndex;
            }
            // FocusScrollEffect is keyed on the visible list, the loading and refreshing flags and
            // initialChannelId. A change in any of them, such as a load finishing with the list
            // unchanged, gives it new keys.
            Object[] scrollKeys = new Object[4];
            Boolean loading = uiStateValue(uiState).loading;
            Boolean refreshing = uiStateValue(uiState).refreshing;
            scrollKeys[0] = visible;
            scrollKeys[1] = loading;
            scrollKeys[2] = refreshing;
            scrollKeys[3] = initialChannelId;
            composer.T(923594384);
            boolean scrollChanged = composer.f(filters) | composer.h(visible) | composer.f(uiState)
                    | composer.f(listState) | composer.d(focusIndex);
            Object scrollValue = composer.K();
            if (scrollChanged || scrollValue == empty) {
                scrollValue = new FocusScrollEffect(filters, visible, listState, focusIndex, tileFocus, listFocus,
                        scrollRestored, uiState, null);
                composer.d0(scrollValue);
            }
            X4.e_2 scrollEffect = (X4.e_2) scrollValue;
            composer.s();
            N.d_2.i(scrollKeys, scrollEffect, composer);
            Z.o_2 screenModifier = androidx.compose.foundation.layout.c_2.d(Z.l_2.a);
            composer.T(923635437);
            // The key handler is rebuilt when composer.f or composer.h reports on the preview
            // channel, the current match, the focus or preview keys, previewChannelId or filters.
            // It is also rebuilt when onTuneChannel's field holds 256 (tuneBits) or onBack's field
            // 5 in dirty1 holds 131072.
            boolean keyStateChanged = composer.f(previewChannel) | composer.h(current) | composer.f(focusedKey)
                    | composer.f(previewKey) | composer.f(previewChannelId) | composer.f(filters);
            int tuneBits = dirty & 0x380;
            boolean keyHandlerChanged = keyStateChanged | tuneBits == 256 | (dirty1 & 0x70000) == 131072;
            Object keyHandlerValue = composer.K();
            if (keyHandlerChanged || keyHandlerValue == empty) {
                keyHandlerValue = new ScreenKeyHandler(previewChannel, current, onBack, backPressHandled,
                        selectPressHandled, filters, onTuneChannel, focusedKey, previewKey, previewChannelId,
                        previewRequested);
                composer.d0(keyHandlerValue);
            }
            X4.c_2 keyHandler = (X4.c_2) keyHandlerValue;
            composer.s();
            // The surface takes its color from the theme object's n field and holds
            // TalbeMexScreenContent. That content receives the navigation callbacks, the focus
            // objects, the derived lists, focusIndex, the current match, the preview channel, the
            // player and the state holders it can write.
            Z0_2.a(androidx.compose.ui.input.key.a_2.b(screenModifier, keyHandler), null,
                    ((K.O_2) composer.k(K.Q_2.a)).n, 0L, 0.0F, 0.0F, null,
                    V.c_2.b(-433210502, new TalbeMexScreenContent(onHome, onLiveTv, onMovies, onSeries, onSearch,
                            onRecordings, onSettings, filterFocus, listFocus, uiState, sports, leagues, selectedSport,
                            selectedLeague, playableOnly, coroutineScope, visible, listState, focusIndex, tileFocus,
                            previewFocus, current, previewChannel, player, viewModel, playbackState, navFocus,
                            previewKey, focusedKey, previewChannelId, filters, onTuneChannel, previewRequested,
                            detailsMatchKey), composer),
                    composer, 12582912, 122);
            composer.T(923989948);
            // The details dialog is drawn while detailsMatchKey matches an event. Each callback is
            // cached on its own, keyed on detailsMatch plus the upper marker of the screen
            // callback it wraps: 131072 for onScheduleAutoTune, 1048576 for onScheduleReminder and
            // 8388608 for onScheduleRecord. The dismissal V0 (tag 15) is built once, since it
            // captures only detailsMatchKey.
            if (detailsMatch != null) {
                boolean canTune = uiStateValue(uiState).canTune;
                composer.T(647583917);
                Object dismissValue = composer.K();
                if (dismissValue == empty) {
                    dismissValue = new V0(detailsMatchKey, 15);
                    composer.d0(dismissValue);
                }
                X4.a_2 onDismissDetails = (X4.a_2) dismissValue;
                composer.s();
                composer.T(647585731);
                boolean tuneChanged = composer.f(focusedKey) | composer.f(previewKey) | composer.f(previewChannelId)
                        | composer.f(filters) | tuneBits == 256 | composer.h(detailsMatch);
                Object tuneValue = composer.K();
                if (tuneChanged || tuneValue == empty) {
                    D4.k_2 tuneAction = new D4.k_2(detailsMatch, detailsMatchKey, filters, onTuneChannel, focusedKey,
                            previewKey, previewChannelId, previewRequested);
                    composer.d0(tuneAction);
                    tuneValue = tuneAction;
                }
                X4.c_2 onTuneDetails = (X4.c_2) tuneValue;
                composer.s();
                composer.T(647590332);
                boolean autoTuneChanged = (dirty & 0x70000) == 131072 | composer.h(detailsMatch);
                Object autoTuneValue = composer.K();
                if (autoTuneChanged || autoTuneValue == empty) {
                    // ScheduleChannelAction serves both auto-tune (tag 0) and record (tag 1). Each
                    // gets its screen callback, the match and detailsMatchKey.
                    autoTuneValue = new ScheduleChannelAction(onScheduleAutoTune, detailsMatch, detailsMatchKey, 0);
                    composer.d0(autoTuneValue);
                }
                X4.c_2 onAutoTune = (X4.c_2) autoTuneValue;
                composer.s();
                composer.T(647593741);
                boolean reminderChanged = (dirty & 0x380000) == 1048576 | composer.h(detailsMatch);
                Object reminderValue = composer.K();
                if (reminderChanged || reminderValue == empty) {
                    reminderValue = new A4.E_2(19, detailsMatchKey, onScheduleReminder, detailsMatch);
                    composer.d0(reminderValue);
                }
                X4.a_2 onReminder = (X4.a_2) reminderValue;
                composer.s();
                composer.T(647597594);
                boolean recordChanged = (dirty & 0x1c00000) == 8388608 | composer.h(detailsMatch);
                Object recordValue = composer.K();
                if (recordChanged || recordValue == empty) {
                    recordValue = new ScheduleChannelAction(onScheduleRecord, detailsMatch, detailsMatchKey, 1);
                    composer.d0(recordValue);
                }
                X4.c_2 onRecord = (X4.c_2) recordValue;
                composer.s();
                composer.T(647600888);
                boolean chooseChanged = composer.h(detailsMatch);
                Object chooseValue = composer.K();
                if (chooseChanged || chooseValue == empty) {
                    // Choosing a channel hands detailsMatchKey, channelQuery and channelPickerKey
                    // to C4.h_2. channelQuery and channelPickerKey are the state that the picker
                    // block below reads.
                    chooseValue = new C4.h_2(detailsMatch, detailsMatchKey, channelQuery, channelPickerKey, 10);
                    composer.d0(chooseValue);
                }
                X4.a_2 onChoose = (X4.a_2) chooseValue;
                composer.s();
                composer.T(647605983);
                boolean clearChanged = composer.h(viewModel) | composer.h(detailsMatch);
                Object clearChoiceValue = composer.K();
                if (clearChanged || clearChoiceValue == empty) {
                    clearChoiceValue = new A4.E_2(18, detailsMatchKey, viewModel, detailsMatch);
                    composer.d0(clearChoiceValue);
                }
                X4.a_2 onClear = (X4.a_2) clearChoiceValue;
                composer.s();
                // 384 (0x180) fills GameDetailsDialog's field 2, onDismiss, which here is the
                // dismissal callback built once above.
                GameDetailsDialog(detailsMatch, canTune, onDismissDetails, onTuneDetails, onAutoTune, onReminder,
                        onRecord, onChoose, onClear, composer, 384);
            }
            composer.s();
            TalbeMexMatch pickerMatch = null;
            // The picker is drawn while channelPickerKey matches an event. Its results are read
            // from channelResults, the holder handed to DebouncedSearchTask.
            for (Object candidate : uiStateValue(uiState).getEvents()) {
                if (Y4.k_2.a(((TalbeMexMatch) candidate).selectionKey(), (String) channelPickerKey.getValue())) {
                    pickerMatch = (TalbeMexMatch) candidate;
                    break;
                }
            }
            if (pickerMatch != null) {
                String pickerTitle = pickerMatch.title;
                String pickerQuery = (String) channelQuery.getValue();
                List pickerResults = (List) channelResults.getValue();
                composer.T(647614313);
                Object queryHandlerValue = composer.K();
                if (queryHandlerValue == empty) {
                    queryHandlerValue = new app.ui.channels.L_2(channelQuery, 11);
                    composer.d0(queryHandlerValue);
                }
                X4.c_2 onQuery = (X4.c_2) queryHandlerValue;
                composer.s();
                composer.T(647615821);
                boolean pickChanged = composer.h(viewModel) | composer.h(pickerMatch);
                Object pickValue = composer.K();
                if (pickChanged || pickValue == empty) {
                    pickValue = new A4.b_2(viewModel, pickerMatch, channelPickerKey, 9);
                    composer.d0(pickValue);
                }
                X4.c_2 onPick = (X4.c_2) pickValue;
                Object closeValue = o.I.g(647619405, composer);
                if (closeValue == empty) {
                    closeValue = new V0(channelPickerKey, 14);
                    composer.d0(closeValue);
                }
                X4.a_2 onClosePicker = (X4.a_2) closeValue;
                composer.s();
                // 199680 is 0x30C00, which fills SearchDialog's fields 3 and 5 for onQuery and
                // onClosePicker, the two callbacks built only once here.
                SearchDialog(pickerTitle, pickerQuery, pickerResults, onQuery, onPick, onClosePicker, composer, 199680);
            }
        } else {
            composer.O();
        }
        q0_2 scope = composer.t();
        if (scope != null) {
            // Unlike the other composables, this one passes its stored object to scope.f instead
            // of setting the d field. SearchScreenLambda carries all sixteen arguments and both
            // original masks.
            scope.f(new SearchScreenLambda(viewModel, player, onTuneChannel, initialChannelId, onInitialChannelHandled,
                    onScheduleAutoTune, onScheduleReminder, onScheduleRecord, onHome, onLiveTv, onMovies, onSeries,
                    onSearch, onRecordings, onSettings, onBack, changed, changed1));
        }
    }

    /**
     * Casts the held value to String. A value of another type throws ClassCastException, and null
     * is returned as null.
     */
    public static final String stateString(i0_2 state) {
        return (String) state.getValue();
    }

    /**
     * Casts the held value of the collected screen state to TalbeMexUiState. Every read of the
     * events, flags and canTune in TalbeMexScreen goes through here.
     */
    public static final TalbeMexUiState uiStateValue(b0_2 state) {
        return (TalbeMexUiState) state.getValue();
    }

    /**
     * Writes the match's eventId into both focusedKey and previewKey and the channel's id into
     * previewChannelId. It then sets previewStarted and previewRequested to true before calling
     * onTuneChannel. Neither match nor channel is null-checked, and match.matchedChannels is
     * iterated directly.
     */
    public static final void selectGame(GameFilterState filters, X4.e_2 onTuneChannel, i0_2 focusedKey,
            i0_2 previewKey, i0_2 previewChannelId, b0_2 previewRequested, TalbeMexMatch match,
            MatchedGameChannel channel) {
        focusedKey.setValue(match.eventId);
        previewKey.setValue(match.eventId);
        previewChannelId.setValue(channel.channelId);
        Boolean started = Boolean.TRUE;
        filters.previewStarted.setValue(started);
        previewRequested.setValue(started);
        // the chosen channel first, followed by its siblings from the same playlist
        ArrayList samePlaylist = new ArrayList<>();
        Iterator iterator = match.matchedChannels.iterator();
        while (iterator.hasNext()) {
            Object candidate = iterator.next();
            // Keeps the channels whose playlistId matches the chosen channel's playlistId under
            // Y4.k_2.a.
            if (Y4.k_2.a(((MatchedGameChannel) candidate).playlistId, channel.playlistId)) {
                samePlaylist.add(candidate);
            }
        }
        ArrayList withChosen = L4.n_2.Y0(samePlaylist, channel);
        ArrayList channelIds = new ArrayList<>(L4.p_2.A0(withChosen, 10));
        for (MatchedGameChannel candidate : (ArrayList<MatchedGameChannel>) withChosen) {
            channelIds.add(candidate.channelId);
        }
        // Ids for which g5.n_2.D0 is true are dropped. The rest pass through L4.n_2.I0 and go to
        // onTuneChannel.f after the chosen channel.
        ArrayList nonBlank = new ArrayList<>();
        for (Object id : channelIds) {
            if (!g5.n_2.D0((String) id)) {
                nonBlank.add(id);
            }
        }
        onTuneChannel.f(channel, L4.n_2.I0(nonBlank));
    }

    /**
     * Draws a column inside the box scope, aligned with Z.b_2.h and horizontalCenter. It holds
     * H0_2.a, a spacer given the value 12 and the text "Loading today's games…". The parameter
     * order is changed, then composer. Field 0 tracks the box scope, and the body is skipped on
     * the single-field (x & 3) == 2 test.
     */
    public static final void LoadingIndicator(int changed, N.p_2 composer) {
        androidx.compose.foundation.layout.b_2 boxScope = androidx.compose.foundation.layout.b_2.a;
        composer.V(1508538787);
        if ((((changed & 6) == 0 ? (composer.f(boxScope) ? 4 : 2) | changed : changed) & 3) == 2 && composer.B()) {
            composer.O();
        } else {
            Z.l_2 modifierCompanion = Z.l_2.a;
            Z.o_2 centered = boxScope.a(modifierCompanion, Z.b_2.h);
            Z.e_2 horizontalCenter = Z.b_2.p;
            v.w_2 columnPolicy = v.u_2.a(v.j_2.c, horizontalCenter, composer, 48);
            int compositeHash = composer.P;
            m0_2 locals = composer.m();
            Z.o_2 materialized = Z.a_2.d(composer, centered);
            y0.j_2.c.getClass();
            y0.n_2 constructor = y0.i_2.b;
            composer.X();
            if (composer.O_3) {
                composer.l(constructor);
            } else {
                composer.g0();
            }
            N.d_2.Z(composer, y0.i_2.e, columnPolicy);
            N.d_2.Z(composer, y0.i_2.d, locals);
            y0.h_2 setCompositeHash = y0.i_2.f;
            if (composer.O_3 || !Y4.k_2.a(composer.K(), compositeHash)) {
                Y0.a_2.w(compositeHash, composer, compositeHash, setCompositeHash);
            }
            N.d_2.Z(composer, y0.i_2.c, materialized);
            H0_2.a(null, 0L, 0.0F, 0L, 0, composer, 0, 31);
            v.c_2.b(composer, androidx.compose.foundation.layout.c_2.g(modifierCompanion, 12));
            h1_2.b("Loading today's games\u2026", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, ((m1_2) composer.k(n1_2.a)).k, composer, 6, 0, 65534);
            composer.p(true);
        }
        q0_2 scope = composer.t();
        if (scope != null) {
            // q4.j_2 gets only changed and tag 1, because this composable has no other arguments
            // to keep.
            scope.d = new q4.j_2(changed, 1);
        }
    }

    /**
     * Wraps each word as " word " after g5.n_2.d1 and tests it against C.o_2.k(" ", text, " ")
     * with g5.n_2.q0, passing false as the third argument. The loop stops at the first word that
     * passes, and an empty words array returns false.
     */
    public static final boolean containsAnyWord(String text, String... words) {
        boolean found = false;
        for (String word : words) {
            if (g5.n_2.q0(C.o_2.k(" ", text, " "), " " + g5.n_2.d1(word).toString() + " ", false)) {
                found = true;
                break;
            }
        }
        return found;
    }

    /**
     * Tests match.status with L4.n_2.H0 against six fixed strings, written exactly as listed,
     * including the mixed-case "Match Finished". A null status is passed to H0 as it is.
     */
    public static final boolean isFinished(TalbeMexMatch match) {
        return L4.n_2.H0((Iterable) L4.l_2.f0(new String[]{"FT", "FF", "AET", "PEN", "Match Finished", "Finished"}),
                match.status);
    }

    /**
     * A null status is never live. Otherwise the match is live when g5.u_2.l0 accepts "LIVE" or
     * "IN" with false as the third argument, or when the status is exactly one of ten period codes
     * such as "HT" or "Q3". isLive and isFinished are tested separately, so one status can satisfy
     * both, and GameDetailsDialog then treats the match as ended.
     */
    public static final boolean isLive(TalbeMexMatch match) {
        String status = match.status;
        return status != null && (g5.u_2.l0(status, "LIVE", false) || g5.u_2.l0(status, "IN", false)
                || L4.l_2.f0(new String[]{"P", "H2", "1H", "2H", "HT", "Q1", "Q2", "Q3", "Q4", "OT"}).contains(status));
    }

    /**
     * Joins sport, league, title and broadcasters into one lower-case text and runs the keyword
     * rules top to bottom, returning on the first hit. Only when no rule hits does it fall back to
     * the feed's own sport name.
     */
    public static final String classifySport(TalbeMexMatch match) {
        Y4.k_2.f("match", match);
        String[] parts = new String[3];
        String title = match.title;
        String sport = match.sport;
        parts[0] = sport;
        parts[1] = match.league;
        parts[2] = title;
        // sport, league and title go through L4.l_2.W. The broadcasters are appended with
        // L4.n_2.X0, and the result is joined with single spaces by L4.n_2.S0.
        String joined = L4.n_2.S0(L4.n_2.X0(L4.l_2.W(parts), match.broadcasters), " ", null, null, null, 62);
        Locale locale = Locale.ROOT;
        String lower = Y0.a_2.r(locale, "ROOT", joined, locale, "toLowerCase(...)");
        Pattern pattern = Pattern.compile("[^a-z0-9]+");
        Y4.k_2.e("compile(...)", pattern);
        // Every run of characters outside a–z and 0–9 becomes one space. Example: "Giro d'Italia"
        // lower-cased becomes "giro d italia", which the cycling rule lists. An accented letter
        // also splits a word this way.
        String replaced = pattern.matcher(lower).replaceAll(" ");
        Y4.k_2.e("replaceAll(...)", replaced);
        String string = g5.n_2.d1(replaced).toString();
        // Order matters because the first hit returns. American and Australian football are tested
        // before the bare "football" in the Soccer rule, "field hockey" before "hockey", and
        // "table tennis" before "tennis". A text that hits both "nfl" and "football" therefore
        // lands on Football.
        if (containsAnyWord(string, "american football", "nfl", "ncaa football", "college football", "ncaaf", "cfl")) {
            return "Football";
        }
        if (containsAnyWord(string, "australian football", "australian rules", "aussie rules", "afl")) {
            return "Australian Football";
        }
        if (containsAnyWord(string, "field hockey")) {
            return "Field Hockey";
        }
        if (containsAnyWord(string, "ice hockey", "hockey", "nhl")) {
            return "Hockey";
        }
        if (containsAnyWord(string, "table tennis", "ping pong")) {
            return "Table Tennis";
        }
        if (containsAnyWord(string, "basketball", "nba", "wnba", "euroleague")) {
            return "Basketball";
        }
        if (containsAnyWord(string, "baseball", "mlb")) {
            return "Baseball";
        }
        if (containsAnyWord(string, "tennis", "atp", "wta", "grand slam")) {
            return "Tennis";
        }
        if (containsAnyWord(string, "golf", "pga", "lpga", "ryder cup")) {
            return "Golf";
        }
        if (containsAnyWord(string, "cricket", "ipl", "test match", "t20")) {
            return "Cricket";
        }
        if (containsAnyWord(string, "rugby", "six nations")) {
            return "Rugby";
        }
        if (containsAnyWord(string, "formula 1", "formula one", "formula e", "motorsport", "motor racing", "auto racing",
                "nascar", "indycar", "motogp", "superbike", "rally")) {
            return "Motorsport";
        }
        if (containsAnyWord(string, "mixed martial arts", "mma", "ufc", "bellator", "one championship")) {
            return "MMA / UFC";
        }
        if (containsAnyWord(string, "boxing", "boxeo", "pugilism")) {
            return "Boxing";
        }
        if (containsAnyWord(string, "wrestling", "wwe", "aew")) {
            return "Wrestling";
        }
        if (containsAnyWord(string, "volleyball", "beach volleyball")) {
            return "Volleyball";
        }
        if (containsAnyWord(string, "handball")) {
            return "Handball";
        }
        if (containsAnyWord(string, "lacrosse")) {
            return "Lacrosse";
        }
        if (containsAnyWord(string, "cycling", "tour de france", "giro d italia", "vuelta")) {
            return "Cycling";
        }
        // Track-and-field keywords map to "Other" here, before the swimming and winter rules are
        // tested.
        if (containsAnyWord(string, "track and field", "marathon", "diamond league")) {
            return "Other";
        }
        if (containsAnyWord(string, "swimming", "diving", "water polo")) {
            return "Swimming";
        }
        if (containsAnyWord(string, "skiing", "snowboarding", "biathlon", "bobsleigh", "curling", "speed skating",
                "figure skating", "winter sports")) {
            return "Winter Sports";
        }
        if (containsAnyWord(string, "darts")) {
            return "Darts";
        }
        if (containsAnyWord(string, "snooker", "billiards", "pool championship")) {
            return "Snooker / Pool";
        }
        if (containsAnyWord(string, "esports", "e sports", "competitive gaming")) {
            return "Esports";
        }
        // Soccer comes last. It takes soccer-specific terms or any remaining "football", because
        // the American and Australian variants have already returned.
        if (containsAnyWord(string, "soccer", "association football", "premier league", "champions league", "uefa",
                "fifa") || containsAnyWord(string, "football")) {
            return "Soccer";
        }
        // fall back to the feed's own sport name, matched against the known list or word-joined
        String sportName;
        // The fallback takes the feed's sport through g5.n_2.d1 and turns null into "". A name for
        // which g5.n_2.D0 is true, or "Athletics" in any case, returns "Other".
        if (sport != null) {
            sportName = g5.n_2.d1(sport).toString();
        } else {
            sportName = null;
        }
        if (sportName == null) {
            sportName = "";
        }
        if (g5.n_2.D0(sportName) || sportName.equalsIgnoreCase("Athletics")) {
            return "Other";
        }
        Object known = null;
        // Returns the first SPORTS entry that g5.u_2.f0 accepts against the name, with true as the
        // third argument, so the list's spelling is used.
        Iterator iterator = SPORTS.iterator();
        while (iterator.hasNext()) {
            Object candidate = iterator.next();
            if (g5.u_2.f0((String) candidate, sportName, true)) {
                known = candidate;
                break;
            }
        }
        String result = (String) known;
        if (result == null) {
            // With no SPORTS match, the name is split by hand on whitespace runs: each piece
            // before a match is collected, then the tail after the last match. A name with no
            // whitespace becomes a one-element list. Example: "sepak  takraw" splits at the
            // two-space run into "sepak" and "takraw", which L4.n_2.S0 joins with " " while
            // passing s4.a_2(14).
            Pattern whitespace = Pattern.compile("\\s+");
            Y4.k_2.e("compile(...)", whitespace);
            int start = 0;
            g5.n_2.P0(0);
            Matcher matcher = whitespace.matcher(sportName);
            List words;
            if (!matcher.find()) {
                words = M1.L_2.P(sportName.toString());
            } else {
                ArrayList pieces = new ArrayList<>(10);
                do {
                    pieces.add(sportName.subSequence(start, matcher.start()).toString());
                    start = matcher.end();
                } while (matcher.find());
                pieces.add(sportName.subSequence(start, sportName.length()).toString());
                words = pieces;
            }
            result = L4.n_2.S0(words, " ", null, null, new s4.a_2(14), 30);
        }
        return result;
    }
}
