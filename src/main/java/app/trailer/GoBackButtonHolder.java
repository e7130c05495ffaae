package app.trailer;

import V.b_2;

/** Composable lambda holding the "Go back" button content. */
public abstract class GoBackButtonHolder {
    /**
     * Created once at class load around the single GoBackButton instance.
     */
    public static final b_2 goBackButton = new b_2(
        406729008, GoBackButton.INSTANCE, false);
}
