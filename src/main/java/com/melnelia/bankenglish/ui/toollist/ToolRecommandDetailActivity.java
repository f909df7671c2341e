/*
 * Shows a recommended tool article as a scrolling list of segments, using the id passed in the
 * intent bundle. loadTool finds the article through ArticleManager, shows it at once, and asks
 * ArticleManager to load it by the article's key. That callback rebuilds the list on the UI
 * thread. The SegmentAdapter rows carry text fields, a collect button, an optional link whose
 * image comes straight from PassageRepository, and a nested image list. tool, strId and
 * activityRef are set in loadTool and initViews and read by the adapters and the load call.
 */
package com.melnelia.bankenglish.ui.toollist;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.BaseBundle;
import android.util.Pair;
import android.view.MotionEvent;
import android.view.View;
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

import app.adapter.BaseRecyclerAdapter;
import app.adapter.RecyclerViewHolder;
import app.adapter.SpacingDecoration;
import app.callback.DownloadCallback;
import app.dictionary.ArticleManager;
import app.dictionary.CollectRepository;
import app.dictionary.PageBlock;
import app.dictionary.PageEntry;
import app.dictionary.PassageRepository;
import app.util.KeyboardUtils;

import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.melnelia.bankenglish.R;
import com.melnelia.bankenglish.ui.base.MyImgBaseActivity;
import com.melnelia.bankenglish.ui.pagelist.PageDetailActivity;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.List;
import java.util.Vector;

public class ToolRecommandDetailActivity extends MyImgBaseActivity {
    public static final int DEFAULT_TYPE = 0;
    /**
     * Set to this activity in initViews before loadTool runs. loadTool hands it to ArticleManager
     * as its context.
     */
    public ToolRecommandDetailActivity activityRef;

    @BindView(R.id.m_RvSegmentList)
    public RecyclerView mRvSegmentList;
    public String strId;
    public PageEntry tool;

    @BindView(R.id.toolbar)
    public Toolbar toolbar;

    /**
     * Each item is a string for Glide to load into the row's image, with the splash drawable shown
     * in the meantime.
     */
    public static final class ImageAdapter extends BaseRecyclerAdapter {
        public ImageAdapter(Context context, List list) {
            super(context, R.layout.item_detail_image, list);
        }

        @Override // app.adapter.BaseRecyclerAdapter
        public final void convert(RecyclerViewHolder viewHolder, Object item, int position) {
            String str = (String) item;
            ImageView imageView = (ImageView) viewHolder.getView(R.id.image);
            Glide.with(imageView).load(str).placeholder(R.mipmap.ic_splash_default).into(imageView);
        }
    }

    /**
     * Rows come from the outline built from tool when the adapter is created. Each item is a Pair
     * whose second value lists the row's image strings. Everything else in a row comes from tool's
     * block at the row's position.
     */
    public final class SegmentAdapter extends BaseRecyclerAdapter {
        public final ToolRecommandDetailActivity activity = ToolRecommandDetailActivity.this;
        /**
         * A single 10 dp spacing decoration reused for every nested image list.
         */
        public SpacingDecoration itemDecoration;

        public SegmentAdapter() {
            super(ToolRecommandDetailActivity.this, R.layout.item_detail_segment, ArticleManager.buildOutline(ToolRecommandDetailActivity.this.tool));
            this.itemDecoration = new SpacingDecoration(SizeUtils.dp2px(10), SizeUtils.dp2px(10));
        }

