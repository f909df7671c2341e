/*
 * Shows a passage page held in a shared PassageRepository singleton, built once from an asset file
 * and reused afterwards. loadPassage runs on every onResume and onNewIntent. On its first run it
 * reads the asset, decodes it, and splits it line by line into picture, heading and body blocks.
 * Each time it runs, it installs a fresh PageAdapter on the list. The adapter's rows come from
 * PassageRepository.buildSections. Each row reads its block from the passage by position and feeds
 * the row's image URLs into a nested ImageAdapter, which loads them with Glide.
 */
package com.melnelia.bankenglish.ui.settings;

import android.content.Context;
import android.content.Intent;
import android.util.Pair;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melnelia.bankenglish.R;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.adapter.BaseRecyclerAdapter;
import app.codec.ByteDecoder;
import com.bumptech.glide.Glide;
import com.melnelia.bankenglish.data.CommonConfigManager;
import com.melnelia.bankenglish.ui.base.MyImgBaseActivity;
import com.melnelia.bankenglish.ui.pagelist.PageDetailActivity;
import app.adapter.SpacingDecoration;
import app.adapter.RecyclerViewHolder;
import com.blankj.utilcode.util.SizeUtils;
import app.util.KeyboardUtils;
import app.dictionary.PageBlock;
import app.dictionary.PageEntry;
import app.dictionary.PassageRepository;

import java.io.InputStream;
import java.util.List;

public class ChildPrivateActivity extends MyImgBaseActivity {
    public static final int DEFAULT_INDEX = 0;
    public ChildPrivateActivity activity;
    public PageEntry passage;
    @BindView(R.id.toolbar_private)
    public Toolbar toolbar;

    static {
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent keeps getIntent consistent with the newest launch before the
        // page is rebuilt.
        setIntent(intent);
        loadPassage();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebuilds the list on every resume. Parsing happens only the first time; later calls
        // reuse the cached entry.
        loadPassage();
    }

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
    public int getLayoutResId() {
        return R.layout.activity_user_private;
    }

