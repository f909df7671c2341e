/*
 * Holds the state shared by native ads: the activity, the target container, the resolved ad code
 * and the time of the last accepted show.
 */
package ads;

import android.app.Activity;
import android.widget.FrameLayout;

public class BaseNativeAd {
    public Activity activity;
    public FrameLayout container = null;
    public String adCode = "";
    public long lastShowTime = 0;
}
