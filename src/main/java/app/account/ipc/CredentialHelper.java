/*
 * Groups unrelated static helpers: preference-key builders, PIN hashing and checking, a
 * piecewise-linear lookup, protocol-name encoding, hex and text byte strings, gradient specs and
 * typeface creation, plus instance methods whose behaviour depends on variant. hashPin writes the
 * pbkdf2 string that verifyPin later parses, and both rely on deriveKey. verifyPin reads and
 * refreshes the static AppPreferences.lastVerifiedPin pair, so repeating a check with the same pin
 * and stored value skips hashing. Checked exceptions from crypto calls leave through sneakyThrow
 * without being declared.
 */
package app.account.ipc;

import android.content.pm.PackageManager;
import android.graphics.Typeface;

import app.format.ByteFormatter;
import app.graphics2.LinearGradientSpec;
import com.syrora.data.prefs.AppPreferences;
import app.ui.util.AppHelpers;

import java.nio.charset.Charset;
import java.security.KeyFactory;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.security.SecureRandom;
import java.security.Signature;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;

public class CredentialHelper implements C2.a_2, M0.q_2, O4.h_2, j2.e_2, o3.j_2 {
    public static CredentialHelper primaryInstance;
    public static CredentialHelper secondaryInstance;
    /**
     * a() switches on this value: 24 builds a Cipher, 25 a KeyFactory, 26 a Mac, and any other
     * value a Signature.
     */
    public final int variant;

    public CredentialHelper(int variant) {
        this.variant = variant;
    }

    /**
     * Fixes variant at 29, which a() handles in its Signature default case.
     */
    public CredentialHelper(androidx.room.z_2 database) {
        this.variant = 29;
        new CopyOnWriteArrayList<>();
    }

    // True unless the last segment of the path ends in ".class" (case-insensitive).
    public static final boolean isNotClassFile(N5.y_2 path) {
        N5.y_2 root = O5.f_2.e;
        N5.k_2 slash = O5.c_2.a;
        N5.k_2 name = path.d;
        // Looks for the O5.c_2.a separator in the path bytes and retries with O5.c_2.b when the
        // first search returns -1.
        int index = N5.k_2.j(name, slash);
        if (index == -1) {
            index = N5.k_2.j(name, O5.c_2.b);
        }
        // With a separator, name becomes the bytes after it; without one, a two-byte name on a
        // path whose g() is non-null is replaced by N5.k_2.g before the suffix test.
        if (index != -1) {
            name = N5.k_2.n(name, index + 1, 0, 2);
        } else if (path.g() != null && name.c() == 2) {
            name = N5.k_2.g;
        }
        return !g5.u_2.e0(name.p(), ".class", true);
    }

    /**
     * Returns a fixed namespace, a dot and str, e.g. "abc" gives
     * kids_approved_live_channel_ids.abc; the sibling key builders below follow the same pattern.
     */
    public static final String kidsApprovedLiveChannelKey(String str) {
        Set keys = AppPreferences.keySet;
        return "kids_approved_live_channel_ids." + str;
    }

    public static final String kidsApprovedLiveGroupKey(String str) {
        Set keys = AppPreferences.keySet;
        return "kids_approved_live_group_ids." + str;
    }

    public static final String kidsApprovedVodKey(String str) {
        Set keys = AppPreferences.keySet;
        return "kids_approved_vod_ids." + str;
    }

    /**
     * Unlike its siblings, which use +, this uses concat, so a null str throws
     * NullPointerException instead of giving a key that ends in "null".
     */
    public static final String liveFavoriteChannelKey(String str) {
        Set keys = AppPreferences.keySet;
        return "live_favorite_channel_ids.".concat(str);
    }

    public static final String liveFavoriteGroupKey(String str) {
        Set keys = AppPreferences.keySet;
        return "live_favorite_group_ids." + str;
    }

