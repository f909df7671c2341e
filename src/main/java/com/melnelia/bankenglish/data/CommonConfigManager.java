/*
 * Holds the app's runtime switches and counters as a single shared instance. Config entries are
 * looked up by numeric string keys, first in PassageLoader's loaded entries and then in the local
 * configs list, where a channel-suffixed key is tried before the plain key. Launch counts,
 * first-launch date, ranges and other flags are kept as strings in the "Config_file"
 * SharedPreferences. Ad gating combines VIP status, key 1014 with its end date 1015 and launch
 * limits 1016/1017, and flag 1022. Context is resolved lazily from MainApplication, so most
 * methods return defaults until it exists.
 */
package com.melnelia.bankenglish.data;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;

import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.melnelia.bankenglish.MainApplication;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;

import app.util.LoanCalculator;

import app.dictionary.PageEntry;
import app.dictionary.PassageLoader;
import app.dictionary.StudyUnit;

import app.pay.PayManager;

import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Random;
import java.util.Vector;

import logging.Logger;

import device.AppContextHolder;
import device.DeviceInfo;

import platform.PlatformConfigFlags;

public class CommonConfigManager {

    /**
     * Holder idiom: INSTANCE is created when the holder class is first touched, and static helpers
     * reach instance state through it.
     */
    public static final class InstanceHolder {
        public static final CommonConfigManager INSTANCE = new CommonConfigManager();
    }

    /** Log tag of the config manager. */
    public static final String TAG = "CommonConfigManager";

    /**
     * Cached channel; empty means not yet resolved. getChannel fills it, and appendChannel reads
     * it to suffix lookup keys.
     */
    public static String channel = "";
    /**
     * Local PageEntry list; findLocalItem and findConfigItem cast each element to PageEntry.
     */
    public Vector configs;
    /**
     * Last seen title of key 1011, kept even if the entry later disappears; str2 is a second flag
     * that isSwitchOn also accepts.
     */
    public String str;
    public String str2;
    public boolean executable;
    /**
     * Ring of Integer values indexed by getCircularValue.
     */
    public static Vector intValues = new Vector<>();
    /**
     * Extra package names that isPackageWhitelisted accepts besides PassageLoader.pageIds.
     */
    public static Vector extraNames = new Vector<>();
    public static long timestamp = 0l;

    public Context context;

    public CommonConfigManager()
    {
        configs = new Vector<PageEntry>();
        str = "";
        str2 = "";
        executable = true;
    }

    /**
     * True if any of three build properties matches: a goldfish hardware name, a non-empty
     * ro.kernel.qemu, or model "sdk". Any exception, such as a null property, gives false.
     */
    public static boolean isEmulator()
    {
        try {
            String name = getSystemProperty("ro.hardware");
            boolean valid = name.contains("goldfish");
            String ver = getSystemProperty("ro.kernel.qemu");
            boolean qemu = ver.length() > 0;
            String model = getSystemProperty("ro.product.model");
            boolean equals = model.equals("sdk");
            if (qemu || valid || equals) {
                return true;
            }
        } catch (Exception error) {
        }
        return false;
    }

    public static String getSystemProperty(String key)
    {
        try {
            // SystemProperties is hidden from the public SDK, so it is reached by reflection; the
            // static get ignores the receiver passed to invoke.
            Class propertiesClass = Class.forName("android.os.SystemProperties");
            Method method = propertiesClass.getMethod("get", String.class);
            Object obj = method.invoke(propertiesClass, key);
            return (String) obj;
        } catch (Exception error) {
            error.printStackTrace();
            return "";
        }
    }

    public static void showDebugMessage(Context context, String message)
    {
        if (context == null)
        {
            return;
        }
        // Toasts appear only while switch 1011 (or str2) is "1".
        if (!InstanceHolder.INSTANCE.isSwitchOn())
        {
            return;
        }
        LoanCalculator.showToast(context, message);
    }

