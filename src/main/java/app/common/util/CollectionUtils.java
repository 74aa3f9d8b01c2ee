package app.common.util;

public final class CollectionUtils {
    private CollectionUtils() {
    }

    /** The value, or the fallback when it is null. */
    public static <T> T orDefault(T value, T fallback) {
        return value != null ? value : fallback;
    }
}
