/*
 * Shows one word's detail as a list of segments, where each row chooses which text view to show
 * from its option's score and adds an ad slot, a favorite toggle and a nested image grid. The word
 * id comes from the intent's bundle and is looked up in WordRepository, and only then is
 * SegmentAdapter built, because its constructor reads trainData. The static instance is the
 * activity handed to the ad loaders, and the static ad objects are shared by every row and kept
 * across activity instances.
 */
package com.melnelia.bankenglish.ui.toollist;

import android.content.Context;
import android.content.Intent;
import android.os.BaseBundle;
import android.util.Pair;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.dictionary.CollectRepository;
import app.dictionary.Option;
import app.dictionary.WordEntry;
import app.dictionary.WordRepository;
import app.ui.DetailWordBackClickListener;
import app.ui.HideViewsClickListener;
import app.ui.WordSegmentUpdater;
import app.adapter.BaseRecyclerAdapter;
import app.adapter.RecyclerViewHolder;
import app.adapter.SpacingDecoration;
import app.util.KeyboardUtils;
import ads.BaseBannerAd;
import ads.ExpressAdLoader;
import ads.ExpressBannerAd;
import ads.NativeAd;

import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.melnelia.bankenglish.R;
import com.melnelia.bankenglish.data.CommonConfigManager;
import com.melnelia.bankenglish.ui.base.MyImgBaseActivity;

import java.util.List;

public class EnglishTrainDetailWordActivity extends MyImgBaseActivity 
{
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.rvSegmentList)
    public RecyclerView mRvSegmentList;
    @BindView(R.id.btn_continue)
    public Button mBtnContinue;
    /**
     * The word whose options drive every row; SegmentAdapter reads it on each bind and returns
     * early while it is null.
     */
    public WordEntry trainData;
    public String wordId;
    /**
     * Set in initViews and cleared in onDestroy only when it still points at this activity, so
     * destroying an older instance leaves a newer one in place.
     */
    public static EnglishTrainDetailWordActivity instance; 
    /**
     * Created on the first banner row and then reused; the choice between the two loader classes
     * is made once, from the config at that moment.
     */
    public static BaseBannerAd adLoader;
    public static NativeAd nativeAd;

    static {
        // Lets vector drawables be loaded from resources through the compat layer.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    @Override
    public final int getLayoutResId() 
    {
        return R.layout.activity_english_train_detailword;
    }
    @Override
    public final void initViews() 
    {
        // Set before loading because loadData hands instance to the repository, and the ad calls
        // use it as their activity.
        instance = this;
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        loadData();
    }
    
public final void loadData() {

    // Without the bundle, or when the id matches no word, the method stops before binding
    // anything, and the list and button keep their previous state.
    BaseBundle bun = getIntent().getBundleExtra("bun");
    if (bun == null)
        return; 
    wordId = bun.getString("m_strId");
    
    WordRepository dh = WordRepository.Holder.INSTANCE;
    trainData = dh.findWord(wordId,false);
    if (trainData == null) {
        return;
    }
    mBtnContinue.setOnClickListener(new DetailWordBackClickListener(this));
    // The repository gets this activity as its context before loadDetail starts, and
    // WordSegmentUpdater receives the activity for its callback.
    dh.context = instance;
    dh.loadDetail(wordId,new WordSegmentUpdater(this));
    toolbar.setTitle(trainData.title);
    mRvSegmentList.setLayoutManager(new LinearLayoutManager(this));
    mRvSegmentList.removeAllViews();
    SegmentAdapter segmentAdapter = new SegmentAdapter();
    mRvSegmentList.setAdapter(segmentAdapter);
    showInterstitialAd();
}
@Override
public final void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    // Replacing the stored intent lets loadData read the new bundle when this activity is reused.
    setIntent(intent);
    loadData();
}

@Override
protected void onDestroy() {
    if (instance == this) {
        instance = null;
    }
    super.onDestroy();
}

