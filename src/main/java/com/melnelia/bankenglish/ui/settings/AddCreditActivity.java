/*
 * Form for adding or editing one credit-type repayment record, held in the shared payData field.
 * onCreate binds the views, builds a date picker and attaches a listener built with this activity
 * to each control. It then loads the record named by the intent's "bun" bundle and fills the form
 * from it. Saving sets a default title, logs an analytics event, stores the record in PayDataStore
 * and opens MyMonthPayActivity. loadedIntent lets onNewIntent and onResume reload only when a
 * different intent arrives.
 */
package com.melnelia.bankenglish.ui.settings;

import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;

import app.dictionary.PassageRepository;
import app.dictionary.PayDataStore;
import app.ui.handlers.ActionClickListener;
import app.ui.handlers.BeginDateSelectedListener;
import app.ui.handlers.CreditAccountPickClickListener;
import app.ui.handlers.CreditCardNumTextWatcher;
import app.ui.handlers.CreditMonthPayTextWatcher;
import app.ui.handlers.CreditReminderToggleListener;
import app.ui.handlers.CreditRepaymentPickClickListener;
import app.ui.handlers.CreditTitleTextWatcher;
import app.ui.handlers.DialogViewBinder;
import app.util.KeyboardUtils;
import com.melnelia.bankenglish.datepicker.PickerConfig;
import com.melnelia.bankenglish.datepicker.DatePickerView;
import app.util.ImageLoader;
import app.util.RangeInputFilter;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melnelia.bankenglish.R;
import com.melnelia.bankenglish.data.MonthPayData;
import com.melnelia.bankenglish.ui.base.BaseActivity;
import com.umeng.analytics.MobclickAgent;

import java.util.Calendar;

public class AddCreditActivity extends BaseActivity {

    static {
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    @BindView(R.id.toolbar)
    public Toolbar toolbar;

    @BindView(R.id.btn_save)
    public Button mSubmitBtn;

    @BindView(R.id.edtPayment)
    public EditText mInputMonthPay;

    @BindView(R.id.edtTitle)
    public EditText mInputTitle;

    @BindView(R.id.edtCardNum)
    public EditText mInputCardNum;

    @BindView(R.id.choosePayBank)
    public ViewGroup mChooseBank;

    @BindView(R.id.tvPayBank)
    public TextView mTvBankName;

    @BindView(R.id.imgPayBank)
    public ImageView mImgBank;

    @BindView(R.id.chooseBeginDate)
    public ViewGroup mChooseDate;

    @BindView(R.id.tvBeginDate)
    public TextView mTvBeginDate;

    @BindView(R.id.chooseTipDay)
    public LinearLayout mChooseTipDay;

    @BindView(R.id.tvTipDay)
    public TextView mTvTipDay;

    @BindView(R.id.switchTip)
    public Switch mSwitchTipDay;

    public DatePickerView datePicker;
    public MonthPayData payData;
    public AddCreditActivity thisActivity;
    /**
     * True only when the loaded bundle says so; stays false when no bundle arrives.
     */
    public boolean isEdit = false;
    /**
     * Intent last run through loadIntentData; onResume compares it by reference with getIntent().
     */
    private Intent loadedIntent;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Assigned before super.onCreate so every listener created below gets a ready reference.
        thisActivity = this;
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_add_credit);
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // 选择日期
        Calendar selectedDate = Calendar.getInstance(); // 选中时间
        Calendar startDate = Calendar.getInstance();  //起始时间
        // Calendar months are zero-based, so this is 1 February 1980 and the end date below is 28
        // March 2069; hour and minute keep the current time of day.
        startDate.set(1980, 1, 1);
        Calendar endDate = Calendar.getInstance();  //结束时间
        endDate.set(2069, 2, 28);

        BeginDateSelectedListener mDateSelected = new BeginDateSelectedListener(thisActivity);
        PickerConfig pickerConfig = new PickerConfig();
        pickerConfig.context = this;
        pickerConfig.timeSelectListener = mDateSelected;
        pickerConfig.date = selectedDate;
        pickerConfig.startDate = startDate;
        pickerConfig.endDate = endDate;
        DialogViewBinder mDialogViewBinder = new DialogViewBinder(thisActivity);
        pickerConfig.layoutRes = R.layout.pickerview_custom_time;
        pickerConfig.customListener = mDialogViewBinder;
        // Only the first three of the six column flags are switched on.
        pickerConfig.type = new boolean[]{true, true, true, false, false, false};
        pickerConfig.isCenterLabel = false;
        pickerConfig.dividerColor = Color.RED;
        datePicker = new DatePickerView(pickerConfig);


        // A blank record, so refreshViews and the listeners never see a null payData when the
        // intent carries no bundle.
        this.payData = new MonthPayData();
        // 银行
        mChooseBank.setOnClickListener(new CreditAccountPickClickListener(thisActivity));

        // 是否提醒开关选择
        mSwitchTipDay.setOnCheckedChangeListener(new CreditReminderToggleListener(thisActivity));

        // 还款日
        mChooseTipDay.setOnClickListener(new CreditRepaymentPickClickListener(thisActivity));

        // 开始时间选择
        mChooseDate.setOnClickListener(new ActionClickListener(thisActivity));

