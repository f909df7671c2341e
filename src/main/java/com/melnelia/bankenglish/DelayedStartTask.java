package com.melnelia.bankenglish;

/**
 * Posted by MainActivity two seconds after it is created; hands over to the application's delayed
 * start of the main screen's bookkeeping (StartMainTask).
 */
public final class DelayedStartTask implements Runnable {
    @Override
    public final void run() {
        MainApplication application = MainApplication.instance;
        // Nothing is started when no application instance is set.
        if (application != null) {
            application.startMainDelayed();
        }
    }
}
