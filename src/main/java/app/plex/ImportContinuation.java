/*
 * Frame of a suspended FlowUtils.importCatalogue call, with fields for two TwoArgFunction values,
 * a MoviePage and a Set. invokeSuspend keeps the resumed value in result, sets the top bit of
 * label and calls importCatalogue with two nulls and this frame.
 */
package app.plex;

import app.coroutine.base.Continuation;
import app.coroutine.impl.CoroutineFrame;
import app.functions.TwoArgFunction;
import app.io.closeable.FlowUtils;
import app.pairing.MoviePage;

import java.util.Set;

public final class ImportContinuation extends CoroutineFrame {
    public TwoArgFunction scopeA;
    public TwoArgFunction scopeB;
    public MoviePage catalogueEntries;
    public Set itemSet;

    public ImportContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        label |= Integer.MIN_VALUE;
        return FlowUtils.importCatalogue(null, null, this);
    }
    public Object result;
    public int label;
}
