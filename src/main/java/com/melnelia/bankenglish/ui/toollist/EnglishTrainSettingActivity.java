/*
 * Shows a chapter's training settings and statistics, and routes to the training, new-word and
 * collect lists. initViews binds the views, attaches listener classes that receive this activity,
 * and ends with loadSettingData; onResume and onNewIntent call loadSettingData again.
 * loadSettingData reads the chapter id from the intent and finds its WordBook. It then refills the
 * shared CollectRepository.historyWords and historyPassages lists from SharedPreferences and fills
 * the switch, progress, sign-in count, and today's level, minute and item totals. Back starts
 * MainActivity with m_nType 3.
 */
package com.melnelia.bankenglish.ui.toollist;

import android.app.PendingIntent;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melnelia.bankenglish.MainActivity;
import com.melnelia.bankenglish.R;
import com.melnelia.bankenglish.data.CommonConfigManager;
import com.melnelia.bankenglish.ui.base.MyImgBaseActivity;

import app.dictionary.CollectRepository;
import app.dictionary.WordBook;
import app.dictionary.WordRepository;
import app.ui.OpenCollectListClickListener;
import app.ui.OpenNewWordListClickListener;
import app.ui.OpenTrainListClickListener;
import app.ui.SettingBackClickListener;
import app.ui.SettingCheckChangedListener;
import app.ui.ShowHelpDialogClickListener;
import app.util.DrawableUtils;
import app.util.KeyboardUtils;

import java.util.List;
import java.util.Vector;

public class EnglishTrainSettingActivity extends MyImgBaseActivity {

