/*
 * Shows the words of one vocabulary category, chosen by the m_strId string inside the intent's
 * "bun" bundle extra. initViews binds views, sets the toolbar, creates the ItemListBuilder and
 * layout manager, then calls refreshData, which onNewIntent reruns. refreshData refills
 * dataHolder.hotItems with a custom-entry row, a title row, the matching words numbered in order
 * and empty ad rows at regular steps. It hands that list to a new TypeListAdapter and sets a click
 * handler that opens the custom list or a word's detail screen. The adapter shows one of five
 * containers per row, chosen by itemType and title.
 */
package com.melnelia.bankenglish.ui.bankenglish;

import android.content.Intent;
import android.os.Bundle;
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

import com.melnelia.bankenglish.R;
import com.melnelia.bankenglish.data.CommonConfigManager;
import com.melnelia.bankenglish.shape.SuperButton;
import com.melnelia.bankenglish.ui.base.MyImgBaseActivity;

import app.listener.OnItemClickListener;
import ads.NativeAd;
import app.dictionary.PassageRepository;
import app.dictionary.WordBook;
import app.dictionary.WordEntry;
import app.dictionary.WordRepository;
import app.util.ImageLoader;
import app.util.ItemListBuilder;
import app.util.ListItem;
import app.util.LoanCalculator;
import app.util.KeyboardUtils;

import java.util.List;
import java.util.Vector;

// 某一词汇类型下的词条列表
public class EnglishTypeListActivity extends MyImgBaseActivity {
    /**
     * Category key matched against each word's name and alias.
     */
    public String strId;
    /**
     * Owns hotItems, the list shared by the adapter and the click handler; refreshData needs it to
     * be set first.
     */
    public ItemListBuilder dataHolder;
    public TypeListAdapter adapter;
    /**
     * Created for the first ad row and reused for every later one.
     */
    public NativeAd nativeAd;
    /**
     * Set to the latest activity in initViews; the adapter uses it as the context for ads and
     * image loading.
     */
    public static com.melnelia.bankenglish.ui.bankenglish.EnglishTypeListActivity instance;

    static {
        // Runs once when the class loads, before any instance of this activity inflates views.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    @Override
    public final int getLayoutResId() {
        return R.layout.activity_bank_english_type_list;
    }
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.recycler_view)
    public RecyclerView m_recyclerView;

