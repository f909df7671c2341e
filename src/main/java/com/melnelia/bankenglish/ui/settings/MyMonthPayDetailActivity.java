/*
 * Shows one loan's details and its repayment schedule. refreshDetail reads "index" from the
 * intent's "bun" bundle and loads that record from the store's monthPays. It runs LoanCalculator
 * to build one ItemData row per term, labels each row with its term number and year.month, then
 * fills the header views. refreshDetail runs from onCreate, onResume and onNewIntent, so on first
 * launch it runs twice. scheduleCalculator must be created before the first call.
 */
package com.melnelia.bankenglish.ui.settings;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melnelia.bankenglish.R;
import com.melnelia.bankenglish.bootstrap.BootstrapProgressBar;
import com.melnelia.bankenglish.data.MonthPayData;
import com.melnelia.bankenglish.ui.base.BaseActivity;

import app.adapter.SpacingDecoration;
import app.util.KeyboardUtils;

import app.util.ImageLoader;
import app.util.ItemData;
import app.util.LoanCalculator;

import app.dictionary.PassageRepository;
import app.dictionary.PayDataStore;

import java.text.SimpleDateFormat;
import java.util.Date;

public class MyMonthPayDetailActivity extends BaseActivity {

  /**
   * Self reference used as the Context in listeners and loaders.
   */
  public MyMonthPayDetailActivity activity;

  static {
    AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
  }

  @BindView(R.id.month_pay_recycler)
  public RecyclerView m_recyclerView;
  @BindView(R.id.tv_tip_date)
  public TextView mTvTipDate;
  @BindView(R.id.layout_tip_day_num)
  public LinearLayout mLayoutTipDayNum;
  @BindView(R.id.tv_tip_day_title)
  public TextView mTvTipDayTitle;
  @BindView(R.id.tv_tip_day_num)
  public TextView mTvTipDayNum;
  @BindView(R.id.tv_card_num)
  public TextView mTvCardNumber;
  @BindView(R.id.icon_info)
  public ImageView mImage;
  @BindView(R.id.copy_btn)
  public LinearLayout mCopyBtn;
  @BindView(R.id.tv_detail_title)
  public TextView mTvDetailTitle;
  @BindView(R.id.layout_detail)
  public LinearLayout mLayoutDetail;
  @BindView(R.id.tv_bankenglish_txt)
  public TextView mTvBankEnglishTxt;
  @BindView(R.id.tv_wait_pay_num)
  public TextView mTvWaitPayNum;
  @BindView(R.id.tv_last_pay_date)
  public TextView mTvLastPayDate;
  @BindView(R.id.tv_first_repay_date)
  public TextView mTvFirstPayDate;
  @BindView(R.id.tv_total_loan)
  public TextView mTvTotalLoan;
  @BindView(R.id.tv_fenqi_num)
  public TextView mTvFenQiNum;
  @BindView(R.id.tv_pay_mode)
  public TextView mTvPayMode;
  @BindView(R.id.progress_bar)
  public BootstrapProgressBar mProgressBar;
  @BindView(R.id.tv_percent)
  public TextView mTvPercent;
  @BindView(R.id.layout_wait_pay)
  public LinearLayout mLayoutWaitPay;
  @BindView(R.id.toolbar_id)
  public Toolbar toolbar;
  /**
   * Index into the store's monthPays, taken from the intent; it is passed on when opening the edit
   * screen.
   */
  public int mIndex = 0;
  /**
   * Record currently shown; the copy button's listener reads its card number at click time.
   */
  public MonthPayData mData;
  public LoanCalculator scheduleCalculator;
  /**
   * Sent to AddMonthPayActivity as "m_bEdit"; this class never changes it.
   */
  public boolean mEditable = true;

  @Override
  public final boolean dispatchTouchEvent(MotionEvent ev) {
    if (ev.getAction() == MotionEvent.ACTION_DOWN) {
      View v = getCurrentFocus();
      if (KeyboardUtils.shouldHideKeyboard(v, ev)) {
        KeyboardUtils.hideKeyboard(v);
      }
    }
    return super.dispatchTouchEvent(ev);
  }

