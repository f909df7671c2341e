/*
 * Lists the reading entries in the order given by RandomPicker, with a native ad row after every
 * seven entries. onViewCreated loads the repository config, creates the list source and binds the
 * view, then loadPages fills pageHelper.items and sets a new PageAdapter over that same list. Rows
 * with a non-empty title are entries and open PageDetailActivity with their key; rows with an
 * empty title are ad placeholders. onRefresh runs loadPages again once the view is bound.
 */
package com.melnelia.bankenglish.ui.pagelist;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ads.NativeAd;

import app.dictionary.PageEntry;
import app.dictionary.PassageRepository;
import app.util.ImageLoader;
import app.util.ListItem;
import app.util.LoanCalculator;
import app.util.RandomPicker;
import app.util.SingleListSource;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melnelia.bankenglish.R;
import com.melnelia.bankenglish.data.CommonConfigManager;

import app.listener.OnItemClickListener;

import java.util.List;
import java.util.Vector;

import com.melnelia.bankenglish.ui.base.BaseFragment;

public class PageListFragment extends BaseFragment {

    @BindView(R.id.m_recyclerView)
    public RecyclerView m_recyclerView;

    public View rootView;
    /**
     * Taken from the inflated root and later used for icon loading and native ads inside the
     * adapter.
     */
    public Context context;
    public PageAdapter adapter;

