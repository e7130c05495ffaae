/*
 * Client-side Binder proxy that asks a remote account accessor for its Account: getAccount writes
 * only the interface token, sends transaction code 2 synchronously and reads an Account from the
 * reply with Account.CREATOR.
 */
package app.account.ipc;

import android.accounts.Account;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import app.parcel.ParcelReader;

public final class AccountAccessorProxy implements AccountAccessor, IInterface {
    public final IBinder binder;

    public AccountAccessorProxy(IBinder binder) {
        this.binder = binder;
    }

    /**
     * reply.readException rethrows an exception the remote side reported. The reply must stay open
     * until the Account is read, so it is recycled on the runtime-failure path and after reading,
     * while data is recycled in finally on every path.
     */
    public final Account getAccount() throws RemoteException {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken("com.google.android.gms.common.internal.IAccountAccessor");
        Parcel reply = Parcel.obtain();
        try {
            this.binder.transact(2, data, reply, 0);
            reply.readException();
        } catch (RuntimeException e) {
            reply.recycle();
            throw e;
        } finally {
            data.recycle();
        }
        Account account = (Account) ParcelReader.readParcelable(reply, Account.CREATOR);
        reply.recycle();
        return account;
    }

    @Override
    public final IBinder asBinder() {
        return this.binder;
    }
}
