/*
 * Keeps the multi-view screen state in a flow of UiState and changes it only through
 * compare-and-set loops on copies. The constructor seeds four empty viewports and starts
 * LoadContentCoroutine. playChannel fills the viewport chosen for the picker, applies the parental
 * PIN rule to NSFW channels and starts PlaybackErrorCoroutine. moveFocus steps the focus over a
 * 2x2 grid and makes only the focused player audible. checkConnectionLimit starts
 * ConnectionLimitCoroutine once two or more viewports hold a channel, and d releases every player.
 */
package app.multiview;

import L4.EmptyList;
import L4.EmptyMap;
import L4.EmptySet;
import L4.n_2;
import L4.o_2;

import app.repository.PlaylistRepository;

import androidx.lifecycle.Q_2;
import androidx.lifecycle.X_2;

import com.syrora.data.db.entity.ChannelEntity;

import j5.B_2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.player.PlayerManager;

import com.syrora.data.prefs.AppPreferences;

import m5.G_2;
import m5.L_2;
import m5.W_2;

import o2.a_2;

import Y4.Intrinsics;

public final class MultiViewViewModel extends X_2 {
    public final PlaylistRepository repository;
    /**
     * Checked by playChannel; while false, PIN-protected NSFW channels are refused.
     */
    public boolean pinVerified;
    public final PlayerManager playerPool;
    public final AppPreferences preferences;
    /**
     * Bounds the player loops in d and moveFocus and the valid focus targets.
     */
    public final int viewportCount;
    public final W_2 uiState;
    /**
     * Wraps the same flow that uiState writes to.
     */
    public final G_2 uiStateFlow;

    public MultiViewViewModel(PlaylistRepository playlistRepository, PlayerManager playerManager, AppPreferences appPreferences, int i) {
        this.repository = playlistRepository;
        this.playerPool = playerManager;
        this.preferences = appPreferences;
        this.viewportCount = i;
        // The list size is fixed at four, independent of viewportCount.
        ArrayList arrayList = new ArrayList(4);
        for (int i2 = 0; i2 < 4; i2++) {
            // Mask 15 sets bits 1, 2 and 4, so each viewport starts with a null channel id, a null
            // name and isLoading false.
            arrayList.add(new ViewportState(15, null, null, false));
        }
        EmptyList emptyList = EmptyList.INSTANCE;
        EmptyMap emptyMap = EmptyMap.INSTANCE;
        EmptySet emptySet = EmptySet.INSTANCE;
        // Initial state: focus on viewport 0, picker hidden for viewport 0, empty channel lists,
        // empty name map and NSFW set, no playlist id, warning off with empty text.
        W_2 mutableStateFlow = L_2.b(new UiState(arrayList, 0, false, 0, emptyList, emptyList, emptyList, null, emptyMap, emptySet, false, false, ""));
        this.uiState = mutableStateFlow;
        this.uiStateFlow = new G_2(mutableStateFlow);
        // Content loading starts as soon as the view model is built.
        B_2.w(Q_2.i(this), null, null, new LoadContentCoroutine(this, null), 3);
    }

    // Counts the viewports that have a channel and warns once two or more are in use
    public static final void checkConnectionLimit(MultiViewViewModel viewModel) {
        int i;
        UiState uiState = (UiState) viewModel.uiState.getValue();
        List<ViewportState> list = uiState.viewports;
        // An empty viewport list gives a count of 0.
        boolean z = list != null && list.isEmpty();
        if (z) {
            i = 0;
        } else {
            i = 0;
            for (ViewportState viewportState : list) {
                // Only viewports with a non-null channelId are counted; the negative check fires
                // only if the int count overflows.
                if (viewportState.channelId != null && ++i < 0) {
                    o_2.y0();
                    throw null;
                }
            }
        }
        // For example, channels in viewports 0 and 2 give a count of 2, which starts the
        // coroutine, while a single channel does nothing.
        if (i >= 2) {
            // The coroutine receives the state snapshot read at the start, not a fresh read.
            B_2.w(Q_2.i(viewModel), null, null, new ConnectionLimitCoroutine(uiState, viewModel, i, null), 3);
        }
    }

    // Releases the players of all viewports
    @Override
    public final void d() {
        // Releases players 0 through viewportCount - 1.
        for (int i = 0; i < this.viewportCount; i++) {
            this.playerPool.releasePlayer(i);
        }
        // After the release, player 0 is fetched again and set to full volume.
        this.playerPool.getPlayer(0).setVolume(1.0f);
    }

