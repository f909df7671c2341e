/*
 * Shows the user's loans or credit cards in a two-tab list, with one row per record in the
 * PayDataStore singleton and a trailing "add" row. Choosing a tab sets mTabIndex and calls
 * refreshList. refreshList builds a new PayItemAdapter, whose constructor calls buildItems for the
 * current tab. onResume and onNewIntent clear manage mode and rebuild the list the same way. The
 * adapter's convert does not read the record from its item pair; it fetches it from the store by
 * row position, so row positions are expected to match store indexes. Back press starts
 * MainActivity with an "m_nType" of 3 in the "bun" bundle.
 */
package com.melnelia.bankenglish.ui.settings;

import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.Pair;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.SizeUtils;
import com.melnelia.bankenglish.MainActivity;
import com.melnelia.bankenglish.R;
import com.melnelia.bankenglish.bootstrap.BootstrapProgressBar;
import com.melnelia.bankenglish.data.MonthPayData;
import com.melnelia.bankenglish.tablayout.OnTabSelectListener;
import com.melnelia.bankenglish.tablayout.SegmentTabLayout;
import com.melnelia.bankenglish.ui.base.MyImgBaseActivity;

import app.adapter.BaseRecyclerAdapter;
import app.ui.handlers.ManageClickListener;
import app.util.KeyboardUtils;
import app.adapter.SpacingDecoration;
import app.adapter.RecyclerViewHolder;

import app.util.ImageLoader;

import app.dictionary.PassageRepository;
import app.dictionary.PayDataStore;

import java.util.ArrayList;

public class MyMonthPayActivity extends MyImgBaseActivity {

  /**
   * Tab titles ("my loans", "my credit cards"); the position of each title is the value written to
   * mTabIndex.
   */
  public final String[] m_lsTitle = {"我的贷款", "我的信用卡"};
  /**
   * Self reference, used as the Context in onBackPressed.
   */
  public MyMonthPayActivity activity;
  @BindView(R.id.toolbar)
  public Toolbar toolbar;
  @BindView(R.id.im_segment_list)
  public RecyclerView mRvSegmentList;
  @BindView(R.id.tab_layout)
  public SegmentTabLayout mTabLayout;
  @BindView(R.id.btn_guanli)
  public Button mBtnGuanLi;
  /**
   * When true, rows show the manage controls and the button reads "关闭" instead of "管理"; it is
   * reset to false on every resume and new intent.
   */
  public boolean mManageMode = false;
  /**
   * 0 selects the store's monthPays list; any other value selects creditPays.
   */
  public int mTabIndex = 0;

  static {
    // 允许从资源中加载矢量图
    AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
  }

  /**
   * 设置 TextView 的文字和可见性。
   */
  public static void setTextViewOrHide(RecyclerViewHolder holder, int id, String text, boolean visible) {
    // A null view is skipped, so an id missing from the row layout is silently ignored.
    TextView textView = (TextView) holder.getView(id);
    if (textView == null) return;
    textView.setText(text);
    textView.setVisibility(visible ? View.VISIBLE : View.GONE);
  }

  /**
   * 设置任意 View 的可见性。
   */
  public static void setViewVisibility(RecyclerViewHolder holder, int id, boolean visible) {
    View view = holder.getView(id);
    if (view == null) return;
    view.setVisibility(visible ? View.VISIBLE : View.GONE);
  }

