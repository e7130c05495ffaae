package app.navigation;

import android.content.Intent;
import android.net.Uri;

import androidx.compose.runtime.MutableState;
import androidx.core.content.FileProvider;

import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import com.syrora.ui.home.HomeViewModel;
import app.update.PermissionRequired;
import app.update.Ready;
import app.update.UpdateController;
import app.update.ChannelSession;
import com.syrora.ui.vod.VodViewModel;

import com.syrora.MainActivity;
import com.syrora.SyroRaApp;
import com.syrora.data.db.entity.VodItemEntity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * Runs one menu action chosen by kind. Source and extra hold different types per kind and are cast
 * unchecked, so a mismatched pair throws ClassCastException.
 */
public final class MenuActionRunner implements Function0 {
    public final int kind;
    public final Object source;
    public final Object extra;

    public MenuActionRunner(Object object, int kind, Object object2) {
        this.kind = kind;
        this.source = object;
        this.extra = object2;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            default: {
                NavController navigationController = (NavController) this.source;
                NavBackStackEntry backStackEntry = navigationController.getCurrentBackStackEntry();
                String playlistId = null;
                // With no current entry or destination, route stays null and counts as not a
                // listing screen.
                NavDestination destination = backStackEntry != null ? backStackEntry.getDestination() : null;
                String route = destination != null ? destination.getRoute() : null;
                // These are raw route patterns, so "search/{playlistId}" matches every search
                // entry.
                boolean isRoot = Intrinsics.areEqual(route, "home") || Intrinsics.areEqual(route, "search/{playlistId}") || Intrinsics.areEqual(route, "series/{playlistId}");
                // Outside the listing screens, go to the series list of the selected item's playlist
                if (!isRoot) {
                    VodItemEntity value = ((VodViewModel) this.extra).getSelectedItem().getValue();
                    if (value != null) {
                        playlistId = value.getPlaylistId();
                    }
                    if (playlistId != null) {
                        // For example, playlist id "42" gives "series/42".
                        navigationController.navigate("series/".concat(playlistId), (Function1) new NavCallbacks(8));
                    } else {
                        // With no selected item or no playlist id, the behaviour is the same as on
                        // listing screens.
                        navigationController.popBackStack();
                    }
                } else {
                    navigationController.popBackStack();
                }
                return Unit.INSTANCE;
            }
            case 0: {
                // The seen flag is written before the guide state is set to false.
                ((SyroRaApp) this.source).getPreferences().prefs.edit().putBoolean("controls_guide_seen", true).apply();
                Boolean hidden = Boolean.FALSE;
                ((MutableState) this.extra).setValue(hidden);
                return Unit.INSTANCE;
            }
            case 1: {
                UpdateController updateController = (UpdateController) this.source;
                MainActivity mainActivity = (MainActivity) this.extra;
                Intrinsics.checkNotNullParameter(mainActivity, "activity");
                MutableStateFlow<ChannelSession> state = updateController.state;
                ChannelSession value = state.getValue();
                Ready ready;
                if (value instanceof Ready) {
                    ready = (Ready) value;
                } else {
                    // Any other update state means there is nothing to install, and the action
                    // returns.
                    if (!(value instanceof PermissionRequired)) {
                        return Unit.INSTANCE;
                    }
                    PermissionRequired permissionRequired = (PermissionRequired) value;
                    // PermissionRequired becomes Ready with the same manifest and apk, so invoking
                    // again after the permission is granted continues the install.
                    ready = new Ready(permissionRequired.manifest, permissionRequired.apk);
                }
                // Without install permission, the state goes back to PermissionRequired and this
                // app's unknown-sources settings screen is opened. No install starts on this call.
                if (!mainActivity.getPackageManager().canRequestPackageInstalls()) {
                    state.setValue(new PermissionRequired(ready.manifest, ready.apk));
                    Intent intent = new Intent("android.settings.MANAGE_UNKNOWN_APP_SOURCES", Uri.parse("package:" + mainActivity.getPackageName()));
                    mainActivity.startActivity(intent);
                } else {
                    // getUriForFile throws IllegalArgumentException when the apk lies outside the
                    // provider's configured paths.
                    Uri uri = FileProvider.getUriForFile(mainActivity, mainActivity.getPackageName() + ".fileprovider", ready.apk);
                    // New task plus read permission on the shared APK uri
                    Intent intent = new Intent("android.intent.action.VIEW").setDataAndType(uri, "application/vnd.android.package-archive").addFlags(268435457);
                    mainActivity.startActivity(intent);
                }
                return Unit.INSTANCE;
            }
            case 2: {
                // The US locale keeps the digits ASCII. The 15-character stamp in the default time
                // zone makes file names sort by time.
                String string = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());
                ((MainActivity) this.extra).backupLauncher.launch("ultra_iptv_backup_" + string + ".json");
                return Unit.INSTANCE;
            }
            case 3: {
                String string = ((HomeViewModel) this.source).getState().getValue().getPlaylistId();
                // Without a playlist id in the home state, search is not opened.
                if (string != null) {
                    ((NavController) this.extra).navigate("search/".concat(string));
                }
                return Unit.INSTANCE;
            }
        }
    }
}
