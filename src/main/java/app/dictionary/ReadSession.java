/*
 * Holds a reading session's question pages and history, shared through SessionHolder.INSTANCE, and
 * formats the time since its clock started. The clock starts lazily: the first formatElapsed call
 * sets startTime and returns "00:00".
 */
package app.dictionary;

import java.util.Calendar;
import java.util.Date;
import java.util.Vector;

public final class ReadSession {

	//////////// 数据成员区 //////////////////////////////////// 

	public long startTime = 0; // 开始时间
	public Vector<Question> history = new Vector<>();
	public Vector<Question> pages = new Vector<>();

	public static final class SessionHolder { public static final ReadSession INSTANCE = new ReadSession(); }

	//////////// 方法成员区 ////////////////////////////////////
	public final Question getPage(int position) {
		if (position < pages.size()) return pages.get(position);
	
		return null;
	}
	public final String formatElapsed() {
		Date now = Calendar.getInstance().getTime();

		long ms = now.getTime();
		if (startTime == 0) startTime = ms;
		int dur = (int) ((ms - startTime) / 1000);

		// For 3725 seconds: hour 1, minute (3725-3600)/60 = 2, second 5, giving "01:02:05"; under
		// an hour only mm:ss is shown.
		int hour = (int) (dur / 3600);
		int minute = (int) ((dur - hour * 3600) / 60);
		int second = (int) (dur % 60);

		if (hour > 0) return String.format("%02d:%02d:%02d", hour, minute, second);
		
		return String.format("%02d:%02d", minute, second);
	}

}
