/*
 * Sets up process-wide state when the app process starts. onCreate hands the application context
 * to several singletons and fills CommonConfigManager's shared lists from two asset files, five
 * colors and the "1020" setting. It then has the repositories load their data. Third-party SDKs,
 * saved collections and new-word states are set up only when isUmintMode holds, and the ad SDKs
 * are also skipped on an emulator. Static fields expose the application, its context and screens
 * that other classes register, and startMainDelayed schedules StartMainTask on the stored main
 * activity.
 */
package com.melnelia.bankenglish;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;

import androidx.appcompat.app.AppCompatDelegate;

import com.melnelia.bankenglish.data.CommonConfigManager;
import app.ads.AdSdkInitializer;
import ads.SdkInitializer;
import app.dictionary.ArticleManager;
import app.dictionary.CollectRepository;
import app.dictionary.PageEntry;
import app.dictionary.PassageLoader;
import app.dictionary.PassageRepository;
import app.dictionary.WordRepository;
import com.umeng.commonsdk.UMConfigure;

import app.codec.ByteDecoder;
import app.core.ActivityHolder;
import app.pay.PageRefresher;
import app.pay.VipChangeListener;
import app.system.ActivityTracker;

import java.io.InputStream;

public class MainApplication extends Application {

    /**
     * Set in onCreate, together with appContext and ActivityHolder.appContext.
     */
    public static MainApplication instance;
    public static Context appContext;
    public static MainActivity mainActivity;

    public static  Activity topActivity;

    /**
     * The screen that shows the VIP state (SettingsFragment registers itself); told after a pay
     * reply. Null until a screen registers.
     */
    public static VipChangeListener vipListener;
    /**
     * The screen that shows the user record (SettingsFragment registers itself); told after the
     * user record was reloaded. Null until a screen registers.
     */
    public static PageRefresher pageRefresher;

    static {
        // The static block runs when the class is first loaded, before onCreate. If the native
        // library named here can't be loaded, System.loadLibrary throws UnsatisfiedLinkError and
        // class setup fails.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        System.loadLibrary("MyColorData");
    }

    /**
     * Does nothing while mainActivity is null. Otherwise StartMainTask runs 500 ms later on the
     * calling thread's looper, because the no-argument Handler constructor binds to that looper.
     */
    public final void startMainDelayed() {
        MainActivity mainActivity = this.mainActivity;
        if (mainActivity == null) {
            return;
        }
        // 延时
        Handler handler = new Handler();
        StartMainTask startMain = new StartMainTask(mainActivity);
        handler.postDelayed(startMain , 500);

    }

    /**
     * Returns the last entry of ActivityTracker.activities, or null when the list is empty; with
     * three tracked activities it returns index 2.
     */
    public final Activity getCurrentActivity() {
        ActivityTracker.getCallbacks();
        int activityCount = ActivityTracker.activities.size();
        if (activityCount == 0) {
            return null;
        }
        Activity last = ActivityTracker.activities.get(activityCount - 1);
        return last;
    }

    /**
     * Returns topActivity as stored, so callers must handle null.
     */
    public static Activity getActivity() {
        return topActivity;
    }