    @Override
    public final boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN is checked, so the keyboard closes at the start of a touch; every event
        // still goes on to super.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            // Get the currently focused control
            View v = getCurrentFocus();
            // Hide the soft keyboard when the touch is outside the focused input control
            if (KeyboardUtils.shouldHideKeyboard(v, ev)) {
                KeyboardUtils.hideKeyboard(v);
            }
        }
        return super.dispatchTouchEvent(ev);
    }
    @Override
    public final void initViews() {
        instance = this;
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        LinearLayoutManager layoutManager = new LinearLayoutManager(null);
        Vector<WordBook> dataList = new Vector();

        this.dataHolder = new ItemListBuilder();

        layoutManager = new LinearLayoutManager(instance);
        this.m_recyclerView.setLayoutManager(layoutManager);

        // Runs last because it needs the toolbar, the recycler view and dataHolder set above.
        refreshData();
    }

    public final void refreshData()
    {
        Intent intent = getIntent();
        if (intent != null)
        {
            // Without this bundle, strId keeps the value it had before, so an intent with no
            // extras rebuilds the previous category.
            Bundle b = intent.getBundleExtra("bun");
            if (b != null)
            {
                strId = b.getString("m_strId");
            }
        }

        // An empty id gets the fixed title but, unlike null, still builds the list below, matching
        // words whose name or alias is empty.
        if (strId == null || strId.isEmpty())
        {
            toolbar.setTitle(String.format("金融词汇"));
        } else {
            WordBook webBif = WordRepository.Holder.INSTANCE.findRecordByKey(strId);
            if (webBif != null) {
                WordEntry bif = webBif.info;
                if (bif.name != null) {
                    // The title is the book name followed by its word count in parentheses; when
                    // no book matches the id, the title is left unchanged.
                    toolbar.setTitle(String.format("%s(%s个词条)", bif.name, bif.count));
                }
            }
        }

        m_recyclerView.removeAllViews();

        ItemListBuilder builder = this.dataHolder;
        String typeId = this.strId;
        // Reuses the same hotItems list object, which the click handler below also reads.
        if (!builder.hotItems.isEmpty()) {
            builder.hotItems.clear();
        }
        List<ListItem> it;
        // A null id leaves the list empty, so the adapter shows no rows.
        if (typeId == null) {
            it = builder.hotItems;
        } else {
            // 自定义分类入口
            ListItem customItem = new ListItem();
            // Type 22 is the custom-entry row and type 21 the title row; both come before any
            // word.
            customItem.itemType = 22;
            builder.hotItems.add(customItem);
            // 分类标题
            ListItem titleItem = new ListItem();
            titleItem.itemType = 21;
            builder.hotItems.add(titleItem);

            int entryCount = WordRepository.Holder.INSTANCE.size();
            // Counts words only; when nothing matches, item 0's meaning becomes "0".
            int wordCount = 0;
            // Each word whose name or alias matches the id, ignoring case, and that is not
            // excluded by config, is added with a running label such as "1、", "2、".
            for (int index = 0; index < entryCount; index++) {
                WordEntry entry = WordRepository.Holder.INSTANCE.wordAt(index);
                if (entry != null && entry.name != null) {
                    if (!CommonConfigManager.InstanceHolder.INSTANCE.isPackageWhitelisted(entry.id)
                            && (entry.name.equalsIgnoreCase(typeId) || entry.alias.equalsIgnoreCase(typeId))) {
                        ListItem item = builder.toItem(entry);
                        builder.hotItems.add(item);
                        wordCount++;
                        item.label = String.format("%d、", Integer.valueOf(wordCount));
                        // An empty row (an ad slot) follows every seventh row, as in
                        // ItemListBuilder.buildList; labels count only words, never ads.
                        if (builder.hotItems.size() % 8 == 7) {
                            // Trace: the two leading rows make the size 2, so the 5th word brings
                            // it to 7 and an ad row follows. After that an ad row follows every 7
                            // more words, for example after the 12th word at size 15.
                            builder.hotItems.add(new ListItem());
                        }
                    }
                }
            }
            // The word total goes into the meaning field of item 0, the custom row.
            builder.hotItems.get(0).meaning = String.format("%d", Integer.valueOf(wordCount));
            it = builder.hotItems;
        }

        // A new adapter on each refresh makes the recycler show the freshly built list.
        adapter = new TypeListAdapter(it);
        m_recyclerView.setAdapter(adapter);
        // 设置点击监听器
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Looks the item up in dataHolder.hotItems when the click happens; it is the list
                // the adapter was given.
                List<ListItem> items = dataHolder.hotItems;
                if (items == null)
                {
                    return;
                }
                ListItem bif = items.get(position);
                if (bif == null) {
                    return;
                }

                // Only the custom row and word rows with a title open another screen; headers,
                // titles and ad rows ignore clicks.
                if (bif.itemType == 22) {
                    startActivityWithId(EnglishCustomListActivity.class, bif.key);
                } else if (bif.itemType == 20) {
                    // 表头不响应点击
                } else if (bif.itemType == 21) {
                    // 分类标题不响应点击
                } else if (bif.title != null && !bif.title.isEmpty()) {
                    startActivityWithId(EnglishDetailActivity.class, bif.key);
                }
            }
        });
    }

    @Override
    public final void onNewIntent(Intent intent) {
        // setIntent makes getIntent in refreshData return the new intent, so the list is rebuilt
        // for its id.
        super.onNewIntent(intent);
        setIntent(intent);
        refreshData();
    }
    public final class TypeListAdapter extends RecyclerView.Adapter<TypeListAdapter.TypeViewHolder>
    {
        /**
         * The same list object as dataHolder.hotItems when created by refreshData.
         */
        public List<ListItem> items;
        /**
         * Set by refreshData right after the adapter is attached to the recycler view.
         */
        public OnItemClickListener itemClickListener;

        public TypeListAdapter(List<ListItem> datas) {
            this.items = datas;
        }

        @Override
        public final int getItemCount() {
            return this.items == null ? 0 : items.size();
        }

        @NonNull
        @Override
        public final TypeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Every row type shares one layout; onBindViewHolder shows one container and hides the
            // rest.
            View view =
                    LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_english_list_item2, parent, false);
            return new TypeViewHolder(view);

        }
        @Override
        public final void onBindViewHolder(@NonNull TypeViewHolder viewHolder, int position) {
            ListItem bif = items.get(position);
            // A null entry returns before any visibility change, so a recycled view keeps what it
            // last showed.
            if (bif == null) {
                return;
            }

            // Row kinds in check order: 22 custom entry, 20 header, 21 category title, 6 hint,
            // then a null or empty title means an ad row and anything else a word row.
            if (bif.itemType == 22) {
                viewHolder.wordContainer.setVisibility(View.GONE);
                viewHolder.setAdVisible(false);

                viewHolder.emptyContainer.setVisibility(View.GONE);
                viewHolder.headerContainer.setVisibility(View.GONE);

                viewHolder.hintContainer.setVisibility(View.GONE);
                viewHolder.customContainer.setVisibility(View.VISIBLE);

                viewHolder.customContainer.setOnClickListener(new TypeListItemClickListener(this, viewHolder));
            } else if (bif.itemType == 20) {
                viewHolder.wordContainer.setVisibility(View.GONE);
                viewHolder.setAdVisible(false);

                viewHolder.emptyContainer.setVisibility(View.GONE);
                viewHolder.customContainer.setVisibility(View.GONE);

                viewHolder.hintContainer.setVisibility(View.GONE);
                viewHolder.headerContainer.setVisibility(View.VISIBLE);
            } else if (bif.itemType == 21) {
                viewHolder.wordContainer.setVisibility(View.GONE);
                viewHolder.setAdVisible(false);

                viewHolder.headerContainer.setVisibility(View.GONE);
                viewHolder.customContainer.setVisibility(View.GONE);

                viewHolder.hintContainer.setVisibility(View.GONE);
                viewHolder.emptyContainer.setVisibility(View.VISIBLE);
                // Shows the toolbar title set in refreshData, so the title row repeats the screen
                // title.
                viewHolder.categoryText.setText(toolbar.getTitle());
            } else if (bif.itemType == 6) {
                viewHolder.wordContainer.setVisibility(View.GONE);
                viewHolder.setAdVisible(false);

                viewHolder.headerContainer.setVisibility(View.GONE);
                viewHolder.customContainer.setVisibility(View.GONE);
                viewHolder.emptyContainer.setVisibility(View.GONE);

                viewHolder.hintContainer.setVisibility(View.VISIBLE);
            } else if (bif.title == null || bif.title.isEmpty()) {
                // Empty ListItems added for ads land here when their type matches none of the
                // cases above.
                viewHolder.wordContainer.setVisibility(View.GONE);
                viewHolder.setAdVisible(true);

                viewHolder.customContainer.setVisibility(View.GONE);
                viewHolder.headerContainer.setVisibility(View.GONE);
                viewHolder.emptyContainer.setVisibility(View.GONE);
                viewHolder.hintContainer.setVisibility(View.GONE);

                // 展示广告
                if (nativeAd == null) {
                    nativeAd = new NativeAd();
                }
                // Loads an ad into this row's adContainer with a randomly picked code and the
                // sizes 600 and 90; the activity is found from the static instance.
                nativeAd.showNativeAd(LoanCalculator.findActivity(instance), viewHolder.adContainer, CommonConfigManager.pickRandomCode(), 600 ,90);
            } else {
                viewHolder.wordContainer.setVisibility(View.VISIBLE);
                viewHolder.setAdVisible(false);

                viewHolder.headerContainer.setVisibility(View.GONE);
                viewHolder.emptyContainer.setVisibility(View.GONE);
                viewHolder.customContainer.setVisibility(View.GONE);

                viewHolder.hintContainer.setVisibility(View.GONE);

                viewHolder.wordText.setText(bif.label);
                viewHolder.phoneticText.setText(bif.title);
                viewHolder.meaningText.setText(bif.meaning);
                viewHolder.exampleText.setText(bif.subtitle);
                // The button color depends on the position, taken from getCircularValue with 3 as
                // the second argument.
                viewHolder.speakButton.setShapeColor(CommonConfigManager.InstanceHolder.INSTANCE.getCircularValue(position, 3));
                viewHolder.speakButton.applyBackground();
                viewHolder.speakButton.setText(bif.name);

                // The row's image name is resolved to a drawable URI and loaded into the row's
                // icon.
                String imgUrl = PassageRepository.findDrawableUri(instance, bif.imageName);
                ImageLoader.loadImage(instance, viewHolder.iconImage, imgUrl);

                // Each bind sets a new TypeListPositionClickListener holding this adapter and
                // holder; the custom row instead gets a TypeListItemClickListener on its own
                // container.
                viewHolder.wordContainer.setOnClickListener(new TypeListPositionClickListener(this, viewHolder));
            }
        }

        public void setOnItemClickListener(OnItemClickListener listener) {
            this.itemClickListener = listener;
        }

        public final class TypeViewHolder extends RecyclerView.ViewHolder
        {
            public TextView wordText;
            public TextView phoneticText;
            public TextView meaningText;
            public TextView exampleText;
            public SuperButton speakButton;

            public ViewGroup wordContainer;
            public ViewGroup headerContainer;
            public ViewGroup emptyContainer;
            public ViewGroup customContainer;
            public ViewGroup hintContainer;

            public TextView categoryText;
            public ImageView iconImage;
            public FrameLayout   adContainer;
            public View adDivider;
            public ViewGroup adContent;

            public TypeViewHolder(@NonNull View itemView) {
                super(itemView);

                wordText = itemView.findViewById(R.id.list_item_word_label);
                phoneticText = itemView.findViewById(R.id.list_item_phonetic_label);
                meaningText = itemView.findViewById(R.id.list_item_meaning_label);
                exampleText = itemView.findViewById(R.id.list_item_example_label);
                speakButton = itemView.findViewById(R.id.list_item_network_speak);
                categoryText = itemView.findViewById(R.id.list_empty_category_title);

                iconImage = itemView.findViewById(R.id.list_word_img);
                // wordContainer gets the view with id list_bank_english_header and headerContainer
                // the one with id list_bank_word_item.
                wordContainer = itemView.findViewById(R.id.list_bank_english_header);
                headerContainer = itemView.findViewById(R.id.list_bank_word_item);
                emptyContainer = itemView.findViewById(R.id.list_bank_empty_container);
                customContainer = itemView.findViewById(R.id.list_bank_custom_container);
                hintContainer = itemView.findViewById(R.id.list_bank_hint_container);
                // findViewById returns null when an id is absent from the inflated layout, which
                // is why setAdVisible checks each of these three.
                adContainer = itemView.findViewById(R.id.ad_container);
                adDivider = itemView.findViewById(R.id.ad_divider);
                adContent = itemView.findViewById(R.id.ad_content_wrapper);
            }

            /**
             * Shows or hides the ad container, divider and content together, skipping any that
             * were not found.
             */
            public final void setAdVisible(boolean visible) {
                if (adContainer != null) {
                    adContainer.setVisibility(visible ? View.VISIBLE : View.GONE);
                }
                if (adDivider != null) {
                    adDivider.setVisibility(visible ? View.VISIBLE : View.GONE);
                }
                if (adContent != null) {
                    adContent.setVisibility(visible ? View.VISIBLE : View.GONE);
                }
            }
        }
    }
}
