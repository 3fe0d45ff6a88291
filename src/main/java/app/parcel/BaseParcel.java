package app.parcel;

import collection.KeyValueMap;

/** A tagged parcel reader/writer; the caches are shared with the children it begins. */
public abstract class BaseParcel {
    public final KeyValueMap readCache;
    public final KeyValueMap writeCache;
    public final KeyValueMap typeCache;

    public BaseParcel(KeyValueMap readCache, KeyValueMap writeCache, KeyValueMap typeCache) {
        this.readCache = readCache;
        this.writeCache = writeCache;
        this.typeCache = typeCache;
    }

    public abstract BaseParcel beginChild();

    public abstract boolean findTag(int tag);

    public abstract void writeTag(int tag);
}
