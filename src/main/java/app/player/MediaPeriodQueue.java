package app.player;

import android.util.Pair;

import androidx.annotation.Nullable;

import app.ads.AdPlaybackState;
import app.source.MediaSource;
import app.util.Assertions;

import java.util.Objects;

/**
 * Holds the queue of {@link MediaPeriodHolder MediaPeriodHolders} from the playing period to the
 * loading period and resolves the {@link MediaPeriodInfo} of the periods that follow.
 */
public final class MediaPeriodQueue {

    /**
     * Scratch objects reused by every timeline lookup. Each call overwrites them, so read their
     * values before the next lookup.
     */
    public final Timeline.Window window;
    public final Timeline.Period period;

    public Timeline    timeline;
    public boolean     shuffleModeEnabled;
    public int         repeatMode;
    /**
     * Source of new window sequence numbers. It is only ever incremented.
     */
    public long        nextSequenceNumber;
    @Nullable
    public Object      oldFrontPeriodUid;

    public long        oldFrontPeriodSequenceNumber;
    /**
     * Number of holders linked from playing to loading.
     */
    public int         size;

    /**
     * The holders are linked through next: playing first, reading at or after it, loading at the
     * tail.
     */
    @Nullable
    public       MediaPeriodHolder     loading;
    @Nullable
    public       MediaPeriodHolder     reading;
    @Nullable
    public       MediaPeriodHolder     playing;

    /**
     * Creates a new media period queue.
     */
    public MediaPeriodQueue() {
        this.period = new Timeline.Period();
        this.window = new Timeline.Window();
        this.timeline = Timeline.EMPTY;
    }

    /**
     * Returns whether there is a playing period.
     */
    public final boolean hasPlayingPeriod() {
        return playing != null;
    }


    /**
     * Releases every holder and empties the queue. The front's sequence number is recorded
     * whenever a front exists, but its uid is kept only with keepFrontPeriodUid.
     */
    public final void clear(boolean keepFrontPeriodUid) {
        MediaPeriodHolder playingPeriodHolder = getPlayingPeriod();
        if (playingPeriodHolder != null) {
            oldFrontPeriodUid = keepFrontPeriodUid ? playingPeriodHolder.uid : null;
            oldFrontPeriodSequenceNumber = playingPeriodHolder.info.id.windowSequenceNumber;
            // The front is released here, and removeAfter releases the holders that follow it.
            playingPeriodHolder.release();
            removeAfter(playingPeriodHolder);
        } else if (!keepFrontPeriodUid) {
            oldFrontPeriodUid = null;
        }
        playing = null;
        loading = null;
        reading = null;
        // Reset directly, because removeAfter counts down only the holders after the front.
        size = 0;
    }

    /**
     * Returns the playing period holder which is at the front of the queue, or the loading period
     * holder if nothing is playing.
     */
    @Nullable
    public final MediaPeriodHolder getPlayingPeriod() {
        @Nullable MediaPeriodHolder playingPeriod = playing;
        if (!hasPlayingPeriod()) {
            playingPeriod = loading;
        }
        return playingPeriod;
    }

    /**
     * Releases the playing period holder and moves playback to the next one, or starts playing the
     * loading period holder if nothing was playing.
     *
     * @return The new playing period holder.
     */
    public final MediaPeriodHolder advancePlayingPeriod() {
        MediaPeriodHolder playing = this.playing;
        if (playing != null) {
            // If the leaving holder is also the reading one, reading moves on with it.
            if (playing == reading) {
                reading = playing.next;
            }
            playing.release();
            size--;
            // The last holder is gone, so keep its uid and sequence number for a later period of
            // the same window.
            if (size == 0) {
                loading = null;
                oldFrontPeriodUid = playing.uid;
                oldFrontPeriodSequenceNumber = playing.info.id.windowSequenceNumber;
            }
            // this.playing still refers to the released holder, so its next becomes the new front.
            this.playing = this.playing.next;
        } else {
            // Nothing was playing, so the loading holder becomes both playing and reading. The
            // result is null when loading is null.
            reading = this.playing = loading;
        }
        return this.playing;
    }

