/*
 * Supplies the mapping step of CategoryUtils.normalizeNames. TRIM removes leading and trailing
 * whitespace, so '  News ' becomes 'News', and the result then goes to the NotEmptyFunction
 * filter.
 */
package app.dralafen;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.FunctionReferenceImpl;

import kotlin.jvm.functions.Function1;

import kotlin.text.StringsKt;

public final class TrimFunction extends FunctionReferenceImpl implements Function1 {
    public static final TrimFunction TRIM = new TrimFunction(1, StringsKt.class, "trim", "trim(Ljava/lang/String;)Ljava/lang/String;", 1);

    @Override
    public final Object invoke(Object obj) {
        String str = (String) obj;
        Intrinsics.checkNotNullParameter(str, "p0");
        return kotlin.text.StringsKt.trim((CharSequence) str).toString();
    }

    public TrimFunction(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
