/*
 * Runs one of four unrelated actions picked by mode, reusing six generic fields whose contents
 * depend on which constructor filled them. Mode 0 sets a flag and routes an UpdateState to one of
 * three callbacks. Mode 1 hands an AdvanceToNextItem task to j5.B_2.w. Mode 2 saves a name through
 * SaveNameTask and resets the dialog holders. Mode 3 builds a GuideViewModel from the app's
 * repository and preferences. The generic constructor takes mode as its last argument, while the
 * two typed constructors fix it at 2 and 3, so field names such as $pinInput do not describe what
 * they hold.
 */
package app.settings2;

import channels.CompletionCallback;
import app.channels.state.GuideViewModel;
import com.syrora.SyroRaApp;
import app.home.HomeUiState;
import app.home.HomeViewModel;
import home.SaveNameTask;
import kotlin.Unit;
import app.player.PlayerManager;
import com.syrora.data.prefs.AppPreferences;
import app.repository.PlaylistRepository;
import app.update.Available;
import update.Checking;
import app.update.Downloading;
import app.update.PermissionRequired;
import app.update.Ready;
import update.UpdateState;
import app.vod.AdvanceToNextItem;

import java.util.List;

public final class MultiActionRunner implements X4.a_2 {
    public final int mode;
    /**
     * Contents vary by mode: a flag holder in mode 0, a boolean holder in mode 1, the name holder
     * in mode 2 and the PlayerManager in mode 3.
     */
    public final Object $expanded;
    public final Object holder;
    public final N.b0_2 $selectedItemKey;
    public final Object subject;
    public final Object $pinInput;
    public final Object $semanticsScope;

    @Override
    public final Object a() {
        int i = this.mode;
        Unit unit = Unit.INSTANCE;
        switch (i) {
            case 0: {
                // The selected holder is set to TRUE first, whatever the update state.
                Boolean bool = Boolean.TRUE;
                this.$selectedItemKey.setValue(bool);
                UpdateState updateState = (UpdateState) this.subject;
                // Available runs holder. PermissionRequired and Ready raise $expanded and run
                // $semanticsScope. Checking and Downloading do nothing further. Any other state
                // runs $pinInput.
                if (updateState instanceof Available) {
                    ((X4.a_2) this.holder).a();
                } else if (!(updateState instanceof PermissionRequired) && !(updateState instanceof Ready)) {
                    if (!Y4.k_2.a(updateState, Checking.INSTANCE) && !(updateState instanceof Downloading)) {
                        ((X4.a_2) this.$pinInput).a();
                    }
                } else {
                    ((N.b0_2) this.$expanded).setValue(bool);
                    ((X4.a_2) this.$semanticsScope).a();
                }
                return unit;
            }
            case 1: {
                PlaylistRepository repository = (PlaylistRepository) this.holder;
                PlayerManager playerManager = (PlayerManager) this.$pinInput;
                N.b0_2 selectedItemKey = this.$selectedItemKey;
                N.b0_2 expanded = (N.b0_2) this.$expanded;
                String value = (String) this.$semanticsScope;
                AdvanceToNextItem advanceToNextItem = new AdvanceToNextItem(repository, value, playerManager, selectedItemKey, expanded, null);
                // The scope comes from subject rather than from a view model, so mode 1 needs a
                // j5.z_2 in that slot.
                j5.B_2.w((j5.z_2) this.subject, null, null, advanceToNextItem, 3);
                return unit;
            }
            case 2: {
                // noPlaylist is read before the save is handed off, so CompletionCallback gets the
                // playlist state at the time of the call.
                boolean noPlaylist = ((HomeUiState) this.$selectedItemKey.getValue()).playlistId == null;
                N.b0_2 nameState = (N.b0_2) this.$expanded;
                String name = (String) nameState.getValue();
                N.b0_2 flagState = (N.b0_2) this.holder;
                boolean booleanValue = (Boolean) flagState.getValue();
                N.b0_2 resultState = (N.b0_2) this.$semanticsScope;
                CompletionCallback callback = new CompletionCallback(resultState, noPlaylist);
                HomeViewModel viewModel = (HomeViewModel) this.subject;
                Y4.k_2.f("name", name);
                j5.B_2.w(androidx.lifecycle.Q_2.i(viewModel), null, null, new SaveNameTask(viewModel, name, booleanValue, callback, null), 3);
                // The name, flag and dialog holders are reset right after the task is created. The
                // task already holds the name string and flag value, so clearing the holders does
                // not change what it saves.
                nameState.setValue("");
                Boolean bool = Boolean.FALSE;
                flagState.setValue(bool);
                ((N.b0_2) this.$pinInput).setValue(bool);
                return unit;
            }
            default: {
                SyroRaApp app = (SyroRaApp) this.subject;
                PlaylistRepository repository = app.getRepository();
                AppPreferences preferences = app.getPreferences();
                // Initial value priority: the holder's value, then initialValue, then
                // PlayerManager.currentSelection. For example, a null holder with initialValue "x"
                // yields "x" without asking the player manager.
                String value = (String) this.$selectedItemKey.getValue();
                if (value == null) {
                    value = (String) this.$pinInput;
                    if (value == null) {
                        value = PlayerManager.currentSelection((PlayerManager) this.$expanded);
                    }
                }
                String title = (String) this.holder;
                List list = (List) this.$semanticsScope;
                // A new GuideViewModel is built on every call; nothing is cached here.
                return new GuideViewModel(repository, preferences, title, list, value);
            }
        }
    }

    public MultiActionRunner(Object obj, Object obj2, Object obj3, Object obj4, N.b0_2 selectedItemKey, N.b0_2 expanded, int i) {
        this.mode = i;
        this.subject = obj;
        this.holder = obj2;
        this.$semanticsScope = obj3;
        this.$pinInput = obj4;
        this.$selectedItemKey = selectedItemKey;
        this.$expanded = expanded;
    }

    /**
     * Fixes mode 2. case 2 then reads the home UI state from $selectedItemKey, the name from
     * $expanded, the flag from holder, the result holder from $semanticsScope and the dialog
     * holder from $pinInput.
     */
    public MultiActionRunner(HomeViewModel homeViewModel, N.b0_2 uiState, N.b0_2 nameState, N.b0_2 flagState, N.b0_2 resultState, N.b0_2 dialogState) {
        this.mode = 2;
        this.subject = homeViewModel;
        this.$selectedItemKey = uiState;
        this.$expanded = nameState;
        this.holder = flagState;
        this.$semanticsScope = resultState;
        this.$pinInput = dialogState;
    }

    /**
     * Fixes mode 3. playerManager is stored in $expanded and is only cast back when both the
     * holder value and initialValue are null.
     */
    public MultiActionRunner(SyroRaApp app, String title, List list, String initialValue, PlayerManager playerManager, N.b0_2 valueState) {
        this.mode = 3;
        this.subject = app;
        this.holder = title;
        this.$semanticsScope = list;
        this.$pinInput = initialValue;
        this.$expanded = playerManager;
        this.$selectedItemKey = valueState;
    }
}
