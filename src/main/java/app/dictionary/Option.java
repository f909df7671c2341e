/*
 * Holder for one answer choice of a Question; buildOptions sets only the two text sides, and the
 * other fields keep their empty, zero or false defaults.
 */
package app.dictionary;

public final class Option
{
	///// 数据成员区	//////////////////////////////////////
	public String firstText = "";
	public String hintText = "";
	public String secondText = "";
	public int score = 0;
	public boolean selected = false;

	public WordEntry entry;
}
