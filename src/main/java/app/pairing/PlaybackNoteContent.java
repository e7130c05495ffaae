/*
 * Supplies two fixed explanatory texts from a single class, chosen by kind: kind 0 gives the
 * direct playback note, and any other kind gives the pairing instructions. INSTANCE and INSTANCE$1
 * are its two shared instances, with kinds 0 and 1.
 */
package app.pairing;

import K.h1_2;
import N.p_2;
import w.c_2;
import X4.f_2;
import K4.A_2;

public final class PlaybackNoteContent implements f_2 {
    public static final PlaybackNoteContent INSTANCE = new PlaybackNoteContent(0);
    public static final PlaybackNoteContent INSTANCE$1 = new PlaybackNoteContent(1);
    public final int kind;

    public PlaybackNoteContent(int i) {
        this.kind = i;
    }

    @Override
    public final Object e(Object obj, Object obj2, Object obj3) {
        int i = this.kind;
        c_2 itemScope = (c_2) obj;
        p_2 composer = (p_2) obj2;
        int intValue = ((Number) obj3).intValue();
        switch (i) {
            case 0:
                Y4.k_2.f("$this$item", itemScope);
                // The mask here is 17 rather than 3. Only when bit 4 is set and bit 0 is clear
                // (for example 16 or 18, since 18 & 17 is 16) and composer.B() is true does it
                // call composer.O() instead of h1_2.b.
                if (!((intValue & 17) == 16 && composer.B())) {
                    h1_2.b("Direct playback only. Codec support depends on this device. Artwork is omitted in this first test to keep server credentials away from image loaders.", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                    break;
                } else {
                    composer.O();
                    break;
                }
            default:
                Y4.k_2.f("$this$item", itemScope);
                if (!((intValue & 17) == 16 && composer.B())) {
                    h1_2.b("In the owner dashboard, create a device pairing code and copy the server's trusted SPKI fingerprint. Never enter an administrator or recovery token here.", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                    break;
                } else {
                    composer.O();
                    break;
                }
        }
        return A_2.a;
    }
}
