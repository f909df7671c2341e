/*
 * Tracks which entries the user has collected, sorting each into a word, passage or tool list by
 * looking it up in the word and article stores, and mirrors those lists to SharedPreferences
 * files. toggleCollect is the entry point: after a permission check it flips an entry's collected
 * state. Every add or remove rewrites the affected list's preference file through saveCollects and
 * saveList, and matching ignores case throughout. loadCollects reads the same count and valN
 * layout back. Per-word integer states are kept in a map and saved in their own file.
 */
package app.dictionary;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.melnelia.bankenglish.MainApplication;
import com.melnelia.bankenglish.data.CommonConfigManager;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Set;
import java.util.Vector;

import app.util.LoanCalculator;

public final class CollectRepository {
   /**
    * Static, so every instance shares these lists; entries are plain strings kept in insertion
    * order.
    */
   public static Vector collectedWords = new Vector();
   public Context context;
   public static Vector collectedTools = new Vector();
   public static Vector collectedPassages = new Vector();

   public static Vector historyWords = new Vector();
   public static Vector historyPassages = new Vector();

   /**
    * Maps a word name to an integer state; each change made through putNewWordState is written to
    * disk at once.
    */
   public static HashMap newWordStates = new HashMap();

   public static final class CollectIdResolver {
      /**
       * Shared instance for callers; the lists themselves are static, so any other instance sees
       * the same data.
       */
      public static final CollectRepository INSTANCE = new CollectRepository();
   }

   // 0 = word, 1 = passage, 2 = tool
   public static int classifyWord(String input) {
      // Lookup order matters: a string known to the word store counts as a word even if an article
      // has the same name, and anything found in neither falls back to passage.
      if (WordRepository.Holder.INSTANCE.findWord(input, false) != null) {
         return 0;
      }
      if (ArticleManager.ArticleManagerHolder.INSTANCE.findArticle(input) != null) {
         return 2;
      }
      return 1;
   }


   public final void putNewWordState(String name, int state) {
      newWordStates.put(name, state);
      saveNewWordStates();
   }

   public final void toggleCollect(Activity activity, String word) {
      String channel = CommonConfigManager.channel;
      // Without the permission nothing is changed or saved.
      if (!CommonConfigManager.InstanceHolder.INSTANCE.checkAndRequestPermission()) {
         return;
      }
      // Checks all three lists, so an entry already collected under any type is removed rather
      // than added a second time.
      boolean isCollected = isCollected(word);
      if (isCollected) {
         removeCollecte(word);
         LoanCalculator.showToast(activity, "取消收藏！");
      } else {
         addCollecte(word);
         LoanCalculator.showToast(activity, "添加收藏成功！");
      }
   }

   private void addCollecte(String word) {
      // The duplicate check spans every list and ignores case, so "Loan" is not added if "loan" is
      // already stored.
      if (word != null && !word.isEmpty() && !isCollected(word)) {
         int type = classifyWord(word);
         switch(type) {
            case 0:
               collectedWords.add(word);
               break;
            case 1:
               collectedPassages.add(word);
               break;
            case 2:
               collectedTools.add(word);
               break;
            default:
               return;
         }
         saveCollects(type);
      }
   }

   private void removeCollecte(String word) {
      if (word != null && !word.isEmpty()) {
         // The list is picked by classifying the word again now, so removal only searches the list
         // matching its current type.
         int type = classifyWord(word);
         switch(type) {
            case 0:
               removeCollected(collectedWords, word);
               break;
            case 1:
               removeCollected(collectedPassages, word);
               break;
            case 2:
               removeCollected(collectedTools, word);
               break;
            default:
         }

         // Saved even when no entry matched, which rewrites the file with the unchanged list.
         saveCollects(type);
      }
   }

