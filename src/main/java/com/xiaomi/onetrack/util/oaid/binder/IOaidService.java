/*
 * Client proxy for a remote OAID service. getOaid writes the interface token, sends transaction
 * code 3 and reads one string from the reply.
 */
package com.xiaomi.onetrack.util.oaid.binder;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import com.android.lib.string.decrypt.HexDecryptUtils;

public interface IOaidService extends IInterface {
    String getOaid();

    final class OaidServiceProxy implements IOaidService {
        private IBinder remote;

        public OaidServiceProxy(IBinder iBinder) {
            this.remote = iBinder;
        }

        @Override
        public String getOaid() {
            // Stays null if the transaction or readException throws; the error is printed. Because
            // Throwable is caught, the two recycle calls after the try run on both the success and
            // failure paths.
            String result = null;
            Parcel obtain = Parcel.obtain();
            Parcel obtain2 = Parcel.obtain();
            try {
                obtain.writeInterfaceToken(HexDecryptUtils.decrypt(new byte[]{}, 36));
                this.remote.transact(3, obtain, obtain2, 0);
                obtain2.readException();
                result = obtain2.readString();
            } catch (Throwable e) {
                e.printStackTrace();
            }
            obtain.recycle();
            obtain2.recycle();
            return result;
        }

        @Override
        public IBinder asBinder() {
            return this.remote;
        }
    }
}
