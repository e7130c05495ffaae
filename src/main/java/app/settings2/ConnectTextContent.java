/*
 * Provides composable text content as a two-argument function. invoke switches on the int kind
 * fixed at construction and passes one fixed string to Texts.Text, using the composer taken from
 * obj. Each branch emits its text unless the low bits of obj2 and composer.getSkipping() allow the
 * group to be skipped, in which case it calls composer.skipToGroupEnd(). Every branch returns
 * kotlin.Unit.INSTANCE. Kinds 0 to 16 have explicit cases, while 17 and any other int go to the
 * default branch.
 */
package app.settings2;

import app.graphics.Texts;

/**
 * Implements the raw kotlin.jvm.functions.Function2, so both arguments arrive as Object. obj must
 * be a Composer and obj2 a Number; any other type fails with ClassCastException at the cast.
 */
public final class ConnectTextContent implements kotlin.jvm.functions.Function2 {

    /**
     * Instances differ only in kind. Kinds 7 and 8 emit the same string, as do kinds 11 and 12, so
     * swapping either pair changes nothing on screen.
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
     * Read only by the switch, and no case checks its range, so kind 17 and also values such as 18
     * or -1 all emit the default string.
     */
    public final int kind;

    public ConnectTextContent(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                // The label is emitted unless the low two bits of obj2 equal 2 and composer.getSkipping()
                // returns true; only then is composer.skipToGroupEnd() called instead. For example, obj2 = 6
                // gives 6 & 3 = 2, so composer.getSkipping() decides, while obj2 = 1 gives 1 and always
                // emits.
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.getSkipping()) {
                    // Texts.Text gets the string first and the composer near the end. The other
                    // arguments and the trailing 6, 0, 131070 are identical in every branch, so
                    // only the string tells the branches apart.
                    Texts.Text("Trakt Client ID", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                } else {
                    // skipToGroupEnd lets the composer keep what this group emitted before instead
                    // of emitting the label again, which is why the skip path emits nothing
                    // itself.
                    composer.skipToGroupEnd();
                }
                // Function2 must return an Object, so each branch returns kotlin.Unit.INSTANCE
                // rather than a value of its own.
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                // Same guard as case 0. With obj2 = 3 the masked value is 3, so the text is
                // emitted without asking the composer whether it may skip.
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.getSkipping()) {
                    Texts.Text("Trakt Client Secret", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            }
            case 2: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.getSkipping()) {
                    Texts.Text("Code from new TV", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            }
            case 3: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.getSkipping()) {
                    // The question and the explanation that follows in case 4 are separate kinds,
                    // so a caller composes them as two separate pieces of content.
                    Texts.Text("Delete Surge account?", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            }
            case 4: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.getSkipping()) {
                    // The whole message is one string in one Texts.Text call with the same
                    // arguments as the short labels, so any wrapping is left to Texts.Text.
                    Texts.Text("This permanently deletes your Google-linked Surge account metadata and sign-in sessions. It does not cancel or refund a Google Play purchase, remove local app data, or delete your connected media services.", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            }
            case 5: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.getSkipping()) {
                    Texts.Text("Activation code", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            }
            case 6: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.getSkipping()) {
                    Texts.Text("Trakt Connection", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            }
            case 7: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.getSkipping()) {
                    Texts.Text("Authorize Trakt", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            }
            case 8: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.getSkipping()) {
                    // Emits the same string as case 7; a caller holding either kind shows an
                    // identical label.
                    Texts.Text("Authorize Trakt", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            }
            case 9: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.getSkipping()) {
                    // The trailing dots are part of the literal. No progress state is read here,
                    // so the text stays the same however long the connection takes.
                    Texts.Text("Connecting to Trakt.tv...", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            }
            case 10: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.getSkipping()) {
                    Texts.Text("Real-Bellebex Connection", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            }
            case 11: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.getSkipping()) {
                    Texts.Text("Authorize Real-Bellebex", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            }
            case 12: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.getSkipping()) {
                    // Emits the same string as case 11, so the two kinds are interchangeable on
                    // screen.
                    Texts.Text("Authorize Real-Bellebex", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            }
            case 13: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.getSkipping()) {
                    // As with case 9, the text is a fixed literal and no connection state is read.
                    Texts.Text("Connecting to Real-Bellebex...", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            }
            case 14: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.getSkipping()) {
                    Texts.Text("Remove Library Connection", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            }
            case 15: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.getSkipping()) {
                    Texts.Text("Add Stremio Addon", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            }
            case 16: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.getSkipping()) {
                    // This address-shaped string goes through the same Texts.Text call as every
                    // label; nothing in this branch treats it differently from other text.
                    Texts.Text("https://addon.url/manifest.json", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            }
            // Handles kind 17 and every int that has no case above. Because it emits a label
            // rather than failing, an out-of-range kind shows this string without any error.
            default: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.getSkipping()) {
                    Texts.Text("Trakt App Keys", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