    // Piecewise-linear lookup of |value| in a sorted key table; beyond the last key the last ratio is extrapolated.
    public static final float interpolate(float value, float[] keys, float[] values) {
        float abs = Math.abs(value);
        float signum = Math.signum(value);
        // keys must be sorted ascending, non-empty and no longer than values. binarySearch returns
        // the index on an exact hit, otherwise -(insertion point) - 1.
        int index = Arrays.binarySearch(keys, abs);
        float result;
        if (index >= 0) {
            result = signum * values[index];
        } else {
            // Incrementing and then negating recovers the insertion point, the first key above
            // abs; e.g. keys {1, 3} and abs 2 give binarySearch -2, so upper = 1 and lower = 0.
            index++;
            int upper = -index;
            int lower = upper - 1;
            int last = keys.length - 1;
            result = 0.0F;
            // abs lies above the last key, so that key's value-to-key ratio scales the signed
            // value, e.g. keys {1, 3}, values {10, 30} and value 6 give 30 / 3 * 6 = 60; a last
            // key of 0 leaves the result at 0.
            if (lower >= last) {
                float lastKey = keys[keys.length - 1];
                float lastValue = values[keys.length - 1];
                if (lastKey != 0.0F) {
                    result = lastValue / lastKey * value;
                }
            } else {
                float upperValue;
                float upperKey;
                float lowerKey;
                float lowerValue;
                // abs lies below the first key, so the segment runs from (0, 0) to the first
                // entry.
                if (lower == -1) {
                    upperKey = keys[0];
                    upperValue = values[0];
                    lowerKey = 0.0F;
                    lowerValue = 0.0F;
                } else {
                    lowerKey = keys[lower];
                    upperKey = keys[upper];
                    lowerValue = values[lower];
                    upperValue = values[upper];
                }
                // The fraction is clamped to [0, 1] and is 0 when both keys are equal; with keys
                // {1, 3}, values {10, 30} and value -2 the fraction is 0.5, giving -1 * (20 * 0.5
                // + 10) = -20.
                result = signum
                        * ((upperValue - lowerValue) * Math.max(0.0F, Math.min(1.0F, lowerKey == upperKey ? 0.0F : (abs - lowerKey) / (upperKey - lowerKey))) + lowerValue);
            }
        }
        return result;
    }

    public static final String scopedKey(String str, String str2) {
        Set keys = AppPreferences.keySet;
        return str + "::" + str2;
    }

    public static final String vodFavoriteKey(String str) {
        Set keys = AppPreferences.keySet;
        return "vod_favorite_ids." + str;
    }

