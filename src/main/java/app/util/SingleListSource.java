package app.util;

import app.dictionary.PageEntry;

import java.util.List;

/**
 * Holds one list and turns passage entries into list rows (PageListFragment). The subtitle
 * cue-source role of the other build (ExoPlayer's Subtitle interface) is not part of this app.
 */
public final class SingleListSource {
    public List items;

    public SingleListSource(List items) {
        this.items = items;
    }

    public ListItem convert(PageEntry entry) {
        ListItem item = new ListItem();
        item.subtitle = entry.subtitle;
        item.title = entry.title;
        item.category = entry.category;
        item.key = entry.key;

        return item;
    }

    public SingleListSource() {}
}
