/*
 * Lets a presenter talk to a logic service over Binder: it registers an OnReplayAidlInterface
 * under a name, sends request bundles, and unregisters when done. Stub decodes incoming
 * transactions and calls the implementation, Proxy encodes calls on the caller's side, and
 * asInterface picks between them. Each method has its own transaction code, and the write order in
 * Proxy must match the read order in onTransact.
 */
package com.dravator.basic.common;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Stands in for the aidl-generated interface of ALogicService: presenters register a reply
 * listener under their name and send request bundles.
 */
public interface SendRequestAidlInterface extends IInterface {

    void registerListener(OnReplayAidlInterface listener, String presenterName) throws RemoteException;

    void unRegisterListener(OnReplayAidlInterface listener) throws RemoteException;

    void sendRequest(Bundle params) throws RemoteException;

    abstract class Stub extends Binder implements SendRequestAidlInterface {
        private static final String DESCRIPTOR = "com.dravator.basic.common.SendRequestAidlInterface";
        /**
         * Codes are counted from FIRST_CALL_TRANSACTION in method order; Stub and Proxy share
         * these constants, so both sides always agree on which code means which method.
         */
        static final int TRANSACTION_registerListener = IBinder.FIRST_CALL_TRANSACTION;
        static final int TRANSACTION_unRegisterListener = IBinder.FIRST_CALL_TRANSACTION + 1;
        static final int TRANSACTION_sendRequest = IBinder.FIRST_CALL_TRANSACTION + 2;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static SendRequestAidlInterface asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface local = obj.queryLocalInterface(DESCRIPTOR);
            if (local instanceof SendRequestAidlInterface) {
                return (SendRequestAidlInterface) local;
            }
            return new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case TRANSACTION_registerListener:
                    data.enforceInterface(DESCRIPTOR);
                    // The listener arrives as a binder and is wrapped again by
                    // OnReplayAidlInterface.Stub.asInterface; a null binder yields a null
                    // listener. The binder is read before the name, matching the write order in
                    // registerListener.
                    registerListener(OnReplayAidlInterface.Stub.asInterface(data.readStrongBinder()), data.readString());
                    break;
                case TRANSACTION_unRegisterListener:
                    data.enforceInterface(DESCRIPTOR);
                    unRegisterListener(OnReplayAidlInterface.Stub.asInterface(data.readStrongBinder()));
                    break;
                case TRANSACTION_sendRequest:
                    data.enforceInterface(DESCRIPTOR);
                    // The int flag tells whether a bundle follows; zero gives the implementation
                    // null.
                    sendRequest(data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null);
                    break;
                default:
                    return super.onTransact(code, data, reply, flags);
            }
            // Reached only by the three known codes, after the implementation returned without
            // throwing.
            reply.writeNoException();
            return true;
        }

        private static class Proxy implements SendRequestAidlInterface {
            private final IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            /**
             * Takes ownership of data: it is recycled here together with the reply, so callers
             * must not touch it after this call. transact with flags 0 waits for the other side to
             * finish.
             */
            private void call(int code, Parcel data) throws RemoteException {
                Parcel reply = Parcel.obtain();
                try {
                    remote.transact(code, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void registerListener(OnReplayAidlInterface listener, String presenterName) throws RemoteException {
                Parcel data = Parcel.obtain();
                data.writeInterfaceToken(DESCRIPTOR);
                // Only the listener's binder crosses; the other side wraps it in a proxy to send
                // replies back.
                data.writeStrongBinder(listener != null ? listener.asBinder() : null);
                data.writeString(presenterName);
                call(TRANSACTION_registerListener, data);
            }

            @Override
            public void unRegisterListener(OnReplayAidlInterface listener) throws RemoteException {
                Parcel data = Parcel.obtain();
                data.writeInterfaceToken(DESCRIPTOR);
                data.writeStrongBinder(listener != null ? listener.asBinder() : null);
                call(TRANSACTION_unRegisterListener, data);
            }

            @Override
            public void sendRequest(Bundle params) throws RemoteException {
                Parcel data = Parcel.obtain();
                data.writeInterfaceToken(DESCRIPTOR);
                if (params != null) {
                    data.writeInt(1);
                    // Same presence flag as in onTransact: 1 followed by the bundle, or 0 for
                    // null.
                    params.writeToParcel(data, 0);
                } else {
                    data.writeInt(0);
                }
                call(TRANSACTION_sendRequest, data);
            }
        }
    }
}