  public final void refreshDetail() {
    Intent intent = getIntent();
    Bundle bundle = intent.getBundleExtra("bun");
    // With no bundle or no record at that index, the method returns and leaves the views as they
    // were.
    if (bundle == null) return;
    mIndex = bundle.getInt("index");
    PayDataStore historyData = PayDataStore.PayDataStoreHolder.instance;
    MonthPayData data = historyData.getMonthPay(mIndex);
    if (data == null) return;
    mData = data;
    scheduleCalculator.monthPayData = data;
    // A payMode of 0 is passed to the calculator as mode 0; every other payMode uses mode 3.
    if (data.payMode == 0) {
      scheduleCalculator.calculate(data.monthPay, data.getTermMonths(), data.totalLoan, data.monthPay, 0);
      scheduleCalculator.buildDetails(0);
    } else {
      scheduleCalculator.calculate(data.monthPay, data.getTermMonths(), data.totalLoan, data.monthPay, 3);
      scheduleCalculator.buildDetails(3);
    }
    // The calculator's summary is stored as the record's memo, which is shown in mTvBankEnglishTxt
    // below.
    scheduleCalculator.monthPayData.memo = scheduleCalculator.loanState.summary;
    // The same paid-term count is written into every row's level field.
    int fPayed = scheduleCalculator.monthPayData.getPaidTerms();
    for (int i = 0; i < scheduleCalculator.details.size(); i++) {
      ItemData itemData = (ItemData) scheduleCalculator.details.get(i);
      // 第 i 期的年月：起始日期往后推 i 个月
      String termDate = "";
      try {
        Date beginDate = new SimpleDateFormat("yyyy-MM-dd").parse(scheduleCalculator.monthPayData.beginDate);
        // Date.getYear counts from 1900 and getMonth is 0-based, so months are counted from a base
        // and split back: a December start with i = 1 leaves remainder 0 and prints the next year
        // with month 1.
        long monthIndex = beginDate.getYear() * 12 + beginDate.getMonth() + i;
        int year = (int) (monthIndex / 12L);
        termDate = String.format("%d.%d", year + 1900, (int) (monthIndex - year * 12) + 1);
      } catch (Exception e) {
        e.getMessage();
      }
      // Row label: term number, then "期/", then year.month.
      String bKey = String.format("%d期/%s", (i + 1), termDate);
      itemData.code = bKey;
      itemData.level = fPayed;
    }

    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
    m_recyclerView.setLayoutManager(linearLayoutManager);
    // The spacing decoration is added only on the first refresh; later refreshes (resume and new
    // intent) keep the existing one.
    if (m_recyclerView.getItemDecorationCount() == 0) {
      m_recyclerView.addItemDecoration(new SpacingDecoration(activity));
    }

    // A new adapter is installed on every refresh, built from the freshly calculated details.
    PayScheduleAdapter adapter = new PayScheduleAdapter(scheduleCalculator.details);
    m_recyclerView.setAdapter(adapter);
    String mImageUri = PassageRepository.findDrawableUri(activity, data.getBankIconName());
    ImageLoader.loadImage(activity, mImage, mImageUri);
    mTvDetailTitle.setText(data.title);
    String waitPayTxt = String.format("¥%.2f", data.monthPay);
    // Amounts below 0.01 display as "未设置" (not set).
    mTvWaitPayNum.setText((data.monthPay >= 0.01f) ? waitPayTxt : "未设置");
    String mCardnumberTxt = String.format("卡号：%s", (data.cardNumber.isEmpty()) ? "未设置" : data.cardNumber);
    mTvCardNumber.setText(mCardnumberTxt);
    String date = data.getNextPayDate();
    mTvLastPayDate.setText(date);
    mTvFirstPayDate.setText(data.beginDate);
    String totalLoadTxt = String.format("¥%.2f", data.totalLoan);
    mTvTotalLoan.setText(totalLoadTxt);
    // A fenQiIndex of 31 or more shows blank, and a payMode of 2 or more shows blank; other values
    // are looked up in the static label arrays.
    mTvFenQiNum.setText((data.fenQiIndex >= 31) ? "" : MonthPayData.termLabels[data.fenQiIndex]);
    mTvPayMode.setText((data.payMode < 2) ? MonthPayData.payModeNames[data.payMode] : "");
    mTvBankEnglishTxt.setText(data.memo);

    // Same integer percentage as the list row, with 0 for a term of 1 or less.
    mProgressBar.setProgress((data.getTermMonths() <= 1) ? 0 : (data.getPaidTerms() * 100) / data.getTermMonths());
    mTvPercent.setText(data.getProgress());

    String year_tip_text = (data.tipIndex >= 0) ? data.getReminderDate() : "未设置";
    String tip_txt = String.format("提醒日: %s", year_tip_text);
    mTvTipDate.setText(tip_txt);
    // On the repayment day the title turns red and the day count is hidden; otherwise the count is
    // shown beside "天后提醒". The whole block is hidden below when no reminder is set.
    if (data.isRepaymentToday()) {
      //今天还款
      mTvTipDayTitle.setText("今天记得还款");
      mTvTipDayTitle.setTextColor(Color.RED);
      mTvTipDayNum.setVisibility(View.GONE);
    } else {
      String daysLeftTxt = "天后提醒";
      mTvTipDayTitle.setText(daysLeftTxt);
      mTvTipDayTitle.setTextColor(Color.BLACK);
      mTvTipDayNum.setVisibility(View.VISIBLE);
      mTvTipDayNum.setText(data.getDaysLeft());
    }
    mLayoutTipDayNum.setVisibility((data.tipIndex >= 0) ? View.VISIBLE : View.GONE);

    mLayoutDetail.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Opens AddMonthPayActivity with type 0, this index and the edit flag packed into "bun".
        Intent myIntent = new Intent(activity, AddMonthPayActivity.class);
        Bundle bun = new Bundle();
        int type = 0;
        bun.putInt("m_nType", type);
        bun.putInt("index", mIndex);
        bun.putBoolean("m_bEdit", mEditable);
        myIntent.putExtra("bun", bun);

        PendingIntent.getActivity(activity, 0, myIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        startActivity(myIntent);
        activity.overridePendingTransition(R.anim.ryzkzjt2_new_in, R.anim.ryzkzjt2_new_out);
      }
    });

    // The button is hidden for an empty card number, and the click handler checks the same
    // condition again.
    mCopyBtn.setVisibility(mData.cardNumber.isEmpty() ? View.GONE : View.VISIBLE);
    mCopyBtn.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (mData.cardNumber.isEmpty()) return;
        // 复制到剪贴板
        ClipboardManager myClipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData myClip = ClipData.newPlainText("Label", mData.cardNumber);
        myClipboard.setPrimaryClip(myClip);
        // 弹出提示
        Activity mActivity = LoanCalculator.findActivity(activity);
        View toastView = mActivity.getLayoutInflater().inflate(R.layout.custom_toast, (ViewGroup) mActivity.findViewById(R.id.tv_toast_test));
        TextView tvTest = (TextView) toastView.findViewById(R.id.tvt);
        tvTest.setText("卡号已拷贝到粘贴板");
        Toast myToast = new Toast(mActivity);
        myToast.setGravity(Gravity.CENTER, 0, 0);
        myToast.setDuration(Toast.LENGTH_LONG);
        myToast.setView(toastView);
        myToast.show();
      }
    });
  }

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    // Set before super.onCreate so the field is available before anything else runs.
    activity = this;
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_my_month_pay_detail);

    ButterKnife.bind(this);
    setSupportActionBar(toolbar);
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    // Created before refreshDetail, which writes to this calculator without a null check.
    scheduleCalculator = new LoanCalculator();
    refreshDetail();
  }

  @Override
  public final void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    // Without setIntent, refreshDetail would keep reading the old index from the first intent.
    setIntent(intent);
    refreshDetail();
  }

  @Override
  public final void onResume() {
    super.onResume();
    // Re-reading on resume shows changes made to the store while this screen was in the
    // background.
    refreshDetail();
  }

  @Override
  public final void onBackPressed() {
    // Back navigation is handled by the base class helper, with MyMonthPayActivity as the target.
    navigateBackOrLaunch(this, MyMonthPayActivity.class);
  }

}
