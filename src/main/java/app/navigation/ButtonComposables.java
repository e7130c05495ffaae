/*
 * Creates three shared V.b_2 values when the class loads, each wrapping one of the three
 * SettingsButtonContent singletons (settings, diagnostics and retry) together with a fixed integer
 * and false.
 */
package app.navigation;

public abstract class ButtonComposables {
    public static final V.b_2 settingsButtonLambda;
    public static final V.b_2 diagnosticsButtonLambda;
    public static final V.b_2 retryButtonLambda;

    static {
        SettingsButtonContent settingsButtonContent = SettingsButtonContent.settingsButton;
        settingsButtonLambda = new V.b_2(-510192780, settingsButtonContent, false);
        settingsButtonContent = SettingsButtonContent.diagnosticsButton;
        diagnosticsButtonLambda = new V.b_2(-82503381, settingsButtonContent, false);
        settingsButtonContent = SettingsButtonContent.retryButton;
        retryButtonLambda = new V.b_2(-1829521172, settingsButtonContent, false);
    }
}
