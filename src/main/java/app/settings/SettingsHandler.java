/*
 * Routes one argument to one of many targets, chosen by an integer kind, so a single class can
 * stand in for many bound function references. One kind turns a key press into either a typed
 * character or an editing command on a text field. Two kinds forward a string to a lineup or a
 * search view model, and the rest update account settings. Most settings setters write the value
 * to SharedPreferences first and then publish a new SettingsUiState through a compare-and-set
 * retry loop, so storage changes before the screen state. Some audio setters then run the view
 * model's pairingState dispatcher when one is set.
 */
package app.settings;

import android.content.SharedPreferences;
import android.support.v4.media.session.PlaybackHelpers;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;

import app.collections.CollectionSizes;
import app.collections.CollectionUtils;
import app.download.VideoQuality;
import app.editing.CommitText;
import app.editing.EditValue;
import app.editing.PositionMapping;
import app.flow.StateHolder;
import app.functions.OneArgFunction;
import app.geometry.TextRanges;
import app.input.KeyEventWrapper;
import app.input.KeyEvents;
import app.internal.BooleanHolder;
import app.internal.Checks;
import app.internal.MethodReference;
import app.lang.Unit;
import app.lineup.LineupViewModel;
import app.lists.Lists;
import com.syrora.data.prefs.AppPreferences;
import app.ranges.RangeUtils;
import app.search.SearchViewModel;
import app.selection.PreparedSelection;
import app.selection.SelectionState;
import app.settings2.AccountViewModel;
import app.settings2.HomeVisibilityUpdate;
import app.settings2.SettingsUiState;
import app.settings2.TaskDispatcher;
import app.text.Strings;
import app.util.HashUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;
import java.util.Set;

/**
 * The receiver inherited from MethodReference is the object each branch casts and calls, so its
 * runtime type must match kind, or the cast in invoke throws ClassCastException.
 */
public final class SettingsHandler extends MethodReference implements OneArgFunction {
    /**
     * Set once in a constructor and never changed: 0 to 28 pick their own branch in invoke, and
     * any other value falls through to setAudioFormats.
     */
    public final int kind;

