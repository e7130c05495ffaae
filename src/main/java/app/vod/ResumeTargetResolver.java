/*
 * Picks which episode of a series to offer next, from the episode list and a map of watch progress
 * keyed by VodViewModel.episodeKey. invoke creates a fresh instance holding both inputs and runs
 * invokeSuspend, which tries three rules in order. First it resumes the most recently watched
 * unfinished episode with more than 5000 ms played. Otherwise it takes the episode after the most
 * recently watched one. Otherwise it takes the first episode not marked completed. It returns a
 * SeriesContinuation tagged RESUME, NEXT or FIRST, or null for an empty list or when every episode
 * has a completed entry.
 */
package app.vod;

import com.syrora.data.db.entity.VodEpisodeEntity;
import com.syrora.data.db.entity.WatchProgressEntity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;

public final class ResumeTargetResolver extends SuspendLambda implements Function3 {
    /**
     * Set by invoke on the new instance just before invokeSuspend reads it, so each call works on
     * its own inputs.
     */
    public List episodes;
    public Map progressByEpisode;
    /**
     * Used only to build the map key for each episode.
     */
    public final VodViewModel keyResolver;

    public ResumeTargetResolver(VodViewModel vodViewModel, Continuation continuation) {
        super(3, continuation);
        this.keyResolver = vodViewModel;
    }

