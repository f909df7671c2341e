/*
 * Keeps the list of articles and builds each article's display blocks. loadConfig reads the
 * bundled article index and the about text, and PassageLoader.loadPages adds remote rows through
 * parseEntryLine. loadEntry fills an entry's PageBlock list once, from a bundled asset or a
 * downloaded file, through parseContent, which also appends footer, favourite and banner blocks
 * and the related links from addRelatedEntries. Drawable lookups and asset reads go through the
 * context field, and buildSections turns a parsed entry into heading/image sections.
 */
package app.dictionary;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.melnelia.bankenglish.R;
import com.melnelia.bankenglish.data.CommonConfigManager;

import app.callback.DownloadCallback;
import app.codec.ByteDecoder;
import app.util.LoanCalculator;
import app.util.RandomPicker;
import app.util.StorageDirs;
import app.util.StringUtils;

import net.ralmero.Downloader;

import java.io.FileInputStream;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.util.List;
import java.util.Vector;

public final class PassageRepository {
    /**
     * Must be set before loading; without it drawable lookups return null and the asset reads in
     * loadConfig and loadEntry fail and only print the exception.
     */
    public Context context = null;
    /**
     * Set by loadConfig from about.dat: the first line plus the version name, and the second line.
     */
    public String aboutHeader;
    public String aboutText;

    /**
     * The user agreement ("ua"), privacy policy and children's privacy ("ca") pages, each parsed
     * once by its screen (UserAgreementActivity, UserPrivateActivity, ChildPrivateActivity) and
     * kept here.
     */
    public PageEntry agreementEntry, privacyEntry, childPrivatePage;
    /**
     * Articles in load order; the first titled row for a key wins (see parseEntryLine).
     */
    public Vector entries = new Vector();
    /**
     * Entries linked by the last addRelatedEntries call; each spacer block adds its neighbouring
     * entry a second time.
     */
    public Vector relatedEntries = new Vector();

    /**
     * Resolves an image name to an android.resource URI: a .jpg or .png ending is dropped, the
     * exact drawable name is tried first, and only if that fails is the first R.drawable field
     * whose name contains the key used, in the order reflection returns the fields. Example:
     * "card.png" becomes "card"; with no drawable named card, one named card_blue would match.
     * Returns null when nothing matches.
     */
    public static String findDrawableUri(Context context, String key) {
        // An empty name would match the first drawable of all (every name contains "").
        if (context == null || key == null || key.isEmpty())
            return null;

        key = key.replace(".jpg", "");
        key = key.replace(".png", "");

        Resources resources = context.getResources();
        String packageName = context.getPackageName();

        Field[] fields = R.drawable.class.getDeclaredFields();
        String name;
        int targetId = resources.getIdentifier(key, "drawable", packageName);
        for (int i = 0; targetId == 0 && i < fields.length; i++) {
            fields[i].setAccessible(true);

            name = fields[i].getName();
            if (name != null && !name.isEmpty() && name.contains(key)) {
                targetId = resources.getIdentifier(name, "drawable", packageName);
                break;
            }
        }
        if (targetId == 0) {
            return null;
        }

        Resources r = context.getResources();

        Uri uri = Uri.parse(StringUtils.newBuilder("android.resource://")
                .append(r.getResourcePackageName(targetId)).append("/")
                .append(r.getResourceTypeName(targetId)).append("/")
                .append(r.getResourceEntryName(targetId)).toString());
        return uri.toString();
    }

