/*
 * Runs a four-choice quiz over the questions held by the shared ReadSession, showing one question
 * per screen. loadFromIntent reads the book, the group and a 1-based question index from the
 * launch bundle and fetches that page. refreshQuestionView and refreshCollectIcon then redraw the
 * stem, options, progress, elapsed time, feedback icons and collect icon from the activity's
 * fields. A tap reaches onAnswerSelected, which checks the pick against Question.pick, stores the
 * word's state in CollectRepository and, half a second later, calls nextQuestion or opens the
 * word-detail screen. When the index reaches the page count, nextQuestion stops the one-second
 * timer and opens the new-word list.
 */
package com.melnelia.bankenglish.ui.toollist;

import android.content.DialogInterface;
import android.content.Intent;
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

import com.melnelia.bankenglish.MainActivity;
import com.melnelia.bankenglish.R;
import com.melnelia.bankenglish.bootstrap.BootstrapProgressBar;
import com.melnelia.bankenglish.ui.base.BaseActivity;
import com.melnelia.bankenglish.ui.settings.MyNewWordListActivity;

import app.dictionary.CollectRepository;
import app.dictionary.PassageRepository;
import app.dictionary.Question;
import app.dictionary.ReadSession;
import app.ui.AnswerBlock1ClickListener;
import app.ui.AnswerBlock2ClickListener;
import app.ui.AnswerBlock3ClickListener;
import app.ui.AnswerBlock4ClickListener;
import app.ui.CloseClickListener;
import app.ui.CollectClickListener;
import app.ui.RefreshTimerTask;
import app.util.DrawableUtils;
import app.util.KeyboardUtils;
import app.util.LoanCalculator;

import java.util.Timer;

/**
 * 生词测试界面:
 * - 每道题显示题干 + 4 选 1.
 * - 选对: 0.5 秒后跳下一题
 * - 选错: 0.5 秒后跳到单词详情
 * - 返回键退出: 弹窗确认
 * - 最后一题后跳 MyNewWordListActivity
 */
public class EnglishTrainNewWordActivity extends BaseActivity {

    /**
     * Base value for answer state: resetAnswerState sets mAnswerSelected to INITIAL_STATE - 1,
     * which is -1, so no option index 0..3 matches it.
     */
    public static final int INITIAL_STATE = 0;

    /**
     * Holds this activity so inner Runnables and dialog listeners can use it as a Context, as
     * showExitDialog and the end-of-quiz toast do.
     */
    public EnglishTrainNewWordActivity self;

    @BindView(R.id.iv_close)
    public ImageView mBtnClose;
    @BindView(R.id.iv_collect)
    public ImageView mImgCollect;
    @BindView(R.id.tv_title)
    public TextView mTvTitle;
    @BindView(R.id.pv_progress)
    public BootstrapProgressBar mProgressBar;
    @BindView(R.id.tv_progress_txt)
    public TextView mTvProgressTxt;
    @BindView(R.id.tv_progress_time)
    public TextView mTvProgressTime;
    @BindView(R.id.tv_question_title)
    public TextView mTvQuestion;

    @BindView(R.id.word_block1)
    public ViewGroup mAnswerBlock1;
    @BindView(R.id.word_block2)
    public ViewGroup mAnswerBlock2;
    @BindView(R.id.word_block3)
    public ViewGroup mAnswerBlock3;
    @BindView(R.id.word_block4)
    public ViewGroup mAnswerBlock4;
    @BindView(R.id.txt_answer_txt1)
    public TextView mTvAnswerTxt1;
    @BindView(R.id.txt_answer_txt2)
    public TextView mTvAnswerTxt2;
    @BindView(R.id.txt_answer_txt3)
    public TextView mTvAnswerTxt3;
    @BindView(R.id.txt_answer_txt4)
    public TextView mTvAnswerTxt4;
    @BindView(R.id.img_answer_logo1)
    public ImageView mImgAnswer1;
    @BindView(R.id.img_answer_logo2)
    public ImageView mImgAnswer2;
    @BindView(R.id.img_answer_logo3)
    public ImageView mImgAnswer3;
    @BindView(R.id.img_answer_logo4)
    public ImageView mImgAnswer4;

    /**
     * Book id taken from the first part of the launch id; it is passed on when opening the
     * new-word list and the main screen.
     */
    public String mWordBookId = "";
    /**
     * Word that the collect icon and the collect button act on; it is replaced by the current
     * question's word whenever a question loads.
     */
    public String mWordId = "";
    /**
     * Group index from the second part of the launch id; it goes back out in the "book-group" id
     * for MyNewWordListActivity.
     */
    public int mWordGroupIndex = 0;
    public int mQuestionIndex = 0; // 1-based, 当前答到第 N 题
    /**
     * Page shown now. When ReadSession.getPage gives null, refreshQuestionView and
     * onAnswerSelected return early.
     */
    public Question mCurrentQuestion;
    /**
     * True from a tap until the next resetAnswerState; while true, feedback icons are shown and
     * onResume advances to the next question.
     */
    public boolean mAnswered = false;
    /**
     * Index of the correct option, copied from Question.pick on a tap; -1 means no answer yet.
     */
    public int mAnswerRight = -1;
    /**
     * Option tapped, 0 to 3 for blocks 1 to 4; -1 after a reset so no icon is shown.
     */
    public int mAnswerSelected = 0;

