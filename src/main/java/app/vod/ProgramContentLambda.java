/*
 * Draws one of four content blocks, chosen by kind; each takes a composer and an int of flags and
 * returns K4.A_2.a. Kinds 0 and 1 lay out two buttons for a category bucket or a plain string.
 * Kind 2 shows a program's title, subtitle, schedule, optional description and two minute
 * steppers, and any higher kind (3 from the first constructor) hands a ScreenLambda to u4.d_2.c.
 * The six Object fields hold different types per kind, so each branch casts them back, and the
 * field names do not fit every use: label holds the subtitle string in kind 2. Each branch reuses
 * its remembered actions and rebuilds them only when the inputs it checks change.
 */
package app.vod;

import app.channels.state.TimeAdjustAction;
import app.home.HomeViewModel;
import app.home.PlexHomeHubRef;
import app.search.EffectAction;
import app.stepper.Stepper;
import app.ui.library.ScreenLambda;
import com.syrora.data.db.entity.ProgramEntity;

import java.text.DateFormat;
import java.text.Format;
import java.util.Map;

public final class ProgramContentLambda implements X4.e_2 {
    public final int kind;
    /**
     * Per kind: VodCategoryBucket (0), String (1), ProgramEntity (2) or PlexHomeHubRef (3).
     */
    public final Object primary;
    /**
     * An N.b0_2 handed to the built actions in kinds 0, 1 and 3; in kind 2 a String shown under
     * the title.
     */
    public final Object label;
    /**
     * An N.b0_2 in kinds 0 and 1, the DateFormat for the start and end times in kind 2, and an
     * X4.c_2 callback in kind 3.
     */
    public final Object callback;
    /**
     * An N.b0_2 in kinds 0 and 1, the N.f0_2 for minutes before the start in kind 2, and a Map in
     * kind 3.
     */
    public final Object options;
    /**
     * A VodTitlesViewModel in kinds 0 and 1, the N.f0_2 for minutes after the end in kind 2, and a
     * HomeViewModel in kind 3.
     */
    public final Object focusState;
    /**
     * An N.b0_2 in kinds 0, 1 and 3; in kind 2 the DateFormat for the date part of the schedule.
     */
    public final Object timeState;

    /**
     * Always sets kind 3, so f takes the default branch for instances built here.
     */
    public ProgramContentLambda(N.b0_2 label, N.b0_2 timeState, X4.c_2 callback, Map options, HomeViewModel focusState, PlexHomeHubRef primary) {
        this.kind = 3;
        this.primary = primary;
        this.label = label;
        this.callback = callback;
        this.options = options;
        this.focusState = focusState;
        this.timeState = timeState;
    }

    /**
     * Always sets kind 2; the first DateFormat goes to timeState (date) and the second to callback
     * (times), not in field order.
     */
    public ProgramContentLambda(ProgramEntity primary, String label, DateFormat timeState, DateFormat callback, N.f0_2 options, N.f0_2 focusState) {
        this.kind = 2;
        this.primary = primary;
        this.label = label;
        this.timeState = timeState;
        this.callback = callback;
        this.options = options;
        this.focusState = focusState;
    }

    /**
     * Takes kind as given; f has branches for 0 and 1 that expect exactly these argument types.
     */
    public ProgramContentLambda(Object primary, N.b0_2 label, VodTitlesViewModel focusState, N.b0_2 timeState, N.b0_2 callback, N.b0_2 options, int kind) {
        this.kind = kind;
        this.primary = primary;
        this.label = label;
        this.focusState = focusState;
        this.timeState = timeState;
        this.callback = callback;
        this.options = options;
    }

