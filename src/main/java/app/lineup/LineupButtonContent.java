/*
 * Sixteen shared instances each carry an index from 0 to 15. The three-argument callback switches
 * on that index to pick one fixed English string. The chosen string goes to h1_2.b along with the
 * second argument, cast to p_2; the first argument is never read. Before that, the callback tests
 * bits of the third argument and B() on the p_2 value, and when both agree it calls O() and leaves
 * the string unused. Every path returns the shared A_2.a value.
 */
package app.lineup;

import K.h1_2;

import K4.A_2;

import N.p_2;

/**
 * Instances differ only by index. Code that compares them therefore sees each static field as a
 * distinct value, even when two of them carry the same text.
 */
public final class LineupButtonContent implements X4.f_2 {
    public static final LineupButtonContent backButton;
    public static final LineupButtonContent noMatchingFeedText;
    public static final LineupButtonContent moveEarlierButton;
    public static final LineupButtonContent moveLaterButton;
    public static final LineupButtonContent correctGuideButton;
    public static final LineupButtonContent skipButton;
    public static final LineupButtonContent removeButton;
    public static final LineupButtonContent cancelButton;
    public static final LineupButtonContent cancelDialogButton;
    public static final LineupButtonContent connectSourceText;
    public static final LineupButtonContent addChannelButton;
    public static final LineupButtonContent reviewSectionButton;
    public static final LineupButtonContent sortButton;
    public static final LineupButtonContent applyLineupButton;
    public static final LineupButtonContent undoButton;
    public static final LineupButtonContent openGuideButton;

    /**
     * Selects the switch branch in e. Any value other than 0 to 14 falls to the default branch and
     * its saved-guide text.
     */
    public final int index;

    /**
     * Any int is accepted with no range check. An index outside 0 to 15 quietly takes the default
     * text.
     */
    public LineupButtonContent(int i8) {
        this.index = i8;
    }

    static {
        // Indexes are handed out in declaration order, so each field's index matches its case
        // label in e. Reordering these lines changes which text each field shows.
        LineupButtonContent lineupButtonContent = new LineupButtonContent(0);
        backButton = lineupButtonContent;
        LineupButtonContent lineupButtonContent2 = new LineupButtonContent(1);
        noMatchingFeedText = lineupButtonContent2;
        LineupButtonContent lineupButtonContent3 = new LineupButtonContent(2);
        moveEarlierButton = lineupButtonContent3;
        LineupButtonContent lineupButtonContent4 = new LineupButtonContent(3);
        moveLaterButton = lineupButtonContent4;
        LineupButtonContent lineupButtonContent5 = new LineupButtonContent(4);
        correctGuideButton = lineupButtonContent5;
        LineupButtonContent lineupButtonContent6 = new LineupButtonContent(5);
        skipButton = lineupButtonContent6;
        LineupButtonContent lineupButtonContent7 = new LineupButtonContent(6);
        removeButton = lineupButtonContent7;
        // cancelButton (7) and cancelDialogButton (8) both pass "Cancel", but they stay separate
        // objects with separate switch cases.
        LineupButtonContent lineupButtonContent8 = new LineupButtonContent(7);
        cancelButton = lineupButtonContent8;
        LineupButtonContent lineupButtonContent9 = new LineupButtonContent(8);
        cancelDialogButton = lineupButtonContent9;
        LineupButtonContent lineupButtonContent10 = new LineupButtonContent(9);
        connectSourceText = lineupButtonContent10;
        LineupButtonContent lineupButtonContent11 = new LineupButtonContent(10);
        addChannelButton = lineupButtonContent11;
        LineupButtonContent lineupButtonContent12 = new LineupButtonContent(11);
        reviewSectionButton = lineupButtonContent12;
        LineupButtonContent lineupButtonContent13 = new LineupButtonContent(12);
        sortButton = lineupButtonContent13;
        LineupButtonContent lineupButtonContent14 = new LineupButtonContent(13);
        applyLineupButton = lineupButtonContent14;
        LineupButtonContent lineupButtonContent15 = new LineupButtonContent(14);
        undoButton = lineupButtonContent15;
        LineupButtonContent lineupButtonContent16 = new LineupButtonContent(15);
        openGuideButton = lineupButtonContent16;
    }

