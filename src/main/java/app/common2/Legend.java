package app.common2;

import java.util.Collection;

/**
 * 集合判空
 */
public class Legend {

    /**
     * true when the collection is null or holds nothing.
     */
    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }
}
