/*
 * Shows one vertical RecyclerView of mixed rows: titled entries, a custom block, a hot block, an
 * alphabet strip, a loading placeholder and ad rows. onViewCreated binds the list, gives the
 * view's context to the word and article singletons, builds the first list and asks PassageLoader
 * for config, whose callback refreshes again on the UI thread. refreshList is throttled by the
 * config timeout. When it runs, it rebuilds englishData.items, installs a fresh BankAdapter over
 * them and wires the click handling. BankAdapter picks which block of the one shared row layout to
 * show from each item's type or title, and onItemClicked forwards a holder's current position to
 * that handler.
 */
package com.melnelia.bankenglish.ui.bankenglish;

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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melnelia.bankenglish.R;
import com.melnelia.bankenglish.data.CommonConfigManager;
import com.melnelia.bankenglish.shape.SuperButton;

import ads.NativeAd;
import com.melnelia.bankenglish.ui.base.BaseFragment;
import app.dictionary.ArticleManager;
import app.dictionary.PassageLoader;
import app.dictionary.PassageRepository;
import app.dictionary.WordRepository;
import app.callback.DownloadCallback;
import app.listener.OnItemClickListener;
import app.util.ImageLoader;
import app.util.ItemListBuilder;
import app.util.ListItem;
import app.util.LoanCalculator;

import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Vector;

public class BankEnglishFragment extends BaseFragment {

    /**
     * Assigned by ButterKnife.bind in onViewCreated, so it is null during onCreateView.
     */
    @BindView(R.id.m_recyclerView)
    public RecyclerView m_recyclerView;

    /**
     * Kept so the ad rows can find their activity through rootView.getContext().
     */
    public View rootView;
    /**
     * Replaced by a new instance on every refresh that is not skipped.
     */
    public BankAdapter adapter;
    /**
     * Created in onViewCreated before the first refreshList, which reads and replaces its items
     * list.
     */
    public ItemListBuilder englishData;
    /**
     * Set in onCreateView and later used by onViewCreated, the layout manager and the adapter's
     * binding, so onCreateView must run first.
     */
    public Context context;

    /**
     * Created lazily by the first ad row that is allowed to show and then reused by every later ad
     * row.
     */
    public NativeAd adManager;
    /**
     * Time of the last list rebuild (ms); refreshList skips rebuilds closer together than the
     * config timeout.
     */
    public long lastRefreshTime;