    @Override // app.functions.OneArgFunction
    public final Object invoke(Object obj) {
        // Each branch casts obj to the type its target expects, so a mismatched argument fails
        // with ClassCastException, and a null where a Number or Boolean is unboxed fails with
        // NullPointerException.
        switch (this.kind) {
            case 0: {
                // Kind 0 returns a Boolean that is true only when the press became committed text
                // or an executed command that left consumed set; every other path yields false.
                KeyEvent event = ((KeyEventWrapper) obj).event;
                KeyHandler keyHandler = (KeyHandler) this.receiver;
                int action = event.getAction();
                boolean handled = true;
                CommitText commit;
                // Action 0 is KeyEvent.ACTION_DOWN, so only presses, never releases, can type
                // text. Keys with no character report 0, and Enter or Tab report control
                // characters, so all of these skip the text path and may reach the command path
                // instead.
                if (action == 0 && !Character.isISOControl(event.getUnicodeChar())) {
                    DeadKeyCombiner combiner = keyHandler.deadKeyCombiner;
                    int unicodeChar = event.getUnicodeChar();
                    Integer codePoint;
                    // The high bit marks a dead key that is combined with the next character.
                    if ((0x80000000 & unicodeChar) != 0) {
                        // The accent is remembered with its flag bit stripped, and this press
                        // commits nothing because codePoint stays null.
                        combiner.pendingDeadChar = unicodeChar & 0x7fffffff;
                        codePoint = null;
                    } else {
                        // A pending accent is cleared by the very next printable press whatever
                        // that press is, so it never carries over more than one key.
                        Integer deadKey = combiner.pendingDeadChar;
                        if (deadKey != null) {
                            combiner.pendingDeadChar = null;
                            // getDeadChar returns 0 when accent and character don't combine. The
                            // plain character is then committed and the accent is dropped: a
                            // pending acute before 'e' commits 'é', but before 'q' commits just
                            // 'q'.
                            int deadChar = KeyCharacterMap.getDeadChar(deadKey, unicodeChar);
                            codePoint = deadChar;
                            if (deadChar == 0) {
                                codePoint = null;
                            }
                            if (codePoint == null) {
                                codePoint = unicodeChar;
                            }
                        } else {
                            codePoint = unicodeChar;
                        }
                    }
                    if (codePoint != null) {
                        int intValue = codePoint;
                        // appendCodePoint writes a surrogate pair for code points above U+FFFF, so
                        // the committed string can be two chars long.
                        String text = new StringBuilder().appendCodePoint(intValue).toString();
                        commit = new CommitText(text, 1);
                    } else {
                        commit = null;
                    }
                } else {
                    commit = null;
                }
                SelectionState selectionState = keyHandler.selectionState;
                boolean editable = keyHandler.editable;
                boolean result = false;
                // A press that yields text never reaches the key mapping below, even on a
                // read-only field. There it returns false, so the event stays free to be handled
                // elsewhere.
                if (commit != null) {
                    if (editable) {
                        // The character goes through the same command list as other edits, and
                        // cachedX on the selection state is cleared only after a successful
                        // commit.
                        keyHandler.applyCommands(Lists.listOf(commit));
                        selectionState.cachedX = null;
                    } else {
                        handled = false;
                    }
                    result = handled;
                } else if (PlaybackHelpers.areEqual(KeyEvents.getType(event), 2)) {
                    // A mapped value of 0 means the key has no command, and the method then
                    // returns false.
                    int command = keyHandler.keyMapping.map(event);
                    if (command != 0) {
                        // Commands that keep the value 1 change the text and need an editable field.
                        int editsText = 1;
                        switch (command) {
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                            case 5:
                            case 6:
                            case 7:
                            case 8:
                            case 9:
                            case 10:
                            case 11:
                            case 12:
                            case 13:
                            case 14:
                            case 15:
                            case 16:
                            case 17:
                            case 26:
                            case 27:
                            case 28:
                            case 29:
                            case 30:
                            case 31:
                            case 32:
                            case 33:
                            case 34:
                            case 35:
                            case 36:
                            case 37:
                            case 38:
                            case 39:
                            case 40:
                            case 41:
                            case 42:
                            case 43:
                                editsText = 0;
                                break;
                            case 18:
                            case 19:
                            case 20:
                            case 21:
                            case 22:
                            case 23:
                            case 24:
                            case 25:
                            case 44:
                            case 45:
                            case 46:
                            case 47:
                            case 48:
                                break;
                            default:
                                // throw null raises NullPointerException, so a command number
                                // outside the listed cases stops with an exception instead of
                                // being ignored.
                                throw null;
                        }
                        // Commands that leave editsText at 0 run even on a read-only field. The
                        // others are skipped there, leaving result false without touching state.
                        if (editsText == 0 || editable) {
                            // consumed starts true and is handed to the command action; whatever
                            // value it holds after the action runs becomes the method's result.
                            BooleanHolder consumed = new BooleanHolder();
                            consumed.value = true;
                            KeyCommandAction commandAction = new KeyCommandAction(command, keyHandler, consumed);
                            LayoutSnapshot layout = keyHandler.state.getLayout();
                            EditValue value = keyHandler.value;
                            PositionMapping offsetMapping = keyHandler.offsetMapping;
                            // The command works on a PreparedSelection built from the current
                            // value, offset mapping, layout and selection state, and its effect is
                            // read back from that object afterwards.
                            PreparedSelection selection = new PreparedSelection(value, offsetMapping, layout, selectionState);
                            commandAction.invoke(selection);
                            // onValueChange fires only when the selection range or the text
                            // differs from the old value, so a command that changes nothing sends
                            // no update. The copy keeps the old value's other fields and swaps in
                            // the new text and selection.
                            if (!TextRanges.areEqual(selection.selection, value.selection) || !Checks.areEqual(selection.text, value.text)) {
                                long newSelection = selection.selection;
                                EditValue newValue = EditValue.copy$default(value, selection.text, newSelection, 4);
                                keyHandler.onValueChange.invoke(newValue);
                            }
                            // forceNextSnapshot is set after every executed command, whether or
                            // not it changed anything, as long as an undo history exists.
                            UndoHistory undoHistory = keyHandler.undoHistory;
                            if (undoHistory != null) {
                                undoHistory.forceNextSnapshot = true;
                            }
                            result = consumed.value;
                        }
                    }
                }
                return Boolean.valueOf(result);
            }
            case 1:
                ((LineupViewModel) this.receiver).search((String) obj);
                return Unit.INSTANCE;
            case 2:
                ((SearchViewModel) this.receiver).setFocusedResultKey((String) obj);
                return Unit.INSTANCE;
            case 3: {
                float floatValue = ((Number) obj).floatValue();
                AccountViewModel accountViewModel = (AccountViewModel) this.receiver;
                // The text scale is written through the settings object, and the new state below
                // reads getTextScale back instead of reusing floatValue, so the screen shows what
                // settings holds after the write.
                accountViewModel.settings.setTextScale(floatValue);
                StateHolder stateHolder;
                Object value;
                // compareAndSet fails if another writer replaced uiState between the read and the
                // swap. Each retry rereads the newest value and rebuilds the copy from it, so a
                // concurrent change to another field is kept, not overwritten.
                do {
                    stateHolder = accountViewModel.uiState;
                } while (!stateHolder.compareAndSet(value = stateHolder.getValue(), SettingsUiState.copy$default((SettingsUiState) value, accountViewModel.settings.getTextScale(), 0.0f, 0, 0, false, null, false, false, null, null, false, false, false, false, false, false, false, false, false, false, false, false, null, false, false, false, null, null, 0, false, false, false, null, false, false, null, null, false, false, false, false, null, null, null, null, null, null, false, false, null, false, null, null, null, false, null, null, null, false, false, null, -2, 1073741823)));
                return Unit.INSTANCE;
            }
            case 4:
                // Kinds 4 to 29 each unbox or cast obj and delegate to a private setter that
                // returns Unit.
                return setActivationCode((String) obj);
            case 5:
                return setEpgZoom(((Number) obj).floatValue());
            case 6:
                return setShowDeadChannels(((Boolean) obj).booleanValue());
            case 7:
                return setShowNsfwChannels(((Boolean) obj).booleanValue());
            case 8:
                return toggleSubtitleLanguage((String) obj);
            case 9:
                return setHomeDiscoverAvailableOnly(((Boolean) obj).booleanValue());
            case 10:
                return setHomePlexCollections(((Boolean) obj).booleanValue());
            case 11:
                return setTalbeMexEnabled(((Boolean) obj).booleanValue());
            case 12:
                return setSportsCountry((String) obj);
            case 13:
                return setHomeShowLiveChannels(((Boolean) obj).booleanValue());
            case 14:
                return setHomeShowMovies(((Boolean) obj).booleanValue());
            case 15:
                return setHomeShowSeries(((Boolean) obj).booleanValue());
            case 16:
                return setHomeShowNews(((Boolean) obj).booleanValue());
            case 17:
                return setHomeShowSports(((Boolean) obj).booleanValue());
            case 18:
                return setHomeShowSeasonal(((Boolean) obj).booleanValue());
            case 19:
                return setDiscoverMoviesEnabled(((Boolean) obj).booleanValue());
            case 20:
                return setDiscoverSeriesEnabled(((Boolean) obj).booleanValue());
            case 21:
                return setSyncInterval(((Number) obj).intValue());
            case 22:
                return setLowRam(((Boolean) obj).booleanValue());
            case 23:
                return setAudioGainDb(((Number) obj).intValue());
            case 24:
                return setAudioNightMode(((Boolean) obj).booleanValue());
            case 25:
                return setPreferredQuality((VideoQuality) obj);
            case 26:
                return setVolumeLeveling(((Boolean) obj).booleanValue());
            case 27:
                return setMatchDisplayRefreshRate(((Boolean) obj).booleanValue());
            case 28:
                return setAudioPassthroughEnabled(((Boolean) obj).booleanValue());
            default:
                return setAudioFormats((Set) obj);
        }
    }

