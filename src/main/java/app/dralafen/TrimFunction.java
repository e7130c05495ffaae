package app.dralafen;

import Y4.Intrinsics;
import Y4.FunctionReferenceImpl;

import X4.Function1;

import app.charset.StringsKt__StringsKt;

/**
 * Function reference that normalizeNames maps over the names before empty ones are filtered out.
 * invoke returns a String rather than the CharSequence that trim yields.
 */
public final class TrimFunction extends FunctionReferenceImpl implements Function1 {
    public static final TrimFunction TRIM = new TrimFunction(1, StringsKt__StringsKt.class, "trim", "trim(Ljava/lang/String;)Ljava/lang/String;", 1);

    @Override
    public final Object invoke(Object obj) {
        String str = (String) obj;
        Intrinsics.f("p0", str);
        return StringsKt__StringsKt.trim(str).toString();
    }

    public TrimFunction(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
