/*
 * Draws text for one playlist: kind 0 shows its display name, and any other kind shows a
 * confirmation asking whether to remove it and saying that its channels, guide data and VOD
 * library are deleted from this device.
 */
package app.lineup;

import com.syrora.data.db.entity.PlaylistEntity;

import functions.Function2;

import kotlin.Unit;

import app.graphics.TextComposable;

import runtime.Composer;

import textinput.TextUtils;

public final class PlaylistRemovalContent implements Function2 {
    public final int kind;
    public final PlaylistEntity playlist;

    public PlaylistRemovalContent(PlaylistEntity playlist, int kind) {
        this.kind = kind;
        this.playlist = playlist;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Both branches skip drawing when the composer allows it and the low two bits of the flags
        // equal 2.
        switch (kind) {
            case 0:
                {
                    Composer composer = (Composer) composerArg;
                    if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        TextComposable.text(playlist.getDisplayName(), null, 0L, 0L, null, null, null, 0L, null, null,
                                0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    Composer composer = (Composer) composerArg;
                    if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        // The display name is placed between a fixed prefix and suffix to form one
                        // sentence.
                        TextComposable.text(TextUtils.concat("Remove ", playlist.getDisplayName(),
                                " from the app? This deletes its imported channels, guide data, and VOD library from this device."),
                                null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer,
                                0, 0, 131070);
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
