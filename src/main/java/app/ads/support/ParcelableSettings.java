/*
 * Holds nine immutable display settings and writes them to a Parcel as one object, each field
 * preceded by a header with its field id and byte size. The shorter constructor sets label to null
 * and mode to -1. Reading back goes through CREATOR, built by a factory from the index 7.
 */
package app.ads.support;

import android.os.Parcel;
import android.os.Parcelable;

import creators.ParcelCreatorFactory;
import safeparcel.ParcelWriter;
import parcel.AbstractParcel;

/**
 * Parcelable set of display flags and values, written field by field with numbered headers.
 */
public final class ParcelableSettings extends AbstractParcel
{
    public final String label;
    public final boolean visible;
    public final boolean enabled;
    public final boolean compact;
    public final float scale;
    public final int mode;
    public final boolean dark;
    public final boolean animated;
    public final boolean sticky;

    public ParcelableSettings(boolean visible, boolean enabled, String label, boolean compact, float scale, int mode, boolean dark, boolean animated, boolean sticky)
    {
        this.visible = visible;
        this.enabled = enabled;
        this.label = label;
        this.compact = compact;
        this.scale = scale;
        this.mode = mode;
        this.dark = dark;
        this.animated = animated;
        this.sticky = sticky;
    }

    public ParcelableSettings(boolean visible, boolean enabled, boolean compact, float scale, boolean dark, boolean animated, boolean sticky)
    {
        this(visible, enabled, null, compact, scale, -1, dark, animated, sticky);
    }

    @Override public final void writeToParcel(Parcel dest, int flags)
    {
        // The position returned here is handed to finishObject at the end, so every field write
        // must sit between the two calls.
        int start = ParcelWriter.beginObject(dest, 20293);
        // Field ids run from 2 to 10; each boolean is written as a 4-byte int, 1 for true and 0
        // for false.
        ParcelWriter.writeHeader(dest, 2, 4);
        dest.writeInt(this.visible ? 1 : 0);
        ParcelWriter.writeHeader(dest, 3, 4);
        dest.writeInt(this.enabled ? 1 : 0);
        // writeString receives field id 4 itself, unlike the neighbouring fields that get an
        // explicit header first.
        ParcelWriter.writeString(dest, 4, this.label);
        ParcelWriter.writeHeader(dest, 5, 4);
        dest.writeInt(this.compact ? 1 : 0);
        ParcelWriter.writeHeader(dest, 6, 4);
        dest.writeFloat(this.scale);
        ParcelWriter.writeHeader(dest, 7, 4);
        dest.writeInt(mode);
        ParcelWriter.writeHeader(dest, 8, 4);
        dest.writeInt(this.dark ? 1 : 0);
        ParcelWriter.writeHeader(dest, 9, 4);
        dest.writeInt(this.animated ? 1 : 0);
        ParcelWriter.writeHeader(dest, 10, 4);
        dest.writeInt(this.sticky ? 1 : 0);

        ParcelWriter.finishObject(dest, start);
    }
    /**
     * Whatever reads through this creator must agree with the ids 2 to 10 and their value types
     * written above, so changing a field here needs the matching change there.
     */
    public static final Parcelable.Creator<ParcelableSettings> CREATOR = new ParcelCreatorFactory(7);
}
