/*
 * Abstract base for tagged parcel access: a tag is found before a field is read and written before
 * a field is written. The three caches come in through the constructor, so a child made by
 * beginChild can be handed its parent's maps.
 */
package app.parcel;

import androidx.collection.ArrayMap;

/** A tagged parcel reader/writer; the caches are shared with the children it begins. */
public abstract class BaseParcel {
    public final ArrayMap readCache;
    public final ArrayMap writeCache;
    public final ArrayMap typeCache;

    public BaseParcel(ArrayMap readCache, ArrayMap writeCache, ArrayMap typeCache) {
        this.readCache = readCache;
        this.writeCache = writeCache;
        this.typeCache = typeCache;
    }

    public abstract BaseParcel beginChild();

    public abstract boolean findTag(int tag);

    public abstract void writeTag(int tag);
}