  /**
   * Returns one Pair per non-null record of the active tab's list, each with an empty content
   * list, plus a final Pair titled "add". For example, two loans give three items, and the "add"
   * item is at position 2.
   */
  private static ArrayList buildItems(MyMonthPayActivity owner) {
    ArrayList<Pair<String, ArrayList<Object>>> items;
    if (owner.mTabIndex == 0) {
      PayDataStore store = PayDataStore.PayDataStoreHolder.instance;
      items = new ArrayList<>();
      for (int i = 0; i < store.monthPays.size(); i++) {
        MonthPayData data = (MonthPayData) store.monthPays.get(i);
        // Null records are skipped, which makes the list shorter than the store list that convert
        // indexes into.
        if (data != null) {
          String title = data.title;
          ArrayList<Object> content = new ArrayList<>();
          items.add(new Pair<>(title, content));
        }
      }
      
      ArrayList<Object> pay_data = new ArrayList<>();
      // The "add" entry always comes last; convert recognises it because its position equals the
      // store list size.
      items.add(new Pair<>("add", pay_data));
    } else {
      PayDataStore store = PayDataStore.PayDataStoreHolder.instance;
      items = new ArrayList<>();
      for (int i = 0; i < store.creditPays.size(); i++) {
        MonthPayData data = (MonthPayData) store.creditPays.get(i);
        if (data != null) {
          String title = data.title;
          ArrayList<Object> content = new ArrayList<>();
          items.add(new Pair<>(title, content));
        }
      }
      
      ArrayList<Object> pay_data = new ArrayList<>();
      items.add(new Pair<>("add", pay_data));
    }
    return items;
  }

  @Override
  public final boolean dispatchTouchEvent(MotionEvent ev) {
    // Only a touch-down is checked. The keyboard is hidden when KeyboardUtils judges the touch to
    // be away from the focused view, and the event is always passed on to super.
    if (ev.getAction() == MotionEvent.ACTION_DOWN) {
      View v = getCurrentFocus();
      if (KeyboardUtils.shouldHideKeyboard(v, ev)) {
        KeyboardUtils.hideKeyboard(v);
      }
    }
    return super.dispatchTouchEvent(ev);
  }

  @Override
  public final int getLayoutResId() {
    return R.layout.activity_my_month_pay;
  }

