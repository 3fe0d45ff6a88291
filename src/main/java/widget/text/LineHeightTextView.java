package widget.text;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;

import com.google.android.material.resources.MaterialAttributes;

import compat.CompatTextView;

import res.Styleables;

/*
  支持通过文字外观设置行高
 */

public final class LineHeightTextView extends CompatTextView {
  @Override
  public final void setTextAppearance(Context context, int n) {
    super.setTextAppearance(context, n);
    // The line height applies when the theme resolves the attribute to true, or lacks it.
    if (MaterialAttributes.resolveBoolean(context, 2130969762, true)) {
      final TypedArray obtainStyledAttributes = context.getTheme().obtainStyledAttributes(n, Styleables.textAppearance);
      // Indexes 1 and 2 are tried in that order, and the first non-negative size wins.
      final int resolveDimensionAttr = resolveDimensionAttr(this.getContext(), obtainStyledAttributes, 1, 2);
      obtainStyledAttributes.recycle();
      // A result of -1 means neither index resolved, so the current line height stays.
      if (resolveDimensionAttr >= 0) {
        this.setLineHeight(resolveDimensionAttr);
      }
    }
  }

  /**
   * Resolve the first valid dimension value from a styled attributes that can be either
   * {@code AttrRes or a dimen value}.
   */
  public static int resolveDimensionAttr(final Context context, final TypedArray typedArray, final int... array) {
    int dimensionPixelSize = -1;
    // Stops at the first size >= 0; an empty array returns -1.
    for (int i = 0; i < array.length && dimensionPixelSize < 0; ++i) {
      final TypedValue typedValue = new TypedValue();
      // A TYPE_ATTRIBUTE value is a theme attribute reference, so it is resolved
      // through the theme before its dimension is read.
      if (typedArray.getValue(array[i], typedValue) && typedValue.type == TypedValue.TYPE_ATTRIBUTE) {
        final int[] array2 = new int[1];
        array2[0] = typedValue.data;
        final TypedArray themeArray = context.getTheme().obtainStyledAttributes(array2);
        dimensionPixelSize = themeArray.getDimensionPixelSize(0, -1);
        themeArray.recycle();
      }
      else {
        dimensionPixelSize = typedArray.getDimensionPixelSize(array[i], -1);
      }
    }
    return dimensionPixelSize;
  }

  public LineHeightTextView(final Context context, final AttributeSet set, final int n) {
    super(context, set, n);
  }
}