    /**
     * Generic constructor: it binds a receiver together with the target's name and signature, and
     * records which branch of invoke to run.
     */
    public SettingsHandler(int arity, Object receiver, Class owner, String name, String signature, int flags, int kind) {
        super(arity, flags, owner, receiver, name, signature);
        this.kind = kind;
    }

    /**
     * Shortcut for the activation-code reference with arity 1, flags 0 and kind 4, so invoke
     * routes a String to setActivationCode.
     */
    public SettingsHandler(AccountViewModel accountViewModel) {
        super(1, 0, AccountViewModel.class, accountViewModel, "setActivationCode", "setActivationCode(Ljava/lang/String;)V");
        this.kind = 4;
    }

    /**
     * Normalizes the typed code and publishes it only in the UI state; nothing is written to
     * preferences here.
     */
    private final Unit setActivationCode(String str) {
        AccountViewModel accountViewModel = (AccountViewModel) this.receiver;
        StringBuilder builder = new StringBuilder();
        int length = str.length();
        // Keeps only letters and digits, so spaces and dashes vanish: "ab-12 cd" becomes "ab12cd".
        // isLetterOrDigit also accepts non-Latin letters and digits, so those pass through too.
        for (int i = 0; i < length; i++) {
            char charAt = str.charAt(i);
            if (Character.isLetterOrDigit(charAt)) {
                builder.append(charAt);
            }
        }
        String filtered = builder.toString();
        // Locale.ROOT keeps upper-casing independent of the device language, so a Turkish default
        // locale can't turn 'i' into a dotted capital. Continuing the example, "ab12cd" becomes
        // "AB12CD".
        String upperCase = filtered.toUpperCase(Locale.ROOT);
        String activationCode = Strings.take(12, upperCase);
        StateHolder stateHolder;
        Object value;
        do {
            stateHolder = accountViewModel.uiState;
        } while (!stateHolder.compareAndSet(value = stateHolder.getValue(), SettingsUiState.copy$default((SettingsUiState) value, 0.0f, 0.0f, 0, 0, false, null, false, false, null, null, false, false, false, false, false, false, false, false, false, false, false, false, null, false, false, false, null, null, 0, false, false, false, null, false, false, null, null, false, false, false, false, null, null, null, null, null, null, false, false, null, false, null, null, activationCode, false, null, null, null, false, false, null, -1, 1069547519)));
        return Unit.INSTANCE;
    }

