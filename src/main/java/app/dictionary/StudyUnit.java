/*
 * Holds one unit's study state: ordered and extra questions, addressed as one index range; a cache
 * of list rows for a 10-word page; and a lazily started timer. loadPage refills the cache for a
 * page from the words "<unitKey>_<n>", reusing row objects in place and optionally shuffling them.
 * It can also append a marker row whose errorCount is 9999. levelOf grades a result from a count
 * and elapsed seconds.
 */
package app.dictionary;

import app.util.ListItem;
import app.util.RandomPicker;

import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Vector;

public final class StudyUnit
{
	public Vector<ListItem> cache = new Vector<>(); //显示列表缓存区
	public Vector<Question> extras = new Vector<>();
	public Vector<Question> ordered = new Vector<>(); //顺序 

	public long startTime = 0; // 开始时间
	public int position = 0;
	public WordBook book = null;

	public final int extraCount() {
		return this.extras.size();
	}

	public final Question getItem(int position) {
		// With 20 ordered and 3 extra questions, position 21 returns extras[1] and position 23
		// returns null.
		if (position < this.ordered.size()) { // 先查常规的单词
			Question common = this.ordered.get(position);
			return common;
		}

		if (position < this.ordered.size() + extras.size()) { // 查额外的单词
			Question extra = this.extras.get(position - this.ordered.size());
			return extra;
		}

		return null;
	}

	// 加载一页显示项
	public final List<ListItem> loadPage(String unitKey, int page, boolean append) { //page从1开始
		if (book == null) return cache;

		int total = (int) WordRepository.Holder.INSTANCE.getBookCode(unitKey);

		int endIndex;
		int startIndex;
		int offset;
		// 先加载本页（若存在）	
		ListItem item;
		// A marker row left by an earlier call is removed first, so it is never reused as a word
		// row.
		if (!cache.isEmpty() && cache.lastElement().errorCount == 9999) cache.remove(cache.size() - 1);
		// Page 2 covers indices 10–19, the words "_11" to "_20", clipped to total. Existing rows
		// are overwritten in place and keep their errorCount.
		for (startIndex = (page - 1) * 10, endIndex = page * 10; startIndex < endIndex && startIndex < total; startIndex++) {
			offset = (int) (startIndex - (page - 1) * 10);
			if (offset >= cache.size())
				item = null;
			else item = cache.get(offset);

			if (item == null) {
				item = new ListItem();
				cache.add(item);
			}

			item.viewType = 20;
			String word = String.format("%s_%d", unitKey, startIndex + 1);
			WordEntry find = WordRepository.Holder.INSTANCE.findWord(word, true);
			// When a word is not found, the reused row keeps its earlier texts.
			if (find != null) {
				item.text = find.word;
				item.meaning = find.text;
				item.phonetic = find.translation;
				item.wordKey = find.word;
				item.errorText = String.format("错%d次", item.errorCount);
			}
		}

		// Drops rows past the page's last word: total 25 on page 3 leaves 5 rows, and a page
		// beyond total leaves none.
		cache.setSize(startIndex - (page - 1) * 10);

		// 乱序？
		if (book.shuffle) {
			// 按随机序号重排
			int random = cache.size();
			// Reorders the rows with a random permutation. A later call reuses rows by slot, so
			// after a shuffle each word meets whichever row now sits at its offset.
			Vector<Integer> index = (Vector<Integer>) RandomPicker.pickUnique(random, random);
			Vector<ListItem> ordered = new Vector<>();
			for (int i = 0; i < index.size() && i < cache.size(); i++) {
				item = cache.get(index.get(i));
				if (item != null) ordered.add(item);
			}
			cache.clear();
			cache.addAll(ordered);
		}

		// 存在额外单词时追加一个标记项
		if (append && extraCount() > 0) {
			item = new ListItem();
			item.text = "";
			item.meaning = "";
			item.phonetic = "";
			item.wordKey = "";
			item.errorText = "";
			item.errorCount = 9999;
			cache.add(item);
		}

		return cache;
	}
	public final int elapsedSeconds() {
		Date now = Calendar.getInstance().getTime();

		long ms = now.getTime();
		// The first call starts the timer and returns 0.
		if (startTime == 0) startTime = ms;
		int dur = (int) ((ms - startTime) / 1000);
		return dur;
	}
	public final String formatElapsed() {
		int dur = elapsedSeconds();

		int hour = (int) (dur / 3600);
		int minute = (int) ((dur - hour * 3600) / 60);
		int second = (int) (dur % 60);

		if (hour > 0) return String.format("%02d:%02d:%02d", hour, minute, second);

		return String.format("%02d:%02d", minute, second);
	}
	public static String levelOf(int count, int elapsed) { //成绩评级
		// avg is 50 seconds.
		int avg = (int) (20 * 2.5f);

		// (100, 40) gives level_a. Otherwise a count of 60 or less gives level_c, (80, 90) gives
		// level_b, and (80, 120) gives level_c.
		if (count >= 100 && elapsed <= avg) return "level_a";

		if (count <= 100 * 0.6f) return "level_c";

		if (elapsed < avg * 2) return "level_b";

		return "level_c";
	}
}
