package com.melnelia.bankenglish.ui.base;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.melnelia.bankenglish.R;
import com.melnelia.bankenglish.data.CommonConfigManager;
import com.melnelia.bankenglish.ui.settings.UserAgreementActivity;
import com.melnelia.bankenglish.ui.settings.UserPrivateActivity;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.List;

import ads.FullScreenAd;
import app.dialog.NoOpClickListener;
import app.dialog.TwoButtonDialog;
import app.system.ActivityTracker;
import app.util.LoanCalculator;

/**
 * Base of the app's screens: the privacy consent gate, starting screens with an id, analytics
 * events, the interstitial ad and the toolbar title style.
 */
public class BaseActivity extends AppCompatActivity {
    /**
     * The screen most recently created or resumed.
     */
    public static Activity currentActivity;
    /**
     * Posts to the main thread; created on first use.
     */
    private static Handler mainHandler;
    /**
     * The consent dialog while it is open, so a second request does not stack another one.
     */
    private static TwoButtonDialog privacyDialog;
    /**
     * Checked, so a dialog left over from a finishing or destroyed screen does not block a new
     * one.
     */
    private static Activity privacyDialogOwner;

    /**
     * This screen, for listeners that hold the activity.
     */
    public Activity activity;
    private FullScreenAd fullScreenAd;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.activity = this;
        currentActivity = this;
    }

    @Override
    protected void onResume() {
        super.onResume();
        currentActivity = this;
    }

    public static Handler getMainHandler() {
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        return mainHandler;
    }

    /**
     * Returns true once the user has agreed to the user agreement and privacy policy (pref
     * "UMint" is "2", which CommonConfigManager.isUmintMode reads). Otherwise it shows the consent
     * dialog, unless it is already open, and returns false. Agreeing stores "UMint"; declining
     * only closes the dialog, so the next call asks again.
     */
    public static boolean showPrivacyDialog(Activity activity) {
        CommonConfigManager configManager = CommonConfigManager.InstanceHolder.INSTANCE;
        // Checked before the activity, so once consent is stored even a null activity gets true.
        if (configManager.isUmintMode()) {
            return true;
        }
        if (activity == null || activity.isFinishing()) {
            return false;
        }
        if (privacyDialog != null && privacyDialog.isShowing()
                && !privacyDialogOwner.isFinishing() && !privacyDialogOwner.isDestroyed()) {
            return false;
        }

        TwoButtonDialog.Builder builder = new TwoButtonDialog.Builder(activity);
        // The builder's views may be null; each one is set up only when present.
        TextView titleView = builder.titleView;
        if (titleView != null) {
            titleView.setText(R.string.privacy_dialog_title);
            titleView.setVisibility(View.VISIBLE);
        }
        TextView messageView = builder.messageView;
        if (messageView != null) {
            messageView.setText(buildPrivacyMessage(activity));
            // Needed for the two links in the text to take clicks.
            messageView.setMovementMethod(LinkMovementMethod.getInstance());
        }
        TextView positiveButton = builder.positiveButton;
        if (positiveButton != null) {
            positiveButton.setText(R.string.privacy_dialog_agree);
            builder.positiveListener = new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Only stores consent. The call that showed the dialog has already returned
                    // false, so the guarded action must run again.
                    CommonConfigManager.InstanceHolder.INSTANCE.putConfig("UMint", "2");
                }
            };
        }
        TextView negativeButton = builder.negativeButton;
        if (negativeButton != null) {
            negativeButton.setText(R.string.privacy_dialog_decline);
            // Declining stores nothing.
            builder.negativeListener = new NoOpClickListener();
        }
        TwoButtonDialog dialog = builder.create();
        // The choice has to be made with the buttons.
        dialog.setCancelable(false);
        // Clearing these lets the next call show a fresh dialog.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                privacyDialog = null;
                privacyDialogOwner = null;
            }
        });
        // Set before show(), so a second call during showing sees it.
        privacyDialog = dialog;
        privacyDialogOwner = activity;
        dialog.show();
        // Still false: consent has not been given yet.
        return false;
    }

    /**
     * The consent text with the agreement and policy names linked to their screens.
     */
    private static CharSequence buildPrivacyMessage(final Activity activity) {
        String message = activity.getString(R.string.privacy_dialog_message);
        SpannableString text = new SpannableString(message);
        addLink(text, message, activity.getString(R.string.privacy_link_user_agreement), activity, UserAgreementActivity.class);
        addLink(text, message, activity.getString(R.string.privacy_link_privacy_policy), activity, UserPrivateActivity.class);
        return text;
    }

    private static void addLink(SpannableString text, String message, String link, final Activity activity, final Class<?> cls) {
        // Links the first occurrence only; a name not found in the message stays plain text.
        int start = message.indexOf(link);
        if (start < 0) {
            return;
        }
        text.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // The linked screens are opened with an empty id.
                startWithId(activity, cls, "");
            }
        }, start, start + link.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    /**
     * Starts cls like startActivityWithId when a network is connected; otherwise only shows a
     * toast.
     */
    public static void startActivityWithNetworkCheck(Activity activity, Class<?> cls, String id) {
        if (activity == null) {
            return;
        }
        if (isNetworkConnected(activity)) {
            startWithId(activity, cls, id);
        } else {
            LoanCalculator.showToast(activity, activity.getString(R.string.network_unavailable));
        }
    }

    private static boolean isNetworkConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        // Connected to some network; this does not prove the internet is reachable.
        return info != null && info.isConnected();
    }

    /**
     * Every target screen reads the id from getIntent().getBundleExtra("bun").getString("m_strId").
     */
    private static void startWithId(Activity activity, Class<?> cls, String id) {
        Intent intent = new Intent(activity, cls);
        Bundle bundle = new Bundle();
        // These key names must match what the target screens read.
        bundle.putString("m_strId", id);
        intent.putExtra("bun", bundle);
        activity.startActivity(intent);
    }

    /**
     * A Toolbar without a title of its own counts as untitled to AppCompat, which then puts the
     * activity label over the title the screen sets in onCreate (in onPostCreate). Starting it with
     * the label keeps the screen's own title.
     */
    @Override
    public void setSupportActionBar(@Nullable Toolbar toolbar) {
        // Only an untitled toolbar gets the label; a title already set is kept.
        if (toolbar != null && toolbar.getTitle() == null) {
            toolbar.setTitle(getTitle());
        }
        super.setSupportActionBar(toolbar);
    }

    public void startActivityWithId(Class<?> cls, String id) {
        startWithId(this, cls, id);
    }

    /**
     * Sends an analytics event without attributes.
     */
    public void logEvent(String eventName) {
        // An empty map sends the event with no attributes.
        MobclickAgent.onEventObject(this, eventName, new HashMap<String, Object>());
    }

    /**
     * Sets the toolbar's title (and subtitle) text to 18sp on one line, ending in "..." when too
     * long. Call after setSupportActionBar, which creates the title view.
     */
    public void shrinkTitleText(Toolbar toolbar) {
        if (toolbar == null) {
            return;
        }
        // Every TextView child is changed, so the title and the subtitle both are; views the
        // toolbar adds later are not.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            View child = toolbar.getChildAt(i);
            if (child instanceof TextView) {
                TextView titleView = (TextView) child;
                titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                titleView.setSingleLine(true);
                titleView.setEllipsize(TextUtils.TruncateAt.END);
            }
        }
    }

    /**
     * Loads a full-screen video ad for this screen and shows it once it has arrived.
     */
    public void showInterstitialAd() {
        // One ad object per screen, reused on later calls.
        if (this.fullScreenAd == null) {
            this.fullScreenAd = new FullScreenAd();
        }
        this.fullScreenAd.showFullScreenAd(this);
    }

    /**
     * Back navigation to cls: when a cls screen lies below this one it is enough to finish;
     * otherwise cls is started first.
     */
    public static void navigateBackOrLaunch(Activity activity, Class<?> cls) {
        List<Activity> activities = ActivityTracker.activities;
        int self = activities.indexOf(activity);
        // Only screens below this one count; an untracked activity searches the whole list. For
        // [Main, List, Detail], going from Detail back to Main finds Main at 0, so Detail just
        // finishes.
        int end = self < 0 ? activities.size() : self;
        boolean below = false;
        for (int i = 0; i < end; i++) {
            Activity other = activities.get(i);
            // A finishing screen is skipped, since it will not be there to return to.
            if (other != activity && other.getClass() == cls && !other.isFinishing()) {
                below = true;
                break;
            }
        }
        if (!below) {
            activity.startActivity(new Intent(activity, cls));
        }
        // Finishes in both cases, after cls has been started when needed.
        activity.finish();
    }
}
