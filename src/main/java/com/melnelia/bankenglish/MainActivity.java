/*
 * Hosts a four-page ViewPager and keeps it in step with four radio buttons and the toolbar title.
 * onCreate binds views through ButterKnife, publishes this activity to static holders, reloads
 * PayDataStore, builds the fragments and pager, then selects the starting tab. Both tab taps and
 * swipes end in onRadioButtonChecked, because onPageSelected checks the matching radio. onCreate
 * also schedules a broadcast alarm. When isUmintMode is true, it rounds and saves the startup and
 * sign-day counts, then posts a delayed task.
 */
package com.melnelia.bankenglish;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RadioButton;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;

import com.melnelia.bankenglish.data.CommonConfigManager;
import com.melnelia.bankenglish.service.AlarmBroadcastReciver;
import com.melnelia.bankenglish.ui.bankenglish.BankEnglishFragment;
import com.melnelia.bankenglish.ui.base.BaseActivity;
import com.melnelia.bankenglish.ui.base.BaseFragment;
import com.melnelia.bankenglish.ui.pagelist.PageListFragment;
import com.melnelia.bankenglish.ui.settings.SettingsFragment;
import com.melnelia.bankenglish.ui.toollist.ToolListFragment;

import app.core.ActivityHolder;
import app.dialog.DialogDefaults;
import app.dictionary.PayDataStore;
import app.util.KeyboardUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class MainActivity extends BaseActivity {

    /**
     * Index of the page last settled on, written by onPageSelected.
     */
    public int currentPosition = 0;

    /**
     * Kept in the order radioButton_0 to radioButton_3, so a button's list index is also its page
     * index in viewPager, titles and fragments.
     */
    @BindViews({R.id.radioButton_0,
            R.id.radioButton_1,
            R.id.radioButton_2,
            R.id.radioButton_3})
    public List<RadioButton> radioButtons;

    @BindView(R.id.viewPager)
    public ViewPager viewPager;

    @BindView(R.id.toolbar)
    public Toolbar toolbar;

    public String[] titles;
    public BaseFragment[] fragments;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Set first so code run later in onCreate can already reach this activity through
        // MainApplication.
        MainApplication.topActivity = this;
        MainApplication.mainActivity = this;

        setContentView(R.layout.activity_main);
        // Fills toolbar, viewPager and radioButtons and attaches the radio listeners, so every
        // line below that touches them must come after this call.
        ButterKnife.bind(this);


        setSupportActionBar(toolbar);
        shrinkTitleText(toolbar);

        ActivityHolder.activity = this;
        // Dialog texts are filled in before showPrivacyDialog is called further down in this
        // method.
        DialogDefaults.title = getResources().getString(R.string.about_dialog);
        DialogDefaults.okText = getResources().getString(R.string.dialog_button_d);
        DialogDefaults.confirmText = getResources().getString(R.string.dialog_button_d);
        getResources().getString(R.string.dialog_button_b);
        getResources().getString(R.string.dialog_button_c);
        getResources().getString(R.string.dialog_button_a);

        // load the saved month and credit payments
        PayDataStore payDataStore = PayDataStore.PayDataStoreHolder.instance;
        // The lists are replaced on every onCreate, so the entries loaded always start from empty.
        // A missing "count" reads as 0, and then no entries are loaded. refresh also fills the
        // bank and card tables the account pickers list.
        payDataStore.context = this;
        payDataStore.refresh();

        titles = getResources().getStringArray(R.array.message_main);
        // Sized from message_main, which needs at least four entries because slots 0 to 3 are
        // filled next and each selected page index is looked up here.
        fragments = new BaseFragment[titles.length];
        fragments[0] = new BankEnglishFragment();
        fragments[1] = new ToolListFragment();
        fragments[2] = new PageListFragment();
        fragments[3] = new SettingsFragment();

        MainPagerAdapter pagerAdapter = new MainPagerAdapter(getSupportFragmentManager(), titles, fragments);
        viewPager.setAdapter(pagerAdapter);
        // A limit one less than the page count keeps every page alive off screen, so switching
        // tabs never recreates a fragment; with four pages the limit is 3.
        viewPager.setOffscreenPageLimit(pagerAdapter.getCount() - 1);
        viewPager.setPageMargin(getResources().getDimensionPixelSize(R.dimen.viewPager_page_margin));

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int i) {    //页面滑动完成
                // Checking the matching radio fires onRadioButtonChecked, which sets the toolbar
                // title. CompoundButton calls its listener only when the state actually changes,
                // so a radio that is already checked adds nothing.
                currentPosition = i;
                radioButtons.get(i).setChecked(true);
                // Runs on every selection, so a fragment's onRefresh is called each time the user
                // lands on its page.
                fragments[i].onRefresh();
            }

            @Override
            public void onPageScrollStateChanged(int i) {   //页面滑动状态改变
            }

        });


        String EventType = "MainActivity_init";
        int nType = 0;
        // The starting tab is the int m_nType in the "bun" bundle extra, 0 when the extra is
        // absent. It must be 0 to 3, or radioButtons.get throws.
        Bundle bundle = getIntent().getBundleExtra("bun");
        if(bundle != null)
        {
            nType = bundle.getInt("m_nType");
        }
        // Checking this radio drives the first page switch and title through onRadioButtonChecked.
        radioButtons.get(nType).setChecked(true);

        logEvent(EventType);

        // Arms a broadcast to AlarmBroadcastReciver 7,200,000 ms (two hours) of elapsed time from
        // now. ELAPSED_REALTIME does not wake the device, so the alarm can fire late during sleep.
        // Request code 4000 with the same intent gives a matching PendingIntent on each launch,
        // and AlarmManager.set replaces an alarm already set for it, so each onCreate pushes the
        // alarm back.
        Intent intent = new Intent(this, AlarmBroadcastReciver.class);
        PendingIntent pendingIntent;
        // Android 12 (S) and later require an explicit mutability flag on a PendingIntent, so
        // FLAG_IMMUTABLE is used there.
        if (Build.VERSION.SDK_INT >= (Build.VERSION_CODES.S)) {
            pendingIntent = PendingIntent.getBroadcast(this, 4000, intent, PendingIntent.FLAG_IMMUTABLE);
        }
        else
        {
            pendingIntent = PendingIntent.getBroadcast(this, 4000, intent, PendingIntent.FLAG_ONE_SHOT);
        }
        AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        alarmManager.set(AlarmManager.ELAPSED_REALTIME, SystemClock.elapsedRealtime() + (1000 * 60 * 60 * 2), pendingIntent);


        {
            String tag = CommonConfigManager.TAG;
            CommonConfigManager configManager = CommonConfigManager.InstanceHolder.INSTANCE;

            // The singleton holds a context, so it is set before recordFirstLaunch and before the
            // saves below that pass configManager.context.
            configManager.context = this;
            configManager.recordFirstLaunch();//首次签到，用作统计签到天数

            //用户隐私
            showPrivacyDialog(MainActivity.this);


            //平滑
            if (configManager.isUmintMode()) {
                int startupAllCount = configManager.getStartupAllCount();//启动次数
                // Rounds the count up to the next step, always past the current value. Under 100
                // it goes to a multiple of 10 (37 becomes 40, 40 becomes 50). Under 500 it goes to
                // a multiple of 50 (120 becomes 150). Otherwise it goes to a multiple of 100 (500
                // becomes 600). The result overwrites StartupCount.
                if (startupAllCount < 100) {//10
                    startupAllCount = startupAllCount / 10;
                    startupAllCount += 1;
                    startupAllCount *= 10;
                    KeyboardUtils.saveInt(configManager.context, "StartupCount", startupAllCount);
                } else if (startupAllCount < 500) {//50
                    startupAllCount = startupAllCount / 50;
                    startupAllCount += 1;
                    startupAllCount *= 50;
                    KeyboardUtils.saveInt(configManager.context, "StartupCount", startupAllCount);
                } else {//100
                    startupAllCount = startupAllCount / 100;
                    startupAllCount += 1;
                    startupAllCount *= 100;
                    KeyboardUtils.saveInt(configManager.context, "StartupCount", startupAllCount);
                }
            }

            //平滑
            if (configManager.isUmintMode()) {
                // Counts whole 24-hour spans between the first sign, parsed as yyyy-MM-dd, and
                // now. A first sign dated in the future is clamped to 0.
                int startupAllCount = 0;

                try {
                    String FirstSign = configManager.getFirstSign();
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                    Date firstSignDate = simpleDateFormat.parse(FirstSign);
                    Date currentDate = Calendar.getInstance().getTime();

                    long day = (currentDate.getTime() - firstSignDate.getTime()) / (24 * 60 * 60 * 1000);
                    if (day < 0)
                        day = 0;

                    startupAllCount = (int) day;
                } catch (Exception e) {
                    // Reached on any failure, such as a first sign that does not parse; the count
                    // stays 0, so SignDay below is saved as 0.
                    String msg = e.getMessage();
                }



                // Under 10 days the value is saved exactly. Above that it is rounded like the
                // launch count, so 25 days is saved as 30 and 100 as 150.
                if (startupAllCount < 10) {
                    KeyboardUtils.saveInt(configManager.context, "SignDay", startupAllCount);
                } else if (startupAllCount < 100) {//10
                    startupAllCount = startupAllCount / 10;
                    startupAllCount += 1;
                    startupAllCount *= 10;
                    KeyboardUtils.saveInt(configManager.context, "SignDay", startupAllCount);
                } else if (startupAllCount < 500) {//50
                    startupAllCount = startupAllCount / 50;
                    startupAllCount += 1;
                    startupAllCount *= 50;
                    KeyboardUtils.saveInt(configManager.context, "SignDay", startupAllCount);
                } else {//100
                    startupAllCount = startupAllCount / 100;
                    startupAllCount += 1;
                    startupAllCount *= 100;
                    KeyboardUtils.saveInt(configManager.context, "SignDay", startupAllCount);
                }
            }

            // new Handler() binds to the looper of the thread running onCreate, the main one, so
            // DelayedStartTask runs on the UI thread 2000 ms later.
            new Handler().postDelayed(new DelayedStartTask(), 2000);
        }
    }


    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Makes getIntent return the new intent. The m_nType tab is read only in onCreate, so a
        // new intent does not switch pages.
        setIntent(intent);
        {
            String tag = CommonConfigManager.TAG;
            CommonConfigManager configManager = CommonConfigManager.InstanceHolder.INSTANCE;
            // Points the config singleton back at this activity, as onCreate does.
            configManager.context = this;
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    @OnCheckedChanged({R.id.radioButton_0, R.id.radioButton_1, R.id.radioButton_2, R.id.radioButton_3})
    public void onRadioButtonChecked(RadioButton button, boolean checked) {
        // Unchecks are ignored; only the button that became checked acts.
        if (checked) {
            int index = radioButtons.indexOf(button);

            // When showPrivacyDialog returns false, the radio stays checked but no event is logged
            // and the page and title stay unchanged.
            if (BaseActivity.showPrivacyDialog(MainActivity.this)) {

                String EventType = "Main_Fragment_select";
                // An index outside 0 to 3 keeps the default event name Main_Fragment_select.
                switch(index)
                {
                    case 0:
                    {
                        EventType = "Main_Fragment_select";
                        break;
                    }
                    case 1:
                    {
                        EventType = "Fragment_Tool_select";
                        break;
                    }
                    case 2:
                    {
                        EventType = "Fragment_Passage_select";
                        break;
                    }
                    case 3:
                    {
                        EventType = "Fragment_Setting_select";
                        break;
                    }
                }

                logEvent(EventType);

                // When reached from onPageSelected this page is already current, so in effect only
                // the title changes.
                viewPager.setCurrentItem(index);
                toolbar.setTitle(titles[index]);
            }
        }
    }

    @Override
    public final void onBackPressed() {
        // Sends the whole task to the background instead of finishing, so the activity and its
        // pages survive a back press.
        moveTaskToBack(true);
    }

    @Override
    public final boolean dispatchTouchEvent(MotionEvent event) {
        // On each touch-down, the focused view's keyboard is hidden when
        // KeyboardUtils.shouldHideKeyboard says so. The event is always passed on to super either
        // way.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (KeyboardUtils.shouldHideKeyboard(v, event)) {
                KeyboardUtils.hideKeyboard(v);
            }
        }
        return super.dispatchTouchEvent(event);
    }
}
