/*
 * Walks the passage tab, the tool articles and the favourites list the way a user reaches them,
 * starting from MainScreenTest's consented main screen. follow takes the intent the last click
 * started, checks its target class and builds that activity from it, so each screen is reached
 * through the intent the app really sent. rowView scrolls a RecyclerView until a row showing the
 * wanted view is laid out, since unbound rows have no view holder. Favourites are checked both in
 * the on-screen text and in the "MyCollectPassage" and "MyCollectTool" preferences, where "count"
 * and "valN" hold the saved ids in the order they were added.
 */
package com.melnelia.bankenglish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.melnelia.bankenglish.ui.pagelist.PageDetailActivity;
import com.melnelia.bankenglish.ui.pagelist.PageRecommandDetailActivity;
import com.melnelia.bankenglish.ui.settings.MyCollectListActivity;
import com.melnelia.bankenglish.ui.toollist.EnglishTrainSettingActivity;
import com.melnelia.bankenglish.ui.toollist.ToolDetailActivity;
import com.melnelia.bankenglish.ui.toollist.ToolRecommandDetailActivity;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

import app.dictionary.ArticleManager;
import app.dictionary.CollectRepository;
import app.dictionary.PageEntry;
import app.dictionary.PassageRepository;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Passages (tab 2), the tool article and the favourites list, from where a user reaches them. */
@RunWith(RobolectricTestRunner.class)
public class PassageTest {

    /**
     * Favourites are kept in a singleton's static lists: each test starts with no passage or tool
     * among them, and the singleton saves into this test's application.
     */
    @Before
    public void noFavouritePassagesOrTools() {
        CollectRepository.CollectIdResolver.INSTANCE.context = null;
        CollectRepository.collectedPassages.clear();
        CollectRepository.collectedTools.clear();
    }

    /** The main screen, consent given, on the given tab. */
    /** Starts the screen the last tap on {@code from} opened, which must be a {@code cls}. */
    static <T extends Activity> T follow(Activity from, Class<T> cls) {
        // getNextStartedActivity consumes the intent it returns, so each follow on the same
        // activity sees the next intent started from it.
        Intent intent = shadowOf(from).getNextStartedActivity();
        // The target class is checked before the activity is built, so a tap that opens the wrong
        // screen fails here with a clear message.
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        T next = Robolectric.buildActivity(cls, intent).setup().get();
        MainScreenTest.idle();
        return next;
    }

    /** Scrolls the list to the first row showing view {@code id} and returns that view. */
    static View rowView(RecyclerView list, int id) {
        // Each position is scrolled into place and the looper drained first, because
        // findViewHolderForAdapterPosition only finds rows that have been laid out.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            MainScreenTest.idle();
            View view = list.findViewHolderForAdapterPosition(i).itemView.findViewById(id);
            // A row counts only if the view is shown and has a height. Rows that carry the view in
            // their layout but hide or collapse it are skipped, so in a segment list only the row
            // really showing rv_image_list is returned.
            if (view.isShown() && view.getHeight() > 0) return view;
        }
        // Reached only after every adapter position was checked; the message gives the resource
        // name of the id.
        throw new AssertionError("no row shows " + list.getResources().getResourceEntryName(id));
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** The first "<h1>" line of a shipped text. */
    static String firstHeading(String asset) throws IOException {
        // Reads the asset as UTF-8, line by line, and returns the text after the first line
        // starting with "<h1>", trimmed. The tag is four characters, so "<h1> Title " gives
        // "Title".
        try (BufferedReader in = new BufferedReader(new InputStreamReader(
                RuntimeEnvironment.getApplication().getAssets().open(asset), StandardCharsets.UTF_8))) {
            for (String line; (line = in.readLine()) != null; ) {
                if (line.startsWith("<h1>")) return line.substring(4).trim();
            }
        }
        throw new AssertionError("no heading in " + asset);
    }

    static SharedPreferences prefs(String name) {
        // Mode 0 is Context.MODE_PRIVATE, the same files the app writes its preferences to.
        return RuntimeEnvironment.getApplication().getSharedPreferences(name, 0);
    }