    /**
     * Removes all period holders after the given period holder. This process may also remove the
     * currently reading period holder. If that is the case, the reading period holder is set to be
     * the same as the playing period holder at the front of the queue.
     *
     * @param front The media period holder that shall remain at the front of the queue.
     * @return Whether the reading period has been removed.
     */
    public final boolean removeAfter(MediaPeriodHolder front) {
        // Example: for A->B->C with reading at C, removeAfter(A) releases B and C and reduces size
        // by 2. reading falls back to playing, loading becomes A, and the method returns true.
        boolean removedReading = false;
        Assertions.checkState(front != null);
        loading = front;
        while (true) {
            front = front.next;
            if (front == null) {
                break;
            }
            if (front == reading) {
                // Falls back to playing, which may sit before front.
                reading = playing;
                removedReading = true;
            }
            front.release();
            size--;
        }
        MediaPeriodHolder newLoading = loading;
        // The link is cut once, after the loop. beforeNextChange runs before next changes and
        // updateClipping runs after.
        if (newLoading.next != null) {
            newLoading.beforeNextChange();
            newLoading.next = null;
            newLoading.updateClipping();
        }
        return removedReading;
    }

    /**
     * Drops the holders that no longer follow the timeline's period order for the current repeat
     * and shuffle modes, and refreshes the info of the last kept holder.
     *
     * @return  False if the reading period was removed while a period is playing, true otherwise.
     */
    public final boolean updateQueue() {
        // Walks from the front one timeline period at a time. For each period it moves to the
        // holder that is last in that period, then checks that the following holder belongs to the
        // period the timeline puts next. The first mismatch or end marks where the queue is cut.
        final MediaPeriodHolder  oldFront = getPlayingPeriod();
        if (oldFront == null) {
            return true;
        }
        int firstUnprocessedPeriodIndex = timeline.getIndexOfPeriod(oldFront.uid);
        MediaPeriodHolder periodHolder  = oldFront;
        @Nullable MediaPeriodHolder lastValidPeriodHolder;
        while (true) {
            firstUnprocessedPeriodIndex = timeline.getNextPeriodIndex(
                            firstUnprocessedPeriodIndex, this.period, this.window, this.repeatMode, this.shuffleModeEnabled);

            lastValidPeriodHolder = periodHolder;
            while ((periodHolder = lastValidPeriodHolder.next) != null && !lastValidPeriodHolder.info.isLastInPeriod) {
                lastValidPeriodHolder = periodHolder;
            }
            if (firstUnprocessedPeriodIndex == -1 || periodHolder == null
                    || timeline.getIndexOfPeriod(periodHolder.uid) != firstUnprocessedPeriodIndex) {
                break;
            }
        }

        final boolean readingPeriodRemoved = removeAfter(lastValidPeriodHolder);
        lastValidPeriodHolder.info = getUpdatedMediaPeriodInfo(lastValidPeriodHolder.info);
        // False means the reading holder was dropped while a period is playing.
        return !readingPeriodRemoved || !hasPlayingPeriod();
    }