    /**
     * Turns an entry's blocks into (heading, images) pairs: a block with imageUrl gives ("",
     * [url]), a picture block gives ("", a copy of its list), any other block gives (its text,
     * empty list). Null blocks are skipped, block types are not looked at, and a null entry gives
     * an empty list.
     */
    public static java.util.List<android.util.Pair<String, java.util.List<String>>> buildSections(PageEntry entry) {
        java.util.ArrayList<android.util.Pair<String, java.util.List<String>>> sections =
                new java.util.ArrayList<>();
        if (entry == null) {
            return sections;
        }

        int count = entry.getBlockCount();
        for (int i = 0; i < count; i++) {
            PageBlock block = entry.getBlock(i);
            if (block == null) {
                continue;
            }

            if (block.imageUrl != null && !block.imageUrl.isEmpty()) {
                java.util.ArrayList<String> images = new java.util.ArrayList<>();
                images.add(block.imageUrl);
                sections.add(new android.util.Pair<>("", images));
                continue;
            }

            // Picture blocks of the agreement/privacy pages carry a list of images.
            if (block.pictures != null && !block.pictures.isEmpty()) {
                sections.add(new android.util.Pair<>("", (java.util.List<String>) new java.util.ArrayList<>(block.pictures)));
                continue;
            }

            java.util.ArrayList<String> lines = new java.util.ArrayList<>();
            sections.add(new android.util.Pair<>(block.text, lines));
        }

        return sections;
    }

    public final PageEntry getEntry(int i) {
        if (i >= entries.size())
            return null;

        return (PageEntry) entries.get(i);
    }

    /**
     * Keys for which isPackageWhitelisted returns true are never found here, so callers treat them
     * as absent; otherwise the first entry whose key matches without case is returned.
     */
    public final PageEntry findEntry(String key) {
        String cChannel = CommonConfigManager.channel;
        if (CommonConfigManager.InstanceHolder.INSTANCE.isPackageWhitelisted(key)) {
            return null;
        }

        PageEntry entry;
        if (entries == null)
            return null;

        for (int i = 0; i < entries.size(); i++) {
            entry = (PageEntry) entries.get(i);
            if (key.equalsIgnoreCase(entry.key)) {
                return entry;
            }
        }
        return null;
    }

    public final int getEntryCount() {
        return entries.size();
    }

    /**
     * Appends a related-entries section ("相关词条" header, type 6) to the entry keyed excludeKey. It
     * runs at most once per entry because relatedLoaded is set before any link is added, and does
     * nothing unless CommonConfigManager's executable flag is true.
     */
    public final void addRelatedEntries(String excludeKey)
    {
        String cChannel = CommonConfigManager.channel;
        if (CommonConfigManager.InstanceHolder.INSTANCE.executable == false)
        {
            return;
        }

        PageEntry entry = findEntry(excludeKey);
        if(entry==null||entry.relatedLoaded)
            return;

        if( !relatedEntries.isEmpty() )
        {
            relatedEntries.clear();
        }

        PageBlock block = new PageBlock();
        entry.addBlock(block);

        block.text = "相关词条";
        block.type = 6;
        entry.relatedLoaded = true;

        int count = getEntryCount();
        PageEntry exclude = findEntry(excludeKey);
        // Asks RandomPicker for 21 indexes into entries; the loop skips empty keys and the entry
        // itself and stops after 16 links.
        List<Integer> indexes = RandomPicker.pickUnique(count, 20 + 1);
        int add = 0;
        for( int i =0; i<indexes.size();i++ )
        {
            PageEntry related = getEntry( indexes.get(i));
            {
                if( related != null && related.key != null&&!related.key.isEmpty())
                {
                    if( related.key.equalsIgnoreCase(excludeKey))
                    {
                        continue;
                    }

                    block = new PageBlock();
                    entry.addBlock(block);

                    block.linkedEntry = related;
                    block.text = related.title;

                    block.type = 7;
                    relatedEntries.add(related);
                    add++;

                    // 每 8 个位置中插入一个空白块
                    if (relatedEntries.size() % 8 == 7) {
                        // Trace: the 7th link brings the size to 7, so a blank type 9 block
                        // follows and the entry is added again, making 8; the 14th link makes 15
                        // and another spacer brings it to 16. Spacers thus follow the 7th and 14th
                        // links.
                        block = new PageBlock();

                        entry.addBlock(block);

                        block.linkedEntry = null;
                        block.text = "";

                        block.type = 9;
                        relatedEntries.add(related);

                    }
                    if( add >= 16)
                    {
                        break;
                    }
                }
            }
        }
    }

