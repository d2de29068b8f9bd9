/*
 * Parcelable creator that rebuilds a zag from a parcel whose fields are each tagged with a header.
 * The end position comes from validateHeader, and ensureAtEnd checks it after the loop.
 */
package signin.callback;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.signin.internal.zag;

import java.util.ArrayList;

import parcel.ParcelReader;

public final class SignInResponseCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.validateHeader(parcel);
        ArrayList arrayList = null;
        String str = null;
        // Field 1 is read as a list and field 2 as a string; any other field id is skipped. A
        // missing field stays null, and a repeated field keeps its last value.
        while (parcel.dataPosition() < end) {
            int header = ParcelReader.readHeader(parcel);
            int fieldId = ParcelReader.getFieldId(header);
            if (fieldId != 1) {
                if (fieldId != 2) {
                    ParcelReader.skipField(parcel, header);
                } else {
                    str = ParcelReader.readString(parcel, header);
                }
            } else {
                arrayList = ParcelReader.readList(parcel, header);
            }
        }
        ParcelReader.ensureAtEnd(parcel, end);
        return new zag(arrayList, str);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int size) {
        return new zag[size];
    }
}