    /**
     * The zoom is stored under epg_zoom with no range check and then placed in the second state
     * field.
     */
    private final Unit setEpgZoom(float f) {
        AccountViewModel accountViewModel = (AccountViewModel) this.receiver;
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // the state update below doesn't wait on storage.
        accountViewModel.settings.prefs.edit().putFloat("epg_zoom", f).apply();
        StateHolder stateHolder;
        Object value;
        do {
            stateHolder = accountViewModel.uiState;
            value = stateHolder.getValue();
        } while (!stateHolder.compareAndSet(value, SettingsUiState.copy$default((SettingsUiState) value, 0.0f, f, 0, 0, false, null, false, false, null, null, false, false, false, false, false, false, false, false, false, false, false, false, null, false, false, false, null, null, 0, false, false, false, null, false, false, null, null, false, false, false, false, null, null, null, null, null, null, false, false, null, false, null, null, null, false, null, null, null, false, false, null, -3, 1073741823)));
        return Unit.INSTANCE;
    }

    /**
     * The flag goes to the show_dead_channels preference and then into the state as the seventh
     * copy argument.
     */
    private final Unit setShowDeadChannels(boolean z) {
        AccountViewModel accountViewModel = (AccountViewModel) this.receiver;
        HashUtil.putBoolean(accountViewModel.settings.prefs, "show_dead_channels", z);
        StateHolder stateHolder;
        Object value;
        do {
            stateHolder = accountViewModel.uiState;
            value = stateHolder.getValue();
        } while (!stateHolder.compareAndSet(value, SettingsUiState.copy$default((SettingsUiState) value, 0.0f, 0.0f, 0, 0, false, null, z, false, null, null, false, false, false, false, false, false, false, false, false, false, false, false, null, false, false, false, null, null, 0, false, false, false, null, false, false, null, null, false, false, false, false, null, null, null, null, null, null, false, false, null, false, null, null, null, false, null, null, null, false, false, null, -65, 1073741823)));
        return Unit.INSTANCE;
    }

    /**
     * Same pattern as the dead-channel toggle, but under show_nsfw_channels and as the eighth copy
     * argument.
     */
    private final Unit setShowNsfwChannels(boolean z) {
        AccountViewModel accountViewModel = (AccountViewModel) this.receiver;
        HashUtil.putBoolean(accountViewModel.settings.prefs, "show_nsfw_channels", z);
        StateHolder stateHolder;
        Object value;
        do {
            stateHolder = accountViewModel.uiState;
            value = stateHolder.getValue();
        } while (!stateHolder.compareAndSet(value, SettingsUiState.copy$default((SettingsUiState) value, 0.0f, 0.0f, 0, 0, false, null, false, z, null, null, false, false, false, false, false, false, false, false, false, false, false, false, null, false, false, false, null, null, 0, false, false, false, null, false, false, null, null, false, false, false, false, null, null, null, null, null, null, false, false, null, false, null, null, null, false, null, null, null, false, false, null, -129, 1073741823)));
        return Unit.INSTANCE;
    }

    /**
     * Toggles one language in the selected set. With {"en","fr"} selected, input "FR" becomes
     * "fr", add returns false, and the result is {"en"}; input "De" instead gives
     * {"en","fr","de"}.
     */
    private final Unit toggleSubtitleLanguage(String str) {
        AccountViewModel accountViewModel = (AccountViewModel) this.receiver;
        String language = str.toLowerCase(Locale.ROOT);
        StateHolder stateHolder = accountViewModel.uiState;
        // The edited set is built from the subtitle languages of the state read here, once, before
        // anything is written.
        Set set = CollectionUtils.toMutableSet((Iterable) ((SettingsUiState) stateHolder.getValue()).subtitleLanguages);
        // Adding an already selected language removes it instead.
        if (!set.add(language)) {
            set.remove(language);
        }
        AppPreferences appPreferences = accountViewModel.settings;
        SharedPreferences.Editor editor = appPreferences.prefs.edit();
        int capacity = CollectionSizes.sizeOrDefault(set, 10);
        ArrayList list = new ArrayList(capacity);
        // Each entry is lower-cased with Locale.ROOT before storing, so the saved set holds only
        // lower-case codes.
        Iterator iterator = set.iterator();
        while (iterator.hasNext()) {
            String lowerCase = ((String) iterator.next()).toLowerCase(Locale.ROOT);
            list.add(lowerCase);
        }
        editor.putStringSet("preferred_subtitle_languages", CollectionUtils.toSet(list)).apply();
        Object value;
        // The set is computed once, outside this loop, so a retry repeats the swap with the same
        // set. The empty body just spins until compareAndSet succeeds.
        while (!stateHolder.compareAndSet(value = stateHolder.getValue(), SettingsUiState.copy$default((SettingsUiState) value, 0.0f, 0.0f, 0, 0, false, null, false, false, set, null, false, false, false, false, false, false, false, false, false, false, false, false, null, false, false, false, null, null, 0, false, false, false, null, false, false, null, null, false, false, false, false, null, null, null, null, null, null, false, false, null, false, null, null, null, false, null, null, null, false, false, null, -257, 1073741823))) {
        }
        return Unit.INSTANCE;
    }

