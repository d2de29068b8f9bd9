/*
 * Base for service-side binders. The constructor registers the instance under its descriptor, so a
 * local query for that descriptor can return it directly. onTransact routes ordinary call codes to
 * the subclass.
 */
package binder;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder for one interface descriptor. Incoming call transactions are checked for that interface
 * token and handed to dispatchTransaction.
 */
public abstract class BaseBinderStub extends Binder implements IInterface {

    protected BaseBinderStub(String descriptor) {
        attachInterface(this, descriptor);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    /**
     * Reads the arguments of one call and writes its reply; false for a code it doesn't know.
     */
    protected abstract boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags);

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Codes above LAST_CALL_TRANSACTION are system transactions such as interface or dump
        // queries, so the platform Binder handles them.
        if (code > LAST_CALL_TRANSACTION) {
            return super.onTransact(code, data, reply, flags);
        }
        // Throws SecurityException if the parcel's interface token differs from this descriptor,
        // and this happens before any argument is read.
        data.enforceInterface(getInterfaceDescriptor());
        return dispatchTransaction(code, data, reply, flags);
    }
}
