/*
 * Builds and shows a one-button help dialog whose message comes from the shared string config,
 * hosted by the activity's currentActivity.
 */
package app.ui;

import android.view.View;
import android.widget.TextView;

import com.melnelia.bankenglish.data.CommonConfigManager;
import com.melnelia.bankenglish.ui.base.BaseActivity;
import com.melnelia.bankenglish.ui.toollist.EnglishTrainSettingActivity;

import java.util.Objects;

import app.dialog.SingleButtonDialog;

public final class ShowHelpDialogClickListener implements View.OnClickListener {
    public final EnglishTrainSettingActivity activity;

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        BaseActivity baseActivity = this.activity;
        Objects.requireNonNull(baseActivity);
        String channel = CommonConfigManager.channel;
        // Turns each literal backslash-n pair in the config text into a real line break, so the
        // stored text can carry several lines.
        String replace = CommonConfigManager.InstanceHolder.INSTANCE.getStringConfig("1006").replace("\\n", "\n");
        SingleButtonDialog.Builder builder = new SingleButtonDialog.Builder(baseActivity.currentActivity);
        TextView textView = builder.titleView;
        // Each builder view is checked before use, so a dialog layout lacking it simply leaves
        // that part unset.
        if (textView != null) {
            textView.setText("闯关说明");
            builder.titleView.setVisibility(View.VISIBLE);
        }
        TextView messageView = builder.messageView;
        if (messageView != null) {
            messageView.setText(replace);
        }
        EmptyClickListener emptyClickListener = new EmptyClickListener();
        TextView positiveButton = builder.positiveButton;
        if (positiveButton != null) {
            positiveButton.setText("知道了");
            // The single button gets a do-nothing listener, and the listener is attached only when
            // the button exists.
            builder.positiveListener = emptyClickListener;
        }
        builder.create().show();
    }

    public ShowHelpDialogClickListener(EnglishTrainSettingActivity englishTrainSettingActivity) {
        this.activity = englishTrainSettingActivity;
    }
}
