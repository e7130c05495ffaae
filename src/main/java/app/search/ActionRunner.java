/*
 * Runs one of 30 no-argument actions picked by kind, reading its inputs from target and arg, whose
 * types differ per kind and are cast only when a() runs. Many kinds pass target, or a field of it,
 * to arg's invoke, write a b0_2 state, or call one view-model method. Kinds 13–16, 22, 27 and 28
 * rewrite a view model's state holder with an edited copy of its current value, inside a loop that
 * repeats until h returns true. Kind 23 and the default build and return a descriptor or a
 * name-to-index map; every other kind returns Unit.INSTANCE.
 */
package app.search;

import app.connection2.AddPlaylistUiState;
import app.connection2.LibraryConnectionViewModel;
import app.diagnostics.ExportCrashLambda;
import app.diagnostics.SupportReportManager;
import app.entitlements.EntitledDevice;
import app.home.HomeViewModel;
import app.channels.state.EpgFilter;
import app.channels.state.EpgMatchUiState;
import app.channels.state.EpgMatchViewModel;
import app.channels.state.GuideScope;
import app.dralafen.CategoryGroup;
import app.dralafen.CategoryUtils;
import app.dralafen.LibrarySection;
import app.dralafen.DralaFenUiState;
import app.dralafen.DralaFenViewModel;
import app.model.Server;
import app.pairing.ServerProfile;
import app.pin.DiagnosticsScreenKt;
import app.player.PlayerManager;
import app.prefs.HashUtil;
import app.recording.AbstractChannelDao;
import app.settings2.AccountViewModel;
import app.settings2.RemoveDevice;
import app.settings2.TitledText;
import app.ui.channels.BrowserScreenKt;
import app.ui.channels.CategoryBucket;
import app.ui.channels.ChannelListUiState;
import app.ui.channels.ChannelListViewModel;
import app.vod.SeriesContinuation;
import app.vod.VodSort;
import app.vod.VodTitlesViewModel;
import N.b0_2;
import com.syrora.data.db.entity.ChannelGroupEntity;
import com.syrora.data.db.entity.LogicalCategoryEntity;
import com.syrora.data.db.entity.PlaylistEntity;
import com.syrora.data.db.entity.ProfileEntity;
import com.syrora.data.db.entity.ProgramEntity;
import com.syrora.data.db.entity.UserListEntity;
import com.syrora.data.db.entity.VodEpisodeEntity;
import com.syrora.data.db.entity.VodItemEntity;
import kotlin.Unit;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Set;

public final class ActionRunner implements X4.a_2 {
    /**
     * Input whose type depends on kind; a value of the wrong type fails with ClassCastException
     * only when a() reaches its cast.
     */
    public final Object arg;
    public final int kind;
    public final Object target;

    /**
     * Puts the object in target and the string in arg, the reverse of the other constructor's
     * order; kinds 0, 18, 23 and 26 cast arg to String.
     */
    public ActionRunner(int i, Object obj, String str) {
        this.kind = i;
        this.target = obj;
        this.arg = str;
    }

    /**
     * Takes arg first and target second, the opposite of the other constructor, so swapping the
     * two objects at a call site would make a() cast each to the other's type.
     */
    public ActionRunner(Object obj, int i, Object obj2) {
        this.kind = i;
        this.arg = obj;
        this.target = obj2;
    }