        @Override // app.adapter.BaseRecyclerAdapter
        public final void convert(RecyclerViewHolder viewHolder, Object item, int position) {
            Pair pair = (Pair) item;
            ToolRecommandDetailActivity toolRecommandDetailActivity = ToolRecommandDetailActivity.this;
            PageEntry entry = toolRecommandDetailActivity.tool;
            if (entry == null) {
                return;
            }
            // The block is taken by row position from tool, not from the outline item. If no block
            // exists at that position, the row is left unbound.
            PageBlock block = entry.getBlock(position);
            if (block == null) {
                return;
            }
            // The text views are filled from block fields 0, 1, 2, 3, 5 and 6. m_TextView1 gets
            // field 0 and m_TextView0 gets field 1.
            PageDetailActivity.bindTextField(viewHolder, block, R.id.m_TextView1, 0);
            PageDetailActivity.bindTextField(viewHolder, block, R.id.m_TextView0, 1);
            PageDetailActivity.bindTextField(viewHolder, block, R.id.m_TextView2, 2);
            PageDetailActivity.bindTextField(viewHolder, block, R.id.m_TextView3, 3);
            PageDetailActivity.bindTextField(viewHolder, block, R.id.m_TextView5, 5);
            PageDetailActivity.bindTextField(viewHolder, block, R.id.m_TextView6, 6);
            PageDetailActivity.bindAdView(viewHolder, block, position);
            PageDetailActivity.bindAdView(viewHolder, block, position);
            LinearLayout collectButton = (LinearLayout) viewHolder.getView(R.id.m_CollectButton);
            int type = block.type;
            // Only blocks of type 23 and 24 can be collected
            if (type != 23 && type != 24) {
                collectButton.setVisibility(View.GONE);
            } else {
                collectButton.setVisibility(View.VISIBLE);
                Vector vector = CollectRepository.collectedWords;
                // Keyed by the activity's strId, so all collectable rows of one article agree on
                // whether it is collected.
                boolean isCollected = CollectRepository.CollectIdResolver.INSTANCE.isCollected(toolRecommandDetailActivity.strId);
                TextView textView = (TextView) viewHolder.getView(R.id.m_CollectText);
                if (textView != null) {
                    textView.setText(isCollected ? "已经收藏" : "添加收藏");
                }
                ImageView imageView = (ImageView) viewHolder.getView(R.id.m_CollectIcon);
                ImageView collectedView = (ImageView) viewHolder.getView(R.id.m_CollectIcon2);
                if (imageView != null) {
                    // 8 is View.GONE and 0 is View.VISIBLE. A collected item shows the second icon
                    // and hides the first; an uncollected item does the opposite.
                    imageView.setVisibility(isCollected ? 8 : 0);
                }
                if (collectedView != null) {
                    collectedView.setVisibility(isCollected ? 0 : 8);
                }
                collectButton.setOnClickListener(new RecommendFavoriteClickListener(this, position, textView, imageView, collectedView));
            }
            LinearLayout linkBlock = (LinearLayout) viewHolder.getView(R.id.m_LinkBlock);
            // Blocks of type 7 link to another entry
            if (block.type == 7 && block.linkedEntry != null) {
                linkBlock.setVisibility(View.VISIBLE);
                viewHolder.setText(R.id.m_LinkTitle, block.linkedEntry.title);
                viewHolder.setText(R.id.m_LinkCategory, block.linkedEntry.category);
                // The drawable is taken from the PassageRepository holder by the linked entry's
                // subtitle and set directly, with no asynchronous loader involved.
                Drawable drawable = PassageRepository.PassageRepositoryHolder.instance.getDrawable(block.linkedEntry.subtitle);
                ((ImageView) viewHolder.getView(R.id.m_LinkImg)).setImageDrawable(drawable);
                linkBlock.setOnClickListener(new RecommendLinkClickListener(this, position));
            } else {
                linkBlock.setVisibility(View.GONE);
            }
            RecyclerView recyclerView = (RecyclerView) viewHolder.getView(R.id.m_RvImageList);
            // A recycled holder already carries the decoration from its last bind. Removing it
            // first stops the spacing from doubling.
            recyclerView.removeItemDecoration(this.itemDecoration);
            recyclerView.addItemDecoration(this.itemDecoration);
            // Only the first bind of a holder creates the one-column grid; later binds keep it.
            if (recyclerView.getLayoutManager() == null) {
                recyclerView.setLayoutManager(new GridLayoutManager(ToolRecommandDetailActivity.this, 1));
            }
            // Every bind makes a new ImageAdapter over pair.second, and its click callback
            // receives the row position and the pair.
            BaseRecyclerAdapter<String> imageAdapter = new ImageAdapter(ToolRecommandDetailActivity.this, (List) pair.second);
            imageAdapter.setOnItemClickListener(new RecommendImageItemCallback(this, position, pair));
            recyclerView.setAdapter(imageAdapter);
        }
    }

