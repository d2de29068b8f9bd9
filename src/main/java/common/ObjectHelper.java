/*
 * Static equality and hashing helpers. Two nulls compare equal, and hash depends on the order of
 * its arguments.
 */
package common;

import java.util.Arrays;
import java.util.Objects;

public final class ObjectHelper {

    private ObjectHelper() {
    }

    public static boolean equal(Object first, Object second) {
        return Objects.equals(first, second);
    }

    public static int hash(Object... values) {
        return Arrays.hashCode(values);
    }
}
