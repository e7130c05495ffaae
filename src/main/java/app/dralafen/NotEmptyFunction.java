/*
 * Supplies the filter step of CategoryUtils.normalizeNames. NOT_EMPTY returns true for any string
 * longer than zero, so '' is dropped while ' ' alone would pass. Because normalizeNames trims
 * first, whitespace-only names are dropped too.
 */
package app.dralafen;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.FunctionReferenceImpl;

import kotlin.jvm.functions.Function1;

import kotlin.text.StringsKt;

public final class NotEmptyFunction extends FunctionReferenceImpl implements Function1 {
    public static final NotEmptyFunction NOT_EMPTY = new NotEmptyFunction(1, StringsKt.class, "isNotEmpty", "isNotEmpty(Ljava/lang/CharSequence;)Z", 1);

    @Override
    public final Object invoke(Object obj) {
        String str = (String) obj;
        Intrinsics.checkNotNullParameter(str, "p0");
        return Boolean.valueOf(str.length() > 0);
    }

    public NotEmptyFunction(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
