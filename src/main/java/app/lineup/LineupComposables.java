/*
 * Each static field wraps one content instance from LabelContent or LineupButtonContent in a b_2,
 * built from a fixed int, that instance and false. Reading any field first initialises those two
 * classes, so their static instances are already set when these constructors run.
 */
package app.lineup;

import V.b_2;

/**
 * Abstract and made only of static fields, so no instance is ever needed.
 */
public abstract class LineupComposables {

    public static final b_2 backButton = new b_2(-340050617, LineupButtonContent.backButton, false);

    public static final b_2 allSourcesText = new b_2(1179011954, LabelContent.allSourcesText, false);

    public static final b_2 connectSourceText = new b_2(-1769352946, LineupButtonContent.connectSourceText, false);

    public static final b_2 addChannelButton = new b_2(409613592, LineupButtonContent.addChannelButton, false);

    public static final b_2 reviewSectionButton = new b_2(2140115215, LineupButtonContent.reviewSectionButton, false);

    public static final b_2 sortButton = new b_2(334611920, LineupButtonContent.sortButton, false);

    public static final b_2 applyLineupButton = new b_2(-750679921, LineupButtonContent.applyLineupButton, false);

    public static final b_2 undoButton = new b_2(1018572626, LineupButtonContent.undoButton, false);

    public static final b_2 openGuideButton = new b_2(-786930669, LineupButtonContent.openGuideButton, false);
    public static final b_2 noMatchingFeedText = new b_2(-1573519866, LineupButtonContent.noMatchingFeedText, false);

    public static final b_2 moveEarlierButton = new b_2(-1466520632, LineupButtonContent.moveEarlierButton, false);

    public static final b_2 moveLaterButton = new b_2(988807871, LineupButtonContent.moveLaterButton, false);

    public static final b_2 correctGuideButton = new b_2(77928128, LineupButtonContent.correctGuideButton, false);

    public static final b_2 skipButton = new b_2(-865599096, LineupButtonContent.skipButton, false);

    public static final b_2 removeButton = new b_2(-1360200787, LineupButtonContent.removeButton, false);
    /**
     * cancelButton and cancelDialogButton wrap the two distinct "Cancel" instances under different
     * ints. The two fields therefore hold separate b_2 objects.
     */
    public static final b_2 cancelButton = new b_2(-1885254812, LineupButtonContent.cancelButton, false);

    /**
     * This field and allSourcesText are the only two backed by LabelContent; every other field
     * uses LineupButtonContent.
     */
    public static final b_2 searchPlaceholderText = new b_2(-841715888, LabelContent.searchPlaceholderText, false);

    public static final b_2 cancelDialogButton = new b_2(-686775475, LineupButtonContent.cancelDialogButton, false);
}
