/*
 * Shows one word book's entries grouped by letter, three buttons to a row, and opens a per-group
 * list when a button is tapped. initViews binds the views and calls loadData. loadData reads the
 * book id from the intent, refills the shared WordRepository.entryList from an asset file, packs
 * those entries three to a ListItem in alphabetHolder.tags, and installs a new
 * EnglishAlphabetAdapter over that vector. The adapter shows one of several row layouts for each
 * item type. The activity's click listener reads each click code as row times 100 plus slot.
 * onNewIntent swaps in the new intent and rebuilds the whole list.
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

import app.util.ImageLoader;
import app.util.ItemListBuilder;
import app.util.ListItem;
import app.util.LoanCalculator;
import ads.NativeAd;
import app.dictionary.PassageRepository;
import app.dictionary.WordBook;
import app.dictionary.WordEntry;
import app.dictionary.WordRepository;
import app.util.KeyboardUtils;
import app.codec.ByteDecoder;
import app.listener.OnItemClickListener;

import java.io.InputStream;
import java.util.List;
import java.util.Vector;

/**
 * 字母列表页面，用 RecyclerView 展示分组词条
 */
public class EnglishAlphabetListActivity extends MyImgBaseActivity
{
    /**
     * Set to the latest activity in initViews and then used as the Context for the layout manager,
     * drawable lookup, image loading and the ad host, so it must be set before any of those run.
     */
    public static EnglishAlphabetListActivity instance;
    static
    {
        // Runs once, when the class loads, so compat vector drawables are enabled before any
        // instance inflates its layout.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    @BindView(R.id.toolbar)
    public Toolbar  toolbar;

    @BindView(R.id.m_recyclerView)
    public RecyclerView            m_recyclerView;

    /**
     * Book id read from the intent; null or empty selects the fallback title and skips file
     * loading. Because it is not reset, an intent without the bundle keeps the earlier id. It also
     * prefixes the ids handed to the next screen.
     */
    public String                           bookId;
    /**
     * Its tags vector is the adapter's backing list; created once in initViews, then cleared and
     * refilled by each loadData, so it must exist before loadData runs.
     */
    public ItemListBuilder                    alphabetHolder;

    /**
     * Created lazily on the first ad row that is bound, then reused for every later ad row.
     */
    public NativeAd nativeAd;
    /**
     * On every press-down, hides the soft keyboard when the focused view and touch position call
     * for it, and always passes the event on to super so normal touch handling still happens.
     */
    @Override
    public final boolean dispatchTouchEvent(MotionEvent ev)
    {
        if (ev.getAction() == MotionEvent.ACTION_DOWN)
        {
            View v = getCurrentFocus();

            // 点击输入框以外的区域时收起软键盘
            if (KeyboardUtils.shouldHideKeyboard(v, ev))
            {
                KeyboardUtils.hideKeyboard(v);
            }
        }

        return super.dispatchTouchEvent(ev);
    }

    @Override
    public final void initViews() {
        instance = this;

        // Fills toolbar and m_recyclerView from the layout; it has to come before
        // setSupportActionBar, which would otherwise receive a null toolbar.
        ButterKnife.bind(this);
        this.setSupportActionBar(toolbar);
        // getSupportActionBar returns the bar created from the toolbar just installed, which
        // enables the up arrow.
        this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        new LinearLayoutManager(null);

        new Vector<ListItem>();
        alphabetHolder = new ItemListBuilder();

        LinearLayoutManager layoutManager = new LinearLayoutManager(instance);
        m_recyclerView.setLayoutManager(layoutManager);

        // Called last, because it needs alphabetHolder, the toolbar and the recycler view to be
        // ready.
        loadData();
    }
    /**
     * Loads the book, rebuilds the row list and the adapter, and also serves reloads from
     * onNewIntent.
     */
    public final void loadData() {
        Intent intent = getIntent();
        if (intent != null) {
            // The id travels inside a bundle stored under "bun", keyed "m_strId".
            Bundle bundle = intent.getBundleExtra("bun");
            if (bundle != null)
            {
                bookId = bundle.getString("m_strId");
            }
        }
        if (bookId == null || bookId.isEmpty()) {
            String title = String.format("金融词汇");
            toolbar.setTitle(title);
        } else {
            String bId = bookId;
            WordRepository repository = WordRepository.Holder.INSTANCE;
            WordBook record = repository.findRecordByKey(bId);
            if (record != null && record.info.name != null) {
                // For example, book name "Credit" with count 120 gives the title "Credit(120个词条)".
                String title = String.format("%s(%s个词条)", record.info.name, record.info.count);
                toolbar.setTitle(title);

                // 读取该词库的字母分组数据
                String fileKey = record.key;
                // The repository is a shared singleton, so clearing it here stops groups of a
                // previously shown book from carrying over into this one.
                repository.entryList.clear();
                // The asset name is the record key followed by "alpha.dat", for example key
                // "credit" gives "english/creditalpha.dat".
                String assetPath = String.format("english/%salpha.dat", fileKey);
                try {
                    InputStream stream = repository.context.getResources().getAssets().open(assetPath);
                    // The reported size becomes the buffer size; a result below 1 skips parsing
                    // and leaves entryList empty.
                    int available = stream.available();
                    if (available >= 1) {
                        byte[] bytes = new byte[available];
                        stream.read(bytes);
                        String content = ByteDecoder.decodeBytes(bytes);
                        // 不含 ':' 时先经 CommonConfigManager 解码
                        if (!content.contains(":")) {
                            // Lines are kept below only if they contain ':', so text with no ':'
                            // at all would give no entries without this decoding step.
                            content = CommonConfigManager.InstanceHolder.INSTANCE.decodeText(content);
                        }
                        // Dropping '\r' lets CRLF text split on '\n' without leaving '\r' at the
                        // end of each line.
                        String text = content.replace("\r", "");
                        // Text without any '\n' adds no entries, even if it holds one valid line.
                        if (text.contains("\n")) {
                            String[] lines = text.split("\n");
                            for (int i = 0; i < lines.length; i++) {
                                String line = lines[i];
                                // Keeps only non-empty lines that do not start with "//" and do
                                // contain ':'; for example "" and "// note" are skipped, while
                                // "A:..." goes to addEntry.
                                if (line != null && !line.isEmpty() && line.indexOf("//") != 0 && line.contains(":")) {
                                    repository.addEntry(line);
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    // A missing asset or a failed read or decode is only printed; entries already
                    // added stay in the list.
                    e.printStackTrace();
                }
            }
        }
        // 清空内容重新加载
        m_recyclerView.removeAllViews();

        // Cleared so that a reload replaces the rows instead of appending to them.
        if (!alphabetHolder.tags.isEmpty()) {
            alphabetHolder.tags.clear();
        }
        int total = WordRepository.Holder.INSTANCE.entryList.size();
        // Steps by three because each type-20 row holds up to three entries; with 7 entries, i
        // takes the values 0, 3 and 6, giving three rows, the last asking entryAt for 6, 7 and 8.
        for (int i=0; i<total; i+=3) {
            ListItem listItem = new ListItem();
            listItem.type = 20;

            WordRepository repository = WordRepository.Holder.INSTANCE;
            WordEntry info = repository.entryAt(i);
            // Each slot is filled only when entryAt returns non-null, so the unused slots of a
            // short final row keep their defaults.
            if (info != null) {
                listItem.label = info.title;
                listItem.countText = String.format("%s个词条", info.count);
                listItem.target1 = info.id;
            }
            info = repository.entryAt(i+1);
            if (info != null) {
                listItem.label2 = info.title;
                listItem.countText2 = String.format("%s个词条", info.count);
                listItem.target2 = info.id;
            }
            info = repository.entryAt(i+2);
            if (info != null) {
                listItem.label3 = info.title;
                listItem.countText3 = String.format("%s个词条", info.count);
                listItem.target3 = info.id;
            }
            alphabetHolder.tags.add(listItem);

        }

        // A fresh adapter is built on each load, over the same tags vector that the click listener
        // reads.
        EnglishAlphabetAdapter alphabetAdapter = new EnglishAlphabetAdapter(alphabetHolder.tags);
        m_recyclerView.setAdapter(alphabetAdapter);

        this.adapter = alphabetAdapter;

        this.adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Read at click time, so the rows decoded here match the latest loadData.
                Vector<ListItem> items = alphabetHolder.tags;
                if (items == null) {
                    return;
                }

                // position 编码为 行号 * 100 + 行内序号
                int section = position / 100;
                int offset = position % 100;
                ListItem listItem = items.get(section);
                if (listItem == null) {
                    return;
                }
                // loadData builds only type-20 rows; the other branches serve items of other types
                // in the vector.
                if (listItem.type == 22) {
                    startActivityWithId(EnglishCustomListActivity.class, listItem.name);
                    return;
                } else if (listItem.type == 20) {
                    String targetId = "";

                    if (offset == 0) {
                        targetId = listItem.target1;
                    } else if (offset == 1) {
                        targetId = listItem.target2;
                    } else if (offset == 2) {
                        targetId = listItem.target3;
                    }
                    // Passes "bookId-targetId", e.g. book "b1" and target "a" give "b1-a".
                    String theId = String.format("%s-%s", bookId, targetId);
                    startActivityWithId(EnglishAlphabetOneListActivity.class, theId);
                    return;
                } else if (listItem.type == 21) {
                    return;
                }

                // Any other type opens a list only when its label is non-empty, using the item's
                // name rather than a slot target.
                if (listItem.label == null || listItem.label.isEmpty()) {
                    return;
                }
                String itemName = String.format("%s-%s", bookId, listItem.name);
                startActivityWithId(EnglishAlphabetOneListActivity.class, itemName);
            }
        });
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent must come before loadData, which reads getIntent; otherwise the old bundle
        // would be read again.
        setIntent(intent);
        loadData();
    }

    /**
     * Holds the adapter from the latest loadData; the click listener is attached to it.
     */
    public EnglishAlphabetAdapter adapter;

    @Override
    public final int getLayoutResId() {
        return R.layout.activity_enalphabetlist;
    }

    /**
     * Adapter for the alphabet list
     */
    public final class EnglishAlphabetAdapter extends RecyclerView.Adapter<EnglishAlphabetAdapter.AlphabetItemViewHolder>
    {
        /**
         * The same list object passed in by the activity, so changes to alphabetHolder.tags show
         * up here.
         */
        public List<ListItem> items;
        /**
         * Set by the activity; receives the encoded click codes that its onItemClick splits into
         * row and slot.
         */
        public OnItemClickListener  listener;

        public EnglishAlphabetAdapter(List<ListItem> list) {
            items = list;
        }

        @Override
        @NonNull
        public final EnglishAlphabetAdapter.AlphabetItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // All item types use this one layout and view type, so every bind must set the
            // visibility of each container, because recycled holders keep the state of their last
            // row.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.alphabet_list_item, parent, false);
            return new EnglishAlphabetAdapter.AlphabetItemViewHolder(view);
        }

        @Override
        public final void onBindViewHolder(@NonNull EnglishAlphabetAdapter.AlphabetItemViewHolder holder, int position) {
            EnglishAlphabetAdapter.AlphabetItemViewHolder viewHolder = holder;
            ListItem container = items.get(position);

            // A null item returns at once, leaving the holder as it was last bound.
            if (container == null) {
                return;
            }

            // Type 22 shows only containerD, and clicks on it open the custom list.
            if (container.type == 22)
            {
                viewHolder.containerA.setVisibility(View.GONE);
                viewHolder.setExtraVisible(false);

                viewHolder.containerC.setVisibility(View.GONE);
                viewHolder.containerB.setVisibility(View.GONE);
                viewHolder.containerE.setVisibility(View.GONE);

                viewHolder.containerD.setVisibility(View.VISIBLE);
                viewHolder.containerD.setOnClickListener(new AlphabetListItemClickListener(this, viewHolder));
                return;
            } else if (container.type == 20) {
                viewHolder.containerA.setVisibility(View.GONE);
                viewHolder.setExtraVisible(false);

                viewHolder.containerC.setVisibility(View.GONE);
                viewHolder.containerD.setVisibility(View.GONE);
                viewHolder.containerE.setVisibility(View.GONE);

                viewHolder.containerB.setVisibility(View.VISIBLE);
                viewHolder.button1.setText(container.label);
                viewHolder.text1.setText(container.countText);

                CommonConfigManager manager = CommonConfigManager.InstanceHolder.INSTANCE;
                // Each button's colour comes from getCircularValue keyed by position * 3 and the
                // slot 0, 1 or 2; row 4 asks with key 12 for all three buttons.
                int nReadCount = manager.getCircularValue(position * 3, 0);
                viewHolder.button1.setShapeColor(nReadCount);
                viewHolder.button1.applyBackground();
                viewHolder.button1.setOnClickListener(new AlphabetListPositionX100ClickListener(this, viewHolder));

                viewHolder.button2.setText(container.label2);
                viewHolder.text2.setText(container.countText2);
                nReadCount = manager.getCircularValue(position * 3, 1);
                viewHolder.button2.setShapeColor(nReadCount);
                viewHolder.button2.applyBackground();
                viewHolder.button2.setOnClickListener(new AlphabetListPositionX100Plus1ClickListener(this, viewHolder));


                viewHolder.button3.setText(container.label3);
                viewHolder.text3.setText(container.countText3);
                nReadCount = manager.getCircularValue(position * 3, 2);
                viewHolder.button3.setShapeColor(nReadCount);
                viewHolder.button3.applyBackground();
                viewHolder.button3.setOnClickListener(new AlphabetListPositionX100Plus2ClickListener(this, viewHolder));

                return;
            } else if (container.type == 21) {
                viewHolder.containerA.setVisibility(View.GONE);
                viewHolder.setExtraVisible(false);

                viewHolder.containerB.setVisibility(View.GONE);
                viewHolder.containerD.setVisibility(View.GONE);
                viewHolder.containerE.setVisibility(View.GONE);

                viewHolder.containerC.setVisibility(View.VISIBLE);
                viewHolder.headerTitle.setText(toolbar.getTitle());
                return;
            } else if (container.type == 6) {
                viewHolder.containerA.setVisibility(View.GONE);
                viewHolder.setExtraVisible(false);

                viewHolder.containerB.setVisibility(View.GONE);
                viewHolder.containerD.setVisibility(View.GONE);
                viewHolder.containerC.setVisibility(View.GONE);

                viewHolder.containerE.setVisibility(View.VISIBLE);
                return;
            }

            // An item of any other type with an empty label becomes an ad slot; the ad shows only
            // if canShowAd allows it and the item is not marked hidden.
            if (container.label == null || container.label.isEmpty()) {
                viewHolder.containerA.setVisibility(View.GONE);
                viewHolder.containerB.setVisibility(View.GONE);
                viewHolder.containerC.setVisibility(View.GONE);
                viewHolder.containerD.setVisibility(View.GONE);
                viewHolder.containerE.setVisibility(View.GONE);
                viewHolder.setExtraVisible(true);

                boolean disableAD = container.hidden;

                CommonConfigManager manager = CommonConfigManager.InstanceHolder.INSTANCE;
                boolean showAd = manager.canShowAd() && !disableAD;
                viewHolder.setExtraVisible(showAd);

                if (viewHolder.dividerView != null) {
                    int visible = showAd ? View.VISIBLE : View.GONE;
                    viewHolder.dividerView.setVisibility(visible);

                    // The divider's click listener receives both the item and the holder.
                    viewHolder.dividerView.setOnClickListener(new AlphabetListHideViewsClickListener(container, viewHolder));
                }

                // With no ad allowed, the row stays with every container hidden.
                if (!showAd) {
                    return;
                }
                EnglishAlphabetListActivity activity = EnglishAlphabetListActivity.this;
                // One NativeAd instance serves every ad row in this activity.
                if (activity.nativeAd == null) {
                    activity.nativeAd = new NativeAd();
                }

                activity.nativeAd.showNativeAd(LoanCalculator.findActivity(EnglishAlphabetListActivity.instance), viewHolder.adContainer, CommonConfigManager.pickRandomCode(), 600, 90);

                return;
            }

            // Remaining items with a label use the larger containerA layout with an icon.
            viewHolder.containerA.setVisibility(View.VISIBLE);
            viewHolder.setExtraVisible(false);

            viewHolder.containerB.setVisibility(View.GONE);
            viewHolder.containerC.setVisibility(View.GONE);
            viewHolder.containerD.setVisibility(View.GONE);
            viewHolder.containerE.setVisibility(View.GONE);

            viewHolder.titleView.setText(container.label);
            viewHolder.subtitleView.setText(container.countText);
            viewHolder.countView.setText(container.countText2);

            CommonConfigManager manager = CommonConfigManager.InstanceHolder.INSTANCE;
            // Unlike type-20 rows, the key here is the plain position with slot 3.
            int nReadCount = manager.getCircularValue(position, 3);

            viewHolder.actionButton1.setShapeColor(nReadCount);
            viewHolder.actionButton1.applyBackground();

            viewHolder.actionButton1.setText(container.label2);
            // The icon's drawable is looked up by the item's imageName and then loaded into
            // iconView.
            String img0path = PassageRepository.findDrawableUri(EnglishAlphabetListActivity.instance, container.imageName);
            ImageLoader.loadImage(EnglishAlphabetListActivity.instance, viewHolder.iconView, img0path);
            viewHolder.containerA.setOnClickListener(new AlphabetListPositionClickListener(this, viewHolder));
        }


        @Override
        public final int getItemCount() {
            // A null list counts as empty, so RecyclerView asks for no rows.
            return items == null ? 0 : items.size();
        }

        // Set the click listener
        public void setOnItemClickListener(OnItemClickListener listener) {
            this.listener = listener;
        }


        // ViewHolder class
        public final class AlphabetItemViewHolder extends RecyclerView.ViewHolder {
            public TextView             titleView;
            public TextView             subtitleView;
            public TextView             countView;
            public SuperButton          actionButton1;

            public SuperButton button1;
            public SuperButton button2;
            public SuperButton button3;

            public TextView             text1;
            public TextView             text2;
            public TextView             text3;

            public TextView headerTitle;
            public ImageView            iconView;

            public ViewGroup            containerA;
            public ViewGroup            containerB;
            public ViewGroup            containerC;
            public ViewGroup            containerD;
            public ViewGroup            containerE;
            public FrameLayout          adContainer;
            public View                 dividerView;
            public ViewGroup            extraContainer;

            /**
             * Looks up every view once per holder; any id missing from the layout leaves its field
             * null.
             */
            public AlphabetItemViewHolder(@NonNull View itemView) {
                super(itemView);
                titleView = (TextView)itemView.findViewById(R.id.item_book_title);
                subtitleView = (TextView)itemView.findViewById(R.id.item_book_subtitle);
                countView = (TextView)itemView.findViewById(R.id.item_book_count_view);
                actionButton1 = (SuperButton)itemView.findViewById(R.id.item_button);

                button1 = (SuperButton)itemView.findViewById(R.id.item_btn1);
                button2 = (SuperButton)itemView.findViewById(R.id.item_btn2);
                button3 = (SuperButton)itemView.findViewById(R.id.item_btn3);

                text1 = (TextView)itemView.findViewById(R.id.item_text1);
                text2 = (TextView)itemView.findViewById(R.id.item_text2);
                text3 = (TextView)itemView.findViewById(R.id.item_text3);

                headerTitle = (TextView)itemView.findViewById(R.id.header_title);

                iconView = (ImageView)itemView.findViewById(R.id.item_img_view);

                containerA = (ViewGroup)itemView.findViewById(R.id.container_a);
                containerB = (ViewGroup)itemView.findViewById(R.id.container_b);
                containerC = (ViewGroup)itemView.findViewById(R.id.container_c);
                containerD = (ViewGroup)itemView.findViewById(R.id.container_d);
                containerE = (ViewGroup)itemView.findViewById(R.id.container_e);

                adContainer = (FrameLayout)itemView.findViewById(R.id.container_ad);
                dividerView = (View)itemView.findViewById(R.id.divider_ad);
                extraContainer = (ViewGroup) itemView.findViewById(R.id.container_ad_extra);
            }

            /**
             * Shows or hides the ad container, divider and extra container together, skipping any
             * that are null.
             */
            public final void setExtraVisible(boolean show) {
                if (adContainer != null) {
                    adContainer.setVisibility(show ? View.VISIBLE : View.GONE);
                }
                if (dividerView != null) {
                    dividerView.setVisibility(show ? View.VISIBLE : View.GONE);
                }
                if (extraContainer != null) {
                    extraContainer.setVisibility(show ? View.VISIBLE : View.GONE);
                }
            }
        }
    }
}
