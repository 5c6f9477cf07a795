// Stand-in for the Bukkit API's StringUtil.
package org.bukkit.util;

import java.util.List;

public final class StringUtil {
    /** Adds each original that starts with the token, ignoring case, and returns the collection. */
    public static List<String> copyPartialMatches(String token, Iterable<String> originals, List<String> collection) {
        for (String original : originals) {
            if (original.regionMatches(true, 0, token, 0, token.length())) {
                collection.add(original);
            }
        }
        return collection;
    }
}
