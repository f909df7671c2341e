/*
 * Walks the training flow of the credit and deposit books through chained helpers: a tap queues an
 * intent, `started` consumes it and checks its class and the bundle "bun" → "m_strId", and
 * `opened` builds that activity from the same intent with setup() and drains the main looper.
 * openCreditBook, startLevelOne and newWordBook build on each other, so each test starts at the
 * screen it needs. Quiz answers are chosen from `currentQuestion.pick`, and `wait` advances the
 * looper clock so delayed steps run. Results are read from the static CollectRepository
 * collections, the CommonConfigManager singleton and the app's SharedPreferences files. Those
 * collections outlive a single activity, so tests that count entries clear them first.
 */
package com.melnelia.bankenglish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.melnelia.bankenglish.data.CommonConfigManager;
import com.melnelia.bankenglish.ui.settings.MyNewWordListActivity;
import com.melnelia.bankenglish.ui.toollist.EnglishTrainDetail1Activity;
import com.melnelia.bankenglish.ui.toollist.EnglishTrainDetailWordActivity;
import com.melnelia.bankenglish.ui.toollist.EnglishTrainKnowageActivity;
import com.melnelia.bankenglish.ui.toollist.EnglishTrainListActivity;
import com.melnelia.bankenglish.ui.toollist.EnglishTrainNewWordActivity;
import com.melnelia.bankenglish.ui.toollist.EnglishTrainResultActivity;
import com.melnelia.bankenglish.ui.toollist.EnglishTrainSettingActivity;

import app.dictionary.CollectRepository;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Training from tab 1: book home, level list, preview, quiz, explanation, result, new-word book and test. */
@RunWith(RobolectricTestRunner.class)
public class TrainingTest {