    public final void dismissConnectionWarning() {
        W_2 mutableStateFlow;
        Object value;
        // Retries until the compare-and-set succeeds. Mask 6143 is every bit except 2048, so only
        // showConnectionWarning is replaced (with false).
        do {
            mutableStateFlow = this.uiState;
            value = mutableStateFlow.getValue();
        } while (!mutableStateFlow.h(value, UiState.copy$default((UiState) value, null, 0, false, 0, null, null, null, null, null, null, false, false, null, 6143)));
    }

    // Viewports form a 2x2 grid; the arguments move the focus by column and row
    public final void moveFocus(int i, int i2) {
        int i3;
        int i4;
        W_2 mutableStateFlow = this.uiState;
        int i5 = ((UiState) mutableStateFlow.getValue()).focusedIndex;
        // Grid coordinates: row = index / 2 and column = index % 2. For example, index 3 is row 1,
        // column 1.
        int i6 = i5 / 2;
        int i7 = i5 % 2;
        // The new row and column each go through a_2.K with bounds 0 and 1 and are recombined as
        // row * 2 + column.
        int targetIndex = a_2.K(i6 + i2, 0, 1) * 2 + a_2.K(i7 + i, 0, 1);
        // Nothing changes if the target equals the current focus or lies outside 0 to
        // viewportCount - 1. For example, with viewportCount 2, target 2 is rejected.
        if (targetIndex == i5 || targetIndex == ((UiState) mutableStateFlow.getValue()).focusedIndex || targetIndex < 0 || targetIndex >= (i4 = this.viewportCount)) {
            return;
        }
        // The target player gets volume 1 and every other player 0, so only one viewport is
        // audible.
        for (int i8 = 0; i8 < i4; i8++) {
            if (i8 == targetIndex) {
                i3 = 1;
            } else {
                i3 = 0;
            }
            this.playerPool.getPlayer(i8).setVolume(i3);
        }
        Object value;
        // Mask 8189 is every bit except 2, so only focusedIndex changes.
        while (!mutableStateFlow.h(value = mutableStateFlow.getValue(), UiState.copy$default((UiState) value, null, targetIndex, false, 0, null, null, null, null, null, null, false, false, null, 8189))) {
        }
    }

    public final void playChannel(String str) {
        Intrinsics.f("channelId", str);
        W_2 mutableStateFlow = this.uiState;
        // The target viewport is read once, before the state loop, so retries always write the
        // same slot.
        int i = ((UiState) mutableStateFlow.getValue()).pickerViewportIndex;
        Object next;
        // Linear search of the loaded channels for a matching id; an unknown id returns without
        // any change.
        Iterator it = ((UiState) mutableStateFlow.getValue()).channels.iterator();
        while (true) {
            if (!it.hasNext()) {
                next = null;
                break;
            }
            next = it.next();
            if (Intrinsics.areEqual(((ChannelEntity) next).getId(), str)) {
                break;
            }
        }
        ChannelEntity channelEntity = (ChannelEntity) next;
        if (channelEntity == null) {
            return;
        }
        // An NSFW channel is refused silently only when the PIN preference is on, a PIN hash is
        // stored and pinVerified is false.
        if (((UiState) mutableStateFlow.getValue()).nsfwChannelIds.contains(str)) {
            AppPreferences appPreferences = this.preferences;
            if (appPreferences.prefs.getBoolean("parental_pin_enabled", false) && appPreferences.getParentalPinHash() != null && !this.pinVerified) {
                return;
            }
        }
        Object value;
        UiState uiState;
        ArrayList listMutableList;
        do {
            value = mutableStateFlow.getValue();
            uiState = (UiState) value;
            listMutableList = n_2.j1(uiState.viewports);
            // Mask 8 leaves bits 1, 2 and 4 clear, so the given id, name and isLoading true are
            // all kept, with a null error.
            listMutableList.set(i, new ViewportState(8, str, channelEntity.getName(), true));
        } while (!mutableStateFlow.h(value, UiState.copy$default(uiState, listMutableList, 0, false, 0, null, null, null, null, null, null, false, false, null, 8186)));
        // Started after the state write, with the channel id and viewport index.
        B_2.w(Q_2.i(this), null, null, new PlaybackErrorCoroutine(this, str, i, null), 3);
    }
}