    /**
     * Sends the analytics event, then reads the id and looks up the article. It returns early,
     * leaving the screen unchanged, when the bundle or the article is missing. Otherwise it shows
     * the current outline immediately and shows it again when the load callback fires.
     */
    public final void loadTool() {
        HashMap<String, Object> hashMap = new HashMap<>();
        MobclickAgent.onEventObject(this.activity, "tool_rec_detail_page", hashMap);
        BaseBundle bundleExtra = getIntent().getBundleExtra("bun");
        if (bundleExtra == null) {
            return;
        }
        this.strId = bundleExtra.getString("m_strId");
        ArticleManager articleManager = ArticleManager.ArticleManagerHolder.INSTANCE;
        this.tool = articleManager.findArticle(this.strId);
        if (this.tool == null) {
            return;
        }
        articleManager.context = this.activityRef;
        // The load is requested by tool.key, while the lookup above used strId.
        articleManager.loadArticle(this.tool.key, new DownloadCallback() {
            @Override
            public final void onResult(String key, String path) {
                // onResult may arrive off the UI thread, so views are changed only inside
                // runOnUiThread.
                ToolRecommandDetailActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public final void run() {
                        ToolRecommandDetailActivity toolRecommandDetailActivity = ToolRecommandDetailActivity.this;
                        toolRecommandDetailActivity.mRvSegmentList.removeAllViews();
                        // A fresh SegmentAdapter reads tool again, so the rebuilt list reflects
                        // the article after loading.
                        SegmentAdapter segmentAdapter = toolRecommandDetailActivity.new SegmentAdapter();
                        toolRecommandDetailActivity.mRvSegmentList.setAdapter(segmentAdapter);
                    }
                });
            }
        });
        this.toolbar.setTitle(this.tool.title);
        this.mRvSegmentList.setLayoutManager(new LinearLayoutManager(this));
        this.mRvSegmentList.removeAllViews();
        SegmentAdapter segmentAdapter = new SegmentAdapter();
        this.mRvSegmentList.setAdapter(segmentAdapter);
        onContentReady();
    }

    /**
     * The event always continues to super, so hiding the keyboard never swallows the touch.
     */
    @Override // android.app.Activity
    public final boolean dispatchTouchEvent(MotionEvent motionEvent) {
        // The keyboard is hidden when KeyboardUtils says the touch warrants it.
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            View currentFocus = getCurrentFocus();
            if (KeyboardUtils.shouldHideKeyboard(currentFocus, motionEvent)) {
                KeyboardUtils.hideKeyboard(currentFocus);
            }
        }
        return super.dispatchTouchEvent(motionEvent);
    }

    @Override
    public final int getLayoutResId() {
        return R.layout.activity_tool_detail;
    }

    @Override
    public final void initViews() {
        this.activityRef = this;
        // Binding has to precede setSupportActionBar and loadTool, which both use bound fields.
        ButterKnife.bind(this);
        setSupportActionBar(this.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        loadTool();
    }

    @Override // android.app.Activity
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Without setIntent, loadTool would read the extras of the intent that first started the
        // activity.
        setIntent(intent);
        loadTool();
    }

    static {
        // Runs once at class load, enabling AppCompat to load vector drawables from resources for
        // every activity of this class.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }
}