    /**
     * With lastRefreshTime starting at 0, the first call compares the whole epoch time against the
     * timeout and goes ahead. With a 3000 ms timeout and a last refresh at 10000, a call at 12000
     * (difference 2000) returns, while one at 13000 (difference 3000, not below) rebuilds.
     */
    public final void refreshList() {

        Calendar ca = Calendar.getInstance();
        Date now = ca.getTime();
        long n = now.getTime();

        boolean changeStatus = false;

        // Skip the refresh if the last one was too recent
        if ((n - lastRefreshTime) < CommonConfigManager.InstanceHolder.INSTANCE.getTimeout()) {
            changeStatus = false;
        } else {
            // The time is stamped before the rebuild, so a call that arrives during or right after
            // the rebuild is throttled too.
            lastRefreshTime = n;
            changeStatus = true;
        }
        if (!changeStatus) {
            return;
        }

        // Clears the old adapter's child views before a new adapter replaces it.
        m_recyclerView.removeAllViews();

        List<ListItem> items = englishData.items;
        // buildList is called on the current list, then the result of buildItems becomes the new
        // items list, and the adapter is built over that result.
        englishData.buildList(items, true, 50);
        englishData.items = items;
        englishData.items = englishData.buildItems(items, 0);

        // The adapter keeps a reference to the same list, so positions it reports index
        // englishData.items directly.
        this.adapter = new BankAdapter(englishData.items);
        m_recyclerView.setAdapter(adapter);

        // Set right after construction because onItemClicked calls itemClickListener without
        // checking it.
        this.adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Reads the list at click time. After the next refresh this is the newly built
                // list.
                ListItem item = englishData.items.get(position);
                if (item == null) {
                    return;
                }
                // The type checks come before the title test, so a type 21 or 22 row opens its
                // list even when a title is filled. Type 20 clicks do nothing.
                if (item.type == 22) {
                    logEvent("main_click_english_custom");
                    startActivityWithId(EnglishCustomListActivity.class, item.key);
                } else if (item.type == 20) {

                } else if (item.type == 21) {
                    logEvent("main_click_english_hot");
                    startActivityWithId(EnglishHotListActivity.class, item.key);
                } else if (item.title != null && item.title.isEmpty() == false) {
                    logEvent("main_click_english_detail");
                    startActivityWithId(EnglishDetailActivity.class, item.key);
                }
            }
        });

    }

    @Override
    public final void onRefresh() {
        // Still subject to the timeout check, so a pull within the window changes nothing.
        refreshList();
    }

    @Nullable
    @Override
    public final View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Not attached to container here. The fragment framework attaches the returned view.
        rootView = inflater.inflate(R.layout.fragment_bank_english, container, false);
        context = rootView.getContext();

        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(context);

        return rootView;
    }

    @Override
    public final void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ButterKnife.bind(this, view);

        // A separate local list that refreshList does not see. refreshList works on
        // englishData.items.
        List<ListItem> items = new Vector();

        // Each singleton receives the view's context before its load method runs.
        WordRepository.Holder.INSTANCE.context = context;
        WordRepository.Holder.INSTANCE.loadTypes();

        ArticleManager.ArticleManagerHolder.INSTANCE.context = context;
        ArticleManager.ArticleManagerHolder.INSTANCE.loadConfig();

        // Must exist before refreshList below, which reads englishData.items.
        englishData = new ItemListBuilder();

        ButterKnife.bind(this, view);

        // init views
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(context);
        // Installed before refreshList attaches the first adapter.
        m_recyclerView.setLayoutManager(layoutManager);

        // Update adapter

        refreshList();

        // The callback may fire off the main thread. refreshList touches views, so it is posted to
        // the UI thread. It is skipped when activity is null.
        PassageLoader.PassageLoaderHolder.instance.fetchConfig(new DownloadCallback() {
            @Override
            public void onResult(String resultDir, String resultName) {
                if (activity != null) {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            refreshList();
                        }
                    });
                }
            }
        });

    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        // Adds nothing to the base behaviour. All setup happens in the view callbacks.
        super.onCreate(savedInstanceState);

    }

    /**
     * Every row uses the same layout and view type. onBindViewHolder shows exactly one block per
     * row and hides the rest.
     */
    public final class BankAdapter extends RecyclerView.Adapter {
        /**
         * The same list object the fragment built, not a copy.
         */
        public List<ListItem> items;

        /**
         * Set by the fragment through setOnItemClickListener right after construction.
         */
        public OnItemClickListener itemClickListener;
        /**
         * The fragment the book strip and the book buttons open their screens from.
         */
        public final BankEnglishFragment fragment = BankEnglishFragment.this;

        public BankAdapter(List<ListItem> ipts) {
            this.items = ipts;
            // This one handler is shared by every alphabet row this adapter binds; the strip's
            // clicks cast the listener back to it to reach the fragment.
            this.adCallback = new CategorySelectHandler();
        }

        /**
         * The book strip's selection listener: taps on the strip open their screens through
         * adapter.fragment.
         */
        public final class CategorySelectHandler implements AlphabetIndexController.LetterSelectListener {
            public final BankAdapter adapter = BankAdapter.this;
        }

        /**
         * Passed to each AlphabetIndexController created for a type 20 row.
         */
        public AlphabetIndexController.LetterSelectListener adCallback;

        @Override
        public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
            BankViewHolder vh = (BankViewHolder) holder;

            ListItem currItem = (ListItem) items.get(position);

            if (currItem != null) {
                if (currItem.type == 22) {
                    vh.englishBlock.setVisibility(View.GONE);
                    vh.setAdVisible(false);
                    vh.hotBlock.setVisibility(View.GONE);
                    vh.innerRecycler.setVisibility(View.GONE);
                    vh.loadingBlock.setVisibility(View.GONE);
                    vh.customBlock.setVisibility(View.VISIBLE);

                    vh.customBlock.setOnClickListener(new BankEnglishItemClickListener(BankAdapter.this, vh));

                    {
                        // Clears any text left on the label from an earlier bind of this holder.
                        vh.labelView.setText("");
                    }

                } else if (currItem.type == 20) {
                    vh.englishBlock.setVisibility(View.GONE);
                    vh.setAdVisible(false);
                    vh.hotBlock.setVisibility(View.GONE);
                    vh.customBlock.setVisibility(View.GONE);
                    vh.loadingBlock.setVisibility(View.GONE);
                    vh.innerRecycler.setVisibility(View.VISIBLE);

                    // A new controller is built on every bind of this row, over the holder's inner
                    // RecyclerView.
                    AlphabetIndexController cr = new AlphabetIndexController(context, vh.innerRecycler, adCallback);

                    // setup runs right after construction, before the row is shown.
                    cr.setup();
                } else if (currItem.type == 21) {
                    vh.englishBlock.setVisibility(View.GONE);
                    vh.setAdVisible(false);
                    vh.innerRecycler.setVisibility(View.GONE);
                    vh.customBlock.setVisibility(View.GONE);
                    vh.loadingBlock.setVisibility(View.GONE);
                    vh.hotBlock.setVisibility(View.VISIBLE);

                    vh.hotBlock.setOnClickListener(new BankEnglishRowClickListener(BankAdapter.this, vh));
                } else if (currItem.type == 6) {
                    vh.englishBlock.setVisibility(View.GONE);
                    vh.setAdVisible(false);
                    vh.innerRecycler.setVisibility(View.GONE);
                    vh.customBlock.setVisibility(View.GONE);
                    vh.hotBlock.setVisibility(View.GONE);
                    vh.loadingBlock.setVisibility(View.VISIBLE);
                } else if (currItem.title != null && currItem.title.isEmpty() == false) {
                    vh.englishBlock.setVisibility(View.VISIBLE);
                    vh.setAdVisible(false);
                    vh.innerRecycler.setVisibility(View.GONE);
                    vh.hotBlock.setVisibility(View.GONE);
                    vh.customBlock.setVisibility(View.GONE);
                    vh.loadingBlock.setVisibility(View.GONE);

                    vh.titleView.setText(currItem.title);
                    vh.subtitleView.setText(currItem.subtitle);
                    vh.detailView.setText(currItem.meaning);

                    // The button colour depends on the row position, so the same entry can change
                    // colour when its position changes.
                    vh.actionButton.setShapeColor(CommonConfigManager.InstanceHolder.INSTANCE.getCircularValue(position, 3));
                    vh.actionButton.applyBackground();
                    vh.actionButton.setText(currItem.name);

                    vh.actionButton.setOnClickListener(new BankEnglishCategoryClickListener(BankAdapter.this, vh));

                    // Passed to PassageRepository.findDrawableUri, and the returned URI is handed
                    // to ImageLoader for the cover view.
                    String id = currItem.imageName;

                    {
                        // The cover is looked up by imageName each time the row is bound.
                        String coverURI = PassageRepository.findDrawableUri(context, id);

                        ImageLoader.loadImage(context, vh.coverImage, coverURI);
                    }

                    vh.englishBlock.setOnClickListener(new BankEnglishDetailClickListener(BankAdapter.this, vh));
                } else {
                    vh.englishBlock.setVisibility(View.GONE);
                    vh.innerRecycler.setVisibility(View.GONE);
                    vh.hotBlock.setVisibility(View.GONE);
                    vh.customBlock.setVisibility(View.GONE);
                    vh.loadingBlock.setVisibility(View.GONE);

                    // Ads are shown only when the config allows them and the row's ad was not
                    // closed (BankEnglishExpandClickListener). In every other case canShowAD ends
                    // up false.
                    boolean adClosed = currItem.adClosed;

                    // The config is asked again on every bind, so a change in canShowAd applies
                    // the next time the row is bound.
                    boolean canShowAD = CommonConfigManager.InstanceHolder.INSTANCE.canShowAd();
                    if (canShowAD && !adClosed) {

                    } else {
                        canShowAD = false;
                    }
                    vh.setAdVisible(canShowAD);
                    if (vh.adView != null) {
                        vh.adView.setVisibility(canShowAD ? View.VISIBLE : View.GONE);
                        // The listener gets this row's item, so the closed flag it reads on later
                        // binds belongs to this item.
                        vh.adView.setOnClickListener(new BankEnglishExpandClickListener(currItem, vh));
                    }

                    // Returning here means adManager is never created while no ad row can show.
                    if (!canShowAD) {
                        return;
                    }
                    if (adManager == null) {
                        adManager = new NativeAd();
                    }
                    // The ad goes into this holder's adContainer. The activity is resolved from
                    // the fragment's root view, and an ad code is picked by CommonConfigManager on
                    // each bind.
                    adManager.showNativeAd(LoanCalculator.findActivity(rootView.getContext()), vh.adContainer,
                            CommonConfigManager.pickRandomCode(), 600, 90);
                }
            }

        }

        @NonNull
        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Inflated without attaching, since RecyclerView adds the row itself.
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.bank_english, parent, false);
            return new BankViewHolder(view);
        }

        @Override
        public final int getItemCount() {
            // A null list is reported as empty instead of failing.
            return items == null ? 0 : items.size();
        }

        public void setOnItemClickListener(OnItemClickListener listener) {
            itemClickListener = listener;
        }

        /**
         * Holds every block of the shared row layout, so any item type can be bound into any
         * holder.
         */
        public final class BankViewHolder extends RecyclerView.ViewHolder {
            public ViewGroup hotBlock;
            public TextView titleView, subtitleView, detailView;
            public SuperButton actionButton;
            public TextView labelView;
            public ImageView coverImage;

            public RecyclerView innerRecycler;

            public View adView;
            public ViewGroup adFrame;
            public FrameLayout adContainer;

            public ViewGroup loadingBlock;
            public ViewGroup englishBlock;

            public ViewGroup customBlock;

            public BankViewHolder(@NonNull View root) {
                super(root);

                titleView = root.findViewById(R.id.text_name_en);
                subtitleView = root.findViewById(R.id.text_name);
                detailView = root.findViewById(R.id.text_desc);

                actionButton = root.findViewById(R.id.qmui_btn_more);

                labelView = root.findViewById(R.id.text_gpa);
                coverImage = root.findViewById(R.id.image_header);

                englishBlock = root.findViewById(R.id.layout_english);
                hotBlock = root.findViewById(R.id.layout_hot);
                customBlock = root.findViewById(R.id.layout_category);
                innerRecycler = root.findViewById(R.id.list_view);
                loadingBlock = root.findViewById(R.id.layout_loading);

                adContainer = root.findViewById(R.id.ad_container);
                adView = root.findViewById(R.id.ad_view);
                adFrame = root.findViewById(R.id.ad_frame);
            }

            /**
             * Each ad view is checked for null first, so a layout without one of them still binds.
             */
            public final void setAdVisible(boolean v) {
                if (adContainer != null) {
                    adContainer.setVisibility(v ? View.VISIBLE : View.GONE);
                }
                if (adView != null) {
                    adView.setVisibility(v ? View.VISIBLE : View.GONE);
                }
                if (adFrame != null) {
                    adFrame.setVisibility(v ? View.VISIBLE : View.GONE);
                }
            }
        }

        public final void onItemClicked(@NonNull final BankViewHolder holder) {
            // Asks for the position at click time, because the position the row was bound at may
            // have moved since.
            int currentPosition = holder.getAdapterPosition();
            itemClickListener.onItemClick(currentPosition);
        }
    }
}