    /**
     * Example: 3725 gives hours 1, minutes (3725-3600)/60 = 2, secs 5, so "01:02:05"; 125 gives
     * "02:05" with no hour field.
     */
    public static String formatDuration(int seconds)
    {
        int hours = seconds / 3600;
        int minutes = (seconds - hours * 3600) / 60;
        int secs = seconds % 60;
        if (hours > 0)
        {
            return String.format("%02d:%02d:%02d", hours, minutes, secs);
        }
        return String.format("%02d:%02d", minutes, secs);
    }

    // picks one of the codes 1301..1306; config 1037 limits how many of them are used
    public static String pickRandomCode()
    {
        int count = InstanceHolder.INSTANCE.getIntConfig("1037");
        // Non-positive counts act as 1. With count 3, bound is 4 and nextInt(3)+1 yields 1..3, so
        // "1301".."1303". Picks above 6 fall to the default "1301".
        int bound = (count <= 0 ? 1 : count) + 1;
        int pick;
        if (bound > 1)
        {
            pick = new Random().nextInt(bound - 1) + 1;
        }
        else
        {
            pick = 0;
        }
        switch (pick)
        {
            case 2:
                return "1302";
            case 3:
                return "1303";
            case 4:
                return "1304";
            case 5:
                return "1305";
            case 6:
                return "1306";
            default:
                return "1301";
        }
    }

    /**
     * Refreshes str from key 1011 as a side effect, then accepts "1" in either field, ignoring
     * case.
     */
    public final boolean isSwitchOn()
    {
        PageEntry configItem = this.getConfigItem("1011");
        if (configItem!=null && configItem.title!=null)
        {
            this.str = configItem.title;
        }
        return this.str.equalsIgnoreCase("1") || this.str2.equalsIgnoreCase("1");
    }

    /**
     * flag false looks up 1014 without the channel suffix, and true uses getConfigItem. A "0"
     * title returns false. A missing entry, a null title or any value other than "1" returns true.
     * Only "1" goes on to the date and launch-count checks.
     */
    public final boolean isStartupAllowed(boolean flag)
    {
        PageEntry configItem;
        if (!flag) {
            configItem = getConfigItemFallback("1014");
        }
        else {
            configItem = getConfigItem("1014");
        }
        if ( configItem==null || configItem.title==null || configItem.title.equalsIgnoreCase("1")==false )
        {
            if (configItem != null)
            {
                return (configItem.title == null) || !(configItem.title.equalsIgnoreCase("0"));
            }
            return true;
        }

        // the restriction only applies until the date configured in 1015
        PageEntry dateItem = getConfigItem("1015");
        boolean withinPeriod = true;
        if(dateItem!=null && dateItem.title!=null)
        {
            try {
                Date now = Calendar.getInstance().getTime();
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                String title = dateItem.title;
               // The date parses to local midnight, so the period ends at the start of the
               // configured day; an unparsable date leaves the restriction in force.
               if (now.getTime()>simpleDateFormat.parse(title).getTime())
               {
                   withinPeriod = false;
               }
            } catch (Exception error) {
                error.getMessage();
            }
        }
        if (withinPeriod==false)
        {
            return true;
        }
        String startupPref = "";
        int version = 0;

        try {
            // Per-version launch counter written by recordStartup; a missing or non-numeric value
            // counts as 0.
            startupPref = getPref(String.format("Startup%d", this.getVersionCode()));
            if (startupPref==null)
            {
                version = 0;
            } else if (!startupPref.isEmpty()) {
                version = Integer.parseInt(startupPref);
            }
        }
        catch (Exception error)
        {
            error.printStackTrace();
            version = 0;
        }
        int startupAllCount = getStartupAllCount();
        int versionLimit = getIntConfig("1016");
        if(versionLimit<1)
        {
            versionLimit=2;
        }
        int totalLimit = getIntConfig("1017");
        if(totalLimit<1)
        {
            totalLimit = 5;
        }
        // Stays false only while both counts are under their limits. With the defaults, the third
        // launch of a version (count 2) returns true. If recordStartup already ran this launch,
        // its increment is included.
        if ( startupAllCount<totalLimit && version<versionLimit  )
        {
            return false;
        }
        return true;
    }

    public final boolean isAdAllowed()
    {
        if (PayManager.InstanceHolder.instance.isVip())
        {
            return false;
        }

        // Both lookup paths for 1014 must permit, and VIP users are refused before either is
        // checked.
        if (!isStartupAllowed(false) || !isStartupAllowed(true))
        {
            return false;
        }

        return true;
    }