    static void wait(int ms) {
        // idleFor moves the Robolectric main-looper clock forward, so runnables posted with a
        // delay up to ms run now; the quiz's 500 ms advance and the 1000 ms resume step depend on
        // this.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Checks that the last tap started cls with this "m_strId". */
    static Intent started(Activity from, Class<?> cls, String id) {
        // Consuming the intent means each call checks the next started activity in order, so a
        // test can check several taps in sequence.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        // The extras sit in a nested bundle under "bun", not directly on the intent.
        assertEquals(id, intent.getBundleExtra("bun").getString("m_strId"));
        return intent;
    }

    /** Starts the screen the last tap asked for. */
    static <T extends Activity> ActivityController<T> opened(Activity from, Class<T> cls, String id) {
        // setup() runs the full create/start/postCreate/resume/visible sequence on the very intent
        // the tap produced, so the new screen sees the same "m_strId".
        ActivityController<T> controller = Robolectric.buildActivity(cls, started(from, cls, id)).setup();
        MainScreenTest.idle();
        return controller;
    }

    /** Tab 1 → the left book of the first row, 信贷英语 (20 words, 2 levels). */
    static EnglishTrainSettingActivity openCreditBook() {
        MainActivity main = MainScreenTest.consentedMain();
        // Index 1 of radioButtons is the second tab, whose fragment holds the book rows.
        main.radioButtons.get(1).performClick();
        MainScreenTest.idle();
        // ll_word_container is the left half of the first row; the right half,
        // ll_meaning_container, is the deposit book.
        NavigationTest.find(main.fragments[1].getView(), R.id.ll_word_container, true).performClick();
        return opened(main, EnglishTrainSettingActivity.class, "credit").get();
    }

    /** Book home → shuffle switch as asked → start → level 1 → 开始闯关. */
    static ActivityController<EnglishTrainDetail1Activity> startLevelOne(boolean shuffle) {
        EnglishTrainSettingActivity home = openCreditBook();
        // The switch state sets the preview id's last part: "credit-1-1" when shuffled,
        // "credit-1-0" in order. The quiz id is "credit-1-1" either way.
        home.mSwitch.setChecked(shuffle);
        home.mBtnTrainBegin.performClick();
        EnglishTrainListActivity list = opened(home, EnglishTrainListActivity.class, "credit").get();
        NavigationTest.find(list.m_recyclerView, R.id.first_item, true).performClick();
        EnglishTrainKnowageActivity preview =
                opened(list, EnglishTrainKnowageActivity.class, "credit-1-" + (shuffle ? 1 : 0)).get();
        preview.m_btnBegin.performClick();
        return opened(preview, EnglishTrainDetail1Activity.class, "credit-1-1");
    }

    static View[] blocks(EnglishTrainDetail1Activity quiz) {
        // Kept in order 0 to 3 so `pick` can index straight into the array.
        return new View[] {quiz.mAnswerBlock1, quiz.mAnswerBlock2, quiz.mAnswerBlock3, quiz.mAnswerBlock4};
    }

    static View[] blocks(EnglishTrainNewWordActivity test) {
        return new View[] {test.mAnswerBlock1, test.mAnswerBlock2, test.mAnswerBlock3, test.mAnswerBlock4};
    }

    static void answer(EnglishTrainDetail1Activity quiz, boolean right) {
        int pick = quiz.currentQuestion.pick;
        // A wrong pick is the next block mod 4, which always differs from pick: pick 3 gives block
        // 0, pick 1 gives block 2.
        blocks(quiz)[right ? pick : (pick + 1) % 4].performClick();
        // The quiz moves on after a posted delay, so 500 ms of looper time is run before the next
        // question is read.
        wait(500);
    }

    /** Answers right until the level ends and its result opens. */
    static EnglishTrainResultActivity finishLevel(EnglishTrainDetail1Activity quiz, String resultId) {
        // The loop stops once any activity is queued; peek leaves it for `opened`. The 40-answer
        // cap ends a level that never finishes instead of looping forever.
        for (int i = 0; i < 40 && shadowOf(quiz).peekNextStartedActivity() == null; i++) {
            answer(quiz, true);
        }
        return opened(quiz, EnglishTrainResultActivity.class, resultId).get();
    }

    static SharedPreferences appPrefs(String name) {
        // Mode 0 is Context.MODE_PRIVATE; the context comes from CollectIdResolver, so these are
        // the same files the app writes.
        return CollectRepository.CollectIdResolver.INSTANCE.getContext().getSharedPreferences(name, 0);
    }

    static int heartRes(ImageView heart) {
        // getCreatedFromResId returns the drawable resource the ImageView shows now, so tests
        // compare it with R.drawable ids.
        return shadowOf(heart.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void toolTabOpensEitherBooksTrainingHome() {
        EnglishTrainSettingActivity home = openCreditBook();
        assertEquals("信贷英语", home.mTypeName.getText().toString());
        // A fresh book reports 0.0% done and both of its 2 levels left.
        assertEquals("共2关，已完成0.0%，剩余", home.mTvProgressTxt.getText().toString());
        assertEquals("2", home.mTvLeftLevel.getText().toString());
        home.mBtnTrainBegin.performClick();
        started(home, EnglishTrainListActivity.class, "credit");
        home.mMyNewWordBlock.performClick();
        started(home, MyNewWordListActivity.class, "credit");

        // The right half of the row is the second book.
        MainActivity main = MainScreenTest.launchMain();
        main.radioButtons.get(1).performClick();
        MainScreenTest.idle();
        NavigationTest.find(main.fragments[1].getView(), R.id.ll_meaning_container, true).performClick();
        // The deposit book is reached from the same tab row and opens the same home screen with id
        // "deposit".
        EnglishTrainSettingActivity deposit = opened(main, EnglishTrainSettingActivity.class, "deposit").get();
        assertEquals("存款与结算英语", deposit.mTypeName.getText().toString());
    }

    @Test
    public void helpTextStatesTheRulesTheQuizKeeps() {
        EnglishTrainSettingActivity home = openCreditBook();
        home.mTodayLevelTip.performClick();
        MainScreenTest.idle();
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(NavigationTest.showsText(dialog, "闯关说明"));
        // The config keeps line breaks as a literal backslash-n, which is turned into real
        // newlines before matching the dialog text.
        String help = CommonConfigManager.InstanceHolder.INSTANCE.getStringConfig("1006").replace("\\n", "\n");
        assertTrue(NavigationTest.showsText(dialog, help));
        // The quiz has no wrong-answer limit: misses are redone at the end of the level.
        assertFalse(help.contains("答错3次"));
        assertTrue(help.contains("生词本") && help.contains("重做"));
    }

    @Test
    public void levelListOpensTheCurrentLevelAndRefusesALockedOne() {
        EnglishTrainSettingActivity home = openCreditBook();
        home.mSwitch.setChecked(false); // in order
        home.mBtnTrainBegin.performClick();
        EnglishTrainListActivity list = opened(home, EnglishTrainListActivity.class, "credit").get();
        // On a fresh book the first level carries the current badge and the second carries the
        // lock badge.
        assertTrue(NavigationTest.find(list.m_recyclerView, R.id.first_current_badge, true) != null);
        assertTrue(NavigationTest.find(list.m_recyclerView, R.id.second_lock_badge, true) != null);

        NavigationTest.find(list.m_recyclerView, R.id.second_item, true).performClick();
        assertEquals("您前面有未闯关成功的关卡！", MainScreenTest.toast());
        // The refused tap starts nothing, so no intent is queued.
        assertNull(shadowOf(list).peekNextStartedActivity());

        NavigationTest.find(list.m_recyclerView, R.id.first_item, true).performClick();
        // The in-order switch gives the preview id "credit-1-0".
        started(list, EnglishTrainKnowageActivity.class, "credit-1-0");
    }

    @Test
    public void previewListsTheLevelsWordsBothWaysRound() {
        EnglishTrainSettingActivity home = openCreditBook();
        home.mSwitch.setChecked(false); // in order
        home.mBtnTrainBegin.performClick();
        EnglishTrainListActivity list = opened(home, EnglishTrainListActivity.class, "credit").get();
        NavigationTest.find(list.m_recyclerView, R.id.first_item, true).performClick();
        EnglishTrainKnowageActivity preview = opened(list, EnglishTrainKnowageActivity.class, "credit-1-0").get();

        View first = NavigationTest.find(preview.m_recyclerView, R.id.item_recycle, true);
        assertEquals("贷款", ((TextView) first.findViewById(R.id.text_primary)).getText().toString());
        assertEquals("loan", ((TextView) first.findViewById(R.id.text_secondary)).getText().toString());
        assertTrue(NavigationTest.showsText(preview.m_recyclerView, "利率"));
        assertEquals("中->英", preview.m_btnSwitch.getText().toString());
        // The best-score block stays hidden because this level has no stored score yet.
        assertEquals(View.GONE, preview.mBlockBestScore.getVisibility());

        preview.m_btnSwitch.performClick();
        MainScreenTest.idle();
        first = NavigationTest.find(preview.m_recyclerView, R.id.item_recycle, true);
        assertEquals("loan", ((TextView) first.findViewById(R.id.text_primary)).getText().toString());
        // Toggling swaps which language is primary in each row, and the button text swaps with it.
        assertEquals("英->中", preview.m_btnSwitch.getText().toString());

        assertEquals("开始闯关", preview.m_btnBegin.getText().toString());
        preview.m_btnBegin.performClick();
        started(preview, EnglishTrainDetail1Activity.class, "credit-1-1");
    }

    @Test
    public void quizQueuesAMissAndTheLevelEndStoresPassAndBestScore() {
        ActivityController<EnglishTrainDetail1Activity> controller = startLevelOne(false);
        EnglishTrainDetail1Activity quiz = controller.get();
        // A level holds 10 words, so progress counts 1 to 10 within a round.
        assertEquals("看词条选翻译 1/10", quiz.mTvProgressTxt.getText().toString());
        assertEquals("贷款", quiz.mTvQuestion.getText().toString());

        answer(quiz, false);
        // A miss stores state 0 under the word id "credit_1", both in the in-memory map and in the
        // "MyNewWord" prefs.
        assertEquals(Integer.valueOf(0), CollectRepository.newWordStates.get("credit_1"));
        assertEquals(0, appPrefs("MyNewWord").getInt("credit_1", -1));
        started(quiz, EnglishTrainDetailWordActivity.class, "credit_1");
        // Back from the explanation, the quiz moves on after a second.
        controller.pause().resume();
        wait(1000);
        assertEquals("看词条选翻译 2/10", quiz.mTvProgressTxt.getText().toString());

        // 19 right answers of 5 points, then the redo of the miss.
        EnglishTrainResultActivity result = finishLevel(quiz, "credit-1");
        // 10 words in each of two rounds is 20 questions, plus one redo of the miss, gives index
        // 21.
        assertEquals(21, quiz.questionIndex);
        CommonConfigManager config = CommonConfigManager.InstanceHolder.INSTANCE;
        // The pref named after the book holds the number of levels passed. "credit-1" holds score,
        // a dash, then digits, here 95.
        assertEquals("1", config.getPref("credit"));
        assertTrue(config.getPref("credit-1").matches("95-\\d+"));
        String today = CollectRepository.CollectIdResolver.INSTANCE.getTodayDate();
        SharedPreferences todayLevels = appPrefs("MyTodayLevel");
        // Today's finished levels are stored as a count plus entries "<today>-credit-0" to
        // "-(count-1)". One entry must begin with level 1 and end with its 10 words.
        int count = todayLevels.getInt(today + "-credit-count", 0);
        boolean levelOne = false;
        for (int i = 0; i < count; i++) {
            levelOne |= todayLevels.getString(today + "-credit-" + i, "").matches("1-\\d+-10");
        }
        assertTrue(levelOne);
        SharedPreferences signIn = appPrefs("MySignInDate");
        // Finishing a level records at least one sign-in day for the book.
        assertTrue(signIn.getInt("credit-count", 0) >= 1);
        assertTrue(result.mTvResultScore.getText().toString().startsWith("得分95分，用时"));
    }

    @Test
    public void eachMissOpensThatWordsExplanationAndContinueClosesIt() {
        ActivityController<EnglishTrainDetail1Activity> controller = startLevelOne(false);
        EnglishTrainDetail1Activity quiz = controller.get();
        // Two misses in a row, each paired with the example sentence its explanation screen must
        // show.
        String[][] misses = {
                {"credit_1", "The bank approved a small loan for the new shop."},
                {"credit_2", "The interest rate on this loan is fixed for three years."}};
        for (String[] miss : misses) {
            answer(quiz, false);
            EnglishTrainDetailWordActivity explanation =
                    opened(quiz, EnglishTrainDetailWordActivity.class, miss[0]).get();
            assertTrue(NavigationTest.showsText(explanation.getWindow().getDecorView(), miss[1]));
            // The continue button finishes the explanation, and the quiz then needs pause/resume
            // plus 1000 ms to move on.
            explanation.mBtnContinue.performClick();
            assertTrue(explanation.isFinishing());
            controller.pause().resume();
            wait(1000);
        }
        // Two misses moved the quiz two questions on, from 1/10 to 3/10.
        assertEquals("看词条选翻译 3/10", quiz.mTvProgressTxt.getText().toString());
    }

    @Test
    public void resultLeadsOnToTheNextLevelAndBackAfterTheLast() {
        EnglishTrainDetail1Activity quiz = startLevelOne(true).get();
        EnglishTrainResultActivity result = finishLevel(quiz, "credit-1");
        // A shuffled level answered right throughout scores the full 100.
        assertTrue(result.mTvResultScore.getText().toString().startsWith("得分100分，用时"));
        assertEquals("继续闯关", result.m_btnContinue.getText().toString());
        // Re-begin restarts the same quiz id and close returns to the book home. Both intents are
        // consumed here, so the continue check reads its own intent.
        result.m_btnReBegin.performClick();
        started(result, EnglishTrainDetail1Activity.class, "credit-1-1");
        result.mBtnClose.performClick();
        started(result, EnglishTrainSettingActivity.class, "credit");

        result.m_btnContinue.performClick();
        EnglishTrainDetail1Activity next = opened(result, EnglishTrainDetail1Activity.class, "credit-2-1").get();
        assertEquals("第2关闯关测试", next.mTvTitle.getText().toString());
        // Level 2 asks only the book's words 11 to 20.
        assertTrue(next.currentQuestion.word.matches("credit_(1[1-9]|20)"));

        EnglishTrainResultActivity last = finishLevel(next, "credit-2");
        // Passing the last of the 2 levels raises the book's pref to "2". Continue then reads 返回
        // and leads to MainActivity.
        assertEquals("2", CommonConfigManager.InstanceHolder.INSTANCE.getPref("credit"));
        assertEquals("返回", last.m_btnContinue.getText().toString());
        last.m_btnContinue.performClick();
        started(last, MainActivity.class, "credit");
    }

    /** Only these words in the new-word store, each in this state → the credit book's 我的生词. */
    static MyNewWordListActivity newWordBook(int state, String... ids) {
        // Clearing first makes the given ids the only new words; putNewWordState then stores each
        // with the given state.
        CollectRepository.newWordStates.clear();
        for (String id : ids) {
            CollectRepository.CollectIdResolver.INSTANCE.putNewWordState(id, state);
        }
        EnglishTrainSettingActivity home = openCreditBook();
        home.mMyNewWordBlock.performClick();
        return opened(home, MyNewWordListActivity.class, "credit").get();
    }

    @Test
    public void newWordBookMovesDeletesAndTestsItsWords() {
        // State 1 marks both words as mastered, so the 还未掌握 side is empty.
        MyNewWordListActivity book = newWordBook(1, "credit_1", "credit_2");

        // Nothing left to learn: the test refuses.
        book.mBtnTrain.performClick();
        assertEquals("您已经都掌握生词了！", MainScreenTest.toast());
        assertNull(shadowOf(book).peekNextStartedActivity());

        // Tab 已经掌握 lists both; manage → move one back to 还未掌握.
        ViewGroup tabs = (ViewGroup) NavigationTest.find(book.m_recyclerView, R.id.stl, true);
        // Child 1 of the tab strip is the 已经掌握 tab.
        tabs.getChildAt(1).performClick();
        MainScreenTest.idle();
        // The "2、" number only appears when a second row is listed.
        assertTrue(NavigationTest.showsText(book.m_recyclerView, "2、"));
        book.mBtnModify.performClick();
        MainScreenTest.idle();
        NavigationTest.find(book.m_recyclerView, R.id.moveButton, true).performClick();
        MainScreenTest.idle();
        int moved = 0;
        for (String id : new String[] {"credit_1", "credit_2"}) {
            // Each id adds 1 minus its state. With states 0 and 1 the sum is 1, showing exactly
            // one word went back to unmastered.
            moved += 1 - (Integer) CollectRepository.newWordStates.get(id);
        }
        assertEquals(1, moved);
        assertFalse(NavigationTest.showsText(book.m_recyclerView, "2、"));

        // Delete the one still mastered.
        NavigationTest.find(book.m_recyclerView, R.id.removeButton, true).performClick();
        MainScreenTest.idle();
        // button1 is the dialog's positive button, which confirms the delete.
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
        MainScreenTest.idle();
        assertEquals(1, CollectRepository.newWordStates.size());
        // The prefs keep their own word count, which drops to 1 alongside the map.
        assertEquals(1, appPrefs("MyNewWord").getInt("count", 0));

        book.mBtnTrain.performClick();
        // The new-word test always opens with id "1-1-1", whatever the book.
        started(book, EnglishTrainNewWordActivity.class, "1-1-1");
    }

    /** Two new words, credit_1 and deposit_1 → the new-word book → 开始测试. */
    static EnglishTrainNewWordActivity newWordTest() {
        // State 0 leaves both words unmastered, one from each book, so the test asks 2 questions.
        MyNewWordListActivity book = newWordBook(0, "credit_1", "deposit_1");
        book.mBtnTrain.performClick();
        return opened(book, EnglishTrainNewWordActivity.class, "1-1-1").get();
    }

    @Test
    public void newWordTestMarksRightAnswersMasteredAndExplainsMisses() {
        EnglishTrainNewWordActivity test = newWordTest();
        assertEquals("看词条选翻译 1/2", test.mTvProgressTxt.getText().toString());
        View[] blocks = blocks(test);

        String first = test.mCurrentQuestion.word;
        blocks[test.mCurrentQuestion.pick].performClick();
        wait(500);
        // A right answer in the test marks the word mastered (1), both in memory and in prefs.
        assertEquals(Integer.valueOf(1), CollectRepository.newWordStates.get(first));
        assertEquals(1, appPrefs("MyNewWord").getInt(first, -1));

        String second = test.mCurrentQuestion.word;
        // The two questions ask different words, so each word is asked once.
        assertFalse(first.equals(second));
        blocks[(test.mCurrentQuestion.pick + 1) % 4].performClick();
        wait(500);
        // A miss sets the word back to 0 and opens that word's explanation.
        assertEquals(Integer.valueOf(0), CollectRepository.newWordStates.get(second));
        started(test, EnglishTrainDetailWordActivity.class, second);
    }

    @Test
    public void favouriteOnAShuffledQuestionStoresTheShownWord() {
        // The list is emptied so the new favourite lands at index 0.
        CollectRepository.collectedWords.clear();
        EnglishTrainDetail1Activity quiz = startLevelOne(true).get();
        // 13 right answers: 10 finish round one and 3 more enter round two, whose mode is
        // translation-to-word, reaching question 4/10.
        for (int i = 1; i < 14; i++) {
            answer(quiz, true);
        }
        assertEquals("看翻译选词条 4/10", quiz.mTvProgressTxt.getText().toString());
        String shown = quiz.currentQuestion.word;
        // Shuffling means the shown word can be any of credit_1 to credit_10, so the test stores
        // whichever is asked.
        assertTrue(shown.matches("credit_([1-9]|10)"));

        quiz.mImgCollect.performClick();
        assertEquals(1, CollectRepository.collectedWords.size());
        assertEquals(shown, CollectRepository.collectedWords.get(0));
        // The favourite is also written to the "MyCollect" prefs under "val0".
        assertEquals(shown, appPrefs("MyCollect").getString("val0", ""));
    }

    @Test
    public void theHeartFollowsTheQuestion() {
        CollectRepository.collectedWords.clear();
        EnglishTrainDetail1Activity quiz = startLevelOne(false).get();
        // The heart starts empty on an uncollected word and fills on the tap.
        assertEquals(R.drawable.like_no, heartRes(quiz.mImgCollect));
        quiz.mImgCollect.performClick(); // 贷款 / loan
        assertEquals(R.drawable.like, heartRes(quiz.mImgCollect));

        answer(quiz, true);
        assertEquals("利率", quiz.mTvQuestion.getText().toString());
        // The next question is a different word, so the heart resets to empty.
        assertEquals(R.drawable.like_no, heartRes(quiz.mImgCollect));
        // The second round asks loan again.
        for (int i = 2; i < 11; i++) {
            // With the answer above, 10 right answers end round one; the first question of round
            // two is loan again, and its heart is full again.
            answer(quiz, true);
        }
        assertEquals("loan", quiz.mTvQuestion.getText().toString());
        assertEquals(R.drawable.like, heartRes(quiz.mImgCollect));
    }

    @Test
    public void newWordBookHeadsTheRecommendedWordsAsSuch() {
        MyNewWordListActivity book = newWordBook(0, "credit_1");
        // The single unmastered word is listed as row "1、".
        assertTrue(NavigationTest.showsText(book.m_recyclerView, "1、"));
        View header = NavigationTest.find(book.m_recyclerView, R.id.emptyLayout, true);
        assertTrue(NavigationTest.showsText(header, "为你推荐"));
        // The empty-book message is absent while a word is listed, though the header still heads
        // the list.
        assertFalse(NavigationTest.showsText(book.m_recyclerView, "生词本还是空的"));
    }

    @Test
    public void newWordTestsHeartFollowsTheQuestion() {
        CollectRepository.collectedWords.clear();
        EnglishTrainNewWordActivity test = newWordTest();
        test.mImgCollect.performClick();
        // The heart tracks the current question here too: full after the tap, empty once the test
        // moves to 2/2.
        assertEquals(R.drawable.like, heartRes(test.mImgCollect));
        blocks(test)[test.mCurrentQuestion.pick].performClick();
        wait(500);
        assertEquals("看词条选翻译 2/2", test.mTvProgressTxt.getText().toString());
        assertEquals(R.drawable.like_no, heartRes(test.mImgCollect));
    }

    @Test
    public void theShuffleSwitchShowsTheBooksSettingWhenReopened() {
        EnglishTrainSettingActivity home = openCreditBook();
        // The switch starts from whatever an earlier run stored, so the check compares against the
        // flipped value, read by a newly opened book home.
        boolean was = home.mSwitch.isChecked();
        home.mSwitch.performClick();
        assertEquals(!was, openCreditBook().mSwitch.isChecked());
    }
}
