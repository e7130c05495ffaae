/*
 * Binder client proxy for a remote service broker: getService sends a callbacks binder and a
 * ServiceRequest as transaction 46 and reads nothing from the reply except a possible remote
 * exception.
 */
package app.account.ipc;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import app.tvmaze.ParcelableCreator;

public final class GmsServiceBrokerProxy implements IInterface {
    public final IBinder binder;

    public GmsServiceBrokerProxy(IBinder binder) {
        this.binder = binder;
    }

    public final void getService(ServiceCallbacks serviceCallbacks, ServiceRequest serviceRequest) {
        try {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                data.writeInterfaceToken("com.google.android.gms.common.internal.IGmsServiceBroker");
                // serviceCallbacks is written as a strong binder, which gives the remote side a
                // reference it can call back through.
                data.writeStrongBinder(serviceCallbacks);
                // The 1 marks the request as present before ParcelableCreator writes its body.
                data.writeInt(1);
                ParcelableCreator.writeToParcel(serviceRequest, data, 0);
                this.binder.transact(46, data, reply, 0);
                reply.readException();
            } finally {
                reply.recycle();
                data.recycle();
            }
        } catch (Throwable thrown) {
            // RemoteException also leaves undeclared here. Since getService declares no checked
            // exception, Java rejects catch (RemoteException) around a direct call, so callers
            // must catch a broader type.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final IBinder asBinder() {
        return this.binder;
    }

    // Rethrows any throwable, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
