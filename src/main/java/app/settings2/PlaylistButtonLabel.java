/*
 * Supplies button content for a PlaylistEntity and picks one of two bodies by variant. Variant 0
 * labels a button by the playlist's source type. Any other variant shows the playlist's display
 * name with a modifier made by c_2.e. Both bodies skip drawing under the same flag check and
 * return K4.A_2.a.
 */
package app.settings2;

import K.h1_2;
import app.database.PlaylistSourceType;

import com.syrora.data.db.entity.PlaylistEntity;

public final class PlaylistButtonLabel implements X4.f_2 {
    public final int variant;
    public final PlaylistEntity playlist;

    public PlaylistButtonLabel(PlaylistEntity playlistEntity, int variant) {
        this.variant = variant;
        this.playlist = playlistEntity;
    }

    @Override
    public final Object e(Object scope, Object composerArg, Object $changed) {
        switch (this.variant) {
            case 0:
                v.S_2 $this$Button = (v.S_2) scope;
                N.p_2 composer = (N.p_2) composerArg;
                int intValue = ((Number) $changed).intValue();
                Y4.k_2.f("$this$Button", $this$Button);
                // Skip check: flags 16 give 16 & 17 = 16, so O() runs if composer.B() is true.
                // Flags 17 give 17, so the label is always drawn.
                if ((intValue & 17) == 16 && composer.B()) {
                    composer.O();
                } else {
                    // Only M3U and XTREAM sources get "Choose Imported Content". Every other
                    // source type, including a null one (both == tests fail), gets "Manage /
                    // Refresh Library".
                    h1_2.b(this.playlist.getSourceType() == PlaylistSourceType.M3U || this.playlist.getSourceType() == PlaylistSourceType.XTREAM ? "Choose Imported Content" : "Manage / Refresh Library", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                }
                return K4.A_2.a;
            default:
                v.S_2 $this$TextButton = (v.S_2) scope;
                N.p_2 textButtonComposer = (N.p_2) composerArg;
                int textButtonChanged = ((Number) $changed).intValue();
                Y4.k_2.f("$this$TextButton", $this$TextButton);
                if ((textButtonChanged & 17) == 16 && textButtonComposer.B()) {
                    textButtonComposer.O();
                } else {
                    // The label is the raw getDisplayName() value. The modifier and the flag value
                    // 48 are the only differences from variant 0's call.
                    h1_2.b(this.playlist.getDisplayName(), androidx.compose.foundation.layout.c_2.e(Z.l_2.a, 1.0f), 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, textButtonComposer, 48, 0, 131068);
                }
                return K4.A_2.a;
        }
    }
}
