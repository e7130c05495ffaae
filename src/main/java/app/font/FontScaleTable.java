/*
 * Converts between sp and dp values using two equal-length lookup arrays, where index i pairs
 * spValues[i] with dpValues[i]. Both conversions go through CredentialHelper.interpolate, passing
 * the source array before the target array. toSp and toDp are therefore the same lookup run in
 * opposite directions. Equality and hashing use the array contents rather than identity.
 */
package app.font;

import app.account.ipc.CredentialHelper;

import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;

public final class FontScaleTable implements FontScaleConverter {
   public final float[] spValues;
   public final float[] dpValues;

   public FontScaleTable(float[] spValues, float[] dpValues) {
      // Example: lengths 3 and 4 throw, and two empty arrays also throw, so interpolation always
      // gets at least one pair.
      if (spValues.length != dpValues.length || spValues.length == 0) {
         throw new IllegalArgumentException("Array lengths must match and be nonzero");
      }
      // The arrays are stored as given, so later writes by the caller change conversions, equality
      // and the hash.
      this.spValues = spValues;
      this.dpValues = dpValues;
   }

   @Override
   public final float toSp(float value) {
      return CredentialHelper.interpolate(value, this.dpValues, this.spValues);
   }

   @Override
   public final float toDp(float value) {
      return CredentialHelper.interpolate(value, this.spValues, this.dpValues);
   }

   @Override
   public final boolean equals(Object other) {
      boolean result = true;
      if (this == other) {
         return true;
      } else if (other == null) {
         return false;
      } else if (!(other instanceof FontScaleTable)) {
         return false;
      } else {
         FontScaleTable table = (FontScaleTable)other;
         if (!Arrays.equals(this.spValues, table.spValues) || !Arrays.equals(this.dpValues, table.dpValues)) {
            result = false;
         }
         return result;
      }
   }

   @Override
   public final int hashCode() {
      return Arrays.hashCode(this.spValues) * 31 + Arrays.hashCode(this.dpValues);
   }

   @Override
   public final String toString() {
      String spText = Arrays.toString(this.spValues);
      Intrinsics.checkNotNullExpressionValue(spText, "toString(this)");
      String dpText = Arrays.toString(this.dpValues);
      Intrinsics.checkNotNullExpressionValue(dpText, "toString(this)");
      StringBuilder builder = new StringBuilder("FontScaleConverter{fromSpValues=");
      builder.append(spText);
      builder.append(", toDpValues=");
      builder.append(dpText);
      builder.append('}');
      return builder.toString();
   }
}
