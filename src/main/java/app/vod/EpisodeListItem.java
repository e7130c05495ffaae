/*
 * Draws one row of a season's episode list. Given the row index, it looks up the episode, its
 * watch progress and whether it is the selected one, then passes them to VodUiHelpers.EpisodeItem.
 * The three click callbacks are wrapped per episode and kept in composer slots, so they are
 * rebuilt only when the callback or the episode changes. The episode ranked first in the sorted
 * season list also receives the season focus modifier. Change flags let the composer skip the
 * whole row when the scope and index are unchanged.
 */
package app.vod;

import app.functions.Function0;
import app.functions.FourArgFunction;
import app.functions.OneArgFunction;
import app.startup.VodUiHelpers;

import com.syrora.data.db.entity.VodEpisodeEntity;
import com.syrora.data.db.entity.WatchProgressEntity;

import java.util.List;
import java.util.Map;

import runtime.ComposerCompanion;
import ui.ModifierCompanion;

public final class EpisodeListItem extends Y4.LambdaBase implements FourArgFunction {
    public final OneArgFunction $onDownloadClick;
    public final OneArgFunction $onMoreClick;
    public final OneArgFunction $onPlayClick;
    /**
     * Attached only to the row equal to the first episode of the sorted list, through the focus
     * helper call.
     */
    public final focus.CacheRef $seasonFocusModifier;
    public final VodEpisodeEntity $selectedEpisode;
    public final List<VodEpisodeEntity> $selectedSeasonEpisodes;
    public final List<VodEpisodeEntity> $sortedSelectedSeasonEpisodes;
    /**
     * Used as the first segment of the watch-progress key, so it must match the form of the keys
     * in the map.
     */
    public final String $trimmedSeriesId;
    public final Map<String, WatchProgressEntity> $watchProgressByEpisodeKey;

    public EpisodeListItem(List list, VodEpisodeEntity vodEpisodeEntity, Map map, String str, OneArgFunction onPlayClick, OneArgFunction onDownloadClick, OneArgFunction onMoreClick, List sortedEpisodes, focus.CacheRef seasonFocusModifier) {
        // 4 is the number of arguments invoke takes: item scope, index, composer and change flags.
        super(4);
        this.$selectedSeasonEpisodes = list;
        this.$selectedEpisode = vodEpisodeEntity;
        this.$watchProgressByEpisodeKey = map;
        this.$trimmedSeriesId = str;
        this.$onPlayClick = onPlayClick;
        this.$onDownloadClick = onDownloadClick;
        this.$onMoreClick = onMoreClick;
        this.$sortedSelectedSeasonEpisodes = sortedEpisodes;
        this.$seasonFocusModifier = seasonFocusModifier;
    }