    /**
     * Created on the first ad row that may show an ad and reused for every later ad row of this
     * fragment.
     */
    public NativeAd nativeAdLoader;

    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_page_list, container, false);
        context = rootView.getContext();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        return rootView;
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // 初始化数据
        PassageRepository repo = PassageRepository.PassageRepositoryHolder.instance;
        repo.context = context;
        // The config is loaded before loadPages reads the entry count and entries.
        repo.loadConfig();
        // 初始化数据源
        pageHelper = new SingleListSource();
        // 初始化列表
        ButterKnife.bind(this, view);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        m_recyclerView.setLayoutManager(linearLayoutManager);
        // 加载列表数据
        loadPages();
    }

    /**
     * Asks RandomPicker for as many unique indices as there are entries, turns each entry into a
     * list item, skips keys that isPackageWhitelisted accepts and inserts ad placeholders. The
     * existing item list is cleared and reused, so the old adapter's list changes too until the
     * new adapter replaces it.
     */
    public final void loadPages() {
        // 清除列表
        m_recyclerView.removeAllViews();
        // 加载文章列表
        PassageRepository repo = PassageRepository.PassageRepositoryHolder.instance;
        List<ListItem> items = pageHelper.items;
        int number = repo.getEntryCount();
        if (items == null) {
            items = new Vector<>();
        }
        if (!items.isEmpty()) {
            items.clear();
        }
        // 生成随机数组
        List<Integer> rands = RandomPicker.pickUnique(repo.getEntryCount(), number);
        // 构建文章
        for (int i = 0; i < rands.size(); i++) {
            // 向列表中添加
            PageEntry pageEntry = repo.getEntry(rands.get(i));
            if (pageEntry != null) {
                if (!CommonConfigManager.InstanceHolder.INSTANCE.isPackageWhitelisted(pageEntry.key)) {
                    items.add(pageHelper.convert(pageEntry));
                    // 插入广告
                    if (items.size() % 8 == 7) {
                        PageEntry entry = new PageEntry();
                        // The empty title is what onBindViewHolder uses to treat this row as an
                        // ad.
                        entry.title = "";
                        items.add(pageHelper.convert(entry));
                    }
                }
            }
        }
        pageHelper.items = items;
        // 数据创建适配器
        adapter = new PageAdapter(items);
        m_recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public final void onItemClick(int position) {
                // Reads pageHelper.items at click time, so it follows whatever list the latest
                // loadPages left.
                List<ListItem> items = pageHelper.items;
                ListItem item = items.get(position);
                if (item == null) {
                    return;
                }
                logEvent("open_page_detail");
                startActivityWithId(PageDetailActivity.class, item.key);
            }
        });
    }

    @Override
    public final void onRefresh() {
        // Does nothing until the view is bound (MainActivity may select this page before that).
        if (m_recyclerView != null) {
            loadPages();
        }
    }

    /**
     * Inflates item_page for both kinds of row and chooses entry or ad layout from the item's
     * title, so a single view type serves the whole list.
     */
    public final class PageAdapter extends RecyclerView.Adapter {

        public List<ListItem> items;

        public void setOnItemClickListener(OnItemClickListener listener) {
            this.itemClickListener = listener;
        }

        public OnItemClickListener itemClickListener;

        public PageAdapter(List<ListItem> items) {
            this.items = items;
        }

        @NonNull
        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_page, parent, false);
            return new ItemViewHolder(view);
        }

        @Override
        public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
            // 获取当前项的数据
            ListItem item = items.get(position);
            if (item == null) {
                return;
            }
            // A null or empty title marks an ad placeholder; every other item is shown as an
            // entry.
            if (item.title != null && !item.title.isEmpty()) {
                itemViewHolder.containerView.setVisibility(View.VISIBLE);
                // Resets the ad views that a recycled holder may still show from an earlier ad
                // row.
                itemViewHolder.setAdVisible(false);
                // 设置主标题
                itemViewHolder.titleView.setText(item.title);
                // 设置副标题
                itemViewHolder.subtitleView.setText(item.category);
                // 设置图标 (the entry's icon name is in subtitle, config.dat column 3, as in PageDetailActivity)
                String iconUri = PassageRepository.findDrawableUri(context, item.subtitle);
                ImageLoader.loadImage(context, itemViewHolder.iconView, iconUri);
                // 设置点击事件
                itemViewHolder.containerView.setOnClickListener(new AdapterItemClickListener(this, itemViewHolder));
            } else {
                itemViewHolder.containerView.setVisibility(View.GONE);
                // 判断是否显示广告
                boolean noAd = item.adClosed;
                // An item with adClosed set never shows an ad again, even when the config allows
                // ads.
                boolean showAd = (CommonConfigManager.InstanceHolder.INSTANCE.canShowAd() && !noAd);
                itemViewHolder.setAdVisible(showAd);

                if (itemViewHolder.adView != null) {
                    itemViewHolder.adView.setVisibility(!showAd ? View.GONE : View.VISIBLE);
                    // adView is the close button; its listener gets the item and the holder so it
                    // can hide this row's ad.
                    itemViewHolder.adView.setOnClickListener(new DismissClickListener(item, itemViewHolder));
                }
                if (!showAd) {
                    return;
                }
                if (nativeAdLoader == null) {
                    nativeAdLoader = new NativeAd();
                }
                String slotId = CommonConfigManager.pickRandomCode();
                // Same loader as the detail page but a flatter 600 by 90 size that fits a list
                // row.
                nativeAdLoader.showNativeAd(LoanCalculator.findActivity(context), itemViewHolder.adFrame, slotId, 600, 90);
            }
        }

        @Override
        public final int getItemCount() {
            // A null list counts as empty instead of failing.
            return (items == null) ? 0 : items.size();
        }

        /**
         * The ad views may be missing from the layout, so every use of them checks for null.
         */
        public final class ItemViewHolder extends RecyclerView.ViewHolder {

            public TextView subtitleView;
            public TextView titleView;
            public ImageView iconView;
            public ViewGroup containerView;
            public FrameLayout adFrame;
            public ViewGroup adGroup;
            public View adView;

            public ItemViewHolder(@NonNull View itemView) {
                super(itemView);

                titleView = itemView.findViewById(R.id.tv_items_main_title);
                subtitleView = itemView.findViewById(R.id.tv_items_sub_title);

                iconView = itemView.findViewById(R.id.iv_item_img);
                containerView = itemView.findViewById(R.id.layout_items_page);

                // 初始化广告视图
                adFrame = itemView.findViewById(R.id.ad_frame);
                adView = itemView.findViewById(R.id.iv_ad_close_btn);
                adGroup = itemView.findViewById(R.id.layout_ad);
            }

            /**
             * Shows or hides the ad frame, close button and ad group together.
             */
            public final void setAdVisible(boolean show) {
                if (adFrame != null) {
                    adFrame.setVisibility(show ? View.VISIBLE : View.GONE);
                }
                if (adView != null) {
                    adView.setVisibility(show ? View.VISIBLE : View.GONE);
                }
                if (adGroup != null) {
                    adGroup.setVisibility(!show ? View.GONE : View.VISIBLE);
                }
            }
        }
    }

    /**
     * Created in onViewCreated; holds the list that loadPages fills and that the click listener
     * reads.
     */
    public SingleListSource pageHelper;
}