@Override
public final boolean dispatchTouchEvent(MotionEvent ev) {
    // On each press, hides the keyboard when KeyboardUtils reports it should for the focused view
    // and this event; the event is passed on either way.
    if (ev.getAction() == MotionEvent.ACTION_DOWN) {
        View v = getCurrentFocus();
        if (KeyboardUtils.shouldHideKeyboard(v, ev)) {
            KeyboardUtils.hideKeyboard(v);
        }
    }
    return super.dispatchTouchEvent(ev);
}

    /**
     * Shows the view filled with firstText only when the option's score equals type, and hides it
     * otherwise; a missing view is skipped. With the six types used in convert, a score of 3 shows
     * only tv_comment and a score of 4 shows none.
     */
    public static void bindTextByType(RecyclerViewHolder holder, Option item, int viewId, int type) {
        TextView textView = holder.getView(viewId);
        if (textView == null) {
            return;
        }
        if (item.score == type) {
            textView.setText(item.firstText);
            textView.setVisibility(View.VISIBLE);
        } else {
            textView.setVisibility(View.GONE);
        }
    }

    // Rows of type 8 show a banner ad, rows of type 9 a native ad; other rows hide the ad slot.
    public static void bindAdSlot(RecyclerViewHolder holder, Option item, int position) {
        FrameLayout adContainer = holder.getView(R.id.ad_slot_banner);
        View closeButton = holder.getView(R.id.ad_slot_banner_group);
        ViewGroup adRemain = holder.getView(R.id.ad_slot_remain);
        if (adContainer == null) {
            return;
        }
        // The slot shows only when the config allows ads and the option is not marked selected;
        // the close control's listener receives the option and all three views.
        boolean isVisible = CommonConfigManager.InstanceHolder.INSTANCE.canShowAd() && !item.selected;    
        if (adRemain != null) {
            adRemain.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        }

        adContainer.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        if (closeButton != null) {
            closeButton.setVisibility(isVisible ? View.VISIBLE : View.GONE);
            closeButton.setOnClickListener(new HideViewsClickListener(item, closeButton, adContainer, adRemain));
        }

        // Hidden ad rows stop here with their views already gone; a hidden row with any other
        // score still reaches the last branch.
        if (!isVisible && (item.score == 8 || item.score == 9)) {
            return;
        }
        if (item.score == 8) {
            if (adLoader == null) {
                if (CommonConfigManager.InstanceHolder.INSTANCE.isMode1032())
                    adLoader = new ExpressAdLoader();
                else
                    adLoader = new ExpressBannerAd();
            }
            
             // Even positions load the first slot with 150 as the last argument and odd positions
             // the second slot with 300, so row 4 uses 150 and row 5 uses 300.
             if (position % 2 == 0) {
                adLoader.showBanner(EnglishTrainDetailWordActivity.instance, adContainer, "1409", 150);
            }
            else {
                adLoader.showBanner(EnglishTrainDetailWordActivity.instance, adContainer, "1410", 300);
            }   
        } else if (item.score == 9) {
            if (nativeAd == null) {
                nativeAd = new NativeAd();
            }
            // Each native row draws its slot from pickRandomCode.
            nativeAd.showNativeAd(EnglishTrainDetailWordActivity.instance, adContainer, CommonConfigManager.pickRandomCode(), 600, 300);
        } else {
            // Rows that carry no ad hide the close control, the container and the remainder view.
            closeButton.setVisibility(View.GONE);
            adContainer.setVisibility(View.GONE);
            if (adRemain != null) {
                adRemain.setVisibility(View.GONE);
            }
        }
    }

/**
 * Binds one row per pair from WordRepository.buildPairs; the position indexes both that list and
 * trainData.getOption, so the two must stay aligned.
 */
