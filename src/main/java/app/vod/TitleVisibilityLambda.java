package app.vod;

import com.syrora.data.db.entity.VodItemEntity;

/**
 * Coroutine body over three shared state holders. Each call to n builds a fresh instance over the
 * same holders.
 */
public final class TitleVisibilityLambda extends Q4.i_2 implements X4.e_2 {
    public final N.b0_2 showTitle;
    public final N.b0_2 item;
    public final N.b0_2 selectedRow;

    public TitleVisibilityLambda(N.b0_2 showTitle, N.b0_2 item, N.b0_2 selectedRow, O4.d_2 continuation) {
        super(2, continuation);
        this.showTitle = showTitle;
        this.item = item;
        this.selectedRow = selectedRow;
    }

    @Override
    public final Object f(Object coroutineScope, Object continuation) {
        return ((TitleVisibilityLambda) n((O4.d_2) continuation, (j5.z_2) coroutineScope)).p(K4.A_2.a);
    }

    @Override
    public final O4.d_2 n(O4.d_2 continuation, Object coroutineScope) {
        TitleVisibilityLambda lambda = new TitleVisibilityLambda(showTitle, item, selectedRow, continuation);
        return lambda;
    }

    @Override
    public final Object p(Object obj) {
        K4.a_2.e(obj);
        // This runs only once: clearing showTitle makes later runs do nothing until showTitle is
        // set true again. Nothing changes while item holds null.
        if (((Boolean) showTitle.getValue()).booleanValue() && ((VodItemEntity) item.getValue()) != null) {
            showTitle.setValue(Boolean.FALSE);
            selectedRow.setValue(FocusArea.TITLE);
        }
        return K4.A_2.a;
    }
}
