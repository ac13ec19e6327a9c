/*
 * Parcelable creator that rebuilds LanshareBean objects from a Parcel and allocates typed
 * LanshareBean arrays during Android parceling.
 */
package app.data.mapper;

import android.os.Parcel;
import android.os.Parcelable;

import com.zalvenor.adplay.model.LanshareBean;

public final class LanshareBeanCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel parcel) {
        return new LanshareBean(parcel);
    }

    @Override
    public Object[] newArray(int i) {
        return new LanshareBean[i];
    }
}
