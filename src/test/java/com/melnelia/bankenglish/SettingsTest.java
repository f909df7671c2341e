/*
 * Checks the settings tab, fragment index 3, by tapping rows in its two RecyclerView menus and
 * asserting the toasts, dialogs and screens that follow. The child privacy and feedback screens
 * are built directly. tapRow needs the row's view holder, so it works only for rows already laid
 * out. Agreement, privacy and child screens are matched against the first heading of their shipped
 * assets through PassageTest.firstHeading, and dialog texts are read from the latest dialog shown.
 */
package com.melnelia.bankenglish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melnelia.bankenglish.ad.RewardVideoActivity;
import com.melnelia.bankenglish.data.CommonConfigManager;
import com.melnelia.bankenglish.ui.settings.AboutActivity;
import com.melnelia.bankenglish.ui.settings.AdviseActivity;
import com.melnelia.bankenglish.ui.settings.ChildPrivateActivity;
import com.melnelia.bankenglish.ui.settings.SettingsFragment;
import com.melnelia.bankenglish.ui.settings.UserAgreementActivity;
import com.melnelia.bankenglish.ui.settings.UserPrivateActivity;

import java.io.IOException;

import app.dictionary.PayDataStore;
import app.pay.PayManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The settings tab (tab 3) and what its rows open; child privacy and feedback, which nothing opens. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    static SettingsFragment settings(MainActivity main) {
        // The cast relies on fragments[3] being the settings fragment.
        return (SettingsFragment) main.fragments[3];
    }

    /** Taps a row of the settings tab's first or second menu. */
    static void tapRow(MainActivity main, int menu, int row) {
        // Menu 1 picks the first list; any other value picks the second.
        RecyclerView list = menu == 1 ? settings(main).m_recyclerView1 : settings(main).m_recyclerView2;
        list.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.itemRow).performClick();
        MainScreenTest.idle();
    }

    static String dialogText(int id) {
        // Reads from the most recently shown dialog, so it must be called right after the dialog
        // being checked appears.
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(id)).getText().toString();
    }

    @Test
    public void rowsCheckForUpdatesShowTheContactAndLogOffOnlyWhenConfirmed() {
        Context ctx = RuntimeEnvironment.getApplication();
        // One saved entry in each store, so the log-off below has something to clear and its
        // effect can be measured.
        ctx.getSharedPreferences("MonthPay", 0).edit().putInt("count", 1).putString("title0", "房贷").commit();
        ctx.getSharedPreferences("CreditPay", 0).edit().putInt("count", 1).putString("title0", "信用卡").commit();
        MainActivity main = MainScreenTest.mainOnTab(3);
        RecyclerView menu = settings(main).m_recyclerView1;
        // The first menu holds five rows, one of which shows "开通VIP".
        assertEquals(5, menu.getAdapter().getItemCount());
        assertTrue(NavigationTest.showsText(menu, "开通VIP"));

        // Channel "official" has no market and config 1031 no update link.
        tapRow(main, 1, 1);
        assertEquals("当前已经是最新版本！", MainScreenTest.toast());

        // Row 2 shows the contact message in a dialog.
        tapRow(main, 1, 2);
        assertEquals("如有问题，请在设置页的意见反馈中留言。\n客服工作时间 周一至周五 9点到18点。", dialogText(R.id.messageView));

        tapRow(main, 1, 3);
        // The first log-off attempt is declined with the minor button, and the saved count must
        // still be 1.
        MainScreenTest.tap(ShadowDialog.getLatestDialog(), R.id.minorButton);
        assertEquals(1, ctx.getSharedPreferences("MonthPay", 0).getInt("count", 0));
        tapRow(main, 1, 3);
        assertEquals("注销后所有保存信息都将被删除,确定注销吗?", dialogText(R.id.buttonDialogMessage));
        // The second attempt is confirmed with the main button.
        MainScreenTest.tap(ShadowDialog.getLatestDialog(), R.id.mainButton);
        assertEquals("数据清理成功！", MainScreenTest.toast());
        // The -1 defaults prove both counts were rewritten to 0, not just removed.
        assertEquals(0, ctx.getSharedPreferences("MonthPay", 0).getInt("count", -1));
        assertEquals(0, ctx.getSharedPreferences("CreditPay", 0).getInt("count", -1));
        // The in-memory store is emptied as well, not only the preference files.
        assertEquals(0, PayDataStore.PayDataStoreHolder.instance.monthPays.size());
        // Log-off also leaves a "1" under "isClickLogout".
        assertEquals("1", CommonConfigManager.InstanceHolder.INSTANCE.getPref("isClickLogout"));
    }

    @Test
    public void aNonVipOpeningFavouritesIsOfferedAVideoThatDoesNotCome() {
        MainActivity main = MainScreenTest.mainOnTab(3);
        // Row 0 on a non-VIP install starts no screen; it shows an offer dialog instead.
        tapRow(main, 1, 0);
        assertNull(shadowOf(main).getNextStartedActivity());
        Dialog offer = ShadowDialog.getLatestDialog();
        View watch = offer.findViewById(R.id.btnWatchAd);
        assertEquals(View.VISIBLE, watch.getVisibility());
        // Watching closes the offer and opens a second dialog with a message.
        watch.performClick();
        assertFalse(offer.isShowing());
        assertEquals("完整观看完视频才可领取奖励", dialogText(R.id.buttonDialogMessage));
        MainScreenTest.tap(ShadowDialog.getLatestDialog(), R.id.mainButton);

        // Confirming that message starts RewardVideoActivity, which is then built from the intent
        // that was sent.
        RewardVideoActivity video = PassageTest.follow(main, RewardVideoActivity.class);
        assertEquals("暂时没有可观看的视频，请稍后再试", MainScreenTest.toast());
        // With no video available, the screen toasts and finishes itself, leaves paying false and
        // starts nothing else.
        assertTrue(video.isFinishing());
        assertFalse(PayManager.InstanceHolder.instance.paying);
        assertNull(shadowOf(video).getNextStartedActivity());
    }

    @Test
    public void userAgreementShowsTheShippedText() throws IOException {
        MainActivity main = MainScreenTest.mainOnTab(3);
        // Second menu, row 0, opens the user agreement.
        tapRow(main, 2, 0);
        Activity agreement = PassageTest.follow(main, UserAgreementActivity.class);
        assertTrue(NavigationTest.showsText(agreement.getWindow().getDecorView(), PassageTest.firstHeading("passage/ua.dat")));
    }

    @Test
    public void privacyPolicyShowsTheShippedText() throws IOException {
        MainActivity main = MainScreenTest.mainOnTab(3);
        // Second menu, row 1, opens the privacy policy.
        tapRow(main, 2, 1);
        Activity privacy = PassageTest.follow(main, UserPrivateActivity.class);
        assertTrue(NavigationTest.showsText(privacy.getWindow().getDecorView(), PassageTest.firstHeading("passage/pa.dat")));
    }

    @Test
    public void aboutShowsTheAppTheFilingLinkAndItsHiddenPresses() {
        MainActivity main = MainScreenTest.mainOnTab(3);
        // Second menu, row 2, opens the about screen.
        tapRow(main, 2, 2);
        AboutActivity about = PassageTest.follow(main, AboutActivity.class);
        assertEquals("金融英语词汇 v1.0", about.mTvName.getText().toString());
        assertEquals("示例ICP备00000000号-1", about.mTvIcpBeian.getText().toString());
        about.mBlockIcpBeian.performClick();
        // The filing block sends an intent whose data is the filing site's address.
        assertEquals("https://beian.miit.gov.cn/", shadowOf(about).getNextStartedActivity().getDataString());

        about.mTvName.performLongClick();
        // A long press on the name toasts a string built from the package, channel and version.
        assertEquals("com.melnelia.bankenglish-official-1.0-1", MainScreenTest.toast());
        about.mAboutImg.performLongClick();
        assertEquals("打开AD调试模式", MainScreenTest.toast());
        // Each long press on the image flips the mode, so the two toasts alternate.
        about.mAboutImg.performLongClick();
        assertEquals("关闭AD调试模式", MainScreenTest.toast());

        about.mBtnClose.performClick();
        // Close starts MainActivity rather than only finishing.
        assertEquals(MainActivity.class.getName(), shadowOf(about).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void childPrivacyShowsTheShippedText() throws IOException {
        Activity child = Robolectric.buildActivity(ChildPrivateActivity.class).setup().get();
        MainScreenTest.idle();
        assertTrue(NavigationTest.showsText(child.getWindow().getDecorView(), PassageTest.firstHeading("passage/ca.dat")));
    }

    @Test
    public void feedbackNeedsTextAndAContactBeforeItIsSent() {
        AdviseActivity advise = Robolectric.buildActivity(AdviseActivity.class).setup().get();
        // Content is checked first, so an empty form reports the missing suggestion before the
        // missing contact.
        advise.mSubmitBtn.performClick();
        assertEquals("请输入建议内容！", MainScreenTest.toast());
        advise.mInputTxt.setText("希望增加更多例句");
        advise.mSubmitBtn.performClick();
        assertEquals("请输入联系方式！", MainScreenTest.toast());
        advise.mInputPhone.setText("13800000000");
        advise.mSubmitBtn.performClick();
        // With both fields filled, the submit block is replaced by the finish block.
        assertEquals(View.VISIBLE, advise.mLayoutFinishBlock.getVisibility());
        assertEquals(View.GONE, advise.mLayoutSubmitBlock.getVisibility());
    }

    @Test
    public void theSecondMenuShowsAllThreeRowsOnA640dpScreen() {
        // Qualifiers are set before launching, so the fragment lays out on a 360x640dp screen.
        RuntimeEnvironment.setQualifiers("w360dp-h640dp");
        RecyclerView second = settings(MainScreenTest.mainOnTab(3)).m_recyclerView2;
        // getChildCount counts only laid-out rows, so 3 means every row of the second menu fits on
        // screen.
        assertEquals(3, second.getChildCount());
        assertTrue(NavigationTest.showsText(second, "关于"));
    }
}