    /**
     * Stored per profile. The key gets the active profile's id appended, so profile "p1" writes
     * "home_discover_available_only.p1". String.concat throws NullPointerException if that id is
     * null.
     */
    private final Unit setHomeDiscoverAvailableOnly(boolean z) {
        AccountViewModel accountViewModel = (AccountViewModel) this.receiver;
        AppPreferences appPreferences = accountViewModel.settings;
        String profileId = (String) ((StateHolder) appPreferences.activeProfile.state).getValue();
        appPreferences.prefs.edit().putBoolean("home_discover_available_only.".concat(profileId), z).apply();
        StateHolder stateHolder;
        Object value;
        do {
            stateHolder = accountViewModel.uiState;
            value = stateHolder.getValue();
        } while (!stateHolder.compareAndSet(value, SettingsUiState.copy$default((SettingsUiState) value, 0.0f, 0.0f, 0, 0, false, null, false, false, null, null, false, false, false, false, false, false, false, false, false, false, false, z, null, false, false, false, null, null, 0, false, false, false, null, false, false, null, null, false, false, false, false, null, null, null, null, null, null, false, false, null, false, null, null, null, false, null, null, null, false, false, null, -2097153, 1073741823)));
        return Unit.INSTANCE;
    }

    /**
     * Stored under home_plex_collections, then placed in the state through the same retrying copy
     * as the other toggles.
     */
    private final Unit setHomePlexCollections(boolean z) {
        AccountViewModel accountViewModel = (AccountViewModel) this.receiver;
        HashUtil.putBoolean(accountViewModel.settings.prefs, "home_plex_collections", z);
        StateHolder stateHolder;
        Object value;
        do {
            stateHolder = accountViewModel.uiState;
            value = stateHolder.getValue();
        } while (!stateHolder.compareAndSet(value, SettingsUiState.copy$default((SettingsUiState) value, 0.0f, 0.0f, 0, 0, false, null, false, false, null, null, false, false, false, false, false, false, false, false, false, false, false, false, null, false, false, false, null, null, 0, false, z, false, null, false, false, null, null, false, false, false, false, null, null, null, null, null, null, false, false, null, false, null, null, null, false, null, null, null, false, false, null, -1073741825, 1073741823)));
        return Unit.INSTANCE;
    }

    /**
     * The preference key is game_night_enabled, so code reading that key sees this toggle.
     */
    private final Unit setTalbeMexEnabled(boolean z) {
        AccountViewModel accountViewModel = (AccountViewModel) this.receiver;
        HashUtil.putBoolean(accountViewModel.settings.prefs, "game_night_enabled", z);
        StateHolder stateHolder;
        Object value;
        do {
            stateHolder = accountViewModel.uiState;
            value = stateHolder.getValue();
        } while (!stateHolder.compareAndSet(value, SettingsUiState.copy$default((SettingsUiState) value, 0.0f, 0.0f, 0, 0, false, null, false, false, null, null, false, false, false, false, false, false, false, false, false, false, false, false, null, false, false, false, null, null, 0, false, false, z, null, false, false, null, null, false, false, false, false, null, null, null, null, null, null, false, false, null, false, null, null, null, false, null, null, null, false, false, null, Integer.MAX_VALUE, 1073741823)));
        return Unit.INSTANCE;
    }

    /**
     * The preference receives the result of Strings.trim on str, while the state's field receives
     * str.
     */
    private final Unit setSportsCountry(String str) {
        AccountViewModel accountViewModel = (AccountViewModel) this.receiver;
        AppPreferences appPreferences = accountViewModel.settings;
        appPreferences.prefs.edit().putString("sports_country", Strings.trim(str).toString()).apply();
        StateHolder stateHolder;
        Object value;
        do {
            stateHolder = accountViewModel.uiState;
            value = stateHolder.getValue();
        } while (!stateHolder.compareAndSet(value, SettingsUiState.copy$default((SettingsUiState) value, 0.0f, 0.0f, 0, 0, false, null, false, false, null, null, false, false, false, false, false, false, false, false, false, false, false, false, null, false, false, false, null, null, 0, false, false, false, str, false, false, null, null, false, false, false, false, null, null, null, null, null, null, false, false, null, false, null, null, null, false, null, null, null, false, false, null, -1, 1073741822)));
        return Unit.INSTANCE;
    }

