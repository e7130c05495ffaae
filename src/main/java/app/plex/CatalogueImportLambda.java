/*
 * Copies every movie of a MoviePage into one map that each copy of this lambda shares, keyed by
 * the movie's id. invoke2 gets a fresh copy from create, which keeps channelsByKey and stores the
 * page in catalogueEntries. It then runs invokeSuspend on that copy, which checks the size limit
 * once the page has been added.
 */
package app.plex;

import app.coroutine.impl.SuspendLambda;
import app.coroutine.base.Continuation;
import app.functions.TwoArgFunction;
import app.pairing.MoviePage;
import app.pairing.ServerMovie;
import app.core.ResultKt;
import app.core.Unit;

import java.util.LinkedHashMap;

public final class CatalogueImportLambda extends SuspendLambda implements TwoArgFunction {
    public Object catalogueEntries;
    public final LinkedHashMap channelsByKey;

    public CatalogueImportLambda(LinkedHashMap linkedHashMap, Continuation continuation) {
        super(2, continuation);
        this.channelsByKey = linkedHashMap;
    }

    @Override
    public final Object invoke2(Object moviePage, Object continuation) {
        return ((CatalogueImportLambda) create((Continuation) continuation, (MoviePage) moviePage)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Continuation completion, Object catalogueEntries) {
        CatalogueImportLambda lambda = new CatalogueImportLambda(channelsByKey, completion);
        lambda.catalogueEntries = catalogueEntries;
        return lambda;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        MoviePage moviePage = (MoviePage) catalogueEntries;
        for (Object entry : moviePage.movies) {
            ServerMovie item = (ServerMovie) entry;
            // A repeated id replaces the earlier movie but keeps its first insertion position in
            // the LinkedHashMap.
            channelsByKey.put(item.id, item);
        }
        // The check runs after the whole page is added, so on failure the map already holds it:
        // 99,950 entries plus 100 new ids gives 100,050 and throws.
        if (channelsByKey.size() > 100000) {
            throw new IllegalArgumentException("Surge catalogue exceeds safe import limit");
        }
        return Unit.INSTANCE;
    }
}
