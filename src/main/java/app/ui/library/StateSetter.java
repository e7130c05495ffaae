/*
 * Acts as a one-argument setter for a single MutableState, with the kind fixed at construction
 * choosing how the argument becomes the value written. Most kinds store the argument as given or
 * mirror a FocusState's focused flag. Others wrap it in a search or browser item, toggle a key in
 * a set, or pass a string through StringUtils.takeLast. Every kind returns Unit except kind 10,
 * which returns true.
 */
package app.ui.library;

import androidx.media3.ui.PlayerView;

import com.syrora.data.db.model.ChannelBrowserItem;
import com.syrora.data.db.model.ProgramSearchResult;
import app.charset.StringUtils;
import app.collections.PlaybackItem;
import app.focus.FocusState;
import app.functions.OneArgFunction;
import Y4.Intrinsics;
import app.lang.Unit;
import app.runtime.MutableState;
import app.search.LiveItem;
import app.search.ProgramItem;
import app.search.VodItem;
import app.settings2.Defaults;
import app.settings2.TitledText;
import app.ui.channels.BrowserPane;
import app.ui.channels.BrowserScreenKt;
import app.ui.channels.BucketItem;
import app.ui.channels.CategoryBucket;
import app.ui.channels.CategoryItem;

import com.syrora.data.db.entity.LogicalCategoryEntity;
import com.syrora.data.db.entity.VodEpisodeEntity;
import com.syrora.data.db.entity.VodItemEntity;

import java.util.List;
import java.util.Set;

public final class StateSetter implements OneArgFunction {
    /**
     * Case label chosen in invoke; values above 28 all fall into the CategoryBucket branch.
     */
    public final int kind;
    /**
     * The only state written. Each kind assumes a different value type for it, so an instance must
     * be paired with a state of the matching type.
     */
    public final MutableState state;

