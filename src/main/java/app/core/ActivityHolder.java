package app.core;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;

/**
 * Static handles shared by the dialog code: the main screen, a main-thread handler and the
 * application context.
 */
public final class ActivityHolder {
    /**
     * Set by MainActivity and SplashActivity when they are created.
     */
    public static Activity activity;
    /**
     * Created on first use by the code that posts to the main thread.
     */
    public static Handler mainHandler;
    /**
     * The application context outlives every screen, so it suits work that must not hold an
     * activity.
     */
    public static Context appContext;
}