    private final Unit setHomeShowLiveChannels(boolean z) {
        ((AccountViewModel) this.receiver).updateUiState(new HomeVisibilityUpdate(z, 0));
        return Unit.INSTANCE;
    }

    private final Unit setHomeShowMovies(boolean z) {
        ((AccountViewModel) this.receiver).updateUiState(new HomeVisibilityUpdate(z, 2));
        return Unit.INSTANCE;
    }

    private final Unit setHomeShowSeries(boolean z) {
        ((AccountViewModel) this.receiver).updateUiState(new HomeVisibilityUpdate(z, 1));
        return Unit.INSTANCE;
    }

    private final Unit setHomeShowNews(boolean z) {
        ((AccountViewModel) this.receiver).updateUiState(new HomeVisibilityUpdate(z, 3));
        return Unit.INSTANCE;
    }

    private final Unit setHomeShowSports(boolean z) {
        ((AccountViewModel) this.receiver).updateUiState(new HomeVisibilityUpdate(z, 4));
        return Unit.INSTANCE;
    }

    private final Unit setHomeShowSeasonal(boolean z) {
        ((AccountViewModel) this.receiver).updateUiState(new HomeVisibilityUpdate(z, 5));
        return Unit.INSTANCE;
    }

    /**
     * Per-profile like the available-only toggle: profile "p1" writes "home_discover_movies.p1",
     * and a null profile id throws.
     */
    private final Unit setDiscoverMoviesEnabled(boolean z) {
        AccountViewModel accountViewModel = (AccountViewModel) this.receiver;
        AppPreferences appPreferences = accountViewModel.settings;
        String profileId = (String) ((StateHolder) appPreferences.activeProfile.state).getValue();
        appPreferences.prefs.edit().putBoolean("home_discover_movies.".concat(profileId), z).apply();
        StateHolder stateHolder;
        Object value;
        do {
            stateHolder = accountViewModel.uiState;
            value = stateHolder.getValue();
        } while (!stateHolder.compareAndSet(value, SettingsUiState.copy$default((SettingsUiState) value, 0.0f, 0.0f, 0, 0, false, null, false, false, null, null, false, false, false, false, false, false, false, false, false, z, false, false, null, false, false, false, null, null, 0, false, false, false, null, false, false, null, null, false, false, false, false, null, null, null, null, null, null, false, false, null, false, null, null, null, false, null, null, null, false, false, null, -524289, 1073741823)));
        return Unit.INSTANCE;
    }

    /**
     * Same per-profile scheme under the home_discover_series prefix, with the value placed one
     * argument later than the movies toggle.
     */
    private final Unit setDiscoverSeriesEnabled(boolean z) {
        AccountViewModel accountViewModel = (AccountViewModel) this.receiver;
        AppPreferences appPreferences = accountViewModel.settings;
        String profileId = (String) ((StateHolder) appPreferences.activeProfile.state).getValue();
        appPreferences.prefs.edit().putBoolean("home_discover_series.".concat(profileId), z).apply();
        StateHolder stateHolder;
        Object value;
        do {
            stateHolder = accountViewModel.uiState;
            value = stateHolder.getValue();
        } while (!stateHolder.compareAndSet(value, SettingsUiState.copy$default((SettingsUiState) value, 0.0f, 0.0f, 0, 0, false, null, false, false, null, null, false, false, false, false, false, false, false, false, false, false, z, false, null, false, false, false, null, null, 0, false, false, false, null, false, false, null, null, false, false, false, false, null, null, null, null, null, null, false, false, null, false, null, null, null, false, null, null, null, false, false, null, -1048577, 1073741823)));
        return Unit.INSTANCE;
    }

    /**
     * The interval is stored and shown as given, with no bounds, as the third copy argument.
     */
    private final Unit setSyncInterval(int i) {
        AccountViewModel accountViewModel = (AccountViewModel) this.receiver;
        accountViewModel.settings.prefs.edit().putInt("sync_interval", i).apply();
        StateHolder stateHolder;
        Object value;
        do {
            stateHolder = accountViewModel.uiState;
            value = stateHolder.getValue();
        } while (!stateHolder.compareAndSet(value, SettingsUiState.copy$default((SettingsUiState) value, 0.0f, 0.0f, i, 0, false, null, false, false, null, null, false, false, false, false, false, false, false, false, false, false, false, false, null, false, false, false, null, null, 0, false, false, false, null, false, false, null, null, false, false, false, false, null, null, null, null, null, null, false, false, null, false, null, null, null, false, null, null, null, false, false, null, -5, 1073741823)));
        return Unit.INSTANCE;
    }

