/*
 * Wipes all saved month-pay and credit-pay records, marks the user as logged out, and redraws the
 * settings fragment.
 */
package app.ui.handlers;

import android.content.Context;
import android.view.View;

import app.dictionary.PayDataStore;
import app.pay.UserInfo;
import app.util.LoanCalculator;
import com.melnelia.bankenglish.ui.settings.SettingsFragment;

public final class ClearDataClickListener implements View.OnClickListener {
    public final SettingsFragment fragment;

    public ClearDataClickListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        Context context = this.fragment.context;
        PayDataStore store = PayDataStore.PayDataStoreHolder.instance;
        // The store must get a context before the saves run.
        store.context = context;
        // Both lists are emptied first, so the two saves that follow persist empty lists. refresh
        // then runs on the cleared store.
        store.monthPays.clear();
        store.creditPays.clear();
        store.saveMonthPay();
        store.saveCreditPay();
        store.refresh();

        // The toast below says the data was cleared successfully.
        UserInfo.Holder.instance.setClickLogout(true);
        LoanCalculator.showToast(this.fragment.rootView.getContext(), "数据清理成功！");

        // The fragment is redrawn only after the store and user state change, so its views show
        // the emptied data.
        this.fragment.updateUserInfo();
        this.fragment.updateWindow();
        this.fragment.setupMainList();
    }
}
