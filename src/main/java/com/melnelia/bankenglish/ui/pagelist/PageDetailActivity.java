/*
 * Shows one reading entry as a scrolling list of blocks, looked up by the id in the launching
 * intent. loadPageFromIntent finds the entry, builds a SegmentAdapter from it at once, and builds
 * it again when the repository's full load reports back. Each row shows the text view matching the
 * block's type, plus an ad, a favourite bar, a linked-entry card and a nested image list when they
 * apply. The static activityInstance and the two static ad loaders are shared across instances,
 * and the static bindAdView relies on them.
 */
package com.melnelia.bankenglish.ui.pagelist;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Pair;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ads.BaseBannerAd;
import ads.ExpressBannerAd;
import ads.NativeAd;

import ads.ExpressAdLoader;

import app.ui.AdToggleClickListener;

import app.dictionary.CollectRepository;
import app.dictionary.PageBlock;
import app.dictionary.PageEntry;
import app.dictionary.PassageRepository;

import app.util.ImageLoader;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melnelia.bankenglish.R;
import com.melnelia.bankenglish.data.CommonConfigManager;
import com.melnelia.bankenglish.ui.base.MyImgBaseActivity;

import app.adapter.SpacingDecoration;

import app.callback.DownloadCallback;

import app.util.KeyboardUtils;

import app.adapter.RecyclerViewHolder;

import app.adapter.BaseRecyclerAdapter;

import java.util.List;

/**
 * The layout comes from getLayoutResId and the setup from initViews, both hooks of the base
 * activity.
 */
public class PageDetailActivity extends MyImgBaseActivity {

    /**
     * Read from the bundle key "m_strId" and used as the key for the favourite state of every row.
     */
    public String pageId;
    /**
     * Stays null when there is no bundle or the id is unknown, so convert and the adapter
     * constructor work only with a page that was found.
     */
    public PageEntry page;

    /**
     * Set in initViews and used as the host for every banner and native ad and as the repository
     * context, so it refers to the most recently created instance.
     */
    public static PageDetailActivity activityInstance;

    /**
     * Created on the first bound block of type 9 and then reused for every later row and activity
     * instance.
     */
    public static NativeAd nativeAdLoader;
    /**
     * Created on the first bound block of type 8; its class is chosen once, by isMode1032 at that
     * moment, and is kept afterwards.
     */
    public static BaseBannerAd adLoader;
    @BindView(R.id.tool_bar)
    public Toolbar toolbar;
    @BindView(R.id.rv_segment_list)
    public RecyclerView mRvSegmentList;