    /**
     * Stored under low_ram and placed as the fifth copy argument.
     */
    private final Unit setLowRam(boolean z) {
        AccountViewModel accountViewModel = (AccountViewModel) this.receiver;
        HashUtil.putBoolean(accountViewModel.settings.prefs, "low_ram", z);
        StateHolder stateHolder;
        Object value;
        do {
            stateHolder = accountViewModel.uiState;
            value = stateHolder.getValue();
        } while (!stateHolder.compareAndSet(value, SettingsUiState.copy$default((SettingsUiState) value, 0.0f, 0.0f, 0, 0, z, null, false, false, null, null, false, false, false, false, false, false, false, false, false, false, false, false, null, false, false, false, null, null, 0, false, false, false, null, false, false, null, null, false, false, false, false, null, null, null, null, null, null, false, false, null, false, null, null, null, false, null, null, null, false, false, null, -17, 1073741823)));
        return Unit.INSTANCE;
    }

    private final Unit setAudioGainDb(int i) {
        AccountViewModel accountViewModel = (AccountViewModel) this.receiver;
        // The stored number comes from RangeUtils.clamp with bounds 0 and 12.
        accountViewModel.settings.prefs.edit().putInt("audio_gain_db", RangeUtils.clamp(i, 0, 12)).apply();
        StateHolder stateHolder;
        Object value;
        do {
            stateHolder = accountViewModel.uiState;
            value = stateHolder.getValue();
        } while (!stateHolder.compareAndSet(value, SettingsUiState.copy$default((SettingsUiState) value, 0.0f, 0.0f, 0, 0, false, null, false, false, null, null, false, false, false, false, false, false, false, false, false, false, false, false, null, false, false, false, null, null, i, false, false, false, null, false, false, null, null, false, false, false, false, null, null, null, null, null, null, false, false, null, false, null, null, null, false, null, null, null, false, false, null, -268435457, 1073741823)));
        // pairingState is optional. When set, it runs only after both the preference and the state
        // hold the new value; gain, night mode, passthrough and formats all end this way.
        TaskDispatcher taskDispatcher = accountViewModel.pairingState;
        if (taskDispatcher != null) {
            taskDispatcher.invoke();
        }
        return Unit.INSTANCE;
    }

    /**
     * Stores audio_night_mode, updates the state, then runs the optional pairingState dispatcher
     * like the gain setter.
     */
    private final Unit setAudioNightMode(boolean z) {
        AccountViewModel accountViewModel = (AccountViewModel) this.receiver;
        HashUtil.putBoolean(accountViewModel.settings.prefs, "audio_night_mode", z);
        StateHolder stateHolder;
        Object value;
        do {
            stateHolder = accountViewModel.uiState;
            value = stateHolder.getValue();
        } while (!stateHolder.compareAndSet(value, SettingsUiState.copy$default((SettingsUiState) value, 0.0f, 0.0f, 0, 0, false, null, false, false, null, null, false, false, false, false, false, false, false, false, false, false, false, false, null, false, false, false, null, null, 0, z, false, false, null, false, false, null, null, false, false, false, false, null, null, null, null, null, null, false, false, null, false, null, null, null, false, null, null, null, false, false, null, -536870913, 1073741823)));
        TaskDispatcher taskDispatcher = accountViewModel.pairingState;
        if (taskDispatcher != null) {
            taskDispatcher.invoke();
        }
        return Unit.INSTANCE;
    }

    private final Unit setPreferredQuality(VideoQuality videoQuality) {
        // checkNotNullParameter rejects a null quality before anything is written.
        Checks.checkNotNullParameter("p0", videoQuality);
        AccountViewModel accountViewModel = (AccountViewModel) this.receiver;
        AppPreferences appPreferences = accountViewModel.settings;
        // getClass() dereferences settings, so a null settings reference throws here before an
        // editor is opened.
        appPreferences.getClass();
        SharedPreferences sharedPreferences = appPreferences.prefs;
        // The enum's name() is what gets stored, so renaming a VideoQuality constant changes the
        // saved string.
        sharedPreferences.edit().putString("preferred_quality", videoQuality.name()).apply();
        StateHolder stateHolder;
        Object value;
        do {
            stateHolder = accountViewModel.uiState;
            value = stateHolder.getValue();
        } while (!stateHolder.compareAndSet(value, SettingsUiState.copy$default((SettingsUiState) value, 0.0f, 0.0f, 0, 0, false, videoQuality, false, false, null, null, false, false, false, false, false, false, false, false, false, false, false, false, null, false, false, false, null, null, 0, false, false, false, null, false, false, null, null, false, false, false, false, null, null, null, null, null, null, false, false, null, false, null, null, null, false, null, null, null, false, false, null, -33, 1073741823)));
        return Unit.INSTANCE;
    }

