/*
 * A function-reference object that trims a string with Kotlin's trim. PlaylistMapper kind 1 maps
 * the shared trimmer over each comma-separated EPG URL piece.
 */
package app.playlist;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class TrimFunction extends FunctionReferenceImpl implements Function1 {
    public static final TrimFunction trimmer = new TrimFunction(1, StringsKt.class, "trim", "trim(Ljava/lang/String;)Ljava/lang/String;", 1);

    public TrimFunction(int varargs, Class owner, String name, String descriptor, int access) {
        super(varargs, owner, name, descriptor, access);
    }

    @Override
    public final Object invoke(Object obj) {
        String str = (String) obj;
        Intrinsics.checkNotNullParameter(str, "p0");
        // Kotlin's trim removes every character Char.isWhitespace accepts, including Unicode
        // spaces.
        return StringsKt.trim((CharSequence) str).toString();
    }
}
