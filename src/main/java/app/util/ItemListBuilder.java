/*
 * Builds the rows of a ListItem list from random entries of the word, passage or article
 * repositories. Both builders draw sorted random indices from RandomPicker.pickUniqueSorted. They
 * skip null entries and entries whose key the config reports as whitelisted, convert the rest with
 * toItem or toOtherItem, and add a spacer row after a row that brings the list size to 7 modulo 8.
 * The list fields are not read or written by any method here.
 */
package app.util;

import com.melnelia.bankenglish.data.CommonConfigManager;

import app.dictionary.ArticleManager;
import app.dictionary.PageEntry;
import app.dictionary.PassageRepository;
import app.dictionary.WordEntry;
import app.dictionary.WordRepository;

import java.util.List;
import java.util.Vector;

public final class ItemListBuilder {
    public List<ListItem> items = new Vector<>();
    public List<ListItem> favorites = new Vector<>();
    public List<ListItem> history = new Vector<>();
    public List<ListItem> hotItems = new Vector<>();
    public Vector cache = new Vector();
    public List<ListItem> newItems = new Vector<>();
    public List<ListItem> hotList = new Vector<>();
    public Vector tags = new Vector();
    public Vector ids = new Vector();
    public List<ListItem> pending = new Vector<>();

    /**
     * Appends to the caller's out list and returns that same list. kind 0 draws words, kind 2
     * draws articles, and kind 1 or any other value draws passages.
     */
    public final List<ListItem> buildItems(List<ListItem> out, int kind) {
        String channel = CommonConfigManager.channel;
        // When the config is not executable, out comes back unchanged, without even the header
        // row.
        if (!CommonConfigManager.InstanceHolder.INSTANCE.executable) {
            return out;
        }
        // A kind outside 0 to 2 leaves size at 0. pickUniqueSorted(0, 12) then returns just the
        // index 0, and that index is looked up in the passage repository.
        int size = 0;
        if (kind == 0) {
            size = WordRepository.Holder.INSTANCE.size();
        } else if (kind == 1) {
            size = PassageRepository.PassageRepositoryHolder.instance.getEntryCount();
        } else if (kind == 2) {
            size = ArticleManager.ArticleManagerHolder.INSTANCE.count();
        }

        ListItem header = new ListItem();
        header.type = 6;
        out.add(header);

        // Asks for up to 12 distinct indices. If the repository has fewer entries, fewer come
        // back, for example at most 5 from a 5-entry repository.
        List<Integer> picked = RandomPicker.pickUniqueSorted(size, 12);
        for (int i = 0; i < picked.size(); i++) {
            if (kind == 0) {
                WordEntry word = WordRepository.Holder.INSTANCE.wordAt(picked.get(i));
                if (word == null) continue;
                if (CommonConfigManager.InstanceHolder.INSTANCE.isPackageWhitelisted(word.key)) continue;
                ListItem item = toItem(word);
                item.type = 7;
                out.add(item);
            } else if (kind == 2) {
                PageEntry page = ArticleManager.ArticleManagerHolder.INSTANCE.getArticle(picked.get(i));
                if (page == null) continue;
                if (CommonConfigManager.InstanceHolder.INSTANCE.isPackageWhitelisted(page.key)) continue;
                // Articles whose category contains a hyphen are left out of this list.
                if (page.category.contains("-")) continue;
                ListItem item = toOtherItem(page);
                item.type = 7;
                out.add(item);
            } else {
                PageEntry page = PassageRepository.PassageRepositoryHolder.instance.getEntry(picked.get(i));
                if (page == null) continue;
                if (CommonConfigManager.InstanceHolder.INSTANCE.isPackageWhitelisted(page.key)) continue;
                ListItem item = toOtherItem(page);
                item.type = 7;
                out.add(item);
            }
            // Checked after each picked index, even one that was skipped. For example, a header
            // plus six items makes a size of 7, so a spacer is added and the size becomes 8; the
            // next spacer comes at 15.
            if (out.size() % 8 == 7) {
                ListItem spacer = new ListItem();
                spacer.title = "";
                out.add(spacer);
            }
        }
        return out;
    }

    public final ListItem toItem(WordEntry word) {
        ListItem item = new ListItem();
        item.subtitle = word.subtitle;
        item.title = word.title;
        item.author = word.author;
        item.category = word.category;
        item.key = word.key;
        // The word rows also show the meaning, the book name on the category button (which opens
        // that book) and the word's picture.
        item.meaning = word.meaning;
        item.name = word.displayName;
        item.imageName = word.titleRef;
        return item;
    }

    /**
     * Copies only subtitle, title, category and key; author, meaning, name and image fields keep
     * their ListItem defaults for passages and articles.
     */
    public final ListItem toOtherItem(PageEntry page) {
        ListItem item = new ListItem();
        item.subtitle = page.subtitle;
        item.title = page.title;
        item.category = page.category;
        item.key = page.key;
        return item;
    }

    /**
     * Clears and refills the given list, then returns it. The fixed rows come first: type 22, then
     * type 20 only when showHeader is set, then type 21. After them come up to count random words
     * in ascending index order.
     */
    public final List<ListItem> buildList(List<ListItem> items, boolean showHeader, int count) {
        if (!items.isEmpty()) {
            items.clear();
        }
        ListItem divider = new ListItem();
        divider.type = 22;
        items.add(divider);
        if (showHeader) {
            ListItem header = new ListItem();
            header.type = 20;
            items.add(header);
        }
        ListItem actionRow = new ListItem();
        actionRow.type = 21;
        items.add(actionRow);
        List<Integer> picked = RandomPicker.pickUniqueSorted(
                WordRepository.Holder.INSTANCE.size(), count);
        for (int i = 0; i < picked.size(); i++) {
            WordEntry word = WordRepository.Holder.INSTANCE.wordAt(picked.get(i));
            if (word == null) continue;
            String channel = CommonConfigManager.channel;
            if (CommonConfigManager.InstanceHolder.INSTANCE.isPackageWhitelisted(word.key)) continue;
            items.add(toItem(word));
            // The same size-based spacer rule as buildItems, but the spacer is a WordEntry with an
            // empty title converted through toItem, so it takes the other fields from a fresh
            // WordEntry.
            if (items.size() % 8 == 7) {
                WordEntry spacer = new WordEntry();
                spacer.title = "";
                items.add(toItem(spacer));
            }
        }
        return items;
    }
}
