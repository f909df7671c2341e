/*
 * Keeps word books and their words in memory and builds the row list that a word's detail screen
 * reads. loadTypes reads the asset list of books, and parseRecord turns each line into a WordBook
 * in recordList. loadFromFile then fills wordList through parseStream and parseEntry, reading
 * assets for local books or the download directory for remote ones, and starting a download when
 * the file is absent. loadDetail turns one word's detail text into Option rows: parseDetail adds
 * the main section, loadFinanceDetail adds two more sections and the footer rows, and loadRelated
 * ends the list with random related words; each row's score marks its kind, such as 0 for section
 * headers, 3 for text and 4 for images. context must be set before any loading, and books must be
 * parsed before their words, because parseEntry drops lines whose book findRecord cannot find.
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
import java.util.HashMap;
import java.util.List;
import java.util.Vector;

/**
 * Exposes its lists as public fields, and every lookup below is a linear, case-insensitive scan
 * over them; the shared instance lives in Holder.
 */
public final class WordRepository {
    /**
     * Used for asset access, toasts and drawable lookups; it is null after construction, so it has
     * to be assigned before loadTypes or any detail call.
     */
    public Context context;
    /**
     * Every book's words in the order they were parsed; positions here drive wordAt, nextWord,
     * prevWord and the random related picks, and its size feeds the titleRef numbers of both words
     * and books.
     */
    public Vector<WordEntry> wordList;
    /**
     * Words listed under the related heading by the most recent loadRelated call; a word appears
     * twice wherever a filler row follows it.
     */
    public Vector<WordEntry> relatedList;
    /**
     * Entries built by addEntry, reachable only through entryAt and never searched by findWord.
     */
    public Vector<WordEntry> entryList;
    /**
     * Books built by parseRecord, searched by key in findRecord and getBookCode and by display
     * name or group key in findRecordByKey.
     */
    public Vector<WordBook> recordList;
    /**
     * keys, names, titles and ids are filled together by buildIndex, one slot per distinct group
     * key, but titles also starts with the "全部" slot added by loadTypes, so titles[i + 1] belongs
     * to the same group as keys[i], names[i] and ids[i].
     */
    public Vector<String> keys;
    public Vector<String> names;
    public Vector<String> titles;
    public Vector<String> ids;

    /**
     * Turns a word's rows into (text, hints) pairs. A row with a non-empty hintText, such as an
     * image row, yields ("", [hintText]), and any other row yields (firstText, empty list); null
     * rows are skipped, and a null word gives an empty list.
     */
    public static List<Pair<String, List<String>>> buildPairs(WordEntry word) {
        ArrayList out = new ArrayList();
        if (word == null) {
            return out;
        }
        int count = word.optionCount();
        for (int i = 0; i < count; i++) {
            Option o = word.getOption(i);
            if (o != null) {
                if (o.hintText == null || o.hintText.isEmpty()) {
                    ArrayList lst = new ArrayList();
                    out.add(new Pair(o.firstText, lst));
                } else {
                    ArrayList hints = new ArrayList();
                    hints.add(o.hintText);
                    out.add(new Pair("", hints));
                }
            }
        }
        return out;
    }

    /**
     * Starts with every list empty and no context.
     */
    public WordRepository() {
        this.wordList = new Vector();
        this.relatedList = new Vector();
        this.entryList = new Vector();
        this.recordList = new Vector();
        this.keys = new Vector();
        this.names = new Vector();
        this.titles = new Vector();
        this.ids = new Vector();
    }

    /**
     * Counts only loaded words, not books or addEntry entries; loadRelated uses it as the range
     * for its random picks.
     */
    public final int size() {
        return this.wordList.size();
    }

