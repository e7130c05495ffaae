/*
 * Immutable value holding the parameters of one channel-browser query: a playlist, a category, a
 * selection flag, a set of collection category ids, three visibility flags and a page size. equals
 * compares all eight fields, and hashCode folds the same eight fields in the same order. toString
 * lists them in declaration order.
 */
package app.ui.channels;

import java.util.Set;
import app.settings.HashCombiner;
import app.util.HashUtil;
import kotlin.jvm.internal.Intrinsics;

public final class BrowserRequest {

    public final String playlistId;

    public final Long categoryId;

    public final boolean categorySelected;

    public final Set collectionCategoryIds;

    public final boolean showDeadChannels;

    public final boolean showNsfwChannels;

    public final boolean showGuideOnlyChannels;

    public final int pageSize;

    /**
     * Only collectionCategoryIds is null-checked, so playlistId and categoryId may be null. The
     * set is stored as passed in.
     */
    public BrowserRequest(String str, Long l, boolean z, Set set, boolean z2, boolean z3, boolean z4, int i) {
        Intrinsics.checkNotNullParameter(set, "collectionCategoryIds");
        this.playlistId = str;
        this.categoryId = l;
        this.categorySelected = z;
        this.collectionCategoryIds = set;
        this.showDeadChannels = z2;
        this.showNsfwChannels = z3;
        this.showGuideOnlyChannels = z4;
        this.pageSize = i;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BrowserRequest)) {
            return false;
        }
        BrowserRequest browserRequest = (BrowserRequest) other;
        // Intrinsics.areEqual is null-aware, so two null playlist ids or two null category ids
        // count as equal.
        if (!Intrinsics.areEqual(this.playlistId, browserRequest.playlistId) || !Intrinsics.areEqual(this.categoryId, browserRequest.categoryId)) {
            return false;
        }
        // The sets are compared with Set equality, so two sets with the same ids in any order
        // match.
        if (!(this.categorySelected == browserRequest.categorySelected) || !Intrinsics.areEqual(this.collectionCategoryIds, browserRequest.collectionCategoryIds)) {
            return false;
        }
        if (!(this.showDeadChannels == browserRequest.showDeadChannels)) {
            return false;
        }
        if (!(this.showNsfwChannels == browserRequest.showNsfwChannels)) {
            return false;
        }
        // pageSize is checked last and only once every other field already matches.
        if (this.showGuideOnlyChannels == browserRequest.showGuideOnlyChannels) {
            return this.pageSize == browserRequest.pageSize;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        String str = this.playlistId;
        // A null playlistId or categoryId contributes 0, and each partial value is multiplied by
        // 31 before the next field is added.
        int iHashCode = (str != null ? str.hashCode() : 0) * 31;
        Long l = this.categoryId;
        int iCombineBoolean = HashUtil.combineBoolean((iHashCode + (l != null ? l.hashCode() : 0)) * 31, 31, this.categorySelected);
        Set set = this.collectionCategoryIds;
        // Each remaining field is folded in turn with multiplier 31 through HashCombiner.combine
        // and HashUtil.combineBoolean. The pageSize hash is added last, with no further multiply.
        return Integer.hashCode(this.pageSize) + HashUtil.combineBoolean(HashUtil.combineBoolean(HashUtil.combineBoolean(HashCombiner.combine(set, iCombineBoolean, 31), 31, this.showDeadChannels), 31, this.showNsfwChannels), 31, this.showGuideOnlyChannels);
    }

    @Override
    public final String toString() {
        // Fields are appended in declaration order, and the final pageSize and closing parenthesis
        // are handed to HashCombiner.appendIntAndBuild.
        return HashCombiner.appendIntAndBuild(new StringBuilder("BrowserRequest(playlistId=").append(this.playlistId).append(", categoryId=").append(this.categoryId)
                .append(", categorySelected=").append(this.categorySelected).append(", collectionCategoryIds=").append(this.collectionCategoryIds)
                .append(", showDeadChannels=").append(this.showDeadChannels).append(", showNsfwChannels=").append(this.showNsfwChannels)
                .append(", showGuideOnlyChannels=").append(this.showGuideOnlyChannels).append(", pageSize="), this.pageSize, ")");
    }
}
