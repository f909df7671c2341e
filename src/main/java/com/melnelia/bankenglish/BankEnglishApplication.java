/*
 * Sets up shared process-wide state when the app process starts. It loads passage entries from two
 * asset files into the shared CommonConfigManager, with common.dat able to overwrite entries taken
 * from tip.dat. It also fills a static color list and expands a stored key setting into individual
 * keys. Then each store singleton gets the application as its context before its load methods run,
 * and saved new-word counts are read back from preferences. The analytics SDK is set up last: a
 * pre-init step whenever a context is set, and full start-up only when the config allows it.
 */
package com.melnelia.bankenglish;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.appcompat.app.AppCompatDelegate;

import com.melnelia.bankenglish.data.CommonConfigManager;
import com.umeng.commonsdk.UMConfigure;

import java.io.InputStream;
import java.util.Objects;

import lifecycle.ActivityTracker;

import sdk.SdkBootstrap;

import store.CollectStore;
import store.ExamStore;
import store.PassageEntry;
import store.PassageLoader;
import store.ReviewLoader;
import store.ReviewStore;
import store.WordCache;

import util.TextCodec;

public class BankEnglishApplication extends Application {



    static {
        // This runs once when the class is loaded, before onCreate. loadLibrary throws
        // UnsatisfiedLinkError if the native library cannot be found.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        // native data library
        System.loadLibrary("MyColorData");
    }

        /**
         * This stays null until onCreate assigns it, so getContext returns null if it is called
         * before then.
         */
        public static Context appContext;

