/*
 * Maps an index to null after reading that index from the held list, so an index outside the list
 * throws. The kind value selects a branch, and both branches do the same.
 */
package app.multiview;

import X4.Function1;

import java.util.List;

import Y4.Lambda;

public final class ListItemGetter extends Lambda implements Function1 {
    public final int kind;
    public final List items;

    public ListItemGetter(int i, List list) {
        super(1);
        this.kind = i;
        this.items = list;
    }

    // Looks the item up but yields no value
    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0: {
                int iIntValue = ((Number) obj).intValue();
                // The read result is dropped; the only effect left is the bounds check of
                // List.get.
                this.items.get(iIntValue);
                return null;
            }
            default: {
                int iIntValue = ((Number) obj).intValue();
                this.items.get(iIntValue);
                return null;
            }
        }
    }
}
