/*
 * Keeps an in-memory catalogue of articles and builds each article's content on demand as a list
 * of typed PageBlocks. addFromLine fills the catalogue from semicolon-separated lines, and
 * loadConfig feeds it the asset list. loadArticle reads an article body from assets, from a cache
 * file, or from a download, and loadFromStream parses that body into header, byline, paragraph,
 * subheading, image, notice, collect-button and banner blocks. loadRelated then appends randomly
 * picked other articles. findArticle is the shared lookup, and each loader returns early when the
 * entry already has blocks, so content is built once per entry.
 */
package app.dictionary;

import android.content.Context;
import android.util.Pair;

import app.callback.DownloadCallback;
import app.codec.ByteDecoder;
import app.util.LoanCalculator;
import app.util.RandomPicker;
import app.util.StorageDirs;

import com.melnelia.bankenglish.data.CommonConfigManager;

import net.ralmero.Downloader;

import java.io.FileInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

/**
 * The shared instance is ArticleManagerHolder.INSTANCE. context must be set before loadArticle,
 * loadFromStream or loadConfig run, because they read assets and resolve images through it.
 */
public final class ArticleManager {
    public Context context;

    /**
     * Catalogue in insertion order; getArticle and loadRelated's random picks address it by
     * position.
     */
    public Vector<PageEntry> articles = new Vector<>(); // 短文列表

    /**
     * Filled by the latest loadRelated call only, since each call clears it first; it also holds
     * one repeated entry per spacer block.
     */
    public Vector<PageEntry> recent = new Vector<>(); //相关词条列表

    public static final class ArticleManagerHolder {
        public static final ArticleManager INSTANCE = new ArticleManager();
    }

    // 逐块生成（文字, 图片列表）对；有图片的块文字为空
    public static List<Pair<String, List<String>>> buildOutline(PageEntry entry) {
        ArrayList<Pair<String, List<String>>> list = new ArrayList<>();
        if (entry == null) return list;

        int count = entry.getBlockCount();
        for (int i = 0; i < count; i++) {
            PageBlock block = entry.getBlock(i);
            // A null entry yields an empty list, and null blocks are skipped without a placeholder
            // pair, so pair positions can differ from block positions.
            if (block == null) continue;

            String url = block.imageUrl;
            if (url != null && !url.isEmpty()) {
                List<String> images = new ArrayList<>();
                images.add(block.imageUrl);
                list.add(new Pair<>("", images));
            } else {
                List<String> images = new ArrayList<>();
                list.add(new Pair<>(block.text, images));
            }
        }
        return list;
    }

    public final int count() {
        return articles.size();
    }

    public final PageEntry getArticle(int position) {
        // Positions at or past the end return null; callers must not pass a negative position.
        if (position >= articles.size()) return null;

        return articles.get(position);
    }

    public final void loadRelated(String key) { // 加载相关词条	
        // Does nothing unless the shared config's executable flag is set.
        if (!CommonConfigManager.InstanceHolder.INSTANCE.executable) return;

        PageEntry entry = findArticle(key);
        // relatedLoaded keeps the related section from being appended twice to the same entry.
        if (entry == null || entry.relatedLoaded) return;

        if (!recent.isEmpty()) recent.clear();

        // 添加起始标题
        PageBlock header = new PageBlock();
        entry.addBlock(header);
        header.text = "相关词条";
        header.type = 6;
        entry.relatedLoaded = true;

        int pole = count();

        PageEntry current = findArticle(key);

        // Asks RandomPicker for 21 picks over the catalogue size, more than the 16 kept, so
        // skipped picks (missing, keyless or the article itself) can still leave 16. getArticle
        // returns null for any pick out of range.
        Vector<Integer> index = (Vector<Integer>) RandomPicker.pickUnique(pole, 21);
        // 添加相关词条
        int added = 0;
        for (int i = 0; i < index.size(); i++) {
            PageEntry find = getArticle(index.get(i));
            if (find == null) continue;
            if (find.key == null || find.key.isEmpty()) continue;
            // Excludes the article being built, using the same case-insensitive match as
            // findArticle.
            if (find.key.equalsIgnoreCase(key)) continue;

            PageBlock page = new PageBlock();
            entry.addBlock(page);
            page.linkedEntry = find;
            page.text = find.title;
            // Type 7 rows show another entry's title and keep that entry in linkedEntry.
            page.type = 7;

            recent.add(find); //放入相关词条列表（随机）

            added++;

            // 每8项插入一个空白块
            if (recent.size() % 8 == 7) {

                PageBlock banner = new PageBlock();
                entry.addBlock(banner);
                banner.linkedEntry = null;
                banner.text = "";
                banner.type = 9;

                // 添加到缓冲区
                recent.add(find);
            }

            // added counts only real entries, not the repeats, so at most 16 related rows plus two
            // spacers are added.
            if (added >= 16) break;
        }

    }

