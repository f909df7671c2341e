package app.util;

/**
 * Small string helpers for paths and summary texts.
 */
public final class StringUtils {

    /**
     * Joins two path parts with exactly one "/" between them, e.g. ("/a/", "/b") gives "/a/b".
     */
    public static String join(String first, String second) {
        String head = stripTrailingSlash(first);
        String tail = second == null ? "" : second;
        // Every leading slash is removed, so ("a", "//b") gives "a/b". A null or empty second part
        // gives "a/".
        while (tail.startsWith("/")) {
            tail = tail.substring(1);
        }
        // A null or all-slash first part becomes "". The result then starts with "/", e.g. (null,
        // "b") gives "/b".
        return head + "/" + tail;
    }

    /**
     * Appends the parts in order; null parts are skipped.
     */
    public static String concat(String... parts) {
        StringBuilder builder = new StringBuilder();
        for (String part : parts) {
            if (part != null) {
                builder.append(part);
            }
        }
        return builder.toString();
    }

    /**
     * Removes every trailing "/"; null gives "".
     */
    public static String stripTrailingSlash(String path) {
        if (path == null) {
            return "";
        }
        String result = path;
        while (result.endsWith("/")) {
            result = result.substring(0, result.length() - 1);
        }
        return result;
    }

    public static StringBuilder newBuilder(String start) {
        return new StringBuilder(start);
    }

    /**
     * Removes the suffix from the end of text as often as it is repeated there, e.g. ("a, b,,", ",")
     * gives "a, b".
     */
    public static String trimEnd(String text, String suffix) {
        if (text == null) {
            return "";
        }
        // An empty suffix would never shorten the text, and the loop below would never end.
        if (suffix == null || suffix.isEmpty()) {
            return text;
        }
        String result = text;
        while (result.endsWith(suffix)) {
            result = result.substring(0, result.length() - suffix.length());
        }
        return result;
    }
}