    static {
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Only the first touch of a gesture is checked; the event is still passed on to super.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // 获得当前得到焦点的View
            View v = getCurrentFocus();
            if (KeyboardUtils.shouldHideKeyboard(v, event)) {
                KeyboardUtils.hideKeyboard(v);
            }
        }
        return super.dispatchTouchEvent(event);
    }

    @BindView(R.id.m_toolbar)
    public Toolbar toolbar;
    @BindView(R.id.m_swtichShuffle)
    public Switch mSwitch;
    @BindView(R.id.m_typeBlock)
    public LinearLayout mTypeBlock;
    @BindView(R.id.m_btnTrainBegin)
    public Button mBtnTrainBegin;
    @BindView(R.id.m_tvSignDayNum)
    public TextView mTvSignDayNum;
    @BindView(R.id.m_todayLevelTip)
    public LinearLayout mTodayLevelTip;
    @BindView(R.id.m_tvTodayLevel)
    public TextView mTvTodayLevel;
    @BindView(R.id.m_tvTodayTime)
    public TextView mTvTodayTime;
    @BindView(R.id.m_tvTodayWords)
    public TextView mTvTodayWords;
    @BindView(R.id.m_tvLeftLevel)
    public TextView mTvLeftLevel;
    @BindView(R.id.m_myNewWordBlock)
    public LinearLayout mMyNewWordBlock;
    @BindView(R.id.m_myCollectBlock)
    public LinearLayout mMyCollectBlock;
    @BindView(R.id.m_typeName)
    public TextView mTypeName;
    @BindView(R.id.m_tvProgressTxt)
    public TextView mTvProgressTxt;
    public String chapterId;
    /**
     * Unlike the result screen's field, this one belongs to each instance. It is set in initViews
     * and used as the context in onBackPressed.
     */
    public EnglishTrainSettingActivity instance;

    public void loadSettingData() {
        Bundle bundle = getIntent().getBundleExtra("bun");
        // Without a bundle nothing is read and the views keep their current values; the same
        // happens when no book matches the id.
        if (bundle == null) return;

        chapterId = bundle.getString("m_strId");
        course = WordRepository.Holder.INSTANCE.findRecordByKey(chapterId);
        if (course == null) {
            return;
        }

        //先加载其他数据
        {
            CollectRepository repository = CollectRepository.CollectIdResolver.INSTANCE;
            // historyWords is a shared static list, so it is cleared before being refilled for
            // this chapter and day.
            CollectRepository.historyWords.clear();
            SharedPreferences levelPrefs = repository.getContext().getSharedPreferences("MyTodayLevel", 0);
            String prefix = repository.getTodayDate();
            // Keys are "<today>-<chapterId>-count" for the entry count and
            // "<today>-<chapterId>-<i>" for each entry, so entries from other days are not read. A
            // missing entry becomes an empty string.
            int levelCount = levelPrefs.getInt(String.format("%s-%s-count", prefix, chapterId), 0);
            for (int i = 0; i < levelCount; i++) {
                CollectRepository.historyWords.add(levelPrefs.getString(String.format("%s-%s-%d", prefix, chapterId, i), ""));
            }

            if (CollectRepository.historyPassages.size() > 0) {
                CollectRepository.historyPassages.clear();
            }
            SharedPreferences signPrefs = repository.getContext().getSharedPreferences("MySignInDate", 0);
            // Sign-in entries are keyed by chapter only, as "<chapterId>-count" and
            // "<chapterId>_<i>"; their number is the sign-in day count shown below.
            int signCount = signPrefs.getInt(String.format("%s-count", chapterId), 0);
            for (int i = 0; i < signCount; i++) {
                CollectRepository.historyPassages.add(signPrefs.getString(String.format("%s_%d", chapterId, i), ""));
            }
        }

        mSwitch.setChecked(course.shuffle);
        mTypeName.setText(course.info.name);
        mTvProgressTxt.setText(
                String.format("共%d关，已完成%.1f%%，剩余", WordBook.countPages(chapterId),
                        CommonConfigManager.InstanceHolder.INSTANCE.getIntPref(chapterId)*100f/ WordBook.countPages(chapterId)));
        mTvLeftLevel.setText(String.format("%d", WordBook.countPages(chapterId) - CommonConfigManager.InstanceHolder.INSTANCE.getIntPref(chapterId)));

        List<String> data = new Vector<>();
        data.add(String.format("%d", CollectRepository.historyPassages.size()));
        mTvSignDayNum.setText(data.get(0));

        data.clear();
        {
            int countDuration = 0;
            int countContent = 0;
            int size = CollectRepository.historyWords.size();
            // An entry is read as "-"-separated parts, with seconds second and an item count
            // third. Entries with no "-" or with two parts or fewer are skipped, and a non-numeric
            // part makes parseInt throw.
            for (int i = 0; i < size; i++) {
                String s = (String) CollectRepository.historyWords.get(i);
                if (!s.contains("-")) continue;
                String[] ss = s.split("-");
                if (ss.length <= 2) continue;

                int dur = Integer.parseInt(ss[1]);
                // A duration of 9999999 or more is counted as zero.
                if(dur>=9999999) dur = 0;
                countDuration += dur;
                countContent += Integer.parseInt(ss[2]);
            }
            // Example: 125 seconds gives 2, and since 2*60 < 125 it becomes 3 minutes; a total of
            // 0 stays 0.
            if(countDuration!=0) { //将秒转为有效分钟数，如果分钟不够整齐则+1
                int fixDur = countDuration/60;
                if(fixDur*60<countDuration) fixDur++;
                countDuration = fixDur;
            }
            // The level count is the full list size, so it includes the entries skipped above.
            data.add(String.format("%d",size));
            data.add(String.format("%d",countDuration));
            data.add(String.format("%d",countContent));
        }

        if (data.size() > 2) {
            mTvTodayLevel.setText(data.get(0));
            mTvTodayTime.setText(data.get(1));
            mTvTodayWords.setText(data.get(2));
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_english_train_setting;
    }

    public WordBook course = null;

    @Override
    public void initViews() {
        instance = this;
        ButterKnife.bind(this);
        // On a fresh activity, course is still null here because loadSettingData runs last; it then
        // sets the switch from the book.
        Boolean isShuffle = true;
        setSupportActionBar(toolbar);
        // getSupportActionBar returns the toolbar's bar only after setSupportActionBar, so the
        // toolbar is set first.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        if (course != null) {
            isShuffle = course.shuffle;
        }
        mSwitch.setChecked(isShuffle);

        // The initial setChecked runs before this listener is attached, so it does not reach the
        // listener. The later setChecked in loadSettingData can reach it when the state changes.
        mSwitch.setOnCheckedChangeListener(new SettingCheckChangedListener(this));


        mTypeBlock.setOnClickListener(new SettingBackClickListener(this));

        mBtnTrainBegin.setOnClickListener(new OpenTrainListClickListener(this));

        mMyNewWordBlock.setOnClickListener(new OpenNewWordListClickListener(this));

        mMyCollectBlock.setOnClickListener(new OpenCollectListClickListener(this));

        mTodayLevelTip.setOnClickListener(new ShowHelpDialogClickListener(this));

        loadSettingData();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        int height = getResources().getDisplayMetrics().heightPixels;
        Window window = this.getWindow();
        window.setBackgroundDrawable(
                DrawableUtils.createGradientDrawable(
                        ContextCompat.getColor(this, R.color.mainTopColor3),
                        ContextCompat.getColor(this, R.color.mainTopColor3),
                        height / 2));
        window.setFormat(PixelFormat.RGBA_8888);
    }

    @Override
    public void onBackPressed() {
        // Passes m_nType 3 in the "bun" bundle for MainActivity. super.onBackPressed is not
        // called, so this code does not finish the activity.
        Intent mainIntent = new Intent(instance, MainActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("m_nType", 3);
        mainIntent.putExtra("bun", bundle);
        // From Android 12 on, a PendingIntent must state its mutability, so FLAG_IMMUTABLE is used
        // there and FLAG_ONE_SHOT on older versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
            PendingIntent.getActivity(instance, 0, mainIntent, PendingIntent.FLAG_IMMUTABLE);
        else
            PendingIntent.getActivity(instance, 0, mainIntent, PendingIntent.FLAG_ONE_SHOT);
        startActivity(mainIntent);

        // The transition is overridden right after startActivity so it applies to this switch of
        // screens.
        instance.overridePendingTransition(R.anim.hold, R.anim.translate_bottom_out2);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent lets loadSettingData read the new chapter id through getIntent.
        setIntent(intent);
        showInterstitialAd();
        loadSettingData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads each time the screen returns to the foreground, so progress and today's totals
        // reflect changes made on other screens. onResume also follows onNewIntent, so the data
        // loads again then.
        loadSettingData();
    }
}
