/*
 * Downloads configuration and article text files and parses the downloaded common.dat and
 * page.dat. loadCommonConfig turns each semicolon-separated row of common.dat into a PageEntry in
 * the static entries list, which getValue, findEntry, findEntryConverted and hasEntry search by
 * key. It then rebuilds pageIds from the value of config item 1020. loadPages hands each long row
 * of page.dat to PassageRepository or ArticleManager. Downloads need Android 7.0 or later and
 * report through DownloadCallback, and the loaders read whatever file a download left in
 * Downloader's storage.
 */
package app.dictionary;

import android.content.Context;

import com.melnelia.bankenglish.MainApplication;
import com.melnelia.bankenglish.data.CommonConfigManager;

import app.callback.DownloadCallback;
import app.codec.ByteDecoder;
import app.pay.UserInfo;
import app.util.StorageDirs;

import net.ralmero.Downloader;

import java.io.FileInputStream;
import java.io.InputStream;
import java.util.Vector;

// 下载并读取通用配置与页面配置。
public final class PassageLoader {
    /**
     * Static, so every PassageLoader instance shares it; holds rows of common.dat, and a row whose
     * key is already present updates that entry instead of adding another.
     */
    public static Vector entries = new Vector();
    /**
     * Page ids from config item 1020, as decimal strings; loadCommonConfig clears and refills it
     * on each call.
     */
    public static Vector pageIds;
    public Context context = null;

    static {
        new Vector();
        pageIds = new Vector();
    }

    /**
     * Downloads the per-user text into a file named after the user id. Nothing happens below API
     * 24 or when the id has fewer than two characters, because its first two characters pick the
     * server folder; for example id "ab123" gives folder "ab" and file "ab123.dat".
     */
    public final void downloadVipText(DownloadCallback callback) {
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.N)
            return;

        String userId = UserInfo.Holder.instance.userId;
        if (userId.length() < 2)
            return;

