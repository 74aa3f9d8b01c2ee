package app.common.ar;

/**
 * How the AR view shows stations of one product mask: a colour, the item's top drawable and the
 * drawable of its line badges.
 */
public class ProductType {
    public final int productMask;
    public final int color;
    public final int topDrawable;
    public final int itemDrawable;

    public ProductType(int productMask, int color, int topDrawable, int itemDrawable) {
        this.productMask = productMask;
        this.color = color;
        this.topDrawable = topDrawable;
        this.itemDrawable = itemDrawable;
    }
}
