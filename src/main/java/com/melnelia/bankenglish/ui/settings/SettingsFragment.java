/*
 * Draws the settings tab: a user header that switches between a non-VIP and a VIP variant, a first
 * menu whose click handler acts on positions 0 to 4, and a second menu whose clicks go to
 * SettingsItemClickListener. onViewCreated binds the views, builds both menus and registers the
 * fragment in MainApplication as the VIP and page listener. After that, onRefresh, onVipChanged
 * and refresh redraw through updateUserInfo, updateWindow and setupMainList. Every redraw reads
 * the shared PayManager, UserInfo and CommonConfigManager singletons again at call time. The view
 * fields are filled by ButterKnife.bind, so none of the drawing methods may run before
 * onViewCreated.
 */
package com.melnelia.bankenglish.ui.settings;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melnelia.bankenglish.MainApplication;
import com.melnelia.bankenglish.R;
import com.melnelia.bankenglish.data.CommonConfigManager;

import com.melnelia.bankenglish.ui.base.BaseFragment;
import app.dialog.DismissClickListener;
import app.dialog.OptionClickListener;
import app.dialog.RewardClickListener;
import app.dialog.RewardTipDialog;
import app.dialog.SingleButtonDialog;
import app.dialog.TwoButtonDialog;
import app.ui.handlers.ClearDataClickListener;
import app.ui.handlers.NoOpClickListener;
import app.ui.handlers.PlaceholderClickListener;
import app.ui.handlers.SettingsAdapter;
import app.ui.handlers.SettingsItemClickListener;
import app.listener.OnItemClickListener;
import app.util.ItemLists;
import app.pay.PageRefresher;
import app.pay.PayManager;
import app.pay.UserInfo;
import app.pay.VipChangeListener;
import app.pay.WeChatLogin;
import app.util.DrawableUtils;
import app.util.LoanCalculator;
import app.util.MenuConfig;

import java.util.List;

/**
 * Implements both listener interfaces so MainApplication can push VIP changes and user-record
 * reloads to this screen; both paths end in the same three redraw calls.
 */
public class SettingsFragment extends BaseFragment implements VipChangeListener, PageRefresher {

    @BindView(R.id.m_imgBgNotVip) public ImageView m_imgBgNotVip;
    @BindView(R.id.m_imgBgVip) public ImageView m_imgBgVip;
    @BindView(R.id.m_btnOpenVip) public Button m_btnOpenVip;
    @BindView(R.id.m_btnContinueVip) public Button m_btnContinueVip;
    @BindView(R.id.m_blockUserInfoNotVip) public ViewGroup m_blockUserInfoNotVip;
    @BindView(R.id.m_blockUserHeadNotVip) public ViewGroup m_blockUserHeadNotVip;
    @BindView(R.id.m_blockUserHeadVip) public ViewGroup m_blockUserHeadVip;
    @BindView(R.id.m_blockUserInfoVip) public ViewGroup m_blockUserInfoVip;
    @BindView(R.id.m_tvNoVip) public TextView m_tvNoVip;
    @BindView(R.id.m_tvVipLevel) public TextView m_tvVipLevel;
    @BindView(R.id.m_tvVipTimeLen) public TextView m_tvVipTimeLen;
    @BindView(R.id.m_tvNickNotVip) public TextView m_tvNickNotVip;
    @BindView(R.id.m_tvNickVip) public TextView m_tvNickVip;
    @BindView(R.id.m_imgVip1) public ImageView m_imgVip1;
    @BindView(R.id.m_imgVip2) public ImageView m_imgVip2;
    @BindView(R.id.m_imgHeadNotVip) public ImageView m_imgHeadNotVip;
    @BindView(R.id.m_imgHeadVip) public ImageView m_imgHeadVip;
    @BindView(R.id.m_recyclerView1) public RecyclerView m_recyclerView1;
    @BindView(R.id.m_recyclerView2) public RecyclerView m_recyclerView2;
    /**
     * Set in onCreateView; its context feeds the layout managers and the toast in the upgrade
     * branch.
     */
    public View rootView;
    /**
     * Replaced on every setupMainList call, and its click listener is replaced with it.
     */
    public SettingsAdapter mainAdapter;
    /**
     * Built only once, in onViewCreated; no redraw path rebuilds the second list, so its row count
     * stays as it was when the view was created.
     */
    public SettingsAdapter secondAdapter;
    /**
     * Backing lists for both menus; setupMainList clears and refills firstList, and the new
     * adapter is handed that same list object.
     */
    public ItemLists dataLists;
    /**
     * Taken from the inflated view; used for the contact dialog and config lookups, while dialogs
     * needing an Activity use the inherited activity field.
     */
    public Context context;

