/*
 * Shows the VIP purchase screen with two plan blocks, a product list and a buy button. The chosen
 * plan lives in the shared PayManager singleton's productType. onCreate resets it to 1, and each
 * block click sets it and calls refreshView, which rebuilds the list and reapplies highlight,
 * button and description text from that value. The buy button builds and shows an ImageDialog of
 * payment choices. payHandler turns result maps in messages into a toast, a PayManager
 * notification and an event log, and on success opens MainActivity.
 */
package com.melnelia.bankenglish.ui.open_vip;

import android.annotation.SuppressLint;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.alipay.AlipayManager;
import app.alipay.PayResult;
import app.util.ProductCatalog;
import app.dialog.DialogConfirmClickListener;
import app.dialog.DialogDismissClickListener;
import app.dialog.DialogHandlerClickListener;
import app.dialog.ImageDialog;
import app.dictionary.PassageRepository;
import app.listener.OnItemClickListener;
import app.pay.PayManager;
import app.util.ImageLoader;
import app.util.LoanCalculator;
import app.vip.BackClickListener;
import app.vip.PayClickListener;
import app.vip.VipClickListener;
import app.vip.VipConfig;

import com.melnelia.bankenglish.MainActivity;
import com.melnelia.bankenglish.R;
import com.melnelia.bankenglish.data.CommonConfigManager;
import com.melnelia.bankenglish.ui.base.BaseActivity;

import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 开通VIP会员的界面
 */
public class OpenVIPActivity extends BaseActivity {

    @BindView(R.id.toolbar_title)
    public Toolbar toolbar;

    @BindView(R.id.btn_buy)
    public Button mBtnBuy;

    /**
     * blockSelected1 and blockSelected2 are highlights shown for the chosen plan; block1 and
     * block2 below are the clickable plan areas.
     */
    @BindView(R.id.block1)
    public ViewGroup blockSelected1;
    @BindView(R.id.block2)
    public ViewGroup blockSelected2;

    @BindView(R.id.block_item_1)
    public ViewGroup block1;
    @BindView(R.id.block_item_2)
    public ViewGroup block2;

    /**
     * Original-price labels; onCreate sets strike-through on their paint.
     */
    @BindView(R.id.tv_orig_price_1)
    public TextView mTvOrigPrice1;
    @BindView(R.id.tv_orig_price_2)
    public TextView mTvOrigPrice2;

    @BindView(R.id.tv_des)
    public TextView mTvDes;

    @BindView(R.id.recyclerView)
    public RecyclerView m_recyclerView;

    /**
     * Replaced by a new adapter on every refreshView call.
     */
    public ProductAdapter adapter;

    /**
     * Set to this at the start of onCreate so the handler, the click lambdas and the adapter can
     * use it as a Context; null before then.
     */
    public OpenVIPActivity activity;

    public static final int defaultIndex = 0;

    /**
     * Built in onCreate with argument 1; its items list feeds each new ProductAdapter.
     */
    public ProductCatalog catalog;

    static {
        // 允许从资源加载矢量图
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    /**
     * Reads productType from PayManager and needs bound views and catalog, so it runs only after
     * onCreate's setup. With 1, block 1's highlight shows, block 2's hides, and the special-offer
     * and lifetime texts apply. Any other value hides block 1's highlight and uses the one-year
     * texts; only 2 shows block 2's highlight.
     */
    public final void refreshView(){
        // Drops the current child views before a fresh adapter is attached.
        m_recyclerView.removeAllViews();
        adapter = new ProductAdapter(catalog.items);
        m_recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new ItemClickListener());

        int sel = PayManager.InstanceHolder.instance.productType;

        blockSelected1.setVisibility(sel == 1 ? View.VISIBLE : View.GONE);
        blockSelected2.setVisibility(sel == 2 ? View.VISIBLE : View.GONE);

        mBtnBuy.setText(sel == 1 ? "特价开通" : "立即开通");
        mTvDes.setText(sel == 1 ? "终身会员一次购买，终身享受会员权益" : "享受一年会员权益");
    }