public final class SegmentAdapter extends BaseRecyclerAdapter<Pair<String,List<String>>> {
    public final EnglishTrainDetailWordActivity activity = EnglishTrainDetailWordActivity.this;
    /**
     * One decoration with 10dp spacing is shared by every nested grid.
     */
    public SpacingDecoration itemDecoration = new SpacingDecoration(SizeUtils.dp2px(10), SizeUtils.dp2px(10));
    public SegmentAdapter() {
        super(EnglishTrainDetailWordActivity.this, R.layout.list_item_englishques_seg, WordRepository.buildPairs(EnglishTrainDetailWordActivity.this.trainData));
    }
    @Override
    public final void convert(final RecyclerViewHolder s, final Pair<String,List<String>> item, final int pos) {
        if (trainData==null)
                return;
        Option explain = trainData.getOption(pos);
        if (explain==null)
            return;
        bindTextByType(s, explain, R.id.tvSegTitle, 0);
        bindTextByType(s, explain, R.id.tv_zhengjie, 1);
        bindTextByType(s, explain, R.id.tv_yuantext, 2);
        bindTextByType(s, explain, R.id.tv_comment, 3);
        bindTextByType(s, explain, R.id.tv_quiz, 5);
        bindTextByType(s, explain, R.id.tv_seg_quiz_index, -1);
        bindAdSlot(s, explain, pos);
        bindAdSlot(s, explain, pos);
        LinearLayout blockAnswer=s.getView(R.id.block_answer);
        blockAnswer.setVisibility(View.GONE);
        LinearLayout blockCollect=s.getView(R.id.block_collect);
        // The favorite block appears only for scores 23 and 24; its state comes from wordId, so
        // every such row shows the same state.
        if(explain.score==23||explain.score==24){
            blockCollect.setVisibility(View.VISIBLE);
            List<String> collect = CollectRepository.collectedWords;
            boolean isCollected = CollectRepository.CollectIdResolver.INSTANCE.isCollected(wordId);
            TextView tvCollectState=s.getView(R.id.tv_collect_state);
            if (tvCollectState != null) {
                // The label reads as already collected or as add to favorites, and the two icons
                // swap to match.
                tvCollectState.setText(isCollected ? "已经收藏" : "添加收藏");
            }
            ImageView collectAdd = s.getView(R.id.img_collect_add);
            ImageView collectIcon = s.getView(R.id.img_collect_icon);
            if (collectAdd != null) {
                collectAdd.setVisibility(isCollected ? View.GONE : View.VISIBLE);
            }
            if (collectIcon != null) {
                collectIcon.setVisibility(isCollected ? View.VISIBLE : View.GONE);
            }
            // The listener gets the row position and the three views so it can update them in
            // place.
            blockCollect.setOnClickListener(new WordFavoriteClickListener(this,pos,tvCollectState,collectAdd,collectIcon));
        }
        else blockCollect.setVisibility(View.GONE);
        
        LinearLayout blockCloseAd=s.getView(R.id.block_close_ad);
        blockCloseAd.setVisibility(View.GONE);
        RecyclerView recyclerView = s.getView(R.id.listview_imgs);
        // Removing before adding keeps a recycled nested list from stacking the same decoration
        // twice.
        recyclerView.removeItemDecoration(this.itemDecoration);
        recyclerView.addItemDecoration(this.itemDecoration);

        // A recycled nested list keeps its one-column grid; only a list without a layout manager
        // gets a new one.
        if (recyclerView.getLayoutManager() == null) {
            recyclerView.setLayoutManager(new GridLayoutManager(EnglishTrainDetailWordActivity.this, 1));
        }
        // A new image adapter is built on every bind from the pair's string list, and its clicks
        // go to WordLoadCallback with this row's position and pair.
        final WordImageAdapter imageAdapter = new WordImageAdapter(EnglishTrainDetailWordActivity.this, item.second);
        imageAdapter.setOnItemClickListener(new WordLoadCallback(this,pos, item));
        recyclerView.setAdapter(imageAdapter);
    }            
            }



/**
 * Loads each string into the item image through Glide, showing the default splash image until the
 * load finishes.
 */
public static final class WordImageAdapter extends BaseRecyclerAdapter<String> {
    public WordImageAdapter(final Context context, final List<String> items) {
        super(context, R.layout.item_image_show, items);
    }

    @Override
    public final void convert(final RecyclerViewHolder holder, final String imageUrl, final int position) {
        final ImageView imageView = holder.getView(R.id.img);
        Glide.with(imageView).load(imageUrl).placeholder(R.mipmap.ic_splash_default).into(imageView);
    }
}

}
