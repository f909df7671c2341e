/*
 * Random index helpers. pickUniqueSorted returns distinct indices in ascending order and may
 * return fewer than asked for. pickUnique keeps the order in which indices were drawn and tops up
 * a short result with the lowest unused indices. Both make at most two rounds of count random
 * draws, each draw coming from randomIndex.
 */
package app.util;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Vector;

public final class RandomPicker {

    /**
     * Returns a value from 0 to max - 1; a max of 0 or less gives 0, so it never throws. Each call
     * creates a new Random.
     */
    public static int randomIndex(int max) {
        if (max > 0) {
            return new Random().nextInt(max);
        }
        return 0;
    }

    public static List<Integer> pickUniqueSorted(int max, int count) {
        Vector<Integer> indices = new Vector<Integer>();
        HashMap<Integer, Integer> seen = new HashMap<>();
        int attempt = 0;
        // Runs at most two rounds of count draws and drops repeats, so the result can be short.
        // For example, with max 5 and count 12, at most 5 distinct indices come back; with max 0,
        // every draw is 0 and the result is [0].
        while (attempt < 2) {
            for (int i = 0; i < count; i++) {
                Integer index = randomIndex(max);
                if (seen.containsKey(index)) {
                    continue;
                }
                seen.put(index, index);
                if (seen.size() >= count) {
                    break;
                }
            }
            if (seen.size() >= count) {
                break;
            }
            attempt++;
        }

        List<Map.Entry<Integer, Integer>> entryList = new ArrayList<>(seen.entrySet());
        // Sorts ascending by index; the subtraction cannot overflow because every index lies
        // between 0 and max - 1.
        Collections.sort(entryList, new Comparator<Map.Entry<Integer, Integer>>() {
            @Override
            public int compare(Map.Entry<Integer, Integer> entry1, Map.Entry<Integer, Integer> entry2) {
                return entry1.getKey() - entry2.getKey();
            }
        });

        for (int i = 0; i < entryList.size(); i++) {
            indices.add(entryList.get(i).getValue());
        }
        return indices;
    }

    public static List<Integer> pickUnique(int max, int count) {
        Vector<Integer> indices = new Vector<Integer>();
        HashMap<Integer, Integer> seen = new HashMap<>();
        int attempt = 0;
        while (attempt < 2) {
            for (int i = 0; i < count; i++) {
                Integer index = randomIndex(max);
                // Checks for repeats in the result vector itself, which keeps the draw order
                // instead of sorting.
                if (indices.contains(index)) {
                    continue;
                }
                indices.add(index);
                if (indices.size() >= count) {
                    break;
                }
            }
            if (indices.size() >= count) {
                break;
            }
            attempt++;
        }

        // Fills a short result with the smallest indices not yet used. For example, with max 10
        // and count 4, draws that yielded [7, 2, 9] become [7, 2, 9, 0]. With max below count the
        // result is still short, at most max entries.
        if (indices.size() < count) {
            for (int i = 0; i < max; i++) {
                if (indices.contains(i)) {
                    continue;
                }
                indices.add(i);
                if (indices.size() >= count) {
                    break;
                }
            }
        }

        return indices;
    }
}
