/*
 * Restart lambda that re-invokes one of two composables with the arguments captured at
 * construction. Kind 0 calls HomeScreenKt.LabeledTextField and kind 1 calls
 * HomeScreenKt.SectionList. Each constructor fixes the kind and stores its arguments in shared
 * Object fields that invoke casts back, so the field each argument is stored in must match the
 * cast in invoke.
 */
package app.ui.home;

import app.cache.CacheRef;
import app.compose.runtime.Composer;
import app.compose.runtime.ComposerUtils;
import app.compose.text.VisualTransformation;
import app.functions.Function0;
import app.functions.OneArgFunction;
import app.functions.TwoArgFunction;
import app.kotlin.Unit;
import app.settings.TextFieldCallbacks;

import java.util.List;

public final class ScreenContentLambda implements TwoArgFunction {
    /**
     * Flags from the original call, passed on with bit 1 set.
     */
    public final int $$changed;
    public final int kind;
    public final int $contentPadding;
    public final Object $itemColors;
    public final String $title;
    public final Object $onDeviceClick;
    public final OneArgFunction $onPlaylistClick;
    public final Object $playlists;
    public final Object $shape;

    /**
     * For kind 0 the field names do not describe their contents: $playlists holds a String,
     * $onDeviceClick a CacheRef, $itemColors the TextFieldCallbacks and $shape the
     * VisualTransformation.
     */
    public ScreenContentLambda(String str, OneArgFunction oneArgFunction, String str2, CacheRef cacheRef, int i, TextFieldCallbacks textFieldCallbacks, VisualTransformation visualTransformation, int i2) {
        this.kind = 0;
        this.$title = str;
        this.$onPlaylistClick = oneArgFunction;
        this.$playlists = str2;
        this.$onDeviceClick = cacheRef;
        this.$contentPadding = i;
        this.$itemColors = textFieldCallbacks;
        this.$shape = visualTransformation;
        this.$$changed = i2;
    }

    /**
     * For kind 1, $onDeviceClick holds the second OneArgFunction, $itemColors the Function0 and
     * $shape the third OneArgFunction.
     */
    public ScreenContentLambda(String str, List list, int i, OneArgFunction oneArgFunction, OneArgFunction oneArgFunction2, Function0 function0, OneArgFunction oneArgFunction3, int i2) {
        this.kind = 1;
        this.$title = str;
        this.$playlists = list;
        this.$contentPadding = i;
        this.$onPlaylistClick = oneArgFunction;
        this.$onDeviceClick = oneArgFunction2;
        this.$itemColors = function0;
        this.$shape = oneArgFunction3;
        this.$$changed = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                // The call receives the stored flags with bit 1 set, passed through
                // ComposerUtils.updateChangedFlags, instead of the flags given to invoke.
                int updateChangedFlags = ComposerUtils.updateChangedFlags(this.$$changed | 1);
                HomeScreenKt.LabeledTextField(this.$title, this.$onPlaylistClick, (String) this.$playlists, (CacheRef) this.$onDeviceClick, this.$contentPadding, (TextFieldCallbacks) this.$itemColors, (VisualTransformation) this.$shape, composer, updateChangedFlags);
                return Unit.INSTANCE;
            // Any kind other than 0 takes the SectionList path.
            default:
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                int updateChangedFlags2 = ComposerUtils.updateChangedFlags(this.$$changed | 1);
                HomeScreenKt.SectionList(this.$title, (List) this.$playlists, this.$contentPadding, this.$onPlaylistClick, (OneArgFunction) this.$onDeviceClick, (Function0) this.$itemColors, (OneArgFunction) this.$shape, composer2, updateChangedFlags2);
                return Unit.INSTANCE;
        }
    }
}
