package app.settings2;

import K.h1_2;

/**
 * One shared, immutable instance per fixed label; the kind set at construction picks the text that
 * f() emits. Kinds 7 and 8 show the same text, as do 11 and 12, so either instance of a pair can
 * be used.
 */
public final class ConnectTextContent implements X4.e_2 {

    /**
     * Each constant's number must match its case in f(); renumbering one without its case silently
     * swaps the label shown.
     */
    public static final ConnectTextContent TraktClientId = new ConnectTextContent(0);
    public static final ConnectTextContent TraktClientSecret = new ConnectTextContent(1);
    public static final ConnectTextContent DeviceCodePrompt = new ConnectTextContent(2);
    public static final ConnectTextContent DeleteSurgeAccount = new ConnectTextContent(3);
    public static final ConnectTextContent DeleteSurgeWarning = new ConnectTextContent(4);
    public static final ConnectTextContent ActivationCode = new ConnectTextContent(5);
    public static final ConnectTextContent TraktConnection = new ConnectTextContent(6);
    public static final ConnectTextContent AuthorizeTrakt = new ConnectTextContent(7);
    public static final ConnectTextContent AuthorizeTraktAlt = new ConnectTextContent(8);
    public static final ConnectTextContent ConnectingToTrakt = new ConnectTextContent(9);
    public static final ConnectTextContent BelreNixConnection = new ConnectTextContent(10);
    public static final ConnectTextContent AuthorizeBelreNix = new ConnectTextContent(11);
    public static final ConnectTextContent AuthorizeBelreNixAlt = new ConnectTextContent(12);
    public static final ConnectTextContent ConnectingToBelreNix = new ConnectTextContent(13);
    public static final ConnectTextContent RemoveLibraryConnection = new ConnectTextContent(14);
    public static final ConnectTextContent AddStremioAddon = new ConnectTextContent(15);
    public static final ConnectTextContent AddonManifestUrl = new ConnectTextContent(16);
    public static final ConnectTextContent TraktAppKeys = new ConnectTextContent(17);

    /**
     * Never changes after construction, so one instance always emits the same label.
     */
    public final int kind;

    public ConnectTextContent(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object f(Object obj, Object obj2) {
        // Kinds 0 to 16 have their own case; 17 and any other value fall to default and show
        // "Trakt App Keys".
        switch (this.kind) {
            case 0: {
                N.p_2 composer = (N.p_2) obj;
                // The label is emitted unless the low two bits of obj2 equal 2 and composer.B()
                // returns true; only then is composer.O() called instead. For example, obj2 = 6
                // gives 6 & 3 = 2, so composer.B() decides, while obj2 = 1 gives 1 and always
                // emits.
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.B()) {
                    h1_2.b("Trakt Client ID", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                } else {
                    composer.O();
                }
                // Every branch returns the same K4.A_2.a, so callers get nothing back that depends
                // on the kind.
                return K4.A_2.a;
            }
            case 1: {
                N.p_2 composer = (N.p_2) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.B()) {
                    h1_2.b("Trakt Client Secret", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                } else {
                    composer.O();
                }
                return K4.A_2.a;
            }
            case 2: {
                N.p_2 composer = (N.p_2) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.B()) {
                    h1_2.b("Code from new TV", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                } else {
                    composer.O();
                }
                return K4.A_2.a;
            }
            case 3: {
                N.p_2 composer = (N.p_2) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.B()) {
                    h1_2.b("Delete Surge account?", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                } else {
                    composer.O();
                }
                return K4.A_2.a;
            }
            case 4: {
                N.p_2 composer = (N.p_2) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.B()) {
                    // This text promises what deletion does not touch, so it has to change along
                    // with any change to that behaviour.
                    h1_2.b("This permanently deletes your Google-linked Surge account metadata and sign-in sessions. It does not cancel or refund a Google Play purchase, remove local app data, or delete your connected media services.", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                } else {
                    composer.O();
                }
                return K4.A_2.a;
            }
            case 5: {
                N.p_2 composer = (N.p_2) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.B()) {
                    h1_2.b("Activation code", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                } else {
                    composer.O();
                }
                return K4.A_2.a;
            }
            case 6: {
                N.p_2 composer = (N.p_2) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.B()) {
                    h1_2.b("Trakt Connection", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                } else {
                    composer.O();
                }
                return K4.A_2.a;
            }
            case 7: {
                N.p_2 composer = (N.p_2) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.B()) {
                    h1_2.b("Authorize Trakt", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                } else {
                    composer.O();
                }
                return K4.A_2.a;
            }
            // Same text as case 7; only the instance differs.
            case 8: {
                N.p_2 composer = (N.p_2) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.B()) {
                    h1_2.b("Authorize Trakt", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                } else {
                    composer.O();
                }
                return K4.A_2.a;
            }
            case 9: {
                N.p_2 composer = (N.p_2) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.B()) {
                    h1_2.b("Connecting to Trakt.tv...", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                } else {
                    composer.O();
                }
                return K4.A_2.a;
            }
            case 10: {
                N.p_2 composer = (N.p_2) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.B()) {
                    h1_2.b("Real-Bellebex Connection", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                } else {
                    composer.O();
                }
                return K4.A_2.a;
            }
            case 11: {
                N.p_2 composer = (N.p_2) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.B()) {
                    h1_2.b("Authorize Real-Bellebex", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                } else {
                    composer.O();
                }
                return K4.A_2.a;
            }
            // Same text as case 11; only the instance differs.
            case 12: {
                N.p_2 composer = (N.p_2) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.B()) {
                    h1_2.b("Authorize Real-Bellebex", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                } else {
                    composer.O();
                }
                return K4.A_2.a;
            }
            case 13: {
                N.p_2 composer = (N.p_2) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.B()) {
                    h1_2.b("Connecting to Real-Bellebex...", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                } else {
                    composer.O();
                }
                return K4.A_2.a;
            }
            case 14: {
                N.p_2 composer = (N.p_2) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.B()) {
                    h1_2.b("Remove Library Connection", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                } else {
                    composer.O();
                }
                return K4.A_2.a;
            }
            case 15: {
                N.p_2 composer = (N.p_2) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.B()) {
                    h1_2.b("Add Stremio Addon", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                } else {
                    composer.O();
                }
                return K4.A_2.a;
            }
            case 16: {
                N.p_2 composer = (N.p_2) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.B()) {
                    // Example address shown as a sample value for the manifest field, not an
                    // address the code opens.
                    h1_2.b("https://addon.url/manifest.json", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                } else {
                    composer.O();
                }
                return K4.A_2.a;
            }
            // Also reached by any kind above 17, so an unknown kind never fails but shows this
            // label.
            default: {
                N.p_2 composer = (N.p_2) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.B()) {
                    h1_2.b("Trakt App Keys", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                } else {
                    composer.O();
                }
                return K4.A_2.a;
            }
        }
    }
}
