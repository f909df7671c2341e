/*
 * Shows the items of one level of a word book and lets the user start that level or flip the
 * display language. The intent's id has the form book-level; loadData splits it, loads the book's
 * unit and builds TrainItemAdapter from that unit's page, and initViews sets up the buttons around
 * it. The best result is read from preferences keyed by book and level, and a level counts as
 * finished by comparing it with a number stored under the book id. The switch button toggles
 * showChineseToEnglish and reruns loadData, which rebinds every row.
 */
package com.melnelia.bankenglish.ui.toollist;

import android.content.Intent;
import android.os.BaseBundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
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

import app.listener.OnItemClickListener;
import app.dictionary.PassageRepository;
import app.dictionary.StudyUnit;
import app.dictionary.WordBook;
import app.dictionary.WordRepository;
import app.util.ListItem;
import app.util.KeyboardUtils;

import com.melnelia.bankenglish.R;
import com.melnelia.bankenglish.data.CommonConfigManager;
import com.melnelia.bankenglish.ui.bankenglish.EnglishCustomListActivity;
import com.melnelia.bankenglish.ui.bankenglish.EnglishDetailActivity;
import com.melnelia.bankenglish.ui.base.MyImgBaseActivity;

import java.util.List;
import java.util.Vector;

public class EnglishTrainKnowageActivity extends MyImgBaseActivity {
    @BindView(R.id.toolbar)
    public Toolbar toolbar;

    @BindView(R.id.rv_questions)
    public RecyclerView m_recyclerView;

    @BindView(R.id.block_start_levelgame)
    public Button m_btnBegin;

    @BindView(R.id.btn_switch_data)
    public Button m_btnSwitch;
    @BindView(R.id.block_train_bestscore)
    public ViewGroup mBlockBestScore;

    @BindView(R.id.tv_best_score)
    public TextView mTvBestScore;

    @BindView(R.id.img_level)
    public ImageView mImgLevel;    
    public String trainId;
    /**
     * Stays 1 when the incoming id has no level part.
     */
    public int level = 1;

    public static EnglishTrainKnowageActivity instance;
    public TrainItemAdapter adapter;
    public WordBook course = null;
    /**
     * loadData fills both when the id has a level part; initViews looks the book up again after
     * loadData has run.
     */
    public StudyUnit levelData = null;

