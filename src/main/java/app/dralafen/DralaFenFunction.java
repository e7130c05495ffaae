/*
 * Serves several unrelated no-argument callbacks from one function-reference class. $kind picks
 * the branch and the bound receiver is the object acted on, so the receiver type must match the
 * kind or the cast fails. Kinds 0 and 1 edit the active section's selection in
 * DralaFenViewModel.uiState with compare-and-set retry loops. Kinds 2 to 4 act on views, 5 checks
 * the Trakt settings, 6 sets a preference flag, and 7 or higher plays a trailer.
 */
package app.dralafen;

import Y4.FunctionReferenceImpl;

import X4.Function0;

import com.syrora.data.prefs.AppPreferences;
import app.textinput2.TextInputView;
import app.vod.VodTitlesViewModel;

import K4.Unit;

import L4.CollectionsKt__MutableCollectionsKt;
import L4.CollectionsKt___CollectionsKt;
import L4.EmptySet;

import app.charset.StringsKt__StringsKt;

import android.os.Build;
import android.view.View;
import android.view.contentcapture.ContentCaptureSession;

import com.syrora.SyroRaApp;

import java.util.ArrayList;

import m5.MutableStateFlow;

public final class DralaFenFunction extends FunctionReferenceImpl implements Function0 {
    public final int $kind;

    public DralaFenFunction(int arity, Object receiver, Class owner, String name, String signature, int flags, int kind) {
        super(arity, flags, owner, receiver, name, signature);
        this.$kind = kind;
    }

    @Override
    public final Object invoke() {
        Object result = null;
        Unit unit = Unit.INSTANCE;
        Object target = this.receiver;
        switch (this.$kind) {
            case 0: {
                MutableStateFlow uiState = ((DralaFenViewModel) target).uiState;
                Object value;
                DralaFenUiState dralaFenUiState;
                LibrarySection activeSection;
                ArrayList categories;
                // Selects everything: gathers the categories of every bucket in the active section
                // into a set. If another update changes uiState before compareAndSet, the loop
                // rereads and recomputes rather than overwriting that change.
                do {
                    value = uiState.getValue();
                    dralaFenUiState = (DralaFenUiState) value;
                    activeSection = dralaFenUiState.activeSection;
                    Iterable buckets = dralaFenUiState.bucketsFor(activeSection);
                    categories = new ArrayList<>();
                    for (CategoryBucket bucket : (Iterable<CategoryBucket>) buckets) {
                        CollectionsKt__MutableCollectionsKt.addAll(categories, bucket.categories);
                    }
                } while (!uiState.compareAndSet(value, CategoryUtils.withSelectedCategories(dralaFenUiState, activeSection, CollectionsKt___CollectionsKt.toSet(categories))));
                return unit;
            }
            case 1: {
                MutableStateFlow uiState = ((DralaFenViewModel) target).uiState;
                Object value;
                DralaFenUiState dralaFenUiState;
                // Clears the active section's selection by writing an empty set, retrying the same
                // way as case 0.
                do {
                    value = uiState.getValue();
                    dralaFenUiState = (DralaFenUiState) value;
                } while (!uiState.compareAndSet(value, CategoryUtils.withSelectedCategories(dralaFenUiState, dralaFenUiState.activeSection, EmptySet.INSTANCE)));
                return unit;
            }
            case 2: {
                View view = (View) target;
                // Returns null below API 29, or when the view has no ContentCaptureSession. The
                // API 30 call is made before the session lookup.
                int sdkInt = Build.VERSION.SDK_INT;
                if (sdkInt >= 30) {
                    C0.h_2.a(view, 1);
                }
                if (sdkInt >= 29) {
                    ContentCaptureSession contentCaptureSession = C0.g_2.a(view);
                    if (contentCaptureSession != null) {
                        result = new C0.e_2(contentCaptureSession, view);
                    }
                }
                return result;
            }
            case 3: {
                TextInputView textInputView = (TextInputView) target;
                // hasFocus also covers a focused descendant, so clearFocus runs when either the
                // view or a child holds focus.
                if (textInputView.isFocused() || textInputView.hasFocus()) {
                    textInputView.clearFocus();
                }
                return unit;
            }
            case 4:
                return ((TextInputView) target).currentText();
            case 5: {
                SyroRaApp app = (SyroRaApp) target;
                String traktClientId = app.getSettings().getTraktClientId();
                // built-in keys are used when none are configured
                if (StringsKt__StringsKt.isBlank(traktClientId)) {
                    traktClientId = "YOUR_TRAKT_CLIENT_ID";
                }
                String traktClientSecret = app.getSettings().getTraktClientSecret();
                if (StringsKt__StringsKt.isBlank(traktClientSecret)) {
                    traktClientSecret = "YOUR_TRAKT_CLIENT_SECRET";
                }
                // Chooses a message for both values blank, only the ID blank or only the secret
                // blank. These checks test the values after the defaults above are filled in, and
                // the result stays null when both are non-blank.
                if (StringsKt__StringsKt.isBlank(traktClientId) && StringsKt__StringsKt.isBlank(traktClientSecret)) {
                    result = "Trakt app keys are missing. Add your Trakt client ID and client secret in Settings > Libraries & Integrations.";
                } else if (StringsKt__StringsKt.isBlank(traktClientId)) {
                    result = "Trakt client ID is missing. Add it in Settings > Libraries & Integrations.";
                } else if (StringsKt__StringsKt.isBlank(traktClientSecret)) {
                    result = "Trakt client secret is missing. Add it in Settings > Libraries & Integrations.";
                }
                return result;
            }
            // Sets the home-library dirty flag in preferences and returns Unit.
            case 6:
                ((AppPreferences) target).setHomeLibraryDirty(true);
                return unit;
            case 7:
                ((VodTitlesViewModel) target).playTrailer();
                return unit;
            // Kind 7 and every higher kind play the trailer on the VodTitlesViewModel receiver.
            default:
                ((VodTitlesViewModel) target).playTrailer();
                return unit;
        }
    }
}