    @Override
    public final Object f(Object obj, Object obj2) {
        Z.l_2 modifier = Z.l_2.a;
        K4.A_2 unit = K4.A_2.a;
        Object timeState = this.timeState;
        // Each value read from composer.K() is compared with N.l_2.a; a match means nothing usable
        // is stored, so a new action is built and passed to composer.d0.
        N.V_2 empty = N.l_2.a;
        Object focusState = this.focusState;
        Object dialogState = this.label;
        Object primary = this.primary;
        Object optionsState = this.options;
        Object callback = this.callback;
        switch (this.kind) {
            case 0:
                {
                    N.p_2 composer = (N.p_2) obj;
                    // When the low two bits of obj2 equal 2 (for example 6 & 3 = 2) and
                    // composer.B() is true, only composer.O() runs and nothing is emitted.
                    // Otherwise the row is built.
                    if ((((Number) obj2).intValue() & 3) == 2 && composer.B()) {
                        composer.O();
                    } else {
                        v.b_2 arrangement = v.j_2.a;
                        // Layout comes from v.P_2.a with spacing v.g_2(8) and alignment Z.b_2.m;
                        // kind 1 uses the same values.
                        v.Q_2 measurePolicy = v.P_2.a(new v.g_2(8), Z.b_2.m, composer, 6);
                        int keyHash = composer.P;
                        N.m0_2 localMap = composer.m();
                        Z.o_2 materialized = Z.a_2.d(composer, modifier);
                        y0.j_2.c.getClass();
                        y0.n_2 nodeFactory = y0.i_2.b;
                        composer.X();
                        // composer.O_3 decides between composer.l with the node factory and
                        // composer.g0. The N.d_2.Z calls that follow attach measurePolicy,
                        // localMap and materialized under their y0.i_2 keys.
                        if (composer.O_3) {
                            composer.l(nodeFactory);
                        } else {
                            composer.g0();
                        }
                        N.d_2.Z(composer, y0.i_2.e, measurePolicy);
                        N.d_2.Z(composer, y0.i_2.d, localMap);
                        y0.h_2 keyHashSetter = y0.i_2.f;
                        // keyHash goes to Y0.a_2.w only when composer.O_3 is set or the value from
                        // composer.K() differs from it.
                        if (composer.O_3 || !Y4.k_2.a(composer.K(), keyHash)) {
                            Y0.a_2.w(keyHash, composer, keyHash, keyHashSetter);
                        }
                        N.d_2.Z(composer, y0.i_2.c, materialized);
                        // Each composer.T call in this block is matched by a composer.p(false)
                        // once its remembered action is read, and composer.p(true) follows both
                        // buttons.
                        composer.T(-751190504);
                        VodCategoryBucket bucket = (VodCategoryBucket) primary;
                        boolean bucketChanged = composer.h(bucket);
                        N.b0_2 dialog = (N.b0_2) dialogState;
                        // The rebuild check for the first action tests the bucket with composer.h
                        // and the dialog state with composer.f. The non-short-circuit | makes both
                        // calls run every time.
                        boolean invalid = bucketChanged | composer.f(dialog);
                        Object remembered = composer.K();
                        N.b0_2 time = (N.b0_2) timeState;
                        N.b0_2 optionsValue = (N.b0_2) optionsState;
                        if (invalid || remembered == empty) {
                            N.b0_2 callbackState = (N.b0_2) callback;
                            // EffectAction kind 3 gets the bucket and the time, callback, dialog
                            // and options states. Only bucket and dialog are in the check, so a
                            // stored action keeps the other state objects it was built with.
                            remembered = new EffectAction(bucket, time, callbackState, dialog, optionsValue, 3);
                            composer.d0(remembered);
                        }
                        X4.a_2 firstAction = (X4.a_2) remembered;
                        composer.p(false);
                        // The first action goes to K.L0_2.h with seriesLambda1 as its content; the
                        // second action below uses seriesLambda2.
                        K.L0_2.h(firstAction, null, false, null, null, null, null, null, null, RowComposableSingletons.seriesLambda1, composer, 805306368, 510);
                        composer.T(-751179307);
                        VodTitlesViewModel viewModel = (VodTitlesViewModel) focusState;
                        // The second action also depends on the view model, so a different
                        // VodTitlesViewModel rebuilds it. EffectAction kind 4 receives the view
                        // model where kind 3 took the callback state.
                        boolean invalid2 = composer.h(viewModel) | composer.h(bucket) | composer.f(dialog);
                        Object remembered2 = composer.K();
                        if (invalid2 || remembered2 == empty) {
                            remembered2 = new EffectAction(viewModel, bucket, time, dialog, optionsValue, 4);
                            composer.d0(remembered2);
                        }
                        X4.a_2 secondAction = (X4.a_2) remembered2;
                        composer.p(false);
                        K.L0_2.h(secondAction, null, false, null, null, null, null, null, null, RowComposableSingletons.seriesLambda2, composer, 805306368, 510);
                        composer.p(true);
                    }
                    return unit;
                }
            case 1:
                {
                    N.p_2 composer = (N.p_2) obj;
                    // This is the same skip test as kind 0: flags such as 2 or 6, with
                    // composer.B() true, run only composer.O().
                    if ((((Number) obj2).intValue() & 3) == 2 && composer.B()) {
                        composer.O();
                    } else {
                        v.b_2 arrangement = v.j_2.a;
                        v.Q_2 measurePolicy = v.P_2.a(new v.g_2(8), Z.b_2.m, composer, 6);
                        int keyHash = composer.P;
                        N.m0_2 localMap = composer.m();
                        Z.o_2 materialized = Z.a_2.d(composer, modifier);
                        y0.j_2.c.getClass();
                        y0.n_2 nodeFactory = y0.i_2.b;
                        composer.X();
                        if (composer.O_3) {
                            composer.l(nodeFactory);
                        } else {
                            composer.g0();
                        }
                        N.d_2.Z(composer, y0.i_2.e, measurePolicy);
                        N.d_2.Z(composer, y0.i_2.d, localMap);
                        y0.h_2 keyHashSetter = y0.i_2.f;
                        if (composer.O_3 || !Y4.k_2.a(composer.K(), keyHash)) {
                            Y0.a_2.w(keyHash, composer, keyHash, keyHashSetter);
                        }
                        N.d_2.Z(composer, y0.i_2.c, materialized);
                        composer.T(-751149818);
                        // Kind 1 mirrors kind 0 but keys on a String, which composer.f checks
                        // instead of composer.h. It uses EffectAction kinds 5 and 6 with
                        // seriesLambda4 and seriesLambda5.
                        String text = (String) primary;
                        boolean textChanged = composer.f(text);
                        N.b0_2 dialog = (N.b0_2) dialogState;
                        boolean invalid = textChanged | composer.f(dialog);
                        Object remembered = composer.K();
                        N.b0_2 time = (N.b0_2) timeState;
                        N.b0_2 optionsValue = (N.b0_2) optionsState;
                        if (invalid || remembered == empty) {
                            N.b0_2 callbackState = (N.b0_2) callback;
                            remembered = new EffectAction(text, time, callbackState, dialog, optionsValue, 5);
                            composer.d0(remembered);
                        }
                        X4.a_2 firstAction = (X4.a_2) remembered;
                        composer.p(false);
                        K.L0_2.h(firstAction, null, false, null, null, null, null, null, null, RowComposableSingletons.seriesLambda4, composer, 805306368, 510);
                        composer.T(-751139325);
                        VodTitlesViewModel viewModel = (VodTitlesViewModel) focusState;
                        boolean invalid2 = composer.h(viewModel) | composer.f(text) | composer.f(dialog);
                        Object remembered2 = composer.K();
                        if (invalid2 || remembered2 == empty) {
                            remembered2 = new EffectAction(viewModel, text, time, dialog, optionsValue, 6);
                            composer.d0(remembered2);
                        }
                        X4.a_2 secondAction = (X4.a_2) remembered2;
                        composer.p(false);
                        K.L0_2.h(secondAction, null, false, null, null, null, null, null, null, RowComposableSingletons.seriesLambda5, composer, 805306368, 510);
                        composer.p(true);
                    }
                    return unit;
                }
            case 2:
                {
                    N.p_2 composer = (N.p_2) obj;
                    if ((((Number) obj2).intValue() & 3) == 2 && composer.B()) {
                        composer.O();
                    } else {
                        // Kind 2 wraps the plain modifier with a.a_2.b0 and the value of
                        // a.a_2.W(composer). It stacks its children through v.u_2.a with spacing
                        // v.g_2(12) and alignment Z.b_2.o.
                        Z.o_2 scrollModifier = a.a_2.b0(modifier, a.a_2.W(composer));
                        v.b_2 arrangement = v.j_2.a;
                        v.w_2 measurePolicy = v.u_2.a(new v.g_2(12), Z.b_2.o, composer, 6);
                        int keyHash = composer.P;
                        N.m0_2 localMap = composer.m();
                        Z.o_2 materialized = Z.a_2.d(composer, scrollModifier);
                        y0.j_2.c.getClass();
                        y0.n_2 nodeFactory = y0.i_2.b;
                        composer.X();
                        if (composer.O_3) {
                            composer.l(nodeFactory);
                        } else {
                            composer.g0();
                        }
                        N.d_2.Z(composer, y0.i_2.e, measurePolicy);
                        N.d_2.Z(composer, y0.i_2.d, localMap);
                        y0.h_2 keyHashSetter = y0.i_2.f;
                        if (composer.O_3 || !Y4.k_2.a(composer.K(), keyHash)) {
                            Y0.a_2.w(keyHash, composer, keyHash, keyHashSetter);
                        }
                        N.d_2.Z(composer, y0.i_2.c, materialized);
                        ProgramEntity entity = (ProgramEntity) primary;
                        String title = entity.getTitle();
                        // The title style is field h of the value read for K.n1_2.a. The subtitle
                        // and schedule below use field s of the K.Q_2.a value as their color, at
                        // size 13.
                        H0.I titleStyle = ((K.m1_2) composer.k(K.n1_2.a)).h;
                        K.h1_2.b(title, null, 0L, 0L, null, M0.k_2.i, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                                titleStyle, composer, 196608, 0, 65502);
                        long fontSize = com.google.android.gms.internal.play_billing.J0_2.U(13);
                        N.V0 colorsLocal = K.Q_2.a;
                        long secondaryColor = ((K.O_2) composer.k(colorsLocal)).s;
                        // In this kind the label field holds the subtitle String, shown as is.
                        K.h1_2.b((String) dialogState, null, secondaryColor, fontSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                                null, composer, 3072, 0, 131058);
                        Long startTime = entity.getStartTime();
                        // startTime is a Long handed to DateFormat.format, which formats a Number
                        // as milliseconds. The same start value goes through both formats.
                        String date = ((DateFormat) timeState).format(startTime);
                        Long startTime2 = entity.getStartTime();
                        Format timeFormat = (DateFormat) callback;
                        // The schedule reads "<date>  <start> - <end>", with two spaces after the
                        // date. The end time is boxed with Long.valueOf so the same
                        // Format.format(Object) call handles it.
                        String schedule = date + "  " + timeFormat.format(startTime2) + " - "
                                + timeFormat.format(Long.valueOf(entity.getEndTime()));
                        long scheduleSize = com.google.android.gms.internal.play_billing.J0_2.U(13);
                        K.h1_2.b(schedule, null, ((K.O_2) composer.k(colorsLocal)).s, scheduleSize, null, null, null, 0L, null, null, 0L, 0, false, 0,
                                0, null, null, composer, 3072, 0, 131058);
                        // The composer.T and composer.p(false) calls run either way. The
                        // description text in between is emitted only when it is non-null and
                        // g5.n_2.D0 returns false for it, at size 12.
                        composer.T(-1324413994);
                        String description = entity.getDescription();
                        if (description != null && !g5.n_2.D0(description)) {
                            String description1 = entity.getDescription();
                            long descriptionSize = com.google.android.gms.internal.play_billing.J0_2.U(12);
                            K.h1_2.b(description1, null, ((K.O_2) composer.k(colorsLocal)).s, descriptionSize, null, null, null, 0L, null, null, 0L,
                                    0, false, 3, 0, null, null, composer, 3072, 3072, 122866);
                        }
                        composer.p(false);
                        // Minutes before the start come from the options field and minutes after
                        // the end from focusState; each f() result is the stepper's current value.
                        N.f0_2 startMinutes = (N.f0_2) optionsState;
                        int before = startMinutes.f();
                        composer.T(-1324399858);
                        Object decreaseBefore = composer.K();
                        // These actions are compared only with N.l_2.a, so each is built once and
                        // keeps the N.f0_2 it first captured. TimeAdjustAction kinds 0 and 1 serve
                        // the start stepper, and kinds 2 and 3 the end stepper.
                        if (decreaseBefore == empty) {
                            decreaseBefore = new TimeAdjustAction(startMinutes, 0);
                            composer.d0(decreaseBefore);
                        }
                        X4.a_2 onDecreaseBefore = (X4.a_2) decreaseBefore;
                        composer.p(false);
                        composer.T(-1324397298);
                        Object increaseBefore = composer.K();
                        if (increaseBefore == empty) {
                            increaseBefore = new TimeAdjustAction(startMinutes, 1);
                            composer.d0(increaseBefore);
                        }
                        X4.a_2 onIncreaseBefore = (X4.a_2) increaseBefore;
                        composer.p(false);
                        // Stepper gets the label, the current minute count, the decrease action,
                        // then the increase action, and the tag "before"; the end stepper below
                        // uses "after".
                        Stepper.stepper("Start earlier (min)", before, onDecreaseBefore, onIncreaseBefore, "before", composer, 28038);
                        N.f0_2 endMinutes = (N.f0_2) focusState;
                        int after = endMinutes.f();
                        composer.T(-1324389972);
                        Object decreaseAfter = composer.K();
                        if (decreaseAfter == empty) {
                            decreaseAfter = new TimeAdjustAction(endMinutes, 2);
                            composer.d0(decreaseAfter);
                        }
                        X4.a_2 onDecreaseAfter = (X4.a_2) decreaseAfter;
                        composer.p(false);
                        composer.T(-1324387476);
                        Object increaseAfter = composer.K();
                        if (increaseAfter == empty) {
                            increaseAfter = new TimeAdjustAction(endMinutes, 3);
                            composer.d0(increaseAfter);
                        }
                        X4.a_2 onIncreaseAfter = (X4.a_2) increaseAfter;
                        composer.p(false);
                        Stepper.stepper("End later (min)", after, onDecreaseAfter, onIncreaseAfter, "after", composer, 28038);
                        composer.p(true);
                    }
                    return unit;
                }
            default:
                {
                    // Reached by kind 3 from the first constructor and by any kind above 2.
                    N.p_2 composer = (N.p_2) obj;
                    if ((((Number) obj2).intValue() & 3) == 2 && composer.B()) {
                        composer.O();
                    } else {
                        v.b_2 arrangement = v.j_2.a;
                        // Spacing 8 is passed to u4.d_2.c together with the remembered content.
                        v.g_2 spacing = new v.g_2(8);
                        composer.T(1643523653);
                        PlexHomeHubRef hubRef = (PlexHomeHubRef) primary;
                        boolean hubChanged = composer.h(hubRef);
                        N.b0_2 dialog = (N.b0_2) dialogState;
                        // The rebuild check covers hub, dialog state, callback, option map and
                        // view model, and the non-short-circuit | runs every call. The time state
                        // is not part of the check.
                        boolean invalid = hubChanged | composer.f(dialog) | composer.f((X4.c_2) callback) | composer.h((Map) optionsState);
                        HomeViewModel viewModel = (HomeViewModel) focusState;
                        boolean invalid2 = invalid | composer.h(viewModel);
                        Object remembered = composer.K();
                        if (invalid2 || remembered == empty) {
                            X4.c_2 onSelect = (X4.c_2) callback;
                            N.b0_2 time = (N.b0_2) timeState;
                            Map map = (Map) optionsState;
                            // ScreenLambda receives dialog, time, callback, map, view model and
                            // hub, in that order.
                            remembered = new ScreenLambda(dialog, time, onSelect, map, viewModel, hubRef);
                            composer.d0(remembered);
                        }
                        X4.c_2 content = (X4.c_2) remembered;
                        composer.p(false);
                        u4.d_2.c(null, null, null, false, spacing, null, null, false, content, composer, 24576, 239);
                    }
                    return unit;
                }
        }
    }
}
