/*
 * An immutable holder of seven values of any type, each of which may be null, with value-based
 * equality. equals compares the fields pairwise in order, hashCode folds them with the same null
 * handling, and toString lists them by name. Equal instances therefore produce equal hashes and
 * can serve as map keys or deduplicated emissions, provided that the held values do not change.
 */
package app.home;

import kotlin.jvm.internal.Intrinsics;

public final class Septuple {
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final Object sixth;
    public final Object seventh;

    public Septuple(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, Object obj6, Object obj7) {
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
        this.fourth = obj4;
        this.fifth = obj5;
        this.sixth = obj6;
        this.seventh = obj7;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Septuple)) {
            return false;
        }
        Septuple septuple = (Septuple) obj;
        // Fields are compared in declaration order and the check stops at the first mismatch. Two
        // nulls in the same slot count as equal.
        if (Intrinsics.areEqual(this.first, septuple.first) && Intrinsics.areEqual(this.second, septuple.second) && Intrinsics.areEqual(this.third, septuple.third) && Intrinsics.areEqual(this.fourth, septuple.fourth) && Intrinsics.areEqual(this.fifth, septuple.fifth) && Intrinsics.areEqual(this.sixth, septuple.sixth) && Intrinsics.areEqual(this.seventh, septuple.seventh)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Builds a base-31 polynomial in which a null field contributes 0. With first = Integer 1
        // and every other field null, the result is 31^6 = 887503681; all nulls give 0. Larger
        // values wrap silently in int arithmetic.
        int hashCode = this.first == null ? 0 : this.first.hashCode();
        int i = hashCode * 31;
        Object obj = this.second;
        int hashCode2 = obj == null ? 0 : obj.hashCode();
        int i2 = (i + hashCode2) * 31;
        Object obj2 = this.third;
        int hashCode3 = obj2 == null ? 0 : obj2.hashCode();
        int i3 = (i2 + hashCode3) * 31;
        Object obj3 = this.fourth;
        int hashCode4 = obj3 == null ? 0 : obj3.hashCode();
        int i4 = (i3 + hashCode4) * 31;
        Object obj4 = this.fifth;
        int hashCode5 = obj4 == null ? 0 : obj4.hashCode();
        int i5 = (i4 + hashCode5) * 31;
        Object obj5 = this.sixth;
        int hashCode6 = obj5 == null ? 0 : obj5.hashCode();
        int i6 = (i5 + hashCode6) * 31;
        Object obj6 = this.seventh;
        // The seventh field is added without a further multiply, so it carries weight 1 in the
        // polynomial.
        return i6 + (obj6 != null ? obj6.hashCode() : 0);
    }

    @Override
    public final String toString() {
        Object obj = this.first;
        Object obj2 = this.second;
        Object obj3 = this.third;
        Object obj4 = this.fourth;
        Object obj5 = this.fifth;
        Object obj6 = this.sixth;
        Object obj7 = this.seventh;
        // Produces "Septuple(first=…, …, seventh=…)", with each value rendered by
        // StringBuilder.append, which prints a null as "null".
        StringBuilder sb = new StringBuilder("Septuple(first=");
        sb.append(obj);
        sb.append(", second=");
        sb.append(obj2);
        sb.append(", third=");
        sb.append(obj3);
        sb.append(", fourth=");
        sb.append(obj4);
        sb.append(", fifth=");
        sb.append(obj5);
        sb.append(", sixth=");
        sb.append(obj6);
        sb.append(", seventh=");
        sb.append(obj7);
        sb.append(")");
        return sb.toString();
    }
}
