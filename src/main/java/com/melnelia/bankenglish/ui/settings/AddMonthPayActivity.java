/*
 * Form for adding or editing one loan repayment record, held in the shared payData field; it adds
 * a loan total, a repayment mode and a term count to the credit form's fields. onCreate binds
 * views, builds the begin-date picker, attaches listeners built with this activity and applies
 * value filters. It then loads the intent's "bun" bundle and fills the form. Saving checks that a
 * total and a per-term payment were entered and that payment times term months exceeds the total.
 * Only then does it log, store the record through putMonthPay and open MyMonthPayActivity.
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
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;

import app.dictionary.PassageRepository;
import app.dictionary.PayDataStore;
import app.ui.handlers.LoanAccountPickClickListener;
import app.ui.handlers.LoanBeginDatePickClickListener;
import app.ui.handlers.LoanBeginDateSelectedListener;
import app.ui.handlers.LoanCardNumTextWatcher;
import app.ui.handlers.LoanDayPickClickListener;
import app.ui.handlers.LoanDialogViewBinder;
import app.ui.handlers.LoanMonthPayTextWatcher;
import app.ui.handlers.LoanReminderToggleListener;
import app.ui.handlers.LoanRepaymentPickClickListener;
import app.ui.handlers.LoanTitleTextWatcher;
import app.ui.handlers.LoanTotalTextWatcher;
import app.ui.handlers.LoanTypePickClickListener;
import app.util.KeyboardUtils;
import com.melnelia.bankenglish.datepicker.PickerConfig;
import com.melnelia.bankenglish.datepicker.DatePickerView;
import app.util.ImageLoader;
import app.util.LoanCalculator;
import app.util.RangeInputFilter;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melnelia.bankenglish.R;
import com.melnelia.bankenglish.data.MonthPayData;
import com.melnelia.bankenglish.ui.base.BaseActivity;
import com.umeng.analytics.MobclickAgent;

import java.util.Calendar;

public class AddMonthPayActivity extends BaseActivity {

    static {
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    @BindView(R.id.toolbar_loan)
    public Toolbar toolbar;

    @BindView(R.id.btn_save_loan)
    public Button mSubmitBtn;

    @BindView(R.id.edtPayment_loan)
    public EditText mInputMonthPay;

    @BindView(R.id.edtLoanValue)
    public EditText mInputTotalLoan;

    @BindView(R.id.edtTitle_loan)
    public EditText mInputTitle;

    @BindView(R.id.edtCardNum_loan)
    public EditText mInputCardNum;

    @BindView(R.id.choosePayBank_loan)
    public ViewGroup mChooseBank;

    @BindView(R.id.tvPayBank_loan)
    public TextView mTvBankName;

    @BindView(R.id.imgPayBank_loan)
    public ImageView mImgBank;

    @BindView(R.id.choosePayMode)
    public ViewGroup mChoosePayMode;

    @BindView(R.id.tvPayMode)
    public TextView mTvPayMode;

    @BindView(R.id.chooseFenQi)
    public ViewGroup mChooseFenQi;

    @BindView(R.id.tvFenQi)
    public TextView mTvFenQiNum;

    @BindView(R.id.chooseBeginDate_loan)
    public ViewGroup mChooseDate;

    @BindView(R.id.tvBeginDate_loan)
    public TextView mTvBeginDate;

    @BindView(R.id.chooseTipDay_loan)
    public ViewGroup mChooseTipDay;

    @BindView(R.id.switchTip_loan)
    public Switch mSwitchTipDay;

    @BindView(R.id.tvTipDay_loan)
    public TextView mTvTipDay;

    public DatePickerView datePicker;

    public MonthPayData payData;

    public AddMonthPayActivity thisActivity;
    /**
     * Set from the bundle; false when no bundle has been loaded.
     */
    public boolean isEdit = false;

    /**
     * Intent last handled by loadIntentData, compared by reference in onResume.
     */
    private Intent loadedIntent;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Assigned before super.onCreate so the listeners below are built with a ready reference.
        thisActivity = this;
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_add_repay);
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // 选择日期
        Calendar selectedDate = Calendar.getInstance(); // 选中时间
        Calendar startDate = Calendar.getInstance();  //起始时间
        // Months are zero-based: the start is 1 February 1980 and the end is 28 March 2069, each
        // keeping today's time of day.
        startDate.set(1980, 1, 1);
        Calendar endDate = Calendar.getInstance();  //结束时间
        endDate.set(2069, 2, 28);

        LoanBeginDateSelectedListener mDateSelected = new LoanBeginDateSelectedListener(thisActivity);
        PickerConfig pickerConfig = new PickerConfig();
        pickerConfig.context = this;
        pickerConfig.timeSelectListener = mDateSelected;
        pickerConfig.date = selectedDate;
        pickerConfig.startDate = startDate;
        pickerConfig.endDate = endDate;
        // Passed as the custom listener for the picker's custom layout, which is set on the next
        // line.
        LoanDialogViewBinder mDialogViewBinder = new LoanDialogViewBinder(thisActivity);
        pickerConfig.layoutRes = R.layout.pickerview_custom_time;
        pickerConfig.customListener = mDialogViewBinder;
        pickerConfig.type = new boolean[]{true, true, true, false, false, false};
        pickerConfig.isCenterLabel = false;
        pickerConfig.dividerColor = Color.RED;
        datePicker = new DatePickerView(pickerConfig);

        // Blank default, so refreshViews works when the intent has no bundle.
        this.payData = new MonthPayData();

        // 银行
        mChooseBank.setOnClickListener(new LoanAccountPickClickListener(thisActivity));
        // 支持方式
        mChoosePayMode.setOnClickListener(new LoanTypePickClickListener(thisActivity));
        // 分期数
        mChooseFenQi.setOnClickListener(new LoanDayPickClickListener(thisActivity));
        // 是否提醒开关选择
        mSwitchTipDay.setOnCheckedChangeListener(new LoanReminderToggleListener(thisActivity));
        // 还款日
        mChooseTipDay.setOnClickListener(new LoanRepaymentPickClickListener(thisActivity));
        // 开始时间
        mChooseDate.setOnClickListener(new LoanBeginDatePickClickListener(thisActivity));

        // 输入框监听
        mInputTotalLoan.addTextChangedListener(new LoanTotalTextWatcher(thisActivity));
        mInputMonthPay.addTextChangedListener(new LoanMonthPayTextWatcher(thisActivity));
        mInputTitle.addTextChangedListener(new LoanTitleTextWatcher(thisActivity));
        mInputCardNum.addTextChangedListener(new LoanCardNumTextWatcher(thisActivity));
        //最多9999万
        mInputMonthPay.setFilters(new InputFilter[]{new RangeInputFilter(0.0, 99999999.0)});
        //最多999999999
        mInputTotalLoan.setFilters(new InputFilter[]{new RangeInputFilter(1.0, 999999999.0)});

        loadIntentData();

        // Needed for the no-bundle case; otherwise loadIntentData refreshes on its own.
        refreshViews();

        // 创库
        mSubmitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                boolean nCheck;
                float fTotal = LoanCalculator.parseInput(mInputTotalLoan);
                // A zero or negative total stops the save with a toast.
                if (fTotal <= 0) {
                    showToast("请输入贷款总额！");
                    nCheck = false;
                } else {
                    float fMonth = LoanCalculator.parseInput(mInputMonthPay);
                    if (fMonth <= 0) {
                        showToast("请输入每期还款！");
                        nCheck = false;
                    } else if (!(fMonth * payData.getTermMonths() <= fTotal)) {
                        // 检测是否正确
                        String title = mInputTitle.getText().toString();
                        payData.title = title;
                        if (title.isEmpty()) {
                            // The default title is 我的, then the bank name, then 贷款.
                            payData.title = "我的" + payData.getBankName() + "贷款";
                        }
                        nCheck = true;
                    } else {
                        showToast("首期还款太少哦");
                        nCheck = false;
                    }
                }

                // Nothing is logged or stored unless every check above passed.
                if (nCheck) {
                    MobclickAgent.onEventObject(AddMonthPayActivity.this, "add_my_loan", payData.toMap());

                    PayDataStore payDataStore = PayDataStore.PayDataStoreHolder.instance;
                    // Stored through the store's loan path, not the credit path the credit form
                    // uses.
                    payDataStore.putMonthPay(payData);
                    payDataStore.saveMonthPay();
                    payDataStore.saveChanges();

                    Intent startMainIntent = new Intent(thisActivity, MyMonthPayActivity.class);
                    PendingIntent.getActivity(thisActivity, 0, startMainIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                    startActivity(startMainIntent);
                    thisActivity.overridePendingTransition(R.anim.anim_exit, R.anim.anim_exit2);
                }
            }
        });
    }

    /**
     * Single helper through which every save check shows its message.
     */
    public final void showToast(String msg) {
        LoanCalculator.showToast(thisActivity, msg);
    }

    // 加载界面数据
    public final void loadIntentData() {
        // Stored before the bundle check, so an intent without a bundle still counts as handled.
        loadedIntent = getIntent();
        Bundle bun = getIntent().getBundleExtra("bun");
        if (bun == null) {
            return;
        }
        isEdit = bun.getBoolean("m_bEdit");
        // Missing keys read as false and 0.
        int nIndex = bun.getInt("index");
        if (isEdit) {
            // 编辑编辑
            MonthPayData payData = PayDataStore.PayDataStoreHolder.instance.getMonthPay(nIndex);
            // With no stored record at that index, the previous payData stays and only gains the
            // bundle's account type.
            if (payData != null) {
                this.payData = payData;
            }
            this.payData.accountType = bun.getInt("m_nType");
            // Type 0 gives the loan title; any other value gives the credit-card title.
            this.toolbar.setTitle(this.payData.accountType == 0 ? "修改我的贷款" : "修改我的信用卡/花呗/借呗");
        } else {
            // 添加
            this.payData = new MonthPayData();
            this.payData.accountType = bun.getInt("m_nType");
            // Only new records take their slot index from the bundle.
            this.payData.slotIndex = nIndex;
            this.toolbar.setTitle(this.payData.accountType == 0 ? "添加我的贷款" : "添加我的信用卡/花呗/借呗");
        }
        // Keeps the form in step after reloads from onNewIntent and onResume.
        refreshViews();
    }

    public final void refreshViews() {
        // 银行名称
        mTvBankName.setText(this.payData.getBankName());
        // 银行图标
        String bankIconPath = PassageRepository.findDrawableUri(this.thisActivity, this.payData.getBankIconName());
        ImageLoader.loadImage(this.thisActivity, this.mImgBank, bankIconPath);
        // 还款模式
        mTvPayMode.setText(this.payData.payMode >= 2 ? "" : MonthPayData.payModeNames[this.payData.payMode]);
        // 分期数
        mTvFenQiNum.setText(this.payData.fenQiIndex >= 31 ? "" : MonthPayData.termLabels[this.payData.fenQiIndex]);
        // 贷款数额
        if (this.payData.totalLoan > 0.001F) {
            this.mInputTotalLoan.setText(MonthPayData.formatMoney(this.payData.totalLoan));
        } else {
            this.mInputTotalLoan.setText("");
        }
        // 还款数额
        if (this.payData.monthPay > 0.001F) {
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
        // Indexes 0 to 4 are shown, so 4 shows reminderLabels[4], while 5 or -1 shows nothing.
        mTvTipDay.setText(tipIndex >= 5 || tipIndex < 0 ? "" : MonthPayData.reminderLabels[tipIndex]);

    }


    /**
     * 点击输入框外的区域，收回键盘
     */
    @Override
    public final boolean dispatchTouchEvent(MotionEvent event) {
        // One check per gesture; every event still reaches super.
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
        // Back uses the base-class helper with MyMonthPayActivity as its target.
        navigateBackOrLaunch(this, MyMonthPayActivity.class);
    }


    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Must come before loadIntentData, which reads getIntent().
        setIntent(intent);
        loadIntentData();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The form is rebuilt from the intent's bundle only when that intent has not been loaded
        // yet, so values the user has entered survive a pause and resume.
        if (getIntent() != loadedIntent) {
            loadIntentData();
        }
    }
}