    @Test
    public void passageTabOpensAPassageItsImageAndARelatedPassage() throws IOException {
        MainActivity main = MainScreenTest.mainOnTab(2);
        RecyclerView list = main.fragments[2].getView().findViewById(R.id.m_recyclerView);
        // The passage tab is expected to list exactly three items.
        assertEquals(3, list.getAdapter().getItemCount());
        // getChildAt counts laid-out children, so with the list unscrolled this is the second row.
        View row = list.getChildAt(1);
        String title = text(row, R.id.tv_items_main_title);
        row.findViewById(R.id.layout_items_page).performClick();

        PageDetailActivity detail = follow(main, PageDetailActivity.class);
        // The id the detail screen holds must lead back to the entry whose title the tapped row
        // showed.
        PageEntry page = PassageRepository.PassageRepositoryHolder.instance.findEntry(detail.pageId);
        assertEquals(title, page.title);
        assertTrue(NavigationTest.showsText(detail.mRvSegmentList, title));
        // The description row must show the first heading of the passage's asset, named from its
        // id; pageId "12" would read "passage/p12.dat".
        assertEquals(firstHeading("passage/p" + detail.pageId + ".dat"), text(rowView(detail.mRvSegmentList, R.id.tv_desc), R.id.tv_desc));

        // The image opens the viewer on that image.
        RecyclerView images = (RecyclerView) rowView(detail.mRvSegmentList, R.id.rv_image_list);
        images.getChildAt(0).performClick();
        assertTrue(detail.imageViewer.dialog.isShowing());
        // The viewer opened from one tapped image holds a single page.
        assertEquals(1, detail.imageViewer.viewPager.getAdapter().getCount());

        // A related passage opens on its own screen, with its own favourite and its own links.
        View related = rowView(detail.mRvSegmentList, R.id.ll_subjoin);
        String relatedTitle = text(related, R.id.tv_subjoin_title);
        related.performClick();
        PageRecommandDetailActivity other = follow(detail, PageRecommandDetailActivity.class);
        assertEquals(relatedTitle, other.pageEntry.title);
        View favourite = rowView(other.mRvSegmentList, R.id.curLinearLayout);
        favourite.performClick();
        // The first tap saves the related passage's own id as the first stored favourite.
        assertEquals("已经收藏", text(favourite, R.id.curFavoriteText));
        assertEquals(other.pageId, prefs("MyCollectPassage").getString("val0", ""));
        favourite.performClick(); // and undone
        assertEquals("添加收藏", text(favourite, R.id.curFavoriteText));
        // The default -1 tells a written zero from a missing key, so 0 proves the undo rewrote the
        // count.
        assertEquals(0, prefs("MyCollectPassage").getInt("count", -1));
        View link = rowView(other.mRvSegmentList, R.id.otherLinearLayout);
        String linkTitle = text(link, R.id.otherName);
        link.performClick();
        PageDetailActivity third = follow(other, PageDetailActivity.class);
        // A link from the related screen opens a regular PageDetailActivity with the linked title.
        assertEquals(linkTitle, third.page.title);
    }

    /** Tab 1 → the first book's training home → "我的收藏", on the tab {@code tab}. */
    static MyCollectListActivity favouritesOnTab(MainActivity main, String tab) {
        main.radioButtons.get(1).performClick();
        MainScreenTest.idle();
        NavigationTest.find(main.fragments[1].getView(), R.id.ll_word_container, true).performClick();
        EnglishTrainSettingActivity training = follow(main, EnglishTrainSettingActivity.class);
        training.mMyCollectBlock.performClick();
        MyCollectListActivity favourites = follow(training, MyCollectListActivity.class);
        LaunchApp.findText(favourites.recyclerView, tab).performClick();
        MainScreenTest.idle();
        return favourites;
    }

