/*
 * Shows one dictionary word as a list of rows. loadFromIntent takes the word key from the
 * launching intent, and loadEnglish finds the WordEntry, sets the toolbar title and fills the list
 * at once. It fills the list again on the UI thread when WordRepository.loadDetail reports back.
 * SegmentAdapter binds each row from the Option at that row's position, turning on one section of
 * a shared item layout: single text views for types 0, 1, 2, 3, 5 and 6, a pronunciation panel for
 * 26, a favourite panel for 23 and 24, a word card for 7, and ad slots for 8 and 9. Every row also
 * gets a nested image list built from the second element of its Pair. The static instance,
 * adHelper and nativeAd are shared by all rows and outlive a single screen, so initViews must set
 * instance before any row binds an ad.
 */
package com.melnelia.bankenglish.ui.bankenglish;

import android.content.Context;
import android.content.Intent;
import android.os.BaseBundle;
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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;

import app.ui.HideViewsClickListener;
import ads.BaseBannerAd;
import ads.ExpressBannerAd;
import ads.NativeAd;
import ads.ExpressAdLoader;
import app.dictionary.CollectRepository;
import app.dictionary.Option;
import app.dictionary.PassageRepository;
import app.dictionary.WordEntry;
import app.dictionary.WordRepository;
import app.callback.DownloadCallback;
import app.util.KeyboardUtils;
import app.adapter.BaseRecyclerAdapter;
import app.util.ImageLoader;
import app.adapter.RecyclerViewHolder;
import app.adapter.SpacingDecoration;

import com.melnelia.bankenglish.R;
import com.melnelia.bankenglish.data.CommonConfigManager;
import com.melnelia.bankenglish.shape.SuperButton;
import com.melnelia.bankenglish.ui.base.MyImgBaseActivity;

import java.util.List;

/**
 * Detail screen for one word entry. Rows come from WordRepository.buildPairs(segmentData), and
 * each row's Option.score decides which views of the item layout are shown.
 */