        // 输入框监听
        mInputMonthPay.addTextChangedListener(new CreditMonthPayTextWatcher(thisActivity));
        mInputTitle.addTextChangedListener(new CreditTitleTextWatcher(thisActivity));
        mInputCardNum.addTextChangedListener(new CreditCardNumTextWatcher(thisActivity));
        //最多9999万
        mInputMonthPay.setFilters(new InputFilter[]{new RangeInputFilter(0.0, 99999999.0)});
        // loadIntentData already ends with refreshViews; the extra call below covers the no-bundle
        // case, where loadIntentData returns early.
        loadIntentData();

        refreshViews();

        // 创库
        mSubmitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                String title = mInputTitle.getText().toString();
                payData.title = title;
                // An empty title becomes 我的 followed by the card name, so a card named X is saved
                // with the title 我的X.
                if (title.isEmpty()) {
                    payData.title = "我的" + payData.getCardName();
                }

                // The event is sent before the record is stored, with the record's map form
                // attached.
                MobclickAgent.onEventObject(AddCreditActivity.this, "add_my_credit", payData.toMap());

                PayDataStore payDataStore = PayDataStore.PayDataStoreHolder.instance;
                // The record is put into the store first, and the two save calls then run in this
                // order.
                payDataStore.putCreditPay(payData);
                payDataStore.saveCreditPay();
                payDataStore.saveChanges();

                Intent startMainIntent = new Intent(thisActivity, MyMonthPayActivity.class);
                PendingIntent.getActivity(thisActivity, 0, startMainIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                // This activity is not finished here; the list screen opens on top, using the
                // transition set on the next line.
                startActivity(startMainIntent);
                thisActivity.overridePendingTransition(R.anim.anim_exit, R.anim.anim_exit2);
            }
        });
    }

    // 加载上个界面的数据
    public final void loadIntentData() {
        // Recorded before the bundle is read, so an intent with no bundle also counts as loaded
        // and onResume will not retry it.
        loadedIntent = getIntent();
        Bundle bun = getIntent().getBundleExtra("bun");
        if (bun == null) {
            return;
        }
        // Missing keys read as false and 0, so an empty bundle means adding a record at index 0
        // with account type 0.
        isEdit = bun.getBoolean("m_bEdit");
        int nIndex = bun.getInt("index");
        if (isEdit) {
            // 编辑编辑
            MonthPayData payData = PayDataStore.PayDataStoreHolder.instance.getCreditPay(nIndex);
            // When the store has no record at that index, the current payData is kept and only its
            // account type and the title are updated.
            if (payData != null) {
                this.payData = payData;
            }
            this.payData.accountType = bun.getInt("m_nType");
            // Account type 0 selects the loan title; any other value selects the credit-card
            // title.
            this.toolbar.setTitle(this.payData.accountType == 0 ? "修改我的贷款" : "修改我的信用卡/花呗/借呗");
        } else {
            // 添加
            this.payData = new MonthPayData();
            // Only new records take their slot index from the bundle.
            this.payData.slotIndex = nIndex;
            this.payData.accountType = bun.getInt("m_nType");
            this.toolbar.setTitle(this.payData.accountType == 0 ? "添加我的贷款" : "添加我的信用卡/花呗/借呗");
        }
        // Refreshing here lets onNewIntent and onResume show the reloaded record without another
        // call.
        refreshViews();
    }

    public final void refreshViews() {

        // 银行名称
        mTvBankName.setText(this.payData.getCardName());
        // 银行图标
        String bankIconPath = PassageRepository.findDrawableUri(this.thisActivity, this.payData.getCardIconName());
        ImageLoader.loadImage(this.thisActivity, this.mImgBank, bankIconPath);
        // 还款数额
        if (this.payData.monthPay > 0.001F) {
            // This setText, like every setText on these inputs, fires the text watchers attached
            // in onCreate.
            this.mInputMonthPay.setText(MonthPayData.formatMoney(this.payData.monthPay));
        } else {
            this.mInputMonthPay.setText("");
        }
        // 我的标题
        this.mInputTitle.setText(this.payData.title);
        // 卡号
        this.mInputCardNum.setText(this.payData.cardNumber);

        // 开始日期
        this.mTvBeginDate.setText(this.payData.getBeginDate());
        // 是否提醒
        boolean isOpen = this.payData.tipIndex >= 0;
        mSwitchTipDay.setChecked(isOpen);
        mChooseTipDay.setVisibility(isOpen ? View.VISIBLE : View.GONE);
        // 提醒日
        int tipIndex = this.payData.tipIndex;
        // Only indexes 0 to 4 are looked up: tipIndex 2 shows reminderLabels[2], while -1 or 5
        // shows nothing.
        mTvTipDay.setText(tipIndex >= 5 || tipIndex < 0 ? "" : MonthPayData.reminderLabels[tipIndex]);

    }

    /**
     * 点击输入框外的区域，收回键盘
     */
    @Override
    public final boolean dispatchTouchEvent(MotionEvent event) {
        // Only ACTION_DOWN is checked, and every event is still passed to super.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (KeyboardUtils.shouldHideKeyboard(v, event)) {
                KeyboardUtils.hideKeyboard(v);
            }
        }
        return super.dispatchTouchEvent(event);
    }

    @Override
    public final void onBackPressed() {
        // Back goes through the base-class helper with MyMonthPayActivity as its target, instead
        // of the default finish.
        navigateBackOrLaunch(this, MyMonthPayActivity.class);
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent must come first because loadIntentData reads getIntent(); without it the old
        // bundle would be loaded again.
        setIntent(intent);
        loadIntentData();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The form is rebuilt from the current intent's bundle only when that intent has not
        // been loaded yet, so values entered before a picker opened are kept.
        if (getIntent() != loadedIntent) {
            loadIntentData();
        }
    }
}
