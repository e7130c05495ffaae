/*
 * A shared one-argument predicate that returns true only for a Media3
 * HttpDataSource.InvalidResponseCodeException, and false for any other value including null.
 */
package app.pairing;

import androidx.media3.datasource.HttpDataSource;

public final class InvalidResponseMatcher extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {

    public static final InvalidResponseMatcher INSTANCE = new InvalidResponseMatcher(1);

    @Override
    public final Object invoke(Object exception) {
        return exception instanceof HttpDataSource.InvalidResponseCodeException;
    }

    public InvalidResponseMatcher(int $arity) {
        super($arity);
    }
}
