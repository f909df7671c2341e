/*
 * Groups a word book's study units and builds the questions for one 10-word page of the current
 * unit. loadPage looks up the words "<unitKey>_<n>" for the page and makes a mode 1 question for
 * each word, then a mode 2 question for each word. It fills currentUnit.ordered with the mode 1
 * block followed by the mode 2 block, shuffling each block on its own when shuffle is set.
 * countPages and getUnit use page numbers that start at 1.
 */
package app.dictionary;

import app.util.RandomPicker;

import java.util.Vector;

public final class WordBook
{
	///// 数据成员区	//////////////////////////////////////

	public WordEntry info = new WordEntry();
	public boolean shuffle = true; // 乱序
	public String key;
	public Vector<StudyUnit> units = new Vector<>();

	public StudyUnit currentUnit = null;

	///// 方法成员区 //////////////////////////////////////


	public static int countPages(String key) {
		// The book code is used here as the word count of the key.
		int total = WordRepository.Holder.INSTANCE.getBookCode(key);
		// 25 words give 25/10 = 2, and since 2*10 < 25 the result is 3 pages; 0 words give 0.
		int pages = total / 10;
		if (pages * 10 < total) pages++; // 补最末页不满10个的页面
		return pages;
	}

	public final void addUnit(StudyUnit unit) {
		units.add(unit);
	}
	public final void loadPage(String unitKey, int page) { 
	StudyUnit unit = this.currentUnit;
	if (unit == null) return;

		boolean shuffled = shuffle; // 乱序

		// Clearing first makes each call replace the unit's questions rather than add to them.
		unit.ordered.clear();

		int total = WordRepository.Holder.INSTANCE.getBookCode(unitKey);

		// 本页单词，题型1
		Vector<Question> questions = new Vector<>();

		// Page 1 reads indices 0–9, the words "_1" to "_10"; words that are not found are skipped.
		for (int i = (page - 1) * 10, endIndex = page * 10; i < endIndex && i < total; i++) {
			String word = String.format("%s_%d", unitKey, i + 1);
			WordEntry find = WordRepository.Holder.INSTANCE.findWord(word, true);
			if (find != null) {
				Question q = new Question();
				q.word = find.word;
				q.entry = find;
				q.mode = 1;
				// Each question draws its distractors from the whole unit, not just this page.
				q.buildOptions(unitKey);
				questions.add(q);
			}
		}
		// 是否乱序？
		if (shuffled) {
			int random = questions.size();
			Vector<Integer> index = (Vector<Integer>) RandomPicker.pickUnique(random, random);
			for (int i = 0; i < index.size() && i < questions.size(); i++) {
				Question q = questions.get(index.get(i));
				if (q != null) unit.ordered.add(q);
			}
		} else {
			unit.ordered.addAll(questions);
		}

		// 本页单词，题型2
		questions.clear();

		for (int i = (page - 1) * 10, endIndex = page * 10; i < endIndex && i < total; i++) {
			String word = String.format("%s_%d",unitKey, i + 1);
			WordEntry find = WordRepository.Holder.INSTANCE.findWord(word, true);
			if (find != null) {
				Question q = new Question();
				q.word = find.word;
				q.entry = find;
				q.mode = 2;
				q.buildOptions(unitKey);
				questions.add(q);
			}
		}
		// 是否乱序？
		if (shuffled) {
			int random = questions.size();
			Vector<Integer> index = (Vector<Integer>) RandomPicker.pickUnique(random, random);
			for (int i = 0; i < index.size() && i < questions.size(); i++) {
				Question q = questions.get(index.get(i));
				if (q != null) unit.ordered.add(q);
			}
		} else {
			unit.ordered.addAll(questions);
		}
	}
	public final StudyUnit getUnit(int page) {
		// Pages start at 1, so page 1 is units[0]; page must be at least 1.
		int index = page - 1;
		if (index >= units.size()) return null;
		return units.get(index);
	}
}