    /** Returns the {@link MediaPeriodInfo} of the period that follows the given holder, or null if there is none. */
    @Nullable
    public final MediaPeriodInfo getNextMediaPeriodInfo(MediaPeriodHolder mediaPeriodHolder, long rendererPositionUs) {
        long rendererPositionOffsetUs = mediaPeriodHolder.rendererPositionOffset;
        MediaPeriodInfo info = mediaPeriodHolder.info;
        // Example: offset 10_000_000 plus duration 5_000_000, minus a renderer position of
        // 12_000_000, leaves 3_000_000 us buffered ahead. The result can be negative and is
        // clamped to 0 where it is used.
        long bufferedDurationUs = rendererPositionOffsetUs + info.durationUs - rendererPositionUs;
        // The holder is last in its period, so the next info comes from the next timeline period
        // under the current repeat and shuffle modes. -1 means there is none.
        if (info.isLastInPeriod) {
            int currentPeriodIndex    = timeline.getIndexOfPeriod(info.id.periodUid);
            int nextPeriodIndex       = timeline.getNextPeriodIndex(currentPeriodIndex, period, window, repeatMode, shuffleModeEnabled);
            if (nextPeriodIndex == -1) {
                return null;
            }
            // Asks for the uid so that period.uid is filled for the read below.
            int     nextWindowIndex   = timeline.getPeriod(nextPeriodIndex, period, true).windowIndex;
            long startPositionUs = 0L;
            long requestedContentPositionUs = 0L;
            Object nextPeriodUid = period.uid;
            long   nextWindowSequenceNumber = info.id.windowSequenceNumber;
            // The next period opens a window. Its start is resolved with the buffered duration as
            // the default position. The next holder's sequence number is reused if it already
            // holds that period; otherwise a new one is taken.
            if (timeline.getWindow(nextWindowIndex, window).firstPeriodIndex == nextPeriodIndex) {
                Timeline timeline = this.timeline;
                Timeline.Window win   = window;
                Timeline.Period p     = period;
                long defaultPositionUs = Math.max(0L, bufferedDurationUs);
                Pair<Object, Long> nextPeriodPositionUs = timeline.getPeriodPosition(win, p, nextWindowIndex, -9223372036854775807L, defaultPositionUs);
                if (nextPeriodPositionUs == null) {
                    return null;
                }
                nextPeriodUid         = nextPeriodPositionUs.first;
                startPositionUs       = nextPeriodPositionUs.second;
                MediaPeriodHolder next = mediaPeriodHolder.next;
                if (next != null && next.uid.equals(nextPeriodUid)) {
                    nextWindowSequenceNumber = next.info.id.windowSequenceNumber;
                } else {
                    nextWindowSequenceNumber = nextSequenceNumber++;
                }
                requestedContentPositionUs = -9223372036854775807L;
            }
            final MediaSource.MediaPeriodId nextPeriodId        = resolveMediaPeriodId(nextPeriodUid, startPositionUs, nextWindowSequenceNumber);

                        return getMediaPeriodInfoForPeriod(nextPeriodId, requestedContentPositionUs, startPositionUs);
        } else {

            final MediaSource.MediaPeriodId oldPeriodId = info.id;
            timeline.getPeriodByUid(oldPeriodId.periodUid, period);
            if (oldPeriodId.isAd()) {
                final int nextAdGroupIdx = oldPeriodId.adGroupIndex;
                int adCount    = period.adPlaybackState.adGroups[nextAdGroupIdx].count;
                // A count of -1 returns null because no next ad can be picked.
                if (adCount == -1) {
                    return null;
                }
                int primerIndex = oldPeriodId.adIndex;
                final AdPlaybackState.AdGroup testGroup = period.adPlaybackState.adGroups[nextAdGroupIdx];
                // Skips later ads whose state is neither 0 nor 1, stopping at the end of states.
                // Example: states {0,2,3,0} with adIndex 0 skips 1 and 2 and stops at 3.
                int checkIndex = primerIndex + 1;
                while (true) {
                    int[]  states = testGroup.states;
                    if (checkIndex >= states.length || states[checkIndex] == 0 || states[checkIndex] == 1) {
                        break;
                    }
                    checkIndex++;
                }

                // An index below count plays the next ad only if that ad is available. Past the
                // group, content resumes at the requested content position.
                if (checkIndex < adCount) {
                    boolean isAdAvailable = period.isAdAvailable(nextAdGroupIdx, checkIndex);
                    if (isAdAvailable) {
                        final      long nextContentPositionUs = info.requestedContentPositionUs;
                        long sequenceNumber        = oldPeriodId.windowSequenceNumber;
                        return getMediaPeriodInfoForAd(oldPeriodId.periodUid, nextAdGroupIdx, checkIndex, nextContentPositionUs, sequenceNumber);
                    } else {
                        return null;
                    }
                } else {
                    long              nextContentPositionUs = info.requestedContentPositionUs;
                    // With no requested content position, the window's default position is
                    // resolved instead.
                    if (nextContentPositionUs == -9223372036854775807L) {
                        Timeline timeline = this.timeline;
                        Timeline.Window win   = window;
                        Timeline.Period p     = period;
                        long defaultPositionUs = Math.max(0L, bufferedDurationUs);
                        int startWindowIndex = period.windowIndex;
                        Pair<Object, Long>  nextPeriodPositionUs = timeline.getPeriodPosition(win, p, startWindowIndex, -9223372036854775807L, defaultPositionUs);
                        if (nextPeriodPositionUs == null) {
                            return null;
                        }
                        nextContentPositionUs = nextPeriodPositionUs.second;
                    }
                    long sequenceNumber        = oldPeriodId.windowSequenceNumber;
                    return getMediaPeriodInfoForContent(oldPeriodId.periodUid, nextContentPositionUs, sequenceNumber);
                }
            }
            // Play the ad group at the end of this content period, if there is one.
            final long endPositionUs = info.endPositionUs;
            // A content holder that is not last in its period ends at an ad group. The first ad to
            // play is used, or null when that ad is not available.
            int adGroupIndex = period.getAdGroupIndexForPositionUs(endPositionUs);
            if (adGroupIndex == -1) {
                return getMediaPeriodInfoForContent(oldPeriodId.periodUid, info.durationUs, oldPeriodId.windowSequenceNumber);
            }
            int adIndexInAdGroup = period.getFirstAdIndexToPlay(adGroupIndex);
            return period.isAdAvailable(adGroupIndex, adIndexInAdGroup)
                    ? getMediaPeriodInfoForAd(oldPeriodId.periodUid, adGroupIndex, adIndexInAdGroup, info.durationUs, oldPeriodId.windowSequenceNumber)
                    : null;
        }
    }

