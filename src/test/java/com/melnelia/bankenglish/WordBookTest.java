/*
 * Checks tab 0's word screens against the shipped asset files, read straight from the app's assets
 * as colon-separated lines. Each test taps through from the main screen with `open`, which
 * consumes the queued intent and starts that activity. `texts` lays a RecyclerView out tall enough
 * to bind all rows, then gathers shown TextViews by id in depth-first order. Those lists are
 * compared with asset columns from `words`, `allWords` and `explanation`. Favourite state is read
 * back through CollectIdResolver.loadCollects on "MyCollect", and `press` and `shown` find buttons
 * by their shown label.
 */
package com.melnelia.bankenglish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;


import app.dictionary.CollectRepository;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.Vector;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Tab 0's word jobs with the shipped books: lists, search, word detail, favourites, titles. */
@RunWith(RobolectricTestRunner.class)
public class WordBookTest {

    /** The lines of a shipped asset, "//" comments left out. */
    static List<String> asset(String path) throws IOException {
        // Only lines starting with "//" are dropped; blank lines are kept and stay in the indexes.
        List<String> lines = new ArrayList<>();
        try (BufferedReader in = new BufferedReader(new InputStreamReader(
                RuntimeEnvironment.getApplication().getAssets().open(path), StandardCharsets.UTF_8))) {
            for (String line; (line = in.readLine()) != null; ) {
                // A line is tested from its first character, so an indented "//" line is kept.
                if (!line.startsWith("//")) lines.add(line);
            }
        }
        return lines;
    }

    /** Column col ("number:subtitle:meaning:title") of every word of a shipped book, in book order. */
    static List<String> words(String book, int col) throws IOException {
        List<String> out = new ArrayList<>();
        // col indexes the split fields, e.g. col 3 is the word title and col 2 its meaning.
        for (String line : asset("english/" + book + ".dat")) out.add(line.split(":")[col]);
        return out;
    }

    static View home(MainActivity main) {
        return main.fragments[0].getView();
    }

    /** Every shipped word's column col, books in type.dat order. */
    static List<String> allWords(int col) throws IOException {
        List<String> out = new ArrayList<>();
        // The first field of each type.dat line is the book key naming its .dat file.
        for (String book : asset("english/type.dat")) out.addAll(words(book.split(":")[0], col));
        return out;
    }

    /** The id ("book_number") of a shipped word. */
    static String idOf(String word) throws IOException {
        for (String book : asset("english/type.dat")) {
            String key = book.split(":")[0];
            for (String line : asset("english/" + key + ".dat")) {
                // The word is matched on column 3. The first match across books wins and yields
                // key + "_" + number, e.g. "credit_1".
                if (line.split(":")[3].equals(word)) return key + "_" + line.split(":")[0];
            }
        }
        // A word found in no book fails the test here instead of returning null.
        throw new AssertionError(word);
    }

    /** The one-line English explanation in a word's shipped detail file. */
    static String explanation(String word) throws IOException {
        // Index 3 counts non-comment lines only, as `asset` has dropped the "//" ones.
        return asset("english/detail/" + idOf(word) + ".dat").get(3);
    }

    static boolean collected(String word) throws IOException {
        // The ids are loaded into a fresh Vector each time, so the check reflects what is stored
        // now.
        return CollectRepository.CollectIdResolver.INSTANCE.loadCollects("MyCollect", new Vector<String>()).contains(idOf(word));
    }

    /** Taps v on screen from and starts the screen it asks for, through onPostCreate. */
    static Activity open(Activity from, View v) throws ClassNotFoundException {
        v.performClick();
        // getNextStartedActivity consumes the intent the tap queued, so each open reads its own
        // tap.
        return LaunchApp.start(shadowOf(from).getNextStartedActivity());
    }

