package app.util;

/**
 * One row of the app's lists. Each list reads its own subset of the fields; texts start empty so
 * the isEmpty checks of the adapters need no null guard.
 */
public final class ListItem {
    /**
     * Row kind codes the adapters switch on (e.g. 20 header, 21 action row, 22 divider/custom).
     */
    public int type;
    /**
     * This is kept apart from type. Each list decides which of the three codes it switches on.
     */
    public int itemType;
    public int viewType;

    /**
     * Ids start as "", so an unset id is the empty string, never null.
     */
    public String id = "";
    public String key = "";
    public String itemId = "";
    public String targetId = "";
    public String linkId = "";
    public String detailId = "";
    public String imageId = "";

    public String title = "";
    public String subtitle = "";
    public String author = "";
    public String category = "";
    public String name = "";
    public String nameEn = "";
    public String desc = "";
    public String description = "";
    public String otherText = "";
    public String actionText = "";
    public String primaryText = "";
    public String detail = "";
    public String extra = "";
    public String info = "";
    public String prefix = "";
    public String index = "";
    /**
     * Count text shown in a header row.
     */
    public String count = "";

    /**
     * Word rows: the word, its meaning, phonetic, translation, example and play button text.
     */
    public String word = "";
    public String wordKey = "";
    public String text = "";
    public String meaning = "";
    public String phonetic = "";
    public String translation = "";
    public String example = "";
    public String playText = "";

    /**
     * Drawable names, resolved through PassageRepository.findDrawableUri.
     */
    public String image = "";
    public String imageKey = "";
    public String imageName = "";
    public String iconName = "";

    /**
     * Rows showing up to three books side by side: label, count text and the id each one opens.
     */
    public String label = "";
    public String countText = "";
    /**
     * In rows with fewer than three books, slots 2 and 3 keep their empty texts.
     */
    public String target1 = "";
    public String label2 = "";
    public String countText2 = "";
    public String target2 = "";
    public String label3 = "";
    public String countText3 = "";
    public String target3 = "";

    /**
     * Rows of three training levels: key, title, subtitle, icon key and state (1 locked, 2 current,
     * 3 done) of each.
     */
    public String firstKey = "";
    public String firstIconKey = "";
    /**
     * The default 0 is none of the states 1 to 3 until the row is filled.
     */
    public int firstState;
    public String secondKey = "";
    public String secondTitle = "";
    public String secondSubtitle = "";
    public String secondIconKey = "";
    public int secondState;
    public String thirdKey = "";
    public String thirdTitle = "";
    public String thirdSubtitle = "";
    public String thirdIconKey = "";
    public int thirdState;

    /**
     * Training words: how often the word was answered wrong, and the text built from that count.
     */
    public int errorCount;
    /**
     * This stays as set when errorCount changes later; it is not derived automatically.
     */
    public String errorText = "";

    /**
     * All flags default to false. A new row is not hidden, its ad and tip are not closed, and it
     * is neither selectable nor pro.
     */
    public boolean hidden;
    public boolean adClosed;
    public boolean tipHidden;
    public boolean selectable;
    public boolean isPro;
}