    @Override
    public final void onRefresh() {
        // Returns when the fragment is detached; otherwise it redraws and then starts a login with
        // the false flag, the only redraw path that does so.
        if (!isAdded()) return;
        updateWindow();
        updateUserInfo();
        setupMainList();
        WeChatLogin weChatLogin = WeChatLogin.Holder.instance;
        // The singleton keeps the Activity it works on, so every login start in this class first
        // assigns it and then calls.
        weChatLogin.activity = this.activity;
        weChatLogin.loginWithWeChat(false);
    }

    @Override
    @Nullable
    public final View onCreateView(LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        // Inflated with attachToRoot false because the fragment manager attaches the returned view
        // itself.
        View layoutView = layoutInflater.inflate(R.layout.layout_frag_setting, viewGroup, false);
        this.rootView = layoutView;
        this.context = layoutView.getContext();
        return layoutView;
    }

    @Override
    public final void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        this.dataLists = new ItemLists(1);
        // Binding must come before any use of the m_ fields; the layout managers and
        // updateUserInfo below would otherwise see null views.
        ButterKnife.bind(this, view);
        this.m_recyclerView1.setLayoutManager(new LinearLayoutManager(this.rootView.getContext()));
        this.m_recyclerView2.setLayoutManager(new LinearLayoutManager(this.rootView.getContext()));

        new ProgressDialog(this.context);

        updateUserInfo();
        setupMainList();
        this.m_recyclerView2.removeAllViews();
        ItemLists dsLayoutInfo = this.dataLists;
        // The row count comes from row 1 of titlesAlt for a VIP and of titlesRegular otherwise, so
        // the two tables may differ in length; for example, a length of 3 adds MenuConfig entries
        // selected as (1,0), (1,1) and (1,2).
        int length = PayManager.InstanceHolder.instance.isVip() ? MenuConfig.titlesAlt[1].length : MenuConfig.titlesRegular[1].length;
        if (!((List) dsLayoutInfo.secondList).isEmpty()) {
            ((List) dsLayoutInfo.secondList).clear();
        }
        for (int i = 0; i < length; i++) {
            MenuConfig menuConfig = new MenuConfig();
            menuConfig.select(1, i);
            ((List) dsLayoutInfo.secondList).add(menuConfig);
        }
        SettingsAdapter settingsAdapter = new SettingsAdapter((List) dsLayoutInfo.secondList);
        this.secondAdapter = settingsAdapter;
        this.m_recyclerView2.setAdapter(settingsAdapter);
        this.secondAdapter.visibleCount = 2;

        // Clicks on the second menu get a listener built with this fragment; unlike the first
        // menu, it is set only here.
        this.secondAdapter.setOnItemClickListener(new SettingsItemClickListener(this));

