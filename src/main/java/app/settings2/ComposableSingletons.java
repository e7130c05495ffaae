/*
 * Holds the fixed bodies for a set of settings buttons and two info cards as shared X4.f_2
 * function objects, each picked by an int index. A caller invokes e with a scope, a composer and a
 * changed flag. e casts these values and dispatches by index to one private body method. Every
 * body first passes its receiver name and the scope to Y4.k_2.f. It then either calls composer.O()
 * when the skip test holds, or passes literal strings to h1_2.b. The two card bodies also open a
 * layout node with composer.X() and close it with composer.p(true); the 30 static fields cover
 * indices 0 to 29.
 */
package app.settings2;

import K.h1_2;
import K.m1_2;
import K.n1_2;
import N.V0;

// Each instance renders one fixed composable lambda body, chosen by its index.
public final class ComposableSingletons implements X4.f_2 {
    /**
     * Selects the body in e and is fixed at construction. Values 0 to 28 map to their own case,
     * and every other value, 29 included, falls to the default branch.
     */
    public final int index;
    /**
     * Each shared instance below carries the index of its case in e, so a field name and its index
     * must move together when a case is added or reordered; if they drift apart, the field renders
     * another body.
     */
    public static final ComposableSingletons AdvancedPlaybackCard = new ComposableSingletons(0);
    public static final ComposableSingletons EditConnectionButton = new ComposableSingletons(1);
    public static final ComposableSingletons RemoveConnectionButton = new ComposableSingletons(2);
    public static final ComposableSingletons RestoreHomeDefaultsButton = new ComposableSingletons(3);
    public static final ComposableSingletons ChangePinButton = new ComposableSingletons(4);
    public static final ComposableSingletons ClearPinButton = new ComposableSingletons(5);
    public static final ComposableSingletons RestoreButton = new ComposableSingletons(6);
    public static final ComposableSingletons ExportSettingsButton = new ComposableSingletons(7);
    public static final ComposableSingletons ImportSettingsButton = new ComposableSingletons(8);
    /**
     * Index 9 is the only button body whose receiver name passed to Y4.k_2.f is
     * "$this$OutlinedButton" rather than "$this$Button".
     */
    public static final ComposableSingletons RegionalLineupOutlinedButton = new ComposableSingletons(9);
    public static final ComposableSingletons ReceiveOnThisTvButton = new ComposableSingletons(10);
    public static final ComposableSingletons SendToNewTvButton = new ComposableSingletons(11);
    /**
     * Indices 12, 17, 27 and 28 all render the label "Cancel" through separate methods and
     * instances; likewise 19 and 23 both render "Remove", and 25 and 29 both render "Disconnect".
     */
    public static final ComposableSingletons CancelButton = new ComposableSingletons(12);
    public static final ComposableSingletons SignOutButton = new ComposableSingletons(13);
    public static final ComposableSingletons DeleteServiceAccountButton = new ComposableSingletons(14);
    public static final ComposableSingletons CancelSignInButton = new ComposableSingletons(15);
    public static final ComposableSingletons DeleteAccountButton = new ComposableSingletons(16);
    public static final ComposableSingletons CancelAccountButton = new ComposableSingletons(17);
    public static final ComposableSingletons AddLibraryConnectionButton = new ComposableSingletons(18);
    public static final ComposableSingletons RemoveLibraryButton = new ComposableSingletons(19);
    public static final ComposableSingletons RefreshStatusButton = new ComposableSingletons(20);
    public static final ComposableSingletons PairWithAnotherDeviceButton = new ComposableSingletons(21);
    public static final ComposableSingletons CancelPairingButton = new ComposableSingletons(22);
    public static final ComposableSingletons RemoveButton = new ComposableSingletons(23);
    /**
     * Like index 0, index 24 is a card body whose scope e casts to v.x_2; every other index casts
     * the scope to v.S_2.
     */
    public static final ComposableSingletons TextSizePreviewCard = new ComposableSingletons(24);
    public static final ComposableSingletons DisconnectButton = new ComposableSingletons(25);
    public static final ComposableSingletons OkButton = new ComposableSingletons(26);
    public static final ComposableSingletons CancelDialogButton = new ComposableSingletons(27);
    public static final ComposableSingletons CancelSettingsButton = new ComposableSingletons(28);
    /**
     * Index 29 has no case of its own in e; it reaches disconnectFallbackButtonContent through the
     * default branch.
     */
    public static final ComposableSingletons DisconnectFallbackButton = new ComposableSingletons(29);

