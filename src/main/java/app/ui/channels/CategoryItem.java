/*
 * Wraps a logical category as a browser entry named by its display name. Equality and hashing
 * delegate to the category entity.
 */
package app.ui.channels;

import com.syrora.data.db.entity.LogicalCategoryEntity;

public final class CategoryItem implements BrowserItem {
    public final LogicalCategoryEntity category;

    public CategoryItem(LogicalCategoryEntity logicalCategoryEntity) {
        // A null category fails at construction instead of later in getName or hashCode.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(logicalCategoryEntity, "category");
        this.category = logicalCategoryEntity;
    }

    @Override
    public final String getName() {
        // The name is read from the entity on every call and is never cached here.
        return this.category.getDisplayName();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CategoryItem)) {
            return false;
        }
        CategoryItem categoryItem = (CategoryItem) obj;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.category, categoryItem.category)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.category.hashCode();
    }

    @Override
    public final String toString() {
        return "Category(category=" + this.category + ")";
    }
}