    @Override
    public void initViews() {
        // Sets the self reference that loadPassage reads, so this must have run before
        // loadPassage.
        this.activity = this;
        ButterKnife.bind(this);
        setSupportActionBar(this.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    /**
     * Each data item is cast to a String URL, so a non-String item fails with ClassCastException.
     * Glide shows the splash placeholder until the image loads.
     */
    public static final class ImageAdapter extends BaseRecyclerAdapter {
        public ImageAdapter(Context ctx, List dataSet) {
            super(ctx, R.layout.item_detail_image, dataSet);
        }

        @Override
        public void convert(RecyclerViewHolder holder, Object item, int position) {
            String url = (String) item;
            ImageView imageView = (ImageView) holder.getView(R.id.iv_thum);
            Glide.with(imageView).load(url).placeholder(R.mipmap.ic_splash_default).into(imageView);
        }
    }

    public void loadPassage() {
        ChildPrivateActivity activity = this.activity;
        // The repository's context is overwritten with this activity on every call, and the asset
        // is opened through it.
        PassageRepository repository = PassageRepository.PassageRepositoryHolder.instance;
        repository.context = activity;
        PageEntry pageEntry = repository.childPrivatePage;
        // The entry is stored on the repository before parsing begins. A failure partway through
        // therefore leaves a partly filled or empty entry cached, and later calls will not parse
        // again.
        if (pageEntry == null) {
            repository.childPrivatePage = new PageEntry();
            repository.childPrivatePage.key = "ca";
            String path = String.format("passage/%s.dat", "ca");
            try {
                InputStream stream = repository.context.getResources().getAssets().open(path);
                // The whole asset is read into one buffer sized by the stream's available() count.
                byte[] bytes = new byte[stream.available()];
                stream.read(bytes);
                String text = ByteDecoder.decodeBytes(bytes);
                // Plain passages contain <h1> markers; anything else is stored encoded
                if (!text.contains("<h1>")) {
                    String tag = CommonConfigManager.TAG;
                    text = CommonConfigManager.InstanceHolder.INSTANCE.decodeText(text);
                }
                String content = text.replace("\r", "").replace("\t", "    ").replace("\u3000", " ");
                // Text with no newline at all produces no blocks, so the page stays empty.
                if (content.contains("\n")) {
                    String[] lines = content.split("\n");
                    for (int index = 0; index < lines.length; index++) {
                        String line = lines[index];
                        // lines starting with "//" are comments in the passage file
                        if (line.indexOf("//") != 0) {
                            String trimmed = line.trim();
                            if (!trimmed.isEmpty()) {
                                // A literal backslash-n written in the file becomes a real line
                                // break inside a single block.
                                String value = trimmed.replace("\\n", "\n");
                                // "<pic>" is tested before "<h1>", so a line with both becomes a
                                // picture block. Block types set here are 4 for pictures, 2 for
                                // headings and 3 for plain text. For example, "<h1> Intro " yields
                                // type 2 with text "Intro".
                                if (value.contains("<pic>")) {
                                    String picText = value.replace("<pic>", "");
                                    PageBlock block = new PageBlock();
                                    repository.childPrivatePage.addBlock(block);
                                    block.type = 4;
                                    block.pictures = repository.parsePictures(picText);
                                } else if (value.contains("<h1>")) {
                                    PageBlock block = new PageBlock();
                                    repository.childPrivatePage.addBlock(block);
                                    block.type = 2;
                                    block.text = value.replace("<h1>", "").trim();
                                } else {
                                    PageBlock block = new PageBlock();
                                    repository.childPrivatePage.addBlock(block);
                                    block.type = 3;
                                    block.text = value;
                                }
                            }
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            pageEntry = repository.childPrivatePage;
        }
        this.passage = pageEntry;
        if (pageEntry == null) {
            return;
        }
        // A new layout manager and adapter are created on each call, which resets the list's
        // scroll state.
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.user_private_seg_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(new PageAdapter());
    }

    /**
     * Row items are the sections from buildSections, but convert fetches the block by row position
     * from the passage. Section index and block index are therefore taken to line up.
     */
    public final class PageAdapter extends BaseRecyclerAdapter {
        public final ChildPrivateActivity activity = ChildPrivateActivity.this;
        public SpacingDecoration itemDecoration;

        public PageAdapter() {
            super(ChildPrivateActivity.this, R.layout.item_detail_segment, PassageRepository.buildSections(ChildPrivateActivity.this.passage));
            // A single decoration instance, with 10dp spacing both ways, is shared by every nested
            // photo list.
            this.itemDecoration = new SpacingDecoration(SizeUtils.dp2px(10), SizeUtils.dp2px(10));
        }

        @Override
        public void convert(RecyclerViewHolder holder, Object item, int position) {
            Pair section = (Pair) item;
            PageEntry pageEntry = ChildPrivateActivity.this.passage;
            // Leaves the row unbound if the passage was never set.
            if (pageEntry == null) {
                return;
            }
            PageBlock block = pageEntry.getBlock(position);
            if (block != null) {
                // The six text views are bound with type codes 0, 1, 2, 3, 5 and 6.
                PageDetailActivity.bindTextField(holder, block, R.id.item_rich_head_title, 0);
                PageDetailActivity.bindTextField(holder, block, R.id.item_rich_author, 1);
                PageDetailActivity.bindTextField(holder, block, R.id.item_rich_sub_title, 2);
                PageDetailActivity.bindTextField(holder, block, R.id.item_rich_content, 3);
                PageDetailActivity.bindTextField(holder, block, R.id.item_rich_end_tip, 5);
                PageDetailActivity.bindTextField(holder, block, R.id.item_rich_recommand_tip, 6);
                ((LinearLayout) holder.getView(R.id.item_rich_recommand_block)).setVisibility(View.GONE);
                RecyclerView recyclerView = (RecyclerView) holder.getView(R.id.item_rich_photos);
                // Removing before adding keeps a recycled row from accumulating the same
                // decoration more than once.
                recyclerView.removeItemDecoration(this.itemDecoration);
                recyclerView.addItemDecoration(this.itemDecoration);
                // A recycled nested list keeps its existing layout manager. A new one gets a
                // one-column grid.
                if (recyclerView.getLayoutManager() == null) {
                    recyclerView.setLayoutManager(new GridLayoutManager(ChildPrivateActivity.this, 1));
                }
                // The section's second element is cast to a List and used as the image URLs for
                // this row.
                ImageAdapter imageAdapter = new ImageAdapter(ChildPrivateActivity.this, (List) section.second);
                // The listener receives this adapter, the row position and its section, so clicks
                // can tell which row's image was tapped.
                imageAdapter.setOnItemClickListener(new ChildPrivateItemClickListener(this, position, section));
                recyclerView.setAdapter(imageAdapter);
            }
        }
    }
}