    @Override
    public final Object a() {
        switch (this.kind) {
            // Writes the string in arg into the b0_2 state held in target.
            case 0:
                ((b0_2) this.target).setValue((String) this.arg);
                return Unit.INSTANCE;
            case 1:
                ((X4.c_2) this.arg).invoke((TitledText) this.target);
                return Unit.INSTANCE;
            // Does nothing when the view model has no playlistSource. Otherwise it builds a
            // RemoveDevice from the view model, that dao and the device id, and passes it to
            // j5.B_2.w together with the value Q_2.i gives for the view model.
            case 2:
                String str = ((EntitledDevice) this.target).deviceId;
                AccountViewModel accountViewModel = (AccountViewModel) this.arg;
                AbstractChannelDao abstractChannelDao = accountViewModel.playlistSource;
                if (abstractChannelDao != null) {
                    j5.B_2.w(androidx.lifecycle.Q_2.i(accountViewModel), null, null, new RemoveDevice(accountViewModel, abstractChannelDao, str, null), 3);
                    return Unit.INSTANCE;
                }
                return Unit.INSTANCE;
            // Kinds 3, 4, 8 and 10 pull one field from target and hand it to arg's invoke; the
            // value is not checked for null here.
            case 3:
                X4.c_2 oneArgFunction = (X4.c_2) this.arg;
                Long id = ((LogicalCategoryEntity) this.target).getId();
                oneArgFunction.invoke(id);
                return Unit.INSTANCE;
            case 4:
                X4.c_2 oneArgFunction2 = (X4.c_2) this.arg;
                Long groupId = ((ChannelGroupEntity) this.target).getGroupId();
                oneArgFunction2.invoke(groupId);
                return Unit.INSTANCE;
            case 5:
                ((b0_2) this.target).setValue((PlaylistEntity) this.arg);
                return Unit.INSTANCE;
            case 6:
                ((X4.c_2) this.arg).invoke(this.target);
                return Unit.INSTANCE;
            // A null episode in arg is skipped; otherwise target is called with the episode and
            // Boolean.TRUE.
            case 7:
                VodEpisodeEntity vodEpisodeEntity = (VodEpisodeEntity) this.arg;
                if (vodEpisodeEntity != null) {
                    ((X4.e_2) this.target).f(vodEpisodeEntity, Boolean.TRUE);
                    return Unit.INSTANCE;
                }
                return Unit.INSTANCE;
            case 8:
                ((X4.c_2) this.arg).invoke(((SeriesContinuation) this.target).episode);
                return Unit.INSTANCE;
            case 9:
                ((VodTitlesViewModel) this.arg).toggleFavorite((VodItemEntity) this.target);
                return Unit.INSTANCE;
            case 10:
                ((X4.c_2) this.arg).invoke(((UserListEntity) this.target).getListId());
                return Unit.INSTANCE;
            case 11:
                // The item is read from the state when a() runs, not when the runner was built,
                // and a null value skips the toggle.
                VodItemEntity vodItemEntity = (VodItemEntity) ((b0_2) this.target).getValue();
                if (vodItemEntity != null) {
                    ((VodTitlesViewModel) this.arg).toggleFavorite(vodItemEntity);
                    return Unit.INSTANCE;
                }
                return Unit.INSTANCE;
            // Flips between two sorts: POPULARITY becomes DEFAULT, and any other value, DEFAULT
            // included, becomes POPULARITY.
            case 12:
                ((X4.c_2) this.arg).invoke(((VodSort) this.target) == VodSort.POPULARITY ? VodSort.DEFAULT : VodSort.POPULARITY);
                return Unit.INSTANCE;
            case 13:
                LibraryConnectionViewModel libraryConnectionViewModel = (LibraryConnectionViewModel) this.arg;
                Server server = (Server) this.target;
                Y4.k_2.f("server", server);
                m5.W_2 mutableStateFlow;
                Object value;
                AddPlaylistUiState addPlaylistUiState;
                L4.v_2 emptyList;
                // Reads the current state and builds a copy carrying server.name and the list
                // L4.v_2.d. While h returns false for the value read, it repeats with a fresh
                // read. The int arguments at the end of copy are passed as they stand.
                do {
                    mutableStateFlow = libraryConnectionViewModel.stateFlow;
                    value = mutableStateFlow.getValue();
                    addPlaylistUiState = (AddPlaylistUiState) value;
                    emptyList = L4.v_2.d;
                } while (!mutableStateFlow.h(value, AddPlaylistUiState.copy(addPlaylistUiState, null, null, null, null, null, false, null, server.name, null, null, null, false, emptyList, false, null, false, null, false, null, null, null, null, null, null, false, null, false, false, false, null, null, -16897, 0)));
                return Unit.INSTANCE;
            case 14:
                LibraryConnectionViewModel libraryConnectionViewModel2 = (LibraryConnectionViewModel) this.arg;
                app.model2.Server server2 = (app.model2.Server) this.target;
                Y4.k_2.f("server", server2);
                m5.W_2 mutableStateFlow2;
                Object value2;
                AddPlaylistUiState addPlaylistUiState2;
                String accessToken;
                L4.v_2 emptyList2;
                String statusMessage;
                List connectionUrls;
                // Same loop as kind 13, but the copy also carries the server's URL, its connection
                // URLs, a token and a status message, all recomputed on each pass from the value
                // just read.
                do {
                    mutableStateFlow2 = libraryConnectionViewModel2.stateFlow;
                    value2 = mutableStateFlow2.getValue();
                    addPlaylistUiState2 = (AddPlaylistUiState) value2;
                    accessToken = server2.accessToken;
                    // A server without its own token keeps the token already in the state, so
                    // selecting it does not blank that field. For example, a server named Lab with
                    // a null token leaves the token as it was and sets the message to "Selected
                    // Lab".
                    if (accessToken == null) {
                        accessToken = addPlaylistUiState2.accessToken;
                    }
                    emptyList2 = L4.v_2.d;
                    statusMessage = "Selected ".concat(server2.name);
                    connectionUrls = server2.connectionUrls;
                } while (!mutableStateFlow2.h(value2, AddPlaylistUiState.copy(addPlaylistUiState2, null, null, null, null, null, false, null, server2.serverUrl, null, null, null, false, null, false, emptyList2, false, null, false, accessToken, connectionUrls, null, null, null, null, false, statusMessage, false, false, false, null, null, -137429505, 0)));
                return Unit.INSTANCE;
            case 15:
                String str2 = ((ServerProfile) this.target).id;
                LibraryConnectionViewModel libraryConnectionViewModel3 = (LibraryConnectionViewModel) this.arg;
                m5.W_2 mutableStateFlow3 = libraryConnectionViewModel3.stateFlow;
                // Writes the profile id into the state through copy; str3 and mutableStateFlow4
                // only carry str2 and the state holder through each pass of the retry loop.
                while (true) {
                    Object value3 = mutableStateFlow3.getValue();
                    String str3 = str2;
                    m5.W_2 mutableStateFlow4 = mutableStateFlow3;
                    if (mutableStateFlow4.h(value3, AddPlaylistUiState.copy((AddPlaylistUiState) value3, null, null, null, null, null, false, null, null, null, null, null, false, null, false, null, false, null, false, null, null, null, null, null, str3, false, null, false, false, false, null, null, -33554433, 1))) {
                        return Unit.INSTANCE;
                    }
                    mutableStateFlow3 = mutableStateFlow4;
                    str2 = str3;
                }
            case 16:
                int stable = BrowserScreenKt.stable;
                // The new value is the opposite of what target's state shows now. It is saved
                // under show_guide_only_channels before filterState is updated, so the preference
                // is written before the loop settles.
                boolean z = !((ChannelListUiState) ((b0_2) this.target).getValue()).showGuideOnlyChannels;
                ChannelListViewModel channelListViewModel = (ChannelListViewModel) this.arg;
                HashUtil.putBoolean(channelListViewModel.session.preferences, "show_guide_only_channels", z);
                m5.W_2 mutableStateFlow5 = channelListViewModel.filterState;
                while (true) {
                    Object value4 = mutableStateFlow5.getValue();
                    m5.W_2 mutableStateFlow6 = mutableStateFlow5;
                    if (mutableStateFlow6.h(value4, ChannelListUiState.copy((ChannelListUiState) value4, null, null, false, false, z, null, null, false, 0, 495))) {
                        return Unit.INSTANCE;
                    }
                    mutableStateFlow5 = mutableStateFlow6;
                }
            case 17:
                ((X4.c_2) this.arg).invoke((CategoryBucket) this.target);
                return Unit.INSTANCE;
            case 18:
                ((SupportReportManager) this.target).launchReportWrite((String) this.arg);
                return Unit.INSTANCE;
            case 19:
                // The player info text is built here from the PlayerManager and passed, with the
                // report manager, into ExportCrashLambda. That lambda goes to j5.B_2.w with the
                // value Q_2.i gives for the manager.
                String buildPlayerInfo = DiagnosticsScreenKt.buildPlayerInfo((PlayerManager) this.arg);
                SupportReportManager supportReportManager = (SupportReportManager) this.target;
                j5.B_2.w(androidx.lifecycle.Q_2.i(supportReportManager), null, null, new ExportCrashLambda(null, buildPlayerInfo, supportReportManager), 3);
                return Unit.INSTANCE;
            case 20:
                ((X4.c_2) this.arg).invoke((GuideScope) this.target);
                return Unit.INSTANCE;
            case 21:
                ((X4.c_2) this.arg).invoke((ProgramEntity) this.target);
                return Unit.INSTANCE;
            case 22:
                EpgMatchViewModel epgMatchViewModel = (EpgMatchViewModel) this.arg;
                EpgFilter epgFilter = (EpgFilter) this.target;
                Y4.k_2.f("filter", epgFilter);
                m5.W_2 mutableStateFlow7 = epgMatchViewModel.mutableState;
                while (true) {
                    Object value5 = mutableStateFlow7.getValue();
                    m5.W_2 mutableStateFlow8 = mutableStateFlow7;
                    // reloadMatches runs once, only after h accepts the copy that holds the new
                    // filter and L4.v_2.d as its first field.
                    if (mutableStateFlow8.h(value5, EpgMatchUiState.copy((EpgMatchUiState) value5, L4.v_2.d, null, null, null, null, null, 0, false, 0, false, false, null, epgFilter, 7676))) {
                        epgMatchViewModel.reloadMatches();
                        return Unit.INSTANCE;
                    }
                    mutableStateFlow7 = mutableStateFlow8;
                }
            case 23:
                w5.v_2 enumSerializer = (w5.v_2) this.target;
                w5.S_2 serialDescriptor = enumSerializer.b;
                // Returns the descriptor already in b when there is one. A newly built descriptor
                // is not stored back into b, so each call with b null builds a fresh one.
                if (serialDescriptor != null) {
                    return serialDescriptor;
                }
                Enum[] entries = enumSerializer.a;
                String serialName = (String) this.arg;
                // Sized by the entry count, with each entry added under Enum.name() and false as
                // the second argument. For example, entries RED and GREEN give two elements named
                // RED and GREEN under the serial name in arg.
                w5.u_2 enumDescriptor = new w5.u_2(serialName, entries.length);
                for (Enum entry : entries) {
                    enumDescriptor.m(entry.name(), false);
                }
                return enumDescriptor;
            case 24:
                ((HomeViewModel) this.arg).toggleFavorite((VodItemEntity) this.target);
                return Unit.INSTANCE;
            case 25:
                ((X4.c_2) this.arg).invoke((ProfileEntity) this.target);
                return Unit.INSTANCE;
            case 26:
                ((HomeViewModel) this.target).selectProfile((String) this.arg);
                return Unit.INSTANCE;
            case 27:
                DralaFenViewModel dralaFenViewModel = (DralaFenViewModel) this.arg;
                CategoryGroup categoryGroup = (CategoryGroup) this.target;
                m5.W_2 mutableStateFlow9 = dralaFenViewModel.uiState;
                while (true) {
                    Object value6 = mutableStateFlow9.getValue();
                    DralaFenUiState dralaFenUiState = (DralaFenUiState) value6;
                    // Selection edits happen on the set that L4.n_2.l1 builds from the active
                    // section's categories; withSelectedCategories then writes it back for that
                    // same section.
                    Set selected = L4.n_2.l1((Iterable) dralaFenUiState.selectedCategoriesFor(dralaFenUiState.activeSection));
                    List list = categoryGroup.categoryIds;
                    // Toggles the group: when every category is already selected they are all removed, otherwise all are added
                    boolean allSelected = true;
                    Iterator it = list.iterator();
                    while (it.hasNext()) {
                        if (!selected.contains((String) it.next())) {
                            allSelected = false;
                            break;
                        }
                    }
                    // Example: for a group of a and b with only a selected, b is added; with both
                    // selected, both are removed. An empty group leaves allSelected true, so
                    // removeAll runs with nothing to remove and the selection is unchanged.
                    if (allSelected) {
                        selected.removeAll((Collection) L4.n_2.m1(list));
                    } else {
                        selected.addAll(list);
                    }
                    m5.W_2 mutableStateFlow10 = mutableStateFlow9;
                    if (mutableStateFlow10.h(value6, CategoryUtils.withSelectedCategories(dralaFenUiState, dralaFenUiState.activeSection, selected))) {
                        return Unit.INSTANCE;
                    }
                    mutableStateFlow9 = mutableStateFlow10;
                }
            case 28:
                DralaFenViewModel dralaFenViewModel2 = (DralaFenViewModel) this.arg;
                LibrarySection librarySection = (LibrarySection) this.target;
                Y4.k_2.f("section", librarySection);
                m5.W_2 mutableStateFlow11 = dralaFenViewModel2.uiState;
                while (true) {
                    Object value7 = mutableStateFlow11.getValue();
                    m5.W_2 mutableStateFlow12 = mutableStateFlow11;
                    // Only the active section changes; the loop retries with a fresh read until h
                    // returns true.
                    if (mutableStateFlow12.h(value7, DralaFenUiState.copy((DralaFenUiState) value7, false, librarySection, null, null, null, null, false, 3067))) {
                        return Unit.INSTANCE;
                    }
                    mutableStateFlow11 = mutableStateFlow12;
                }
            default:
                // Builds a map from names to element indexes for the descriptor in arg, using
                // settings from the x5.c_2 in target; an empty result is replaced by L4.w_2.d.
                LinkedHashMap linkedHashMap = new LinkedHashMap();
                x5.c_2 json = (x5.c_2) this.target;
                boolean z2 = json.a.m;
                u5.f_2 descriptor = (u5.f_2) this.arg;
                // z3 holds only when json.a.m is set and descriptor.c() equals u5.h_2.c. It turns
                // on lowercasing and also makes each element's own name a key.
                boolean z3 = z2 && Y4.k_2.a(descriptor.c(), u5.h_2.c);
                y5.k_2.k(descriptor, json);
                int count = descriptor.e();
                for (int i = 0; i < count; i++) {
                    Iterable annotations = descriptor.j(i);
                    ArrayList jsonNamesList = new ArrayList();
                    for (Object annotation : annotations) {
                        if (annotation instanceof x5.s_2) {
                            jsonNamesList.add(annotation);
                        }
                    }
                    // Only the first x5.s_2 annotation of an element is used; an element without
                    // one adds no annotation names.
                    x5.s_2 jsonNames = (x5.s_2) L4.n_2.b1(jsonNamesList);
                    if (jsonNames != null) {
                        String[] names = jsonNames.names();
                        if (names != null) {
                            for (String name : names) {
                                if (z3) {
                                    // Locale.ROOT keeps lowercasing the same on every device
                                    // locale. Under a Turkish default locale "TITLE" would become
                                    // "tıtle" with a dotless i, but here it becomes "title".
                                    name = name.toLowerCase(Locale.ROOT);
                                    Y4.k_2.e("toLowerCase(...)", name);
                                }
                                y5.k_2.c(linkedHashMap, descriptor, name, i);
                            }
                        }
                    }
                    String elementName;
                    if (z3) {
                        // When z3 is false, elementName stays null and the element's own name is
                        // not added, so only annotation names become keys.
                        elementName = descriptor.f(i).toLowerCase(Locale.ROOT);
                        Y4.k_2.e("toLowerCase(...)", elementName);
                    } else {
                        elementName = null;
                    }
                    if (elementName != null) {
                        y5.k_2.c(linkedHashMap, descriptor, elementName, i);
                    }
                }
                // Example: with z3 false and no element carrying an x5.s_2 annotation, no key is
                // added and L4.w_2.d is returned.
                return linkedHashMap.isEmpty() ? L4.w_2.d : linkedHashMap;
        }
    }
}