    /**
     * One-second repeating timer that drives RefreshTimerTask. It is cancelled and set to null on
     * finishing, on a confirmed exit or in onDestroy, so the null checks stop a second cancel.
     */
    public Timer timer = null;
    public RefreshTimerTask timerTask = null;

    static {
        // 允许 ImageView 从资源加载矢量图
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    @Override
    public final boolean dispatchTouchEvent(MotionEvent event) {
        // Only a finger-down can hide the keyboard, and only when KeyboardUtils decides the touch
        // is outside the focused view; the event is always passed on to normal dispatch.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (KeyboardUtils.shouldHideKeyboard(v, event)) {
                KeyboardUtils.hideKeyboard(v);
            }
        }

        return super.dispatchTouchEvent(event);
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Always 0 here, so the gradient size is simply half the screen height; for example, 1920
        // pixels gives 960.
        int mStatusBarHeight = 0;
        int screenHight = getResources().getDisplayMetrics().heightPixels;

        int drawStartColor = ContextCompat.getColor(this, R.color.white);
        int drawEndColor = ContextCompat.getColor(this, R.color.white);
        Window window = getWindow();
        // Start and end colours are both white, so the window background comes out as a plain
        // white drawable from DrawableUtils.
        Drawable gradientDrawable = DrawableUtils.createGradientDrawable(drawStartColor, drawEndColor, (screenHight - mStatusBarHeight) / 2);
        window.setBackgroundDrawable(gradientDrawable);

