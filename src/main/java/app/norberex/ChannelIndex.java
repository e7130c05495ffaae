package app.norberex;

import com.syrora.data.db.model.ChannelBrowserItem;
import app.pin.PinDialogs;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Channel lookups for matching: by playable id, and by a country-qualified name for providers with
 * a country prefix.
 */
public final class ChannelIndex {
    public final LinkedHashMap channelsById;
    public final LinkedHashMap channelsByCountry;

    public ChannelIndex(ArrayList channels) {
        // Capacity is never below 16.
        int mapCapacity = L4.D_2.Z(L4.p_2.A0(channels, 10));
        if (mapCapacity < 16) {
            mapCapacity = 16;
        }
        LinkedHashMap byId = new LinkedHashMap<>(mapCapacity);
        for (Object element : channels) {
            String playableChannelId = ((ChannelBrowserItem) element).playableChannelId;
            Y4.k_2.c(playableChannelId);
            // A repeated playableChannelId replaces the earlier channel but keeps its first
            // insertion position.
            byId.put(playableChannelId, element);
        }
        this.channelsById = byId;

        // Providers named like "US: <name>" are also indexed under a country-qualified key
        ArrayList keyedChannels = new ArrayList<>();
        for (ChannelBrowserItem channel : (ArrayList<ChannelBrowserItem>) channels) {
            String providerName = channel.group.getDisplayName();
            // Example: "UK | Sky Sports" gives group 1 "UK" and group 2 "Sky Sports"; a name
            // without one of these prefixes followed by ':' or '|' gets no country key.
            Pattern pattern = Pattern.compile("^\\s*(US|USA|UK|GB|CA|AU|DE|FR|ES|IT)\\s*[:|]\\s*(.+)$", 66);
            Matcher nativeMatcher = pattern.matcher(providerName);
            g5.h_2 groups = nativeMatcher.matches() ? new g5.h_2(nativeMatcher, providerName) : null;
            String key = null;
            if (groups != null) {
                String countryCode = (String) ((L4.F_2) groups.a()).get(1);
                Locale ROOT = Locale.ROOT;
                // Upper-cased so the region lookup does not depend on how the prefix was written.
                String uppercase = countryCode.toUpperCase(ROOT);
                String region;
                // Each case re-checks equals because different strings can share a hash code. UK
                // and GB, and US and USA, map to one region, so their channels share a key.
                switch (uppercase.hashCode()) {
                    case 2100:
                        region = uppercase.equals("AU") ? "australia" : null;
                        break;
                    case 2142:
                        region = uppercase.equals("CA") ? "canada" : null;
                        break;
                    case 2177:
                        region = uppercase.equals("DE") ? "germany" : null;
                        break;
                    case 2222:
                        region = uppercase.equals("ES") ? "spain" : null;
                        break;
                    case 2252:
                        region = uppercase.equals("FR") ? "france" : null;
                        break;
                    case 2267:
                        region = uppercase.equals("GB") ? "united-kingdom" : null;
                        break;
                    case 2347:
                        region = uppercase.equals("IT") ? "italy" : null;
                        break;
                    case 2710:
                        region = uppercase.equals("UK") ? "united-kingdom" : null;
                        break;
                    case 2718:
                        region = uppercase.equals("US") ? "united-states" : null;
                        break;
                    case 84323:
                        region = uppercase.equals("USA") ? "united-states" : null;
                        break;
                    default:
                        region = null;
                }
                // Only a prefix that maps to a region yields a key.
                if (region != null) {
                    key = PinDialogs.buildChannelId((String) ((L4.F_2) groups.a()).get(2), region);
                }
            }
            if (key != null) {
                keyedChannels.add(new K4.j_2(key, channel));
            }
        }
        LinkedHashMap byCountry = new LinkedHashMap<>();
        for (K4.j_2 pair : (ArrayList<K4.j_2>) keyedChannels) {
            String key = (String) pair.d;
            Object group = byCountry.get(key);
            // A key can collect several channels in list order; matching treats more than one as
            // ambiguous.
            if (group == null) {
                group = new ArrayList<>();
                byCountry.put(key, group);
            }
            ((List) group).add((ChannelBrowserItem) pair.e);
        }
        this.channelsByCountry = byCountry;
    }
}
