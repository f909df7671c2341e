/*
 * Holds a shared stack of activities and answers two lookups on it. One returns the most recently
 * pushed activity, or null when the stack is empty; the other returns the first activity whose
 * class matches.
 */
package app.system;

import android.app.Activity;

import java.util.Iterator;
import java.util.Stack;

public final class ActivityStack {
    public static ActivityStack instance;
    public static Stack<Activity> activityStack = new Stack<>();

    static {
        instance = new ActivityStack();
    }

    public final Activity getTopActivity() {
        Activity activity = null;
        if (activityStack.size() > 0) {
            Stack<Activity> stack = activityStack;
            activity = stack.get(stack.size() - 1);
        }
        return activity;
    }

    public Activity getActivity(Class cls) {
        if (activityStack == null) {
            return null;
        }
        Iterator<Activity> iterator = activityStack.iterator();
        while (iterator.hasNext()) {
            Activity next = iterator.next();
            // The class must match exactly, so a subclass of cls does not count; the scan runs
            // from the bottom of the stack upward.
            if (next.getClass().equals(cls)) {
                return next;
            }
        }
        return null;
    }
}
