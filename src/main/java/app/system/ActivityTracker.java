/*
 * Records each activity the app creates by adding it in onActivityCreated and removing it in
 * onActivityDestroyed. This only works once the single callbacks object from getCallbacks is
 * registered with the application. The other lifecycle hooks do nothing.
 */
package app.system;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the app's live activities in creation order; the last one is the newest.
 */
public final class ActivityTracker implements Application.ActivityLifecycleCallbacks {
    /**
     * Activities created before the callbacks are registered are never added to this list.
     */
    public static final List<Activity> activities = new ArrayList<>();
    private static final ActivityTracker callbacks = new ActivityTracker();

    /**
     * The one callbacks object to register with the application.
     */
    public static Application.ActivityLifecycleCallbacks getCallbacks() {
        return callbacks;
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, Bundle savedInstanceState) {
        activities.add(activity);
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        // remove drops the first matching reference. The list holds each live activity once as
        // long as every create is matched by one destroy.
        activities.remove(activity);
    }
}