        String url = String.format("http://www.config-host.example/config/bankenglish/vip/%s/%s.txt", userId.substring(0, 2), userId);
        String fileName = String.format("%s.dat", userId);
        Downloader.downloadFile(url, fileName,
                new DownloadCallback() {
                    @Override
                    public final void onResult(String name, String path) {
                        // The caller's callback is optional; the download still runs without one.
                        if (callback != null) {
                            callback.onResult(name, path);
                        }
                    }
                });
    }

    /**
     * Fetches the downloadable configuration: common.dat (read by loadCommonConfig), then, through
     * ConfigCallback, page.dat (read by loadPages); callback runs after each step. Like the other
     * downloads it needs Android 7.0 (API 24).
     */
    public final void fetchConfig(DownloadCallback callback) {
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.N)
            return;

        // The server file name carries the app version name, while the local copy is always saved
        // as common.dat.
        String url = String.format("https://config.example/config/app/common_%s.txt", CommonConfigManager.InstanceHolder.INSTANCE.getVersionName());
        Downloader.downloadFile(url, "common.dat", new ConfigCallback(this, callback));
    }

    /**
     * Downloads one article's text into <key>.dat; vip picks the eng folder instead of the page
     * folder.
     */
    public final void downloadText(String key, boolean vip, DownloadCallback callback) {
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.N)
            return;

        // Keys containing a slash or backslash are refused, since the key becomes both part of the
        // URL path and the local file name.
        if (key == null || key.indexOf('/') >= 0 || key.indexOf('\\') >= 0)
            return;

        String fileName = String.format("%s.dat", key);
        String url = vip
                ? "http://www.config-host.example/config/bankenglish/eng/%s.txt"
                : "http://www.config-host.example/config/bankenglish/page/%s.txt";

        Downloader.downloadFile(String.format(url, key), fileName,
                new DownloadCallback() {
                    @Override
                    public final void onResult(String name, String path) {
                        if (callback != null) {
                            callback.onResult(name, path);
                        }
                    }
                });
    }

    /**
     * Config values sit in the title column of a common.dat row, so getValue("1020") returns the
     * second column of the row keyed 1020, or "" when there is no such row or its title is empty.
     */
    public final String getValue(String key) {
        PageEntry entry = findEntryConverted(key);
        if (entry != null && entry.title != null && !entry.title.isEmpty()) {
            return entry.title;
        }
        return "";
    }

    public final Context getContext() {
        if (context == null) {
            context = MainApplication.getContext();
        }
        return context;
    }

    /**
     * Looks first for the channel-specific key that CommonConfigManager.appendChannel builds, then
     * for the plain key, both compared without case, so a channel row takes precedence over the
     * general one.
     */
    public final PageEntry findEntryConverted(String key) {
        if (entries.size() < 1)
            return null;

        String localKey = CommonConfigManager.appendChannel(key);
        for (int i = 0; i < entries.size(); i++) {
            if (localKey.equalsIgnoreCase(((PageEntry) entries.get(i)).key))
                return (PageEntry) entries.get(i);
        }

        return findEntry(key);
    }

    public final PageEntry findEntry(String key) {
        if (entries.size() < 1)
            return null;

        for (int i = 0; i < entries.size(); i++) {
            if (key.equalsIgnoreCase(((PageEntry) entries.get(i)).key))
                return (PageEntry) entries.get(i);
        }
        return null;
    }

    /**
     * True when either the plain or the channel-specific key matches a row, compared without case.
     */
    public final boolean hasEntry(String key) {
        if (entries.size() < 1)
            return false;

        String localKey = CommonConfigManager.appendChannel(key);
        for (int i = 0; i < entries.size(); i++) {
            PageEntry item = (PageEntry) entries.get(i);
            if (key.equalsIgnoreCase(item.key) || localKey.equalsIgnoreCase(item.key))
                return true;
        }

        return false;
    }

    /**
     * Only rows with at least three ';'-separated columns count: key, title (trimmed) and
     * subtitle. Lines starting with // are comments.
     */
    public final void loadCommonConfig() {
        int keyCol = 0, titleCol = 1, subtitleCol = 2;
        if (getContext() != null) {
            String filePath = Downloader.buildUrl("common.dat");
            try {
                String[] lines, cols;
                String line;
                PageEntry entry;
                int available;
                byte[] contentBytes;
                String content;

                if (StorageDirs.fileExists(filePath)) {
                    // The whole file is read into one buffer sized by available().
                    InputStream input = new FileInputStream(filePath);
                    available = input.available();
                    if (available >= 1) {
                        contentBytes = new byte[available];
                        input.read(contentBytes);

                        content = ByteDecoder.decodeBytes(contentBytes);
                        // A saved 404 error page is ignored, leaving entries as they were.
                        if (content.contains("404 Not Found") == false) {
                            // Content with no ';' at all is taken to be encoded and is passed
                            // through decodeText first.
                            if (content.contains(";") == false) {
                                String channel = CommonConfigManager.channel;
                                content = CommonConfigManager.InstanceHolder.INSTANCE.decodeText(content);
                            }
                            content = content.replace("\r", "");
                            // Content without any newline is ignored, so a file holding a single
                            // row adds nothing.
                            if (content.contains("\n")) {
                                lines = content.split("\n");
                                for (int lineIndex = 0; lineIndex < lines.length; lineIndex++) {
                                    line = lines[lineIndex];
                                    if (line.indexOf("//") == 0)
                                        continue;

                                    if (line.contains(";")) {
                                        cols = line.split(";");
                                        if (cols.length > subtitleCol) {
                                            String cKey = cols[keyCol];
                                            String cTitle = cols[titleCol].trim();
                                            // findEntry compares keys without case, so an existing
                                            // row is updated in place and its key takes the
                                            // spelling of this line.
                                            entry = findEntry(cKey);
                                            if (entry == null) {
                                                entry = new PageEntry();
                                                entries.add(entry);
                                            }
                                            entry.title = cTitle;
                                            entry.key = cKey;
                                            entry.subtitle = cols[subtitleCol];
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        // This step runs even when common.dat was missing or unreadable; then getValue returns ""
        // and pageIds stays empty.
        if (getContext() != null) {
            pageIds.clear();

            // 配置项 1020 可写成逗号分隔的编号或 "起-止" 区间
            String value = getValue("1020");
            if (value != null && !value.isEmpty()) {
                // Example: "3,5-7,9" yields 3, 5, 6, 7, 9; "5-7" yields 5, 6, 7; "12" yields 12. A
                // range whose start exceeds its end adds nothing.
                if (value.contains(",")) {
                    String[] arr = value.split(",");
                    for (int i = 0; i < arr.length; i++) {
                        if (arr[i].isEmpty() == false) {
                            if (arr[i].contains("-")) {
                                String[] range = arr[i].split("-");
                                if (range.length > 1) {
                                    // Bounds are parsed as integers and written back with %d, so
                                    // "05-07" becomes 5, 6, 7.
                                    int start = Integer.parseInt(range[0].trim());
                                    int end = Integer.parseInt(range[1].trim());
                                    for (int b = start; b <= end; b++) {
                                        pageIds.add(String.format("%d", b));
                                    }
                                } else {
                                    // An item such as "5-" splits into one part, because Java's
                                    // split drops trailing empty strings, so "5" is added
                                    // untrimmed.
                                    pageIds.add(range[0]);
                                }
                            } else {
                                pageIds.add(arr[i].trim());
                            }
                        }
                    }
                } else if (value.contains("-")) {
                    String[] arr = value.split("-");
                    if (arr.length > 1) {
                        value = arr[0].trim();
                        String endText = arr[1].trim();

                        int start = Integer.parseInt(value);
                        int end = Integer.parseInt(endText);
                        for (int i = start; i <= end; i++) {
                            pageIds.add(String.format("%d", i));
                        }
                    } else {
                        pageIds.add(arr[0]);
                    }
                } else {
                    pageIds.add(value.trim());
                }
            }
        }
    }

    /**
     * Rows of page.dat are sorted by column count: 8 or more columns become remote article entries
     * in PassageRepository, whose text is downloaded on demand; exactly 7 go to ArticleManager;
     * shorter rows are dropped.
     */
    public final void loadPages() {
        Context context = getContext();
        if (context == null)
            return;

        String filePath = Downloader.buildUrl("page.dat");
        try {
            if (!StorageDirs.fileExists(filePath)) {
                return;
            }

            InputStream input = new FileInputStream(filePath);
            {
                int available = input.available();
                if (available < 1)
                    return;

                byte[] contentBytes = new byte[available];
                input.read(contentBytes);

                String content = ByteDecoder.decodeBytes(contentBytes);
                // As with common.dat, content without ';' is decoded first; unlike common.dat
                // there is no 404 check here.
                if (content.contains(";") == false) {
                    String cChannel = CommonConfigManager.channel;
                    content = CommonConfigManager.InstanceHolder.INSTANCE.decodeText(content);
                }

                content = content.replace("\r", "");
                if (content.contains("\n")) {
                    String[] lines = content.split("\n");
                    for (int lineIndex = 0; lineIndex < lines.length; lineIndex++) {
                        String line = lines[lineIndex];
                        if (line.indexOf("//") == 0)
                            continue;

                        // 列数多于 8 的是文章条目，7 列的交给段落存储
                        // (the short tool articles of ArticleManager, downloaded on first use)
                        if (line.contains(";")) {
                            String[] cols = line.split(";");
                            if (cols.length > 7) {
                                // lineIndex is the row's position in the file, counting comment
                                // lines.
                                PassageRepository.PassageRepositoryHolder.instance.parseEntryLine(lineIndex, line, true);
                            } else if(cols.length > 6)
                            {
                                ArticleManager.ArticleManagerHolder.INSTANCE.addFromLine(line, true);

                            }
                        }
                    }
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * The single PassageLoader is created when this holder class is first used.
     */
    public static final class PassageLoaderHolder {
        public static final PassageLoader instance = new PassageLoader();
    }
}