    @Override
    public final Object e(Object obj, Object obj2, Object obj3) {
        // Every branch returns this same A_2.a value, so a caller never learns from the result
        // which text was chosen.
        A_2 unit = A_2.a;
        // Each case differs only in its string literal. The mask test, the cast and the other
        // arguments are repeated unchanged in all sixteen branches.
        switch (this.index) {
            case 0:
                p_2 composer = (p_2) obj2;
                // Masking with 17 keeps bit 0 and bit 4, and only a result of exactly 16 can reach
                // the O() path. For example, 16 & 17 = 16 and 18 & 17 = 16 go on to test B(),
                // while 17 & 17 = 17 and 0 & 17 = 0 pass the text at once.
                if ((((Number) obj3).intValue() & 17) != 16 || !composer.B()) {
                    // The trailing arguments 6, 0 and 131070 are the same in every branch. Only
                    // the string and the p_2 value change from case to case.
                    h1_2.b("Back", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                    return unit;
                }
                // Reached only when the mask gives 16 and B() returned true. In that case the text
                // for this index is not passed anywhere.
                composer.O();
                return unit;
            case 1:
                p_2 composer2 = (p_2) obj2;
                if ((((Number) obj3).intValue() & 17) != 16 || !composer2.B()) {
                    // The text is a whole sentence rather than a short label, and it is passed as
                    // one literal.
                    h1_2.b("No matching feed in this source. Nothing will be added automatically.", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, 6, 0, 131070);
                    return unit;
                }
                composer2.O();
                return unit;
            case 2:
                p_2 composer3 = (p_2) obj2;
                if ((((Number) obj3).intValue() & 17) != 16 || !composer3.B()) {
                    h1_2.b("Move earlier", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer3, 6, 0, 131070);
                    return unit;
                }
                composer3.O();
                return unit;
            case 3:
                p_2 composer4 = (p_2) obj2;
                if ((((Number) obj3).intValue() & 17) != 16 || !composer4.B()) {
                    h1_2.b("Move later", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer4, 6, 0, 131070);
                    return unit;
                }
                composer4.O();
                return unit;
            case 4:
                p_2 composer5 = (p_2) obj2;
                if ((((Number) obj3).intValue() & 17) != 16 || !composer5.B()) {
                    h1_2.b("Correct guide", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer5, 6, 0, 131070);
                    return unit;
                }
                composer5.O();
                return unit;
            case 5:
                p_2 composer6 = (p_2) obj2;
                if ((((Number) obj3).intValue() & 17) != 16 || !composer6.B()) {
                    h1_2.b("Skip for now", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer6, 6, 0, 131070);
                    return unit;
                }
                composer6.O();
                return unit;
            case 6:
                p_2 composer7 = (p_2) obj2;
                if ((((Number) obj3).intValue() & 17) != 16 || !composer7.B()) {
                    h1_2.b("Remove from lineup", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer7, 6, 0, 131070);
                    return unit;
                }
                composer7.O();
                return unit;
            case 7:
                p_2 composer8 = (p_2) obj2;
                if ((((Number) obj3).intValue() & 17) != 16 || !composer8.B()) {
                    // Same text as case 8. Which field was used can only be told apart by the
                    // instance or its index, not by the output string.
                    h1_2.b("Cancel", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer8, 6, 0, 131070);
                    return unit;
                }
                composer8.O();
                return unit;
            case 8:
                p_2 composer9 = (p_2) obj2;
                if ((((Number) obj3).intValue() & 17) != 16 || !composer9.B()) {
                    h1_2.b("Cancel", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer9, 6, 0, 131070);
                    return unit;
                }
                composer9.O();
                return unit;
            case 9:
                p_2 composer10 = (p_2) obj2;
                if ((((Number) obj3).intValue() & 17) != 16 || !composer10.B()) {
                    // Names the two source kinds as literal text. Nothing in this class checks
                    // which sources actually exist.
                    h1_2.b("Connect an M3U or Xtream source first.", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer10, 6, 0, 131070);
                    return unit;
                }
                composer10.O();
                return unit;
            case 10:
                p_2 composer11 = (p_2) obj2;
                if ((((Number) obj3).intValue() & 17) != 16 || !composer11.B()) {
                    h1_2.b("Add channel", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer11, 6, 0, 131070);
                    return unit;
                }
                composer11.O();
                return unit;
            case 11:
                p_2 composer12 = (p_2) obj2;
                if ((((Number) obj3).intValue() & 17) != 16 || !composer12.B()) {
                    h1_2.b("Review section", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer12, 6, 0, 131070);
                    return unit;
                }
                composer12.O();
                return unit;
            case 12:
                p_2 composer13 = (p_2) obj2;
                if ((((Number) obj3).intValue() & 17) != 16 || !composer13.B()) {
                    // Fixed wording only. This class does no sorting; sort order comes from
                    // whatever the caller does after the button.
                    h1_2.b("Sort A-Z", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer13, 6, 0, 131070);
                    return unit;
                }
                composer13.O();
                return unit;
            case 13:
                p_2 composer14 = (p_2) obj2;
                if ((((Number) obj3).intValue() & 17) != 16 || !composer14.B()) {
                    h1_2.b("Apply lineup", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer14, 6, 0, 131070);
                    return unit;
                }
                composer14.O();
                return unit;
            case 14:
                p_2 composer15 = (p_2) obj2;
                if ((((Number) obj3).intValue() & 17) != 16 || !composer15.B()) {
                    h1_2.b("Undo last apply", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer15, 6, 0, 131070);
                    return unit;
                }
                composer15.O();
                return unit;
            // Covers index 15, openGuideButton, and also any index outside the 0 to 14 handled by
            // the cases above.
            default:
                p_2 composer16 = (p_2) obj2;
                if ((((Number) obj3).intValue() & 17) != 16 || !composer16.B()) {
                    h1_2.b("Open saved Regional guide", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer16, 6, 0, 131070);
                    return unit;
                }
                composer16.O();
                return unit;
        }
    }
}
