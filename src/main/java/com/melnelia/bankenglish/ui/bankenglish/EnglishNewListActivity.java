/*
 * Shows a scrolling list of study items in which each row's look and click action depend on the
 * item's type and title. initViews binds the views and calls loadList. loadList builds the item
 * list through ItemListBuilder, wraps it in a ListAdapter and attaches a click handler.
 * onNewIntent runs loadList again. The list lives in dataManager.history, and both the adapter and
 * the click handler index into it by row position. Untitled rows show a native ad through one
 * NativeAd kept on the activity, while titled rows show text, an icon and a colored button.
 */
package com.melnelia.bankenglish.ui.bankenglish;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import ads.NativeAd;
import app.dictionary.PassageRepository;
import app.util.ImageLoader;
import app.util.ItemListBuilder;
import app.util.ListItem;
import app.util.LoanCalculator;
import app.listener.OnItemClickListener;
import app.util.KeyboardUtils;

import com.melnelia.bankenglish.R;
import com.melnelia.bankenglish.data.CommonConfigManager;
import com.melnelia.bankenglish.shape.SuperButton;
import com.melnelia.bankenglish.ui.base.MyImgBaseActivity;

import java.util.List;
import java.util.Vector;

public class EnglishNewListActivity extends MyImgBaseActivity {
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    /**
     * Replaced by a new adapter on each loadList call.
     */
    public ListAdapter adapter;
    /**
     * Created by the first ad row that binds, then reused by every later ad row.
     */
    public NativeAd adLoader;


    @BindView(R.id.m_recyclerView)
    public RecyclerView m_recyclerView;