    /**
     * Stored under volume_leveling, with no dispatcher call afterwards.
     */
    private final Unit setVolumeLeveling(boolean z) {
        AccountViewModel accountViewModel = (AccountViewModel) this.receiver;
        HashUtil.putBoolean(accountViewModel.settings.prefs, "volume_leveling", z);
        StateHolder stateHolder;
        Object value;
        do {
            stateHolder = accountViewModel.uiState;
            value = stateHolder.getValue();
        } while (!stateHolder.compareAndSet(value, SettingsUiState.copy$default((SettingsUiState) value, 0.0f, 0.0f, 0, 0, false, null, false, false, null, null, false, false, false, false, false, false, false, false, false, false, false, false, null, z, false, false, null, null, 0, false, false, false, null, false, false, null, null, false, false, false, false, null, null, null, null, null, null, false, false, null, false, null, null, null, false, null, null, null, false, false, null, -8388609, 1073741823)));
        return Unit.INSTANCE;
    }

    /**
     * Stored under match_display_refresh_rate; only preference and state change.
     */
    private final Unit setMatchDisplayRefreshRate(boolean z) {
        AccountViewModel accountViewModel = (AccountViewModel) this.receiver;
        HashUtil.putBoolean(accountViewModel.settings.prefs, "match_display_refresh_rate", z);
        StateHolder stateHolder;
        Object value;
        do {
            stateHolder = accountViewModel.uiState;
            value = stateHolder.getValue();
        } while (!stateHolder.compareAndSet(value, SettingsUiState.copy$default((SettingsUiState) value, 0.0f, 0.0f, 0, 0, false, null, false, false, null, null, false, false, false, false, false, false, false, false, false, false, false, false, null, false, z, false, null, null, 0, false, false, false, null, false, false, null, null, false, false, false, false, null, null, null, null, null, null, false, false, null, false, null, null, null, false, null, null, null, false, false, null, -16777217, 1073741823)));
        return Unit.INSTANCE;
    }

    /**
     * Unlike the other boolean audio toggles, this one also runs pairingState after the state
     * update.
     */
    private final Unit setAudioPassthroughEnabled(boolean z) {
        AccountViewModel accountViewModel = (AccountViewModel) this.receiver;
        HashUtil.putBoolean(accountViewModel.settings.prefs, "audio_passthrough_enabled", z);
        StateHolder stateHolder;
        Object value;
        do {
            stateHolder = accountViewModel.uiState;
            value = stateHolder.getValue();
        } while (!stateHolder.compareAndSet(value, SettingsUiState.copy$default((SettingsUiState) value, 0.0f, 0.0f, 0, 0, false, null, false, false, null, null, false, false, false, false, false, false, false, false, false, false, false, false, null, false, false, z, null, null, 0, false, false, false, null, false, false, null, null, false, false, false, false, null, null, null, null, null, null, false, false, null, false, null, null, null, false, null, null, null, false, false, null, -33554433, 1073741823)));
        TaskDispatcher taskDispatcher = accountViewModel.pairingState;
        if (taskDispatcher != null) {
            taskDispatcher.invoke();
        }
        return Unit.INSTANCE;
    }

    /**
     * Reached for kind 29 and any other kind without its own case in invoke.
     */
    private final Unit setAudioFormats(Set set) {
        // A null set is rejected before anything is written.
        Checks.checkNotNullParameter("p0", set);
        AccountViewModel accountViewModel = (AccountViewModel) this.receiver;
        AppPreferences appPreferences = accountViewModel.settings;
        appPreferences.getClass();
        SharedPreferences sharedPreferences = appPreferences.prefs;
        // The same set object goes to the preferences and, below, into the state.
        sharedPreferences.edit().putStringSet("audio_passthrough_formats", set).apply();
        StateHolder stateHolder;
        Object value;
        do {
            stateHolder = accountViewModel.uiState;
            value = stateHolder.getValue();
        } while (!stateHolder.compareAndSet(value, SettingsUiState.copy$default((SettingsUiState) value, 0.0f, 0.0f, 0, 0, false, null, false, false, null, null, false, false, false, false, false, false, false, false, false, false, false, false, null, false, false, false, set, null, 0, false, false, false, null, false, false, null, null, false, false, false, false, null, null, null, null, null, null, false, false, null, false, null, null, null, false, null, null, null, false, false, null, -67108865, 1073741823)));
        // The optional dispatcher runs last, after storage and state both have the new formats.
        TaskDispatcher taskDispatcher = accountViewModel.pairingState;
        if (taskDispatcher != null) {
            taskDispatcher.invoke();
        }
        return Unit.INSTANCE;
    }
}