    /**
     * Builds an entry from a row with at least eight ';' columns: key, title (trimmed), column 2
     * (not read), subtitle, category, date, author and source. Shorter rows are dropped.
     */
    public final void parseEntryLine(int index, String line, boolean remote) {
        String[] cols = line.split(";");
        if (cols.length <= 7) {
            String text = String.format("###Invalid line[%d]:%s", index, line);
            return;
        }

        String cKey = cols[0];
        String cTitle = cols[1].trim();
        // Remote keys later become download file names, so keys with a path separator are dropped.
        if (remote && !isFileNameKey(cKey)) {
            return;
        }
        String cChannel = CommonConfigManager.channel;
        if (CommonConfigManager.InstanceHolder.INSTANCE.isPackageWhitelisted(cKey)) {
            return;
        }

        PageEntry entry = findEntry(cKey);
        // A key that already has a titled entry keeps it, so bundled rows from loadConfig and
        // remote rows from loadPages do not replace each other; whichever loads first wins.
        if (entry != null && !entry.title.isEmpty()) {
            return;
        }

        entry = new PageEntry();
        entry.title = cTitle;
        entry.key = cKey;
        entry.subtitle = cols[3];
        entry.category = cols[4];
        entry.date = cols[5];
        entry.author = cols[6];
        entry.source = cols[7];
        entry.remote = remote;

        entries.add(entry);
    }

    public final String getDrawableUri(String key) {
        return findDrawableUri(context, key);
    }

    /**
     * Splits the picture list of a "<pic>" line ("a1,a2" or one name; ',' '，' or ';' between
     * names) into image URIs for the image list: http(s) addresses are kept as they are, names
     * become drawable URIs, and names with no drawable are left out.
     */
    public final List<String> parsePictures(String text) {
        List<String> pictures = new Vector<>();
        if (text == null) {
            return pictures;
        }
        String[] names = text.split("[,，;]");
        for (int i = 0; i < names.length; i++) {
            String name = names[i].trim();
            if (name.isEmpty()) {
                continue;
            }
            String uri = (name.startsWith("http://") || name.startsWith("https://")) ? name : getDrawableUri(name);
            if (uri != null) {
                pictures.add(uri);
            }
        }
        return pictures;
    }

    /**
     * True for a non-null key with no slash or backslash, the same test downloadText applies.
     */
    private static boolean isFileNameKey(String key) {
        return key != null && key.indexOf('/') < 0 && key.indexOf('\\') < 0;
    }

    /**
     * Looks up a drawable by exact name, then by the first R.drawable field name containing the
     * key. Unlike findDrawableUri it uses the key as given, without dropping a .jpg or .png
     * ending.
     */
    public final Drawable getDrawable(String key) {
        // An empty name would match the first drawable of all (every name contains "").
        if (context == null || key == null || key.isEmpty())
            return null;

        Resources resources = context.getResources();
        String packageName = context.getPackageName();

        Field[] fields = R.drawable.class.getDeclaredFields();

        int exact = resources.getIdentifier(key, "drawable", packageName);
        if (exact != 0) {
            return resources.getDrawable(exact);
        }
        String name;
        for (int i = 0; i < fields.length; i++) {
            fields[i].setAccessible(true);

            name = fields[i].getName();
            if (name.contains(key)) {
                int fid = resources.getIdentifier(name, "drawable", packageName);
                return resources.getDrawable(fid);
            }
        }
        return null;
    }

