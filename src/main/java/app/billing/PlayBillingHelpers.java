/*
 * Gathers small static shortcuts for string concatenation, StringBuilder finishing, list hash
 * mixing, locale lowercasing and Compose Composer bookkeeping, each a fixed sequence of a few
 * calls. None keeps state, but the builder-taking methods append to the caller's StringBuilder and
 * return its whole text, so the caller's builder is changed as well.
 */
package app.billing;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionScopedCoroutineScopeCanceller;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

import java.util.List;
import java.util.Locale;

/**
 * Stateless static helpers for string building, hashing and composer calls.
 */
public abstract class PlayBillingHelpers {
    public static String concatPair(String first, String second) {
        return first + second;
    }

    /**
     * Mixes a list into a running hash as (list.hashCode() + hash) * multiplier, wrapping on int
     * overflow; for example a list hash of 5 with hash 2 and multiplier 31 gives 217. A null list
     * throws NullPointerException.
     */
    public static int hashList(List list, int hash, int multiplier) {
        return (list.hashCode() + hash) * multiplier;
    }

    /**
     * Creates a canceller bound to the given scope and stores it as the composer's remembered
     * value before returning it.
     */
    public static CompositionScopedCoroutineScopeCanceller createAndAttach(CoroutineScope appScope, Composer composer) {
        CompositionScopedCoroutineScopeCanceller contentStateHolder = new CompositionScopedCoroutineScopeCanceller(appScope);
        composer.updateRememberedValue(contentStateHolder);
        return contentStateHolder;
    }

    /**
     * The int comes first in the arguments but is printed after the prefix, so (3, "id") yields
     * "id3".
     */
    public static String concatIntString(int value, String prefix) {
        return prefix + value;
    }

    public static String appendLongAndString(long value, String suffix, StringBuilder builder) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    public static String concatTwo(String first, String second) {
        return first + second;
    }

    public static String concatThree(String first, String second, String third) {
        return first + second + third;
    }

    public static String concatFour(String first, String second, String third, String fourth) {
        return first + second + third + fourth;
    }

    public static String appendFloatChar(StringBuilder builder, float value, char suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    public static String appendIntChar(StringBuilder builder, int value, char suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    public static String appendTwo(StringBuilder builder, String first, String second) {
        builder.append(first);
        builder.append(second);
        return builder.toString();
    }

    /**
     * Checks locale for null with localeExpression as the failure message, lowercases text using
     * targetLocale, then checks the result with resultExpression as the message.
     */
    public static String toLowerLocale(Locale locale, String localeExpression, String text, Locale targetLocale, String resultExpression) {
        Intrinsics.checkNotNullExpressionValue(locale, localeExpression);
        String lowerCase = text.toLowerCase(targetLocale);
        Intrinsics.checkNotNullExpressionValue(lowerCase, resultExpression);
        return lowerCase;
    }

    public static StringBuilder newBuilderFive(String first, String second, String third, String fourth, String fifth) {
        StringBuilder builder = new StringBuilder(first);
        builder.append(second);
        builder.append(third);
        builder.append(fourth);
        builder.append(fifth);
        return builder;
    }

    /**
     * Builds the spaced arrangement first, then opens a replace group under key, leaving that
     * group open for the caller to end.
     */
    public static Arrangement.HorizontalOrVertical createAndSetFloat(float space, Composer composer, int key) {
        Arrangement.HorizontalOrVertical spacedArrangement = Arrangements.spacedBy(space);
        composer.startReplaceGroup(key);
        return spacedArrangement;
    }

    public static void setAndBind(int value, Composer composer, int key, Function2 setter) {
        composer.updateRememberedValue(value);
        composer.apply(key, setter);
    }
}
