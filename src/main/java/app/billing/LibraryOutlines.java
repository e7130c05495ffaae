package app.billing;

import Y4.Intrinsics;

import androidx.media3.common.util.Log;

import com.android.billingclient.api.BillingResult;
import com.google.android.gms.internal.play_billing.E0_2;
import com.google.android.gms.internal.play_billing.R0_2;
import com.google.android.gms.internal.play_billing.i1_2;
import com.google.crypto.tink.shaded.protobuf.m_2;

import fips.FipsConfig;

import java.util.HashMap;

/**
 * Stateless static helpers for logging, FIPS checks, sizes, billing results, null checks and
 * strings, split from PlayBillingHelpers: nothing in the tree calls them.
 */
public abstract class LibraryOutlines {
    /**
     * Returns normally only for null; any non-null value throws ClassCastException.
     */
    public static void ensureNull(i1_2 value) {
        if (value != null) {
            throw new ClassCastException();
        }
    }

    public static void logWarnWithInt(String message, String tag, int value) {
        Log.w(tag, message + value);
    }

    public static void logWarnWithString(String message, String detail, String tag) {
        Log.w(tag, message + detail);
    }

    /**
     * Appends in argument order: first, second, third, fourth.
     */
    public static void appendAll(StringBuilder builder, String first, String second, String third, String fourth) {
        builder.append(first);
        builder.append(second);
        builder.append(third);
        builder.append(fourth);
    }

    /**
     * The int argument is ignored; the result depends only on FipsConfig.fipsEnabled.
     */
    public static final boolean isFipsDisabled(int i) {
        return !FipsConfig.fipsEnabled.get();
    }

    /**
     * True when FIPS mode is off. When it is on, true only if Conscrypt reports a BoringSSL FIPS
     * build.
     */
    public static final boolean isConscryptFipsBuild(int i) {
        if (FipsConfig.fipsEnabled.get()) {
            Boolean isFipsBuild;
            try {
                // Reflection keeps Conscrypt optional: a missing class or method is caught below
                // and counted as not a FIPS build.
                isFipsBuild = (Boolean) Class.forName("org.conscrypt.Conscrypt").getMethod("isBoringSslFIPSBuild", new Class[0]).invoke(null, new Object[0]);
            } catch (Exception unused) {
                FipsConfig.LOG.info("Conscrypt is not available or does not support checking for FIPS build.");
                isFipsBuild = Boolean.FALSE;
            }
            if (!isFipsBuild) {
                return false;
            }
        }
        return true;
    }

    public static int computeSize3(int value, int addend1, int addend2) {
        return E0_2.b0(value) + addend1 + addend2;
    }

    public static int computeSize4(int value, int addend1, int addend2, int addend3) {
        return m_2.v0(value) + addend1 + addend2 + addend3;
    }

    public static BillingResult buildBillingResult(int responseCode, String debugMessage) {
        BillingResult.Builder builder = BillingResult.newBuilder();
        builder.setResponseCode(responseCode);
        builder.setDebugMessage(debugMessage);
        return builder.build();
    }

    public static String appendCanonicalName(Class cls, StringBuilder builder) {
        builder.append(cls.getCanonicalName());
        return builder.toString();
    }

    /**
     * Class.toString is used here, giving the "class a.B" form rather than the canonical name used
     * by appendCanonicalName.
     */
    public static String concatWithClass(String prefix, Class cls, String suffix) {
        return prefix + cls + suffix;
    }

    public static StringBuilder newBuilderWithInt(String prefix, String suffix, int value) {
        StringBuilder builder = new StringBuilder(prefix);
        builder.append(value);
        builder.append(suffix);
        return builder;
    }

    /**
     * Zero counts as null and throws NullPointerException; any other value returns.
     */
    public static void requireNonNull(int flag) {
        if (flag == 0) {
            NullPointerException exception = new NullPointerException();
            Intrinsics.j(exception, Intrinsics.class.getName());
            throw exception;
        }
    }

    /**
     * Same rule as requireNonNull, but the exception message is built from name.
     */
    public static void requireNonNullMessage(int flag, String name) {
        if (flag == 0) {
            NullPointerException exception = new NullPointerException(Intrinsics.h(name));
            Intrinsics.j(exception, Intrinsics.class.getName());
            throw exception;
        }
    }

    /**
     * Values are boxed and any existing mapping is overwritten; if the two keys are equal,
     * secondValue wins.
     */
    public static void putTwo(int firstValue, HashMap map, String firstKey, int secondValue, String secondKey) {
        map.put(firstKey, Integer.valueOf(firstValue));
        map.put(secondKey, Integer.valueOf(secondValue));
    }

    /**
     * Returns normally only for null; any non-null value throws ClassCastException.
     */
    public static void checkCast(R0_2 value) {
        if (value != null) {
            throw new ClassCastException();
        }
    }
}