    /** Lays the list out tall enough to bind every row, then returns the shown texts of the views with these ids. */
    static List<String> texts(View root, int listId, int... ids) {
        RecyclerView list = (RecyclerView) NavigationTest.find(root, listId, false);
        // A 60000 px exact height makes the RecyclerView bind every row at once instead of only
        // those fitting the screen; the width is kept.
        list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(60000, View.MeasureSpec.EXACTLY));
        // layout must follow measure for the new rows to be attached as children.
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getTop() + 60000);
        List<String> out = new ArrayList<>();
        // Visiting the parent before its children keeps the texts in on-screen row order.
        collect(list, ids, out);
        return out;
    }

    private static void collect(View v, int[] ids, List<String> out) {
        for (int id : ids) {
            // isShown skips views hidden here or in any parent. A matching id must belong to a
            // TextView, or the cast fails.
            if (v.getId() == id && v.isShown()) out.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), ids, out);
        }
    }

    /** The shown view with this text (rows keep their hidden blocks, texts included). */
    static View shown(View v, String text) {
        // contentEquals compares the CharSequence directly, and only shown views count, since rows
        // keep hidden copies of the same labels.
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText()) && v.isShown()) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = shown(((ViewGroup) v).getChildAt(i), text);
                // The first shown match in depth-first order is returned; null means none, which
                // makes press fail on the click.
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Lays out the screen's list, then taps the shown view with this label. */
    static void press(Activity a, int listId, String label) {
        // Called with no ids only to lay the rows out, so the label's view exists before
        // searching.
        texts(root(a), listId);
        shown(root(a), label).performClick();
    }

    static String title(Activity a) {
        return ((Toolbar) a.findViewById(R.id.toolbar)).getTitle().toString();
    }

    static View root(Activity a) {
        return a.getWindow().getDecorView();
    }

    /** Checks that shown holds (word, meaning) pairs of shipped words and returns the words. */
    static Set<String> shippedPairs(List<String> shown) throws IOException {
        List<String> titles = allWords(3), meanings = allWords(2);
        Set<String> words = new HashSet<>();
        // Texts come in pairs, word then meaning, so the list length must be even.
        for (int i = 0; i < shown.size(); i += 2) {
            // The meaning is taken from the first index of the word among all titles: a word shown
            // as "loan" must be followed by its shipped meaning.
            assertEquals(meanings.get(titles.indexOf(shown.get(i))), shown.get(i + 1));
            words.add(shown.get(i));
        }
        return words;
    }

    @Test
    public void homeTabShowsTheBookStripAndShippedWords() throws IOException {
        View home = home(MainScreenTest.consentedMain());
        List<String> strip = new ArrayList<>();
        strip.add("最新词汇");
        // The strip is "最新词汇" followed by each book key in type.dat order.
        for (String book : asset("english/type.dat")) strip.add(book.split(":")[0]);
        assertEquals(strip, texts(home, R.id.m_recyclerView, R.id.bank_button));
        // Each row shows a shipped word with its own meaning and book.
        assertTrue(shippedPairs(texts(home, R.id.m_recyclerView, R.id.text_name_en, R.id.text_desc)).size() > 20);
        List<String> books = texts(home, R.id.m_recyclerView, R.id.qmui_btn_more);
        assertTrue(books.contains("信贷英语") && books.contains("存款与结算英语"));
    }

    @Test
    public void letterGridOpensTheWordsOfOneLetterUnderTheirTitle() throws Exception {
        MainActivity main = MainScreenTest.consentedMain();
        Activity grid = open(main, LaunchApp.findText(home(main), "credit"));
        // The grid's title is the book name plus its 20 words.
        assertEquals("信贷英语(20个词条)", title(grid));
        List<String> letters = new ArrayList<>();
        // Each creditalpha.dat line gives a letter and its word count, expected as letter, then
        // "<count>个词条".
        for (String line : asset("english/creditalpha.dat")) {
            letters.add(line.split(":")[0]);
            letters.add(line.split(":")[1] + "个词条");
        }
        List<String> shown = texts(root(grid), R.id.m_recyclerView, R.id.item_btn1, R.id.item_text1,
                R.id.item_btn2, R.id.item_text2, R.id.item_btn3, R.id.item_text3);
        // Cells showing empty text are dropped before comparing.
        shown.removeIf(String::isEmpty);
        assertEquals(letters, shown);

        Activity one = open(grid, LaunchApp.findText(root(grid), "C"));
        List<String> expected = new ArrayList<>();
        // The letter is matched lower-case, so "C" lists the credit words starting with "c", in
        // book order.
        for (String word : words("credit", 3)) if (word.startsWith("c")) expected.add(word);
        assertEquals(expected, texts(root(one), R.id.m_recyclerView, R.id.m_wordName));
        // The title the screen sets, and the header row that copies it.
        String title = "creditC字母列表(" + expected.size() + "个词条)";
        assertEquals(title, title(one));
        assertEquals(List.of(title), texts(root(one), R.id.m_recyclerView, R.id.m_wordLayoutTitle));
    }

    @Test
    public void typeBookListsItsWords() throws Exception {
        MainActivity main = MainScreenTest.consentedMain();
        Activity book = open(main, LaunchApp.findText(home(main), "deposit"));
        // Column 3 (word) and column 2 (meaning) are matched against the row's two labels, in book
        // order.
        assertEquals(words("deposit", 3), texts(root(book), R.id.recycler_view, R.id.list_item_phonetic_label));
        assertEquals(words("deposit", 2), texts(root(book), R.id.recycler_view, R.id.list_item_meaning_label));
        assertEquals("存款与结算英语(20个词条)", title(book));
    }

    @Test
    public void newestListsShippedWords() throws Exception {
        MainActivity main = MainScreenTest.consentedMain();
        Activity newest = open(main, LaunchApp.findText(home(main), "最新词汇"));
        assertTrue(shippedPairs(texts(root(newest), R.id.m_recyclerView, R.id.title_view, R.id.detail_view)).size() > 20);
    }

    @Test
    public void hotListsShippedWords() throws Exception {
        MainActivity main = MainScreenTest.consentedMain();
        Activity hot = open(main, NavigationTest.find(home(main), R.id.layout_hot, true));
        assertTrue(shippedPairs(texts(root(hot), R.id.m_recyclerView, R.id.hotitem_tv_title, R.id.hotitem_tv_other)).size() > 20);
    }

    /** Opens the search list's category picker ("全部", then the books of type.dat) and picks the row of category. */
    static void pickCategory(Activity search, String category) throws IOException {
        List<String> rows = new ArrayList<>();
        rows.add("全部");
        // Column 5 of each type.dat line is the category name the picker shows; "全部" is prepended
        // at index 0.
        for (String book : asset("english/type.dat")) rows.add(book.split(":")[5]);
        // Laying the list out first makes sure the search header row is bound before it is tapped.
        texts(root(search), R.id.m_recyclerView);
        NavigationTest.find(root(search), R.id.m_searchLayout, true).performClick();
        MainScreenTest.idle();
        ListView list = (ListView) NavigationTest.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.dialogListView, false);
        // The picker row is chosen by index, e.g. "全部" is 0 and the first book is 1.
        shadowOf(list).performItemClick(rows.indexOf(category));
        MainScreenTest.idle();
        // After the pick, the header hint shows the chosen category.
        assertEquals(List.of(category), texts(root(search), R.id.m_recyclerView, R.id.m_searchHintView));
    }

    @Test
    public void searchFiltersByCategoryAndKeyword() throws Exception {
        MainActivity main = MainScreenTest.consentedMain();
        Activity search = open(main, NavigationTest.find(home(main), R.id.layout_category, true));

        pickCategory(search, "全部");
        // "全部" lists every shipped word, 40 here across the two books, in type.dat order.
        assertEquals(List.of("搜索结果(40个词条)"), texts(root(search), R.id.m_recyclerView, R.id.m_wordLayoutTitle));
        assertEquals(allWords(3), texts(root(search), R.id.m_recyclerView, R.id.m_wordName));

        // Case and spaces around the keyword do not matter.
        pickCategory(search, "存款与结算英语");
        ((EditText) NavigationTest.find(root(search), R.id.m_searchInputView, true)).setText("  Deposit ");
        NavigationTest.find(root(search), R.id.m_searchBtn, true).performClick();
        List<String> expected = new ArrayList<>();
        // The expectation keeps only words containing lower-case "deposit", so the screen must
        // trim the spaces and ignore case.
        for (String word : words("deposit", 3)) if (word.contains("deposit")) expected.add(word);
        assertEquals(List.of("搜索结果(" + expected.size() + "个词条)"), texts(root(search), R.id.m_recyclerView, R.id.m_wordLayoutTitle));
        assertEquals(expected, texts(root(search), R.id.m_recyclerView, R.id.m_wordName));
    }

    @Test
    public void wordDetailShowsTheExplanationAndKeepsTheFavourite() throws Exception {
        MainActivity main = MainScreenTest.consentedMain();
        View row = NavigationTest.find(home(main), R.id.layout_english, true);
        // The word is read from the home row before opening it, so the detail title can be checked
        // against it.
        String word = ((TextView) NavigationTest.find(row, R.id.text_name_en, false)).getText().toString();
        Activity detail = open(main, row);
        assertEquals(word, title(detail));
        assertTrue(texts(root(detail), R.id.rv_segment_list, R.id.kdetailsegmentdetail_text_english).contains(explanation(word)));

        // Two taps: the favourite is stored in MyCollect and read back, then taken out again.
        for (int tap = 0; tap < 2; tap++) {
            TextView label = (TextView) NavigationTest.find(root(detail), R.id.kdetailsegmentdetail_text_scmsg, true);
            boolean was = "已经收藏".contentEquals(label.getText());
            NavigationTest.find(root(detail), R.id.kdetailsegmentdetail_layout_sc, true).performClick();
            assertEquals(!was, collected(word));
            assertEquals(was ? "添加收藏" : "已经收藏", label.getText().toString());
        }
    }

    @Test
    public void relatedWordShowsItsDetailAndItsFavouriteButtonKeepsTheWord() throws Exception {
        MainActivity main = MainScreenTest.consentedMain();
        View row = NavigationTest.find(home(main), R.id.layout_english, true);
        Activity detail = open(main, row);
        texts(root(detail), R.id.rv_segment_list);
        // The related-word card is found after layout, since it sits in a bound row.
        View card = NavigationTest.find(root(detail), R.id.kdetailsegmentdetail_layout_f, true);
        String word = ((TextView) NavigationTest.find(card, R.id.item_text_word, false)).getText().toString();
        Activity related = open(detail, card);
        assertEquals(word, title(related));
        assertTrue(texts(root(related), R.id.m_rvSegmentList, R.id.tv_recallcaonimu).contains(explanation(word)));

        // "我的收藏" toggles the shown word's favourite and stays on that word.
        boolean was = "已经收藏".contentEquals(((TextView) NavigationTest.find(root(related), R.id.tv_collect, true)).getText());
        shown(root(related), "我的收藏").performClick();
        MainScreenTest.idle();
        assertEquals(word, title(related));
        assertEquals(!was, collected(word));
    }

    @Test
    public void everyShippedWordShowsItsExplanation() throws Exception {
        MainActivity main = MainScreenTest.consentedMain();
        Activity detail = open(main, NavigationTest.find(home(main), R.id.layout_english, true));
        // Back to the first word, then forward through all of them.
        for (int back = allWords(3).indexOf(title(detail)); back > 0; back--) {
            texts(root(detail), R.id.rv_segment_list);
            NavigationTest.find(root(detail), R.id.kdetailsegmentdetail_btn_pronouncetwo, true).performClick();
        }
        List<String> walked = new ArrayList<>();
        // Walking stops at the first repeated title, i.e. when the next button stays on or wraps
        // back to an earlier word. walked must then equal every word in order.
        for (String word = title(detail); !walked.contains(word); word = title(detail)) {
            walked.add(word);
            List<String> rows = texts(root(detail), R.id.rv_segment_list, R.id.kdetailsegmentdetail_text_english);
            assertFalse(word, rows.isEmpty());
            assertTrue(word, rows.contains(explanation(word)));
            NavigationTest.find(root(detail), R.id.kdetailsegmentdetail_btn_pronounceone, true).performClick();
        }
        assertEquals(allWords(3), walked);
    }

    @Test
    public void nextAndPreviousButtonsSayWhatTheyDo() throws Exception {
        MainActivity main = MainScreenTest.consentedMain();
        View row = NavigationTest.find(home(main), R.id.layout_english, true);
        String word = ((TextView) NavigationTest.find(row, R.id.text_name_en, false)).getText().toString();
        Activity detail = open(main, row);
        List<String> all = allWords(3);
        press(detail, R.id.rv_segment_list, "下一个");
        // Next shows the following word in allWords order, and previous returns to the starting
        // word.
        assertEquals(all.get(all.indexOf(word) + 1), title(detail));
        press(detail, R.id.rv_segment_list, "上一个");
        assertEquals(word, title(detail));
    }

    @Test
    public void previousOnTheFirstWordLeavesTheScreenOnIt() throws Exception {
        MainActivity main = MainScreenTest.consentedMain();
        View row = NavigationTest.find(home(main), R.id.layout_english, true);
        Activity detail = open(main, row);
        List<String> all = allWords(3);
        // One 上一个 more than the walk back needs: the first word stays, and 下一个 and the favourite still work.
        for (int back = all.indexOf(title(detail)); back >= 0; back--) {
            press(detail, R.id.rv_segment_list, "上一个");
        }
        assertEquals(all.get(0), title(detail));
        press(detail, R.id.rv_segment_list, "下一个");
        assertEquals(all.get(1), title(detail));
        texts(root(detail), R.id.rv_segment_list);
        boolean had = collected(all.get(1));
        NavigationTest.find(root(detail), R.id.kdetailsegmentdetail_layout_sc, true).performClick();
        // The favourite still toggles after the extra previous tap.
        assertEquals(!had, collected(all.get(1)));

        // The related word's 单词练习 steps back the same way; past the first word, 我的收藏 keeps it.
        Activity related = open(detail, NavigationTest.find(root(detail), R.id.kdetailsegmentdetail_layout_f, true));
        // The tap count is bounded by the word count plus one, so the loop ends even if the first
        // word is never reached.
        for (int tap = 0; tap <= all.size() && !all.get(0).equals(title(related)); tap++) {
            press(related, R.id.m_rvSegmentList, "单词练习");
        }
        // One more tap past the first word must leave the screen on it.
        press(related, R.id.m_rvSegmentList, "单词练习");
        assertEquals(all.get(0), title(related));
        boolean was = collected(all.get(0));
        press(related, R.id.m_rvSegmentList, "我的收藏");
        assertEquals(!was, collected(all.get(0)));
    }
}
