/*
 * Carries one call, handleReplay with a message type and an optional Bundle, across a Binder: Stub
 * receives it and hands it to the implementation, and Proxy writes it into a Parcel on the
 * caller's side. Both sides must agree on the descriptor, the transaction code and the write
 * order: int type, presence flag, bundle.
 */
package com.dravator.basic.common;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Stands in for the aidl-generated interface: BaseLogic replies to a presenter through it
 * (reply type, request bundle with its result).
 */
public interface OnReplayAidlInterface extends IInterface {

    void handleReplay(int msgType, Bundle bundle) throws RemoteException;

    abstract class Stub extends Binder implements OnReplayAidlInterface {
        private static final String DESCRIPTOR = "com.dravator.basic.common.OnReplayAidlInterface";
        static final int TRANSACTION_handleReplay = IBinder.FIRST_CALL_TRANSACTION;

        public Stub() {
            // Registering the descriptor lets asInterface in the same process get this object back
            // and call it directly, with no parcelling.
            attachInterface(this, DESCRIPTOR);
        }

        public static OnReplayAidlInterface asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface local = obj.queryLocalInterface(DESCRIPTOR);
            if (local instanceof OnReplayAidlInterface) {
                return (OnReplayAidlInterface) local;
            }
            // Any other binder, such as one from another process, is wrapped so that calls go
            // through transact.
            return new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code == TRANSACTION_handleReplay) {
                // Rejects a parcel whose interface token is not this descriptor before anything
                // else is read.
                data.enforceInterface(DESCRIPTOR);
                int type = data.readInt();
                // A zero flag means the sender passed a null bundle; otherwise the bundle follows
                // the flag.
                Bundle bundle = data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null;
                handleReplay(type, bundle);
                reply.writeNoException();
                return true;
            }
            // Unknown codes go to Binder, which handles its own system transactions.
            return super.onTransact(code, data, reply, flags);
        }

        private static class Proxy implements OnReplayAidlInterface {
            private final IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public void handleReplay(int msgType, Bundle bundle) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(msgType);
                    if (bundle != null) {
                        data.writeInt(1);
                        bundle.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    remote.transact(TRANSACTION_handleReplay, data, reply, 0);
                    // Rethrows on this side an exception that the receiving side wrote into the
                    // reply.
                    reply.readException();
                } finally {
                    // Both parcels come from a pool and go back to it even when transact throws.
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
