/*
 * Holds fixed tables of integer attribute ids in five public static arrays that other code reads
 * by reference. The class is abstract and has only static members, so it is used without an
 * instance.
 */
package app.attrs;

public abstract class StyleableIds {
    /**
     * Each array keeps its ids in ascending order. The value 16843173 appears both here and in
     * colorAttrs.
     */
    public static final int[] themeAttrs = {
        16843173,
        16843551,
        16844359,
        2130968628,
        2130969221
    };

    public static final int[] layoutAttrs = {
        2130969114,
        2130969115,
        2130969116,
        2130969117,
        2130969118,
        2130969119,
        2130969120
    };

    public static final int[] viewAttrs = {
        16844082,
        16844083,
        16844095,
        16844143,
        16844144,
        2130969112,
        2130969121,
        2130969122,
        2130969123,
        2130969884
    };

    public static final int[] textAttrs = {
        16843165,
        16843166,
        16843169,
        16843170,
        16843171,
        16843172,
        16843265,
        16843275,
        16844048,
        16844049,
        16844050,
        16844051
    };

    public static final int[] colorAttrs = {
        16843173,
        16844052
    };
}
