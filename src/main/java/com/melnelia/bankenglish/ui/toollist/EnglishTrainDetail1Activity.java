/*
 * Runs one level of a four-choice vocabulary quiz: the intent names a book, level and question,
 * the repositories supply the questions, and taps on the four answer blocks record a choice, show
 * right and wrong icons and move on. A correct answer adds five points and advances after half a
 * second. A wrong one queues a rebuilt copy of the question for a retry round and opens the word
 * page, and onResume advances once the user returns. When the question index reaches the level's
 * regular plus retry questions, advanceQuestion stops the timer, stores best score and time,
 * today's level history and sign-in dates in shared preferences, and opens the result screen.
 */
package com.melnelia.bankenglish.ui.toollist;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melnelia.bankenglish.R;
import com.melnelia.bankenglish.bootstrap.BootstrapProgressBar;
import com.melnelia.bankenglish.data.CommonConfigManager;
import com.melnelia.bankenglish.ui.base.BaseActivity;

import app.dictionary.CollectRepository;
import app.dictionary.PassageRepository;
import app.dictionary.Question;
import app.dictionary.StudyUnit;
import app.dictionary.WordBook;
import app.dictionary.WordRepository;
import app.ui.DetailProgressTimerTask;
import app.ui.TrainDetailNextClickListener;
import app.ui.TrainDetailStartClickListener;
import app.ui.TrainDetailTab0ClickListener;
import app.ui.TrainDetailTab1ClickListener;
import app.ui.TrainDetailTab2ClickListener;
import app.ui.TrainDetailTab3ClickListener;
import app.util.DrawableUtils;
import app.util.KeyboardUtils;
import app.util.ListItem;

public class EnglishTrainDetail1Activity extends BaseActivity {
    public static final int ZERO;
    /**
     * Points at this instance once onCreate runs; the exit dialog uses it as its context.
     */
    public EnglishTrainDetail1Activity activity;

    @BindView(R.id.train_answer_block1)
    public ViewGroup mAnswerBlock1;

    @BindView(R.id.train_answer_block2)
    public ViewGroup mAnswerBlock2;

    @BindView(R.id.train_answer_block3)
    public ViewGroup mAnswerBlock3;

    @BindView(R.id.train_answer_block4)
    public ViewGroup mAnswerBlock4;

    @BindView(R.id.train_close)
    public ImageView mBtnClose;

    @BindView(R.id.train_answer_img1)
    public ImageView mImgAnswer1;

    @BindView(R.id.train_answer_img2)
    public ImageView mImgAnswer2;

    @BindView(R.id.train_answer_img3)
    public ImageView mImgAnswer3;

    @BindView(R.id.train_answer_img4)
    public ImageView mImgAnswer4;

    @BindView(R.id.train_collect)
    public ImageView mImgCollect;

    @BindView(R.id.train_progress)
    public BootstrapProgressBar mProgressBar;

    @BindView(R.id.train_answer_txt1)
    public TextView mTvAnswerTxt1;

    @BindView(R.id.train_answer_txt2)
    public TextView mTvAnswerTxt2;

    @BindView(R.id.train_answer_txt3)
    public TextView mTvAnswerTxt3;

    @BindView(R.id.train_answer_txt4)
    public TextView mTvAnswerTxt4;

    @BindView(R.id.train_progress_time)
    public TextView mTvProgressTime;

    @BindView(R.id.train_progress_txt)
    public TextView mTvProgressTxt;

    @BindView(R.id.train_question)
    public TextView mTvQuestion;

    @BindView(R.id.train_title)
    public TextView mTvTitle;

