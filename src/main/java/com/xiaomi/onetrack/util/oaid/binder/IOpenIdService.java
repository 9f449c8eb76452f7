/*
 * Binder client for an OpenId service with one call, getIdentifier, which sends a package name, an
 * Android ID and a key under transaction code 1 and reads a single string back.
 * OpenIdStub.asInterface returns the in-process implementation when queryLocalInterface yields an
 * IOpenIdService and otherwise wraps the binder in OpenIdProxy.
 */
package com.xiaomi.onetrack.util.oaid.binder;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import com.android.lib.string.decrypt.Base64DecryptUtils;
import com.android.lib.string.decrypt.HexDecryptUtils;

/**
 * 提供OpenId服务。
 */
public interface IOpenIdService extends IInterface {

    abstract class OpenIdStub extends Binder implements IOpenIdService {

        public static IOpenIdService asInterface(IBinder object) {
            if (null == object) return null;
            IInterface ii = object.queryLocalInterface(HexDecryptUtils.decrypt(new byte[]{}, 228));
            // A missing local interface, or one of another type, falls back to the proxy, so any
            // non-null binder gets a usable IOpenIdService.
            if (null == ii || !(ii instanceof IOpenIdService)) {
                return new OpenIdProxy(object);
            } else {
                return (IOpenIdService) ii;
            }
        }

        public static class OpenIdProxy implements IOpenIdService {
            public IBinder remote;

            public OpenIdProxy(IBinder remote) {
                this.remote = remote;
            }

            public String getIdentifier(String packageName, String androidId, String key) {
                android.os.Parcel data = Parcel.obtain();
                android.os.Parcel reply = Parcel.obtain();
                try {
                    // The three strings must be written in the order the service reads them,
                    // because a Parcel is read back positionally.
                    data.writeInterfaceToken(Base64DecryptUtils.decrypt(new byte[]{}, 102));
                    data.writeString(packageName);
                    data.writeString(androidId);
                    data.writeString(key);
                    remote.transact(1, data, reply, 0);
                    reply.readException();
                    // Read only after readException confirms that the service reported no error.
                    String result = reply.readString();
                    return result;
                } catch (Exception e) {
                    // Only Exception is caught, so a failed transact or parcel error returns null,
                    // and finally still recycles both parcels.
                    e.printStackTrace();
                    return null;
                } finally {
                    data.recycle();
                    reply.recycle();
                }
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }
        }

    }
}
