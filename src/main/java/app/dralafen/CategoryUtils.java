/*
 * Builds the category buckets shown for each library section and writes a section's selection into
 * the UI state. Live TV names are bucketed by a leading country code or by keywords. Each bucket
 * gets a display label and its names sorted case-insensitively, and the buckets are then ordered
 * by categoryRank. Movie and series names are grouped by CategoryGrouper and only converted to
 * CategoryBucket. withSelectedCategories maps a section to the selected-set field that a copy
 * replaces.
 */
package app.dralafen;

import Y4.Intrinsics;

import L4.ArraysKt___ArraysJvmKt;
import L4.CollectionsKt__IterablesKt;
import L4.CollectionsKt___CollectionsKt;
import L4.EmptyList;
import L4.SetsKt___SetsKt;

import app.vod.CategoryGrouper;
import app.vod.ChainedComparator;
import app.vod.VodCategoryBucket;

import app.charset.MatchResult;
import app.charset.StringsKt__StringsJVMKt;
import app.charset.StringsKt__StringsKt;

import f5.Sequence;
import f5.SequencesKt___SequencesKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public abstract class CategoryUtils {
    /**
     * Holds the uppercase two-letter ISO codes from Locale.getISOCountries plus the five
     * three-letter codes listed below. A live name whose leading code is in this set gets its own
     * bucket, keyed by the lower-cased code.
     */
    public static final LinkedHashSet knownCountryCodes;

    static {
        String[] isoCountries = Locale.getISOCountries();
        Intrinsics.e("getISOCountries(...)", isoCountries);
        ArrayList arrayList = new ArrayList(isoCountries.length);
        for (String str : isoCountries) {
            Intrinsics.checkNotNull(str);
            Locale locale = Locale.US;
            Intrinsics.e("US", locale);
            String upperCase = str.toUpperCase(locale);
            Intrinsics.e("toUpperCase(...)", upperCase);
            arrayList.add(upperCase);
        }
        knownCountryCodes = SetsKt___SetsKt.plus(CollectionsKt___CollectionsKt.toSet(arrayList), (Iterable) ArraysKt___ArraysJvmKt.asList(new String[]{"ARA", "AFR", "ASI", "KUR", "LAT"}));
    }

    /**
     * Trims each name and drops those that become empty, then passes the rest through the wrapping
     * steps below with the case-insensitive comparator and collects a list. For example, '  News '
     * becomes 'News' and '' is removed before those steps.
     */
    public static final List normalizeNames(List list) {
        Sequence nonEmptyNames = SequencesKt___SequencesKt.filter(SequencesKt___SequencesKt.map(CollectionsKt___CollectionsKt.asSequence(list), TrimFunction.TRIM), NotEmptyFunction.NOT_EMPTY);
        L4.m_2 wrappedNames = new L4.m_2(3, nonEmptyNames);
        CategoryComparator comparator = new CategoryComparator(0);
        return SequencesKt___SequencesKt.toList(new f5.h_2(wrappedNames, comparator));
    }

    /**
     * Gives the sort weight of a bucket key, lowest first: 24_7 0, uhd 1, 8k 2, ca 10, us 11, gb
     * 12, any other key such as a country code 20, africa 30, asia 31, relax 40, other 99. So a
     * 'fr' bucket sits after 'gb' and before 'africa'.
     */
    public static final int categoryRank(String str) {
        switch (str) {
            case "24_7":
                return 0;
            case "8k":
                return 2;
            case "africa":
                return 30;
            case "asia":
                return 31;
            case "ca":
                return 10;
            case "gb":
                return 12;
            case "other":
                return 99;
            case "relax":
                return 40;
            case "uhd":
                return 1;
            case "us":
                return 11;
            default:
                return 20;
        }
    }

    public static final List groupCategories(List list, LibrarySection section) {
        String label;
        // Non-live sections skip the keyword rules. CategoryGrouper gets two empty lists, and each
        // of its buckets is copied field by field, keeping its isUngrouped flag.
        if (section != LibrarySection.LIVE) {
            EmptyList emptyList = EmptyList.INSTANCE;
            Iterable groupedCategories = CategoryGrouper.groupCategories(list, emptyList, emptyList);
            ArrayList arrayList = new ArrayList(CollectionsKt__IterablesKt.collectionSizeOrDefault(groupedCategories, 10));
            for (VodCategoryBucket vodCategoryBucket : (Iterable<VodCategoryBucket>) groupedCategories) {
                arrayList.add(new CategoryBucket(vodCategoryBucket.key, vodCategoryBucket.label, vodCategoryBucket.categories, vodCategoryBucket.isUngrouped));
            }
            return arrayList;
        }
        // The LinkedHashMap keeps groups in first-seen order and names in input order until the
        // sorts at the end.
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        for (Object obj : list) {
            // A name whose leading code is GB or UK stays in this default bucket; every other name
            // is reassigned below.
            String groupKey = "gb";
            String trimmed = StringsKt__StringsKt.trim((String) obj).toString();
            Locale locale = Locale.ROOT;
            String upperCase = trimmed.toUpperCase(locale);
            Intrinsics.e("toUpperCase(...)", upperCase);
            String prefix = StringsKt__StringsKt.f1(StringsKt__StringsKt.M0("(", StringsKt__StringsKt.M0("[", StringsKt__StringsKt.f1(StringsKt__StringsKt.M0("|", upperCase)).toString()))).toString();
            // Matches two or three uppercase letters at the start, followed by ], ), |, :,
            // whitespace or -, and captures the letters. 'US: NEWS' gives 'US' and 'USA NEWS'
            // gives 'USA', while 'NEWS 24' fails because a letter follows the third.
            Pattern codePattern = Pattern.compile("^([A-Z]{2,3})(?:]|\\)|\\||:|\\s|-)");
            Intrinsics.e("compile(...)", codePattern);
            Intrinsics.f("input", prefix);
            Matcher matcher = codePattern.matcher(prefix);
            Intrinsics.e("matcher(...)", matcher);
            MatchResult match = a.a_2.p(matcher, 0, prefix);
            String code = match != null ? (String) CollectionsKt___CollectionsKt.O0(1, match.getGroupValues()) : null;
            // Checks run in a fixed order: GB or UK first, then a known code, then the keywords in
            // the order below. So a name containing both 8K and RELAX lands in 8k.
            if (!Intrinsics.areEqual(code, "GB") && !Intrinsics.areEqual(code, "UK")) {
                // A null code (no match) and a code outside knownCountryCodes both fall through to
                // the keyword checks.
                if (code != null && knownCountryCodes.contains(code)) {
                    groupKey = code.toLowerCase(locale);
                    Intrinsics.e("toLowerCase(...)", groupKey);
                } else if (StringsKt__StringsKt.contains(upperCase, "24/7", false) || StringsKt__StringsKt.contains(upperCase, "24 7", false) || StringsKt__StringsKt.contains(upperCase, "24-7", false)) {
                    groupKey = "24_7";
                } else if (StringsKt__StringsKt.contains(upperCase, "8K", false)) {
                    groupKey = "8k";
                } else if (StringsKt__StringsKt.contains(upperCase, "UHD", false)) {
                    groupKey = "uhd";
                } else {
                    // Counts 4K only as a standalone token, so 'HD 4K' matches but '14K' and
                    // '4KIDS' do not.
                    Pattern fourKPattern = Pattern.compile("(^|[^A-Z0-9])4K([^A-Z0-9]|$)");
                    Intrinsics.e("compile(...)", fourKPattern);
                    if (fourKPattern.matcher(upperCase).find()) {
                        groupKey = "uhd";
                    } else if (StringsKt__StringsKt.contains(upperCase, "RELAX", false)) {
                        groupKey = "relax";
                    } else if (StringsKt__StringsKt.contains(upperCase, "AFRICA", false) || StringsKt__StringsJVMKt.startsWith(upperCase, "AFR", false)) {
                        groupKey = "africa";
                    } else if (StringsKt__StringsKt.contains(upperCase, "ASIA", false)) {
                        groupKey = "asia";
                    } else {
                        groupKey = "other";
                    }
                }
            }
            Object arrayList2 = linkedHashMap.get(groupKey);
            if (arrayList2 == null) {
                arrayList2 = new ArrayList();
                linkedHashMap.put(groupKey, arrayList2);
            }
            ((List) arrayList2).add(obj);
        }
        ArrayList arrayList3 = new ArrayList(linkedHashMap.size());
        Iterator it = linkedHashMap.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry entry = (Map.Entry) it.next();
            String key = (String) entry.getKey();
            List categories = (List) entry.getValue();
            switch (key) {
                case "africa":
                    label = "Africa";
                    break;
                case "8k":
                    label = "8K";
                    break;
                case "gb":
                    label = "United Kingdom";
                    break;
                case "uhd":
                    label = "4K / UHD";
                    break;
                case "24_7":
                    label = "24/7";
                    break;
                case "asia":
                    label = "Asia";
                    break;
                case "other":
                    label = "Other";
                    break;
                case "relax":
                    label = "Relax";
                    break;
                default: {
                    // other keys are country codes
                    Locale locale = Locale.ROOT;
                    String upperKey = key.toUpperCase(locale);
                    Intrinsics.e("toUpperCase(...)", upperKey);
                    // getDisplayCountry(Locale.US) gives the English country name, for example
                    // 'fr' becomes 'France'. A blank result falls back to the uppercase key.
                    label = new Locale("", upperKey).getDisplayCountry(Locale.US);
                    if (StringsKt__StringsKt.isBlank(label)) {
                        label = key.toUpperCase(locale);
                        Intrinsics.e("toUpperCase(...)", label);
                    }
                    break;
                }
            }
            // Live buckets are never marked ungrouped. Their names are sorted through
            // CategoryComparator kind 2.
            arrayList3.add(new CategoryBucket(key, label, CollectionsKt___CollectionsKt.sortedWith(categories, new CategoryComparator(2)), false));
        }
        // Buckets are ranked through CategoryComparator kind 1 inside ChainedComparator. Most
        // country buckets share rank 20, so their relative order is left to ChainedComparator.
        return CollectionsKt___CollectionsKt.sortedWith(arrayList3, new ChainedComparator(16, new CategoryComparator(1)));
    }

    /**
     * Replaces only the given section's selected set. Ordinal 0 uses mask 4031 (4095 without bit
     * 64, the live set), 1 uses 3967 (without 128, movies) and 2 uses 3839 (without 256, series);
     * any other ordinal throws.
     */
    public static final DralaFenUiState withSelectedCategories(DralaFenUiState dralaFenUiState, LibrarySection section, Set set) {
        int ordinal = section.ordinal();
        if (ordinal == 0) {
            return DralaFenUiState.copy$default(dralaFenUiState, false, null, set, null, null, null, false, 4031);
        }
        if (ordinal == 1) {
            return DralaFenUiState.copy$default(dralaFenUiState, false, null, null, set, null, null, false, 3967);
        }
        if (ordinal == 2) {
            return DralaFenUiState.copy$default(dralaFenUiState, false, null, null, null, set, null, false, 3839);
        }
        throw new D0.e_2(0, 0);
    }
}
