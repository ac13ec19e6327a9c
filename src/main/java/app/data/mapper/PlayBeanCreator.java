/*
 * Parcelable creator that rebuilds PlayBean objects from a Parcel and allocates typed PlayBean
 * arrays during Android parceling.
 */
package app.data.mapper;

import android.os.Parcel;
import android.os.Parcelable;

import com.zalvenor.adplay.model.PlayBean;

public final class PlayBeanCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel parcel) {
        return new PlayBean(parcel);
    }

    @Override
    public Object[] newArray(int i) {
        return new PlayBean[i];
    }
}
