/*
 * Derives the previous and next window indices, and whether the current window is seekable, from
 * the timeline, window index, repeat mode and shuffle flag that implementations report. An empty
 * timeline yields -1 or false. ListenerHolder wraps an event listener.
 */
package app.player;

import androidx.annotation.Nullable;

/** Abstract base {@link Player} which implements common implementation independent methods. */
public abstract class BasePlayer implements Player {

  public static final class ListenerHolder {

    public final Player.Events listener;
    public       boolean        flagged;

    public ListenerHolder(Player.Events listener) {
      this.listener = listener;
    }

    /**
     * Equality and hashCode depend only on the wrapped listener, so two holders of the same
     * listener match.
     */
    @Override
    public final boolean equals(@Nullable Object other) {
      if (this == other) {
        return true;
      }
      if (other == null || getClass() != other.getClass()) {
        return false;
      }
      return listener.equals(((ListenerHolder) other).listener);
    }

    @Override
    public final int hashCode() {
      return listener.hashCode();
    }

  }

  public interface ListenerCallback {
    void invoke(Events listener);
  }

  public final int getPreviousWindowIndex() {
    Timeline timeline = getCurrentTimeline();
    if (timeline.isEmpty()) {
      return -1;
    }
    int windowIndex = getCurrentWindowIndex();
    int repeatMode = getRepeatMode();
    // A repeat mode of 1 is passed as 0, so the timeline treats it as mode 0 when finding the
    // neighbour; other modes, such as 2, pass through unchanged.
    return timeline.getPreviousWindowIndex(
        windowIndex,
        repeatMode == 1 ? 0 : repeatMode,
        getShuffleModeEnabled());
  }

  public final int getNextWindowIndex() {
    Timeline timeline = getCurrentTimeline();
    if (timeline.isEmpty()) {
      return -1;
    }
    int windowIndex = getCurrentWindowIndex();
    int repeatMode = getRepeatMode();
    return timeline.getNextWindowIndex(
        windowIndex,
        repeatMode == 1 ? 0 : repeatMode,
        getShuffleModeEnabled());
  }

  public final boolean isCurrentWindowSeekable() {
    Timeline currentTimeline = getCurrentTimeline();
    return !currentTimeline.isEmpty()
        && currentTimeline.getWindow(getCurrentWindowIndex(), window).isSeekable;
  }

  /**
   * Scratch window reused by isCurrentWindowSeekable, so each call fills one object instead of
   * allocating a new one.
   */
  public final        Timeline.Window window = new Timeline.Window();
}