    static {
        // Lets AppCompat inflate vector drawables referenced from other drawable resources.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    @Override
    public final int getLayoutResId() {
        return R.layout.activity_page_detail;
    }

    @Override
    public final void initViews() {
        // Must come before loadPageFromIntent, which hands this instance to the repository and
        // whose adapter rows start ads with it.
        activityInstance = this;
        // Fills toolbar and mRvSegmentList through the generated binding; both are used on the
        // next lines, so this call must come first.
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);

        shrinkTitleText(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        loadPageFromIntent();
    }

    /**
     * Runs from initViews and onNewIntent. With no bundle or an unknown id it returns before
     * touching the list, so a reused activity keeps showing its previous page. Otherwise it builds
     * the adapter right away from the entry as it stands and once more when loadEntry calls back.
     */
    public final void loadPageFromIntent() {
        // 获取传递的参数
        Bundle bundle = getIntent().getBundleExtra("bun");
        if (bundle == null) {
            return;
        }
        pageId = bundle.getString("m_strId");
        // 查找对应的阅读内容
        PassageRepository repo = PassageRepository.PassageRepositoryHolder.instance;
        page = repo.findEntry(pageId);
        if (page == null) {
            return;
        }
        repo.context = activityInstance;
        // 加载完整内容
        repo.loadEntry(page.key, new DownloadCallback() {
            @Override
            public final void onResult(String err, String cloudPath) {
                runOnUiThread(new Runnable() {
                    @Override
                    public final void run() {
                        // 重新加载数据
                        mRvSegmentList.removeAllViews();
                        SegmentAdapter adapter = new SegmentAdapter();
                        mRvSegmentList.setAdapter(adapter);
                    }
                });
            }
        });
        // 设置标题
        toolbar.setTitle(page.title);
        // 初始化列表
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        // The layout manager is set before the adapter so the first layout pass can measure rows.
        mRvSegmentList.setLayoutManager(linearLayoutManager);
        mRvSegmentList.removeAllViews();
        SegmentAdapter adapter = new SegmentAdapter();
        mRvSegmentList.setAdapter(adapter);
        onContentReady();
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so that getIntent inside loadPageFromIntent reads the new
        // extras rather than the launching ones.
        setIntent(intent);
        loadPageFromIntent();
    }

    @Override
    public final boolean dispatchTouchEvent(MotionEvent ev) {
        // Only a new touch (ACTION_DOWN) may dismiss the keyboard; the event still goes to super
        // in every case, so no touch is swallowed.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (KeyboardUtils.shouldHideKeyboard(v, ev)) {
                KeyboardUtils.hideKeyboard(v);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * The data is the section list that PassageRepository.buildSections makes from the page; the
     * second item of each pair is the list of image locations for that row, and the row position
     * also indexes page.getBlock.
     */
    public final class SegmentAdapter extends BaseRecyclerAdapter<Pair<String, List<String>>> {
        final PageDetailActivity activity = PageDetailActivity.this;

        /**
         * One decoration instance per adapter. The remove-then-add in convert stops a recycled
         * inner list from collecting duplicate copies.
         */
        public SpacingDecoration itemDecoration = new SpacingDecoration(com.blankj.utilcode.util.SizeUtils.dp2px(10), com.blankj.utilcode.util.SizeUtils.dp2px(10));

        /**
         * Reads the outer page when constructed, so page must already be set, as it is in
         * loadPageFromIntent.
         */
        public SegmentAdapter() {
            super(PageDetailActivity.this, R.layout.item_segment, PassageRepository.buildSections(page));
        }

        @Override
        public final void convert(RecyclerViewHolder holder, Pair<String, List<String>> segment, int position) {
            if (page == null) {
                return;
            }
            PageBlock block = page.getBlock(position);
            if (block == null) {
                return;
            }
            // At most one of these text views shows per block: its type picks the view, for
            // example type 2 shows only tv_desc, and types 4, 7, 8 and 9 show none of them.
            bindTextField(holder, block, R.id.tv_title, 0);
            bindTextField(holder, block, R.id.tv_kangxi, 1);
            bindTextField(holder, block, R.id.tv_desc, 2);
            bindTextField(holder, block, R.id.tv_keypoint, 3);
            bindTextField(holder, block, R.id.tv_origin_copy, 5);
            bindTextField(holder, block, R.id.tv_translate, 6);

            bindAdView(holder, block, position);
            bindAdView(holder, block, position);

            LinearLayout favoriteBar = (LinearLayout) holder.getView(R.id.ll_favorite);
            // Types 23 and 24 carry the favourite bar. The state is looked up by pageId, not by
            // block, so every bar on the page shows the same label and icon.
            if (block.type == 23 || block.type == 24) {
                favoriteBar.setVisibility(View.VISIBLE);
                CollectRepository collectRepo = CollectRepository.CollectIdResolver.INSTANCE;
                boolean isFavorite = collectRepo.isCollected(pageId);
                TextView textView= (TextView) holder.getView(R.id.tv_favorite);
                if(textView != null) {
                    textView.setText(isFavorite ? "已经收藏" : "添加收藏");
                }
                ImageView iconAdd = (ImageView) holder.getView(R.id.iv_icon_add);
                ImageView iconDel = (ImageView) holder.getView(R.id.iv_icon_del);
                if(iconAdd != null) {
                    iconAdd.setVisibility(isFavorite ? View.GONE : View.VISIBLE);
                }
                if(iconDel != null) {
                    iconDel.setVisibility(isFavorite ? View.VISIBLE : View.GONE);
                }

                // 绑定点击事件
                favoriteBar.setOnClickListener(new FavoriteClickListener(this, position, textView, iconAdd, iconDel));
            } else {
                favoriteBar.setVisibility(View.GONE);
            }

            // 配置底部关联
            LinearLayout subjoin = (LinearLayout) holder.getView(R.id.ll_subjoin);
            // Type 7 with a linked entry shows a recommendation card: its category is the subtitle
            // and its icon name comes from linkedEntry.subtitle.
            if (block.type == 7 && block.linkedEntry != null) {
                subjoin.setVisibility(View.VISIBLE);
                holder.setText(R.id.tv_subjoin_title, block.linkedEntry.title);
                holder.setText(R.id.tv_subjoin_subtitle, block.linkedEntry.category);
                String iconUri = PassageRepository.findDrawableUri(context, block.linkedEntry.subtitle);
                ImageLoader.loadImage(context, (ImageView) holder.getView(R.id.iv_subjoin_image), iconUri);
                subjoin.setOnClickListener(new RecommandClickListener(this, position));
            } else {
                subjoin.setVisibility(View.GONE);
            }

            RecyclerView recyclerView = (RecyclerView) holder.getView(R.id.rv_image_list);
            recyclerView.removeItemDecoration(itemDecoration);
            recyclerView.addItemDecoration(itemDecoration);

            // A recycled inner list keeps its layout manager; a one-column grid stacks the images
            // one per row.
            if (recyclerView.getLayoutManager() == null) {
                GridLayoutManager mLayoutManager = new GridLayoutManager(PageDetailActivity.this, 1);
                recyclerView.setLayoutManager(mLayoutManager);
            }
            // A fresh adapter on each bind replaces the images of whatever row this holder showed
            // before.
            ImageListAdapter adapter = new ImageListAdapter(PageDetailActivity.this, segment.second);
            adapter.setOnItemClickListener(new PageItemClickListener(this, position, segment));
            recyclerView.setAdapter(adapter);
        }
    }

    /**
     * Does nothing when the layout lacks the view. Otherwise it shows block.text only when
     * block.type equals aimType, for example type 3 with aimType 3, and hides the view for any
     * other type, so recycled holders never keep stale text.
     */
    public static void bindTextField(RecyclerViewHolder holder, PageBlock block, int id, int aimType) {
        TextView tv = (TextView) holder.getView(id);
        if (tv == null) {
            return;
        }
        if (block.type == aimType) {
            tv.setText(block.text);
            tv.setVisibility(View.VISIBLE);
        } else {
            tv.setVisibility(View.GONE);
        }
    }

    /**
     * Shows an ad only when the config allows ads and block.flag is false; otherwise the frame,
     * its group and the close button are hidden. Type 8 gets a banner and type 9 a native ad with
     * a random slot code; any other type hides everything again. The close button gets its
     * listener even while hidden.
     */
    public static void bindAdView(RecyclerViewHolder holder, PageBlock block, int position) {
        final FrameLayout adView = (FrameLayout) holder.getView(R.id.ad_frame);
        final View btnClose = holder.getView(R.id.iv_ad_close_btn);
        ViewGroup groupAd = (ViewGroup) holder.getView(R.id.layout_ad);

        if (adView == null) {
            return;
        }
        boolean noAd = block.flag;
        boolean showAd = (CommonConfigManager.InstanceHolder.INSTANCE.canShowAd() && !noAd);
        if (groupAd != null) {
            groupAd.setVisibility(!showAd ? View.GONE : View.VISIBLE);
        }
        adView.setVisibility(!showAd ? View.GONE : View.VISIBLE);
        if (btnClose != null) {
            btnClose.setVisibility(!showAd ? View.GONE : View.VISIBLE);
            btnClose.setOnClickListener(new AdToggleClickListener(block, btnClose, adView, groupAd));
        }
        if (!showAd) {
            return;
        }
        if (block.type == 8) {
            if (adLoader == null) {
                if (CommonConfigManager.InstanceHolder.INSTANCE.isMode1032()) {
                    adLoader = new ExpressAdLoader();
                } else {
                    adLoader = new ExpressBannerAd();
                }
            }
            // Even and odd rows alternate slots and sizes: position 4 requests "1409" at 150,
            // position 5 requests "1410" at 300.
            if (position % 2 == 0) {
                adLoader.showBanner(activityInstance, adView, "1409", 150);
            } else {
                adLoader.showBanner(activityInstance, adView, "1410", 300);
            }
        } else if (block.type == 9) {
            if (nativeAdLoader == null) {
                nativeAdLoader = new NativeAd();
            }
            String slotId = CommonConfigManager.pickRandomCode();
            nativeAdLoader.showNativeAd(activityInstance, adView, slotId, 600, 300);
        } else {
            btnClose.setVisibility(View.GONE);
            adView.setVisibility(View.GONE);
            if (groupAd != null) {
                groupAd.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Loads each string in the list as an image through Glide, which shows the loading drawable
     * until the image arrives.
     */
    public static final class ImageListAdapter extends BaseRecyclerAdapter<String> {

        public ImageListAdapter(Context context, List<String> dataList) {
            super(context, R.layout.item_segment_content_images, dataList);
        }

        @Override
        public final void convert(RecyclerViewHolder holder, String entry, int position) {
            String url = entry;
            ImageView imageView = (ImageView) holder.getView(R.id.im_icon);
            // Glide.with(imageView) ties the request to the view, so a recycled view drops its old
            // request when it gets a new one.
            com.bumptech.glide.Glide.with(imageView)
                    .load(url)
                    .placeholder(R.drawable.loading)
                    .into(imageView);
        }
    }
}
