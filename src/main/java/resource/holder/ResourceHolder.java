/*
 * A type code set at construction decides how each of getSize, getResourceClass, recycle and get
 * treats the single stored value. The two-argument constructor takes the code as given, so the
 * caller must pass a value that matches it, or the casts in these methods throw
 * ClassCastException.
 */
package resource.holder;

import android.graphics.Bitmap;
import android.graphics.drawable.AnimatedImageDrawable;
import android.graphics.drawable.Drawable;

import java.io.File;

import com.bumptech.glide.util.Preconditions;
import com.bumptech.glide.util.Util;

import resource.Resource;

/**
 * 对 Bitmap、byte 数组、AnimatedImageDrawable 或其他对象的简单包装，以提供 {@link #getSize()} 等实现。
 */
public final class ResourceHolder implements Resource {
  /** 被包装的对象。 */
  public final Object value;

  // 其中 0 代表 Bitmap
  // 其中 1 代表 byte 数组
  // 其中 2 代表 AnimatedImageDrawable
  // 其中 3 代表 File 等其他对象
  public final int type;

  /**
   * A null value is accepted here, unlike in the byte array and File constructors.
   */
  public ResourceHolder(int type, Object value) {
    this.type = type;
    this.value = value;
  }

  /**
   * checkNotNull throws NullPointerException with the given message when the array is null.
   */
  public ResourceHolder(byte[] value) {
    type = 1;
    Preconditions.checkNotNull(value, "Argument must not be null");
    this.value = value;
  }

  public ResourceHolder(File value) {
    type = 3;
    Preconditions.checkNotNull(value, "Argument must not be null");
    this.value = value;
  }

  /**
   * 返回资源占用的字节数。
   * */
  @Override
  public int getSize() {
    // A 1000-byte array reports 1000. A 100 x 50 animated drawable reports 2 * 100 * 50 * 4 =
    // 40,000, since ARGB_8888 uses 4 bytes per pixel. Type 3 and any other code report 1.
    switch (type) {
      case 0:
        return Util.getBitmapByteSize((Bitmap) get());
      case 1:
        return ((byte[]) get()).length;
      case 2:
        return 2 * ((AnimatedImageDrawable) get()).getIntrinsicWidth()
                * ((AnimatedImageDrawable) get()).getIntrinsicHeight()
                * Util.getBytesPerPixel(Bitmap.Config.ARGB_8888);

      default :
        return 1;
    }
  }

  /**
   * 返回资源的类。
   *
   * */
  @Override
  public Class getResourceClass() {
    // Animated drawables report Drawable rather than their own class. Other codes ask the value
    // itself, so a null value throws here.
    switch (type) {
      case 0:
        return Bitmap.class;
      case 1:
        return byte[].class;
      case 2:
        return Drawable.class;
      default:
        return get().getClass();
    }
  }

  @Override
  public void recycle() {
    // Bitmaps and byte arrays are left alone. Type 2 stops the animation and drops its callbacks.
    // Type 3 and any other code fall out of the switch with nothing done.
    switch (type) {
      case 0:
      case 1:
        return;
      case 2:
        ((AnimatedImageDrawable) get()).stop();
        ((AnimatedImageDrawable) get()).clearAnimationCallbacks();
        return;
    }
  }

  /**
   * 返回被包装的对象。
   *
   * */
  @Override
  public Object get() {
    // The casts check the value against its type code, so a mismatched value fails on access with
    // ClassCastException, while null passes through.
    switch (type) {
      case 0:
        return (Bitmap) this.value;
      case 1:
        return (byte[]) this.value;
      case 2:
        return (AnimatedImageDrawable) this.value;
      default:
        return this.value;
    }
  }
}
