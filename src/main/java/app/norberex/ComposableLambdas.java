/*
 * Holds fourteen shared V.b_2 values, each built once in the static initializer from a number, a
 * renderer object and false, and never reassigned afterwards. Thirteen of them wrap the
 * TalbeMexComposables constant with the matching name. searchChannelsLambda wraps the
 * SearchChannelsComposable singleton instead. Callers such as TalbeMexLazyContent read these
 * fields directly, so every use shares the same instance instead of building a new one.
 */
package app.norberex;

/**
 * Declared abstract with only static members, so it cannot be instantiated directly.
 */
public abstract class ComposableLambdas {
    /**
     * TalbeMexLazyContent reads this as the header item placed before the availability toggle.
     * sportLabelLambda and leagueLabelLambda play the same role for the sport and league lists.
     */
    public static final V.b_2 availabilityLabelLambda;
    public static final V.b_2 cancelButtonLambda;
    public static final V.b_2 chooseChannelButtonLambda;
    public static final V.b_2 clearChoiceButtonLambda;
    public static final V.b_2 closeButtonLambda;
    public static final V.b_2 leagueLabelLambda;
    public static final V.b_2 recordButtonLambda;
    public static final V.b_2 refreshButtonLambda;
    public static final V.b_2 remindButtonLambda;
    public static final V.b_2 retryButtonLambda;
    /**
     * The only field backed by the two-argument renderer SearchChannelsComposable.f. All the
     * others are backed by the three-argument TalbeMexComposables.e.
     */
    public static final V.b_2 searchChannelsLambda;
    public static final V.b_2 sportLabelLambda;
    public static final V.b_2 todayGamesHeaderLambda;
    public static final V.b_2 tuneInButtonLambda;

    static {
        // Reading the TalbeMexComposables constants loads that class first, so they are never
        // null here.
        TalbeMexComposables talbeMexComposables = TalbeMexComposables.retryButton;
        // Assignment order here differs from declaration order. That is harmless because no field
        // reads another, so a new entry can go anywhere in this block.
        retryButtonLambda = new V.b_2(-726823402, talbeMexComposables, false);
        TalbeMexComposables talbeMexComposables2 = TalbeMexComposables.todayGamesHeader;
        todayGamesHeaderLambda = new V.b_2(-1593938754, talbeMexComposables2, false);
        TalbeMexComposables talbeMexComposables3 = TalbeMexComposables.refreshButton;
        refreshButtonLambda = new V.b_2(-1542372816, talbeMexComposables3, false);
        SearchChannelsComposable searchChannelsComposable = SearchChannelsComposable.INSTANCE;
        searchChannelsLambda = new V.b_2(1738111330, searchChannelsComposable, false);
        TalbeMexComposables talbeMexComposables4 = TalbeMexComposables.cancelButton;
        cancelButtonLambda = new V.b_2(2083473247, talbeMexComposables4, false);
        TalbeMexComposables talbeMexComposables5 = TalbeMexComposables.sportLabel;
        sportLabelLambda = new V.b_2(804902530, talbeMexComposables5, false);
        TalbeMexComposables talbeMexComposables6 = TalbeMexComposables.leagueLabel;
        leagueLabelLambda = new V.b_2(-1248765973, talbeMexComposables6, false);
        TalbeMexComposables talbeMexComposables7 = TalbeMexComposables.availabilityLabel;
        availabilityLabelLambda = new V.b_2(428257354, talbeMexComposables7, false);
        TalbeMexComposables talbeMexComposables8 = TalbeMexComposables.closeButton;
        closeButtonLambda = new V.b_2(797196139, talbeMexComposables8, false);
        TalbeMexComposables talbeMexComposables9 = TalbeMexComposables.chooseChannelButton;
        chooseChannelButtonLambda = new V.b_2(-304667207, talbeMexComposables9, false);
        TalbeMexComposables talbeMexComposables10 = TalbeMexComposables.clearChoiceButton;
        clearChoiceButtonLambda = new V.b_2(-782820332, talbeMexComposables10, false);
        TalbeMexComposables talbeMexComposables11 = TalbeMexComposables.remindButton;
        remindButtonLambda = new V.b_2(-1723991238, talbeMexComposables11, false);
        TalbeMexComposables talbeMexComposables12 = TalbeMexComposables.recordButton;
        recordButtonLambda = new V.b_2(-1751681923, talbeMexComposables12, false);
        TalbeMexComposables talbeMexComposables13 = TalbeMexComposables.tuneInButton;
        tuneInButtonLambda = new V.b_2(277467023, talbeMexComposables13, false);
    }
}
