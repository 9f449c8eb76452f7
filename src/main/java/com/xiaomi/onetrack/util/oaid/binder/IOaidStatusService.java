/*
 * Binder proxy for a remote status service, with calls keyed by transaction codes 2 (limit flag),
 * 3 (identifier string) and 6 (release). Each remote call obtains request and reply Parcels,
 * writes an interface token, transacts, checks for a remote exception with readException, and
 * recycles both parcels in finally. Failures are swallowed, so isLimitEnabled then returns false
 * and getAaid returns null. isAvailable never contacts the service and always returns false.
 * OaidStatusStub declares no asInterface, so callers build an OaidStatusProxy directly from a
 * binder.
 */
package com.xiaomi.onetrack.util.oaid.binder;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import com.android.lib.string.decrypt.Base64DecryptUtils;
import com.android.lib.string.decrypt.HexDecryptUtils;

/**
 * 提供Oaid限制广告追踪状态查询功能。
 */
public interface IOaidStatusService extends IInterface {


    /**
     * @return 服务端返回0时为true
     */
    boolean isLimitEnabled();

    boolean isAvailable();

    /**
     *获取Aaid
     */
    String getAaid();

    /**
     *释放相关资源
     *
     **/
    void release();


    abstract class OaidStatusStub extends Binder implements IOaidStatusService {

        public static class OaidStatusProxy implements IOaidStatusService {
            private IBinder remote;

            public OaidStatusProxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public boolean isLimitEnabled() {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Base64DecryptUtils.decrypt(new byte[]{}, 234));
                    remote.transact(2, data, reply, 0);
                    reply.readException();
                    int result = reply.readInt();
                    // A reply of 0 maps to true; any other int, e.g. 1, gives false.
                    return result == 0;
                } catch (Throwable e) {
                    e.printStackTrace();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                // Reached only after an exception, so false here cannot be told apart from a
                // service reply saying the limit is off.
                return false;
            }

            @Override
            public boolean isAvailable() {
                return false;
            }

            @Override
            public String getAaid() {
                String backStr = null;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(HexDecryptUtils.decrypt(new byte[]{}, 54));
                    remote.transact(3, data, reply, 0);
                    reply.readException();
                    // readException throws on a service error, leaving backStr null; the empty
                    // catch below drops that error without printing it.
                    backStr = reply.readString();//返回一个String
                } catch (Throwable e) {
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return backStr;
            }

            @Override
            public void release() {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Base64DecryptUtils.decrypt(new byte[]{}, 54));
                    // Nothing is read back beyond the exception status, and any failure is
                    // silently ignored.
                    remote.transact(6, data, reply, 0);
                    reply.readException();
                } catch (Throwable e) {
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }


        }

    }
}