    @Override // app.functions.FourArgFunction
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        lists.ItemScope itemScope = (lists.ItemScope) obj;
        int iIntValue = ((Number) obj2).intValue();
        runtime.UiComposer composer = (runtime.UiComposer) obj3;
        int iIntValue2 = ((Number) obj4).intValue();
        int i = iIntValue2;
        // When the caller left the scope bits (mask 6) empty, the composer decides: 4 if the scope
        // changed, 2 if not.
        if ((iIntValue2 & 6) == 0) {
            i = iIntValue2 | (composer.changed(itemScope) ? 4 : 2);
        }
        // The index bits (mask 48) work the same way: 32 if the index changed since the last pass,
        // 16 if not.
        if ((i & 48) == 0) {
            i |= composer.changed(iIntValue) ? 32 : 16;
        }
        // The row is skipped only when the flags masked by 147 equal 146 (bits 2, 16 and 128 set,
        // bit 0 clear, so scope and index are both unchanged) and the composer is skipping.
        // Example: 2|16|128 = 146 with skipping on goes to skipCurrentGroup, while 4|16|128 emits
        // the row.
        if ((i & 147) != 146 || !composer.isSkipping()) {
            // index must lie within $selectedSeasonEpisodes or get throws; this list is read by
            // position, not the sorted copy.
            VodEpisodeEntity vodEpisodeEntity = (VodEpisodeEntity) this.$selectedSeasonEpisodes.get(iIntValue);
            composer.startGroup(-1597420346);
            // Selection is by equality with $selectedEpisode, so a null selection marks no
            // non-null row.
            boolean zAreEqual = lang.Checks.areEqual(vodEpisodeEntity, this.$selectedEpisode);
            int seasonNum = vodEpisodeEntity.getSeasonNum();
            Map map = this.$watchProgressByEpisodeKey;
            int episodeNum = vodEpisodeEntity.getEpisodeNum();
            // Builds the progress key as series id, season and episode joined by "::", e.g.
            // "abc::2::5" for season 2, episode 5; a missing entry gives null progress.
            StringBuilder sb = new StringBuilder();
            sb.append(this.$trimmedSeriesId);
            sb.append("::");
            sb.append(seasonNum);
            sb.append("::");
            sb.append(episodeNum);
            WatchProgressEntity watchProgressEntity = (WatchProgressEntity) map.get(sb.toString());
            composer.startGroup(1749593630);
            OneArgFunction onPlayClick = this.$onPlayClick;
            // Bitwise | rather than || so both changed calls run on every pass; with || the second
            // would be skipped whenever the first returned true.
            boolean zChanged = composer.changed(onPlayClick) | composer.changed(vodEpisodeEntity);
            Object objNextSlot = composer.nextSlot();
            // A new action is built when the callback or the episode changed, or when the slot is
            // still empty on the first pass; otherwise the stored action is reused.
            if (zChanged || objNextSlot == ComposerCompanion.Empty) {
                // The trailing 0 goes with the play callback; the download and more actions below
                // use 1 and 2 with the same caching pattern.
                objNextSlot = new EpisodeClickAction(onPlayClick, vodEpisodeEntity, 0);
                composer.updateValue(objNextSlot);
            }
            Function0 function0 = (Function0) objNextSlot;
            // Each startGroup here is closed by endGroup before the next one opens; the three
            // groups and their keys stay in this order.
            composer.endGroup(false);
            composer.startGroup(1749595483);
            OneArgFunction onDownloadClick = this.$onDownloadClick;
            boolean zChanged2 = composer.changed(onDownloadClick) | composer.changed(vodEpisodeEntity);
            Object objNextSlot2 = composer.nextSlot();
            if (zChanged2 || objNextSlot2 == ComposerCompanion.Empty) {
                objNextSlot2 = new EpisodeClickAction(onDownloadClick, vodEpisodeEntity, 1);
                composer.updateValue(objNextSlot2);
            }
            Function0 function02 = (Function0) objNextSlot2;
            composer.endGroup(false);
            composer.startGroup(1749597376);
            OneArgFunction onMoreClick = this.$onMoreClick;
            boolean zChanged3 = composer.changed(onMoreClick) | composer.changed(vodEpisodeEntity);
            Object objNextSlot3 = composer.nextSlot();
            if (zChanged3 || objNextSlot3 == ComposerCompanion.Empty) {
                objNextSlot3 = new EpisodeClickAction(onMoreClick, vodEpisodeEntity, 2);
                composer.updateValue(objNextSlot3);
            }
            Function0 function03 = (Function0) objNextSlot3;
            composer.endGroup(false);
            // Only the first episode of the sorted season list receives the focus modifier
            boolean isFirstEpisode = vodEpisodeEntity.equals(util.ListUtils.first(this.$sortedSelectedSeasonEpisodes));
            ModifierCompanion modifier = ModifierCompanion.INSTANCE;
            // zAreEqual marks the selected row and watchProgressEntity may be null. The focus
            // modifier goes only to the row equal to the first item of the sorted list, which need
            // not be index 0 of the list read above.
            VodUiHelpers.EpisodeItem(vodEpisodeEntity, zAreEqual, watchProgressEntity, function0, function02, function03, isFirstEpisode ? androidx.compose.ui.focus.a_2.b(modifier, this.$seasonFocusModifier) : modifier, composer, 0);
            // Closes the group opened before the episode lookup.
            composer.endGroup(false);
        } else {
            composer.skipCurrentGroup();
        }
        return core.UnitValue.INSTANCE;
    }
}
