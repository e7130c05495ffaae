/*
 * Coroutine body that, when showTitle is true and item holds a VodItemEntity, turns showTitle off
 * and moves selectedRow to FocusArea.TITLE.
 */
package app.vod;

import com.syrora.data.db.entity.VodItemEntity;

public final class TitleVisibilityLambda extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final androidx.compose.runtime.MutableState showTitle;
    public final androidx.compose.runtime.MutableState item;
    public final androidx.compose.runtime.MutableState selectedRow;

    public TitleVisibilityLambda(androidx.compose.runtime.MutableState showTitle, androidx.compose.runtime.MutableState item, androidx.compose.runtime.MutableState selectedRow, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.showTitle = showTitle;
        this.item = item;
        this.selectedRow = selectedRow;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((TitleVisibilityLambda) create((kotlinx.coroutines.CoroutineScope) coroutineScope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object coroutineScope, kotlin.coroutines.Continuation continuation) {
        // create copies only the three state references, so every run reads and writes the same
        // shared states.
        return new TitleVisibilityLambda(showTitle, item, selectedRow, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        // Setting showTitle to false makes the step one-shot: later runs do nothing until
        // something sets it true again. A null item leaves both states untouched, so the check
        // repeats on the next run.
        if (((Boolean) showTitle.getValue()).booleanValue() && ((VodItemEntity) item.getValue()) != null) {
            showTitle.setValue(Boolean.FALSE);
            selectedRow.setValue(FocusArea.TITLE);
        }
        return kotlin.Unit.INSTANCE;
    }
}