  @Override
  public final void initViews() {
    // ButterKnife must bind before the toolbar and tab fields are used, because they are null
    // until then. The toolbar must also be set as the action bar before getSupportActionBar is
    // called.
    activity = this;
    ButterKnife.bind(this);
    setSupportActionBar(toolbar);

    getSupportActionBar().setDisplayHomeAsUpEnabled(true);

    mTabLayout.setTabData(m_lsTitle);
    mTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
      @Override
      public void onTabSelect(int position) {
        // The index is updated before refreshList so that the new adapter builds and binds the
        // selected tab's list.
        mTabIndex = position;
        refreshList();
      }

      @Override
      public void onTabReselect(int position) {
      }
    });

    showInterstitialAd();

    mBtnGuanLi.setOnClickListener(new ManageClickListener(this));

    PayDataStore.PayDataStoreHolder.instance.saveChanges();

    refreshList();
  }

  /**
   * 创建并绑定列表 Adapter 到 RecyclerView。
   */
  public final void refreshList() {
    // Each refresh installs a fresh layout manager and adapter instead of notifying the old
    // adapter, so store contents and mTabIndex are re-read at this point.
    mRvSegmentList.setLayoutManager(new LinearLayoutManager(this));

    mBtnGuanLi.setText(mManageMode ? "关闭" : "管理");

    mRvSegmentList.removeAllViews();
    PayItemAdapter adapter = new PayItemAdapter();
    mRvSegmentList.setAdapter(adapter);
  }

  @Override
  public final void onBackPressed() {
    // Navigates to MainActivity with "m_nType" = 3 in a "bun" bundle; super is not called, so the
    // back press itself does not finish this activity.
    Intent myIntent = new Intent(activity, MainActivity.class);
    Bundle bun = new Bundle();
    int type = 3;
    bun.putInt("m_nType", type);
    myIntent.putExtra("bun", bun);

    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
      PendingIntent.getActivity(activity, 0, myIntent, PendingIntent.FLAG_IMMUTABLE);
    } else {
      PendingIntent.getActivity(activity, 0, myIntent, PendingIntent.FLAG_ONE_SHOT);
    }
    startActivity(myIntent);

    activity.overridePendingTransition(R.anim.ryzkzj_new_in, R.anim.ryzkzj_new_out);
  }

  @Override
  public final void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    setIntent(intent);
    showInterstitialAd();

    // setIntent makes later getIntent calls see the new intent. Manage mode is cleared before the
    // rebuild so the button label and rows match.
    mManageMode = false;
    refreshList();
  }

  @Override
  public final void onResume() {
    super.onResume();
    // Returning to this screen reloads the rows from the store with manage controls hidden.
    mManageMode = false;
    refreshList();
  }

  /**
   * Row adapter; its item list is fixed when it is constructed, so any change in tab or data needs
   * a new adapter.
   */
  public final class PayItemAdapter extends BaseRecyclerAdapter {
    public final MyMonthPayActivity activity = MyMonthPayActivity.this;

    public PayItemAdapter() {
      super(MyMonthPayActivity.this, R.layout.activity_add_month_pay_list_item, MyMonthPayActivity.buildItems(MyMonthPayActivity.this));
      // The SpacingDecoration object is created and then discarded.
      new SpacingDecoration(SizeUtils.dp2px(10), SizeUtils.dp2px(10));
    }

    @Override
    public final void convert(final RecyclerViewHolder holder, Object item, final int position) {
      final Pair<String, ArrayList<Object>> pair = (Pair<String, ArrayList<Object>>) item;
      final LinearLayout layout_add_new = (LinearLayout) holder.getView(R.id.layout_add_new);//添加新的
      final LinearLayout layout_list_item = (LinearLayout) holder.getView(R.id.layout_list_item);//列表项
      final LinearLayout layout_ry_manager = (LinearLayout) holder.getView(R.id.layout_ry_manager);//管理按钮
      final LinearLayout layout_cbd = (LinearLayout) holder.getView(R.id.layout_cbd);
      final TextView btn_add_new = (TextView) holder.getView(R.id.btn_add_new);
      // The add-row label depends on the active tab.
      btn_add_new.setText((mTabIndex == 0) ? "添加我的贷款" : "添加我的信用卡/花呗/借呗");
      {
        PayDataStore mPayHistoryData = PayDataStore.PayDataStoreHolder.instance;
        // Marks the trailing add row: with 2 loans on tab 0, position 2 shows the add layout and
        // positions 0 and 1 show records.
        if ((position == mPayHistoryData.monthPays.size() && 0 == mTabIndex) || (position == mPayHistoryData.creditPays.size() && 1 == mTabIndex)) {
          layout_list_item.setVisibility(View.GONE);
          layout_add_new.setVisibility(View.VISIBLE);
        } else {
          layout_add_new.setVisibility(View.GONE);
          layout_list_item.setVisibility(View.VISIBLE);
          // The record is looked up in the store by position, not taken from the item pair.
          MonthPayData mData = (mTabIndex == 0) ? mPayHistoryData.getMonthPay(position) : mPayHistoryData.getCreditPay(position);
          if (mData != null) {
            setTextViewOrHide(holder, R.id.tv_title, mData.title, true);
            // Loans use the bank icon name and cards use the card icon name; PassageRepository
            // resolves the name to an image URI.
            String mImageUri = PassageRepository.findDrawableUri(activity, mTabIndex == 0 ? mData.getBankIconName() : mData.getCardIconName());

            ImageView mImage = (ImageView) holder.getView(R.id.tv_image);
            ImageLoader.loadImage(activity, mImage, mImageUri);
            layout_ry_manager.setVisibility(mManageMode ? View.VISIBLE : View.GONE);

            // Shows the amount with two decimals, for example 1234.5 becomes "¥1234.50". On the
            // card tab an amount below 0.001 hides the field.
            setTextViewOrHide(holder, R.id.tv_month_pay, String.format("¥%.2f", mData.monthPay), true);
            if (mTabIndex == 1 && mData.monthPay < 0.001f) {
              setViewVisibility(holder, R.id.tv_month_pay, false);
            }

            // A negative tipIndex means no reminder: the next pay date is shown, with "check the
            // bill yourself" appended when the amount is at most 0.001, and the days-left view is
            // hidden.
            if (mData.tipIndex < 0) {
              //对于无需提醒的, 显示日期.
              String nextDate = mData.getNextPayDate();
              if (mData.monthPay <= 0.001f) {
                nextDate += "         请自行查询账单";
              }
              setTextViewOrHide(holder, R.id.tv_next_date, nextDate, true);
              setViewVisibility(holder, R.id.tv_repayment_days, false);
            } else {
              // The text colour is set in both branches, so a recycled holder does not keep red
              // text from an earlier row.
              if (mData.isRepaymentToday()) {
                setViewVisibility(holder, R.id.tv_repayment_days, false);
                //今天还款
                setTextViewOrHide(holder, R.id.tv_next_date, mData.getNoticeText(), true);
                TextView tvNextDate = (TextView) holder.getView(R.id.tv_next_date);
                if (tvNextDate != null) tvNextDate.setTextColor(Color.RED);
              } else {
                setTextViewOrHide(holder, R.id.tv_repayment_days, mData.getDaysLeft(), true);
                setTextViewOrHide(holder, R.id.tv_next_date, mData.getNoticeText(), true);
                TextView tvNextDate = (TextView) holder.getView(R.id.tv_next_date);
                if (tvNextDate != null) tvNextDate.setTextColor(Color.BLACK);
              }
            }
            // Shows the reminder date when one is set; otherwise shows the fixed label "last
            // repayment date".
            setTextViewOrHide(holder, R.id.tv_reminder_date, (mData.tipIndex >= 0) ? mData.getReminderDate() : "最后还款日", true);
            setViewVisibility(holder, R.id.year_tip_img, mTabIndex != 1);
            BootstrapProgressBar mProgressBar = (BootstrapProgressBar) holder.getView(R.id.progressBar2);
            if (mProgressBar != null) {
              int termMonths = mData.getTermMonths();
              // Integer percentage of terms paid: 7 of 24 gives 700 / 24 = 29. A term of 1 or less
              // shows 0, which also avoids dividing by zero.
              mProgressBar.setProgress(termMonths <= 1 ? 0 : mData.getPaidTerms() * 100 / termMonths);
            }
            setTextViewOrHide(holder, R.id.tv_percent_txt, mData.getProgress(), mTabIndex == 0);
            layout_cbd.setVisibility(mTabIndex == 0 ? View.VISIBLE : View.GONE);
            // Keeps the last four characters of the card number: "12345678" becomes "尾号5678", four
            // or fewer characters are shown whole, and an empty number hides the view.
            String tailText = mData.cardNumber.isEmpty() ? "" : String.format("尾号%s", mData.cardNumber.length() <= 4 ? mData.cardNumber : mData.cardNumber.substring(mData.cardNumber.length() - 4));
            setTextViewOrHide(holder, R.id.tv_left_txt, tailText, !tailText.isEmpty());
            Button btn_detail = (Button) holder.getView(R.id.btn_detail);
            // The detail and delete buttons get listeners bound to this row's position.
            btn_detail.setOnClickListener(new MonthPayDetailAddClickListener(this, position));
            Button btn_delete = (Button) holder.getView(R.id.btn_delete);
            btn_delete.setOnClickListener(new MonthPayDeleteClickListener(this, position));
          }
        }
      }
      // These listeners are attached on every row, whichever layout is visible, even when the
      // record was null.
      layout_list_item.setOnClickListener(new MonthPayItemClickListener(this, position));
      layout_add_new.setOnClickListener(new MonthPayAddNewClickListener(this));
    }
  }
}