    public Question currentQuestion;
    static {
        ZERO = 0;
        // Lets vector drawables be loaded from resources into AppCompat views on older platform
        // versions; it runs once, when the class loads.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    /**
     * Starts with no book, level or question. correctAnswer -1 means no answer is known yet, and
     * onCreate calls resetAnswerState so selectedAnswer is also -1 before the first tap.
     */
    public EnglishTrainDetail1Activity() {
        this.bookId = "";
        this.questionKey_ = "";
        this.levelNo = 0;
        this.questionIndex = 0;
        this.currentBook = null;
        this.currentLevel = null;
        this.answered = false;
        this.selectedAnswer = 0;
        this.correctAnswer = -1;
        this.timer = null;
        this.timerTask = null;
    }

    public String bookId;
    public String questionKey_;
    public int levelNo;
    /**
     * The position in the level counts from 1, so the question shown is item questionIndex - 1;
     * values above the level's regular question count belong to the retry round.
     */
    public int questionIndex;

    public WordBook currentBook;
    public StudyUnit currentLevel;
    /**
     * True from a tap until resetAnswerState; while true, refreshUi shows the icons and onResume
     * advances.
     */
    public boolean answered;
    public int selectedAnswer;
    public int correctAnswer;
    public java.util.Timer timer;
    public DetailProgressTimerTask timerTask;

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        int height = getResources().getDisplayMetrics().heightPixels;
        Window window = getWindow();
        // Both gradient colours are white, so the window background is plain white; half the
        // screen height is passed as the third argument.
        window.setBackgroundDrawable(DrawableUtils.createGradientDrawable(
                ContextCompat.getColor(this, R.color.white),
                ContextCompat.getColor(this, R.color.white),
                height / 2));
        window.setFormat(1);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        this.activity = this;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_english_train_detail1);
        ButterKnife.bind(this);
        // The close and collect icons, and each answer block below, get listeners from app.ui that
        // are built with this activity.
        this.mBtnClose.setOnClickListener(new TrainDetailNextClickListener(this));
        this.mImgCollect.setOnClickListener(new TrainDetailStartClickListener(this));
        // Clears the answer state before the first question is shown, so no icon appears on it.
        resetAnswerState();
        this.mAnswerBlock1.setOnClickListener(new TrainDetailTab0ClickListener(this));
        this.mAnswerBlock2.setOnClickListener(new TrainDetailTab1ClickListener(this));
        this.mAnswerBlock3.setOnClickListener(new TrainDetailTab2ClickListener(this));
        this.mAnswerBlock4.setOnClickListener(new TrainDetailTab3ClickListener(this));
        loadLevelFromIntent();
        // The timer is created only once per instance; onNewIntent reuses whatever timer is
        // running.
        if (this.timer == null) {
            this.timer = new java.util.Timer();
            this.timerTask = new DetailProgressTimerTask(this);
        }
        // Runs the progress task at once and then every 1000 ms, on the timer's own thread rather
        // than the main thread.
        this.timer.schedule(this.timerTask, 0L, 1000L);
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes loadLevelFromIntent read the new extras instead of those the activity
        // was started with.
        setIntent(intent);
        resetAnswerState();
        loadLevelFromIntent();
    }

    @Override
    public final void onResume() {
        super.onResume();
        refreshUi();
        // answered is still true after a wrong answer opened the word page, so on return the next
        // question follows after one second.
        if (this.answered) {
            BaseActivity.getMainHandler().postDelayed(new Runnable() {
                @Override // java.lang.Runnable
                public final void run() {
                    EnglishTrainDetail1Activity.this.advanceQuestion();
                }
            }, 1000L);
        }
    }

    @Override
    public final boolean dispatchTouchEvent(MotionEvent ev) {
        // This acts only on touch-down, and the event is always passed on afterwards so the views
        // still receive it.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View view = getCurrentFocus();
            if (KeyboardUtils.shouldHideKeyboard(view, ev)) {
                KeyboardUtils.hideKeyboard(view);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public final void onBackPressed() {
        // Back does not finish directly; the user must confirm in the dialog.
        showExitDialog();
    }

    @Override
    public final void onDestroy() {
        // Stopping the timer here keeps its task from running on after the activity is gone.
        if (this.timer != null) {
            this.timer.cancel();
            this.timer = null;
        }
        super.onDestroy();
    }

    /**
     * Parses the field m_strId of the bundle "bun" in the form book-level-question; for example
     * "b1-3-1" gives bookId b1, level 3 and question 1. With fewer than three parts the previous
     * ids stay. It then looks up the book, the unit for the level and the question item; any
     * missing step leaves the older values, and the UI and collect icon are refreshed in every
     * case.
     */
    public final void loadLevelFromIntent() {
        Intent intent = getIntent();
        if (intent != null) {
            Bundle b = intent.getBundleExtra("bun");
            if (b != null) {
                String objId = b.getString("m_strId");
                if (objId.contains("-")) {
                    String[] firstPassages = objId.split("-");
                    if (firstPassages.length > 2) {
                        this.bookId = firstPassages[0];
                        this.levelNo = Integer.parseInt(firstPassages[1]);
                        this.questionIndex = Integer.parseInt(firstPassages[2]);
                    }
                    this.currentBook = WordRepository.Holder.INSTANCE.findRecord(this.bookId);
                    if (this.currentBook != null) {
                        this.currentLevel = this.currentBook.getUnit(this.levelNo);
                        if (this.currentLevel != null) {
                            // Because questionIndex counts from 1, item 0 is the first question.
                            this.currentQuestion = this.currentLevel.getItem(this.questionIndex - 1);
                            // The favourite key is the id of the word the question shows, e.g.
                            // "credit_4"; the collect icon is looked up by this key.
                            this.questionKey_ = this.currentQuestion != null ? this.currentQuestion.word : "";
                            // starting a level from its first question clears the previous run
                            if (this.questionIndex == 1 && this.currentBook.currentUnit != null) {
                                // This resets the book's currentUnit, not currentLevel: its retry
                                // list, start time, the score held in position, and the error
                                // count of every row.
                                StudyUnit selectLevel = this.currentBook.currentUnit;
                                selectLevel.extras.clear();
                                selectLevel.startTime = 0L;
                                selectLevel.position = 0;
                                for (int i = 0; i < selectLevel.cache.size(); i++) {
                                    ((ListItem) selectLevel.cache.get(i)).errorCount = 0;
                                }
                            }
                        }
                    }
                }
            }
        }
        refreshUi();
        updateCollectIcon();
    }

    /**
     * Does nothing until both a question and a level are loaded. Indices 1–10 form the first
     * round, 11–20 the reversed round, and anything above 20 the retry round.
     */
    public final void refreshUi() {
        int i = ZERO;
        if (this.currentQuestion != null && this.currentLevel != null) {
            this.mTvTitle.setText(String.format("第%d关闯关测试", Integer.valueOf(this.levelNo)));
            int index = this.questionIndex;
            // For example, index 13 gives 13 % 10 * 100 / 10 = 30, and index 10 wraps to 0. In the
            // retry round, index 22 with 4 retries gives 2 * 100 / 4 = 50; with no retries the bar
            // shows 0, which avoids dividing by zero.
            this.mProgressBar.setProgress(index < 20 ? index % 10 * 100 / 10
                    : this.currentLevel.extras.size() > 0 ? index % 20 * 100 / this.currentLevel.extras.size() : 0);
            // For example, index 14 shows 4/10 in the second round, and index 23 with 5 retries
            // shows 3/5.
            this.mTvProgressTxt.setText(index <= 10
                    ? String.format("看词条选翻译 %d/%d", Integer.valueOf(index), Integer.valueOf(10))
                    : index <= 20
                    ? String.format("看翻译选词条 %d/%d", Integer.valueOf((index - 1) % 10 + 1), Integer.valueOf(10))
                    : String.format("错题重做 %d/%d", Integer.valueOf(index - 20),
                    Integer.valueOf(this.currentLevel.extras.size())));
            this.mTvProgressTime.setText(this.currentLevel.formatElapsed());
            // Mode 1 shows the meaning and asks for the entry; any other mode shows the entry's
            // prompt.
            boolean isChinesePrompt = this.currentQuestion.mode == 1;
            this.mTvQuestion.setText(isChinesePrompt ? this.currentQuestion.entry.meaning : this.currentQuestion.entry.prompt);
            // Option texts are filled only when at least four options exist; otherwise the blocks
            // keep their old text.
            if (this.currentQuestion.options.size() > 3) {
                this.mTvAnswerTxt1.setText(this.currentQuestion.getOption(0).firstText);
                this.mTvAnswerTxt2.setText(this.currentQuestion.getOption(1).firstText);
                this.mTvAnswerTxt3.setText(this.currentQuestion.getOption(2).firstText);
                this.mTvAnswerTxt4.setText(this.currentQuestion.getOption(3).firstText);
            }
            // 0 is View.VISIBLE and 8 is View.GONE. An icon shows only after an answer, on the
            // chosen block and on the correct one, so there is one icon when the answer is right
            // and two when it is wrong.
            this.mImgAnswer1.setVisibility((this.answered && (this.selectedAnswer == 0 || this.correctAnswer == 0)) ? ZERO : 8);
            this.mImgAnswer2.setVisibility((this.answered && (this.selectedAnswer == 1 || this.correctAnswer == 1)) ? ZERO : 8);
            this.mImgAnswer3.setVisibility((this.answered && (this.selectedAnswer == 2 || this.correctAnswer == 2)) ? ZERO : 8);
            ImageView imageView = this.mImgAnswer4;
            if (!this.answered || (this.selectedAnswer != 3 && this.correctAnswer != 3)) {
                i = 8;
            }
            imageView.setVisibility(i);
            // The correct block gets answer_right and any other shown block gets answer_error;
            // both drawables are fetched on every refresh.
            Drawable correctIcon = PassageRepository.PassageRepositoryHolder.instance.getDrawable("answer_right");
            Drawable wrongIcon = PassageRepository.PassageRepositoryHolder.instance.getDrawable("answer_error");
            this.mImgAnswer1.setImageDrawable(this.correctAnswer == 0 ? correctIcon : wrongIcon);
            this.mImgAnswer2.setImageDrawable(1 == this.correctAnswer ? correctIcon : wrongIcon);
            this.mImgAnswer3.setImageDrawable(2 == this.correctAnswer ? correctIcon : wrongIcon);
            ImageView fourthAnswerImg = this.mImgAnswer4;
            if (3 != this.correctAnswer) {
                correctIcon = wrongIcon;
            }
            fourthAnswerImg.setImageDrawable(correctIcon);
        }
    }

    /**
     * Ends the level once questionIndex reaches the regular plus retry questions, and otherwise
     * moves to the next item. Each wrong answer, in the retry round too, appends to extras, so the
     * end moves back until answers come out right.
     */
    public final void advanceQuestion() {
        if (this.currentLevel == null) {
            return;
        }
        int count = this.currentLevel.ordered.size() + this.currentLevel.extras.size();
        int levelWordCount = 10;
        if (this.questionIndex >= count) {
            if (this.timer != null) {
                this.timer.cancel();
                this.timer = null;
            }
            WordBook book = this.currentBook;
            String bookId = this.bookId;
            int levelNo = this.levelNo;
            if (book.currentUnit != null) {
                CommonConfigManager config = CommonConfigManager.InstanceHolder.INSTANCE;
                // The book's stored level is raised to this one when it is not higher: with 2
                // stored, finishing level 3 stores 3, and finishing level 1 later leaves 3.
                if (config.getIntPref(bookId) <= levelNo) {
                    config.putConfig(bookId, String.valueOf(levelNo));
                }
                StudyUnit unit = book.currentUnit;
                // position holds the score, five points per correct regular answer.
                int score = unit.position;
                int usedTime = unit.elapsedSeconds();
                // stored record has the form "score-time"
                int bestScore;
                try {
                    String record = config.getPref(String.format("%s-%d", bookId, Integer.valueOf(levelNo)));
                    if (record != null && record.contains("-")) {
                        String[] parts = record.split("-");
                        if (parts.length > 0) {
                            bestScore = Integer.parseInt(parts[0]);
                        } else {
                            bestScore = 0;
                        }
                    } else {
                        bestScore = 0;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    bestScore = 0;
                }
                int bestTime;
                try {
                    String record = config.getPref(String.format("%s-%d", bookId, Integer.valueOf(levelNo)));
                    if (record != null && record.contains("-")) {
                        String[] parts = record.split("-");
                        if (parts.length > 1) {
                            bestTime = Integer.parseInt(parts[1]);
                        } else {
                            bestTime = 0;
                        }
                    } else {
                        bestTime = 0;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    bestTime = 0;
                }
                // A new record needs a higher score, or the same score in fewer seconds: 40 in 120
                // s is replaced by 40 in 95 s. With no stored record bestTime is 0, so a score of
                // 0 is never saved.
                if (score > bestScore) {
                    CommonConfigManager.InstanceHolder.INSTANCE.saveRange(bookId, levelNo, score, usedTime);
                } else if (score == bestScore && usedTime < bestTime) {
                    CommonConfigManager.InstanceHolder.INSTANCE.saveRange(bookId, levelNo, score, usedTime);
                }
                int elapsed = book.currentUnit.elapsedSeconds();
                int primaryId = WordRepository.Holder.INSTANCE.getBookCode(bookId);
                if (levelNo >= WordBook.countPages(bookId)) {
                    // On the last page the word count is what the full pages leave; 47 gives 7, 20 gives 10.
                    levelWordCount = primaryId - (levelNo - 1) * 10;
                }
                // The prefix is levelNo and a dash, e.g. "3-"; matching it at position 0 keeps
                // level 3 from matching an entry for level 13.
                String prefix = String.format("%d-", Integer.valueOf(levelNo), Integer.valueOf(elapsed), Integer.valueOf(levelWordCount));
                // add today's entry for this level unless one exists already
                int index = 0;
                while (true) {
                    if (index >= CollectRepository.historyWords.size()) {
                        // Elapsed times above 9999999 seconds are stored as 0.
                        int savedTime = elapsed > 9999999 ? 0 : elapsed;
                        CollectRepository.historyWords.add(String.format("%d-%d-%d", Integer.valueOf(levelNo), Integer.valueOf(savedTime),
                                Integer.valueOf(levelWordCount)));
                        break;
                    }
                    if (((String) CollectRepository.historyWords.get(index)).indexOf(prefix, 0) == 0) {
                        break;
                    }
                    index++;
                }
                CollectRepository repository = CollectRepository.CollectIdResolver.INSTANCE;
                // The whole list is rewritten each time under today's date and the book, as a
                // count key plus one key per entry; commit writes synchronously.
                SharedPreferences.Editor editor = repository.getContext().getSharedPreferences("MyTodayLevel", 0).edit();
                int levelCount = CollectRepository.historyWords.size();
                String today = repository.getTodayDate();
                editor.putInt(String.format("%s-%s-count", today, bookId), levelCount);
                for (int i = 0; i < levelCount; i++) {
                    editor.putString(String.format("%s-%s-%d", today, bookId, Integer.valueOf(i)), (String) CollectRepository.historyWords.get(i));
                }
                editor.commit();
                String signDate = CollectRepository.CollectIdResolver.INSTANCE.getTodayDate();
                int dateIndex = 0;
                while (true) {
                    // Today's date is added only once, and the match ignores case.
                    if (dateIndex >= CollectRepository.historyPassages.size()) {
                        CollectRepository.historyPassages.add(signDate);
                        break;
                    }
                    if (signDate.equalsIgnoreCase((String) CollectRepository.historyPassages.get(dateIndex))) {
                        break;
                    }
                    dateIndex++;
                }
                // Sign-in dates are keyed by the book alone, with an underscore between the book
                // and the index.
                SharedPreferences.Editor signEditor = CollectRepository.CollectIdResolver.INSTANCE.getContext().getSharedPreferences("MySignInDate", 0).edit();
                int dateCount = CollectRepository.historyPassages.size();
                signEditor.putInt(String.format("%s-count", bookId), dateCount);
                for (int i = 0; i < dateCount; i++) {
                    signEditor.putString(String.format("%s_%d", bookId, Integer.valueOf(i)), (String) CollectRepository.historyPassages.get(i));
                }
                signEditor.commit();
            }
            // The result screen gets "bookId-levelNo". This runs even when the book has no current
            // unit, in which case nothing was saved.
            startActivityWithId(EnglishTrainResultActivity.class, String.format("%s-%d", this.bookId, Integer.valueOf(this.levelNo)));
            return;
        }
        // The index moves first, and the old answer is cleared so no icons show; then the item at
        // the new index is loaded.
        this.questionIndex++;
        resetAnswerState();
        this.currentQuestion = this.currentLevel.getItem(this.questionIndex - 1);
        this.questionKey_ = this.currentQuestion.word;
        refreshUi();
        updateCollectIcon();
    }

    /**
     * -1 in both indices matches none of the blocks 0–3, so refreshUi shows no icons.
     */
    public final void resetAnswerState() {
        this.selectedAnswer = -1;
        this.answered = false;
        this.correctAnswer = -1;
    }

    /**
     * Shows like when the current question's word is in the collection, and like_no otherwise; it
     * is called after each change of question.
     */
    public final void updateCollectIcon() {
        boolean value = CollectRepository.CollectIdResolver.INSTANCE.isCollected(this.questionKey_);
        Drawable drawable = PassageRepository.PassageRepositoryHolder.instance.getDrawable("like");
        Drawable zanno = PassageRepository.PassageRepositoryHolder.instance.getDrawable("like_no");
        this.mImgCollect.setImageDrawable(value ? drawable : zanno);
    }

    /**
     * answer is a block index from 0 to 3, compared with the question's pick, which is the correct
     * index.
     */
    public final void onAnswerSelected(int answer) {
        this.selectedAnswer = answer;
        this.answered = true;
        this.correctAnswer = this.currentQuestion.pick;
        refreshUi();
        // The 500 ms delay keeps the icons on screen before the next step.
        if (this.answered && this.selectedAnswer == this.correctAnswer) {
            BaseActivity.getMainHandler().postDelayed(new Runnable() {
                @Override // java.lang.Runnable
                public final void run() {
                    // Retry questions, whose index is above the regular count, earn no points.
                    if (EnglishTrainDetail1Activity.this.currentLevel != null && EnglishTrainDetail1Activity.this.questionIndex <= EnglishTrainDetail1Activity.this.currentLevel.ordered.size()) {
                        EnglishTrainDetail1Activity.this.currentLevel.position += 5;
                    }
                    EnglishTrainDetail1Activity.this.advanceQuestion();
                }
            }, 500L);
        } else if (this.answered && this.selectedAnswer != this.correctAnswer) {
            BaseActivity.getMainHandler().postDelayed(new Runnable() {
                @Override // java.lang.Runnable
                public final void run() {
                    StudyUnit level = EnglishTrainDetail1Activity.this.currentLevel;
                    if (level != null) {
                        // queue the missed question for a retry round
                        Question question = EnglishTrainDetail1Activity.this.currentQuestion;
                        // The retry shares the entry, word and mode but gets newly built options,
                        // so its choices can differ from the first try.
                        Question retry = new Question();
                        retry.entry = question.entry;
                        retry.word = question.word;
                        retry.mode = question.mode;
                        retry.buildOptions(EnglishTrainDetail1Activity.this.bookId);
                        level.extras.add(retry);
                        CollectRepository.CollectIdResolver.INSTANCE.putNewWordState(question.word, 0);
                        // The level's rows carry the word under wordKey (StudyUnit.loadPage).
                        String key = question.word;
                        // Only the first row with this word gets its error count raised.
                        for (int i = 0; i < level.cache.size(); i++) {
                            ListItem item = (ListItem) level.cache.get(i);
                            if (key != null && key.equals(item.wordKey)) {
                                item.errorCount++;
                                break;
                            }
                        }
                    }
                    // Opening the word page leaves answered true, which onResume uses to advance.
                    EnglishTrainDetail1Activity.this.startActivityWithId(EnglishTrainDetailWordActivity.class, EnglishTrainDetail1Activity.this.currentQuestion.word);
                }
            }, 500L);
        }
    }

    /**
     * Cancel only closes the dialog. Confirm stops the timer and opens the settings screen for
     * this book, without saving any score or history.
     */
    public final void showExitDialog() {
        new AlertDialog.Builder(this.activity).setTitle("确定退出闯关吗?").setNegativeButton(R.string.button_cancel, null).setPositiveButton(R.string.button_confirm, new DialogInterface.OnClickListener() {
            @Override // android.content.DialogInterface.OnClickListener
            public final void onClick(DialogInterface dialog, int which) {
                if (EnglishTrainDetail1Activity.this.timer != null) {
                    EnglishTrainDetail1Activity.this.timer.cancel();
                    EnglishTrainDetail1Activity.this.timer = null;
                }
                EnglishTrainDetail1Activity.this.startActivityWithId(EnglishTrainSettingActivity.class, EnglishTrainDetail1Activity.this.bookId);
            }
        }).create().show();
    }
}