    public StateSetter(MutableState state, int i) {
        this.kind = i;
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        MutableState state = this.state;
        switch (this.kind) {
            // The flag is set to false before the player is detached from the view.
            case 0:
                PlayerView playerView = (PlayerView) obj;
                Intrinsics.checkNotNullParameter("playerView", playerView);
                state.setValue(Boolean.FALSE);
                playerView.setPlayer(null);
                return unit;
            case 1:
                // Kinds 1, 2, 4, 7, 9, 11, 21 and 24 behave identically: the state mirrors whether
                // the element is focused.
                FocusState focusState = (FocusState) obj;
                Intrinsics.checkNotNullParameter("it", focusState);
                state.setValue(Boolean.valueOf(focusState.isFocused()));
                return unit;
            case 2:
                FocusState focusState2 = (FocusState) obj;
                Intrinsics.checkNotNullParameter("it", focusState2);
                state.setValue(Boolean.valueOf(focusState2.isFocused()));
                return unit;
            // Unlike the mirroring kinds, only focus loss writes here: losing focus sets false,
            // while gaining focus leaves the existing value.
            case 3:
                FocusState focusState3 = (FocusState) obj;
                Intrinsics.checkNotNullParameter("it", focusState3);
                if (!focusState3.isFocused()) {
                    state.setValue(Boolean.FALSE);
                }
                return unit;
            case 4:
                FocusState focusState4 = (FocusState) obj;
                Intrinsics.checkNotNullParameter("it", focusState4);
                state.setValue(Boolean.valueOf(focusState4.isFocused()));
                return unit;
            // Kinds 5, 6 and 8 store a wrapper built from the argument rather than the entity
            // itself, while kinds 17 and 20 store the entity directly.
            case 5:
                VodItemEntity vodItemEntity = (VodItemEntity) obj;
                Intrinsics.checkNotNullParameter("it", vodItemEntity);
                state.setValue(new VodItem(vodItemEntity));
                return unit;
            case 6:
                ProgramSearchResult programSearchResult = (ProgramSearchResult) obj;
                Intrinsics.checkNotNullParameter("it", programSearchResult);
                state.setValue(new ProgramItem(programSearchResult));
                return unit;
            case 7:
                FocusState focusState5 = (FocusState) obj;
                Intrinsics.checkNotNullParameter("it", focusState5);
                state.setValue(Boolean.valueOf(focusState5.isFocused()));
                return unit;
            case 8:
                ChannelBrowserItem channelBrowserItem = (ChannelBrowserItem) obj;
                Intrinsics.checkNotNullParameter("it", channelBrowserItem);
                state.setValue(new LiveItem(channelBrowserItem));
                return unit;
            case 9:
                FocusState focusState6 = (FocusState) obj;
                Intrinsics.checkNotNullParameter("it", focusState6);
                state.setValue(Boolean.valueOf(focusState6.isFocused()));
                return unit;
            case 10:
                String str = (String) obj;
                // Stores the PIN as given and returns Boolean true; this is the only kind whose
                // result is not Unit.
                Intrinsics.checkNotNullParameter("pin", str);
                state.setValue(str);
                return Boolean.TRUE;
            case 11:
                FocusState focusState7 = (FocusState) obj;
                Intrinsics.checkNotNullParameter("it", focusState7);
                state.setValue(Boolean.valueOf(focusState7.isFocused()));
                return unit;
            case 12:
                TitledText titledText = (TitledText) obj;
                Intrinsics.checkNotNullParameter("it", titledText);
                state.setValue(titledText);
                return unit;
            case 13:
                // Kinds 13 to 16 and 18 store the string unchanged.
                String str2 = (String) obj;
                Intrinsics.checkNotNullParameter("it", str2);
                List options = Defaults.options;
                state.setValue(str2);
                return unit;
            case 14:
                String str3 = (String) obj;
                Intrinsics.checkNotNullParameter("it", str3);
                List options2 = Defaults.options;
                state.setValue(str3);
                return unit;
            case 15:
                String str4 = (String) obj;
                Intrinsics.checkNotNullParameter("it", str4);
                List options3 = Defaults.options;
                state.setValue(str4);
                return unit;
            case 16:
                String str5 = (String) obj;
                Intrinsics.checkNotNullParameter("it", str5);
                List options4 = Defaults.options;
                state.setValue(str5);
                return unit;
            case 17:
                VodEpisodeEntity vodEpisodeEntity = (VodEpisodeEntity) obj;
                Intrinsics.checkNotNullParameter("episode", vodEpisodeEntity);
                state.setValue(vodEpisodeEntity);
                return unit;
            case 18:
                String str6 = (String) obj;
                Intrinsics.checkNotNullParameter("it", str6);
                state.setValue(str6);
                return unit;
            case 19:
                String str7 = (String) obj;
                Intrinsics.checkNotNullParameter("key", str7);
                // Toggles membership. With {a, b} and key b, the state becomes removeKey's result
                // for b; with key c, it becomes addKey's result.
                state.setValue(((Set) state.getValue()).contains(str7) ? PlaybackItem.removeKey((Set) state.getValue(), str7) : PlaybackItem.addKey((Set) state.getValue(), str7));
                return unit;
            case 20:
                VodItemEntity vodItemEntity2 = (VodItemEntity) obj;
                Intrinsics.checkNotNullParameter("it", vodItemEntity2);
                state.setValue(vodItemEntity2);
                return unit;
            case 21:
                FocusState focusState8 = (FocusState) obj;
                Intrinsics.checkNotNullParameter("it", focusState8);
                state.setValue(Boolean.valueOf(focusState8.isFocused()));
                return unit;
            // Unboxing first makes a null argument throw before the state is written.
            case 22:
                ((Boolean) obj).booleanValue();
                state.setValue((Boolean)obj);
                return unit;
            case 23:
                String str8 = (String) obj;
                Intrinsics.checkNotNullParameter("it", str8);
                // The only string kind that transforms its input: it stores what
                // StringUtils.takeLast returns for 6 and the text.
                state.setValue(StringUtils.takeLast(6, str8));
                return unit;
            case 24:
                FocusState focusState9 = (FocusState) obj;
                Intrinsics.checkNotNullParameter("it", focusState9);
                state.setValue(Boolean.valueOf(focusState9.isFocused()));
                return unit;
            case 25:
                // Only true switches the pane to RAIL; false leaves the current pane unchanged,
                // and null throws on unboxing.
                if (((Boolean) obj).booleanValue()) {
                    state.setValue(BrowserPane.RAIL);
                }
                return unit;
            case 26:
                // Kinds 26 and 27 store the given set itself, without making a copy here.
                Set set = (Set) obj;
                Intrinsics.checkNotNullParameter("it", set);
                int i = BrowserScreenKt.NONE;
                state.setValue(set);
                return unit;
            case 27:
                Set set2 = (Set) obj;
                Intrinsics.checkNotNullParameter("it", set2);
                int j = BrowserScreenKt.NONE;
                state.setValue(set2);
                return unit;
            case 28:
                // Category and bucket picks are wrapped as CategoryItem or BucketItem before being
                // stored.
                LogicalCategoryEntity logicalCategoryEntity = (LogicalCategoryEntity) obj;
                Intrinsics.checkNotNullParameter("category", logicalCategoryEntity);
                CategoryItem categoryItem = new CategoryItem(logicalCategoryEntity);
                int i2 = BrowserScreenKt.NONE;
                state.setValue(categoryItem);
                return unit;
            default:
                CategoryBucket categoryBucket = (CategoryBucket) obj;
                Intrinsics.checkNotNullParameter("bucket", categoryBucket);
                BucketItem bucketItem = new BucketItem(categoryBucket);
                int i3 = BrowserScreenKt.NONE;
                state.setValue(bucketItem);
                return unit;
        }
    }
}
