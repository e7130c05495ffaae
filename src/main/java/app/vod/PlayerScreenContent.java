/*
 * Captures every argument of one EpisodePlayer.EpisodePlayerScreen call and, when invoked with a
 * composer, makes that same call again with the stored values. Per call, only the composer and the
 * two flag words differ from what was captured. The lowest bit of flagsA is forced on, and then
 * both words pass through updateChangedFlags before reaching the screen.
 */
package app.vod;

import core.Unit;
import app.functions.FourArgFunction;
import app.functions.OneArgFunction;
import app.functions.TwoArgFunction;
import app.player.PlayerManager;
import repository.PlaylistRepository;
import runtime.Composer;
import runtime.ComposerUtils;

public final class PlayerScreenContent implements TwoArgFunction {
    /**
     * Player, repository and view model are handed to the screen as they are; this class reads
     * none of their state.
     */
    public final PlayerManager player;
    public final PlaylistRepository session;
    public final VodPlaybackViewModel config;
    public final String title;
    public final String subtitle;
    public final String selectedKey;
    public final String chapterKey;
    public final String label;
    public final boolean isExpanded;
    public final String firstLabel;
    public final String secondLabel;
    public final String thirdLabel;
    public final boolean hasHeader;
    public final OneArgFunction onFirst;
    public final OneArgFunction onSecond;
    public final OneArgFunction onThird;
    public final FourArgFunction onFourth;
    /**
     * First packed flags word for the screen call; its lowest bit is always set before it is used.
     */
    public final int flagsA;
    /**
     * Second flags word, run through updateChangedFlags with no other change made here.
     */
    public final int flagsB;

    public PlayerScreenContent(PlayerManager player, PlaylistRepository session, VodPlaybackViewModel config, String title, String subtitle, String selectedKey, String chapterKey, String label, boolean isExpanded, String firstLabel, String secondLabel, String thirdLabel, boolean hasHeader, OneArgFunction onFirst, OneArgFunction onSecond, OneArgFunction onThird, FourArgFunction onFourth, int flagsA, int flagsB) {
        this.player = player;
        this.session = session;
        this.config = config;
        this.title = title;
        this.subtitle = subtitle;
        this.selectedKey = selectedKey;
        this.chapterKey = chapterKey;
        this.label = label;
        this.isExpanded = isExpanded;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
        this.thirdLabel = thirdLabel;
        this.hasHeader = hasHeader;
        this.onFirst = onFirst;
        this.onSecond = onSecond;
        this.onThird = onThird;
        this.onFourth = onFourth;
        this.flagsA = flagsA;
        this.flagsB = flagsB;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        int changedFlags = ComposerUtils.updateChangedFlags(this.flagsA | 1);
        int changedFlags2 = ComposerUtils.updateChangedFlags(this.flagsB);
        PlayerManager playerManager = this.player;
        PlaylistRepository playlistRepository = this.session;
        VodPlaybackViewModel vodPlaybackViewModel = this.config;
        String subtitle = this.subtitle;
        String selectedKey = this.selectedKey;
        OneArgFunction onThird = this.onThird;
        FourArgFunction onFourth = this.onFourth;
        // Arguments follow constructor order, so adding a parameter to the screen call needs a
        // matching field and constructor slot here.
        EpisodePlayer.EpisodePlayerScreen(playerManager, playlistRepository, vodPlaybackViewModel, this.title, subtitle, selectedKey, this.chapterKey, this.label, this.isExpanded, this.firstLabel, this.secondLabel, this.thirdLabel, this.hasHeader, this.onFirst, this.onSecond, onThird, onFourth, composer, changedFlags, changedFlags2);
        return Unit.INSTANCE;
    }
}
