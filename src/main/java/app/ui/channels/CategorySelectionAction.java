/*
 * Applies a category choice from the browser list. Each branch collects the chosen category ids
 * and asks BrowserScreenKt.findNextCategoryId for a category to select from the full list,
 * selecting it when one is returned. It then stores the ids in selectedIds and stores L4.I.h0 of
 * the current selectedState and the ids back into selectedState. Finally it hands the ids to
 * updateSurfChannels and clears busyState.
 */
package app.ui.channels;

import com.syrora.data.db.entity.LogicalCategoryEntity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Set;

/** Selects a single category (kind 0) or all categories of a bucket (any other kind). */
public final class CategorySelectionAction implements X4.a_2 {
   public final int kind;
   public final BrowserItem source;
   public final ChannelListViewModel viewModel;
   public final List categories;
   public final N.b0_2 selectedIds;
   public final N.b0_2 selectedState;
   public final N.b0_2 busyState;

   public CategorySelectionAction(BrowserItem source, ChannelListViewModel viewModel, List categories, N.b0_2 selectedIds, N.b0_2 selectedState, N.b0_2 busyState, int kind) {
      this.kind = kind;
      this.source = source;
      this.viewModel = viewModel;
      this.categories = categories;
      this.selectedIds = selectedIds;
      this.selectedState = selectedState;
      this.busyState = busyState;
   }

   @Override
   public final Object a() {
      switch (this.kind) {
         case 0: {
            // Kind 0 requires source to be a CategoryItem; any other type fails the cast with
            // ClassCastException.
            Set ids = N1.x_2.Z(((CategoryItem) source).category.getId());
            Long nextCategoryId = BrowserScreenKt.findNextCategoryId(categories, ids);
            ChannelListViewModel viewModel = this.viewModel;
            // The view model's selected category changes before the id state is written, and is
            // left alone when no next id is found.
            if (nextCategoryId != null) {
               viewModel.selectCategory(nextCategoryId);
            }
            selectedIds.setValue(ids);
            N.b0_2 selectedState = this.selectedState;
            selectedState.setValue(L4.I.h0((Set) selectedState.getValue(), (Iterable) ids));
            viewModel.updateSurfChannels((Collection) ids);
            busyState.setValue(null);
            return K4.A_2.a;
         }
         default: {
            // Other kinds require a BucketItem whose categories hold LogicalCategoryEntity
            // objects. Their ids are boxed and gathered into a Set, so repeated ids collapse into
            // one.
            Iterable bucketCategories = ((BucketItem) source).bucket.categories;
            ArrayList categoryIds = new ArrayList<>(L4.p_2.A0(bucketCategories, 10));
            for (LogicalCategoryEntity entity : (Iterable<LogicalCategoryEntity>) bucketCategories) {
               categoryIds.add(Long.valueOf(entity.getId()));
            }
            Set ids = L4.n_2.m1(categoryIds);
            Long nextCategoryId = BrowserScreenKt.findNextCategoryId(categories, ids);
            ChannelListViewModel viewModel = this.viewModel;
            if (nextCategoryId != null) {
               viewModel.selectCategory(nextCategoryId);
            }
            selectedIds.setValue(ids);
            N.b0_2 selectedState = this.selectedState;
            selectedState.setValue(L4.I.h0((Set) selectedState.getValue(), (Iterable) ids));
            viewModel.updateSurfChannels((Collection) ids);
            busyState.setValue(null);
            return K4.A_2.a;
         }
      }
   }
}
