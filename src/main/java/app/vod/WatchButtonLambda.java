/*
 * Supplies the text content for three buttons chosen by kind: a watched-toggle label (0), a resume
 * label with the progress percent (1) and a play label (any other kind). Each branch takes the
 * button scope, a composer and an int of flags, and returns K4.A_2.a.
 */
package app.vod;

import com.syrora.data.db.entity.WatchProgressEntity;

public final class WatchButtonLambda implements X4.f_2 {
    public final int kind;
    public final WatchProgressEntity watchProgress;

    public WatchButtonLambda(WatchProgressEntity watchProgressEntity, int i10) {
        this.kind = i10;
        this.watchProgress = watchProgressEntity;
    }

    @Override
    public final Object e(Object obj, Object obj2, Object obj3) {
        switch (this.kind) {
            case 0:
                v.S_2 TextButton = (v.S_2) obj;
                N.p_2 composer = (N.p_2) obj2;
                int intValue = ((Number) obj3).intValue();
                Y4.k_2.f("$this$TextButton", TextButton);
                // Text is drawn unless the flags masked with 17 equal 16 and composer.B() is true.
                // For example, 16 & 17 = 16 may skip to composer.O(), while 17 & 17 = 17 always
                // draws.
                if ((intValue & 17) != 16 || !composer.B()) {
                    WatchProgressEntity watchProgressEntity = this.watchProgress;
                    // Null progress counts as not completed, so the button reads "Mark watched".
                    K.h1_2.b((watchProgressEntity == null || !watchProgressEntity.isCompleted()) ? "Mark watched" : "Mark unwatched", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                } else {
                    composer.O();
                }
                return K4.A_2.a;
            case 1:
                v.S_2 Button = (v.S_2) obj;
                N.p_2 composer2 = (N.p_2) obj2;
                int intValue2 = ((Number) obj3).intValue();
                Y4.k_2.f("$this$Button", Button);
                if ((intValue2 & 17) != 16 || !composer2.B()) {
                    // Kind 1 dereferences watchProgress, so it needs a non-null entity. If the
                    // percent is fractional, the int cast drops the fraction, so 42.7 shows as
                    // "Resume at 42%".
                    K.h1_2.b("Resume at " + ((int) this.watchProgress.getProgressPercent()) + "%", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null, null, composer2, 0, 3120, 120830);
                } else {
                    composer2.O();
                }
                return K4.A_2.a;
            default:
                v.S_2 Button2 = (v.S_2) obj;
                N.p_2 composer3 = (N.p_2) obj2;
                int intValue3 = ((Number) obj3).intValue();
                Y4.k_2.f("$this$Button", Button2);
                if ((intValue3 & 17) != 16 || !composer3.B()) {
                    WatchProgressEntity watchProgressEntity2 = this.watchProgress;
                    // Completed progress shows "Watch again"; null or unfinished progress shows
                    // "Play".
                    K.h1_2.b((watchProgressEntity2 == null || !watchProgressEntity2.isCompleted()) ? "Play" : "Watch again", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer3, 0, 0, 131070);
                } else {
                    composer3.O();
                }
                return K4.A_2.a;
        }
    }
}