    /**
     * Returns the given period info with its duration and last-period flags recomputed against the
     * current timeline.
     */
    public final MediaPeriodInfo getUpdatedMediaPeriodInfo(MediaPeriodInfo mediaPeriodInfo) {
        final   MediaSource.MediaPeriodId info                = mediaPeriodInfo.id;
        final   boolean                   isCurrentLastInPeriod;
        // Ads are never last in their period. Content is last only when no ad group follows it.
        if (info.isAd()) {
            isCurrentLastInPeriod = false;
        } else {
            boolean isNextAtEndOfPeriod = info.nextAdGroupIndex == -1;
            isCurrentLastInPeriod = isNextAtEndOfPeriod;
        }
        final         boolean isCurrentPeriodLastInWindow = isLastPeriod(info, isCurrentLastInPeriod);
        timeline.getPeriodByUid(mediaPeriodInfo.id.periodUid, this.period);
        final           long   finalDurationUs;
        if (info.isAd()) {
            finalDurationUs = period.getAdDurationUs(info.adGroupIndex, info.adIndex);
        } else {
            // The sentinel or Long.MIN_VALUE means there is no ad cut, so the period's full
            // duration applies.
            finalDurationUs = mediaPeriodInfo.endPositionUs == -9223372036854775807L
                    ||     mediaPeriodInfo.endPositionUs == Long.MIN_VALUE
                           ? period.durationUs : mediaPeriodInfo.endPositionUs;
        }
        long finalStartPositionUs              = mediaPeriodInfo.startPositionUs;
        long finalRequestedContentPositionUs   = mediaPeriodInfo.requestedContentPositionUs;
        long finalEndPositionUs                = mediaPeriodInfo.endPositionUs;
        boolean  finalIsLastInPeriod                = isCurrentLastInPeriod;
        boolean  finalIsLastInWindow                = isCurrentPeriodLastInWindow;
        return new MediaPeriodInfo(info, finalStartPositionUs, finalRequestedContentPositionUs, finalEndPositionUs, finalDurationUs, finalIsLastInPeriod, finalIsLastInWindow);
    }

