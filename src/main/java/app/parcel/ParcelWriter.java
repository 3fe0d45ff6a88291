/*
 * Handles tagged fields inside a Parcel, where each field opens with an int size and then an int
 * tag. writeTag lays down these headers and back-fills the previous field's size. findTag walks
 * the headers forward by adding each stored size to dataPos, and beginChild opens a nested writer
 * on the same Parcel that shares the caches.
 */
package app.parcel;

import android.os.Parcel;
import android.util.SparseIntArray;

import androidx.collection.ArrayMap;

public final class ParcelWriter extends BaseParcel {
    public final Parcel parcel;
    public final int startPos, endPos;
    public int dataPos;
    public final String name;
    public final SparseIntArray offsets = new SparseIntArray();
    public int pendingPos = -1;
    public int currentTag = -1;

    public ParcelWriter(Parcel parcel) {
        this(parcel, parcel.dataPosition(), parcel.dataSize(), "",
             new ArrayMap(), new ArrayMap(), new ArrayMap());
    }

    public ParcelWriter(
            Parcel parcel,
            int startPos,
            int endPos,
            String name,
            ArrayMap readCache,
            ArrayMap writeCache,
            ArrayMap typeCache) {
        super(readCache, writeCache, typeCache);
        this.parcel = parcel;
        this.startPos = startPos;
        this.endPos = endPos;
        dataPos = startPos;
        this.name = name;
    }

    @Override
    public final ParcelWriter beginChild() {
        return new ParcelWriter(parcel, parcel.dataPosition(),
                dataPos == startPos ? endPos : dataPos, name + "  ", readCache, writeCache, typeCache);
    }

    @Override
    public final boolean findTag(int tag) {
        while (dataPos < endPos) {
            if (currentTag == tag) return true;
            // Tags are compared by their decimal text, not their value: at current tag 9 a search
            // for 10 stops, since "9" sorts after "10".
            if (String.valueOf(currentTag).compareTo(String.valueOf(tag)) > 0) break;
            parcel.setDataPosition(dataPos);
            int i = parcel.readInt();
            currentTag = parcel.readInt();
            dataPos += i;
        }
        return currentTag == tag;
    }

    @Override
    public final void writeTag(int tag) {
        // The size is measured from the header start: a header at 100 and a new tag at 116 yield
        // 16, which is the step findTag adds to dataPos.
        if (pendingPos >= 0) {
            int i = offsets.get(pendingPos);
            int pos = parcel.dataPosition();
            parcel.setDataPosition(i);
            parcel.writeInt(pos - i);
            parcel.setDataPosition(pos);
        }
        pendingPos = tag;
        offsets.put(tag, parcel.dataPosition());
        parcel.writeInt(0);
        parcel.writeInt(tag);
    }
}
