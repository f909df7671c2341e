/*
 * Holds ad layout values as a lazily created singleton. The constructor converts a 16dp margin and
 * a 100dp size to pixels with the application context's display metrics, and sets mode 1 and a 300
 * ms timeout.
 */
package ads;

import android.content.Context;
import android.util.TypedValue;

import com.melnelia.bankenglish.MainApplication;

public final class AdLayoutConfig {
    public boolean enabled = false;

    public int marginPx;
    public int sizePx;
    public int mode;
    public int timeoutMs;

    public AdLayoutConfig() {
        Context context = MainApplication.getContext();

        // The pixel values are truncated by the int cast. For example, density 1.33 gives 16 *
        // 1.33 = 21.28, so 21 px, and 100 * 1.33 = 133 px. This needs MainApplication.getContext
        // to return a context.
        this.marginPx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16.0F, context.getResources().getDisplayMetrics());
        this.sizePx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 100.0F, context.getResources().getDisplayMetrics());
        this.mode = 1;
        this.timeoutMs = 300;
    }

    public static volatile AdLayoutConfig instance;

    /**
     * 获取单例对象
     */
    public static AdLayoutConfig getInstance() {
        if (instance == null) {
            synchronized (AdLayoutConfig.class) {
                if (instance == null) {
                    instance = new AdLayoutConfig();
                }
            }
        }
        return instance;
    }
}