        // This tab shows the VIP state and the user record, so it is the screen told when either
        // changes (pay reply, user record reloaded).
        MainApplication.vipListener = this;
        // Both are static slots holding one screen each, so a later fragment that assigns them
        // replaces this one.
        MainApplication.pageRefresher = this;
    }

    /**
     * A pay reply may have changed the VIP state: redraw header, background and menu.
     */
    @Override
    public final void onVipChanged() {
        // Same redraw as refresh, including its guard.
        refresh();
    }

    /**
     * The user record was reloaded: redraw header, background and menu. Unlike onRefresh this
     * starts no login, as the reload is itself the result of one.
     */
    @Override
    public final void refresh() {
        // Nothing to draw before the views exist or after they are gone.
        if (!isAdded() || getView() == null) return;
        // The order differs from onRefresh, where the window comes first, but each step only reads
        // the singletons, so none depends on another.
        updateUserInfo();
        updateWindow();
        setupMainList();
    }

    /**
     * Rebuilds the first menu from scratch: it clears firstList and adds one MenuConfig per title
     * in row 0 of titlesAlt (VIP) or titlesRegular. It then creates a new adapter on that list and
     * attaches a handler that dispatches on the clicked position. It runs at view creation and on
     * every redraw.
     */
    public final void setupMainList() {
        // Drops the current row views before the new adapter is attached.
        this.m_recyclerView1.removeAllViews();
        ItemLists dsLayoutInfo = this.dataLists;
        boolean isVip = PayManager.InstanceHolder.instance.isVip();
        int length = isVip ? MenuConfig.titlesAlt[0].length : MenuConfig.titlesRegular[0].length;
        if (!((List) dsLayoutInfo.firstList).isEmpty()) {
            ((List) dsLayoutInfo.firstList).clear();
        }
        for(int i = 0; i < length; ++i) {
            MenuConfig menuConfig = new MenuConfig();
            menuConfig.select(0, i);
            ((List)dsLayoutInfo.firstList).add(menuConfig);
        }

        mainAdapter = new SettingsAdapter((List)dsLayoutInfo.firstList);
        this.m_recyclerView1.setAdapter(mainAdapter);
        this.mainAdapter.visibleCount = 5;

        this.mainAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int index) {
                // Position meaning is fixed whichever title table was used: 0 opens
                // MyCollectListActivity or a reward dialog, 1 opens a store page or a configured
                // link, 2 shows a one-button dialog, 3 asks for confirmation, 4 starts the VIP
                // flow; any other position does nothing.
                if (index == 0) {
                    SettingsFragment.this.logEvent("setting_clk_monpay");
                    // 1. 检查是否为VIP
                    PayManager payManager = PayManager.InstanceHolder.instance;
                    // Access is decided in up to three stages, and the first that grants it wins;
                    // for example, a non-VIP with paying true and lastTime one minute ahead gets
                    // access at stage 2, and once lastTime has passed the check falls through to
                    // stage 3.
                    boolean hasVipAccess = payManager.isVip();

                    // 2. 检查临时权限是否仍在有效期内
                    if (!hasVipAccess) {
                        // Trial access (set after a rewarded video) counts only while the current
                        // time is before lastTime; with paying false the time is never compared.
                        boolean isValidPeriod = payManager.paying && System.currentTimeMillis() < payManager.lastTime;
                        hasVipAccess = isValidPeriod;
                    }

                    // 3. 检查开关配置
                    if (!hasVipAccess) {
                        CommonConfigManager config = CommonConfigManager.InstanceHolder.INSTANCE;
                        boolean isSetting = config.isSwitchOn() || CommonConfigManager.isEmulator();
                        // Stage 3 needs the switch on or an emulator, and then a positive integer
                        // for key "1062"; a value of 0 or less denies access even with the switch
                        // on.
                        hasVipAccess = isSetting && config.getIntConfig("1062") > 0;
                    }

                    // 4. 启动 MyCollectListActivity或显示对话框
                    if (hasVipAccess) {
                        SettingsFragment.this.startActivityWithId(MyCollectListActivity.class, "sss");
                    } else {
                        Activity activity = SettingsFragment.this.activity;

                        // Each dialog view is null-checked before use, so a builder whose layout
                        // lacks a view skips that part.
                        RewardTipDialog.Builder rewardDialogBuilder = new RewardTipDialog.Builder(activity);
                        TextView tvContent = rewardDialogBuilder.tvContent;
                        if (tvContent != null) {
                            tvContent.setText("提供自定收藏历年满分作文功能\n查看近5年满分作文功能");
                        }
                        View btnBuyVip = rewardDialogBuilder.btnBuyVip;
                        if (btnBuyVip != null) {
                            // The final 1 is passed straight to the listener and has to match the
                            // option value the listener expects. Buying VIP goes through WeChat
                            // login (OptionClickListener); the video offer is the watch-ad button.
                            btnBuyVip.setOnClickListener(new OptionClickListener(rewardDialogBuilder, 1));
                        }
                        View btnWatchAd = rewardDialogBuilder.btnWatchAd;
                        if (btnWatchAd != null) {
                            btnWatchAd.setOnClickListener(new RewardClickListener(rewardDialogBuilder, 1));
                            CommonConfigManager adConfig = CommonConfigManager.InstanceHolder.INSTANCE;
                            // The video button stays visible only when ads are allowed and flag
                            // "1056" is on; otherwise it is GONE, leaving the buy and close
                            // buttons.
                            boolean showWatchAd = adConfig.isAdAllowed() && adConfig.isFlagEnabled("1056");
                            rewardDialogBuilder.btnWatchAd.setVisibility(showWatchAd ? View.VISIBLE : View.GONE);
                        }
                        View btnClose = rewardDialogBuilder.btnClose;
                        if (btnClose != null) {
                            btnClose.setOnClickListener(new DismissClickListener(rewardDialogBuilder));
                        }
                        // Content is set after all listeners and visibility; the dialog then
                        // closes on back but not on touches outside it.
                        rewardDialogBuilder.dialog.setContentView(rewardDialogBuilder.contentView);
                        rewardDialogBuilder.dialog.setCancelable(true);
                        rewardDialogBuilder.dialog.setCanceledOnTouchOutside(false);
                        rewardDialogBuilder.dialog.show();
                    }
                } else if (index == 1) {
                    SettingsFragment.this.logEvent("setting_clk_upgrade");
                    Context context = SettingsFragment.this.activity;
                    // Becomes true only when the store intent starts; a missing store app throws
                    // ActivityNotFoundException, which is caught and leaves this false, so the
                    // configured link is tried next.
                    boolean isJumped = false;

                    // With no activity the store step is skipped and the link path runs.
                    if (context != null) {
                        // 1. 部分渠道优先尝试跳转应用市场（Market Scheme）
                        CommonConfigManager manager = CommonConfigManager.InstanceHolder.INSTANCE;
                        // Only channels whose lowercased name contains one of the four listed
                        // words try the store first, so a mixed-case channel name still matches;
                        // any other channel goes straight to the link.
                        String lowerCaseChannel = manager.getChannel().toLowerCase();

                        if (lowerCaseChannel.contains("huawei") ||
                                lowerCaseChannel.contains("xiaomi") ||
                                lowerCaseChannel.contains("vivo") ||
                                lowerCaseChannel.contains("oppo")) {

                            String packageName = "com.melnelia.bankenglish";
                            // The market scheme with the app's own package id targets its store
                            // listing.
                            Uri uri = Uri.parse("market://details?id=" + packageName);
                            Intent intent = new Intent(Intent.ACTION_VIEW, uri);

                            try {
                                context.startActivity(intent);
                                isJumped = true; // 跳转成功
                            } catch (ActivityNotFoundException e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    // 2. 未跳转应用市场时，打开配置的更新链接
                    if (!isJumped) {
                        Context fragmentContext = SettingsFragment.this.context;
                        CommonConfigManager manager = CommonConfigManager.InstanceHolder.INSTANCE;
                        // The manager's context is set to the fragment's before key "1031" is
                        // read.
                        manager.context = fragmentContext;
                        String url = manager.getStringConfig("1031");

                        Context viewContext = SettingsFragment.this.rootView.getContext();

                        String toastMsg;
                        // A non-empty value is parsed as a URI and opened, and the return skips
                        // the toast; otherwise the else branch sets the up-to-date message.
                        if (!url.isEmpty()) {
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                            SettingsFragment.this.startActivity(intent);
                            return;
                        } else {
                            toastMsg = "当前已经是最新版本！";
                        }

                        // 3. 没有更新链接时提示已是最新版本
                        LoanCalculator.showToast(viewContext, toastMsg);
                    }
                } else if (index == 2) {
                    SettingsFragment.this.logEvent("setting_clk_contract");
                    Context context = SettingsFragment.this.context;

                    CommonConfigManager manager = CommonConfigManager.InstanceHolder.INSTANCE;

                    // The stored text may hold a backslash followed by n; replace turns each such
                    // pair into a real line break, so a stored a\nb shows on two lines.
                    String title = manager.getStringConfig("1005").replace("\\n", "\n");

                    SingleButtonDialog.Builder builder = new SingleButtonDialog.Builder(context);

                    // 设置标题并显示
                    TextView tvTitle = builder.titleView;
                    if (tvTitle != null) {
                        tvTitle.setText("联系我们");
                        builder.titleView.setVisibility(View.VISIBLE);
                    }

                    // 设置对话框消息
                    TextView tvMessage = builder.messageView;
                    if (tvMessage != null) {
                        tvMessage.setText(title);
                    }

                    // 设置按钮文本和监听器
                    NoOpClickListener noOpClickListener = new NoOpClickListener();
                    TextView tvButton = builder.positiveButton;
                    if (tvButton != null) {
                        tvButton.setText("知道了");
                        builder.positiveListener = noOpClickListener;
                    }

                    // 创建并显示对话框
                    builder.create().show();
                } else if (index == 3) {
                    SettingsFragment.this.logEvent("setting_clk_logoff");

                    TwoButtonDialog.Builder builder = new TwoButtonDialog.Builder(SettingsFragment.this.activity);
                    builder.setDefaultTitle();
                    TextView tvMessage = builder.messageView;
                    if (tvMessage != null) {
                        tvMessage.setText("注销后所有保存信息都将被删除,确定注销吗?");
                    }
                    // Only the positive button gets the listener built with this fragment; the
                    // negative button gets a separate listener.
                    ClearDataClickListener clearDataClickListener = new ClearDataClickListener(SettingsFragment.this);
                    TextView tvPositive = builder.positiveButton;
                    if (tvPositive != null) {
                        tvPositive.setText("确定");
                        builder.positiveListener = clearDataClickListener;
                    }
                    PlaceholderClickListener placeholderClickListener = new PlaceholderClickListener();
                    TextView tvNegative = builder.negativeButton;
                    if (tvNegative != null) {
                        tvNegative.setText("取消");
                        builder.negativeListener = placeholderClickListener;
                    }
                    builder.create().show();
                } else if (index == 4) {
                    // A VIP tapping this position gets nothing, and no event is logged.
                    if (!PayManager.InstanceHolder.instance.isVip()) {
                        SettingsFragment.this.logEvent("setting_clk_openvip");
                        WeChatLogin weChatLogin = WeChatLogin.Holder.instance;
                        weChatLogin.activity = SettingsFragment.this.activity;
                        // startWeChatLogin is the entry used here and by both header blocks, while
                        // loginWithWeChat(false) is used only for plain login.
                        weChatLogin.startWeChatLogin();
                    }
                }
            }
        });

    }

    /**
     * Paints the activity window with a gradient drawable from DrawableUtils, using the VIP colour
     * or the normal background colour and a length of half the screen height; for example, a
     * 2400-pixel-high screen gives 1200.
     */
    public final void updateWindow() {
        // Returns early when no activity is attached, the fragment is not added or resources are
        // unavailable, so a call after detach changes nothing.
        if (this.activity == null) {
            return;
        }

        if (!isAdded()) return;

        if (this.activity.getResources() == null) return;
        DisplayMetrics displayMetrics = this.getResources().getDisplayMetrics();
        int heightPixels = displayMetrics.heightPixels;


        Window window = this.activity.getWindow();
        Activity activity = this.activity;

        // 根据 VIP 状态确定背景颜色
        int colorId = PayManager.InstanceHolder.instance.isVip() ? R.color.purple8 : R.color.window_bg;

        // startColor and endColor come from the same VIP test, so the gradient is always a single colour
        // for either state.
        int startColor = ContextCompat.getColor(activity, colorId);
        int endColor;
        if (PayManager.InstanceHolder.instance.isVip()) {
            endColor = ContextCompat.getColor(this.activity, R.color.purple8);
        } else {
            endColor = ContextCompat.getColor(this.activity, R.color.window_bg);
        }

        // Integer division truncates, so 2401 pixels also gives 1200.
        int verticalHeight = heightPixels / 2;

        Drawable gradientDrawable = DrawableUtils.createGradientDrawable(
                startColor,
                endColor,
                verticalHeight
        );

        // Set on the window rather than rootView, so it colours the whole activity background
        // until something else replaces it.
        window.setBackgroundDrawable(gradientDrawable);

        window.setFormat(1);
    }

    /**
     * Fills both header variants from the UserInfo and PayManager singletons and shows only the
     * variant matching isVip. It also re-attaches the two header click listeners on each call,
     * replacing the earlier ones.
     */
    public final void updateUserInfo() {
        UserInfo userInfo = UserInfo.Holder.instance;

        // --- 1. 确定用户名 ---
        String loginStatus = userInfo.getLoginStatus();

        // Both nick views get the same text, so switching variants never shows a stale name.
        this.m_tvNickNotVip.setText(loginStatus);
        this.m_tvNickVip.setText(loginStatus);

        // --- 2. 确定 VIP 状态 ---
        PayManager dsLayoutItem = PayManager.InstanceHolder.instance;
        boolean isVip = dsLayoutItem.isVip();
        // A forever VIP is checked before a plain VIP in each row below: forever gives badge 2,
        // the permanent text and a hidden date; VIP only gives badge 1 and the expiry date;
        // neither gives empty texts.
        boolean isForeverVip = dsLayoutItem.isForeverVip;

        // --- 3. 应用 VIP 状态的 UI 更新 ---

        // VIP 相关 UI (m_btnOpenVip 和 m_tvNoVip 均被隐藏)
        this.m_btnOpenVip.setVisibility(View.GONE);
        this.m_tvNoVip.setVisibility(View.GONE);

        // 背景图切换 (根据 VIP 状态切换)
        this.m_imgBgNotVip.setVisibility(isVip ? View.GONE : View.VISIBLE);
        this.m_imgBgVip.setVisibility(isVip ? View.VISIBLE : View.GONE);

        String avatarUrl;
        // Only a logged-in record supplies an avatar URL; the placeholder drawable shows while
        // Glide loads.
        if (!userInfo.isLoggedIn()) {
            avatarUrl = "";
        } else {
            avatarUrl = userInfo.avatarUrl;
        }

        // Glide is tied to the activity's lifecycle, and both head images get the same
        // circle-cropped load so either variant is ready when shown.
        com.bumptech.glide.Glide.with(this.activity).load(avatarUrl).placeholder(R.drawable.img_default_head).circleCrop().into(this.m_imgHeadNotVip);
        com.bumptech.glide.Glide.with(this.activity).load(avatarUrl).placeholder(R.drawable.img_default_head).circleCrop().into(this.m_imgHeadVip);

        // 容器显示/隐藏
        this.m_blockUserInfoNotVip.setVisibility(isVip ? View.GONE : View.VISIBLE);
        this.m_blockUserInfoVip.setVisibility(isVip ? View.VISIBLE : View.GONE);

        // 会员徽章
        this.m_imgVip1.setVisibility((isVip && !isForeverVip) ? View.VISIBLE : View.GONE);
        this.m_imgVip2.setVisibility(isForeverVip ? View.VISIBLE : View.GONE);

        // VIP 有效期文本
        String vipDateText;
        if (isForeverVip) {
            vipDateText = "有效期：永久有效";
        } else if (isVip) {
            // vipExpireDate is inserted through %s, so it appears as its string form.
            vipDateText = String.format("有效期: %s", dsLayoutItem.vipExpireDate);
        } else {
            vipDateText = "";
        }

        this.m_tvVipTimeLen.setText(vipDateText);
        // Visible only for a VIP who is not forever; for a forever VIP the text is set but stays
        // hidden.
        this.m_tvVipTimeLen.setVisibility((!isVip || isForeverVip) ? View.GONE : View.VISIBLE);

        // VIP 等级描述
        String vipLevelText;
        if (isForeverVip) {
            vipLevelText = "永久会员";
        } else if (isVip) {
            vipLevelText = "包年会员";
        } else {
            vipLevelText = "";
        }
        this.m_tvVipLevel.setText(vipLevelText);


        // --- 4. 处理点击事件 ---

        // 设置非 VIP 区域的点击事件 (登录/开通)
        this.m_blockUserInfoNotVip.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                if (!UserInfo.Holder.instance.isLoggedIn()) {
                    WeChatLogin weChatLogin = WeChatLogin.Holder.instance;
                    weChatLogin.activity = SettingsFragment.this.activity;
                    weChatLogin.loginWithWeChat(false);
                } else {
                    SettingsFragment.this.logEvent("setting_clk_openvip");
                    WeChatLogin weChatLogin = WeChatLogin.Holder.instance;
                    weChatLogin.activity = SettingsFragment.this.activity;
                    weChatLogin.startWeChatLogin();
                }
            }
        });

        // 隐藏“续费”按钮
        this.m_btnContinueVip.setVisibility(View.GONE);

        // 设置 VIP 区域的点击事件 (续费)
        this.m_blockUserInfoVip.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // 仅非永久会员可续费
                PayManager payManager = PayManager.InstanceHolder.instance;
                // Reads the singleton at tap time, not the values captured above, so a change
                // after the last redraw counts; only a monthly VIP who is not forever reacts.
                if (payManager.isMonthlyVip &&
                        !payManager.isForeverVip) {

                    SettingsFragment.this.logEvent("setting_continuevip");
                    WeChatLogin weChatLogin = WeChatLogin.Holder.instance;
                    weChatLogin.activity = SettingsFragment.this.activity;
                    weChatLogin.startWeChatLogin();
                }
            }
        });
    }

}
