/*
 * Immutable description of a service with its id, display name, category, an optional flag, a
 * nullable feed policy and a list of aliases. equals and hashCode compare and mix all six fields,
 * so the aliases count by content and order as List.equals defines.
 */
package app.regional;

import app.settings.HashCombiner;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import app.util.HashUtil;

public final class RegionalService {
    public final String id;
    public final String name;
    public final String category;
    public final boolean optional;
    public final String feedPolicy;
    public final List<String> aliases;

    /**
     * Only id, name and category are checked for null here; aliases is stored as given and is
     * dereferenced by equals and hashCode.
     */
    public RegionalService(String id, String name, String category, boolean optional, String feedPolicy, List aliases) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(category, "category");
        this.id = id;
        this.name = name;
        this.category = category;
        this.optional = optional;
        this.feedPolicy = feedPolicy;
        this.aliases = aliases;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RegionalService)) {
            return false;
        }
        RegionalService regionalService = (RegionalService) obj;
        return Intrinsics.areEqual(this.id, regionalService.id) && Intrinsics.areEqual(this.name, regionalService.name) && Intrinsics.areEqual(this.category, regionalService.category) && this.optional == regionalService.optional && Intrinsics.areEqual(this.feedPolicy, regionalService.feedPolicy) && this.aliases.equals(regionalService.aliases);
    }

    @Override
    public final int hashCode() {
        // Fields are mixed in declaration order through HashCombiner, with the boolean going
        // through HashUtil.combineBoolean, and the aliases hash is added last without another
        // multiplier.
        int result = HashCombiner.combine(HashUtil.combineBoolean(HashCombiner.combine(HashCombiner.combine(this.id.hashCode() * 31, 31, this.name), 31, this.category), 31, this.optional), 31, this.feedPolicy);
        return this.aliases.hashCode() + result;
    }

    @Override
    public final String toString() {
        return "RegionalService(id=" + this.id + ", name=" + this.name + ", category=" + this.category + ", optional=" + this.optional + ", feedPolicy=" + this.feedPolicy + ", aliases=" + this.aliases + ")";
    }
}
