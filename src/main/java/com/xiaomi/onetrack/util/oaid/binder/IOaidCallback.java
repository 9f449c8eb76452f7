/*
 * Binder interface with one client-side call, queryIds, which sends three strings under code 1 and
 * reads back a string. asInterface returns an in-process implementation when the binder has one
 * registered under the descriptor, and otherwise wraps the binder in IOaidCallbackProxy. The stub
 * type here defines no onTransact and supplies only the asInterface lookup.
 */
package com.xiaomi.onetrack.util.oaid.binder;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import com.android.lib.string.decrypt.Base64DecryptUtils;
import com.android.lib.string.decrypt.HexDecryptUtils;

public interface IOaidCallback extends IInterface {
    abstract class IOaidCallbackStub extends Binder implements IOaidCallback {
        public static IOaidCallback asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface queryLocalInterface = iBinder.queryLocalInterface(HexDecryptUtils.decrypt(new byte[]{}, 204));
            if (queryLocalInterface == null || !(queryLocalInterface instanceof IOaidCallback)) {
                return new IOaidCallbackProxy(iBinder);
            }
            return (IOaidCallback) queryLocalInterface;
        }

        public static class IOaidCallbackProxy implements IOaidCallback {
            public IBinder remote;

            public IOaidCallbackProxy(IBinder iBinder) {
                this.remote = iBinder;
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }

            /**
             * Writes the token and then the three strings in argument order, which is the order
             * the receiving side must read them in. Any transaction or remote failure is printed
             * and yields null. Both parcels are recycled in finally.
             */
            public String queryIds(String str, String str2, String str3) {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(Base64DecryptUtils.decrypt(new byte[]{}, 45));
                    obtain.writeString(str);
                    obtain.writeString(str2);
                    obtain.writeString(str3);
                    this.remote.transact(1, obtain, obtain2, 0);
                    obtain2.readException();
                    return obtain2.readString();
                } catch (Exception e) {
                    e.printStackTrace();
                    return null;
                } finally {
                    obtain.recycle();
                    obtain2.recycle();
                }
            }
        }
    }
}