    /**
     * Created on the thread that builds the activity, normally the main thread, so handleMessage
     * runs there and may touch views. Messages are chosen by msg.what; values other than 1 and 2
     * are ignored.
     */
    @SuppressLint("HandlerLeak")
    public Handler payHandler = new Handler() {
        @Override
        public final void handleMessage(Message msg) {
            switch (msg.what) {
                case 2:{
                    // msg.obj is cast to Map<String, String> unchecked; a non-null object of
                    // another type throws ClassCastException here.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);

                    String resultStatus = payResult.resultStatus;
                    String resultCode = payResult.resultCode;

                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(resultCode, "200")) {
                        // 此处不做处理
                    }
                    break;
                }
                case 1: {

                    @SuppressWarnings("unchecked")
                    Map<String, String> result = (Map<String, String>) msg.obj;

                    // Each value stays null when its key is absent or the map is null.
                    String resultStatus = null;
                    String resultMemo = null;
                    String resultInfo = null;
                    if (result != null) {
                        // Only the keys resultStatus, result and memo are picked up; other entries
                        // are ignored.
                        Set<String> keys = result.keySet();
                        for (String key : keys) {
                            if (TextUtils.equals(key, "resultStatus")) {
                                resultStatus = result.get(key);
                            } else if (TextUtils.equals(key, "result")) {
                                resultInfo = result.get(key);
                            } else if (TextUtils.equals(key, "memo")) {
                                resultMemo = result.get(key);
                            }
                        }
                    }

                    // A null status also gives false, so a missing map or status takes the failure
                    // path.
                    boolean success = TextUtils.equals(resultStatus, "9000");
                    String strLog = String.format("alipay, status[%s], result[%s]", resultStatus, resultInfo );
                    CommonConfigManager.showDebugMessage(activity, strLog);
                    if( success ){
                        LoanCalculator.showToast(activity, "支付成功");
                        // On success PayManager is told first, then the event is logged and
                        // MainActivity is started through BaseActivity's startActivityWithId.
                        PayManager.InstanceHolder.instance.sendPayOk();
                        logEvent("Ali_PayOk");
                        startActivityWithId(MainActivity.class, "ddd");
                    }
                    else
                    {
                        LoanCalculator.showToast(activity, "支付失败");
                        // On failure PayManager gets a cancel notification rather than an error
                        // one.
                        PayManager.InstanceHolder.instance.sendPayCancel();
                        logEvent("Ali_PayFail");
                    }

                    break;
                }
            }
        }
    };

    /**
     * activity is assigned first so every later step and callback can use it.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState){
        activity = this;

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_openvip);

        // Binding must happen before any @BindView field is used, starting with toolbar on the
        // next line.
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        shrinkTitleText(toolbar);
        // setSupportActionBar has just installed the toolbar, so getSupportActionBar is non-null
        // here.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Registers this activity on AlipayManager's shared builder instance.
        AlipayManager.PayManagerBuilder.instance.activity = this;

        PayManager payManager = PayManager.InstanceHolder.instance;
        // Each opening of the screen starts with plan 1, overriding any earlier choice kept in the
        // singleton.
        payManager.productType = 1;

        mTvOrigPrice1.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        mTvOrigPrice2.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

        // catalog must exist before refreshView, which reads catalog.items.
        catalog = new ProductCatalog(1);

        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        // The layout manager is set once here; refreshView only swaps adapters.
        m_recyclerView.setLayoutManager(layoutManager);


        refreshView();


        // The title depends on current VIP status: renewal wording for members, opening wording
        // otherwise.
        toolbar.setTitle(payManager.isVip()? "VIP会员续费" : "开通VIP会员");

        // Logs the current plan, e.g. open_vip_click_buy_1 for plan 1, then builds the
        // payment-method dialog by hand.
        mBtnBuy.setOnClickListener(v -> {
            int sel = PayManager.InstanceHolder.instance.productType;
            logEvent(String.format("open_vip_click_buy_%d", sel));
            ImageDialog.Builder builder = new ImageDialog.Builder(activity);
            TextView titleView = builder.titleView;
            if (titleView != null) {
                titleView.setText("支付方式");
                builder.titleView.setVisibility(View.VISIBLE);
            }
            // VipClickListener becomes the positive action, PayClickListener the negative and
            // BackClickListener the neutral. Each existing button view then gets a dialog click
            // listener wrapping the builder, and null views are skipped.
            builder.positiveListener = new VipClickListener(OpenVIPActivity.this);
            builder.negativeListener = new PayClickListener(OpenVIPActivity.this);
            builder.neutralListener = new BackClickListener(OpenVIPActivity.this);
            View positiveView = builder.positiveView;
            if (positiveView != null) {
                positiveView.setOnClickListener(new DialogConfirmClickListener(builder, 0));
            }
            View negativeView = builder.negativeView;
            if (negativeView != null) {
                negativeView.setOnClickListener(new DialogDismissClickListener(builder, 0));
            }
            View neutralView = builder.neutralView;
            if (neutralView != null) {
                neutralView.setOnClickListener(new DialogHandlerClickListener(builder));
            }
            // Back press can cancel the dialog, but touching outside it cannot.
            builder.dialog.setContentView(builder.rootView);
            builder.dialog.setCancelable(true);
            builder.dialog.setCanceledOnTouchOutside(false);
            builder.dialog.show();
        });

        // Choosing a plan writes productType to the shared PayManager and redraws; the debug
        // message echoes the chosen index.
        block1.setOnClickListener(view->{
            PayManager.InstanceHolder.instance.productType = 1;
            refreshView();

            CommonConfigManager.showDebugMessage(activity, String.format("m_nSelectedIdx=%d", 1 ));
        });

        block2.setOnClickListener(view->{
            PayManager.InstanceHolder.instance.productType = 2;
            refreshView();

            CommonConfigManager.showDebugMessage(activity, String.format("m_nSelectedIdx=%d", 2 ));
        });

        // Connects PayManager's socket client last, after the screen is set up, passing the
        // PayManager itself.
        payManager.socketClient.connect(payManager);
    }

    public final class ItemClickListener implements OnItemClickListener {
        @Override
        public final void onItemClick(int position) {
        }
    }


    /**
     * Binds each VipConfig to an item_open_vip row. nickname, email and phone fill the title,
     * description and price texts, while token, userId and avatarUrl resolve to the icon, badge
     * and corner images.
     */
    public final class ProductAdapter extends RecyclerView.Adapter {

        public List<VipConfig> items;

        /**
         * Keeps the given list by reference; a null list gives zero rows through getItemCount.
         */
        public ProductAdapter(List<VipConfig> items) {
            this.items = items;
        }

        public void setOnItemClickListener(OnItemClickListener onItemClickListener) {

        }


        public void setOnItemClickListener2(OnItemClickListener onItemClickListener) {

        }

        public void setOnItemClickListener3(OnItemClickListener onItemClickListener) {

        }

        @Override
        public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // The cast holds because onCreateViewHolder creates only ProductViewHolder instances.
            ProductViewHolder viewHolder = (ProductViewHolder) holder;
            VipConfig item = items.get(position);
            viewHolder.titleView.setText(item.nickname);
            viewHolder.descView.setText(item.email);
            viewHolder.priceView.setText(item.phone);

            // Each image name is resolved to a drawable URI through PassageRepository before
            // ImageLoader loads it.
            String drawableStr = PassageRepository.findDrawableUri(activity, item.token);
            ImageLoader.loadAvatar(activity,viewHolder.iconView, drawableStr);

            drawableStr = PassageRepository.findDrawableUri(activity, item.userId);
            ImageLoader.loadAvatar(activity,viewHolder.badgeView, drawableStr);

            drawableStr = PassageRepository.findDrawableUri(activity, item.avatarUrl);
            ImageLoader.loadAvatar(activity,viewHolder.cornerView, drawableStr);

            // Each text block is hidden when its string is empty; the strings must be non-null,
            // since isEmpty is called on them directly.
            viewHolder.titleGroup.setVisibility( item.nickname.isEmpty() ? View.GONE : View.VISIBLE );
            // New click listeners are created on every bind.
            viewHolder.titleGroup.setOnClickListener(new TitleClickListener());

            viewHolder.descGroup.setVisibility( item.email.isEmpty() ? View.GONE : View.VISIBLE );
            viewHolder.descGroup.setOnClickListener(new DesClickListener());

            viewHolder.priceGroup.setVisibility( item.phone.isEmpty() ? View.GONE : View.VISIBLE );
            viewHolder.priceGroup.setOnClickListener(new PriceClickListener());
        }

        @NonNull
        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // attachToRoot is false because RecyclerView adds the row itself; parent still
            // supplies the layout params.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_open_vip, parent, false);
            return new ProductAdapter.ProductViewHolder(view);
        }

        @Override
        public final int getItemCount() {
            return items == null ? 0 : items.size();
        }

        /**
         * Looks up a row's views once, when the row is created, so binding only sets values.
         */
        public final class ProductViewHolder extends RecyclerView.ViewHolder {

            public ViewGroup titleGroup;
            public ViewGroup descGroup;
            public ViewGroup priceGroup;

            public TextView titleView;
            public TextView descView;
            public TextView priceView;

            public ImageView iconView;
            public ImageView badgeView;
            public ImageView cornerView;

            public ProductViewHolder(@NonNull View view) {
                super(view);
                titleView = view.findViewById(R.id.title);
                descView = view.findViewById(R.id.des);
                priceView = view.findViewById(R.id.price);

                iconView = view.findViewById(R.id.icon);
                badgeView = view.findViewById(R.id.badge);
                cornerView = view.findViewById(R.id.corner);

                titleGroup  = view.findViewById(R.id.block_title);
                descGroup  = view.findViewById(R.id.block_des);
                priceGroup  = view.findViewById(R.id.block_price);
            }
        }
    }
}
