package app.util;

import app.dictionary.PageEntry;

import java.util.Collections;
import java.util.List;

/**
 * A cue source holding one list that is valid from time 0 onward.
 */
public final class SingleListSource implements s5.e_2 {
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

    @Override
    public int a(long timeUs) {
        // Negative times map to event 0. Otherwise there is no later event.
        return timeUs < 0 ? 0 : -1;
    }

    @Override
    public List c(long timeUs) {
        // Before time 0 the list is empty.
        return timeUs >= 0 ? items : Collections.emptyList();
    }

    @Override
    public long b(int ix) {
        // The only event index is 0.
        g6.a_2.c(ix == 0);
        return 0L;
    }

    @Override
    public int d() {
        return 1;
    }
}