    @Override
    public final Object invoke(Object list, Object map, Object continuation) {
        ResumeTargetResolver resumeTargetResolver = new ResumeTargetResolver(this.keyResolver, (Continuation) continuation);
        resumeTargetResolver.episodes = (List) list;
        resumeTargetResolver.progressByEpisode = (Map) map;
        return resumeTargetResolver.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Pair latestPair;
        Pair watchedPair;
        ResultKt.throwOnFailure(result);
        List episodes = this.episodes;
        Map map = this.progressByEpisode;
        // An empty list returns null before any sorting or map lookups happen.
        if (episodes.isEmpty()) {
            return null;
        }
        // Episodes ordered by season number, then episode number
        Iterable sortedEpisodes = CollectionsKt.sortedWith(episodes, I5.l_2.h(SeasonNumProperty.INSTANCE, EpisodeNumProperty.INSTANCE));
        VodViewModel vodViewModel = this.keyResolver;
        ArrayList watchedPairs = new ArrayList();
        Iterator episodeIterator = sortedEpisodes.iterator();
        while (true) {
            if (!episodeIterator.hasNext()) {
                break;
            }
            VodEpisodeEntity episode = (VodEpisodeEntity) episodeIterator.next();
            // An episode with no map entry under its key is left out of the pairs.
            WatchProgressEntity progress = (WatchProgressEntity) map.get(VodViewModel.episodeKey(vodViewModel, episode));
            if (progress != null) {
                watchedPair = new Pair(episode, progress);
            } else {
                watchedPair = null;
            }
            if (watchedPair != null) {
                watchedPairs.add(watchedPair);
            }
        }
        // Partly watched episodes that are not finished yet
        ArrayList inProgress = new ArrayList();
        for (Object item : watchedPairs) {
            WatchProgressEntity progress = (WatchProgressEntity) ((Pair) item).getSecond();
            // Needs strictly more than 5000 ms and no completed flag. For example, exactly 5000
            // ms, or a completed entry at any position, does not qualify.
            if (progress.getPositionMs() > 5000L && !progress.isCompleted()) {
                inProgress.add(item);
            }
        }
        Iterator inProgressIterator = inProgress.iterator();
        if (!inProgressIterator.hasNext()) {
            latestPair = null;
        } else {
            Object latest = inProgressIterator.next();
            if (inProgressIterator.hasNext()) {
                long lastWatchedTimestamp = ((WatchProgressEntity) ((Pair) latest).getSecond()).getLastWatchedTimestamp();
                do {
                    Object candidate = inProgressIterator.next();
                    long candidateTimestamp = ((WatchProgressEntity) ((Pair) candidate).getSecond()).getLastWatchedTimestamp();
                    // The strict comparison keeps the earlier episode in season order when
                    // timestamps tie.
                    if (lastWatchedTimestamp < candidateTimestamp) {
                        latest = candidate;
                        lastWatchedTimestamp = candidateTimestamp;
                    }
                } while (inProgressIterator.hasNext());
            }
            latestPair = (Pair) latest;
        }
        VodEpisodeEntity resumeEpisode = latestPair != null ? (VodEpisodeEntity) latestPair.getFirst() : null;
        if (resumeEpisode != null) {
            // For example, S1E2 at 120000 ms and not completed returns RESUME for S1E2, even if
            // S1E3 was completed more recently, because this rule is checked first.
            return new SeriesContinuation(resumeEpisode, ContinuationKind.RESUME);
        }
        // The same pairing as the first pass; episodes without a map entry are dropped again.
        ArrayList watchedPairsAgain = new ArrayList();
        for (VodEpisodeEntity episode : (Iterable<VodEpisodeEntity>) sortedEpisodes) {
            WatchProgressEntity progress = (WatchProgressEntity) map.get(VodViewModel.episodeKey(vodViewModel, episode));
            if (progress != null) {
                watchedPair = new Pair(episode, progress);
            } else {
                watchedPair = null;
            }
            if (watchedPair != null) {
                watchedPairsAgain.add(watchedPair);
            }
        }
        // Finished episodes or ones watched past the threshold
        ArrayList watchedEnough = new ArrayList();
        for (Object item : watchedPairsAgain) {
            WatchProgressEntity progress = (WatchProgressEntity) ((Pair) item).getSecond();
            // Unlike the resume filter, a completed entry counts here whatever its position, while
            // an unfinished entry still needs more than 5000 ms.
            if (progress.isCompleted() || progress.getPositionMs() > 5000L) {
                watchedEnough.add(item);
            }
        }
        Iterator watchedIterator = watchedEnough.iterator();
        if (!watchedIterator.hasNext()) {
            watchedPair = null;
        } else {
            Object latest = watchedIterator.next();
            if (watchedIterator.hasNext()) {
                long lastWatchedTimestamp = ((WatchProgressEntity) ((Pair) latest).getSecond()).getLastWatchedTimestamp();
                do {
                    Object candidate = watchedIterator.next();
                    long candidateTimestamp = ((WatchProgressEntity) ((Pair) candidate).getSecond()).getLastWatchedTimestamp();
                    if (lastWatchedTimestamp < candidateTimestamp) {
                        latest = candidate;
                        lastWatchedTimestamp = candidateTimestamp;
                    }
                } while (watchedIterator.hasNext());
            }
            watchedPair = (Pair) latest;
        }
        VodEpisodeEntity lastWatched = watchedPair != null ? (VodEpisodeEntity) watchedPair.getFirst() : null;
        ContinuationKind continuationKind = ContinuationKind.NEXT;
        if (lastWatched != null) {
            // First episode that comes after the last watched one
            Iterator nextIterator = sortedEpisodes.iterator();
            VodEpisodeEntity nextEpisode = null;
            while (nextIterator.hasNext()) {
                VodEpisodeEntity candidate = (VodEpisodeEntity) nextIterator.next();
                // A candidate qualifies when its season is higher, or when the season is equal and
                // its episode number is higher. After S2E3, for example, S2E4 is found before S3E1
                // because the list is sorted.
                if (!(candidate.getSeasonNum() <= lastWatched.getSeasonNum() && (candidate.getSeasonNum() != lastWatched.getSeasonNum() || candidate.getEpisodeNum() <= lastWatched.getEpisodeNum()))) {
                    nextEpisode = candidate;
                    break;
                }
            }
            // When the last watched episode is the final one in order, there is no next episode
            // and the code falls through to the first unfinished one.
            if (nextEpisode != null) {
                return new SeriesContinuation(nextEpisode, continuationKind);
            }
        }
        Iterator unfinishedIterator = sortedEpisodes.iterator();
        VodEpisodeEntity firstUnfinished = null;
        while (unfinishedIterator.hasNext()) {
            VodEpisodeEntity candidate = (VodEpisodeEntity) unfinishedIterator.next();
            WatchProgressEntity progress = (WatchProgressEntity) map.get(VodViewModel.episodeKey(vodViewModel, candidate));
            // An episode counts as unfinished if it has no progress or progress not marked
            // completed. For example, with only S1E2 at 3000 ms, the earlier rules find nothing
            // and S1E1 is picked here.
            if (progress == null || !progress.isCompleted()) {
                firstUnfinished = candidate;
                break;
            }
        }
        if (firstUnfinished == null) {
            // Reached only when every episode has an entry marked completed.
            return null;
        }
        // Scans every map value, including entries whose keys match no episode in this list.
        Iterable allProgress = (Iterable) map.values();
        boolean anyCompleted = false;
        // For an empty collection the loop is skipped, which leaves anyCompleted false and yields
        // FIRST.
        if (!(allProgress instanceof Collection) || !((Collection) allProgress).isEmpty()) {
            Iterator progressIterator = allProgress.iterator();
            while (progressIterator.hasNext()) {
                if (((WatchProgressEntity) progressIterator.next()).isCompleted()) {
                    anyCompleted = true;
                    break;
                }
            }
        }
        // Without any finished episode the series counts as not started
        return new SeriesContinuation(firstUnfinished, anyCompleted ? continuationKind : ContinuationKind.FIRST);
    }
}
