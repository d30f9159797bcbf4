/*
 * Exposes four public static int arrays of attribute identifiers, one for each custom attribute
 * group. An entry's position in its array is its index within that group.
 */
package sj.king.app;

/**
 * Holds only static constants, so reading them never needs an instance of this class.
 */
public final class R$styleable {

    /**
     * 自定义属性 viewFlow
     */
    public static final int[] viewFlowAttrs={
            2130771969, 2130771970, 2130771971, 2130771972, 2130771973, 2130771974, 2130771975};

    /**
     * 自定义属性 viewGallery
     */
    public static final int[] viewGalleryAttrs={
            2130771976, 2130771977, 2130771978, 2130771979, 2130771980, 2130771981, 2130771982,
            2130771983, 2130771984, 2130771985, 2130771986};

    /**
     * 自定义属性 flowIndicator。
     */
    public static final int[] flowIndicatorAttrs={
            2130771987
    };

    /**
     * 自定义属性 extra。
     */
    public static final int[] extraAttrs={
            2130771968
    };
}