    /**
     * Accepts any int with no range check, so an index outside 0 to 29, such as -1 or 30, also
     * renders the Disconnect fallback body.
     */
    public ComposableSingletons(int index) {
        this.index = index;
    }

    /**
     * changed must be a Number, read with intValue(), and scope must match the type that its case
     * casts to. A wrong scope type throws ClassCastException, and a null changed throws
     * NullPointerException on unboxing, before the body runs. The body's own result is discarded,
     * and K4.A_2.a is returned for every index.
     */
    @Override
    public final Object e(Object scope, Object composer, Object changed) {
        // Dispatch depends only on the final index field, so a given instance takes the same
        // branch on every call.
        switch (this.index) {
            case 0:
                this.advancedPlaybackCardContent((v.x_2) scope, (N.p_2) composer, ((Number) changed).intValue());
                break;
            case 1:
                this.editConnectionButtonContent((v.S_2) scope, (N.p_2) composer, ((Number) changed).intValue());
                break;
            case 2:
                this.removeConnectionButtonContent((v.S_2) scope, (N.p_2) composer, ((Number) changed).intValue());
                break;
            case 3:
                this.restoreHomeDefaultsButtonContent((v.S_2) scope, (N.p_2) composer, ((Number) changed).intValue());
                break;
            case 4:
                this.changePinButtonContent((v.S_2) scope, (N.p_2) composer, ((Number) changed).intValue());
                break;
            case 5:
                this.clearPinButtonContent((v.S_2) scope, (N.p_2) composer, ((Number) changed).intValue());
                break;
            case 6:
                this.restoreButtonContent((v.S_2) scope, (N.p_2) composer, ((Number) changed).intValue());
                break;
            case 7:
                this.exportSettingsButtonContent((v.S_2) scope, (N.p_2) composer, ((Number) changed).intValue());
                break;
            case 8:
                this.importSettingsButtonContent((v.S_2) scope, (N.p_2) composer, ((Number) changed).intValue());
                break;
            case 9:
                this.regionalLineupButtonContent((v.S_2) scope, (N.p_2) composer, ((Number) changed).intValue());
                break;
            case 10:
                this.receiveOnThisTvButtonContent((v.S_2) scope, (N.p_2) composer, ((Number) changed).intValue());
                break;
            case 11:
                this.sendToNewTvButtonContent((v.S_2) scope, (N.p_2) composer, ((Number) changed).intValue());
                break;
            case 12:
                this.cancelButtonContent((v.S_2) scope, (N.p_2) composer, ((Number) changed).intValue());
                break;
            case 13:
                this.signOutButtonContent((v.S_2) scope, (N.p_2) composer, ((Number) changed).intValue());
                break;
            case 14:
                this.deleteServiceAccountButtonContent((v.S_2) scope, (N.p_2) composer, ((Number) changed).intValue());
                break;
            case 15:
                this.cancelSignInButtonContent((v.S_2) scope, (N.p_2) composer, ((Number) changed).intValue());
                break;
            case 16:
                this.deleteAccountButtonContent((v.S_2) scope, (N.p_2) composer, ((Number) changed).intValue());
                break;
            case 17:
                this.cancelAccountButtonContent((v.S_2) scope, (N.p_2) composer, ((Number) changed).intValue());
                break;
            case 18:
                this.addLibraryConnectionButtonContent((v.S_2) scope, (N.p_2) composer, ((Number) changed).intValue());
                break;
            case 19:
                this.removeLibraryButtonContent((v.S_2) scope, (N.p_2) composer, ((Number) changed).intValue());
                break;
            case 20:
                this.refreshStatusButtonContent((v.S_2) scope, (N.p_2) composer, ((Number) changed).intValue());
                break;
            case 21:
                this.pairWithAnotherDeviceButtonContent((v.S_2) scope, (N.p_2) composer, ((Number) changed).intValue());
                break;
            case 22:
                this.cancelPairingButtonContent((v.S_2) scope, (N.p_2) composer, ((Number) changed).intValue());
                break;
            case 23:
                this.removeButtonContent((v.S_2) scope, (N.p_2) composer, ((Number) changed).intValue());
                break;
            case 24:
                this.textSizePreviewCardContent((v.x_2) scope, (N.p_2) composer, ((Number) changed).intValue());
                break;
            case 25:
                this.disconnectButtonContent((v.S_2) scope, (N.p_2) composer, ((Number) changed).intValue());
                break;
            case 26:
                this.okButtonContent((v.S_2) scope, (N.p_2) composer, ((Number) changed).intValue());
                break;
            case 27:
                this.cancelDialogButtonContent((v.S_2) scope, (N.p_2) composer, ((Number) changed).intValue());
                break;
            case 28:
                this.cancelSettingsButtonContent((v.S_2) scope, (N.p_2) composer, ((Number) changed).intValue());
                break;
            // Catches index 29 and any value not listed above, so an unexpected index produces a
            // Disconnect button instead of an exception.
            default:
                this.disconnectFallbackButtonContent((v.S_2) scope, (N.p_2) composer, ((Number) changed).intValue());
                break;
        }
        // The returned value is the same for all indices, so callers cannot tell from it which
        // body ran.
        return K4.A_2.a;
    }