    public static Context getContext() {
        return appContext;
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        // The lifecycle callbacks are registered first, before any activity of the process can be
        // created.
        registerActivityLifecycleCallbacks(ActivityTracker.getCallbacks());
        instance = this;
        appContext = this.getApplicationContext();
        ActivityHolder.appContext = appContext;

        // 搞定一些基础的东西
        PassageLoader passageLoader = PassageLoader.PassageLoaderHolder.instance;
        // The loader gets its context before its two load calls.
        passageLoader.context = this;
        passageLoader.loadCommonConfig();
        passageLoader.loadPages();

        // 其他数据
        CommonConfigManager configManager = CommonConfigManager.InstanceHolder.INSTANCE;
        configManager.context = this;

        // 加载tips
        if (configManager.getContext() != null) {
            try {
                InputStream stream = configManager.context.getResources().getAssets().open("passage/tip.dat");
                byte[] bytes = new byte[stream.available()];
                stream.read(bytes);
                String text = ByteDecoder.decodeBytes(bytes).replace("\r", "");
                if (text.contains("\n")) {
                    String[] lines = text.split("\n");
                    for (int i = 0; i < lines.length; i++) {
                        String line = lines[i];
                        if (line.indexOf("//") != 0 && line.contains(";")) {
                            String[] parts = line.split(";");
                            if (parts.length > 2) {
                                String key = parts[0];
                                String value = parts[1].trim();
                                PageEntry entry = configManager.findLocalItem(key);
                                if (entry == null || entry.title.isEmpty()) {
                                    PageEntry newEntry = new PageEntry();
                                    newEntry.title = value;
                                    newEntry.key = key;
                                    newEntry.category = parts[2];
                                    configManager.configs.add(newEntry);
                                }
                            }
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // 加载通用配置
        if (configManager.getContext() != null) {
            try {
                InputStream stream = configManager.context.getResources().getAssets().open("passage/common.dat");
                byte[] bytes = new byte[stream.available()];
                stream.read(bytes);
                String text = ByteDecoder.decodeBytes(bytes);
                // 不含分隔符时先解密
                String content = (!text.contains(";") ? configManager.decodeText(text) : text).replace("\r", "");
                if (content.contains("\n")) {
                    String[] lines = content.split("\n");
                    for (int i = 0; i < lines.length; i++) {
                        String line = lines[i];
                        if (line.indexOf("//") != 0 && line.contains(";")) {
                            String[] parts = line.split(";");
                            if (parts.length > 2) {
                                String key = parts[0];
                                String value = parts[1].trim();
                                PageEntry entry = configManager.findLocalItem(key);
                                if (entry == null || entry.title.isEmpty()) {
                                    entry = new PageEntry();
                                    configManager.configs.add(entry);
                                }
                                entry.title = value;
                                entry.key = key;
                                entry.category = parts[2];
                            }
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // 加载颜色
        CommonConfigManager.intValues.add(configManager.context.getResources().getColor(R.color.testBlue01));
        CommonConfigManager.intValues.add(configManager.context.getResources().getColor(R.color.testBlue02));
        CommonConfigManager.intValues.add(configManager.context.getResources().getColor(R.color.testBlue03));
        CommonConfigManager.intValues.add(configManager.context.getResources().getColor(R.color.testBlue04));
        CommonConfigManager.intValues.add(configManager.context.getResources().getColor(R.color.testBlue05));

        // 解析1020配置中的编号范围
        String defExtra = configManager.getStringConfig("1020");
        if (defExtra != null && !defExtra.isEmpty()) {
            String defExtra2 = defExtra;
            if (defExtra2.contains(",")) {
                String[] extras = defExtra2.split(",");
                for (int i = 0; i < extras.length; ++i) {
                    // Empty parts, such as the one from a doubled comma in "1,,2", are skipped.
                    if (extras[i].isEmpty()) {
                        continue;
                    }
                    String title = extras[i];
                    if (title.contains("-")) {
                        String[] splits = title.split("-");
                        if (splits.length > 1) {
                            String start = splits[0].trim();
                            String end = splits[1].trim();
                            int iStart = Integer.valueOf(start);
                            int iEnd = Integer.valueOf(end);
                            for (int j = iStart; j <= iEnd; ++j) {
                                CommonConfigManager.extraNames.add(String.format("%d", j));
                            }
                        } else {
                            CommonConfigManager.extraNames.add(splits[0]);
                        }
                        // The continue keeps a range part from also being added whole below.
                        continue;
                    }
                    CommonConfigManager.extraNames.add(extras[i].trim());
                }
            } else if (defExtra2.contains("-")) {
                String[] splits = defExtra2.split("-");
                if (splits.length > 1) {
                    String start = splits[0].trim();
                    String end = splits[1].trim();
                    int iStart = Integer.valueOf(start);
                    int iEnd = Integer.valueOf(end);
                    for (int j = iStart; j <= iEnd; ++j) {
                        CommonConfigManager.extraNames.add(String.format("%d", j));
                    }
                } else {
                    CommonConfigManager.extraNames.add(splits[0]);
                }
            } else {
                // A value with neither a comma nor a dash is stored untrimmed as a single name.
                CommonConfigManager.extraNames.add(defExtra2);
            }
        }

        // Each of the three loaders gets this application as its context right before its load
        // call.
        PassageRepository passageRepository = PassageRepository.PassageRepositoryHolder.instance;
        passageRepository.context = this;
        passageRepository.loadConfig();


        WordRepository repository = WordRepository.Holder.INSTANCE;
        repository.context = this;
        repository.loadTypes();

        ArticleManager articleManager = ArticleManager.ArticleManagerHolder.INSTANCE;
        articleManager.context = this;
        articleManager.loadConfig();

        // 友盟
        configManager = CommonConfigManager.InstanceHolder.INSTANCE;
        if (configManager.getContext() != null) {
            // UMConfigure is pre-initialized with logging off, encryption on and the channel read
            // from the config.
            UMConfigure.setLogEnabled(false);
            UMConfigure.setEncryptEnabled(true);
            String channel = configManager.getChannel();
            UMConfigure.preInit(configManager.context, "YOUR_UMENG_APPKEY", channel);
        }

        // Everything below (SDK setup, saved collections, new-word states, ad SDKs) runs only when
        // isUmintMode returns true.
        if (configManager.isUmintMode()) {
            configManager.initSdks();
            // 加载用户 收藏
            CollectRepository collectManager = CollectRepository.CollectIdResolver.INSTANCE;
            collectManager.context = this;
            // Each collection is read from its own preference name into the matching static
            // container in CollectRepository.
            collectManager.loadCollects("MyCollect", CollectRepository.collectedWords);
            collectManager.loadCollects("MyCollectTool", CollectRepository.collectedTools);
            collectManager.loadCollects("MyCollectPassage", CollectRepository.collectedPassages);

            // The map is cleared first so that it holds only what this preference file lists.
            CollectRepository.newWordStates.clear();
            SharedPreferences newWordSp = collectManager.getContext().getSharedPreferences("MyNewWord", MODE_PRIVATE);
            // Stored layout: "count" gives n, keys "val0" to "val{n-1}" hold the words, and each
            // word's int is stored under the word itself. For example, count 2 with val0 "loan"
            // and val1 "rate" yields loan→getInt("loan", 0) and rate→getInt("rate", 0). A missing
            // val key reads as "" with value 0.
            int countNewWord = newWordSp.getInt("count", 0);
            for (int i = 0; i < countNewWord; ++i) {
                String key = String.format("val%d", i);
                String word = newWordSp.getString(key, "");
                int val = newWordSp.getInt(word, 0);
                CollectRepository.newWordStates.put(word, val);
            }

            // The two ad SDKs are started only on a real device; on an emulator they stay
            // uninitialized.
            if (!CommonConfigManager.isEmulator()) {
                SdkInitializer.init(this);
                AdSdkInitializer.initialize(appContext);
            }
        }

    }
}
