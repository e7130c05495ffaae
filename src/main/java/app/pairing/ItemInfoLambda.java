/*
 * Composes one text line about a ServerMovie, chosen by kind. Kind 0 shows the title with a style
 * read from the $composer, 1 shows the plot, and any other value shows watch progress. Every
 * branch skips its body under the same $changed and B() check and returns K4.A_2.a.
 */
package app.pairing;

import K.h1_2;
import K.m1_2;
import K.n1_2;

public final class ItemInfoLambda implements X4.f_2 {
    public final int kind;

    public final ServerMovie item;

    public ItemInfoLambda(ServerMovie item, int kind) {
        this.kind = kind;
        this.item = item;
    }

    @Override
    public final Object e(Object opt1, Object opt2, Object opt3) {

        switch (this.kind) {
            case 0 -> {
                w.c_2 $this$item = (w.c_2)opt1;
                N.p_2 $composer = (N.p_2)opt2;
                int $changed = ((Number)opt3).intValue();
                if (($changed & 17) == 16 && $composer.B()) {
                    $composer.O();
                } else {
                    ServerMovie movie = this.item;
                    m1_2 theme = (m1_2) $composer.k(n1_2.a);
                    h1_2.b(movie.title, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, theme.e, $composer, 0, 0, 65534);
                }
                return K4.A_2.a;
            }
            case 1 -> {
                w.c_2 $this$item = (w.c_2)opt1;
                N.p_2 $composer = (N.p_2)opt2;
                int $changed = ((Number)opt3).intValue();
                if (($changed & 17) == 16 && $composer.B()) {
                    $composer.O();
                } else {
                    String plot = this.item.plot;
                    // Plot text for which g5.n_2.D0 returns true is replaced by a fixed fallback
                    // message.
                    String item = g5.n_2.D0(plot) ? "No description available." : plot;
                    h1_2.b(item, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 0, 0, 131070);
                }
                return K4.A_2.a;
            }
            default -> {
                w.c_2 $this$item = (w.c_2)opt1;
                N.p_2 $composer = (N.p_2)opt2;
                int $changed = ((Number)opt3).intValue();
                if (($changed & 17) == 16 && $composer.B()) {
                    $composer.O();
                } else {
                    WatchState watch = this.item.watch;
                    // Progress is shown in whole minutes by integer division. For example, 150000
                    // ms gives "Resume at 2 minutes", and anything below 60000 ms gives 0 minutes.
                    // Watched items ignore the position entirely.
                    Object item = watch.watched ? "Watched" : "Resume at " + (watch.positionMs / 60000L) + " minutes";
                    h1_2.b((String)item, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 0, 0, 131070);
                }
                return K4.A_2.a;
            }
        }
    }
}
