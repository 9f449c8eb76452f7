package com.xiaomi.onetrack.util.oaid.binder;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import com.android.lib.string.decrypt.Base64DecryptUtils;

public interface IdentifierService extends IInterface {
    String getOaid();

    boolean isTrackLimited();

    final class IdentifierServiceProxy implements IdentifierService {
        private IBinder remote;

        public IdentifierServiceProxy(IBinder iBinder) {
            this.remote = iBinder;
        }

        @Override
        public String getOaid() {
            String string = null;
            Parcel obtain = Parcel.obtain();
            Parcel obtain2 = Parcel.obtain();
            try {
                obtain.writeInterfaceToken(Base64DecryptUtils.decrypt(new byte[]{}, 175));
                this.remote.transact(1, obtain, obtain2, 0);
                obtain2.readException();
                string = obtain2.readString();
            } catch (Throwable e) {
                e.printStackTrace();
            }
            obtain.recycle();
            obtain2.recycle();
            return string;
        }

        @Override
        public IBinder asBinder() {
            return this.remote;
        }

        @Override
        public boolean isTrackLimited() {
            boolean result = false;
            Parcel obtain = Parcel.obtain();
            Parcel obtain2 = Parcel.obtain();
            try {
                obtain.writeInterfaceToken(Base64DecryptUtils.decrypt(new byte[]{}, 210));
                this.remote.transact(2, obtain, obtain2, 0);
                obtain2.readException();
                if (obtain2.readInt() != 0) {
                    result = true;
                }
                obtain.recycle();
                obtain2.recycle();
            } catch (Throwable th) {
                obtain.recycle();
                obtain2.recycle();
            }
            return result;
        }
    }
}
