package de.talnolor.model;

/**
 * The defaults of new requests. The product filter is a product mask; 0 means every product.
 */
public final class DefaultRequestHolder {
    private static final DefaultRequestHolder INSTANCE = new DefaultRequestHolder();

    public int defaultFilter = 0;

    private DefaultRequestHolder() {
    }

    public static DefaultRequestHolder getInstance() {
        return INSTANCE;
    }
}