    /**
     * Fills an entry's blocks on first open; an unknown key or an entry that already has blocks is
     * left alone. Remote entries read <key>.dat once downloaded, local ones read the asset
     * passage/p<key>.dat, so key 12 reads passage/p12.dat.
     */
    public final void loadEntry(String key, DownloadCallback callback) {
        PageEntry entry = findEntry(key);
        if (entry == null || entry.getBlockCount() > 0) {
            return;
        }

        if (entry.remote) {
            String filePath = Downloader.buildUrl(String.format("%s.dat", key));
            if (StorageDirs.fileExists(filePath)) {
                loadEntryFromFile(key);
            } else {
                // The first open without the file starts the download from the page folder, since
                // vip is false; the callback parses the file before passing the result on.
                if (entry.downloadRequested == false) {
                    entry.downloadRequested = true;
                    PassageLoader.PassageLoaderHolder.instance.downloadText(key, false, new DownloadCallback() {
                        @Override
                        public final void onResult(String type, String path) {
                            loadEntryFromFile(key);
                            if (callback != null) {
                                callback.onResult(type, path);
                            }
                        }
                    });
                } else {
                    // A failed download never reaches the callback, so the next open retries.
                    entry.downloadRequested = false;
                    // A second open while the file is still absent clears the flag and shows "data
                    // download failed, please try again later", so a third open downloads again.
                    LoanCalculator.showToast(context, "数据下载失败，请稍后重试");
                }
            }
        } else {
            entry = findEntry(key);
            if (entry == null || entry.getBlockCount() > 0) {
                return;
            }

            String path = String.format("passage/p%s.dat", key);
            try {
                parseContent(key, context.getResources().getAssets().open(path));
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Builds the entry's blocks in order: type 0 title, type 1 source/author/date line, then per
     * content line type 4 image, 2 heading or 3 paragraph, then 5 disclaimer, 23 or 24 favourite
     * button, 8 banner, and finally the related section. It does nothing when the entry is unknown
     * or already has blocks, so each entry is parsed once.
     */
    public final void parseContent(String key, InputStream input) {
        PageBlock block;
        if (input == null)
            return;

        int lIndex = 0;
        PageEntry entry = findEntry(key);
        if (entry == null || entry.getBlockCount() > 0) {
            return;
        }

        try {
            int available = input.available();
            if (available < 1)
                return;

            byte[] contentBytes = new byte[available];
            input.read(contentBytes);

            String content = ByteDecoder.decodeBytes(contentBytes);
            // Text with no <h1>, no <pic> and no newline is taken to be encoded and is decoded
            // first.
            if (content.contains("<h1>") == false && content.contains("<pic>") == false && content.contains("\n") == false) {
                content = CommonConfigManager.InstanceHolder.INSTANCE.decodeText(content);
            }

            // The title and meta blocks are added before the newline check, so even single-line
            // content leaves the entry with blocks and it is not parsed again.
            block = new PageBlock();
            entry.addBlock(block);

            block.text = entry.title;
            block.type = 0;

            block = new PageBlock();
            entry.addBlock(block);

            block.text = "来源：%s   作者：%s     %s";
            block.text = String.format(block.text, entry.source, entry.author, entry.date);
            block.type = 1;

            content = String.format("%s", content);

            // Carriage returns are dropped, tabs become four spaces and ideographic spaces become
            // plain spaces.
            content = content.replace("\r", "");
            content = content.replace("\t", "    ");
            content = content.replace("\u3000", " ");

            if (content.contains("\n")) {
                String line;
                String[] lines = content.split("\n");
                for (lIndex = 0; lIndex < lines.length; lIndex++) {
                    line = lines[lIndex];
                    if (line.indexOf("//") == 0)
                        continue;

                    {
                        line = line.trim();
                        if (line.isEmpty())
                            continue;

                        // A literal backslash-n in the file marks a line break inside one block.
                        line = line.replace("\\n", "\n");
                        // The rest of a <pic> line is one drawable name; imageUrl stays null when
                        // no drawable matches.
                        if (line.contains("<pic>")) {
                            line = line.replace("<pic>", "");

                            block = new PageBlock();
                            entry.addBlock(block);

                            block.imageUrl = getDrawableUri(line);
                            block.type = 4;
                        } else if (line.contains("<img>")) {
                            line = line.replace("<img>", "");
                            line = line.replace("</img>", "");

                            block = new PageBlock();
                            entry.addBlock(block);

                            block.imageUrl = getDrawableUri(line);
                            block.type = 4;
                        } else if (line.contains("<h1>")) {
                            block = new PageBlock();
                            entry.addBlock(block);

                            block.type = 2;
                            block.text = line.replace("<h1>", "").trim();
                        } else {
                            block = new PageBlock();
                            entry.addBlock(block);

                            block.type = 3;
                            block.text = line;
                        }

                    }
                }

                block = new PageBlock();
                entry.addBlock(block);
                block.text = "\n(文章内容来源网络，如有侵权请联系客服删除)";
                block.type = 5;

                block = new PageBlock();
                entry.addBlock(block);

                // The favourite button shows the saved state: type 24 "已经收藏" (already saved) or
                // type 23 "加入收藏" (add to favourites).
                if (CollectRepository.CollectIdResolver.INSTANCE.isCollected(key)) {
                    block.text = "已经收藏";
                    block.type = 24;
                } else {
                    block.text = "加入收藏";
                    block.type = 23;
                }


                block = new PageBlock();
                entry.addBlock(block);
                block.text = "banner";
                block.type = 8;
            }

            // Runs even when the content had no newline, so such an entry still gets related
            // links.
            addRelatedEntries(key);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Parses the downloaded <key>.dat from Downloader's storage when it exists; a missing file or
     * an entry that already has blocks is skipped.
     */
    public final void loadEntryFromFile(String key) {
        PageEntry entry = findEntry(key);
        if (entry == null || entry.getBlockCount() > 0) {
            return;
        }

        String path = String.format("%s.dat", key);
        path = Downloader.buildUrl(path);
        try {
            if (!StorageDirs.fileExists(path)) {
                return;
            }

            InputStream input = new FileInputStream(path);
            if (input != null) {
                parseContent(key, input);
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Reads two bundled assets in separate try blocks, so a failure in config.dat does not stop
     * about.dat.
     */
    public final void loadConfig() {
        String line;
        try {
            InputStream input = context.getResources().getAssets().open("passage/config.dat");
            int available = input.available();
            if (available >= 1) {
                byte[] contentBytes = new byte[available];
                input.read(contentBytes);

                String content = ByteDecoder.decodeBytes(contentBytes);
                // config.dat is treated as encoded when it contains no ':'; its ';' rows become
                // local, non-remote entries.
                if (content.contains(":") == false) {
                    String cChannel = CommonConfigManager.channel;
                    content = CommonConfigManager.InstanceHolder.INSTANCE.decodeText(content);
                }

                content = content.replace("\r", "");

                if (content.contains("\n")) {
                    int lIndex = 0;
                    String[] lines = content.split("\n");
                    for (lIndex = 0; lIndex < lines.length; lIndex++) {
                        line = lines[lIndex];
                        if (line != null && !line.isEmpty()) {
                            if (line.indexOf("//") == 0)
                                continue;

                            if (line.contains(";")) {
                                parseEntryLine(lIndex, line, false);
                            }
                        }
                    }
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        try {
            InputStream input = context.getResources().getAssets().open("passage/about.dat");
            int available = input.available();
            if (available >= 1) {
                byte[] contentBytes = new byte[available];
                input.read(contentBytes);

                String content = ByteDecoder.decodeBytes(contentBytes);
                // about.dat is treated as encoded when it has no literal backslash-n, the escape
                // its text uses for line breaks.
                if (content.contains("\\n") == false) {
                    String cChannel = CommonConfigManager.channel;
                    content = CommonConfigManager.InstanceHolder.INSTANCE.decodeText(content);
                }

                content = content.replace("\r", "");
                if (content.contains("\n")) {
                    String[] lines = content.split("\n");
                    // 第一行为标题（附加版本号），第二行为正文
                    if (lines.length > 1) {
                        // Needs at least two lines; otherwise aboutHeader and aboutText keep their
                        // earlier values.
                        String header = lines[0];
                        String cChannel = CommonConfigManager.channel;
                        line = CommonConfigManager.InstanceHolder.INSTANCE.getVersionName();
                        aboutHeader = String.format("%s%s", header, line);

                        aboutText = lines[1];
                        aboutText = aboutText.replace("\\n", "\n");

                        aboutText = aboutText.replace("\u3000", " ");
                        aboutText = aboutText.trim();
                    }
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * The single PassageRepository is created when this holder class is first used.
     */
    public static final class PassageRepositoryHolder {
        public static final PassageRepository instance = new PassageRepository();
    }

}