    @Override
    public final void onCreate() {
        super.onCreate();
        // Registered first so that every activity created after start-up is reported to the
        // tracker.
        registerActivityLifecycleCallbacks(ActivityTracker.getInstance());
        appContext = getApplicationContext();

        CommonConfigManager config = CommonConfigManager.Holder.INSTANCE;
        // The guards below test config.getContext(), so the context has to be assigned before any
        // of them run.
        config.context = this;

        // tips: one "key;title;content" entry per line, lines starting with "//" are skipped
        if (config.getContext() != null) {
            try {
                InputStream stream = config.context.getResources().getAssets().open("passage/tip.dat");
                byte[] data = new byte[stream.available()];
                stream.read(data);
                String text = TextCodec.bytesToString(data).replace("\r", "");
                // Text with no newline at all is skipped entirely, so a one-line file adds no
                // entries.
                if (text.contains("\n")) {
                    String[] lines = text.split("\n");
                    for (int i = 0; i < lines.length; i++) {
                        String line = lines[i];
                        if (line.indexOf("//") != 0 && line.contains(";")) {
                            String[] fields = line.split(";");
                            // String.split drops trailing empty strings, so a line like "k;t;"
                            // yields two fields and is ignored. Anything after a third ";" is
                            // dropped from content.
                            if (fields.length > 2) {
                                String key = fields[0];
                                String title = fields[1].trim();
                                PassageEntry entry = config.findEntry(key);
                                // A new entry is added only when the lookup finds nothing or finds
                                // an entry with an empty title. A tip never changes an existing
                                // titled entry.
                                if (entry == null || entry.title.isEmpty()) {
                                    PassageEntry newEntry = new PassageEntry();
                                    newEntry.title = title;
                                    newEntry.key = key;
                                    newEntry.content = fields[2];
                                    config.entries.add(newEntry);
                                }
                            }
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // common passages: encoded unless the text already contains ";"; existing entries are overwritten
        if (config.getContext() != null) {
            try {
                InputStream stream = config.context.getResources().getAssets().open("passage/common.dat");
                byte[] data = new byte[stream.available()];
                stream.read(data);
                String raw = TextCodec.bytesToString(data);
                // For example, a raw file that contains "a;b;c" is used as is, while one with no
                // ";" at all is passed through decodeText first.
                String text = (!raw.contains(";") ? config.decodeText(raw) : raw).replace("\r", "");
                if (text.contains("\n")) {
                    String[] lines = text.split("\n");
                    for (int i = 0; i < lines.length; i++) {
                        String line = lines[i];
                        if (line.indexOf("//") != 0 && line.contains(";")) {
                            String[] fields = line.split(";");
                            if (fields.length > 2) {
                                String key = fields[0];
                                String title = fields[1].trim();
                                PassageEntry entry = config.findEntry(key);
                                // When the lookup returns an entry with a non-empty title, that
                                // object is reused and its fields are replaced below. Because tips
                                // were loaded first, common.dat wins for keys found in both files.
                                if (entry == null || entry.title.isEmpty()) {
                                    entry = new PassageEntry();
                                    config.entries.add(entry);
                                }
                                entry.title = title;
                                entry.key = key;
                                entry.content = fields[2];
                            }
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // These are appended in this order, and the list is static, so later readers index these
        // colors by position.
        CommonConfigManager.colors.add(getResources().getColor(2131099692));
        CommonConfigManager.colors.add(getResources().getColor(2131099693));
        CommonConfigManager.colors.add(getResources().getColor(2131099694));
        CommonConfigManager.colors.add(getResources().getColor(2131099695));
        CommonConfigManager.colors.add(getResources().getColor(2131099696));

        // selected keys: comma-separated items, each a single key or a numeric "from-to" range
        String s = config.getSetting("1020");
        if(s!=null&&!s.isEmpty()){
            if(s.contains(",")){
                String[] items = s.split(",");
                for(int i=0;i< items.length;i++){
                    if(!items[i].isEmpty()){
                        String item = items[i];
                        if(item.contains("-")){
                            String[] fromto = item.split("-");
                            if(fromto.length>1){
                                String from = fromto[0].trim();
                                String to = fromto[1].trim();
                                // parseInt throws NumberFormatException on a non-numeric bound,
                                // and nothing in this method catches it. If from is greater than
                                // to, the loop adds nothing.
                                int f = Integer.parseInt(from);
                                int t = Integer.parseInt(to);
                                for(int j=f;j<=t;j++){
                                    // For example, the setting "1-3,7" adds "1", "2", "3" from
                                    // this item and "7" from the plain item. An item like "5-"
                                    // splits to one field and is added as "5".
                                    CommonConfigManager.selectedKeys.add(String.format("%d",j));
                                }
                            } else{
                                CommonConfigManager.selectedKeys.add(fromto[0]);
                            }
                        } else {
                            CommonConfigManager.selectedKeys.add(item);
                        }
                    }
                }
            } else{
                // A value without "," is either a single range containing "-" or a single plain
                // key such as "7", which is added as is.
                if(s.contains("-")){
                    String[] fromto = s.split("-");
                    if(fromto.length>1){
                        String from = fromto[0].trim();
                        String to = fromto[1].trim();
                        int f = Integer.parseInt(from);
                        int t = Integer.parseInt(to);
                        for(int j=f;j<=t;j++){
                            CommonConfigManager.selectedKeys.add(String.format("%d",j));
                        }
                    } else{
                        CommonConfigManager.selectedKeys.add(fromto[0]);
                    }
                } else {
                    CommonConfigManager.selectedKeys.add(s);
                }
            }
        }

        // Each singleton is given its context before its load call, since the loaders read app
        // resources or preferences through it.
        PassageLoader passageLoader = PassageLoader.Holder.INSTANCE;
        passageLoader.context = this;
        passageLoader.loadPassages();
        ExamStore examStore = ExamStore.Holder.INSTANCE;
        examStore.context = this;
        examStore.loadData();
        ReviewLoader reviewLoader = ReviewLoader.Holder.INSTANCE;
        reviewLoader.context = this;
        reviewLoader.loadData();
        ReviewStore reviewStore = ReviewStore.Holder.INSTANCE;
        reviewStore.context = this;
        reviewStore.loadRecords();
        reviewStore.loadHistory();
        CollectStore collectStore = CollectStore.Holder.INSTANCE;
        collectStore.context = this;
        // Each preferences name is loaded into its own static collection: words, tools and
        // passages.
        collectStore.loadCollect("MyCollect", CollectStore.collectWords);
        collectStore.loadCollect("MyCollectTool", CollectStore.collectTools);
        collectStore.loadCollect("MyCollectPassage", CollectStore.collectPassages);
        // Cleared first so the map holds only what the preferences file currently stores.
        CollectStore.newWordCounts.clear();
        SharedPreferences sp = collectStore.getContext().getSharedPreferences("MyNewWord", Context.MODE_PRIVATE);
        // The file stores a count, the words under keys val0 to val(count-1), and each word's
        // number under the word itself as key. A missing valN gives the empty string as the word.
        int ct = sp.getInt("count", 0);
        for(int i=0;i<ct;i++){
            String word = sp.getString(String.format("val%d",i),"");
            int superCount = sp.getInt(word, 0);
            CollectStore.newWordCounts.put(word, superCount);
        }
        // Reading Holder.INSTANCE makes the JVM initialize the Holder class if it has not been
        // initialized yet. The checked value is not otherwise used.
        Objects.requireNonNull(WordCache.Holder.INSTANCE);

        // This is the same singleton as config above, and its context was set at the start of
        // onCreate.
        CommonConfigManager umengConfig = CommonConfigManager.Holder.INSTANCE;
        if (umengConfig.getContext() != null) {
            UMConfigure.setLogEnabled(false);
            // Pre-init uses the channel reported by the config. It runs whenever a context is
            // present, without checking shouldInitServices.
            UMConfigure.setEncryptEnabled(true);
            String channel = umengConfig.getChannel();
            UMConfigure.preInit(umengConfig.context, "YOUR_UMENG_APPKEY", channel);
        }
        // Full service start-up and SdkBootstrap.init run only when the config reports that
        // services should be started.
        if (umengConfig.shouldInitServices()) {
            umengConfig.initServices();
            SdkBootstrap.init(this);
        }
    }


    /**
     * Returns the static application context set in onCreate, for code that has no Context of its
     * own.
     */
    public static Context getContext() {
        return appContext;
    }

}
