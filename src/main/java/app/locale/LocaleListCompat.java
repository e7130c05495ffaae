/*
 * Turns a collection of LocaleItem values into an Android LocaleList. The list is either wrapped
 * in a LocaleSpan for styling text or set as a paint's text locales. Both methods take the same
 * steps: they pull each item's locale into a list, turn it into an array, copy it and build the
 * LocaleList. INSTANCE is the shared singleton.
 */
package app.locale;

import app.collections.CollectionUtils2;
import app.locale.item.LocaleItem;
import app.locale.item.LocaleItemCollection;
import app.text.PlatformTextPaint;

import android.os.LocaleList;
import android.text.style.LocaleSpan;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.Locale;

public final class LocaleListCompat {
    public static final LocaleListCompat INSTANCE = new LocaleListCompat();

    public final Object toLocaleSpan(LocaleItemCollection localeItems) {
        // The list is presized from the collection's size, with 10 passed to CollectionUtils2 as
        // the default.
        Collection locales = new ArrayList(CollectionUtils2.collectionSizeOrDefault(localeItems, 10));
        Iterator it = localeItems.iterator();
        while (it.hasNext()) {
            locales.add(((LocaleItem) it.next()).locale);
        }
        // Passing a zero-length array lets toArray allocate a Locale array of the right length; an
        // empty collection gives an empty LocaleList.
        Locale[] localeArr = (Locale[]) locales.toArray(new Locale[0]);
        Locale[] copyOf = Arrays.copyOf(localeArr, localeArr.length);
        // The framework LocaleList constructor throws if any locale is null or appears twice, so
        // items must carry distinct, non-null locales.
        LocaleList localeList = new LocaleList(copyOf);
        LocaleSpan localeSpan = new LocaleSpan(localeList);
        return localeSpan;
    }

    /**
     * Builds the list the same way as toLocaleSpan, but sets it on the paint instead of returning
     * it.
     */
    public final void applyTextLocales(PlatformTextPaint textPaint, LocaleItemCollection localeItems) {
        Collection locales = new ArrayList(CollectionUtils2.collectionSizeOrDefault(localeItems, 10));
        Iterator it = localeItems.iterator();
        while (it.hasNext()) {
            locales.add(((LocaleItem) it.next()).locale);
        }
        Locale[] localeArr = (Locale[]) locales.toArray(new Locale[0]);
        Locale[] copyOf = Arrays.copyOf(localeArr, localeArr.length);
        LocaleList localeList = new LocaleList(copyOf);
        textPaint.setTextLocales(localeList);
    }
}