        window.setFormat(1);
    }

    @Override
    public final void onCreate(Bundle state) {
        // Set before super.onCreate so that self is ready before any callback can fire.
        this.self = this;
        super.onCreate(state);

        setContentView(R.layout.activity_english_train_new_word);
        // Must come after setContentView: the binding looks the views up in the inflated layout
        // and fills the @BindView fields used below.
        ButterKnife.bind(this);
        mBtnClose.setOnClickListener(new CloseClickListener(this));
        mImgCollect.setOnClickListener(new CollectClickListener(this));
        // Puts mAnswerSelected and mAnswerRight at -1 before the first refresh, so no feedback
        // icon shows.
        resetAnswerState();

        mAnswerBlock1.setOnClickListener(new AnswerBlock1ClickListener(this));
        mAnswerBlock2.setOnClickListener(new AnswerBlock2ClickListener(this));
        mAnswerBlock3.setOnClickListener(new AnswerBlock3ClickListener(this));
        mAnswerBlock4.setOnClickListener(new AnswerBlock4ClickListener(this));

        // Loads the question from the launch extras and draws it; this needs the bound views and
        // listeners set up above.
        loadFromIntent();

        // The timer is created only once per instance. schedule starts the task at once and
        // repeats it every 1000 ms until cancel is called.
        if (timer == null) {
            timer = new Timer();
            // 初始化TimerTask
            timerTask = new RefreshTimerTask(this);
        }
        // 开启定时任务
        timer.schedule(timerTask, 0, 1000);
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so loadFromIntent reads the new extras and not the ones from
        // the first launch.
        setIntent(intent);
        // Clears any feedback left over from the previous question before the new one is drawn.
        resetAnswerState();
        loadFromIntent();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Redraws the current state, including the elapsed time, each time the screen comes back.
        refreshQuestionView();
        // An answer still counts as recorded when the user comes back after a wrong pick opened
        // the word-detail screen. The quiz then moves on one second after return; a right pick has
        // already reset this flag through nextQuestion.
        if (mAnswered) {
            BaseActivity.getMainHandler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    nextQuestion(); // 自动跳下一题
                }
            }, 1000);
        }
    }

    @Override
    public final void onDestroy() {
        // Stops the repeating task so it no longer runs after the activity is gone.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        super.onDestroy();
    }

    // ---------------- 数据加载 ----------------
    public final void loadFromIntent() {
        Intent nowIntent = getIntent();
        if (nowIntent != null) {
            Bundle nowBundle = nowIntent.getBundleExtra("bun");
            if (nowBundle != null) {
                String nowWordId = nowBundle.getString("m_strId");
                // The id has the form book-group-index, for example "b-2-5": book "b", group 2,
                // question 5. With fewer than three parts the fields keep their earlier values.
                if (nowWordId.contains("-")) {
                    String[] listWordId = nowWordId.split("-");
                    if (listWordId.length > 2) {
                        mWordBookId = listWordId[0];
                        mWordGroupIndex = Integer.parseInt(listWordId[1]);
                        mQuestionIndex = Integer.parseInt(listWordId[2]);
                    }

                    // Index 1 means a fresh run: the clock is zeroed.
                    if (mQuestionIndex == 1) { //重新开始
                        ReadSession initSession = ReadSession.SessionHolder.INSTANCE;
                        initSession.startTime = 0;
                    }

                    //读取当前的题目
                    this.mCurrentQuestion = ReadSession.SessionHolder.INSTANCE.getPage(mQuestionIndex - 1);
                    // The collect icon and button work on the word of the question shown.
                    if (this.mCurrentQuestion != null) {
                        mWordId = this.mCurrentQuestion.word;
                    }
                }
            }
        }

        // Both refreshes run even when the bundle is missing, so the screen redraws from whatever
        // state the fields already hold.
        refreshQuestionView();
        refreshCollectIcon();
    }

    public final void refreshQuestionView() {
        if (mCurrentQuestion == null) {
            return;
        }

        ReadSession session = ReadSession.SessionHolder.INSTANCE;
        if (session == null) {
            return;
        }

        // 顶部固定为生词测试
        mTvTitle.setText("生词测试");

        // Each word fills two pages, one for each direction, so 20 pages make 10 questions per
        // half.
        int mQuestionCount = session.pages.size() / 2;
        int progress = 0;
        if (mQuestionCount > 0) {
            if (mQuestionIndex <= mQuestionCount) {
                // With 10 questions, index 3 gives 3 * 100 / 10 = 30 and the label "看词条选翻译 3/10";
                // index 13 falls in the second half, giving (13 - 10) * 100 / 10 = 30 and "看翻译选词条
                // 3/10".
                progress = mQuestionIndex * 100 / mQuestionCount;
            } else {
                progress = (mQuestionIndex - mQuestionCount) * 100 / mQuestionCount;
            }
        }
        // Caps the bar at 100 for an index past the last page.
        progress = progress > 100 ? 100 : progress;
        mProgressBar.setProgress(progress);
        mTvProgressTxt.setText(mQuestionIndex <= mQuestionCount
                ? String.format("看词条选翻译 %d/%d", mQuestionIndex, mQuestionCount)
                : String.format("看翻译选词条 %d/%d", mQuestionIndex - mQuestionCount, mQuestionCount)
        );
        // Elapsed time comes from the session, whose startTime is zeroed when question 1 loads.
        mTvProgressTime.setText(session.formatElapsed());

        // 题干
        boolean chineseMode = (mCurrentQuestion.mode == 1);
        // Same stems as the level quiz (EnglishTrainDetail1Activity): mode 1 asks with meaning and
        // offers translations, mode 2 asks with the prompt and offers texts (Question.buildOptions).
        mTvQuestion.setText(chineseMode ? mCurrentQuestion.entry.meaning : mCurrentQuestion.entry.prompt);

        // 4 个选项
        if (mCurrentQuestion.options.size() > 3) {
            // Filled only when there are at least four options; otherwise the four texts keep what
            // they showed before.
            mTvAnswerTxt1.setText(mCurrentQuestion.getOption(0).firstText);
            mTvAnswerTxt2.setText(mCurrentQuestion.getOption(1).firstText);
            mTvAnswerTxt3.setText(mCurrentQuestion.getOption(2).firstText);
            mTvAnswerTxt4.setText(mCurrentQuestion.getOption(3).firstText);
        }

        // 答案反馈
        mImgAnswer1.setVisibility(mAnswered && (mAnswerSelected == 0 || mAnswerRight == 0) ? View.VISIBLE : View.GONE);
        mImgAnswer2.setVisibility(mAnswered && (mAnswerSelected == 1 || mAnswerRight == 1) ? View.VISIBLE : View.GONE);
        mImgAnswer3.setVisibility(mAnswered && (mAnswerSelected == 2 || mAnswerRight == 2) ? View.VISIBLE : View.GONE);
        mImgAnswer4.setVisibility(mAnswered && (mAnswerSelected == 3 || mAnswerRight == 3) ? View.VISIBLE : View.GONE);

        PassageRepository rl = PassageRepository.PassageRepositoryHolder.instance;
        Drawable iconSuccess = rl.getDrawable("answer_right");
        Drawable iconFailed = rl.getDrawable("answer_error");

        // Every slot gets an image, but only the slots made visible above can be seen; the correct
        // slot gets the success icon.
        mImgAnswer1.setImageDrawable(mAnswerRight == 0 ? iconSuccess : iconFailed);
        mImgAnswer2.setImageDrawable(1 == mAnswerRight ? iconSuccess : iconFailed);
        mImgAnswer3.setImageDrawable(2 == mAnswerRight ? iconSuccess : iconFailed);
        mImgAnswer4.setImageDrawable(3 == mAnswerRight ? iconSuccess : iconFailed);
    }

    public final void refreshCollectIcon() {
        boolean isCollect = false;
        CollectRepository store = CollectRepository.CollectIdResolver.INSTANCE;
        // Collected state of the current question's word, read from CollectRepository.
        isCollect = store.isCollected(mWordId);

        PassageRepository rl = PassageRepository.PassageRepositoryHolder.instance;
        Drawable iconCollect = rl.getDrawable("like");
        Drawable iconUnCollect = rl.getDrawable("like_no");
        mImgCollect.setImageDrawable(isCollect ? iconCollect : iconUnCollect);
    }

    public final void onAnswerSelected(int which) {
        final Question question = mCurrentQuestion;
        if (question == null) {
            return;
        }

        mAnswerSelected = which;
        mAnswered = true;
        // The correct index comes from the question; the redraw below then shows both icons before
        // the delayed step runs.
        mAnswerRight = question.pick;
        refreshQuestionView();

        // Right answer: after 500 ms, so the feedback can be seen, the word is stored with state 1
        // and the quiz moves on.
        if (mAnswered && (mAnswerSelected == mAnswerRight)) {
            BaseActivity.getMainHandler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    ReadSession session = ReadSession.SessionHolder.INSTANCE;
                    if (session != null) {
                        // Writes the state only while the index is within the session's page
                        // range.
                        if (mQuestionIndex <= session.pages.size()) {
                            CollectRepository.CollectIdResolver.INSTANCE.putNewWordState(mCurrentQuestion.word, 1);
                        }
                    }
                    nextQuestion();
                }
            }, 500);
        } else if (mAnswered && (mAnswerSelected != mAnswerRight)) {
            BaseActivity.getMainHandler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    ReadSession session = ReadSession.SessionHolder.INSTANCE;
                    if (session != null) {
                        CollectRepository.CollectIdResolver.INSTANCE.putNewWordState(mCurrentQuestion.word, 0);
                    }

                    startActivityWithId(EnglishTrainDetailWordActivity.class, mCurrentQuestion.word);
                }
            }, 500);
        }
    }

    public final void resetAnswerState() {
        mAnswerSelected = INITIAL_STATE - 1;
        mAnswered = false;
        mAnswerRight = -1;
    }

    public final void nextQuestion() {
        // 题目答完,跳到生词列表
        ReadSession session = ReadSession.SessionHolder.INSTANCE;
        // The last question has index pages.size(), so reaching it, or going past it, ends the
        // quiz here.
        if (mQuestionIndex >= session.pages.size()) {
            if (timer != null) {
                timer.cancel();
                timer = null;
            }

            // Words with no stored state are not counted; only an explicit 0 counts as still new.
            int iSelectCount = 0;
            for (int i = 0; i < session.pages.size(); ++i) {
                Question nowQuestion = session.pages.get(i);
                // Counts words still marked new (state 0). When none are left, the congratulation
                // toast is shown before opening the new-word list for "book-group".
                Object wordState = CollectRepository.newWordStates.get(nowQuestion.word);
                if (wordState != null && (Integer) wordState == 0) {
                    iSelectCount++;
                }
            }
            if (iSelectCount < 1) {
                LoanCalculator.showToast(self, "恭喜！您已经掌握全部生词了！");
            }
            startActivityWithId(MyNewWordListActivity.class, String.format("%s-%d", mWordBookId, mWordGroupIndex));

            return;
        }

        // Moves to the next 1-based index and clears the feedback before the new page is drawn.
        mQuestionIndex += 1;
        resetAnswerState();
        mCurrentQuestion = session.getPage(mQuestionIndex - 1);
        // The session mixes words of every book, so the collect target is the question's own word.
        if (mCurrentQuestion != null) {
            mWordId = mCurrentQuestion.word;
        }

        // The collect icon is refreshed first because it depends on mWordId, which was just
        // updated.
        refreshCollectIcon();
        refreshQuestionView();
    }

    @Override
    public final void onBackPressed() {
        // 返回键弹出退出确认
        showExitDialog();
    }

    public final void showExitDialog() {
        // Cancel only closes the dialog. Confirm stops the timer and returns to MainActivity with
        // the book id, leaving the quiz where it stands.
        AlertDialog dialog = new AlertDialog.Builder(self)
                .setTitle("确定退出生词测试吗?")
                .setNegativeButton(R.string.button_cancel, null)
                .setPositiveButton(R.string.button_confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (timer != null) {
                            timer.cancel();
                            timer = null;
                        }
                        startActivityWithId(MainActivity.class, mWordBookId);
                    }
                }).create();
        dialog.show();
    }
}