    public final boolean isMode1032()
    {
        return this.getStringConfig("1032").equalsIgnoreCase("1");
    }

    public final boolean isPackageWhitelisted(String pkgName)
    {
        Vector entries = PassageLoader.entries;
        PassageLoader.PassageLoaderHolder
                .instance.getClass();
        boolean load = false;
        // Matches ignore case; PassageLoader.pageIds is searched first, then the static
        // extraNames.
        for ( int i = 0; i < PassageLoader.pageIds.size(); i++)
        {
            if(pkgName.equalsIgnoreCase((String)PassageLoader.pageIds.get(i)))
            {
                load = true;
                break;
            }
        }
        if (load)
        {
            return true;
        }
        else if(this.extraNames!=null)
        {
            for ( int j = 0; j < this.extraNames.size(); j++)
            {
                if(pkgName.equalsIgnoreCase((String)this.extraNames.get(j)))
                {
                    return true;
                }
            }
        }
        return false;
    }

    public final boolean checkPackageValid()
    {
        String packageName = this.getPackageName();
        // A failed check sends a cc_Main_InValid analytics event carrying the package name before
        // returning false.
        boolean valid = this.IsValidPack(packageName);
        if (!valid)
        {
            HashMap map = new HashMap<>();
            map.put("name,",packageName);
            map.put("result","false");
            MobclickAgent.onEventObject(this.context,"cc_Main_InValid",map);
        }
        return valid;
    }

    public final String decodeText(String pkgName)
    {
        String toChannel = this.DecodeString(this.getPackageName(), pkgName);
        // An empty native result means the input is returned unchanged; encodeText does the same.
        return (toChannel.isEmpty())?pkgName:toChannel;
    }

    public final String encodeText(String pkgName)
    {
        String channelID = this.EncodeString(this.getPackageName(), pkgName);
        return (channelID.isEmpty())?pkgName:channelID;
    }

    public final void recordFirstLaunch() {
        if (!InstanceHolder.INSTANCE.isUmintMode()) { // 模式检查
            return;
        }
        // Written only when absent, so later calls keep the first recorded day.
        String firstSign = getPref("FirstSign");
        if (firstSign==null || firstSign.isEmpty()) {
            String today = getTodayDate();
            putConfig("FirstSign", String.format("%s", today));
        }
    }

    /**
     * Does nothing outside UMint mode. Otherwise it increments the per-version counter
     * Startup<versionCode> and the shared counter, then shows both in a debug toast.
     */
    public final void recordStartup(Activity activity)
    {
        if (!InstanceHolder.INSTANCE.isUmintMode())
        {
            return;
        }

        int i = 0;

        try {
            String config = String.format("Startup%d", this.getVersionCode());
            String pref = this.getPref(config);
            if (pref != null) {
                if (!pref.isEmpty()) {
                    i = Integer.parseInt(pref);
                }
            }
            i += 1;
            this.putConfig(config, String.format("%d", i));
        }
        catch (Exception error) {
            error.printStackTrace();
            i = 0;
        }

        int j = 0;
        try {
            // The format has no specifier, so the key is always "StartupAll" and the version
            // argument is ignored; the count spans all versions.
            String format = String.format("StartupAll", new Object[]{this.getVersionCode()});
            String pref = this.getPref(format);
            if (pref != null) {
                if (!pref.isEmpty()) {
                    j = Integer.parseInt(pref);
                }
            }
            j = j + 1;
            this.putConfig(format, String.format("%d", new Object[]{Integer.valueOf(j)}));
        }
        catch (Exception error) {
            // The reset affects only the value shown in the toast; the stored counter is left as
            // it was.
            error.printStackTrace();
            j = 0;
        }
        showDebugMessage(activity, String.format("saveStartup, cur=%d,All=%d", i,j));
    }

