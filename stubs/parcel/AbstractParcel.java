// Stands in for the Mobile Ads SDK's parcelable base class.
package parcel;

import android.os.Parcelable;

public abstract class AbstractParcel implements Parcelable {
    @Override
    public int describeContents() {
        return 0;
    }
}