    /** Resolves the specified timeline period and position to a {@link MediaSource.MediaPeriodId}. */
    public final MediaSource.MediaPeriodId resolveMediaPeriodIdForPeriod(Object periodUid, long positionUs) {
        // Picks a window sequence number in this order: the remembered old front when it is in the
        // same window, then a queued holder with the same period, then a queued holder in the same
        // window, then a new number.
        int windowIndex = timeline.getPeriodByUid(periodUid, period).windowIndex;
        Object oldFrontUid = oldFrontPeriodUid;
        if (oldFrontUid != null) {
            int oldFrontPeriodIndex = timeline.getIndexOfPeriod(oldFrontUid);
            if (oldFrontPeriodIndex != -1) {
                int windowIndexOfOldFrontPeriod = timeline.getPeriod(oldFrontPeriodIndex, period, false).windowIndex;
                if (windowIndexOfOldFrontPeriod == windowIndex) {
                    return resolveMediaPeriodId(periodUid, positionUs, oldFrontPeriodSequenceNumber);
                }
            }
        }

        MediaPeriodHolder sequenceNumber = getPlayingPeriod();
        while (sequenceNumber != null) {
            if (sequenceNumber.uid.equals(periodUid)) {
                return resolveMediaPeriodId(periodUid, positionUs, sequenceNumber.info.id.windowSequenceNumber);
            }
            sequenceNumber = sequenceNumber.next;
        }
        // Reuse the window sequence number of any queued period in the same window.
        MediaPeriodHolder periodHolder = getPlayingPeriod();
        while (periodHolder != null) {
            int indexOfPeriod = timeline.getIndexOfPeriod(periodHolder.uid);
            if (indexOfPeriod != -1) {
                int periodWindowIndex = timeline.getPeriod(indexOfPeriod, period, false).windowIndex;
                if (periodWindowIndex == windowIndex) {
                    return resolveMediaPeriodId(periodUid, positionUs, periodHolder.info.id.windowSequenceNumber);
                }
            }
            periodHolder = periodHolder.next;
        }
        // None of the above cases matched. Use a new window sequence number.
        return resolveMediaPeriodId(periodUid, positionUs, nextSequenceNumber++);
    }



    /** Resolves the specified timeline period and position to a {@link MediaSource.MediaPeriodId}. */
    public final MediaSource.MediaPeriodId resolveMediaPeriodId(Object periodUid, long positionUs, long windowSequenceNumber) {
        timeline.getPeriodByUid(periodUid, period);
        // A position inside an ad group gives an ad id for the group's first ad to play. Any other
        // position gives a content id that records the next ad group, or -1 when there is none.
        int adGroupIndex = period.getAdGroupIndexForPositionUs(positionUs);
        if (adGroupIndex == -1) {
            int nextAdGroupIndex = period.getAdGroupIndexAfterPositionUs(positionUs);
            return new MediaSource.MediaPeriodId(periodUid, -1, -1, windowSequenceNumber, nextAdGroupIndex);
        }
        int adIndexInAdGroup = period.getFirstAdIndexToPlay(adGroupIndex);
        return new MediaSource.MediaPeriodId(periodUid, adGroupIndex, adIndexInAdGroup, windowSequenceNumber, -1);
    }

    public final MediaPeriodInfo getMediaPeriodInfoForAd(Object periodUid, int adGroupIndex, int adIndex, long contentPositionUs, long windowSequenceNumber) {

        MediaSource.MediaPeriodId info         = new MediaSource.MediaPeriodId(periodUid, adGroupIndex, adIndex, windowSequenceNumber, -1);
        long durationUs  = timeline.getPeriodByUid(periodUid, period).getAdDurationUs(adGroupIndex, adIndex);
        long startPositionUs = 0L;
        if (adIndex == period.getFirstAdIndexToPlay(adGroupIndex)) {
            startPositionUs = Objects.requireNonNull(period.adPlaybackState).adResumePositionUs;
        }
        // Ads start at 0, or at the ad resume position for the first ad to play, and carry the
        // content position to resume at afterwards.
        return new MediaPeriodInfo(info, startPositionUs, contentPositionUs, -9223372036854775807L, durationUs, false, false);
    }

