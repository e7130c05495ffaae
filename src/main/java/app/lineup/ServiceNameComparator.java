/*
 * Orders lineup rows by service name, or channels by channel name. It compares the
 * RegionalUtils.sortKey of each name rather than the raw text, so the order follows whatever that
 * key produces.
 */
package app.lineup;

import app.regional.RegionalChannel;
import app.regional.RegionalUtils;

import java.util.Comparator;
import java.util.LinkedHashMap;

public final class ServiceNameComparator implements Comparator {
    // 1 orders channels by name; 0 and any other value order rows by service name
    public final int mode;

    public ServiceNameComparator(int i8) {
        this.mode = i8;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        // Casts without any checks. Passing a RegionalChannel in mode 0, or a RegionalRow in mode
        // 1, throws ClassCastException.
        switch (this.mode) {
            case 0:
                LinkedHashMap lookup = RegionalUtils.lookup;
                return I5.l_2.i(RegionalUtils.sortKey(((RegionalRow) obj).service.name), RegionalUtils.sortKey(((RegionalRow) obj2).service.name));
            case 1:
                RegionalChannel regionalChannel = (RegionalChannel) obj;
                LinkedHashMap lookup2 = RegionalUtils.lookup;
                return I5.l_2.i(RegionalUtils.sortKey(regionalChannel.name), RegionalUtils.sortKey(((RegionalChannel) obj2).name));
            // Same row comparison as mode 0, so any mode value other than 1 sorts rows.
            default:
                LinkedHashMap lookup3 = RegionalUtils.lookup;
                return I5.l_2.i(RegionalUtils.sortKey(((RegionalRow) obj).service.name), RegionalUtils.sortKey(((RegionalRow) obj2).service.name));
        }
    }
}