    /**
     * Rebuilds the book index from english/type.dat and loads each listed book's words on the way.
     * The four index lists are cleared first, so an empty file, or one without a newline, returns
     * early with titles holding only the "全部" slot and without running buildIndex. Any exception
     * is printed and leaves in place whatever was loaded up to that point.
     */
    public final void loadTypes() {
        this.names.clear();
        this.keys.clear();
        this.titles.clear();
        this.ids.clear();
        this.titles.add("全部");
        try {
            InputStream ism = this.context.getResources().getAssets().open("english/type.dat");
            // available() sizes the buffer and a single read fills it; a file reported as empty
            // ends the load here.
            int avs = ism.available();
            if (avs < 1) {
                return;
            }
            byte[] bytes = new byte[avs];
            ism.read(bytes);
            String str = ByteDecoder.decodeBytes(bytes);
            // Plain type lists contain ':' separators; anything else is stored encoded.
            if (!str.contains(":")) {
                str = CommonConfigManager.InstanceHolder.INSTANCE.decodeText(str);
            }
            String txt = str.replace("\r", "");
            if (!txt.contains("\n")) {
                return;
            }
            // Blank lines, lines starting with "//" and lines without a ':' are skipped before
            // parsing.
            for (String s : txt.split("\n")) {
                if (!(s == null || s.isEmpty() || s.indexOf("//") == 0 || !s.contains(":"))) {
                    // Books from this list are local, so loadFromFile below reads their words from
                    // assets; a whitelisted key or a line with fewer than seven fields gives null
                    // and loads nothing.
                    WordBook rec = parseRecord(s, false);
                    if (rec != null) {
                        // The words load right after their book is recorded, so parseEntry can
                        // find that book for every line.
                        loadFromFile(rec.key);
                    }
                }
            }
            // Runs after all books are in recordList, because it groups recordList by group key.
            buildIndex();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Loads one book's words into wordList by one of four routes. A local book reads
     * english/<key>.dat from assets; a remote book already on disk is read by loadLocalBook; a
     * remote book whose download is marked in progress gets a failure toast; any other remote book
     * is marked as downloading and fetched, with SaveCallback receiving the result. Unknown or
     * whitelisted keys do nothing.
     */
    public final void loadFromFile(String key) {
        WordBook rec = findRecord(key);
        if (rec == null) {
            return;
        }
        if (!rec.info.remote) {
            if (findRecord(key) != null) {
                String path = String.format("english/%s.dat", new Object[]{key});
                try {
                    parseStream(key, this.context.getResources().getAssets().open(path));
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
            }
        } else if (StorageDirs.fileExists(Downloader.buildUrl(String.format("%s.dat", new Object[]{key})))) {
            loadLocalBook(key);
        } else if (rec.info.downloading) {
            LoanCalculator.showToast(this.context, "数据下载失败，请稍后重试");
        } else {
            // The flag is set before the request starts, so a second call while it is still set
            // shows the toast instead of starting another download.
            rec.info.downloading = true;
            PassageLoader.PassageLoaderHolder.instance.downloadText(key, true, new SaveCallback(this, key));
        }
    }

    /**
     * Splits a book's text into lines and hands each line that has a ':' and is neither blank nor
     * a "//" comment to parseEntry, with stem as the book key. A null stream, an empty stream or
     * text without a newline adds nothing. An exception, for example from a non-numeric entry id,
     * is printed and drops the remaining lines.
     */
    public final void parseStream(String stem, InputStream ips) {
        if (ips == null) {
            return;
        }
        try {
            int avs = ips.available();
            if (avs < 1) {
                return;
            }
            byte[] bytes = new byte[avs];
            ips.read(bytes);
            String str = ByteDecoder.decodeBytes(bytes);
            if (!str.contains(":")) {
                str = CommonConfigManager.InstanceHolder.INSTANCE.decodeText(str);
            }
            String txt = str.replace("\r", "");
            if (!txt.contains("\n")) {
                return;
            }
            for (String s : txt.split("\n")) {
                if (!(s == null || s.isEmpty() || s.indexOf("//") == 0 || !s.contains(":"))) {
                    parseEntry(stem, s);
                }
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Reads a remote book's words from the file Downloader.buildUrl gives for "<key>.dat"; it does
     * nothing if the book is not in recordList or the file is absent.
     */
    public final void loadLocalBook(String key) {
        if (findRecord(key) == null) {
            return;
        }
        String path = Downloader.buildUrl(String.format("%s.dat", new Object[]{key}));
        try {
            if (!StorageDirs.fileExists(path)) {
                return;
            }
            parseStream(key, new FileInputStream(path));
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Parses one "id:subtitle:meaning:title" line of book stem into a WordEntry appended to
     * wordList; for stem "bank" and line "12:s:存款:deposit" the key is "bank_12", the title
     * "deposit" and the letter "D". It returns null for fewer than four fields, a whitelisted
     * token or an unknown book. An existing word with a non-empty title is returned unchanged, so
     * reloading a book adds no duplicates.
     */
    public final WordEntry parseEntry(String stem, String str) {
        WordEntry word = null;
        String[] dts = str.split(":");
        // Only the first four fields are read, so a title containing ':' keeps just its part
        // before that colon.
        if (dts.length > 3) {
            String token = String.format("%s_%s", new Object[]{stem, dts[0]});
            if (!CommonConfigManager.InstanceHolder.INSTANCE.isPackageWhitelisted(token)) {
                WordBook rec = findRecord(stem);
                if (rec == null) {
                    return null;
                }
                word = findWord(token, false);
                if (word == null || word.title.isEmpty()) {
                    word = new WordEntry();
                    word.key = token;
                    word.bookKey = stem;
                    // The id must be an integer: a non-numeric one throws here before anything is
                    // added, and the exception ends parseStream's loop.
                    Integer.parseInt(dts[0]);
                    word.subtitle = dts[1].trim();
                    word.groupKey = rec.info.groupKey;
                    word.displayName = rec.info.displayName;
                    word.meaning = dts[2].trim();
                    word.title = dts[3].trim();
                    // What the lists, quizzes and new-word book read of a word: its id/key, its
                    // book (category/name = book name, secondCategory/alias = book group), the
                    // initial the letter list groups by, and the two quiz faces (prompt and
                    // translation = headword, text = meaning).
                    word.id = token;
                    word.word = token;
                    word.category = rec.info.displayName;
                    word.secondCategory = rec.info.groupKey;
                    word.name = rec.info.displayName;
                    word.alias = rec.info.groupKey;
                    // An empty title gives an empty letter instead of failing on substring.
                    word.letter = word.title.isEmpty() ? "" : word.title.substring(0, 1).toUpperCase();
                    word.prompt = word.title;
                    word.translation = word.title;
                    word.text = word.meaning;
                    word.remote = false;
                    // Cycles title1 to title65 by the current word count: with 64 words loaded the
                    // new word gets title65, and with 65 it gets title1.
                    word.titleRef = String.format("title%d", new Object[]{Integer.valueOf((this.wordList.size() % 65) + 1)});
                    this.wordList.add(word);
                }
            }
        }
        return word;
    }

    /**
     * Fills the four index lists from recordList, keeping the first book of each group key and
     * skipping books without a code. Books A and B in group g1 and C in group g2 give keys [g1,
     * g2], names and ids from A and C, and titles ["全部", A, C]. It does nothing when names already
     * holds more than two items; loadTypes clears names first, so a reload always rebuilds.
     */
    public final void buildIndex() {
        if (this.names.size() <= 2) {
            HashMap h = new HashMap();
            for (int i = 0; i < this.recordList.size(); i++) {
                WordBook rec = this.recordList.get(i);
                // h only records which group keys are taken; the stored value is never read.
                if (!(rec == null || rec.info.code == null || h.containsKey(rec.info.groupKey))) {
                    h.put(rec.info.groupKey, 1);
                    this.keys.add(rec.info.groupKey);
                    this.names.add(rec.info.displayName);
                    this.titles.add(rec.info.displayName);
                    this.ids.add(rec.info.code);
                }
            }
        }
    }

    /**
     * Builds the detail rows for a word key, but only when the word exists and has no rows yet, so
     * a repeated call leaves existing rows alone. Remote words read a downloaded file through
     * loadDetailFallback, show a failure toast if a download is already marked running, or start
     * one. Local words parse english/detail/<word>.dat and then add the remaining sections.
     * callback is called only on the download route, after the downloaded file has been parsed.
     */
    public final void loadDetail(String word, DownloadCallback callback) {
        WordEntry pass = findWord(word, false);
        if (pass != null && pass.optionCount() <= 0) {
            if (pass.remote) {
                if (StorageDirs.fileExists(Downloader.buildUrl(String.format("%s.dat", new Object[]{word})))) {
                    loadDetailFallback(word);
                } else if (pass.downloading) {
                    LoanCalculator.showToast(this.context, "数据下载失败，请稍后重试");
                } else {
                    // Marked before the request, so a repeated call during the download shows the
                    // toast rather than starting a second one.
                    pass.downloading = true;
                    PassageLoader.PassageLoaderHolder.instance.downloadText(word, true, new DownloadCallback() {
                        @Override
                        public void onResult(String key, String text) {
                            // Parses before notifying the caller, so the callback sees the new
                            // rows.
                            WordRepository.this.loadDetailFallback(word);
                            if (callback != null) {
                                callback.onResult(key, text);
                            }
                        }
                    });
                }
            } else {
                WordEntry entry = findWord(word, false);
                if (entry != null && entry.optionCount() <= 0) {
                    String path = String.format("english/detail/%s.dat", new Object[]{word});
                    try {
                        parseDetail(word, this.context.getResources().getAssets().open(path));
                    } catch (Exception exception) {
                        exception.printStackTrace();
                    }
                    // Runs even when the detail asset is missing or its parse threw, so the other
                    // sections, the footer and the related words still appear.
                    loadFinanceDetail(word, entry);
                }
            }
        }
    }

    /**
     * Builds the word's main section from its detail text. It starts with a score-0 title row and
     * a score-1 book-name row; then, line by line, it drops noise, joins short part-of-speech
     * lines with what follows, and emits one heading (2), text (3) or image (4) row per kept line.
     * It inserts the word's meaning once, before the first line holding 网络含义 or 例句. It returns at
     * once for a null stream, an unknown word or a word that already has rows.
     */
    public final void parseDetail(String word, InputStream is) {
        if (is != null) {
            WordEntry pass = findWord(word, false);
            if (pass != null && pass.optionCount() <= 0) {
                try {
                    int avs = is.available();
                    if (avs >= 1) {
                        byte[] bytes = new byte[avs];
                        is.read(bytes);
                        String detail = ByteDecoder.decodeBytes(bytes);
                        // Detail text without any plain-text markers is stored encoded.
                        if (!detail.contains("\r") && !detail.contains("\n") && !detail.contains(" ") && !detail.contains("<h1>") && !detail.contains("<pic>")) {
                            detail = CommonConfigManager.InstanceHolder.INSTANCE.decodeText(detail);
                        }
                        // Added before the newline check below, so even a one-line file leaves
                        // these two rows, and later calls see the word as already filled.
                        Option od = new Option();
                        pass.addOption(od);
                        od.firstText = pass.title;
                        od.score = 0;
                        Option nameRow = new Option();
                        pass.addOption(nameRow);
                        nameRow.firstText = String.format("%s", new Object[]{pass.displayName});
                        nameRow.score = 1;
                        // Carriage returns are dropped, tabs become four spaces and ideographic
                        // spaces become plain spaces before splitting.
                        String txt = String.format("%s", new Object[]{detail}).replace("\r", "").replace("\t", "    ").replace("　", " ");
                        if (!txt.contains("\n")) {
                            return;
                        }
                        String[] dts = txt.split("\n");
                        String sname = "";
                        for (int lineIndex = 0; lineIndex < dts.length; lineIndex++) {
                            String str = dts[lineIndex];
                            // Skips "//" comment lines and lines with fewer than two characters
                            // after trimming.
                            if (str.indexOf("//") != 0 && !str.trim().isEmpty() && str.trim().length() >= 2) {
                                // A literal backslash-n in the file becomes a real line break
                                // inside the row.
                                String line = str.trim().replace("\\n", "\n");
                                if (!line.equalsIgnoreCase("英") && !line.equalsIgnoreCase("美") && !line.contains("www.") && !line.contains(".com") && !line.contains(".cn") && !line.contains(".org") && !line.contains(".net") && !line.contains(".hk") && !line.contains(".info") && !line.contains(".cc") && !line.contains(".gov") && ((!line.contains("英") && !line.contains("美")) || !line.contains("[") || !line.contains("]"))) {
                                    // Also drops the labels 权威双解 and 全部, and drops 例句 when it is
                                    // the very last line, since nothing follows it.
                                    if (!line.equalsIgnoreCase("权威双解") && !line.equalsIgnoreCase("全部") && (!line.equalsIgnoreCase("例句") || lineIndex != dts.length - 1)) {
                                        // A line holding 计算机翻译 is replaced by one text row with
                                        // the title, the meaning and a 【网络释义】 label on separate
                                        // lines.
                                        if (line.contains("计算机翻译")) {
                                            Option odc = new Option();
                                            pass.addOption(odc);
                                            odc.score = 3;
                                            odc.firstText = pass.title + "\n" + pass.meaning + "\n【网络释义】";
                                        } else {
                                            // Short part-of-speech markers are joined with the following line(s).
                                            String part = "";
                                            // A line containing "n." (which covers "un.") is
                                            // joined only when it has at most three characters and
                                            // is not last. It takes the next line as part; if that
                                            // part has at most two characters and more lines
                                            // remain, part is appended to the line and the line
                                            // after becomes part. Lines "n.", "银行", "bank" give
                                            // line "n.银行", part "bank" and row text "n.银行bank";
                                            // lines consumed this way bypass the filters above.
                                            if (line.contains("un.") || line.contains("n.")) {
                                                if (line.length() > 3 || lineIndex >= dts.length - 1) {
                                                    part = "";
                                                } else {
                                                    lineIndex++;
                                                    part = dts[lineIndex].trim();
                                                    if (part.length() <= 2 && lineIndex < dts.length - 1) {
                                                        lineIndex++;
                                                        line = line + part;
                                                        part = dts[lineIndex].trim();
                                                    }
                                                }
                                            } else if (line.contains(".") && line.length() <= 3 && lineIndex < dts.length - 1) {
                                                lineIndex++;
                                                part = dts[lineIndex].trim();
                                                if (part.length() <= 2 && lineIndex < dts.length - 1) {
                                                    lineIndex++;
                                                    line = line + part;
                                                    part = dts[lineIndex].trim();
                                                }
                                            }
                                            String sline = line + part.trim();
                                            // In a longer line, the label 网络 is spelled out as
                                            // "网络含义： " at every occurrence, unless the line
                                            // already says 网络释义 or holds "网络." anywhere.
                                            if (sline.length() > 4 && !sline.contains("网络释义")) {
                                                sline.substring(0, 4);
                                                if (sline.contains("网络") && !sline.contains("网络.")) {
                                                    sline = sline.replace("网络", "网络含义： ");
                                                }
                                            } else if (part.length() > 4 && !part.contains("网络释义")) {
                                                String prefix = part.substring(0, 4);
                                                if (prefix.contains("网络") && !prefix.contains("网络.")) {
                                                    sline = sline.replace("网络", "网络含义： ");
                                                }
                                            }
                                            // sname holds all text emitted so far, so the meaning
                                            // row is added at most once, and not at all when the
                                            // meaning has already appeared or is empty, since
                                            // every string contains the empty string.
                                            if (sline.contains("网络含义")) {
                                                if (!sname.contains(pass.meaning)) {
                                                    Option meaningRow = new Option();
                                                    pass.addOption(meaningRow);
                                                    meaningRow.score = 3;
                                                    meaningRow.firstText = pass.meaning;
                                                    sname = sname + pass.meaning;
                                                }
                                            } else if (sline.contains("例句") && !sname.contains(pass.meaning)) {
                                                Option meaningRow = new Option();
                                                pass.addOption(meaningRow);
                                                meaningRow.score = 3;
                                                meaningRow.firstText = pass.meaning;
                                                sname = sname + pass.meaning;
                                            }
                                            // Removes a "全部," label from inside the line.
                                            if (sline.contains("全部,")) {
                                                sline = sline.replace("全部,", "");
                                            }
                                            sname = sname + sline;
                                            // Image rows carry no text: the line, with its tag
                                            // removed, is resolved to a drawable URI and kept in
                                            // hintText, which buildPairs returns as a hint.
                                            if (sline.contains("<pic>")) {
                                                String taskKey = sline.replace("<pic>", "");
                                                Option imageRow = new Option();
                                                pass.addOption(imageRow);
                                                imageRow.hintText = resolveUrl(taskKey);
                                                imageRow.score = 4;
                                            } else if (sline.contains("<img>")) {
                                                String fileName = sline.replace("<img>", "").replace("</img>", "");
                                                Option imageRow = new Option();
                                                pass.addOption(imageRow);
                                                imageRow.hintText = resolveUrl(fileName);
                                                imageRow.score = 4;
                                            } else if (sline.contains("<h1>") || sline.contains("网络释义") || sline.contains("例句")) {
                                                Option headingRow = new Option();
                                                pass.addOption(headingRow);
                                                headingRow.score = 2;
                                                String heading = sline.replace("<h1>", "");
                                                headingRow.firstText = heading.trim();
                                                if (sline.contains("网络释义") || sline.contains("例句")) {
                                                    headingRow.firstText = "【" + heading + "】";
                                                }
                                            } else {
                                                // Every other kept line becomes a plain text row.
                                                Option textRow = new Option();
                                                pass.addOption(textRow);
                                                textRow.score = 3;
                                                textRow.firstText = sline;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
            }
        }
    }

    /**
     * Appends another section for the word from english/detailbd/<word>.dat, parsed line by line
     * as in parseDetail but under its own fixed score-0 header row. It adds no title or book-name
     * rows and runs even when the word already has rows. A missing asset throws at open and adds
     * nothing, and text without a newline leaves only the header row.
     */
    public final void loadDictionaryDetail(String word) {
        WordEntry existing = findWord(word, false);
        if (existing == null) {
            return;
        }
        String path = String.format("%s/detailbd/%s.dat", new Object[]{"english", word});
        try {
            InputStream is = this.context.getResources().getAssets().open(path);
            WordEntry entry = findWord(word, false);
            if (entry == null) {
                return;
            }
            int avs = is.available();
            if (avs < 1) {
                return;
            }
            byte[] bytes = new byte[avs];
            is.read(bytes);
            String detail = ByteDecoder.decodeBytes(bytes);
            boolean isStream = detail.contains("\r");
            if (!(isStream || detail.contains("\n") || detail.contains(" ") || detail.contains("<h1>") || detail.contains("<pic>"))) {
                detail = CommonConfigManager.InstanceHolder.INSTANCE.decodeText(detail);
            }
            Option od = new Option();
            entry.addOption(od);
            od.firstText = "【百度词典】";
            od.score = 0;
            String txt = detail.replace("\r", "").replace("\t", "    ").replace("　", " ");
            if (txt.contains("\n")) {
                String[] dts = txt.split("\n");
                String sname = "";
                int index = 0;
                for (int lineIndex = 0; lineIndex < dts.length; lineIndex++) {
                    String str = dts[lineIndex];
                    if (str.indexOf("//") != 0 && !str.trim().isEmpty() && str.trim().length() >= 2) {
                        String line = str.trim().replace("\\n", "\n");
                        if (!line.equalsIgnoreCase("英") && !line.equalsIgnoreCase("美") && !line.contains("www.") && !line.contains(".com") && !line.contains(".cn") && !line.contains(".org") && !line.contains(".net") && !line.contains(".hk") && !line.contains(".info") && !line.contains(".cc") && !line.contains(".gov") && ((!line.contains("英") && !line.contains("美")) || !line.contains("[") || !line.contains("]"))) {
                            if (!line.equalsIgnoreCase("权威双解") && !line.equalsIgnoreCase("全部") && (!line.equalsIgnoreCase("例句") || lineIndex != dts.length - 1)) {
                                if (line.contains("计算机翻译")) {
                                    Option odc = new Option();
                                    entry.addOption(odc);
                                    odc.score = 3;
                                    odc.firstText = entry.title + "\n" + entry.meaning + "\n【网络释义】";
                                } else {
                                    String part = "";
                                    if (line.contains("un.") || line.contains("n.")) {
                                        if (line.length() > 3 || lineIndex >= dts.length - 1) {
                                            part = "";
                                        } else {
                                            lineIndex++;
                                            part = dts[lineIndex].trim();
                                            if (part.length() <= 2 && lineIndex < dts.length - 1) {
                                                lineIndex++;
                                                line = line + part;
                                                part = dts[lineIndex].trim();
                                            }
                                        }
                                    } else if (line.contains(".") && line.length() <= 3 && lineIndex < dts.length - 1) {
                                        lineIndex++;
                                        part = dts[lineIndex].trim();
                                        if (part.length() <= 2 && lineIndex < dts.length - 1) {
                                            lineIndex++;
                                            line = line + part;
                                            part = dts[lineIndex].trim();
                                        }
                                    }
                                    String sline = line + part.trim();
                                    if (sline.length() > 4 && !sline.contains("网络释义")) {
                                        sline.substring(0, 4);
                                        if (sline.contains("网络") && !sline.contains("网络.")) {
                                            sline = sline.replace("网络", "网络含义： ");
                                        }
                                    } else if (part.length() > 4 && !part.contains("网络释义")) {
                                        String prefix = part.substring(0, 4);
                                        if (prefix.contains("网络") && !prefix.contains("网络.")) {
                                            sline = sline.replace("网络", "网络含义： ");
                                        }
                                    }
                                    if (sline.contains("网络含义")) {
                                        if (!sname.contains(entry.meaning)) {
                                            Option meaningRow = new Option();
                                            entry.addOption(meaningRow);
                                            meaningRow.score = 3;
                                            meaningRow.firstText = entry.meaning;
                                            sname = sname + entry.meaning;
                                        }
                                    } else if (sline.contains("例句") && !sname.contains(entry.meaning)) {
                                        Option meaningRow = new Option();
                                        entry.addOption(meaningRow);
                                        meaningRow.score = 3;
                                        meaningRow.firstText = entry.meaning;
                                        sname = sname + entry.meaning;
                                    }
                                    if (sline.contains("全部,")) {
                                        sline = sline.replace("全部,", "");
                                    }
                                    sname = sname + sline;
                                    if (sline.contains("<pic>")) {
                                        String taskKey = sline.replace("<pic>", "");
                                        Option imageRow = new Option();
                                        entry.addOption(imageRow);
                                        imageRow.hintText = resolveUrl(taskKey);
                                        imageRow.score = 4;
                                    } else if (sline.contains("<img>")) {
                                        String fileName = sline.replace("<img>", "").replace("</img>", "");
                                        Option imageRow = new Option();
                                        entry.addOption(imageRow);
                                        imageRow.hintText = resolveUrl(fileName);
                                        imageRow.score = 4;
                                    } else if (sline.contains("<h1>") || sline.contains("网络释义") || sline.contains("例句")) {
                                        Option headingRow = new Option();
                                        entry.addOption(headingRow);
                                        headingRow.score = 2;
                                        String heading = sline.replace("<h1>", "");
                                        headingRow.firstText = heading.trim();
                                        if (sline.contains("网络释义") || sline.contains("例句")) {
                                            headingRow.firstText = "【" + heading + "】";
                                        }
                                    } else {
                                        Option textRow = new Option();
                                        entry.addOption(textRow);
                                        textRow.score = 3;
                                        textRow.firstText = sline;
                                    }
                                    // Counts kept lines that produced rows through this branch;
                                    // 计算机翻译 lines are not counted. With 11 counted lines a banner
                                    // row follows, and with 10 it does not.
                                    index++;
                                }
                            }
                        }
                    }
                }
                // Long entries get an extra banner slot.
                if (index > 10) {
                    Option odb = new Option();
                    entry.addOption(odb);
                    odb.firstText = "banner";
                    odb.score = 8;
                }
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Appends a section from english/detailbk/<word>.dat, parsed as in loadDictionaryDetail with
     * its own header and banner rule. It then calls loadDictionaryDetail for the next section and
     * adds the footer: a "\n" spacer (5), an empty row (26), a favourite row and a banner row (8),
     * followed by the related words. An empty word adds nothing at all, while a missing or
     * unreadable asset skips only this method's own section.
     */
    public final void loadFinanceDetail(String word, WordEntry pass) {
        if (!word.isEmpty()) {
            if (findWord(word, false) != null) {
                String path = String.format("%s/detailbk/%s.dat", new Object[]{"english", word});
                try {
                    InputStream is = this.context.getResources().getAssets().open(path);
                    WordEntry entry = findWord(word, false);
                    if (entry != null) {
                        int avs = is.available();
                        if (avs >= 1) {
                            byte[] bytes = new byte[avs];
                            is.read(bytes);
                            String detail = ByteDecoder.decodeBytes(bytes);
                            if (!(detail.contains("\r") || detail.contains("\n") || detail.contains(" ") || detail.contains("<h1>") || detail.contains("<pic>"))) {
                                detail = CommonConfigManager.InstanceHolder.INSTANCE.decodeText(detail);
                            }
                            // Section rows go to the word found by findWord, while the footer
                            // below goes to pass; both callers pass that same entry.
                            Option od = new Option();
                            entry.addOption(od);
                            od.firstText = "【金融百科】";
                            od.score = 0;
                            String txt = detail.replace("\r", "").replace("\t", "    ").replace("　", " ");
                            if (txt.contains("\n")) {
                                String[] dts = txt.split("\n");
                                String sname = "";
                                int index = 0;
                                for (int lineIndex = 0; lineIndex < dts.length; lineIndex++) {
                                    String str = dts[lineIndex];
                                    if (str.indexOf("//") != 0 && !str.trim().isEmpty() && str.trim().length() >= 2) {
                                        String line = str.trim().replace("\\n", "\n");
                                        if (!line.equalsIgnoreCase("英") && !line.equalsIgnoreCase("美") && !line.contains("www.") && !line.contains(".com") && !line.contains(".cn") && !line.contains(".org") && !line.contains(".net") && !line.contains(".hk") && !line.contains(".info") && !line.contains(".cc") && !line.contains(".gov") && ((!line.contains("英") && !line.contains("美")) || !line.contains("[") || !line.contains("]"))) {
                                            if (!line.equalsIgnoreCase("权威双解") && !line.equalsIgnoreCase("全部") && (!line.equalsIgnoreCase("例句") || lineIndex != dts.length - 1)) {
                                                if (line.contains("计算机翻译")) {
                                                    Option odc = new Option();
                                                    entry.addOption(odc);
                                                    odc.score = 3;
                                                    odc.firstText = entry.title + "\n" + entry.meaning + "\n【网络释义】";
                                                } else {
                                                    String part = "";
                                                    if (line.contains("un.") || line.contains("n.")) {
                                                        if (line.length() > 3 || lineIndex >= dts.length - 1) {
                                                            part = "";
                                                        } else {
                                                            lineIndex++;
                                                            part = dts[lineIndex].trim();
                                                            if (part.length() <= 2 && lineIndex < dts.length - 1) {
                                                                lineIndex++;
                                                                line = line + part;
                                                                part = dts[lineIndex].trim();
                                                            }
                                                        }
                                                    } else if (line.contains(".") && line.length() <= 3 && lineIndex < dts.length - 1) {
                                                        lineIndex++;
                                                        part = dts[lineIndex].trim();
                                                        if (part.length() <= 2 && lineIndex < dts.length - 1) {
                                                            lineIndex++;
                                                            line = line + part;
                                                            part = dts[lineIndex].trim();
                                                        }
                                                    }
                                                    String sline = line + part.trim();
                                                    if (sline.length() > 4 && !sline.contains("网络释义")) {
                                                        sline.substring(0, 4);
                                                        if (sline.contains("网络") && !sline.contains("网络.")) {
                                                            sline = sline.replace("网络", "网络含义： ");
                                                        }
                                                    } else if (part.length() > 4 && !part.contains("网络释义")) {
                                                        String prefix = part.substring(0, 4);
                                                        if (prefix.contains("网络") && !prefix.contains("网络.")) {
                                                            sline = sline.replace("网络", "网络含义： ");
                                                        }
                                                    }
                                                    if (sline.contains("网络含义")) {
                                                        if (!sname.contains(entry.meaning)) {
                                                            Option meaningRow = new Option();
                                                            entry.addOption(meaningRow);
                                                            meaningRow.score = 3;
                                                            meaningRow.firstText = entry.meaning;
                                                            sname = sname + entry.meaning;
                                                        }
                                                    } else if (sline.contains("例句") && !sname.contains(entry.meaning)) {
                                                        Option meaningRow = new Option();
                                                        entry.addOption(meaningRow);
                                                        meaningRow.score = 3;
                                                        meaningRow.firstText = entry.meaning;
                                                        sname = sname + entry.meaning;
                                                    }
                                                    if (sline.contains("全部,")) {
                                                        sline = sline.replace("全部,", "");
                                                    }
                                                    sname = sname + sline;
                                                    if (sline.contains("<pic>")) {
                                                        String taskKey = sline.replace("<pic>", "");
                                                        Option imageRow = new Option();
                                                        entry.addOption(imageRow);
                                                        imageRow.hintText = resolveUrl(taskKey);
                                                        imageRow.score = 4;
                                                    } else if (sline.contains("<img>")) {
                                                        String url = sline.replace("<img>", "").replace("</img>", "");
                                                        Option imageRow = new Option();
                                                        entry.addOption(imageRow);
                                                        imageRow.hintText = resolveUrl(url);
                                                        imageRow.score = 4;
                                                    } else if (sline.contains("<h1>") || sline.contains("网络释义") || sline.contains("例句")) {
                                                        Option headingRow = new Option();
                                                        entry.addOption(headingRow);
                                                        headingRow.score = 2;
                                                        String heading = sline.replace("<h1>", "");
                                                        headingRow.firstText = heading.trim();
                                                        if (sline.contains("网络释义") || sline.contains("例句")) {
                                                            headingRow.firstText = "【" + heading + "】";
                                                        }
                                                    } else {
                                                        Option textRow = new Option();
                                                        entry.addOption(textRow);
                                                        textRow.score = 3;
                                                        textRow.firstText = sline;
                                                    }
                                                    index++;
                                                }
                                            }
                                        }
                                    }
                                }
                                if (index > 10) {
                                    Option odb = new Option();
                                    entry.addOption(odb);
                                    odb.firstText = "banner";
                                    odb.score = 8;
                                }
                            }
                        }
                    }
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
            }
            // Runs whether or not the section above was found, so its section always follows this
            // one.
            loadDictionaryDetail(word);
            Option spacerRow = new Option();
            pass.addOption(spacerRow);
            spacerRow.firstText = "\n";
            spacerRow.score = 5;
            Option emptyRow = new Option();
            pass.addOption(emptyRow);
            emptyRow.score = 26;
            // The favourite row shows the current collection state: 已经收藏 with score 24 when
            // CollectRepository reports the word as collected, otherwise 加入收藏 with score 23.
            Option favoriteRow = new Option();
            pass.addOption(favoriteRow);
            if (CollectRepository.CollectIdResolver.INSTANCE.isCollected(word)) {
                favoriteRow.firstText = "已经收藏";
                favoriteRow.score = 24;
            } else {
                favoriteRow.firstText = "加入收藏";
                favoriteRow.score = 23;
            }
            Option bannerRow = new Option();
            pass.addOption(bannerRow);
            bannerRow.firstText = "banner";
            bannerRow.score = 8;
            // The related words come last, after the banner.
            loadRelated(word);
        }
    }

    /**
     * Builds detail rows for a remote word from its downloaded file, through parseDetail and then
     * loadFinanceDetail, as for local words. It does nothing for an unknown word, for a word that
     * already has rows, or when the file is absent.
     */
    public final void loadDetailFallback(String word) {
        WordEntry pass = findWord(word, false);
        if (pass != null && pass.optionCount() <= 0) {
            String path = Downloader.buildUrl(String.format("%s.dat", new Object[]{word}));
            try {
                if (!StorageDirs.fileExists(path)) {
                    return;
                }
                parseDetail(word, new FileInputStream(path));
                // The asset sections and the footer follow the downloaded main section.
                loadFinanceDetail(word, pass);
            } catch (Exception exception) {
                exception.printStackTrace();
                // Show a minimal entry when the downloaded detail cannot be read.
                WordEntry entry = findWord(word, false);
                // Runs only when an exception escaped above before any row was added; a failure
                // after rows exist leaves those rows alone. The minimal entry repeats the title
                // and meaning as text rows and adds a source notice, the favourite row, a banner
                // and the related words.
                if (entry != null && entry.optionCount() <= 0) {
                    Option od = new Option();
                    entry.addOption(od);
                    od.firstText = entry.title;
                    od.score = 0;
                    Option nameRow = new Option();
                    entry.addOption(nameRow);
                    nameRow.firstText = String.format("%s", new Object[]{entry.displayName});
                    nameRow.score = 1;
                    Option wordRow = new Option();
                    entry.addOption(wordRow);
                    wordRow.score = 3;
                    wordRow.firstText = entry.title;
                    Option meaningRow = new Option();
                    entry.addOption(meaningRow);
                    meaningRow.score = 3;
                    meaningRow.firstText = entry.meaning;
                    Option noticeRow = new Option();
                    entry.addOption(noticeRow);
                    noticeRow.firstText = "\n(词汇内容来源网络，如有侵权请联系客服删除)";
                    noticeRow.score = 5;
                    Option favoriteRow = new Option();
                    entry.addOption(favoriteRow);
                    if (CollectRepository.CollectIdResolver.INSTANCE.isCollected(word)) {
                        favoriteRow.firstText = "已经收藏";
                        favoriteRow.score = 24;
                    } else {
                        favoriteRow.firstText = "加入收藏";
                        favoriteRow.score = 23;
                    }
                    Option bannerRow = new Option();
                    entry.addOption(bannerRow);
                    bannerRow.firstText = "banner";
                    bannerRow.score = 8;
                    loadRelated(word);
                }
            }
        }
    }

    /**
     * Appends, once per word, a 相关词条 header (6) and up to 16 other words picked at random from
     * wordList, each as a score-7 row whose entry points to that word. Nothing happens unless the
     * shared config's executable flag is set, and nothing happens for an unknown word or one whose
     * relatedLoaded is already true.
     */
    public final void loadRelated(String word) {
        if (!CommonConfigManager.InstanceHolder.INSTANCE.executable) {
            return;
        }
        WordEntry entry = findWord(word, false);
        if (entry != null && !entry.relatedLoaded) {
            // relatedList is shared, so it only ever describes the last word handled.
            if (!this.relatedList.isEmpty()) {
                this.relatedList.clear();
            }
            Option od = new Option();
            entry.addOption(od);
            od.firstText = "相关词条";
            od.score = 6;
            // Set before picking, so even a pick that yields no rows marks the word as done.
            entry.relatedLoaded = true;
            int rowCount = size();
            lookupWord(word);
            // Candidates come from RandomPicker.pickUnique(rowCount, 21). Indexes outside wordList
            // give null from wordAt and are skipped, as are entries with empty keys and the word
            // itself, so fewer than 16 rows can result.
            List<Integer> related = RandomPicker.pickUnique(rowCount, 21);
            int ix = 0;
            for (int i = 0; i < related.size(); i++) {
                // Reads through the shared Holder instance, which is this object when the shared
                // instance does the loading.
                WordEntry passg = Holder.INSTANCE.wordAt(related.get(i).intValue());
                if (!(passg == null || passg.key == null || passg.key.isEmpty() || passg.key.equalsIgnoreCase(word))) {
                    Option odm = new Option();
                    entry.addOption(odm);
                    odm.entry = passg;
                    odm.firstText = passg.title;
                    odm.score = 7;
                    this.relatedList.add(passg);
                    ix++;
                    // After every seventh related word, a score-9 filler row with no entry is
                    // added, and the word is added to relatedList a second time, so relatedList's
                    // size always equals the number of rows after the header. With 16 words, the
                    // fillers follow the 7th and 14th, giving 18 rows.
                    if (this.relatedList.size() % 8 == 7) {
                        Option odt = new Option();
                        entry.addOption(odt);
                        odt.entry = null;
                        odt.firstText = "";
                        odt.score = 9;
                        this.relatedList.add(passg);
                    }
                    // ix counts real words only, so fillers do not count toward the limit of 16.
                    if (ix >= 16) {
                        return;
                    }
                }
            }
        }
    }

    /**
     * Returns the numeric code of the first book whose key matches ignoring case, or 0 when none
     * does; books without a code are skipped. The code must be an integer string, because a
     * non-numeric one throws here. Unlike findRecord, this does not filter whitelisted keys.
     */
    public final int getBookCode(String key) {
        for (int i = 0; i < this.recordList.size(); i++) {
            WordBook rec = this.recordList.get(i);
            if (rec != null && rec.info.code != null && rec.key.equalsIgnoreCase(key)) {
                return Integer.valueOf(rec.info.code);
            }
        }
        return 0;
    }

    /**
     * Reads titles, which holds the "全部" slot first, so index 0 is that slot and index i + 1
     * matches getKey(i). Indexes past the end give "", and callers must pass non-negative indexes.
     */
    public final String getCategory(int i) {
        if (this.titles == null || i >= this.titles.size()) {
            return "";
        }
        return this.titles.get(i);
    }

    /**
     * Indexes here are offset by one from getCategory, because keys has no leading slot; indexes
     * past the end give "".
     */
    public final String getKey(int i) {
        if (this.keys == null || i >= this.keys.size()) {
            return "";
        }
        return this.keys.get(i);
    }

    /**
     * Line format: key:code, with at least two fields. Key fills all the name fields and code
     * doubles as meaning. The result goes to entryList, not wordList, so findWord never sees it.
     * This is the line of an alphabet file (english/<book>alpha.dat, "letter:count"): the letter
     * is also the entry's id, category and letter, and the code its word count.
     */
    public final WordEntry addEntry(String str) {
        String[] dts = str.split(":");
        // A line without ':' yields null and adds nothing; the line "A:120" gives an entry whose
        // key, title and letter are "A" and whose count and meaning are "120".
        if (dts.length <= 1) {
            return null;
        }
        String key = dts[0];
        WordEntry pass = new WordEntry();
        pass.key = key;
        pass.id = key;
        pass.category = key;
        pass.letter = key;
        pass.code = dts[1];
        pass.count = dts[1];
        pass.subtitle = key;
        pass.title = key;
        pass.displayName = key;
        pass.meaning = dts[1];
        pass.remote = false;
        // Numbered by entryList's size, whereas parseEntry uses wordList: the 66th entry added
        // gets title1.
        pass.titleRef = String.format("title%d", new Object[]{Integer.valueOf((this.entryList.size() % 65) + 1)});
        this.entryList.add(pass);
        return pass;
    }

    /**
     * Line format: key:code:alphabetical:featured:_:title:groupKey, with at least seven fields.
     * Field 4 is read but not stored. The code is the book's word count, also kept as count, and
     * the title is also the book's name. Whitelisted keys give null; an existing record with a
     * non-empty title is returned unchanged.
     */
    public final WordBook parseRecord(String str, boolean remote) {
        // Lines with fewer than seven fields also give null.
        WordBook rec = null;
        String[] dts = str.split(":");
        if (dts.length > 6) {
            String key = dts[0];
            // Checked before findRecord, which would refuse a whitelisted key as well.
            if (CommonConfigManager.InstanceHolder.INSTANCE.isPackageWhitelisted(key)) {
                return null;
            }
            WordBook existing = findRecord(key);
            // An existing record whose title is empty does not stop a new record from being built
            // and appended.
            if (existing == null || existing.info.title.isEmpty()) {
                rec = new WordBook();
                rec.key = key;
                rec.info.key = key;
                rec.info.code = dts[1];
                rec.info.count = dts[1];
                // Only "1", compared ignoring case, sets a flag; "0", "true" or an empty field
                // leave it false.
                rec.info.alphabetical = dts[2].equalsIgnoreCase("1");
                rec.info.featured = dts[3].equalsIgnoreCase("1");
                dts[4].equalsIgnoreCase("1");
                rec.info.title = dts[5].trim();
                rec.info.displayName = rec.info.title;
                rec.info.name = rec.info.title;
                // buildIndex deduplicates on this group key, and findRecordByKey also matches
                // against it.
                rec.info.groupKey = dts[6].trim();
                rec.info.remote = remote;
                // Numbered from wordList's size at that moment, so a book parsed before any words
                // are loaded gets title1, and so does one parsed after 130 words.
                rec.info.titleRef = String.format("title%d", new Object[]{Integer.valueOf((this.wordList.size() % 65) + 1)});
                this.recordList.add(rec);
            } else {
                rec = existing;
            }
        }
        return rec;
    }

    /**
     * Returns the first book whose key matches ignoring case, or null when the key is whitelisted
     * or nothing matches; key must be non-null for the comparison.
     */
    public final WordBook findRecord(String key) {
        if (CommonConfigManager.InstanceHolder.INSTANCE.isPackageWhitelisted(key) || this.recordList == null) {
            return null;
        }
        for (int i = 0; i < this.recordList.size(); i++) {
            if (key.equalsIgnoreCase(this.recordList.get(i).key)) {
                return this.recordList.get(i);
            }
        }
        return null;
    }

    /**
     * Matches the given name against each book's display name or group key, ignoring case, and
     * returns the first match; no whitelist check is made here.
     */
    public final WordBook findRecordByKey(String kName) {
        if (this.recordList == null) {
            return null;
        }
        for (int i = 0; i < this.recordList.size(); i++) {
            if (!this.recordList.get(i).info.displayName.equalsIgnoreCase(kName) && !this.recordList.get(i).info.groupKey.equalsIgnoreCase(kName)) {
            } else {
                return this.recordList.get(i);
            }
        }
        return null;
    }

    /**
     * Returns the key that follows word in wordList, or "" when word is last, absent or
     * whitelisted. wordList holds all books in load order, so the last word of one book is
     * followed by the first word of the next: with keys [a_1, a_2, b_1], nextWord("a_2") is "b_1"
     * and nextWord("b_1") is "".
     */
    public final String nextWord(String word) {
        if (CommonConfigManager.InstanceHolder.INSTANCE.isPackageWhitelisted(word) || this.wordList == null) {
            return "";
        }
        for (int i = 0; i < this.wordList.size(); i++) {
            if (word.equalsIgnoreCase(this.wordList.get(i).key) && i < this.wordList.size() - 1) {
                return this.wordList.get(i + 1).key;
            }
        }
        return "";
    }

    /**
     * Works like nextWord in the other direction: with keys [a_1, a_2, b_1], prevWord("b_1") is
     * "a_2" and prevWord("a_1") is "".
     */
    public final String prevWord(String word) {
        if (CommonConfigManager.InstanceHolder.INSTANCE.isPackageWhitelisted(word) || this.wordList == null) {
            return "";
        }
        for (int i = 0; i < this.wordList.size(); i++) {
            if (word.equalsIgnoreCase(this.wordList.get(i).key) && i > 0) {
                return this.wordList.get(i - 1).key;
            }
        }
        return "";
    }

    /**
     * Returns the first word whose key matches ignoring case, or null for whitelisted or absent
     * keys; every load and detail method finds its word through this.
     */
    public final WordEntry findWord(String word, boolean z) {
        if (CommonConfigManager.InstanceHolder.INSTANCE.isPackageWhitelisted(word) || this.wordList == null) {
            return null;
        }
        for (int i = 0; i < this.wordList.size(); i++) {
            if (word.equalsIgnoreCase(this.wordList.get(i).key)) {
                return this.wordList.get(i);
            }
        }
        if (z) {
            String.format("####GetPassageDataById(%s)==null", new Object[]{word});
        }
        return null;
    }

    /**
     * The same lookup with the second flag off.
     */
    public final WordEntry lookupWord(String word) {
        return findWord(word, false);
    }

    /**
     * Checks the bounds at both ends, so loadRelated can pass any picked index and gets null
     * outside wordList.
     */
    public final WordEntry wordAt(int index) {
        if (index >= this.wordList.size() || index < 0) {
            return null;
        }
        return this.wordList.get(index);
    }

    /**
     * The same bounds rule, applied to entryList.
     */
    public final WordEntry entryAt(int entryId) {
        if (entryId >= this.entryList.size() || entryId < 0) {
            return null;
        }
        return this.entryList.get(entryId);
    }

    /**
     * recordList is null-checked and only the upper bound is tested, so callers must pass
     * non-negative indexes.
     */
    public final WordBook recordAt(int index) {
        Vector<WordBook> vector = this.recordList;
        if (vector == null || index >= vector.size()) {
            return null;
        }
        return this.recordList.get(index);
    }

    /**
     * Resolves an image name taken from detail text to a drawable URI through PassageRepository,
     * using context.
     */
    public final String resolveUrl(String fileName) {
        return PassageRepository.findDrawableUri(this.context, fileName);
    }

    /**
     * Holds the shared repository; the JVM creates INSTANCE when Holder is first used, so loading
     * WordRepository alone builds nothing.
     */
    public static final class Holder {
        public static final WordRepository INSTANCE = new WordRepository();
    }
}
