package com.melnelia.bankenglish.ui.settings;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.melnelia.bankenglish.R;
import com.melnelia.bankenglish.data.MonthPayData;
import com.melnelia.bankenglish.ui.base.BaseActivity;

import app.dictionary.PassageRepository;
import app.dictionary.PayDataStore;
import app.util.ImageLoader;
import app.util.LoanCalculator;

/**
 * Detail of one credit card / Huabei / Jiebei entry (tab 1 of MyMonthPayActivity): the credit-card
 * twin of MyMonthPayDetailActivity, reading PayDataStore.getCreditPay; a card has a monthly bill
 * and a due date but no loan schedule. "修改" opens AddCreditActivity on the same entry.
 */
public class MyCreditDetailActivity extends BaseActivity {

    public Toolbar toolbar;
    public ImageView mImage;
    public TextView mTvDetailTitle;
    public TextView mTvCardName;
    public TextView mTvMonthPay;
    public TextView mTvCardNumber;
    public View mCopyBtn;
    public TextView mTvNextPayDate;
    public TextView mTvTipDate;
    public View mLayoutTipDayNum;
    public TextView mTvTipDayTitle;
    public TextView mTvTipDayNum;
    public View mLayoutDetail;
    /**
     * Position of the shown entry in creditPays, taken from the bundle's "index".
     */
    public int mIndex = 0;
    public MonthPayData mData;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_credit_detail);
        toolbar = (Toolbar) findViewById(R.id.credit_toolbar);
        mImage = (ImageView) findViewById(R.id.credit_icon);
        mTvDetailTitle = (TextView) findViewById(R.id.credit_title);
        mTvCardName = (TextView) findViewById(R.id.credit_card_name);
        mTvMonthPay = (TextView) findViewById(R.id.credit_month_pay);
        mTvCardNumber = (TextView) findViewById(R.id.credit_card_number);
        mCopyBtn = findViewById(R.id.credit_copy_btn);
        mTvNextPayDate = (TextView) findViewById(R.id.credit_next_date);
        mTvTipDate = (TextView) findViewById(R.id.credit_tip_date);
        mLayoutTipDayNum = findViewById(R.id.credit_tip_day_layout);
        mTvTipDayTitle = (TextView) findViewById(R.id.credit_tip_day_title);
        mTvTipDayNum = (TextView) findViewById(R.id.credit_tip_day_num);
        mLayoutDetail = findViewById(R.id.credit_edit_btn);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    /**
     * Fills the screen from the entry at the bundle's "index" in creditPays; does nothing without
     * a bundle or an entry there.
     */
    public final void refreshDetail() {
        Bundle bundle = getIntent().getBundleExtra("bun");
        if (bundle == null) return;
        // getInt gives 0 when "index" is missing, so the first entry is shown.
        mIndex = bundle.getInt("index");
        MonthPayData data = PayDataStore.PayDataStoreHolder.instance.getCreditPay(mIndex);
        if (data == null) return;
        // mData is replaced only when an entry exists. The copy listener below reads mData at
        // click time.
        mData = data;

        String imageUri = PassageRepository.findDrawableUri(activity, data.getCardIconName());
        ImageLoader.loadImage(activity, mImage, imageUri);
        mTvDetailTitle.setText(data.title);
        mTvCardName.setText(data.getCardName());
        // A bill of about zero is not set: the user checks the bill himself.
        mTvMonthPay.setText((data.monthPay >= 0.01f) ? String.format("¥%.2f", data.monthPay) : "请自行查询账单");
        // cardNumber is taken as non-null here and below; an empty number shows "未设置".
        mTvCardNumber.setText(String.format("卡号：%s", data.cardNumber.isEmpty() ? "未设置" : data.cardNumber));
        mTvNextPayDate.setText(data.getNextPayDate());

        // A tipIndex below 0 means no reminder is set.
        mTvTipDate.setText(String.format("提醒日: %s", (data.tipIndex >= 0) ? data.getReminderDate() : "未设置"));
        // On the due day the title shows alone in red. On other days the number of days left is
        // shown.
        if (data.isRepaymentToday()) {
            mTvTipDayTitle.setText("今天记得还款");
            mTvTipDayTitle.setTextColor(Color.RED);
            mTvTipDayNum.setVisibility(View.GONE);
        } else {
            mTvTipDayTitle.setText("天后提醒");
            mTvTipDayTitle.setTextColor(Color.BLACK);
            mTvTipDayNum.setVisibility(View.VISIBLE);
            mTvTipDayNum.setText(data.getDaysLeft());
        }
        // The countdown shows only when a reminder is set.
        mLayoutTipDayNum.setVisibility((data.tipIndex >= 0) ? View.VISIBLE : View.GONE);

        // Listeners are set again on every refresh, replacing those of the previous one.
        mLayoutDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Edit the same entry: m_nType 1 is the credit-card tab.
                Intent myIntent = new Intent(activity, AddCreditActivity.class);
                Bundle bun = new Bundle();
                bun.putInt("m_nType", 1);
                bun.putInt("index", mIndex);
                bun.putBoolean("m_bEdit", true);
                myIntent.putExtra("bun", bun);
                startActivity(myIntent);
                activity.overridePendingTransition(R.anim.ryzkzjt2_new_in, R.anim.ryzkzjt2_new_out);
            }
        });

        // The button is hidden when there is no card number. The check in onClick repeats this for
        // the mData current at click time.
        mCopyBtn.setVisibility(mData.cardNumber.isEmpty() ? View.GONE : View.VISIBLE);
        mCopyBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mData.cardNumber.isEmpty()) return;
                ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                clipboard.setPrimaryClip(ClipData.newPlainText("Label", mData.cardNumber));
                LoanCalculator.showToast(activity, "卡号已拷贝到粘贴板");
            }
        });
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // onResume, which follows, shows the entry this intent names.
        setIntent(intent);
    }

    @Override
    public final void onResume() {
        // Fills the screen on start, and shows changes saved on the edit screen on coming back.
        super.onResume();
        refreshDetail();
    }

    @Override
    public final void onBackPressed() {
        navigateBackOrLaunch(this, MyMonthPayActivity.class);
    }
}