    /**
     * Card body for index 0. It opens one layout node and makes three h1_2.b calls inside it with
     * literal strings. Their styles come from the typography local, and the middle line also takes
     * a color read from K.Q_2.a.
     */
    private final K4.A_2 advancedPlaybackCardContent(v.x_2 scope, N.p_2 composer, int changed) {
        // Runs before the skip test, so it executes even when the rest of the body is skipped.
        Y4.k_2.f("$this$Card", scope);
        // The test needs bit 16 set and bit 1 clear in changed. For changed = 16, 16 & 17 = 16,
        // and if composer.B() is true only composer.O() runs. For 17 the result is 17, and for 0
        // it is 0, so both of those build the content. Because of the && order, composer.B() is
        // not called unless the bit test passes.
        if (((changed & 17) == 16) && composer.B()) {
            composer.O();
        } else {
            // The literal 16 here and the 8 given to v.g_2 below belong to this card; the
            // text-size card uses 18 and 6 instead.
            Z.o_2 modifier = androidx.compose.foundation.layout.a_2.k(Z.l_2.a, 16);
            v.b_2 arrangement = v.j_2.a;
            // The measure policy is computed with the composer and the flag 6 before any node is
            // opened, because the setup below stores it on the node.
            v.w_2 measurePolicy = v.u_2.a(new v.g_2(8), Z.b_2.o, composer, 6);
            // The key hash from composer.P and the local map from composer.m() are read before
            // composer.X() is called, so the captured values are those from before the node
            // begins.
            int compositeKeyHash = composer.P;
            N.m0_2 currentCompositionLocalMap = composer.m();
            // Z.a_2.d combines the composer with the padded modifier, and its result is the
            // modifier stored on the node below.
            Z.o_2 materializedModifier = Z.a_2.d(composer, modifier);
            // Emit the column layout node and set its policy, locals and modifier
            y0.j_2.c.getClass();
            // The factory is used only when composer.O_3 is true; otherwise composer.g0() is
            // called and the factory goes unused.
            y0.n_2 factory = y0.i_2.b;
            composer.X();
            if (composer.O_3) {
                composer.l(factory);
            } else {
                composer.g0();
            }
            // The policy, local map, key hash and modifier are written in that order, each under
            // its own y0.i_2 field. These N.d_2.Z writes have no condition, unlike the hash write
            // below.
            N.d_2.Z(composer, y0.i_2.e, measurePolicy);
            N.d_2.Z(composer, y0.i_2.d, currentCompositionLocalMap);
            y0.h_2 setCompositeKeyHash = y0.i_2.f;
            // The hash is written only when composer.O_3 is true or when Y4.k_2.a finds
            // composer.K() unequal to the captured hash. If the stored hash is equal, Y0.a_2.w is
            // skipped.
            if (composer.O_3 || !Y4.k_2.a(composer.K(), compositeKeyHash)) {
                Y0.a_2.w(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash);
            }
            N.d_2.Z(composer, y0.i_2.c, materializedModifier);
            // The typography local is read through composer.k for each line rather than once. Each
            // read is cast to m1_2 before a style field is taken: h for the heading and l for both
            // body lines.
            V0 typographyLocal = n1_2.a;
            // The final int arguments follow a pattern. Label-only button calls pass 131070. Calls
            // that supply a style pass 65534, which is 65536 less. Calls that also supply a
            // third-argument color pass 65530, which is 4 less again. Keep this pattern in view
            // when adding or removing an argument.
            h1_2.b("Advanced playback controls", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((m1_2) composer.k(typographyLocal)).h, composer, 6, 0, 65534);
            // The body style is fetched before the color local is read on the next line; the third
            // line reads field l again instead of reusing this variable.
            H0.I bodyStyle = ((m1_2) composer.k(typographyLocal)).l;
            // Only this line passes a non-zero third argument, the s field of the K.O_2 value read
            // from K.Q_2.a.
            h1_2.b("Audio passthrough, channel mixing, gain boost, and night mode are available with an activated Plus or lifetime entitlement.", null, ((K.O_2) composer.k(K.Q_2.a)).s, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, bodyStyle, composer, 6, 0, 65530);
            h1_2.b("Connect one source free, or activate your account to unlock additional sources and advanced settings.", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((m1_2) composer.k(typographyLocal)).l, composer, 6, 0, 65534);
            // Reached only on the same path as composer.X(), so each X() call in this body is
            // followed by exactly one p(true).
            composer.p(true);
        }
        return K4.A_2.a;
    }