   public final void removeCollected(List<String> list, String word) {
      if (word != null && !word.isEmpty()) {
         // Stops after the first case-insensitive match, so at most one entry is removed per call.
         for(int i = 0; i < list.size(); ++i) {
            String object = list.get(i);
            if (word.equalsIgnoreCase(object)) {
               list.remove(i);
               return;
            }
         }

      }
   }

   public final String getCollectedItem(int type, int pos) {
      switch(type) {
         case 0:
            return getItemAt(collectedWords, pos);
         case 1:
            return getItemAt(collectedPassages, pos);
         case 2:
            return getItemAt(collectedTools, pos);
         default:
            return "";
      }
   }

   public final String getItemAt(List<String> list, int pos) {
      // A position at or past the end gives an empty string instead of throwing.
      return pos >= list.size() ? "" : list.get(pos);
   }

   public final Context getContext() {
      // Filled from the application context on first use and reused afterwards.
      if (this.context == null) {
         this.context = MainApplication.getContext();
      }

      return this.context;
   }

   public final String getTodayDate() {
      Date today = Calendar.getInstance().getTime();
      // Gives a zero-padded year-month-day string using the default time zone and locale.
      return (new SimpleDateFormat("yyyy-MM-dd")).format(today);
   }

   public final boolean isCollected(String word) {
      if (word != null && !word.isEmpty()) {
         return containsIgnoreCase(collectedWords, word) || containsIgnoreCase(collectedTools, word) || containsIgnoreCase(collectedPassages, word);
      } else {
         return false;
      }
   }

   public final boolean containsIgnoreCase(List<String> list, String word) {
      if (word == null || word.isEmpty()) {
         return false;
      }
      if (list == null || list.size() < 1) {
         return false;
      }
      for(int i = 0; i < list.size(); ++i) {
         String obj = list.get(i);
         if (word.equalsIgnoreCase(obj)) {
            return true;
         }
      }

      return false;
   }

   public final List<String> loadCollects(String prefName, List<String> list) {
      // Mode 0 is private. Reads the layout saveList writes: a "count" key, then val0 to
      // val(count-1), with a missing value read as an empty string. Entries are appended to the
      // given list without clearing it, so loading twice into one list duplicates them.
      SharedPreferences preferences = this.getContext().getSharedPreferences(prefName, 0);
      int size = preferences.getInt("count", 0);

      for(int i = 0; i < size; ++i) {
         list.add(preferences.getString(String.format("val%d", i), ""));
      }

      return list;
   }

   // type 99 saves every list
   public final void saveCollects(int type) {
      // For example, type 2 rewrites only the tool file, while 99 rewrites all three.
      if (type == 99 || type == 0) {
         saveList("MyCollect", collectedWords);
      }
      if (type == 99 || type == 2) {
         saveList("MyCollectTool", collectedTools);
      }
      if (type == 99 || type == 1) {
         saveList("MyCollectPassage", collectedPassages);
      }
   }

   public final void saveList(String str, List<String> list) {
      SharedPreferences.Editor editor = getContext().getSharedPreferences(str, 0).edit();
      int size = list.size();
      // Keys past the new count from an earlier, longer save stay in the file but are never read,
      // since loading stops at count.
      editor.putInt( "count", size);

      for (int i = 0; i < size; i++) {
         String val = list.get(i);
         editor.putString(String.format("val%d", i), val);
      }

      // commit writes synchronously on the calling thread.
      editor.commit();
   }

   public final void saveNewWordStates() {
      SharedPreferences.Editor editor = getContext().getSharedPreferences("MyNewWord", 0).edit();
      editor.putInt("count", newWordStates.size());
      int i = 0;

      // Names are stored as val0 onward, and each state is then stored under a key equal to its
      // name in the same file.
      for (String key : (Set<String>) newWordStates.keySet()) {
         editor.putString(String.format("val%d", i++), key);
      }

      for (String key : (Set<String>) newWordStates.keySet()) {
         editor.putInt(key, ((Integer) (newWordStates.get(key))));
      }

      editor.commit();
   }

}