    public final PageEntry findArticle(String key) {
        // Whitelisted keys are treated as absent, so every loader here skips them.
        if (CommonConfigManager.InstanceHolder.INSTANCE.isPackageWhitelisted(key)) return null;

        if (articles == null) return null;

        // Linear, case-insensitive scan that returns the first match. key must be non-null;
        // entries whose key is null never match.
        for (int i = 0; i < articles.size(); i++) if (key.equalsIgnoreCase(articles.get(i).key))
            return articles.get(i);

        return null;
    }

    public final void loadArticle(String file, DownloadCallback callback) { //file是文件名
        PageEntry entry = findArticle(file);
        if (entry == null || entry.getBlockCount() > 0) return; //已载入

        if (entry.remote) {
            String local = Downloader.buildUrl(String.format("%s.dat", file));
            if (StorageDirs.fileExists(local))
                loadFromCache(file); //不需要下载！（已经在本地）
            else if (!entry.downloadRequested) { //尚未请求下载
                // Set before the download starts, so a second call shows the failure toast instead
                // of starting another download; that call clears it, so the one after retries.
                entry.downloadRequested = true;//下载请求标记

                PassageLoader.PassageLoaderHolder.instance.downloadText(file, true, new DownloadCallback() {
                    @Override
                    public final void onResult(String path, String uri) {
                        // Parses the downloaded file before notifying the caller, so the caller's
                        // callback sees the blocks already built.
                        loadFromCache(file);
                        if (callback != null) callback.onResult(path, uri);
                    }
                });
            } else {
                entry.downloadRequested = false;
                LoanCalculator.showToast(this.context, "数据下载失败，请稍后重试");
            }
        } else {
            entry = findArticle(file);
            if (entry == null || entry.getBlockCount() > 0) return; //已载入

            String local = String.format("tool/p%s.dat", file);

            try {
                InputStream ins = this.context.getResources().getAssets().open(local);
                loadFromStream(file, ins);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    public final void loadFromCache(String key) {
        PageEntry entry = findArticle(key);
        if (entry == null || entry.getBlockCount() > 0) return; //已载入

        String local = Downloader.buildUrl(String.format("%s.dat", key));

        try {
            if (!StorageDirs.fileExists(local)) return;

            FileInputStream ins = new FileInputStream(local);
            loadFromStream(key, ins);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void loadFromStream(String key, InputStream ins) { //key   是文件名
        if (ins == null) return;

        PageEntry entry = findArticle(key);
        if (entry == null || entry.getBlockCount() > 0) return; //已载入

        try {
            // The body is sized with available() and read in one call; a stream that reports 0
            // bytes adds no blocks.
            int size = ins.available();
            if (size < 1) return;

            byte[] buffer = new byte[size];
            ins.read(buffer);

            String body = ByteDecoder.decodeBytes(buffer); //文章的归档数据
            // A body with none of "<h1>", "<pic>" or a newline is taken as still encoded and
            // passed through decodeText once more.
            if (!body.contains("<h1>") && !body.contains("<pic>") && !body.contains("\n")) {
                body = CommonConfigManager.InstanceHolder.INSTANCE.decodeText(body);
            }

            // 生成页眉
            PageBlock header = new PageBlock();
            entry.addBlock(header);
            header.text = entry.title;
            header.type = 0;

            // 时间、作者、来源
            PageBlock byline = new PageBlock();
            entry.addBlock(byline);

            byline.text = String.format("来源：%s   作者：%s     %s", entry.source, entry.author, entry.date);

            byline.type = 1;

            String.format("%s", body);

            // Carriage returns are dropped so CRLF text splits cleanly, and tabs become four
            // spaces. Ideographic spaces (U+3000) become ASCII spaces, which trim() removes while
            // U+3000 would stay.
            body = body.replace("\r", "").replace("\t", "    ").replace("\u3000", " ");
            // A body without any newline gets only the header and byline, with no notice, collect
            // or banner blocks, though loadRelated still runs.
            if (body.contains("\n")) {
                String[] lines = body.split("\n");
                for (int i = 0; i < lines.length; i++) {
                    String line = lines[i];

                    // The "//" comment test runs before trimming, so an indented "//" line is kept
                    // as text.
                    if (line.indexOf("//") == 0) continue;
                    line = line.trim();
                    if (line.isEmpty()) continue; //跳过空行

                    // A literal backslash-n in the text becomes a real line break inside one
                    // block.
                    line = line.replace("\\n", "\n");

                    String url;

                    // The tests run in order, so a line holding both <pic> and <h1> becomes an
                    // image. The text left after removing the tags is resolved to an image URI by
                    // PassageRepository.findDrawableUri.
                    if (line.contains("<pic>")) {
                        url = line.replace("<pic>", "");
                        PageBlock block = new PageBlock();
                        entry.addBlock(block);
                        block.imageUrl = PassageRepository.findDrawableUri(this.context, url);
                        block.type = 4;
                    } else if (line.contains("<img>")) {
                        url = line.replace("<img>", "").replace("</img>", "");
                        PageBlock block = new PageBlock();
                        entry.addBlock(block);
                        block.imageUrl = PassageRepository.findDrawableUri(this.context, url);
                        block.type = 4;
                    } else if (line.contains("<h1>")) { //小标题
                        PageBlock block = new PageBlock();
                        entry.addBlock(block);
                        block.type = 2;
                        // Only the opening tag is removed; any other text on the line stays in the
                        // subheading.
                        block.text = line.replace("<h1>", "").trim();
                    } else { // 普通正文
                        PageBlock block = new PageBlock();
                        entry.addBlock(block);

                        block.type = 3;
                        block.text = line;
                    }
                }

                // 附加版权声明
                PageBlock block = new PageBlock();
                entry.addBlock(block);
                block.text = "\n(文章内容来源网络，如有侵权请联系客服删除)";
                block.type = 5;

                // 插入收藏按钮 
                PageBlock kmovie = new PageBlock();
                entry.addBlock(kmovie);

                CollectRepository sets = CollectRepository.CollectIdResolver.INSTANCE;
                // The collect button's state (24 collected, 23 not) is fixed when the article is
                // built.
                if (sets.isCollected(key)) {
                    kmovie.text = "已经收藏";
                    kmovie.type = 24;
                } else {
                    kmovie.text = "加入收藏";
                    kmovie.type = 23;
                }

                PageBlock banner = new PageBlock();
                entry.addBlock(banner);
                banner.text = "banner";
                banner.type = 8;
            }

            // Runs even when no line blocks were added; loadRelated has its own once-only guard.
            loadRelated(key); // 加载相关文章
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void loadConfig() {
        try {
            InputStream ins;
            String local = "tool/config.dat";
            ins = this.context.getResources().getAssets().open(local);

            int size = ins.available();
            if (size < 1) return;

            byte[] buffer = new byte[size];
            ins.read(buffer);

            String body = ByteDecoder.decodeBytes(buffer);
            // A body with no colon is taken as still encoded.
            if (!body.contains(":")) {
                body = CommonConfigManager.InstanceHolder.INSTANCE.decodeText(body);
            }

            body = body.replace("\r", "");


            // A body with no newline is ignored entirely, even if it holds one valid line.
            if (body.contains("\n")) {
                String[] lines = body.split("\n");
                for (int i = 0; i < lines.length; i++) {
                    String line = lines[i];

                    if (line == null || line.isEmpty()) continue; // 空行
                    if (line.indexOf("//") == 0) continue; // 此行做注释	
                    // Blank lines, lines starting with "//" and lines without ";" are skipped
                    // before the field count is checked.
                    if (!line.contains(";")) continue; // 不满足以;为界限的格式

                    String[] tokens = line.split(";");
                    // Lines need at least 8 fields here.
                    if (tokens.length <= 7) { // 不满足格式，不处理
                        String.format("###Invalid line[%d]:%s", i, line);
                        continue;
                    }

                    // Entries read from the asset list are local (remote false), so their text is
                    // later read from assets.
                    addFromLine(line, false);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Adds the article of one `key;title;band;category;_;date;author[;source]` line. Lines of the
     * asset tool/config.dat are local (remote false); those of the downloaded page.dat are remote,
     * so their text is downloaded when first opened (loadArticle).
     */
    public final void addFromLine(String line, boolean remote) {
        String[] sarray = line.split(";");
        // Lines with fewer than 7 fields are dropped; field 2 and field 4 are never stored.
        if (sarray.length <= 6) return;

        String key = sarray[0];
        String title = sarray[1].trim();
        String band = sarray[2];
        String category = sarray[3];

        if (CommonConfigManager.InstanceHolder.INSTANCE.isPackageWhitelisted(key)) return;

        // Counts down with catalogue size: 0 articles give (195-0)%65+1 = 1, 1 article gives 65,
        // and 2 give 64. Past 195 articles the remainder goes negative, so 200 give -4.
        int titleNumber = (195 - articles.size()) % 65 + 1;
        PageEntry find = findArticle(key);
        // For a repeated key, the later line is ignored unless the existing entry's title is
        // empty; then another entry is appended after it.
        if (find == null || find.title.isEmpty()) {
            PageEntry entry = new PageEntry();
            entry.title = title;
            entry.key = key;

            entry.category = category;
            entry.subtitle = String.format("title%d", titleNumber);
            entry.date = sarray[5];
            entry.author = sarray[6];
            // The downloaded 7-field lines have no source column.
            entry.source = sarray.length > 7 ? sarray[7] : "";
            entry.remote = remote;
            articles.add(entry);
        }
    }

}
