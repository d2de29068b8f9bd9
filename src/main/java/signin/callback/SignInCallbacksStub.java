/*
 * Binder stub that decodes incoming transactions by code. Codes 3, 4, 6, 7, 8 and 9 each read
 * their parcelable arguments in a fixed order. Only code 8 passes its decoded value on, to
 * onResolveAccount, and the other codes read their payload and drop it. Recognized codes get a
 * no-exception reply and return true.
 */
package signin.callback;

import android.os.Parcel;

import binder.BaseBinderStub;
import binder.ParcelHelper;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.signin.internal.zaa;
import com.google.android.gms.signin.internal.zag;
import com.google.android.gms.signin.internal.zak;

public abstract class SignInCallbacksStub extends BaseBinderStub implements SignInCallbacks {
    public SignInCallbacksStub() {
        super("com.google.android.gms.signin.internal.ISignInCallbacks");
    }

    @Override
    protected final boolean dispatchTransaction(int code, Parcel parcel, Parcel reply, int flags) {
        if (code == 3) {
            ParcelHelper.readParcelable(parcel, ConnectionResult.CREATOR);
            ParcelHelper.readParcelable(parcel, zaa.CREATOR);
        } else if (code == 4) {
            ParcelHelper.readParcelable(parcel, Status.CREATOR);
        } else if (code == 6) {
            ParcelHelper.readParcelable(parcel, Status.CREATOR);
        } else if (code == 7) {
            ParcelHelper.readParcelable(parcel, Status.CREATOR);
            ParcelHelper.readParcelable(parcel, GoogleSignInAccount.CREATOR);
        } else if (code == 8) {
            // The parcel must be read in the order the sender wrote it, so the single zak argument
            // is read first and cast before the callback.
            onResolveAccount((zak) ParcelHelper.readParcelable(parcel, zak.CREATOR));
        } else if (code != 9) {
            // Any code outside 3, 4, 6, 7, 8 and 9 returns false, and no reply is written for it.
            return false;
        } else {
            ParcelHelper.readParcelable(parcel, zag.CREATOR);
        }
        reply.writeNoException();
        return true;
    }
}
