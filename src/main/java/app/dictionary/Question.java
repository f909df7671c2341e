/*
 * Builds a multiple-choice question for one word entry. buildOptions draws random word numbers
 * within the unit and looks each up as "<unitKey>_<n>". It skips candidates that equal the answer
 * or were already offered, and places the correct option at a random slot from 0 to 3. Mode 1
 * swaps which side of each option is shown first, and trimAnswer cuts every option text before its
 * first "=" or "＝".
 */
package app.dictionary;

import app.util.RandomPicker;

import java.util.Random;
import java.util.Vector;

public final class Question
{
	///// 数据成员区	//////////////////////////////////////
	public static int counter = 0;

	public WordEntry entry;
	public int mode = 0; // 题型，为1时选项正反面互换
	public Vector<Option> options = new Vector<>();
	public int pick = 0; // 选项汇集中正确选项的位置
	public int serial = counter++;
	public String word;

	public final Option getOption(int index)
	{
		if (index >= options.size()) return null;
		return options.get(index);
	}


	public static String trimAnswer(String text) {
		// Cuts at the ASCII "=" and then at the full-width "＝", so "apple=fruit" gives "apple".
		text = Question.beforeSeparator(text, "=");
		text = Question.beforeSeparator(text, "＝");
		return text;
	}
	public static String beforeSeparator(String text, String separator) { //取给定关键词之前的内容
		if (text == null || text.isEmpty()) return "";
		if (separator.isEmpty() || !text.contains(separator)) return text; //找不到标志原样返回

		// split treats the separator as a regex, which is literal for these two. A leading
		// separator gives "": "=x" splits to ["", "x"], and "=" alone splits to an empty array.
		String[] tokens = text.split(separator);
		if (tokens.length > 0) return tokens[0]; //取等号之前的内容

		return "";
	}

	public final void buildOptions(String unitKey)
	{
		WordRepository sets = WordRepository.Holder.INSTANCE;

		int count = sets.getBookCode(unitKey);
		// getBookCode serves as the unit's word count; below 1, the existing options are left
		// uncleared.
		if (count < 1) return;

		options.clear();

		int optionCount = 6;

		Random rand = new Random();
		Vector<Integer> index = (Vector<Integer>) RandomPicker.pickUnique(count, optionCount);
		// pick is 0 to 3: the correct option is inserted when the option count reaches pick at the
		// start of a pass, and that pass uses no drawn number.
		pick = 0 + (int)(rand.nextInt(4));

		boolean swap = this.mode == 1; // 题型1：正反面互换

		for (int i = 0; i < optionCount; i++) {
			// On the last pass, if fewer than pick options exist, pick moves to the current end,
			// so the correct option is included in every case.
			if (i == optionCount - 1 && options.size() < pick) pick = options.size(); //选项不足时放在末尾
			if (options.size() == pick) { //正确选项
				Option option = new Option();
				option.firstText = swap ? trimAnswer(this.entry.translation) : trimAnswer(this.entry.text);
				option.secondText = swap ? trimAnswer(this.entry.text) : trimAnswer(this.entry.translation);
				String word = String.format("%s_%d", unitKey, this.serial);
				options.add(option);
				continue;
			}

			int nValue = index.get(i); //随机数序列
			if (nValue == this.serial) continue;

			String word = String.format("%s_%d", unitKey, nValue);

			WordEntry builtWord = sets.findWord(word, false);
			if (builtWord != null) {
				// Drops candidates equal, ignoring case, to the answer's text or translation, then
				// drops any already shown on either side of an earlier option.
				if (builtWord.text.equalsIgnoreCase( this.entry.text ) || builtWord.text.equalsIgnoreCase( this.entry.translation)) continue;

				// 干扰项是否已经出现
				boolean exist = false;
				for (int k = 0; k < options.size(); k++) {
					if (builtWord.text.equalsIgnoreCase( options.get(k).firstText ) || builtWord.text.equalsIgnoreCase( options.get(k).secondText )) {
						exist = true;
						break;
					}
				}
				if (exist) continue;

				Option option = new Option();
				option.firstText = swap ? trimAnswer(builtWord.translation) : trimAnswer(builtWord.text);
				option.secondText = swap ? trimAnswer(builtWord.text) : trimAnswer(builtWord.translation);
				options.add(option);
			}

			// Stops at four options, normally the answer plus three distractors; fewer remain when
			// the six draws do not yield enough distinct words.
			if (options.size() < 4) continue; //还没好

			break; //正常情况
		}
	}
}
