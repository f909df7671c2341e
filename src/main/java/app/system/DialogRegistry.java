/*
 * Shared maps from each activity to the dialogs it is showing, filled on show and emptied on
 * dismiss; the second map holds only types 14 and 1.
 */
package app.system;

import android.app.Activity;
import android.app.Dialog;

import java.util.HashMap;
import java.util.Set;

public final class DialogRegistry {
    public static HashMap<Activity, Set<Dialog>> dialogsByActivity = new HashMap<>();
    public static HashMap<Activity, Set<Dialog>> secondaryDialogsByActivity = new HashMap<>();
}