    @Test
    public void aFavouritePassageIsListedOpensAndCanBeRemoved() {
        MainActivity main = MainScreenTest.mainOnTab(2);
        RecyclerView list = main.fragments[2].getView().findViewById(R.id.m_recyclerView);
        // Opens the passage in the first laid-out row.
        list.getChildAt(0).findViewById(R.id.layout_items_page).performClick();
        PageDetailActivity detail = follow(main, PageDetailActivity.class);
        View favourite = rowView(detail.mRvSegmentList, R.id.ll_favorite);
        favourite.performClick();
        assertEquals("已经收藏", text(favourite, R.id.tv_favorite));
        // One favourite gives count 1, with the passage id stored under val0.
        assertEquals(1, prefs("MyCollectPassage").getInt("count", 0));
        assertEquals(detail.pageId, prefs("MyCollectPassage").getString("val0", ""));

        MyCollectListActivity favourites = favouritesOnTab(main, "文章");
        assertTrue(NavigationTest.showsText(favourites.recyclerView, "共收藏1条文章"));
        // Adapter position 2 is where the first saved passage is expected in this list.
        View item = favourites.recyclerView.findViewHolderForAdapterPosition(2).itemView;
        // Saved items are numbered, so the first reads "1、" followed by the title.
        assertEquals("1、" + detail.page.title, text(item, R.id.collect_item_title));
        item.findViewById(R.id.collect_item_layout).performClick();
        // Opening the saved item must lead back to the same passage id.
        assertEquals(detail.pageId, follow(favourites, PageDetailActivity.class).pageId);

        // Manage mode removes it after asking; "取消" keeps it.
        favourites.btnModify.performClick();
        MainScreenTest.idle();
        View remove = favourites.recyclerView.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.collect_item_remove);
        remove.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        assertEquals(1, prefs("MyCollectPassage").getInt("count", 0));
        remove.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        MainScreenTest.idle();
        // The default -1 means a 0 here can only come from the removal rewriting the count.
        assertEquals(0, prefs("MyCollectPassage").getInt("count", -1));
        assertTrue(NavigationTest.showsText(favourites.recyclerView, "共收藏0条文章"));
    }

    @Test
    public void aRecommendedToolArticleOpensWithItsFavouriteAndARelatedArticle() throws IOException {
        // The test setup cleared all saved tools, so the tools tab has nothing saved.
        MyCollectListActivity favourites = favouritesOnTab(MainScreenTest.mainOnTab(1), "工具");
        // With no tools saved, the first row showing an item layout is a recommended article.
        View recommended = rowView(favourites.recyclerView, R.id.collect_item_layout);
        String title = text(recommended, R.id.collect_item_title);
        recommended.performClick();
        ToolDetailActivity tool = follow(favourites, ToolDetailActivity.class);
        // The id the tool screen holds must resolve to the article whose title the tapped row
        // showed.
        assertEquals(title, ArticleManager.ArticleManagerHolder.INSTANCE.findArticle(tool.strId).title);
        // The heading row must match the tool asset named from the id, the same way passages use
        // their own folder.
        assertEquals(firstHeading("tool/p" + tool.strId + ".dat"), text(rowView(tool.mRvSegmentList, R.id.m_TextView2), R.id.m_TextView2));
        View favourite = rowView(tool.mRvSegmentList, R.id.m_CollectButton);
        favourite.performClick();
        assertEquals("已经收藏", text(favourite, R.id.m_CollectText));
        // The first saved tool goes under val0.
        assertEquals(tool.strId, prefs("MyCollectTool").getString("val0", ""));

        View link = rowView(tool.mRvSegmentList, R.id.m_LinkBlock);
        String linkTitle = text(link, R.id.m_LinkTitle);
        link.performClick();
        ToolRecommandDetailActivity related = follow(tool, ToolRecommandDetailActivity.class);
        assertEquals(linkTitle, related.tool.title);
        rowView(related.mRvSegmentList, R.id.m_CollectButton).performClick();
        // A second favourite is appended: count becomes 2 and the related article's id lands in
        // val1.
        assertEquals(2, prefs("MyCollectTool").getInt("count", 0));
        assertEquals(related.strId, prefs("MyCollectTool").getString("val1", ""));
    }
}