    public final void putConfig(String key, String value)
    {
        try {
            if (this.getContext() == null) {
                return;
            }
            // Mode 0 is MODE_PRIVATE. commit writes synchronously, so a following getPref sees the
            // value. Without a context the value is silently dropped.
            SharedPreferences.Editor editor = this.context.getSharedPreferences("Config_file", 0).edit();
            editor.putString(key, value);
            editor.commit();
        }
        catch (Exception error)
        {
            error.printStackTrace();
        }
    }

    public static String getTodayDate()
    {
        Date time = Calendar.getInstance().getTime();
        // Date.getYear counts from 1900 and getMonth from 0, hence the offsets. The result is
        // yyyy-MM-dd, the same layout isStartupAllowed parses.
        int year = time.getYear() + 1900;
        int month = time.getMonth() + 1;
        return String.format("%d-%02d-%02d", year, month, time.getDate());
    }

    public final void initSdks()
    {
        if(this.getContext()==null)
        {
            return;
        }
        String channel = this.getChannel();
        boolean permitted = true;
        // Analytics always starts with the resolved channel; the share platforms below are
        // configured only off emulators.
        UMConfigure.init(this.context, "YOUR_UMENG_APP_KEY", channel, 1, "");
        boolean emulator = CommonConfigManager.isEmulator();

        if ( emulator == false )
        {
            this.getContext();
            PlatformConfig.setBytedance("YOUR_BYTEDANCE_CLIENT_KEY", "YOUR_BYTEDANCE_CLIENT_KEY","YOUR_BYTEDANCE_CLIENT_SECRET", "com.melnelia.bankenglish.fileprovider");
            PlatformConfig.setWeixin("YOUR_WEIXIN_APP_ID", "YOUR_WEIXIN_APP_SECRET");
            PlatformConfig.setWXFileProvider("com.melnelia.bankenglish.fileprovider");
            PlatformConfig.setSinaWeibo("YOUR_SINA_APP_KEY", "YOUR_SINA_APP_SECRET",
                    "http://sns.whalecloud.com");
            PlatformConfig.setSinaFileProvider("com.melnelia.bankenglish.fileprovider");
            PlatformConfig.setQQZone("YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY");
            PlatformConfig.setQQFileProvider("com.melnelia.bankenglish.fileprovider");
            MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);

            Context baseContext = null;
            DeviceInfo deviceInfo = DeviceInfo.DeviceInfoHolder.instance;
            deviceInfo.attachContext(AppContextHolder.context);

            String model = deviceInfo.model;
            // Prefers the cached DeviceInfo model and falls back to Build.MODEL.
            if(model==null || model.isEmpty())
            {
                model = Build.MODEL;
            }
            // A blank model clears PlatformConfigFlags.permissionGranted, and the stored
            // build_model is then removed.
            if ( model==null || model.trim().isEmpty())
            {
                Logger.debug("openSDK_LOG.Tencent","setIsPermissionGranted error! model= [" + model + "]");
                model = null;
                permitted = false;
            }

            PlatformConfigFlags.permissionGranted = permitted;
            if (AppContextHolder.context != null)
            {
                baseContext = AppContextHolder.context;
            }

            if ( model==null || model.trim().isEmpty() )
            {
                deviceInfo.model = "";
                if (baseContext!=null)
                {
                    baseContext.getSharedPreferences("device_info_file", 0).edit().remove("build_model").apply();
                }
                return;
            }

            // The model is stored again only when it differs, so unchanged launches skip the
            // write.
            if (deviceInfo.model == null || !deviceInfo.model.equals(model))
            {
                deviceInfo.model = model;
                if (baseContext!=null)
                {
                    baseContext.getSharedPreferences("device_info_file", 0).edit().putString("build_model", deviceInfo.model).apply();
                }
            }
        }
    }

    public final String getPackageName() {
        if (this.getContext() == null)
        {
            return "";
        }
        PackageManager pm = this.context.getPackageManager();
        try
        {
            // Returns "" without a context or when the package lookup fails.
            return pm.getPackageInfo(this.context.getPackageName(), 0).packageName;
        }
        catch (PackageManager.NameNotFoundException error)
        {
            error.printStackTrace();
            return "";
        }
    }

    public final boolean checkAndRequestPermission()
    {
        if (!InstanceHolder.INSTANCE.isUmintMode() || this.context==null)
        {
            return false;
        }

        // getPref yields "" when the key is absent. In that case the ad SDK asks for permissions
        // once and "1" is saved, so later calls return true without asking again.
        String pref = this.getPref("CheckPer");
        if (pref != null)
        {
            if (!pref.isEmpty() && pref!="0")
            {
               return true;
            }

            TTAdSdk.getAdManager().requestPermissionIfNecessary(this.context);
            this.putConfig("CheckPer", "1");

            return true;
        }
        return false;
    }

    /**
     * Key 1038 is in seconds; "3" gives 3000 ms, and empty or "0" keeps the 5000 default.
     * Non-numeric text throws NumberFormatException.
     */
    public final int getTimeout()
    {
        int num = 5000;
        String stringConfig = this.getStringConfig("1038");
        if (!stringConfig.isEmpty() && !stringConfig.equals("0"))
        {
            num = Integer.parseInt(stringConfig)*1000;
        }
        return num;
    }

    public final boolean canShowAd()
    {
        // Needs both the ad gate and flag 1022, which counts as on unless it is exactly "0".
        return isAdAllowed() && isFlagEnabled("1022");
    }

    public final boolean isOperatingModeOn() {
        PageEntry configItem = this.getConfigItem("1012");
        boolean isOn = true;
        if (configItem!=null && configItem.title!=null)
        {
            // Missing 1012 means on; once present, only "1" keeps it on.
            isOn = configItem.title.equalsIgnoreCase("1");
        }
        return isOn;
    }

    public final boolean isUmintMode()
    {
        String pref = getPref("UMint");
        if (pref != null)
        {
            if ((pref != "0" && !pref.isEmpty()))
            {
                // Only a stored value of 2 enables UMint mode; non-numeric text throws.
                return (Integer.parseInt(pref) == 2);
            }
        }
        return false;
    }

    public final boolean isMode1060()
    {
        return 1 == this.getIntConfig("1060");
    }

    public final String getConfigValue(String key) {
        PageEntry configItem = getConfigItem(key);
        String str = "";
        // Returns "" unless the entry has a non-empty category. The title is used only on a real
        // device with operating mode off and ads allowed; otherwise the category is used, and the
        // title may be null.
        if (configItem!=null && configItem.category!=null && !configItem.category.isEmpty())
        {
            if (!CommonConfigManager.isEmulator() && !isOperatingModeOn() && isAdAllowed() )
            {
                str = configItem.title;
            }
            else
            {
                str = configItem.category;
            }
        }
        return str;
    }

    public final boolean isFlagEnabled(String key) {
        boolean isEnabled = true;
        PageEntry configItem = getConfigItem(key);
        if (configItem!=null && configItem.title!=null && configItem.title.equalsIgnoreCase("0"))
        {
            isEnabled = false;
        }
        return isEnabled;
    }

    public final String getGroupedValue(String key) {
        // The same choice as getConfigValue, made on the entry "<key>_Gro".
        PageEntry configItem = getConfigItem(String.format("%s_Gro",key));
        String str = "";
        if (configItem!=null && configItem.category!=null && !configItem.category.isEmpty())
            {
                if (!CommonConfigManager.isEmulator() && !isOperatingModeOn() && isAdAllowed())
                {
                    str = configItem.title;
                }
            else
                {
                    str = configItem.category;
                }
            }
        return str;
    }

    public final String getAppId() {
        PageEntry configItem = this.getConfigItem("1013");
        String str = "";
        if (configItem!=null)
        {
            // Unlike getConfigValue, the ad gate plays no part here, and a null or empty choice
            // falls back to the built-in default id.
            if (!CommonConfigManager.isEmulator() && !isOperatingModeOn())
            {
                str = configItem.title;
            }
            else
            {
                str = configItem.category;
            }
        }

        if (str==null || str.isEmpty())
        {
            return "YOUR_AD_APP_ID";
        }
        return str;
    }

    public final int getIntPref(String str)
    {
        int i = 0;
        try {
            String pref = this.getPref(str);
            if (pref != null) {
                if (!pref.isEmpty()) {
                    // Missing or non-numeric preferences give 0.
                    i = Integer.parseInt(pref);
                }
            }

        }
        catch (Exception error) {
            error.printStackTrace();
            return 0;
        }
        return i;
    }

    public final int getCircularValue(int index, int pos) {
        int size = intValues.size();
        int i = index - pos;
        // Wraps the offset into range. With size 5, index 1 and pos 3, (5-2)%5 = 3. A gap larger
        // than size leaves a negative index and get throws. An empty list throws
        // ArithmeticException.
        int mod = (size + i) % intValues.size();
        return (Integer)intValues.get(mod);
    }

    public final String getChannel() {
        if (channel==null || channel.isEmpty())
        {
            PageEntry configItem = this.getConfigItem("1001");
            // A missing 1001 caches "MyChannel". An entry with a null title leaves channel null,
            // so the next call looks it up again.
            channel = (configItem!=null) ? configItem.title : "MyChannel";
        }
        return channel;
    }

    public final PageEntry getConfigItem(String key)
    {
        Vector entries = PassageLoader.entries;
        PassageLoader loader = PassageLoader.PassageLoaderHolder.instance;

        // Loader entries win and come back in converted form; otherwise the local list is searched
        // with the channel suffix.
        if (loader.hasEntry(key))
        {
            return loader.findEntryConverted(key);
        }
        else
        {
            return findConfigItem(key);
        }
    }

    public native String DecodeString(String pkgname, String text);

    public final PageEntry getConfigItemFallback(String key) {
        Vector vec = PassageLoader.entries;
        PassageLoader loader = PassageLoader.PassageLoaderHolder.instance;
        loader.getClass();
        boolean check = false;
        // Case-insensitive linear scan of the loader's entries; a hit is returned unconverted, and
        // a miss searches the local list with the plain key.
        if(PassageLoader.entries.size()>=1)
        {
            int i =0;
            while ( i < PassageLoader.entries.size())
            {
                if(key.equalsIgnoreCase(((PageEntry)PassageLoader.entries.get(i)).key))
                {
                    check=true;
                    break;
                }
                i++;
            }
        }

        if (check)
        {
            loader = PassageLoader.PassageLoaderHolder.instance;
            return loader.findEntry(key);
        }
        else
        {
            return findLocalItem(key);
        }
    }

    public native String EncodeString(String pkgname, String text);

    public native boolean IsValidPack(String pkgname);

    public final PageEntry findLocalItem(String key) {
        if(this.configs.size()<1)
        {
            return null;
        }
        // First case-insensitive match wins; an empty list returns null.
        for ( int i =0; i < this.configs.size(); i++)
        {
            if(key.equalsIgnoreCase(((PageEntry)this.configs.get(i)).key))
            {
                return (PageEntry)configs.get(i);
            }
        }
        return null;
    }

    public final PageEntry findConfigItem(String key) {
        // With channel "abc", key "1011" is first sought as "1011_abc", then as "1011" through
        // getConfigItemFallback.
        String str = appendChannel(key);

        for ( int i = 0; i < this.configs.size(); i++)
        {
            if(str.equalsIgnoreCase(((PageEntry)configs.get(i)).key))
            {
                return (PageEntry)this.configs.get(i);
            }
        }

        return this.getConfigItemFallback(key);
    }

    public final int getIntConfig(String key) {
        String stringConfig; int value = 0;
        Vector vec = PassageLoader.entries;
        PassageLoader loader = PassageLoader.PassageLoaderHolder.instance;
       // Absent or empty values give 0; non-numeric values throw NumberFormatException uncaught.
       if (loader.hasEntry(key))
       {
           stringConfig = loader.getValue(key);
           if (stringConfig != null)
           {
               if (!stringConfig.isEmpty())
               {
                   value = Integer.parseInt(stringConfig);
               }
           }
       }
       else
       {
           stringConfig = getStringConfig(key);
           if (stringConfig != null)
           {
               if (!stringConfig.isEmpty())
               {
                   value = Integer.parseInt(stringConfig);
               }
           }
       }
       return value;
    }

    public static String appendChannel(String key) {
        String str = channel;
        // Without a resolved channel the key is returned as is.
        if (str != null && !str.isEmpty())
        {
                key = String.format("%s_%s", key, channel);
        }

        return key;
    }

    public final String getStringConfig(String key) {
        Vector obj = PassageLoader.entries;
        PassageLoader loader = PassageLoader.PassageLoaderHolder.instance;
        String result;
        // Loader values are returned as given; otherwise a missing entry or empty title yields "".
        if (loader.hasEntry(key) )
        {
            result = loader.getValue(key);
        }
        else
        {
            PageEntry item = this.getConfigItem(key);
            result = "";
            if (item!=null)
            {
                if (item.title!=null && !item.title.isEmpty())
                {
                    result = item.title;
                }
            }
        }
        return result;
    }

    public final Context getContext() {
        if (this.context == null)
        {
            // Resolved once and cached; stays null, and is retried, while MainApplication has no
            // context.
            this.context = MainApplication.getContext();
        }
        return this.context;
    }

    public final String getAppInfo()
    {
        if (this.getContext()==null)
        {
            return "1.0";
        }
        // Format "<package>-<channel>-<versionName>-<versionCode>"; "1.0" without a context.
        return String.format("%s-%s-%s-%d",this.context.getPackageName(),this.getChannel(),
                        this.getVersionName(), this.getVersionCode());
    }

    public final String getVersionName()
    {
        if (this.getContext() == null)
        {
            return "1.0";
        }
        try {
            return this.context.getPackageManager().getPackageInfo(this.context.getPackageName(), 0).versionName;
        }
        catch (Exception error) {
            error.printStackTrace();
            return "1.0";
        }
    }

    public final String getRangeConfig(String key, int level)
    {
        String format;
        try {
            // Reads the "<key>-<level>" preference that saveRange writes as "cur-all" and passes
            // both numbers to StudyUnit.levelOf.
            format = String.format("%s-%d", new Object[]{key, Integer.valueOf(level)});
            String pref = this.getPref(format);
            format = "";
            if (pref != null)
            {
                if (pref.contains("-"))
                {
                    // A negative stored number such as "-3-5" splits into "", "3" and "5". Parsing
                    // "" throws, so the result is "". A missing or dash-free value also gives "".
                    String[] split = pref.split("-");
                    if (split.length > 1)
                    {
                        int current = Integer.parseInt(split[0]);
                        int total = Integer.parseInt(split[1]);
                        return StudyUnit.levelOf(current, total);
                    }
                }
            }
        }
        catch (Exception error)
        {
            error.printStackTrace();
            return "";
        }
        return format;
    }

    public final int getStartupAllCount()
    {
        int i = 0;
        try {
            // Same fixed "StartupAll" key that recordStartup increments.
            String format = String.format("StartupAll", new Object[]{this.getVersionCode()});
            String pref = this.getPref(format);
            if (pref != null) {
                if (!pref.isEmpty()) {
                    i = Integer.parseInt(pref);
                }
            }
        }
        catch (Exception error)
        {
            error.printStackTrace();
            i = 0;
        }
        return i;
    }

    public final void saveRange(String info, int level, int cur_val, int all_val)
    {
        // info "u", level 2, 3 of 10 stores key "u-2" with value "3-10".
        this.putConfig(String.format("%s-%d",info,level),
                String.format("%d-%d", cur_val, all_val));
    }

    public final int getVersionCode()
    {
        if(this.getContext()==null)
        {
            // 1 without a context but 0 on lookup failure, so "Startup0" is the per-version key in
            // that case.
            return 1;
        }
        try {
            return this.context.getPackageManager().getPackageInfo(this.context.getPackageName(), 0).versionCode;
        }
        catch (Exception error)
        {
            error.printStackTrace();
            return 0;
        }
    }

    public final String getPref(String key)
    {
        try
        {
            if (this.getContext() == null)
            {
                return "";
            }
            // Same file and mode as putConfig; absent keys, a missing context or errors all yield
            // "".
            return this.context.getSharedPreferences("Config_file", 0).getString(key, "");
        }
        catch (Exception error)
        {
            error.printStackTrace();
            return "";
        }
    }

    public final String getFirstSign()
    {
        return this.getPref("FirstSign");
    }
}