    static {
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    @Override
    public final int getLayoutResId() {
        return R.layout.activity_english_train_knowage;
    }

    @Override
    public final void initViews() {
        instance = this;
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(null);
        new Vector<>();
        new Vector<>();
        new Vector<>();
        new Vector<>();
        new Vector<>();
        new Vector<>();
        new Vector<>();
        new Vector<>();
        new Vector<>();
        new Vector<>();
        new Vector<>();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(instance);
        m_recyclerView.setLayoutManager(linearLayoutManager);
        // loadData runs first because the lookup below needs the trainId it parses.
        loadData();
        WordBook wordBook = WordRepository.Holder.INSTANCE.findRecord(trainId);
        course = wordBook;
        boolean isFinish=false;
        if (course != null) {
            levelData=course.getUnit(level);
            // A level counts as finished when it is at most the number stored under the book id: a
            // stored 3 makes levels 1 to 3 finished and level 4 not.
            isFinish = level <= CommonConfigManager.InstanceHolder.INSTANCE.getIntPref(trainId);
        }

        // A finished level shows the restart label and any other level the start label.
        m_btnBegin.setText(isFinish ? "重新闯关" : "开始闯关");

        m_btnBegin.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Opens the play screen with the id book-level-1; for book abc at level 2 that is
                // abc-2-1.
                startActivityWithId(EnglishTrainDetail1Activity.class, String.format("%s-%d-1", trainId, level));
            }
        });
        m_btnSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                // Flipping the flag and reloading rebuilds the adapter, so every row swaps its two
                // texts.
                showChineseToEnglish = !showChineseToEnglish;
                loadData();
            }
        });

    }

    public final void loadData() {
        Intent it = getIntent();
        if (it != null) {
            BaseBundle bun = it.getBundleExtra("bun");
            if (bun != null) {
                trainId = bun.getString("m_strId");
                if (trainId != null) {
                    // For abc-3, trainId becomes abc and level becomes 3. A non-numeric second
                    // part makes parseInt throw here, outside any catch.
                    String[] arr = trainId.split("-");
                    if (arr.length > 1) {
                        trainId = arr[0];
                        level = Integer.parseInt(arr[1]);
                        WordBook wordBook = WordRepository.Holder.INSTANCE.findRecord(trainId);
                        course = wordBook;
                        if (course != null) 
                        {                       
                            // The book's current unit and levelData point to the same unit before
                            // the book's page for this level is loaded.
                            course.currentUnit=levelData=course.getUnit(level);
                            course.loadPage(trainId, level);
                        }
                    }
                }
            }
        }
        toolbar.setTitle(String.format("第%d关", level));
        if (showChineseToEnglish) {
            m_btnSwitch.setText("英->中");
        } else {
            m_btnSwitch.setText("中->英");
        }
        boolean isFinish=false;
        if (course != null) {
            isFinish = level <= CommonConfigManager.InstanceHolder.INSTANCE.getIntPref(trainId);
        }
        // The best-score block appears only for a finished level.
        mBlockBestScore.setVisibility(isFinish ? View.VISIBLE : View.GONE);
        // The stored record has the form "score-seconds".
        String bestScore = "";
        try {
            String record = CommonConfigManager.InstanceHolder.INSTANCE.getPref(String.format("%s-%d", trainId, level));
            if (record != null && record.contains("-")) {
                // A record of 85-120 gives score 85 and 120 seconds for formatDuration; a
                // malformed number is caught and leaves the text empty.
                String[] parts = record.split("-");
                if (parts.length > 1) {
                    int score = Integer.parseInt(parts[0]);
                    int seconds = Integer.parseInt(parts[1]);
                    bestScore = String.format("最佳成绩:%d分  用时 %s", score, CommonConfigManager.formatDuration(seconds));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        mTvBestScore.setText(bestScore);

        // The level image comes from PassageRepository, using the range config for this book and
        // level.
        mImgLevel.setImageDrawable(PassageRepository.PassageRepositoryHolder.instance.getDrawable(CommonConfigManager.InstanceHolder.INSTANCE.getRangeConfig(trainId, level)));

        m_recyclerView.removeAllViews();
        // Without a unit the adapter is not rebuilt, so the previous adapter, or null, is set
        // again.
        if (levelData != null)
            adapter = new TrainItemAdapter(levelData.loadPage(trainId, level, false));
        m_recyclerView.setAdapter(adapter);
        if (adapter != null) adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public final void onItemClick(int pos) {
                // Positions are checked against levelData.cache, not the adapter's list, so a
                // position past the end of the cache does nothing.
                if (levelData == null) return;
                if (levelData.cache == null)
                    return;
                if (pos >= levelData.cache.size())
                    return;
                ListItem item = levelData.cache.get(pos);
                if (item == null) return;
                // Type 22 opens a custom list by itemId and 20 opens the detail by linkId. 21 does
                // nothing. Any other item with text opens the detail of its word key.
                if (item.type == 22) {
                    startActivityWithId(EnglishCustomListActivity.class, item.itemId);
                } else if (item.type == 20) {
                    startActivityWithId(EnglishDetailActivity.class, item.linkId);
                } else if (item.type == 21) {
                } else if (item.text != null && !item.text.isEmpty()) {
                    startActivityWithId(EnglishDetailActivity.class, item.wordKey);
                }
            }
        });

    }

     @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        loadData();
    }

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

    /**
     * False by default, so rows start with the word's text first.
     */
    public boolean showChineseToEnglish=false;
    /**
     * Inflates one knowledge row per page item.
     */
    public final class TrainItemAdapter extends RecyclerView.Adapter {
        public List<ListItem> items;
        public OnItemClickListener itemClickListener;

        public TrainItemAdapter(final List<ListItem> items) {
            this.items = items;
        }

        @NonNull
        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, final int viewType) {
            final View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_knowledge, parent, false);
            return new ItemViewHolder(itemView);
        }

        @Override
        public final void onBindViewHolder(final @NonNull RecyclerView.ViewHolder holder, final int position) {
            ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
            ListItem item = items.get(position);
            if (item == null)
                return;

            itemViewHolder.itemContainer.setVisibility(View.VISIBLE);
            // In Chinese-to-English mode the translation comes first and the text second.
            // Otherwise the order is reversed. StudyUnit.loadPage puts the word's text in meaning
            // and its translation in phonetic.
            itemViewHolder.primaryText.setText(showChineseToEnglish ? item.phonetic : item.meaning);
            itemViewHolder.secondaryText.setText(showChineseToEnglish ? item.meaning : item.phonetic);
            // Clicks go through KnowledgeItemClickListener, which receives this adapter and the
            // holder.
            itemViewHolder.itemContainer.setOnClickListener(new KnowledgeItemClickListener(this, itemViewHolder));
        }

        @Override
        public final int getItemCount() {
            // A null list counts as empty.
            return items == null ? 0 : items.size();
        }

        public void setOnItemClickListener(final OnItemClickListener itemClickListener) {
            this.itemClickListener = itemClickListener;
        }

        public final class ItemViewHolder extends RecyclerView.ViewHolder {
            public TextView primaryText;
            public TextView secondaryText;
            public ViewGroup itemContainer;

            public ItemViewHolder(@NonNull View itemView) {
                super(itemView);
                // Looks up the container and the two text views once per holder.
                itemContainer = itemView.findViewById(R.id.item_recycle);
                primaryText = itemView.findViewById(R.id.text_primary);
                secondaryText = itemView.findViewById(R.id.text_secondary);
            }
        }
    }
}
