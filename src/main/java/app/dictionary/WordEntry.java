package app.dictionary;

import java.util.Vector;

/**
 * A word of a word book, and also the header of a book (WordBook.info). The detail rows of a word
 * are kept as Options.
 */
public final class WordEntry
{
	///// 数据成员区	//////////////////////////////////////
	/**
	 * Texts start empty so unfilled entries compare and display without null checks.
	 */
	public String key = "";
	public String bookKey = "";
	public String id = "";
	public String title = "";
	public String subtitle = "";
	public String meaning = "";
	public String text = "";
	public String translation = "";
	public String prompt = "";
	public String word = "";
	public String name = "";
	public String alias = "";
	public String letter = "";
	public String category = "";
	public String secondCategory = "";
	public String author = "";
	/**
	 * Drawable name ("title1".."title65") of the entry's picture.
	 */
	public String titleRef = "";

	/**
	 * Book headers: the group a book is listed under, its shown name, its word count and code.
	 */
	public String groupKey = "";
	public String displayName = "";
	/**
	 * Kept as text; parse it before doing arithmetic on it.
	 */
	public String count = "";
	/**
	 * Null until a book line sets it; buildIndex and getBookCode skip books without a code.
	 */
	public String code;
	public boolean featured = false;
	/**
	 * Books whose words are listed by letter (EnglishAlphabetListActivity).
	 */
	public boolean alphabetical = false;

	/**
	 * Remote entries are downloaded on first use; downloading is set while that runs.
	 */
	public boolean remote = false;
	public boolean downloading = false;
	public boolean relatedLoaded = false;

	/**
	 * Each Vector call is synchronized, but iterating while options change still needs the
	 * vector's own lock.
	 */
	public Vector<Option> options = new Vector<>();

	///// 方法成员区 //////////////////////////////////////

	public final void addOption(Option option) {
		options.add(option);
	}

	public final int optionCount() {
		return options.size();
	}

	/**
	 * Returns null for an index outside the options.
	 */
	public final Option getOption(int index) {
		// The range check comes first, so a caller can probe past the end and get null instead of
		// an exception.
		if (index < 0 || index >= options.size()) {
			return null;
		}
		return options.get(index);
	}
}