    public final MediaPeriodInfo getMediaPeriodInfoForContent(Object periodUid, long startPositionUs, long windowSequenceNumber) {
        int adGroupIndex = period.getAdGroupIndexAfterPositionUs(startPositionUs);
        MediaSource.MediaPeriodId mediaPeriodId = new MediaSource.MediaPeriodId(periodUid, -1, -1, windowSequenceNumber, adGroupIndex);
        boolean isLastInPeriod = !mediaPeriodId.isAd() && adGroupIndex == -1;
        boolean isLastInWindow = isLastPeriod(mediaPeriodId, isLastInPeriod);
        long requestedPositionUs = -9223372036854775807L;
        // Content ends at the next ad group's time. Example: a group at 30_000_000 gives an end
        // and a duration of 30_000_000. With no group, or a group time of Long.MIN_VALUE, the
        // duration is the period's duration.
        long endPositionUs = adGroupIndex != -1 ? period.getAdGroupTimeUs(adGroupIndex) : -9223372036854775807L;
        boolean nextPlayable = endPositionUs != -9223372036854775807L && endPositionUs != Long.MIN_VALUE;
        long durationUs      = nextPlayable ? endPositionUs : period.durationUs;
        return new MediaPeriodInfo(mediaPeriodId, startPositionUs, requestedPositionUs, endPositionUs, durationUs, isLastInPeriod, isLastInWindow);
    }

    public final MediaPeriodInfo getMediaPeriodInfoForPeriod(MediaSource.MediaPeriodId id, long requestedContentPositionUs, long startPositionUs) {
        timeline.getPeriodByUid(id.periodUid, period);
        if (id.isAd()) {
            int adGroupIndex = id.adGroupIndex;
            int adIndexInAdGroup = id.adIndex;
            // An ad that is not available yields null.
            if (!period.isAdAvailable(adGroupIndex, adIndexInAdGroup)) {
                return null;
            }
            return getMediaPeriodInfoForAd(id.periodUid, adGroupIndex, adIndexInAdGroup, requestedContentPositionUs, id.windowSequenceNumber);
        } else {
            return getMediaPeriodInfoForContent(id.periodUid, startPositionUs, id.windowSequenceNumber);
        }
    }

    /**
     * Return whether the given period is the last in the timeline.
     *
     * @param id        The period to check.
     * @param isLastMediaPeriodInPeriod whether this is the last {@code MediaPeriodHolder} for a specific
     *                  {@code Timeline.Period}.
     * @return Whether the period is the last in the timeline.
     */
    public final boolean isLastPeriod(MediaSource.MediaPeriodId id, boolean isLastMediaPeriodInPeriod) {
        // windowIndex holds the period's index in the timeline. The window index is looked up
        // next.
        int windowIndex = timeline.getIndexOfPeriod(id.periodUid);
        int windowIndexOfPeriod = timeline.getPeriod(windowIndex, period, false).windowIndex;
        Timeline.Window win         = timeline.getWindow(windowIndexOfPeriod, this.window);
        // A dynamic window is never last, whatever the repeat and shuffle modes.
        boolean     isLastInTimeline  = !win.isDynamic && timeline.getNextPeriodIndex(windowIndex, period, this.window, repeatMode, shuffleModeEnabled) == -1;
        return isLastInTimeline && isLastMediaPeriodInPeriod;
    }

    /**
     * Reevaluates the buffer of the loading period.
     *
     * @param rendererPositionUs The current renderer position in microseconds.
     */
    public final void reevaluateBuffer(long rendererPositionUs) {
        if (loading != null) {
            // The loading holder must be initialized. Only a prepared period is asked to
            // reevaluate, and the offset converts the renderer position into period time. Example:
            // 12_000_000 minus 10_000_000 passes 2_000_000.
            Assertions.checkState(loading.isInitialized());
            if (loading.prepared) {
                loading.mediaPeriod.reevaluateBuffer(rendererPositionUs - loading.rendererPositionOffset);
            }
        }
    }
}