    static {
        // Lets AppCompat load vector drawables from resources; it runs in a static block, once,
        // when the class loads, so it is in place before this screen inflates any view.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    @Override
    public final boolean dispatchTouchEvent(MotionEvent ev) {
        // Only the press that starts a gesture is checked, so moves and lifts never hide the
        // keyboard; the event always goes on to super so the views still get the touch.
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
        return com.melnelia.bankenglish.R.layout.activity_english_newlist;
    }

    @Override
    public final void initViews() {
        // instance is set before loadList, because the adapter uses it as the Context for icons
        // and ads while rows bind.
        instance = this;
        // Binding has to come before setSupportActionBar, since it fills toolbar and
        // m_recyclerView, which would still be null otherwise.
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        // getSupportActionBar is non-null here only because the toolbar was just installed as the
        // action bar; the flag shows the Up arrow.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        new LinearLayoutManager(null);
        new Vector<>();
        dataManager = new ItemListBuilder();
        LinearLayoutManager layoutManager = new LinearLayoutManager(instance);
        // The layout manager is set before loadList installs the adapter, since a RecyclerView
        // without one lays out no rows.
        m_recyclerView.setLayoutManager(layoutManager);
        loadList();
    }

    /**
     * Holds the history list that the adapter and the click handler both read; loadList replaces
     * it.
     */
    public ItemListBuilder dataManager;
    /**
     * Rebuilds history in two passes: the previous history goes into buildList with false and 70,
     * and that result goes into buildItems with 0. A new adapter is then made over the final list,
     * so the adapter and the click handler refer to the same list and a row position picks the
     * same item in both. On a repeat call from onNewIntent, the old history is fed back in.
     */
    public final void loadList() {
        m_recyclerView.removeAllViews();
        dataManager.history = dataManager.buildList(dataManager.history,false, 70);
        dataManager.history = dataManager.buildItems(dataManager.history,0);
        adapter=new ListAdapter(dataManager.history);
        m_recyclerView.setAdapter(adapter);
        // The listener is kept in the adapter's itemClickListener field.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public final void onItemClick(int position) {
                // Reads dataManager.history at click time; it is the same list the adapter holds
                // until the next loadList.
                List<ListItem> items = dataManager.history;
                if (items == null) return;
                // position has to be a valid index into history, or get throws
                // IndexOutOfBoundsException.
                final ListItem item= items.get(position);
                if(item==null)return;
                // Type 22 rows open EnglishCustomListActivity with the item's key, matching the
                // shortcut section that onBindViewHolder shows for them.
                if (item.type== 22) {
                    startActivityWithId(EnglishCustomListActivity.class,item.key);
                    return;
                }
                // Type 20 and 21 rows only show a fixed promo or notice section, so a click on
                // them does nothing.
                if (item.type==20||item.type==21) {
                    return;
                }
                // Untitled rows are the ad rows of onBindViewHolder, so they open nothing; for
                // example, an item of type 3 with title "" falls through the type checks and stops
                // here.
                if (item.title==null || item.title.isEmpty()) {
                   return;
                }
                // Any other titled item opens EnglishDetailActivity with its key.
                startActivityWithId(EnglishDetailActivity.class,item.key);
            }
        });
    }

    /**
     * Static pointer to the activity that last ran initViews; the adapter uses it as a Context.
     */
    public static EnglishNewListActivity instance;

    /**
     * Binds ListItem rows into one card layout that holds five alternative sections plus ad views.
     * Each bind shows exactly one of them, chosen by the item's type and title, and hides the
     * rest.
     */
    public final class ListAdapter extends RecyclerView.Adapter {

        /**
         * The same list object passed to the constructor, which is dataManager.history; the
         * reference is stored, not copied.
         */
        public List<ListItem> items;
        /**
         * The screen the row listeners open the book lists from.
         */
        public final EnglishNewListActivity activity = EnglishNewListActivity.this;
        public ListAdapter(List<ListItem> data) {
            items = data;
        }

        @NonNull
        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // 加载卡片布局
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(com.melnelia.bankenglish.R.layout.item_firstlist, parent, false);
            // Every row uses this one layout, since getItemViewType is not overridden; rows differ
            // only by which sections are visible.
            return new ListViewHolder(v);
        }

        @Override
        public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // The cast holds because onCreateViewHolder returns only ListViewHolder instances.
            final ListViewHolder viewHolder = (ListViewHolder) holder;
            ListItem item = items.get(position);
            if (item == null) {
                return;
            } else if (item.type== 22) {
                viewHolder.setAdVisible(false);
                viewHolder.textContainer.setVisibility(View.GONE);
                viewHolder.noticeContainer.setVisibility(View.GONE);
                viewHolder.promoContainer.setVisibility(View.GONE);
                viewHolder.bannerContainer.setVisibility(View.GONE);
                viewHolder.shortcutContainer.setVisibility(View.VISIBLE);
                // Only the shortcut section gets a click listener for this type; the listener
                // receives this adapter and the holder.
                viewHolder.shortcutContainer.setOnClickListener(new NewListItemClickListener(this,viewHolder));
            } else if (item.type==20) {
                viewHolder.setAdVisible(false);
                viewHolder.noticeContainer.setVisibility(View.GONE);
                viewHolder.textContainer.setVisibility(View.GONE);
                viewHolder.shortcutContainer.setVisibility(View.GONE);
                viewHolder.bannerContainer.setVisibility(View.GONE);
                viewHolder.promoContainer.setVisibility(View.VISIBLE);
            } else if (item.type==21) {
                viewHolder.setAdVisible(false);
                viewHolder.textContainer.setVisibility(View.GONE);
                viewHolder.promoContainer.setVisibility(View.GONE);
                viewHolder.shortcutContainer.setVisibility(View.GONE);
                viewHolder.bannerContainer.setVisibility(View.GONE);
                viewHolder.noticeContainer.setVisibility(View.VISIBLE);
            } else if (item.type== 6) {
                viewHolder.setAdVisible(false);
                viewHolder.textContainer.setVisibility(View.GONE);
                viewHolder.promoContainer.setVisibility(View.GONE);
                viewHolder.shortcutContainer.setVisibility(View.GONE);
                viewHolder.noticeContainer.setVisibility(View.GONE);
                viewHolder.bannerContainer.setVisibility(View.VISIBLE);
            } else {
                // Any other type with no title becomes an ad row; with a title it becomes a text
                // card.
                if (item.title==null || item.title.isEmpty()) {
                    viewHolder.textContainer.setVisibility(View.GONE);
                    viewHolder.promoContainer.setVisibility(View.GONE);
                    viewHolder.noticeContainer.setVisibility(View.GONE);
                    viewHolder.shortcutContainer.setVisibility(View.GONE);
                    viewHolder.bannerContainer.setVisibility(View.GONE);
                    viewHolder.setAdVisible(true);

                    // One NativeAd serves all ad rows; each bind asks it to fill this holder's
                    // adContainer with a code from pickRandomCode and the fixed values 600 and 90.
                    if(adLoader==null) {
                        adLoader = new NativeAd();
                    }
                    adLoader.showNativeAd(LoanCalculator.findActivity(instance), viewHolder.adContainer,
                            CommonConfigManager.pickRandomCode(),600,90);

                    // Returns before the text-card setup, so an ad row binds no title, button or
                    // icon.
                    return;
                }
                viewHolder.setAdVisible(false);
                viewHolder.textContainer.setVisibility(View.VISIBLE);
                viewHolder.promoContainer.setVisibility(View.GONE);
                viewHolder.noticeContainer.setVisibility(View.GONE);
                viewHolder.shortcutContainer.setVisibility(View.GONE);
                viewHolder.bannerContainer.setVisibility(View.GONE);

                viewHolder.titleView.setText(item.title);
                viewHolder.subtitleView.setText(item.subtitle);
                viewHolder.detailView.setText(item.meaning);
                // The button color comes from getCircularValue with the row position and 3, so it
                // depends only on the row index.
                viewHolder.actionButton.setShapeColor(CommonConfigManager.InstanceHolder.INSTANCE.getCircularValue(position,3));
                viewHolder.actionButton.applyBackground();
                viewHolder.actionButton.setText(item.name);
                viewHolder.actionButton.setOnClickListener(new NewListCategoryClickListener(this,viewHolder));

                // The icon URI is looked up from the item's imageName and loaded into iconView
                // with instance as the Context.
                String nameDraw= PassageRepository.findDrawableUri(instance,item.imageName);
                ImageLoader.loadImage(instance,viewHolder.iconView,nameDraw);
                // On a text card, only the text section and the button get click listeners.
                viewHolder.textContainer.setOnClickListener(new NewListViewClickListener(this,viewHolder));
            }
        }

        @Override
        public final int getItemCount() {
            // A null list counts as empty, so the list shows no rows instead of failing.
            return (items == null) ? 0 : items.size();
        }

        /**
         * Only stores the listener; the handler built in loadList is set here.
         */
        public void setOnItemClickListener(OnItemClickListener listener) { itemClickListener = listener; }

        /**
         * Finds every section of the card once per holder, so each bind only toggles visibility
         * and sets text.
         */
        public final class ListViewHolder extends RecyclerView.ViewHolder {
            public TextView titleView;
            public TextView subtitleView;

            public TextView detailView;
            public SuperButton actionButton;
            public ImageView iconView;
            public ViewGroup textContainer;

            public ViewGroup promoContainer;
            public ViewGroup shortcutContainer;

            public ViewGroup noticeContainer;
            public ViewGroup bannerContainer;
            public FrameLayout adContainer;
            public View adDivider;
            public ViewGroup adFrame;

            public ListViewHolder(@NonNull View itemView) {
                super(itemView);
                titleView = itemView.findViewById(com.melnelia.bankenglish.R.id.title_view);
                subtitleView = itemView.findViewById(com.melnelia.bankenglish.R.id.subtitle_view);
                detailView = itemView.findViewById(com.melnelia.bankenglish.R.id.detail_view);
                actionButton = itemView.findViewById(com.melnelia.bankenglish.R.id.category_button);
                iconView = itemView.findViewById(com.melnelia.bankenglish.R.id.image_view);
                textContainer = itemView.findViewById(com.melnelia.bankenglish.R.id.content_container);
                promoContainer = itemView.findViewById(com.melnelia.bankenglish.R.id.start_contain);
                noticeContainer = itemView.findViewById(com.melnelia.bankenglish.R.id.notice_contain);
                shortcutContainer = itemView.findViewById(com.melnelia.bankenglish.R.id.shortcut_contain);
                bannerContainer = itemView.findViewById(com.melnelia.bankenglish.R.id.banner_contain);
                adContainer = itemView.findViewById(com.melnelia.bankenglish.R.id.gdt_ads);
                adDivider = itemView.findViewById(com.melnelia.bankenglish.R.id.gdt_chaxian);
                adFrame = itemView.findViewById(com.melnelia.bankenglish.R.id.fl_list_view);
            }

            /**
             * Shows or hides the three ad views together; each one is null-checked, so a layout
             * without one of them does not fail here.
             */
            public final void setAdVisible(boolean visible) {
                if (adContainer != null) {
                    adContainer.setVisibility(visible ? View.VISIBLE : View.GONE);
                }

                if (adDivider != null) {
                    adDivider.setVisibility(visible ? View.VISIBLE : View.GONE);
                }
                if (adFrame != null) {
                    adFrame.setVisibility(visible ? View.VISIBLE : View.GONE);
                }
            }
        }

        /**
         * Starts null until setOnItemClickListener runs.
         */
        public OnItemClickListener itemClickListener;
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls return the new intent, and the list is then
        // rebuilt.
        setIntent(intent);
        loadList();
    }

}
