package app.pairing;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.Base64;
import java.util.regex.Pattern;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.Mac;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import app.charset.Charsets;
import app.charset.StringUtils;
import app.collections.ArrayUtil;
import app.cursor.CursorUtil;
import app.curve.Curve25519Tables;
import app.dao.AppDaoAdapter;
import app.dao.CategoryDaoImpl;
import app.dao.PlexConnectionClient;
import app.field.FieldMath;
import Y4.Intrinsics;
import app.textinput.ScalarState;

/**
 * Stateless; INSTANCE is what decryptToken passes to hkdf.
 */
public final class PairingCrypto {
    public static final PairingCrypto INSTANCE = new PairingCrypto();

    /**
     * Returns a new 32-byte token. transport must be exactly 60 bytes.
     */
    public final byte[] decryptToken(
        final byte[] sharedSecret,
        final byte[] salt,
        final byte[] aad,
        final byte[] transport
    ) throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException,
            BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        Intrinsics.checkNotNullParameter("shared", sharedSecret);
        Intrinsics.checkNotNullParameter("nonce", salt);
        Intrinsics.checkNotNullParameter("transcript", aad);
        final int TAG_BITS = 128;
        // transport length must be IV(12) + ciphertext(32) + tag(16)
        if(transport.length != 12 + 32 + TAG_BITS / 8){throw new IllegalArgumentException("Failed requirement.");};
        // info is aad followed by the label, so a different transcript yields a different key.
        byte[] key = hkdf(
            this,
            sharedSecret,
            salt,
            ArrayUtil.concat(aad, "token-encryption-v1".getBytes(Charsets.UTF_8))
        );
        final byte[] decoded;
        try {
            final Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            cipher.init(
                Cipher.DECRYPT_MODE,
                new SecretKeySpec(key, "AES"),
                new GCMParameterSpec(TAG_BITS, ArrayUtil.slice(transport, 0, 12))
            );
            // The tag covers aad as well; any change to it or to the ciphertext makes doFinal
            // throw BadPaddingException before any plaintext is returned.
            cipher.updateAAD(aad);
            decoded = cipher.doFinal(
                ArrayUtil.slice(transport, 12, transport.length)
            );
            // The 48 bytes after the IV are 32 bytes of ciphertext plus the 16-byte tag, so the
            // token is 32 bytes.
            if(decoded.length != 32){throw new IllegalArgumentException("Failed requirement.");};
        } finally {
            // The derived key is wiped whether decryption succeeds or throws.
            ArrayUtil.wipe(key);
        }
        return decoded;
    }

    public static byte[] transcriptHash(
        final String serverId,
        final byte[] serverNonce,
        final byte[] clientNonce,
        final byte[] serverPublicKey,
        final byte[] clientPublicKey
    ) throws NoSuchAlgorithmException {
        int NONCE_BYTES = 16;
        Intrinsics.checkNotNullParameter("clientNonce", clientNonce);
        Intrinsics.checkNotNullParameter("clientPublic", clientPublicKey);
        // The id must not be blank, and both nonces must be exactly 16 bytes.
        if(StringUtils.isBlank(serverId) || serverNonce.length != NONCE_BYTES || clientNonce.length != 16){throw new IllegalArgumentException("Failed requirement.");};
        if(serverPublicKey.length != 32 || clientPublicKey.length != 32){throw new IllegalArgumentException("Failed requirement.");};
        final byte[] label = "media-server-pairing-v1".getBytes(Charsets.UTF_8);
        Intrinsics.checkNotNullExpressionValue("getBytes(...)", label);
        final byte[] id = serverId.getBytes(Charsets.UTF_8);
        Intrinsics.checkNotNullExpressionValue("getBytes(...)", id);
        // The order is label, id, server nonce, client nonce, server key, client key; both sides
        // must concatenate in this order. Only the id varies in length, so joined is 23 + 96 bytes
        // plus the id bytes (for example, id "abc" gives 122 bytes).
        final byte[] joined = ArrayUtil.concat(ArrayUtil.concat(ArrayUtil.concat(ArrayUtil.concat(ArrayUtil.concat(label, id), serverNonce), clientNonce), serverPublicKey), clientPublicKey);
        final byte[] digest = MessageDigest.getInstance("SHA-256").digest(joined);
        Intrinsics.checkNotNullExpressionValue("digest(...)", digest);
        return digest;
    }

    /**
     * X25519 on 32-byte little-endian inputs. Returns a new 32-byte array and throws on a wrong
     * length or an all-zero result.
     */
    public static byte[] x25519(final byte[] scalar, final byte[] peerPublic) {
        if(scalar.length != 32){throw new IllegalArgumentException("Failed requirement.");};
        if(peerPublic.length != 32){throw new IllegalArgumentException("Failed requirement.");};

        final int FIELD_SIZE = 10;
        final byte[] output = new byte[32];

        final int[] scalarWords = new int[8];
        // Work on copies so the caller's scalar and peer key stay as passed.
        final byte[] scalarCopy = Arrays.copyOf(scalar, 32);
        final byte[] peerCopy = Arrays.copyOf(peerPublic, 32);
        final int[] uPeer      = new int[FIELD_SIZE];
        final int[] ladderX2   = new int[FIELD_SIZE];
        final int[] ladderZ2   = new int[FIELD_SIZE];
        final int[] ladderX3   = new int[FIELD_SIZE];
        final int[] ladderZ3   = new int[FIELD_SIZE];
        final int[] ladderA    = new int[FIELD_SIZE];
        final int[] ladderC    = new int[FIELD_SIZE];
        final int[] affineX    = new int[FIELD_SIZE];
        final int[] affineZ    = new int[FIELD_SIZE];

        CursorUtil.normalize(0, scalarCopy);
        CursorUtil.normalize(0, peerCopy);
        CursorUtil.normalize(0, output);

        for(int i = 0; i < 8; i++) {
            scalarWords[i] = FieldMath.loadInt(i*4, scalarCopy);
        }

        // Clamping: clears the low three bits and bit 255 and sets bit 254, so any 32 bytes are
        // accepted as a scalar.
        scalarWords[0] &= 0xFFFFFFF8;
        final int MID_MASK = 0x7FFFFFFF, HIGH_BIT = 0x40000000;
        scalarWords[7] = (scalarWords[7] & MID_MASK) | HIGH_BIT;

        FieldMath.decodeLimbs(0, 0, peerCopy, uPeer);
        FieldMath.decodeLimbs(16, 5, peerCopy, uPeer);
        uPeer[9] &= 0x00FFFFFF;

        FieldMath.copyLimbs(0, 0, uPeer, ladderX2);

        ladderZ2[0] = 1;
        ladderX3[0] = 1;

        // Montgomery ladder
        int swap = 1;
        int t = 254;
        while (true) {
            FieldMath.addAndSub(ladderX3, ladderZ3, ladderA, ladderX3);
            FieldMath.addAndSub(ladderX2, ladderZ2, ladderZ3, ladderX2);
            FieldMath.multiply(ladderA, ladderX2, ladderA);
            FieldMath.multiply(ladderX3, ladderZ3, ladderX3);
            FieldMath.square(ladderZ3, ladderZ3);
            FieldMath.square(ladderX2, ladderX2);
            FieldMath.subtract(ladderZ3, ladderX2, ladderC);
            FieldMath.scale(ladderC, ladderZ2);
            FieldMath.add(ladderZ2, ladderX2, ladderZ2);
            FieldMath.multiply(ladderZ2, ladderC, ladderZ2);
            FieldMath.multiply(ladderX2, ladderZ3, ladderX2);
            FieldMath.addAndSub(ladderA, ladderX3, ladderX3, ladderZ3);
            FieldMath.square(ladderX3, ladderX3);
            FieldMath.square(ladderZ3, ladderZ3);
            FieldMath.multiply(ladderZ3, uPeer, ladderZ3);

            t--;
            int wordIndex = t >>> 5;
            int bitIndex = t & 0x1F;
            int word = scalarWords[wordIndex];
            int srl = word >>> bitIndex;
            int bit = srl & 1;
            swap ^= bit;

            FieldMath.conditionalSwap(swap, ladderX2, ladderX3);
            FieldMath.conditionalSwap(swap, ladderZ2, ladderZ3);

            // Clamping clears bits 2..0, so at t = 2 the swap uses a zero bit and only undoes the
            // pending swap from bit 3. The last three rounds then reduce to three doublings of
            // (x2:z2).
            if (t < 3) {
                for(int i = 0; i < 3; i++) {
                    FieldMath.addAndSub(ladderX2, ladderZ2, affineZ, affineX);
                    FieldMath.square(affineZ, affineZ);
                    FieldMath.square(affineX, affineX);
                    FieldMath.multiply(affineZ, affineX, ladderX2);
                    FieldMath.subtract(affineZ, affineX, affineZ);
                    FieldMath.scale(affineZ, ladderZ2);
                    FieldMath.add(ladderZ2, affineX, ladderZ2);
                    FieldMath.multiply(ladderZ2, affineZ, ladderZ2);
                }

                FieldMath.invert(ladderZ2, ladderZ2);
                FieldMath.multiply(ladderX2, ladderZ2, ladderX2);
                FieldMath.reduce(ladderX2);
                FieldMath.encodeLimbs(0, 0, output, ladderX2);
                FieldMath.encodeLimbs(5, 16, output, ladderX2);

                // OR every byte with no early exit, so the time taken does not depend on where a
                // non-zero byte sits. Sign extension of b does not matter, since any non-zero byte
                // gives a non-zero result.
                int or = 0;
                for(byte b : output) {
	                or = b | or;
                }
                // An all-zero shared secret is rejected instead of being returned as a key.
                if(or == 0){throw new IllegalStateException("X25519 agreement failed");};

                return output;
            }
            // The swap is deferred: the next round swaps by (this bit XOR next bit), so there is
            // only one conditional swap between ladder steps.
            swap = bit;
        }
    }

    public static byte[] x25519PublicKey(byte[] privateKey)
    {
        if (privateKey.length != 32)
        {
            throw new IllegalArgumentException("Failed requirement.");
        }
        
        final byte[] p = new byte[32];
        System.arraycopy(privateKey, 0, p, 0, 32);

        byte[] b = new byte[32];
        CursorUtil.normalize(0, p);
        CursorUtil.normalize(0, b);

        int[] nx = new int[10];
        int[] nz = new int[10];

        CursorUtil.normalize(0, p);

        byte[] modifiedKey = new byte[32];
        System.arraycopy(p, 0, modifiedKey, 0, 32);
        modifiedKey[0] &= 0xf8;
        modifiedKey[31] = (byte)((modifiedKey[31] & 0x7f) | 0x40); // Sets bit 6 and clears bit 7

        CategoryDaoImpl gPoint = new CategoryDaoImpl(4);
        
        // Every caller takes the lock and tests table, so the build runs once and later readers
        // see the finished arrays. table is the marker, so it must be the one tested.
        synchronized (Curve25519Tables.lock)
        {
            if(Curve25519Tables.table == null)
            {
                // Build the precomputed tables of base point multiples on first use.

                PlexConnectionClient[] points = new PlexConnectionClient[96];

                ScalarState state = new ScalarState(17, false);
                state.scratchA = new int[10];
                state.scratchB = new int[10];

                // points[0 .. 15]: odd multiples of the first base point
                {
                    int[] gx = new int[10];
                    int[] gy = new int[10];
                    FieldMath.copyLimbs(0, 0, Curve25519Tables.baseA, gx);
                    FieldMath.copyLimbs(0, 0, Curve25519Tables.baseB, gy);

                    PlexConnectionClient gPoint0 = new PlexConnectionClient(3);
                    FieldMath.copyLimbs(0, 0, gx, (int[]) gPoint0.x);
                    FieldMath.copyLimbs(0, 0, gy, (int[]) gPoint0.y);
                    FieldMath.setOne((int[]) gPoint0.z);
                    FieldMath.multiply(gx, gy, (int[]) gPoint0.t);

                    points[0] = gPoint0;

                    PlexConnectionClient dPoint = new PlexConnectionClient(3);
                    // Each entry is the previous one plus the doubled point, so points[i] =
                    // (2i+1)P; for example, points[3] = 7P.
                    Curve25519Tables.pointAdd(gPoint0, gPoint0, dPoint, state);
                    for (int i = 1; i < 16; ++i)
                    {
                        PlexConnectionClient gi = new PlexConnectionClient(3);
                        Curve25519Tables.pointAdd(points[i - 1], dPoint, gi, state);
                        points[i] = gi;
                    }
                }

                // points[16 .. 31]: odd multiples of the second base point
                {
                    int[] zx = new int[10];
                    int[] zy = new int[10];
                    FieldMath.copyLimbs(0, 0, Curve25519Tables.constC, zx);
                    FieldMath.copyLimbs(0, 0, Curve25519Tables.constD, zy);

                    PlexConnectionClient zPoint0 = new PlexConnectionClient(3);
                    FieldMath.copyLimbs(0, 0, zx, (int[]) zPoint0.x);
                    FieldMath.copyLimbs(0, 0, zy, (int[]) zPoint0.y);
                    FieldMath.setOne((int[]) zPoint0.z);
                    FieldMath.multiply(zx, zy, (int[]) zPoint0.t);
                    points[16] = zPoint0;

                    PlexConnectionClient dPoint = new PlexConnectionClient(3);
                    Curve25519Tables.pointAdd(zPoint0, zPoint0, dPoint, state);
                    for (int i = 1; i < 16; ++i)
                    {
                        PlexConnectionClient zi = new PlexConnectionClient(3);
                        Curve25519Tables.pointAdd(points[i + 15], dPoint, zi, state);
                        points[i + 16] = zi;
                    }
                }

                CategoryDaoImpl bPoint = new CategoryDaoImpl(4);
                FieldMath.copyLimbs(0, 0, Curve25519Tables.baseA, (int[]) bPoint.database);
                FieldMath.copyLimbs(0, 0, Curve25519Tables.baseB, (int[]) bPoint.entries);
                FieldMath.setOne((int[]) bPoint.values);
                FieldMath.copyLimbs(0, 0, (int[]) bPoint.database, (int[]) bPoint.flags);
                FieldMath.copyLimbs(0, 0, (int[]) bPoint.entries, (int[]) bPoint.cache);

                // points[32 .. 95]: comb table, 8 blocks of 8 entries
                {
                    PlexConnectionClient[] r = new PlexConnectionClient[4];

                    for (int i = 0; i < 4; ++i)
                    {
                        r[i] = new PlexConnectionClient(3);
                    }

                    PlexConnectionClient temp32 = new PlexConnectionClient(3);

                    int count = 32;

                    for (int j = 0; j < 8; j++)
                    {
                        PlexConnectionClient point = new PlexConnectionClient(3);
                        for (int i = 0; i < 4; i++)
                        {
                            if (i == 0)
                            {
                                Curve25519Tables.copyPoint(bPoint, point);
                            }
                            else
                            {
                                Curve25519Tables.copyPoint(bPoint, temp32);

                                Curve25519Tables.pointAdd(
                                    point,
                                    temp32,
                                    point,
                                    state
                                );
                            }

                            Curve25519Tables.pointDouble(bPoint);
                            Curve25519Tables.copyPoint(bPoint, r[i]);

                            // j + i reaches 10 only at j = 7, i = 3. The seven extra doublings are
                            // skipped there because bPoint is not read again.
                            if (j + i != 10)
                            {
                                for (int k = 1; k < 8; k++)
                                {
                                    Curve25519Tables.pointDouble(bPoint);
                                }
                            }
                        }

                        // Negate the x and t coordinates of the point
                        {
                            // Later entries of this block are built from this point, so they all
                            // start from the negated form.
                            int[] x = (int[]) point.x;
                            for (int k = 0; k < 10; ++k)
                            {
                                x[k] = -x[k];
                            }

                            int[] t = (int[]) point.t;
                            for (int k = 0; k < 10; ++k)
                            {
                                t[k] = -t[k];
                            }
                        }

                        points[count++] = point;

                        // Groups of 1, 2 and 4 entries: each new entry is an earlier one plus
                        // r[i]. A block of 8 therefore covers every subset of r[0..2] added to its
                        // first entry.
                        for (int i = 0; i < 3; i++)
                        {
                            int sz = (1 << i);

                            for (int k = 0; k < sz; k++)
                            {
                                PlexConnectionClient gen = points[count] = new PlexConnectionClient(3);
                                Curve25519Tables.pointAdd(points[count - sz], r[i], gen, state);
                                count++;
                            }
                        }
                    }
                }

                Curve25519Tables.normalizeAll(points);

                // Affine precomputed forms of points[0..15] and points[16..31]
                {
                    // tableLow and tableHigh get 16 entries each, from points[0..15] and
                    // points[16..31], built the same way as the flat table below.
                    Curve25519Tables.tableLow = new AppDaoAdapter[16];
                    for (int i = 0; i < 16; ++i)
                    {
                        PlexConnectionClient entry = points[i];
                        AppDaoAdapter qo = new AppDaoAdapter(12);
                        int[] x = (int[]) entry.x;
                        FieldMath.multiply(x, (int[]) entry.z, x);
                        int[] y = (int[]) entry.y;
                        FieldMath.multiply(y, (int[]) entry.z, y);
                        FieldMath.addAndSub((int[]) entry.y, (int[]) entry.x, (int[]) qo.secondary, (int[]) qo.primary);

                        FieldMath.multiply((int[]) entry.x, (int[]) entry.y, (int[]) qo.tertiary);

                        int[] ta = (int[]) qo.tertiary;
                        FieldMath.multiply(ta, Curve25519Tables.constG, ta);

                        FieldMath.reduce((int[]) qo.primary);
                        FieldMath.reduce((int[]) qo.secondary);
                        FieldMath.reduce((int[]) qo.tertiary);
                        Curve25519Tables.tableLow[i] = qo;
                    }

                    Curve25519Tables.tableHigh = new AppDaoAdapter[16];
                    for (int i = 0; i < 16; ++i)
                    {
                        PlexConnectionClient entry = points[16 + i];
                        AppDaoAdapter qo = new AppDaoAdapter(12);
                        int[] x = (int[]) entry.x;
                        FieldMath.multiply(x, (int[]) entry.z, x);
                        int[] y = (int[]) entry.y;
                        FieldMath.multiply(y, (int[]) entry.z, y);
                        FieldMath.addAndSub((int[]) entry.y, (int[]) entry.x, (int[]) qo.secondary, (int[]) qo.primary);

                        FieldMath.multiply((int[]) entry.x, (int[]) entry.y, (int[]) qo.tertiary);

                        int[] ta = (int[]) qo.tertiary;
                        FieldMath.multiply(ta, Curve25519Tables.constG, ta);

                        FieldMath.reduce((int[]) qo.primary);
                        FieldMath.reduce((int[]) qo.secondary);
                        FieldMath.reduce((int[]) qo.tertiary);
                        Curve25519Tables.tableHigh[i] = qo;
                    }

                    // Flat table of the comb entries, 30 limbs per entry
                    Curve25519Tables.table = new int[1920];
                    int[] tempPrimary = new int[10];
                    int[] tempSecondary = new int[10];
                    int[] tempT = new int[10];

                    int idx = 0;
                    for (int i = 32; i < 96; ++i)
                    {
                        PlexConnectionClient entry = points[i];
                        int[] x = (int[]) entry.x;
                        FieldMath.multiply(x, (int[]) entry.z, x);
                        int[] y = (int[]) entry.y;
                        FieldMath.multiply(y, (int[]) entry.z, y);
                        FieldMath.addAndSub((int[]) entry.y, (int[]) entry.x, tempSecondary, tempPrimary);
                        FieldMath.multiply((int[]) entry.x, (int[]) entry.y, tempT);
                        FieldMath.multiply(tempT, Curve25519Tables.constG, tempT);
                        FieldMath.reduce(tempPrimary);
                        FieldMath.reduce(tempSecondary);
                        FieldMath.reduce(tempT);
                        FieldMath.copyLimbs(0, idx, tempPrimary, Curve25519Tables.table);
                        FieldMath.copyLimbs(0, idx + 10, tempSecondary, Curve25519Tables.table);
                        FieldMath.copyLimbs(0, idx + 10 + 10, tempT, Curve25519Tables.table);
                        idx += 30;
                    }
                }
            }
        }

        int[] l = new int[8];
        for (int i = 0; i < 8; ++i)
        {
            int v = 0;
            int offset = (i << 2);
            v |= (modifiedKey[offset + 0] & 0xff);
            v |= (modifiedKey[offset + 1] & 0xff) << 8;
            v |= (modifiedKey[offset + 2] & 0xff) << 16;
            // No mask is needed on the top byte: shifting by 24 pushes the sign-extension bits out
            // of the int.
            v |= modifiedKey[offset + 3] << 24;
            l[i] = v;
        }

        // Adds the group order when the scalar is even
        {
            int[] order = Curve25519Tables.groupOrder;
            // The mask is 0xFFFFFFFF when l[0] is even and 0 when it is odd. The addition always
            // runs, so there is no branch on the key; the carry out of the top word is dropped.
            long mask = -(~l[0] & 1) & 0xFFFFFFFFL;
            long carry = 0L;
            for (int i = 0; i < 8; ++i)
            {
                long sum = (l[i] & 0xFFFFFFFFL) + (order[i] & mask) + carry;
                l[i] = (int) sum;
                carry = sum >>> 32;
            }
        }

        // Shift right by one bit, setting the top bit
        {
            // m starts at 1, so the top bit of l[7] becomes 1. Each lower word takes bit 0 of the
            // word above as its top bit, and bit 0 of l[0] is dropped.
            int k = 8;
            int m = 1;
            while (--k >= 0)
            {
                int ll = l[k];
                l[k] = ((ll >>> 1) | (m << 31));
                m = ll;
            }
        }

        // Bit permutation of each scalar word
        for (int i = 0; i < 8; ++i)
        {
            l[i] = CursorUtil.mixBits(
                CursorUtil.mixBits(
                    CursorUtil.mixBits(
                        CursorUtil.mixBits(l[i], 0x00AA00AA, 7),
                        0x0000CCCC,
                        14),
                    0x00F000F0,
                    4),
                0x0000FF00,
                8);
        }

        int[] mx = new int[10];
        int[] my = new int[10];
        int[] mt = new int[10];
        int[] mz = new int[10];

        // Start from the neutral point
        int[] outX = (int[])gPoint.database;
        for (int i = 0; i < 10; ++i)
        {
            outX[i] = 0;
        }

        FieldMath.setOne((int[])gPoint.entries);
        FieldMath.setOne((int[])gPoint.values);

        int[] outP = (int[])gPoint.flags;
        for (int i = 0; i < 10; ++i)
        {
            outP[i] = 0;
        }
        FieldMath.setOne((int[])gPoint.cache);

        int sw = 0;
        // j runs 28, 24, ..., 0, giving 8 rounds of 8 words, that is 64 digits. The break comes
        // before the doubling, so there are 7 doublings in all.
        int j = 28;
        while (true)
        {
            for (int i = 0; i < 8; ++i)
            {
                int w = l[i];
                int nib = (w >>> j);
                // Bit 3 of the nibble is the sign and the low three bits pick the entry, inverted
                // when the sign is set. For example, nibble 1101 gives sign 1, d = 2, and nibble
                // 0101 gives sign 0, d = 5.
                int sign = (nib >>> 3) & 1;
                int d = (nib ^ -sign) & 7;

                // Constant-time lookup of table entry d
                int pos = i * 240;
                for (int k = 0; k < 8; ++k)
                {
                    // All ones when k == d (0 - 1 = -1), otherwise 0, since k ^ d is then 1..7.
                    // All 8 entries are read whatever d is, so the memory access pattern does not
                    // depend on the key.
                    int cMask = ((k ^ d) - 1) >> 31;
                    FieldMath.conditionalSelect(cMask, pos, Curve25519Tables.table, mx);
                    FieldMath.conditionalSelect(cMask, pos + 10, Curve25519Tables.table, my);
                    FieldMath.conditionalSelect(cMask, pos + 20, Curve25519Tables.table, mt);
                    pos += 30;
                }

                // The table entry is never negated; the accumulator is negated instead. sw records
                // whether it is currently negated, so a flip is needed only when the sign changes
                // from one digit to the next.
                int negate = sw ^ sign;
                FieldMath.conditionalNegate(negate, (int[])gPoint.database);
                FieldMath.conditionalNegate(negate, (int[])gPoint.flags);

                int[] C = (int[])gPoint.database;
                int[] A = (int[])gPoint.entries;
                FieldMath.addAndSub(A, C, A, C);
                FieldMath.multiply(C, mx, C);
                FieldMath.multiply(A, my, A);
                int[] B = (int[])gPoint.flags;
                int[] D = (int[])gPoint.cache;
                FieldMath.multiply(B, D, mz);
                FieldMath.multiply(mz, mt, mz);
                FieldMath.addAndSub(A, C, D, B);
                int[] G = (int[])gPoint.values;
                FieldMath.addAndSub(G, mz, A, C);
                FieldMath.multiply(C, A, G);
                FieldMath.multiply(C, B, (int[])gPoint.database);
                FieldMath.multiply(A, D, (int[])gPoint.entries);

                sw = sign;
            }
            j -= 4;
            if (j < 0)
            {
                break;
            }
            Curve25519Tables.pointDouble(gPoint);
        }
        // Undo the negation left by the last digit so the result has the right sign.
        FieldMath.conditionalNegate(sw, (int[])gPoint.database);
        FieldMath.conditionalNegate(sw, (int[])gPoint.flags);

        int[] ui = new int[10];
        int[] vi = new int[10];
        int[] wi = new int[10];
        int[] vi2 = new int[10];

        FieldMath.square((int[])gPoint.database, vi);
        FieldMath.square((int[])gPoint.entries, wi);
        FieldMath.square((int[])gPoint.values, vi2);
        FieldMath.multiply(vi, wi, ui);
        FieldMath.subtract(vi, wi, vi);
        FieldMath.multiply(vi, vi2, vi);
        FieldMath.square(vi2, vi2);
        FieldMath.multiply(ui, Curve25519Tables.constE, ui);
        FieldMath.add(ui, vi2, ui);
        FieldMath.add(ui, vi, ui);
        FieldMath.reduce(ui);
        FieldMath.reduce(wi);
        FieldMath.reduce(vi2);

        int open = FieldMath.limbsNonZero(ui);
        // Consistency check on the computed point; when it fails, no key is returned.
        if ((open & ~(FieldMath.limbsNonZero(wi)) & ~(FieldMath.limbsNonZero(vi2))) == 0)
        {
            throw new IllegalStateException();
        }

        FieldMath.copyLimbs(0, 0, (int[])gPoint.entries, nx);
        FieldMath.copyLimbs(0, 0, (int[])gPoint.values, nz);
        // A single inversion turns the projective ratio into one field element, which is then
        // encoded as 32 bytes.
        FieldMath.addAndSub(nz, nx, nx, nz);
        FieldMath.invert(nz, nz);
        FieldMath.multiply(nx, nz, nx);
        FieldMath.reduce(nx);
        FieldMath.encodeLimbs(0, 0, b, nx);
        FieldMath.encodeLimbs(5, 16, b, nx);

        byte[] result = new byte[32];
        System.arraycopy(b, 0, result, 0, 32);
        return CursorUtil.toEncodedKey(result);
    }

    // HKDF-SHA256 (extract and expand) producing a 32-byte key
    public static byte[] hkdf(final PairingCrypto pairingCrypto, final byte[] key, final byte[] salt, final byte[] info) throws InvalidKeyException, NoSuchAlgorithmException {
        // Throws NullPointerException when pairingCrypto is null; the instance is otherwise
        // unused.
        pairingCrypto.getClass();
        Intrinsics.checkNotNullParameter("key", key);
        Intrinsics.checkNotNullParameter("salt", salt);
        Intrinsics.checkNotNullParameter("info", info);
        // An empty salt is replaced by 32 zero bytes, because SecretKeySpec throws
        // IllegalArgumentException on an empty key.
        final byte[] prk = hmacSha256(salt.length == 0 ? new byte[32] : salt, key);
        final byte[] okm = new byte[32];
        byte[] t = new byte[0];
        try {
            int offset = 0, counter = 1;
            while (offset < 32) {
                // T(n) = HMAC(prk, T(n-1) || info || n), where T(0) is empty and n starts at 1 as
                // one byte.
                final byte[] block = hmacSha256(prk, ArrayUtil.concat(ArrayUtil.concat(t, info), new byte[]{(byte) counter++}));
                // The previous block is wiped before it is replaced.
                ArrayUtil.wipe(t);
                t = block;
                // One 32-byte block fills okm: offset goes from 0 to 32 and the loop runs once.
                final int length = Math.min(32, 32 - offset);
                ArrayUtil.copyInto(t, offset, 0, okm, length);
                offset += length;
            }
            return okm;
        } finally {
            // prk and the last block are wiped even on an exception. okm is returned unwiped, so
            // the caller owns it and must wipe it.
            ArrayUtil.wipe(prk);
            ArrayUtil.wipe(t);
        }
    }

    public static byte[] hmacSha256(final byte[] key, final byte[] payloadBytes) throws InvalidKeyException, NoSuchAlgorithmException {
        Intrinsics.checkNotNullParameter("data", payloadBytes);
        final Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(new SecretKeySpec(key, "HmacSHA256"));
        final byte[] r = mac.doFinal(payloadBytes);
        Intrinsics.checkNotNullExpressionValue("run(...)", r);
        return r;
    }

    public static byte[] decodeFixedLength(final int n, final String s) {
        // Only unpadded URL-safe characters pass, so '=' padding and the empty string are rejected
        // here.
        final Pattern compile = Pattern.compile("[A-Za-z0-9_-]+");
        Intrinsics.checkNotNullExpressionValue("compile(...)", compile);
        final boolean matches = compile.matcher(s).matches();
        if (!matches) {
            throw new IllegalArgumentException("Invalid pairing encoding");
        }
        // A length of 4k+1 characters makes the decoder itself throw IllegalArgumentException.
        final byte[] decode = Base64.getUrlDecoder().decode(s);
        // Re-encoding must give back s, which rejects strings whose unused trailing bits are
        // non-zero. Each byte array has only one accepted form; for example, n = 32 needs exactly
        // 43 characters.
        if (decode.length != n || !encodeUrlBase64(decode).equals(s)) {
            throw new IllegalArgumentException("Invalid pairing length");
        }
        return decode;
    }

    public static String encodeUrlBase64(final byte[] input) {
        // No padding, so 32 bytes encode to 43 characters.
        final String s = Base64.getUrlEncoder().withoutPadding().encodeToString(input);
        Intrinsics.checkNotNullExpressionValue("encodeToString(...)", s);
        return s;
    }
}
