/*
 * A mutable box around one int, whose toString shows the value and the identity hash in base 16.
 */
package app.collections.persistent;

import support.Checks;

import app.startup.VodUiHelpers;

public final class IntRef {
    public int element;

    public IntRef(int element) {
        this.element = element;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("IntRef(element = ");
        sb.append(this.element);
        sb.append(")@");
        int hashCode = hashCode();
        VodUiHelpers.checkRadix(16);
        // Integer.toString with radix 16 keeps the sign, so a negative hash prints as, say, -1f
        // rather than as unsigned hex.
        String hexString = Integer.toString(hashCode, 16);
        Checks.checkNotNullExpressionValue("toString(this, checkRadix(radix))", hexString);
        sb.append(hexString);
        return sb.toString();
    }
}
