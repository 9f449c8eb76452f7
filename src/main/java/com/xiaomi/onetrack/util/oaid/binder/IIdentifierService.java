/*
 * Client-side Binder plumbing for a remote service that returns one identifier string.
 * IdentifierStub.asInterface returns the in-process implementation when the binder is local and
 * otherwise wraps it in IdentifierProxy. IdentifierProxy.getId writes an interface token into a
 * request Parcel, sends transaction code 1, and reads one string back. The stub is abstract, so
 * getId must come from a subclass.
 */
package com.xiaomi.onetrack.util.oaid.binder;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import com.android.lib.string.decrypt.HexDecryptUtils;

/**
 * 提供oaid查询功能
 */
public interface IIdentifierService extends IInterface {

    String getId();//获取oaid


    class IdentifierProxy implements IIdentifierService {

        /**
         * The binder handle used for every transact call and returned by asBinder.
         */
        private IBinder            remote;

        public IdentifierProxy(IBinder remote) {
            this.remote = remote;
        }

        @Override
        public String getId() {
            // Stays null if any step below throws, so null means either no identifier or a failed
            // call.
            String backStr = null;
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                //传输"data内容"
                data.writeInterfaceToken(HexDecryptUtils.decrypt(new byte[]{}, 61));

                //发送并进入通信
                remote.transact(1, data, reply, 0);

                //通信之后获取服务端在reply中返回的数据
                reply.readException();
                // readException runs first and throws if the service reported an error, so this
                // read happens only on success.
                backStr = reply.readString();//返回一个String

            } catch (Throwable e) {
                e.printStackTrace();
            } finally {
                // Both parcels are recycled on success and on failure, because this runs in
                // finally.
                reply.recycle();
                data.recycle();
            }
            return backStr;
        }

        @Override
        public IBinder asBinder() {
            return remote;
        }
    }

    abstract class IdentifierStub extends Binder implements IIdentifierService {
        public IdentifierStub() {
            this.attachInterface(this, HexDecryptUtils.decrypt(new byte[]{}, 43));
        }

        public static IIdentifierService asInterface(IBinder binder) {
            if ((binder == null)) {
                return null;
            }
            // Returns a non-null interface only when the binder belongs to this process; a remote
            // binder falls through to the proxy.
            IInterface iInterface = binder.queryLocalInterface(HexDecryptUtils.decrypt(new byte[]{}, 103));
            if (iInterface instanceof IIdentifierService) {
                return (IIdentifierService) iInterface;
            }
            return new IdentifierProxy(binder);
        }
    }
}