public class EnglishDetailActivity extends MyImgBaseActivity {
    /**
     * Static handle to the latest instance. It is set in initViews() and used by the static bindAdView as
     * the ad host, and it is handed to WordRepository.
     */
    public static EnglishDetailActivity instance;
    /**
     * ButterKnife.bind(this) in initViews fills this field and mRvSegmentList through
     * EnglishDetailActivity_ViewBinding. Both are null before that call and after unbind.
     */
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.rv_segment_list)
    public RecyclerView mRvSegmentList;
    /**
     * Banner loader created on the first type 8 row that may show an ad, then reused by every
     * later row and every later instance of this screen. Its kind is picked once by isMode1032 at
     * creation, so a later change of that mode has no effect here.
     */
    public static BaseBannerAd adHelper = null;
    /**
     * Key of the word on screen. It is set only after findWord succeeds, and it is used for
     * loadDetail and for the favourite check in convert.
     */
    public String englishId;
    /**
     * Static native ad loader, created on the first type 9 row that may show an ad and shared from
     * then on.
     */
    public static NativeAd nativeAd = null;//加载程序
    /**
     * Entry whose options drive every row. convert reads it at bind time, so replacing it changes
     * rows only when they are bound again.
     */
    public WordEntry segmentData;

    @Override
    public int getLayoutResId() {
        return R.layout.activitysegmentdetail;
    }

    static {
        // Runs once when the class is loaded, before any instance exists, so vector drawables from
        // resources can be used by compat views in this screen's layouts.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    /**
     * On each finger-down, asks KeyboardUtils whether the touch lies outside the focused view and,
     * if so, hides the keyboard. The event is still passed to super, so normal touch handling goes
     * on either way.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (KeyboardUtils.shouldHideKeyboard(v, ev)) {
                KeyboardUtils.hideKeyboard(v);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void initViews() {
        // Set before loadFromIntent because loadEnglish hands instance to WordRepository and
        // bindAdView uses it as the ad host.
        instance = this;
        // Must come before setSupportActionBar, since toolbar stays null until the binding runs.
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        shrinkTitleText(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        CommonConfigManager.InstanceHolder.INSTANCE.checkAndRequestPermission();
        loadFromIntent();
    }

    /**
     * Expects the word key under "m_strId" inside a bundle extra named "bun". Without that bundle
     * the screen keeps whatever it showed before.
     */
    public void loadFromIntent() {
        BaseBundle bundle = this.getIntent().getBundleExtra("bun");
        if (bundle == null) {
            return;
        }
        String dicWord = bundle.getString("m_strId");
        loadEnglish(dicWord);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent comes first so that loadFromIntent reads the new intent rather than the one
        // the screen was started with.
        setIntent(intent);
        loadFromIntent();
    }

    /**
     * An unknown key (findWord returns null) leaves englishId, segmentData and the list untouched.
     * Otherwise the rows are built right away from the current entry, and the loadDetail callback
     * rebuilds them once it fires.
     */
    public void loadEnglish(String dicWord) {
        WordEntry found = WordRepository.Holder.INSTANCE.findWord(dicWord, false);
        if (found == null) {
            return;
        }
        englishId = dicWord;
        segmentData = found;

        // WordRepository gets the static instance, that is, the screen whose initViews ran last,
        // not necessarily this object.
        WordRepository.Holder.INSTANCE.context = instance;
        WordRepository.Holder.INSTANCE.loadDetail(englishId, new DownloadCallback() {
            @Override
            public void onResult(String description, String file) {
                // The rebuild is posted with runOnUiThread because the RecyclerView may only be
                // changed on the main thread. The description and file passed to the callback are
                // not used here.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mRvSegmentList.removeAllViews();
                        // A new adapter calls buildPairs(segmentData) again, so the rows
                        // reflect segmentData as it is at that moment.
                        SegmentAdapter m_segmentAdapter = new SegmentAdapter();
                        mRvSegmentList.setAdapter(m_segmentAdapter);
                    }
                });
            }
        });

        toolbar.setTitle(segmentData.title);

        // A new layout manager is set on each load and replaces the previous one.
        mRvSegmentList.setLayoutManager(new LinearLayoutManager(this));
        mRvSegmentList.removeAllViews();
        SegmentAdapter m_segmentAdapter = new SegmentAdapter();
        mRvSegmentList.setAdapter(m_segmentAdapter);
        onContentReady();

    }

    /**
     * Builds its row list once, at construction, but convert reads each row's Option from
     * segmentData by position. The Pair list and the entry's options must therefore line up index
     * by index.
     */
    public final class SegmentAdapter extends BaseRecyclerAdapter {
        public final SpacingDecoration spacingDecoration;
        /**
         * The screen the row listeners act on.
         */
        public final EnglishDetailActivity activity = EnglishDetailActivity.this;

        public SegmentAdapter() {
            super(EnglishDetailActivity.this, R.layout.itemsegmentdetail, WordRepository.buildPairs(segmentData));
            // One decoration object per adapter lets convert remove and re-add it on recycled
            // rows without it stacking up.
            spacingDecoration = new SpacingDecoration(
                    SizeUtils.dp2px(10),
                    SizeUtils.dp2px(10)
            );
        }

        @Override
        public void convert(RecyclerViewHolder holder, Object itemData, int position) {
            // The Pair's second element is taken below as the list of image URLs for this row's
            // nested list.
            Pair pair = (Pair) itemData;
            // An early return leaves a recycled row showing whatever it was last bound to.
            if (segmentData == null) {
                return;
            }
            // Option index equals row position. For example, row 4 binds segmentData.getOption(4),
            // and a null option leaves the row unchanged.
            Option data = segmentData.getOption(position);
            if (data == null) {
                return;
            }

            // Each call shows its view only when score equals the given type, so at most one of
            // these six views is visible. With score 3, only kdetailsegmentdetail_text_english
            // shows, with option.firstText, and the other five are hidden.
            bindTextIfType(holder, data, R.id.kdetailsegmentdetail_text_word, 0);
            bindTextIfType(holder, data, R.id.kdetailsegmentdetail_btn_btnzhankai, 1);
            bindTextIfType(holder, data, R.id.kdetailsegmentdetail_tv_title, 2);
            bindTextIfType(holder, data, R.id.kdetailsegmentdetail_text_english, 3);
            bindTextIfType(holder, data, R.id.kdetailsegmentdetail_text_spell, 5);
            bindTextIfType(holder, data, R.id.kdetailsegmentdetail_btn_close, 6);
            bindAdView(holder, data, position);

            bindAdView(holder, data, position);

            SuperButton m_Button_ZK = (SuperButton) holder.getView(R.id.kdetailsegmentdetail_btn_btnzhankai);
            // The listener is attached only for type 1 rows. On other rows the same button was
            // just hidden by bindTextIfType, so an older listener on a recycled holder cannot be
            // tapped.
            if (data.score == 1) {
                m_Button_ZK.setOnClickListener(new DetailItemClickListener(this, data));
            }

            LinearLayout m_layout_ph = (LinearLayout) holder.getView(R.id.kdetailsegmentdetail_layout_ph);
            // The pronunciation panel belongs to type 26 alone. Its three button listeners are set
            // again on each bind, and the null checks allow a layout that lacks any of those
            // buttons.
            if (data.score != 26) {
                m_layout_ph.setVisibility(View.GONE);
            } else {
                m_layout_ph.setVisibility(View.VISIBLE);


                SuperButton m_button_ysy = (SuperButton) holder.getView(R.id.kdetailsegmentdetail_btn_pronounceone);
                if (m_button_ysy != null) {
                    m_button_ysy.setOnClickListener(new DetailPronounceOneListener(this));
                }
                SuperButton m_button_jc = (SuperButton) holder.getView(R.id.kdetailsegmentdetail_btn_pronouncetwo);
                if (m_button_jc != null) {
                    m_button_jc.setOnClickListener(new DetailPronounceTwoListener(this));
                }
                SuperButton m_button_mo = (SuperButton) holder.getView(R.id.kdetailsegmentdetail_btn_opendetail);
                if (m_button_mo != null) {
                    m_button_mo.setOnClickListener(new DetailOpenMainClickListener(this));
                }

            }


            LinearLayout m_layout_sc = (LinearLayout) holder.getView(R.id.kdetailsegmentdetail_layout_sc);
            // The favourite panel shows for types 23 and 24. Collected state is read fresh from
            // CollectRepository at each bind.
            if (data.score != 23 && data.score != 24) {
                m_layout_sc.setVisibility(View.GONE);
            } else {
                m_layout_sc.setVisibility(View.VISIBLE);

                final boolean flag = CollectRepository.CollectIdResolver.INSTANCE.isCollected(englishId);
                TextView m_text_scmsg = (TextView) holder.getView(R.id.kdetailsegmentdetail_text_scmsg);

                if (m_text_scmsg != null) {
                    // The label is one of two fixed strings picked by flag, and the two images
                    // below show opposite states: collected hides b1 and shows b2.
                    m_text_scmsg.setText(flag ? "已经收藏" : "添加收藏");
                }
                ImageView m_img_b1 = (ImageView) holder.getView(R.id.kdetailsegmentdetail_img_b1);
                ImageView m_img_b2 = (ImageView) holder.getView(R.id.kdetailsegmentdetail_img_b2);
                if (m_img_b1 != null) {
                    m_img_b1.setVisibility(flag ? View.GONE : View.VISIBLE);
                }
                if (m_img_b2 != null) {
                    m_img_b2.setVisibility(flag ? View.VISIBLE : View.GONE);
                }
                // The listener gets the row position and the very views set above, so that it can
                // act on this row's panel.
                m_layout_sc.setOnClickListener(new DetailFavoriteClickListener(this, position, m_text_scmsg, m_img_b1, m_img_b2));
            }


            LinearLayout layout_f = (LinearLayout) holder.getView(R.id.kdetailsegmentdetail_layout_f);
            // The word card needs score 7 and a non-null word; otherwise it is hidden. Its button
            // carries the title of the word's book, which it opens.
            if (data.score != 7 || data.entry == null) {
                layout_f.setVisibility(View.GONE);
            } else {
                layout_f.setVisibility(View.VISIBLE);

                // The card shows the entry's title and subtitle, and the open button carries
                // displayName. The back button text is cleared.
                holder.setText(R.id.item_text_word, data.entry.title);
                holder.setText(R.id.item_text_word_spell, data.entry.subtitle);
                holder.setText(R.id.item_btn_open, data.entry.displayName);
                holder.setText(R.id.item_btn_back, "");

                SuperButton button = (SuperButton) holder.getView(R.id.item_btn_open);
                if (button != null) {
                    // The button colour comes from getCircularValue with the row position and 3.
                    // applyBackground follows setShapeColor so the new colour is drawn.
                    button.setShapeColor(CommonConfigManager.InstanceHolder.INSTANCE.getCircularValue(position, 3));
                    button.applyBackground();

                    button.setOnClickListener(new DetailOpenItemClickListener(this, holder));
                }

                // The card image is looked up from the entry's titleRef and loaded into
                // item_img_word.
                String imgRc = PassageRepository.findDrawableUri(context, data.entry.titleRef);
                ImageLoader.loadImage(context, (ImageView) holder.getView(R.id.item_img_word), imgRc);
                layout_f.setOnClickListener(new DetailOpenDetailClickListener(this, position));
            }

            RecyclerView mRvImageList = (RecyclerView) holder.getView(R.id.kdetailsegmentdetail_recyclerList_imgurls);
            mRvImageList.removeItemDecoration(spacingDecoration);
            mRvImageList.addItemDecoration(spacingDecoration);

            // The layout manager is created only the first time a holder is bound, as a grid with
            // one column; recycled holders keep theirs.
            if (mRvImageList.getLayoutManager() == null) {
                final LinearLayoutManager lm = new GridLayoutManager(
                        EnglishDetailActivity.this, 1);
                mRvImageList.setLayoutManager(lm);
            }

            // A new ImageListAdapter is built on each bind from pair.second, cast unchecked to
            // List<String>.
            BaseRecyclerAdapter<String> mAdapter = new ImageListAdapter(EnglishDetailActivity.this, (List<String>) pair.second);
            // The click listener gets the position and the whole Pair, so a tap on any image opens
            // practice for this row.
            mAdapter.setOnItemClickListener(new DetailOpenPracticeListener(this, position, pair));

            mRvImageList.setAdapter(mAdapter);
        }
    }


    /**
     * Static nested adapter, so it holds no reference to a screen instance. Each item is one image
     * URL.
     */
    public static final class ImageListAdapter extends BaseRecyclerAdapter<String> {

        public ImageListAdapter(Context context, List<String> myData) {
            super(context, R.layout.itemsegmentdetailimageurl, myData);
        }

        @Override
        public void convert(RecyclerViewHolder myHolder, String itemData, int position) {
            String imgRc = itemData;
            ImageView imageHolder = (ImageView) myHolder.getView(R.id.itemimageurl_img_icon);
            // Glide.with(imageHolder) ties the request to that view. R.drawable.image11 is shown
            // until the image at the URL has loaded.
            Glide.with(imageHolder).load(imgRc).placeholder(R.drawable.image11).into(imageHolder);
        }
    }

    /**
     * Shows viewId with option.firstText when option.score equals expectType and hides it
     * otherwise. A view missing from the layout is skipped.
     */
    public static void bindTextIfType(RecyclerViewHolder holder, Option option, int viewId, int expectType) {
        TextView textView = (TextView) holder.getView(viewId);
        if (textView == null) return;
        if (option.score == expectType) {
            textView.setText(option.firstText);
            textView.setVisibility(View.VISIBLE);
        } else {
            textView.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the ad section when canShowAd allows ads and the option is not marked selected. Ads
     * are loaded only for types 8 and 9. The close listener is attached before the early return,
     * so the close view has one even on rows where it is hidden.
     */
    public static void bindAdView(RecyclerViewHolder holder, Option option, int position) {
        final FrameLayout adContainer = (FrameLayout) holder.getView(R.id.detail_ad_container);
        View adClose = holder.getView(R.id.detail_ad_close);
        ViewGroup adLayout = (ViewGroup) holder.getView(R.id.detail_ad_layout);
        if (adContainer == null) return;
        // selected is treated as "ad closed for this row", so a closed ad stays hidden when the
        // row is bound again.
        boolean adClosed = option.selected;
        boolean canShow = CommonConfigManager.InstanceHolder.INSTANCE.canShowAd() && !adClosed;
        if (adLayout != null) {
            adLayout.setVisibility(canShow ? View.VISIBLE : View.GONE);
        }
        adContainer.setVisibility(canShow ? View.VISIBLE : View.GONE);
        if (adClose != null) {
            adClose.setVisibility(canShow ? View.VISIBLE : View.GONE);
            adClose.setOnClickListener(new HideViewsClickListener(option, adClose, adContainer, adLayout));
        }
        // Hidden rows return here without asking any loader for an ad.
        if (!canShow) {
            return;
        }
        // type 8 shows a banner ad, type 9 a native ad, any other type hides the ad views
        if (option.score == 8) {
            if (adHelper == null) {
                adHelper = CommonConfigManager.InstanceHolder.INSTANCE.isMode1032() ? new ExpressAdLoader() : new ExpressBannerAd();
            }
            // Position parity picks the banner code and size. For example, row 4 asks for "1409"
            // with 150, and row 5 asks for "1410" with 300.
            if (position % 2 == 0) {
                adHelper.showBanner(instance, adContainer, "1409", 150);
            } else {
                adHelper.showBanner(instance, adContainer, "1410", 300);
            }
        } else if (option.score == 9) {
            if (nativeAd == null) {
                nativeAd = new NativeAd();
            }
            // A code is picked by CommonConfigManager.pickRandomCode on each bind, so a re-bound
            // row may request a different code.
            nativeAd.showNativeAd(instance, adContainer, CommonConfigManager.pickRandomCode(), 600, 300);
        } else {
            adClose.setVisibility(View.GONE);
            adContainer.setVisibility(View.GONE);
            if (adLayout != null) {
                adLayout.setVisibility(View.GONE);
            }
        }
    }
}
