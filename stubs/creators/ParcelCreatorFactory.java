// Stands in for the Mobile Ads SDK's parcel creators; kind 7 reads ParcelWriter's headed ParcelableSettings.
package creators;

import android.os.Parcel;
import android.os.Parcelable;

import app.ads.support.ParcelableSettings;

public class ParcelCreatorFactory implements Parcelable.Creator {
    public final int kind;

    public ParcelCreatorFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel in) {
        in.readInt();
        int end = in.readInt();
        end += in.dataPosition();
        boolean[] flags = new boolean[11];
        String label = null;
        float scale = 0f;
        int mode = 0;
        while (in.dataPosition() < end) {
            int id = in.readInt();
            int next = in.readInt();
            next += in.dataPosition();
            if (id == 4) label = in.readString();
            else if (id == 6) scale = in.readFloat();
            else if (id == 7) mode = in.readInt();
            else if (id < flags.length) flags[id] = in.readInt() != 0;
            in.setDataPosition(next);
        }
        return new ParcelableSettings(flags[2], flags[3], label, flags[5], scale, mode, flags[8], flags[9], flags[10]);
    }

    @Override
    public Object[] newArray(int size) {
        return new ParcelableSettings[size];
    }
}