    /**
     * Button body for index 1 and the shape of every plain button after it. After the receiver
     * check and skip test, it makes one h1_2.b call with a fixed label, a null style and 131070 as
     * the final int.
     */
    private final K4.A_2 editConnectionButtonContent(v.S_2 scope, N.p_2 composer, int changed) {
        Y4.k_2.f("$this$Button", scope);
        if (((changed & 17) == 16) && composer.B()) {
            composer.O();
        } else {
            // The flag 6 before the two trailing ints is the same in every h1_2.b call in this
            // file.
            h1_2.b("Edit Connection", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
        }
        return K4.A_2.a;
    }

    private final K4.A_2 removeConnectionButtonContent(v.S_2 scope, N.p_2 composer, int changed) {
        Y4.k_2.f("$this$Button", scope);
        if (((changed & 17) == 16) && composer.B()) {
            composer.O();
        } else {
            h1_2.b("Remove Connection", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
        }
        return K4.A_2.a;
    }

    /**
     * Index 3 renders only a label and opens no node of its own, so unlike the cards it never
     * calls composer.X() or composer.p(true).
     */
    private final K4.A_2 restoreHomeDefaultsButtonContent(v.S_2 scope, N.p_2 composer, int changed) {
        Y4.k_2.f("$this$Button", scope);
        if (((changed & 17) == 16) && composer.B()) {
            composer.O();
        } else {
            h1_2.b("Restore Home Defaults", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
        }
        return K4.A_2.a;
    }

    /**
     * Index 4 and index 5 below differ only in their label; both run the same receiver check and
     * skip test.
     */
    private final K4.A_2 changePinButtonContent(v.S_2 scope, N.p_2 composer, int changed) {
        Y4.k_2.f("$this$Button", scope);
        if (((changed & 17) == 16) && composer.B()) {
            composer.O();
        } else {
            h1_2.b("Change PIN", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
        }
        return K4.A_2.a;
    }

    private final K4.A_2 clearPinButtonContent(v.S_2 scope, N.p_2 composer, int changed) {
        Y4.k_2.f("$this$Button", scope);
        if (((changed & 17) == 16) && composer.B()) {
            composer.O();
        } else {
            h1_2.b("Clear PIN", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
        }
        return K4.A_2.a;
    }

    /**
     * Index 6 renders the single word "Restore", separate from the index 3 label.
     */
    private final K4.A_2 restoreButtonContent(v.S_2 scope, N.p_2 composer, int changed) {
        Y4.k_2.f("$this$Button", scope);
        if (((changed & 17) == 16) && composer.B()) {
            composer.O();
        } else {
            h1_2.b("Restore", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
        }
        return K4.A_2.a;
    }

    /**
     * Index 7 pairs with index 8 below. Neither body reads any state, so the label is the only
     * thing a caller gets by choosing one.
     */
    private final K4.A_2 exportSettingsButtonContent(v.S_2 scope, N.p_2 composer, int changed) {
        Y4.k_2.f("$this$Button", scope);
        if (((changed & 17) == 16) && composer.B()) {
            composer.O();
        } else {
            h1_2.b("Export Settings", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
        }
        return K4.A_2.a;
    }

    private final K4.A_2 importSettingsButtonContent(v.S_2 scope, N.p_2 composer, int changed) {
        Y4.k_2.f("$this$Button", scope);
        if (((changed & 17) == 16) && composer.B()) {
            composer.O();
        } else {
            h1_2.b("Import Settings", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
        }
        return K4.A_2.a;
    }

    /**
     * Body for index 9. Although the receiver name differs from the other buttons, the caller's
     * scope must still be a v.S_2, because e casts to that type for this case.
     */
    private final K4.A_2 regionalLineupButtonContent(v.S_2 scope, N.p_2 composer, int changed) {
        Y4.k_2.f("$this$OutlinedButton", scope);
        if (((changed & 17) == 16) && composer.B()) {
            composer.O();
        } else {
            h1_2.b("Regional lineup (US pilot)", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
        }
        return K4.A_2.a;
    }

    /**
     * Index 10 and index 11 below are separate bodies with different labels; their skip test is
     * identical.
     */
    private final K4.A_2 receiveOnThisTvButtonContent(v.S_2 scope, N.p_2 composer, int changed) {
        Y4.k_2.f("$this$Button", scope);
        if (((changed & 17) == 16) && composer.B()) {
            composer.O();
        } else {
            h1_2.b("Receive on this TV", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
        }
        return K4.A_2.a;
    }

    private final K4.A_2 sendToNewTvButtonContent(v.S_2 scope, N.p_2 composer, int changed) {
        Y4.k_2.f("$this$Button", scope);
        if (((changed & 17) == 16) && composer.B()) {
            composer.O();
        } else {
            h1_2.b("Send to new TV", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
        }
        return K4.A_2.a;
    }

    /**
     * Index 12 shares its label with indices 17, 27 and 28, so the field a caller uses, not the
     * text, tells which one is in play.
     */
    private final K4.A_2 cancelButtonContent(v.S_2 scope, N.p_2 composer, int changed) {
        Y4.k_2.f("$this$Button", scope);
        if (((changed & 17) == 16) && composer.B()) {
            composer.O();
        } else {
            h1_2.b("Cancel", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
        }
        return K4.A_2.a;
    }

    private final K4.A_2 signOutButtonContent(v.S_2 scope, N.p_2 composer, int changed) {
        Y4.k_2.f("$this$Button", scope);
        if (((changed & 17) == 16) && composer.B()) {
            composer.O();
        } else {
            h1_2.b("Sign out", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
        }
        return K4.A_2.a;
    }

    /**
     * Index 14 carries a longer literal label than the "Delete account" of index 16; both bodies
     * take the same path.
     */
    private final K4.A_2 deleteServiceAccountButtonContent(v.S_2 scope, N.p_2 composer, int changed) {
        Y4.k_2.f("$this$Button", scope);
        if (((changed & 17) == 16) && composer.B()) {
            composer.O();
        } else {
            h1_2.b("Delete Zephyr account", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
        }
        return K4.A_2.a;
    }

    private final K4.A_2 cancelSignInButtonContent(v.S_2 scope, N.p_2 composer, int changed) {
        Y4.k_2.f("$this$Button", scope);
        if (((changed & 17) == 16) && composer.B()) {
            composer.O();
        } else {
            h1_2.b("Cancel sign-in", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
        }
        return K4.A_2.a;
    }

    private final K4.A_2 deleteAccountButtonContent(v.S_2 scope, N.p_2 composer, int changed) {
        Y4.k_2.f("$this$Button", scope);
        if (((changed & 17) == 16) && composer.B()) {
            composer.O();
        } else {
            h1_2.b("Delete account", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
        }
        return K4.A_2.a;
    }

    /**
     * Index 17 matches cancelButtonContent in body and label, but it is a separate copy, so
     * editing one label leaves the other unchanged.
     */
    private final K4.A_2 cancelAccountButtonContent(v.S_2 scope, N.p_2 composer, int changed) {
        Y4.k_2.f("$this$Button", scope);
        if (((changed & 17) == 16) && composer.B()) {
            composer.O();
        } else {
            h1_2.b("Cancel", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
        }
        return K4.A_2.a;
    }

    private final K4.A_2 addLibraryConnectionButtonContent(v.S_2 scope, N.p_2 composer, int changed) {
        Y4.k_2.f("$this$Button", scope);
        if (((changed & 17) == 16) && composer.B()) {
            composer.O();
        } else {
            h1_2.b("Add Library Connection", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
        }
        return K4.A_2.a;
    }

    /**
     * Index 19 and index 23 both render "Remove" from two independent methods.
     */
    private final K4.A_2 removeLibraryButtonContent(v.S_2 scope, N.p_2 composer, int changed) {
        Y4.k_2.f("$this$Button", scope);
        if (((changed & 17) == 16) && composer.B()) {
            composer.O();
        } else {
            h1_2.b("Remove", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
        }
        return K4.A_2.a;
    }

    /**
     * Index 20; like every button body here, it ignores all bits of changed except 1 and 16.
     */
    private final K4.A_2 refreshStatusButtonContent(v.S_2 scope, N.p_2 composer, int changed) {
        Y4.k_2.f("$this$Button", scope);
        if (((changed & 17) == 16) && composer.B()) {
            composer.O();
        } else {
            h1_2.b("Refresh Status", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
        }
        return K4.A_2.a;
    }

    /**
     * Index 21 has the longest button label in the file, yet its final int is still 131070,
     * because label length plays no part in the arguments.
     */
    private final K4.A_2 pairWithAnotherDeviceButtonContent(v.S_2 scope, N.p_2 composer, int changed) {
        Y4.k_2.f("$this$Button", scope);
        if (((changed & 17) == 16) && composer.B()) {
            composer.O();
        } else {
            h1_2.b("Can't type the code? Pair with another device", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
        }
        return K4.A_2.a;
    }

    /**
     * Index 22 follows the same argument layout as every plain button body.
     */
    private final K4.A_2 cancelPairingButtonContent(v.S_2 scope, N.p_2 composer, int changed) {
        Y4.k_2.f("$this$Button", scope);
        if (((changed & 17) == 16) && composer.B()) {
            composer.O();
        } else {
            h1_2.b("Cancel Pairing", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
        }
        return K4.A_2.a;
    }

    private final K4.A_2 removeButtonContent(v.S_2 scope, N.p_2 composer, int changed) {
        Y4.k_2.f("$this$Button", scope);
        if (((changed & 17) == 16) && composer.B()) {
            composer.O();
        } else {
            h1_2.b("Remove", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
        }
        return K4.A_2.a;
    }

    /**
     * Card body for index 24. It repeats the node setup of index 0 with its own numbers, then
     * makes three h1_2.b calls using typography fields g, k and l. Only the last call adds the
     * K.Q_2.a color.
     */
    private final K4.A_2 textSizePreviewCardContent(v.x_2 scope, N.p_2 composer, int changed) {
        Y4.k_2.f("$this$Card", scope);
        if (((changed & 17) == 16) && composer.B()) {
            composer.O();
        } else {
            // The 18 here and the 6 given to v.g_2 replace the 16 and 8 of the playback card; the
            // flag 6 passed to v.u_2.a is the same in both cards.
            Z.o_2 modifier = androidx.compose.foundation.layout.a_2.k(Z.l_2.a, 18);
            v.b_2 arrangement = v.j_2.a;
            v.w_2 measurePolicy = v.u_2.a(new v.g_2(6), Z.b_2.o, composer, 6);
            // As in the playback card, the hash and local map are captured before composer.X(), so
            // they are read before the node starts.
            int compositeKeyHash = composer.P;
            N.m0_2 currentCompositionLocalMap = composer.m();
            Z.o_2 materializedModifier = Z.a_2.d(composer, modifier);
            // Emit the column layout node and set its policy, locals and modifier
            y0.j_2.c.getClass();
            y0.n_2 factory = y0.i_2.b;
            composer.X();
            // composer.O_3 chooses between composer.l(factory) and composer.g0(), and the same
            // flag is read again for the hash check below.
            if (composer.O_3) {
                composer.l(factory);
            } else {
                composer.g0();
            }
            N.d_2.Z(composer, y0.i_2.e, measurePolicy);
            N.d_2.Z(composer, y0.i_2.d, currentCompositionLocalMap);
            y0.h_2 setCompositeKeyHash = y0.i_2.f;
            // Example: on a call where composer.O_3 is false and composer.K() already equals the
            // captured hash, Y0.a_2.w is not called.
            if (composer.O_3 || !Y4.k_2.a(composer.K(), compositeKeyHash)) {
                Y0.a_2.w(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash);
            }
            N.d_2.Z(composer, y0.i_2.c, materializedModifier);
            V0 typographyLocal = n1_2.a;
            // The heading uses style field g here, while the playback card heading uses h.
            h1_2.b("Text size preview", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((m1_2) composer.k(typographyLocal)).g, composer, 6, 0, 65534);
            h1_2.b("Live TV, movies, guides, and settings will use this size.", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((m1_2) composer.k(typographyLocal)).k, composer, 6, 0, 65534);
            // The body style l is read after the first two lines. The call that uses it is the
            // only one in this card with a color, and its final int is 65530 against 65534 for the
            // first two.
            H0.I bodyStyle = ((m1_2) composer.k(typographyLocal)).l;
            h1_2.b("The change is saved automatically.", null, ((K.O_2) composer.k(K.Q_2.a)).s, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, bodyStyle, composer, 6, 0, 65530);
            // Closes the node opened by composer.X() on this same non-skip path.
            composer.p(true);
        }
        return K4.A_2.a;
    }

    /**
     * Index 25 and the default body both render "Disconnect", so a change here does not reach the
     * fallback.
     */
    private final K4.A_2 disconnectButtonContent(v.S_2 scope, N.p_2 composer, int changed) {
        Y4.k_2.f("$this$Button", scope);
        if (((changed & 17) == 16) && composer.B()) {
            composer.O();
        } else {
            h1_2.b("Disconnect", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
        }
        return K4.A_2.a;
    }

    /**
     * Index 26 is the only body with the label "OK".
     */
    private final K4.A_2 okButtonContent(v.S_2 scope, N.p_2 composer, int changed) {
        Y4.k_2.f("$this$Button", scope);
        if (((changed & 17) == 16) && composer.B()) {
            composer.O();
        } else {
            h1_2.b("OK", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
        }
        return K4.A_2.a;
    }

    /**
     * Index 27 is one of four "Cancel" bodies, and index 28 follows with identical code.
     */
    private final K4.A_2 cancelDialogButtonContent(v.S_2 scope, N.p_2 composer, int changed) {
        Y4.k_2.f("$this$Button", scope);
        if (((changed & 17) == 16) && composer.B()) {
            composer.O();
        } else {
            h1_2.b("Cancel", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
        }
        return K4.A_2.a;
    }

    private final K4.A_2 cancelSettingsButtonContent(v.S_2 scope, N.p_2 composer, int changed) {
        Y4.k_2.f("$this$Button", scope);
        if (((changed & 17) == 16) && composer.B()) {
            composer.O();
        } else {
            h1_2.b("Cancel", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
        }
        return K4.A_2.a;
    }

    /**
     * Reached for index 29 and for any index that e does not list, so it also covers instances
     * built with out-of-range values.
     */
    private final K4.A_2 disconnectFallbackButtonContent(v.S_2 scope, N.p_2 composer, int changed) {
        Y4.k_2.f("$this$Button", scope);
        if (((changed & 17) == 16) && composer.B()) {
            composer.O();
        } else {
            h1_2.b("Disconnect", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
        }
        return K4.A_2.a;
    }
}
