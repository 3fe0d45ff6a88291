// Stands in for the Mobile Ads SDK's headed parcel writer: each header is the field id, then its byte size.
package safeparcel;

import android.os.Parcel;

public final class ParcelWriter {
    public static void writeHeader(Parcel dest, int id, int size) {
        // Always two ints here, where SafeParcelWriter packs an id and a size under 0xFFFF into
        // one int.
        dest.writeInt(id);
        dest.writeInt(size);
    }

    // Writes a header whose size finishObject fills in; returns where the content starts.
    public static int beginObject(Parcel dest, int id) {
        writeHeader(dest, id, 0);
        return dest.dataPosition();
    }

    public static void finishObject(Parcel dest, int start) {
        int end = dest.dataPosition();
        dest.setDataPosition(start - 4);
        dest.writeInt(end - start);
        dest.setDataPosition(end);
    }

    // A null string writes no field.
    public static void writeString(Parcel dest, int id, String value) {
        if (value == null) return;
        int start = beginObject(dest, id);
        dest.writeString(value);
        finishObject(dest, start);
    }
}
