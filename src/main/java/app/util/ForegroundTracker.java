/*
 * Counts started activities to tell when the app as a whole enters or leaves the foreground.
 * Listeners are notified only when the count moves from zero to one (onForeground) or from one
 * back to zero (onBackground). The count relies on the platform calling onActivityStarted and
 * onActivityStopped in matched pairs. One shared instance lives in SingletonHolder.
 */
package app.util;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;

import java.util.HashSet;

public final class ForegroundTracker implements Application.ActivityLifecycleCallbacks {
    /**
     * Being a HashSet, registering the same listener twice keeps one entry, and notification order
     * is unspecified. Registering or unregistering from inside a callback would change the set
     * while the for-each loop iterates it, throwing ConcurrentModificationException.
     */
    public final HashSet<ForegroundListener> listeners = new HashSet<>();
    /**
     * Activities started but not yet stopped; zero means the app is in the background.
     */
    public int activityCount;

    public void register(final ForegroundListener listener) {
        this.listeners.add(listener);
    }

    public void unregister(final ForegroundListener listener) {
        this.listeners.remove(listener);
    }

    /** Singleton holder. */
    public static final class SingletonHolder {
        /**
         * Created by JVM class initialization the first time the holder class is used.
         */
        public static final ForegroundTracker instance = new ForegroundTracker();
    }

    /**
     * Creation does not change the count; only start and stop do.
     */
    @Override
    public final void onActivityCreated(@NonNull final Activity activity,
                                        final Bundle savedState) {

    }

    @Override
    public final void onActivityStarted(@NonNull final Activity activity) {
        // Pre-increment compares the new value. Example: A starts (0 to 1, foreground fires), B
        // starts (1 to 2, nothing), A stops (2 to 1), B stops (1 to 0, background fires).
        if (++this.activityCount == 1)
            for (final ForegroundListener listener : this.listeners)
                listener.onForeground();
    }

    @Override
    public final void onActivityResumed(@NonNull final Activity activity) {

    }

    @Override
    public final void onActivityPaused(@NonNull final Activity activity) {

    }

    @Override
    public final void onActivityStopped(@NonNull final Activity activity) {
        // Fires only when the last started activity stops, so switching between activities never
        // reports background.
        if (--this.activityCount == 0)
            for (final ForegroundListener listener : this.listeners)
                listener.onBackground();
    }

    @Override
    public final void onActivitySaveInstanceState(@NonNull final Activity activity,
                                                  @NonNull final Bundle bundle) {

    }

    @Override
    public final void onActivityDestroyed(@NonNull final Activity activity) {

    }

    public interface ForegroundListener {
        void onForeground();

        void onBackground();
    }
}