    public static ArrayList protocolNames(List list) {
        // Drops HTTP_1_0 entries and keeps the order and duplicates of the rest, then collects
        // each survivor's d; every element must be an A5.A_2 or the cast throws
        // ClassCastException.
        ArrayList filtered = new ArrayList<>();
        Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            Object protocol = iterator.next();
            if ((A5.A_2) protocol != A5.A_2.HTTP_1_0) {
                filtered.add(protocol);
            }
        }
        ArrayList names = new ArrayList<>(L4.p_2.A0(filtered, 10));
        for (A5.A_2 protocol : (ArrayList<A5.A_2>) filtered) {
            names.add(protocol.d);
        }
        return names;
    }

    // Each protocol name prefixed with its length byte.
    public static byte[] lengthPrefixedProtocols(List list) {
        N5.h_2 buffer = new N5.h_2();
        // Names come from protocolNames, so HTTP_1_0 is never encoded; the prefix is
        // name.length(), a count of characters.
        for (String name : (ArrayList<String>) protocolNames(list)) {
            buffer.d0(name.length());
            buffer.h0(name);
        }
        return buffer.C(buffer.e);
    }

    public static Typeface createTypeface(String familyName, M0.k_2 weight, int style) {
        // Typeface.DEFAULT comes back only when style passes M0.i_2.a against 0, weight passes
        // Y4.k_2.a against M0.k_2.f, and the family is null or empty. Otherwise the platform
        // builds a typeface from the family, or from DEFAULT when the family is null, with
        // weight.d and with italic set when style passes M0.i_2.a against 1.
        if (M0.i_2.a(style, 0) && Y4.k_2.a(weight, M0.k_2.f) && (familyName == null || familyName.length() == 0)) {
            return Typeface.DEFAULT;
        }
        return Typeface.create(familyName == null ? Typeface.DEFAULT : Typeface.create(familyName, 0), weight.d, M0.i_2.a(style, 1));
    }

    // Stored as pbkdf2:<iterations>:<hex salt>:<hex hash>.
    public static String hashPin(String pin) {
        // Each call draws a fresh 16-byte salt, so hashing the same pin twice gives different
        // strings and results must be compared through verifyPin; the hash part is the 256-bit key
        // from deriveKey.
        byte[] salt = new byte[16];
        new SecureRandom().nextBytes(salt);
        byte[] hash = deriveKey(pin, salt, 100000);
        return "pbkdf2:100000:" + L4.l_2.b0(salt, new ByteFormatter(3)) + ":" + L4.l_2.b0(hash, new ByteFormatter(3));
    }

    public static N5.k_2 decodeHex(String hex) {
        // An odd length cannot form whole byte pairs and is rejected; an empty string yields an
        // empty byte string.
        if (hex.length() % 2 != 0) {
            String message = "Unexpected hex string: ".concat(hex);
            throw new IllegalArgumentException(message.toString());
        }
        int length = hex.length() / 2;
        byte[] bytes = new byte[length];
        for (int index = 0; index < length; index++) {
            int offset = index * 2;
            // Each byte combines O5.b_2.a of its first character, shifted left four bits, with
            // O5.b_2.a of its second character.
            int high = O5.b_2.a(hex.charAt(offset)) << 4;
            bytes[index] = (byte) (O5.b_2.a(hex.charAt(offset + 1)) + high);
        }
        return new N5.k_2(bytes);
    }

    public static N5.k_2 encodeUtf8(String text) {
        byte[] bytes = text.getBytes(g5.a_2.a);
        N5.k_2 byteString = new N5.k_2(bytes);
        byteString.f = text;
        return byteString;
    }

    public static LinearGradientSpec horizontalGradient(List list) {
        long start = AppHelpers.packFloatPair(0.0F, 0.0F);
        // The end point is positive infinity on x and 0 on y, so the gradient runs along the
        // horizontal axis from the origin with no fixed end; verticalGradient swaps the axes.
        long end = AppHelpers.packFloatPair(Float.POSITIVE_INFINITY, 0.0F);
        return new LinearGradientSpec(list, start, end, 0);
    }

    public static boolean isDalvik() {
        // Reads java.vm.name; when that property is unset, equals(null) returns false.
        return "Dalvik".equals(System.getProperty("java.vm.name"));
    }

    public static byte[] deriveKey(String pin, byte[] salt, int iterations) {
        try {
            // A null pin throws at toCharArray. PBEKeySpec rejects an empty salt or a non-positive
            // iteration count with IllegalArgumentException, and that error, like any algorithm
            // lookup or key failure, is rethrown undeclared.
            char[] chars = pin.toCharArray();
            PBEKeySpec spec = new PBEKeySpec(chars, salt, iterations, 256);
            byte[] encoded = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256").generateSecret(spec).getEncoded();
            return encoded;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static boolean verifyPin(String pin, String stored) {
        try {
            // When the cached pair's d and e pass Y4.k_2.a against stored and pin, returns true
            // without hashing; each successful check below overwrites that cache.
            K4.j_2 cached = AppPreferences.lastVerifiedPin;
            if (cached != null && Y4.k_2.a(cached.d, stored) && Y4.k_2.a(cached.e, pin)) {
                return true;
            }
            boolean matches = false;
            if (!g5.u_2.l0(stored, "pbkdf2:", false)) {
                // Older format: a plain SHA-256 digest of the pin.
                MessageDigest digest = MessageDigest.getInstance("SHA-256");
                byte[] bytes = pin.getBytes(g5.a_2.a);
                byte[] hash = digest.digest(bytes);
                boolean equals = L4.l_2.b0(hash, new ByteFormatter(2)).equals(stored);
                if (equals) {
                    AppPreferences.lastVerifiedPin = new K4.j_2(stored, pin);
                }
                return equals;
            }
            // The text after the pbkdf2: prefix is split on ":" and must give exactly three parts
            // in hashPin's order, iterations, salt hex and hash hex; e.g. pbkdf2:100000:0a0b:ff00
            // gives ["100000", "0a0b", "ff00"].
            List parts = g5.n_2.R0(g5.n_2.M0("pbkdf2:", stored), new String[]{":"}, 0, 6);
            if (parts.size() != 3) {
                return false;
            }
            try {
                // A non-numeric count, a bad hex pair or an empty salt throws here and is caught
                // below as a mismatch. An odd-length salt loses its last character, e.g. "0a0"
                // yields one byte, 10.
                int iterations = Integer.parseInt((String) parts.get(0));
                String saltHex = (String) parts.get(1);
                int length = saltHex.length() / 2;
                byte[] salt = new byte[length];
                for (int index = 0; index < length; index++) {
                    int offset = index * 2;
                    String pair = saltHex.substring(offset, offset + 2);
                    salt[index] = (byte) Integer.parseInt(pair, 16);
                }
                String expected = (String) parts.get(2);
                // Re-derives with the stored count and salt and formats the key with
                // ByteFormatter(3), as hashPin does, so the two hex texts match only for the same
                // pin; MessageDigest.isEqual then compares their bytes.
                String actual = L4.l_2.b0(deriveKey(pin, salt, iterations), new ByteFormatter(3));
                Charset utf8 = g5.a_2.a;
                byte[] expectedBytes = expected.getBytes(utf8);
                byte[] actualBytes = actual.getBytes(utf8);
                boolean equal = MessageDigest.isEqual(expectedBytes, actualBytes);
                if (equal) {
                    AppPreferences.lastVerifiedPin = new K4.j_2(stored, pin);
                }
                matches = equal;
            } catch (Exception ignored) {
                // A malformed stored value counts as a mismatch.
            }
            return matches;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static LinearGradientSpec verticalGradient(List list) {
        long start = AppHelpers.packFloatPair(0.0F, 0.0F);
        long end = AppHelpers.packFloatPair(0.0F, Float.POSITIVE_INFINITY);
        return new LinearGradientSpec(list, start, end, 0);
    }

    @Override
    public Object a(String algorithm, Provider provider) throws NoSuchAlgorithmException, NoSuchPaddingException {
        switch (this.variant) {
            case 24:
                return provider == null ? Cipher.getInstance(algorithm) : Cipher.getInstance(algorithm, provider);
            case 25:
                return provider == null ? KeyFactory.getInstance(algorithm) : KeyFactory.getInstance(algorithm, provider);
            case 26:
                return provider == null ? Mac.getInstance(algorithm) : Mac.getInstance(algorithm, provider);
            default:
                return provider == null ? Signature.getInstance(algorithm) : Signature.getInstance(algorithm, provider);
        }
    }

    @Override
    public Typeface b(M0.m_2 family, M0.k_2 weight, int style) {
        return createTypeface(family.d, weight, style);
    }

    @Override
    public boolean c() {
        return true;
    }

    @Override
    public long e() {
        return System.currentTimeMillis();
    }

    @Override
    public Typeface f(M0.k_2 weight, int style) {
        return createTypeface(null, weight, style);
    }

    @Override
    public void shutdown() {}

    public android.content.pm.Signature[] getPackageSignatures(PackageManager manager, String packageName)
            throws PackageManager.NameNotFoundException {
        return manager.getPackageInfo(packageName, 64).signatures;
    }

    // Rethrows any throwable, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
