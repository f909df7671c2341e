package app.util;

import java.util.List;
import java.util.Vector;

/**
 * The two menu lists of the settings page; the owner clears and refills them.
 */
public final class ItemLists {
    /**
     * Vector synchronizes each call. A clear followed by a refill is still two separate steps.
     */
    public List<MenuConfig> firstList = new Vector<>();
    public List<MenuConfig> secondList = new Vector<>();

    /**
     * The argument is not used; the lists start empty.
     */
    public ItemLists(int unused) {
    }
}
