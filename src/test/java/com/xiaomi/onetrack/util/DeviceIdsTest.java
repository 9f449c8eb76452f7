package com.xiaomi.onetrack.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;
import android.os.Parcel;
import android.provider.Settings;

import com.xiaomi.onetrack.util.oaid.OaidManager;
import com.xiaomi.onetrack.util.oaid.binder.IDeviceIdService;
import com.xiaomi.onetrack.util.oaid.binder.IIdentifierService;
import com.xiaomi.onetrack.util.oaid.binder.IdentifierService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.util.ReflectionHelpers;

// Hidden strings: the id service's action, package and descriptors are all "" here.
@RunWith(RobolectricTestRunner.class)
public class DeviceIdsTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        ReflectionHelpers.setStaticField(OaidManager.class, "instance", null);
    }

    /** The advertising-id service of the device, as its binder answers. */
    static class AdvertisingBinder extends Binder {
        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
            reply.writeNoException();
            if (code == 1) {
                reply.writeString("gaid-1");
            } else {
                reply.writeInt(0);
            }
            return true;
        }
    }

    @Test
    public void advertisingIdComesFromTheBoundService() {
        PackageInfo service = new PackageInfo();
        service.packageName = "";
        shadowOf(app.getPackageManager()).installPackage(service);
        ShadowApplication shadowApp = shadowOf(app);
        shadowApp.setBindServiceCallsOnServiceConnectedDirectly(true);
        shadowApp.setComponentNameAndServiceForBindService(new ComponentName("", "Ids"), new AdvertisingBinder());
        DeviceUtil.clearCachedProperty();
        assertEquals("gaid-1", DeviceUtil.getGaid(app));
    }

    @Test
    public void oaidComesFromTheSystemSettingsAndIsKept() {
        Settings.Global.putString(app.getContentResolver(), "oaid", "oaid-1");
        assertEquals("oaid-1", OaidManager.getInstance().getOaid(app));
        Settings.Global.putString(app.getContentResolver(), "oaid", "oaid-2");
        assertEquals("oaid-1", OaidManager.getInstance().getOaid(app));
    }

    @Test
    public void oaidOnTheVendorsDeviceComesFromItsIdService() throws Exception {
        String manufacturer = Build.MANUFACTURER;
        ReflectionHelpers.setStaticField(Build.class, "MANUFACTURER", "Xiaomi");
        try {
            ComponentName idService = new ComponentName("vendor.ids", "vendor.ids.IdService");
            shadowOf(app.getPackageManager()).addServiceIfNotPresent(idService);
            shadowOf(app.getPackageManager()).addIntentFilterForService(idService, new IntentFilter(""));
            ShadowApplication shadowApp = shadowOf(app);
            shadowApp.setBindServiceCallsOnServiceConnectedDirectly(true);
            shadowApp.setComponentNameAndServiceForBindService(idService, new Binder() {
                @Override
                protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
                    reply.writeNoException();
                    reply.writeString(code == 1 ? "oaid-device" : "other");
                    return true;
                }
            });
            assertEquals("oaid-device", OaidManager.getInstance().getOaid(app));
        } finally {
            ReflectionHelpers.setStaticField(Build.class, "MANUFACTURER", manufacturer);
        }
    }

    abstract static class DeviceIdStub extends IDeviceIdService.IDeviceIdServiceStub {
        @Override
        public String getOaid() {
            return "oaid";
        }

        @Override
        public String getVaid() {
            return "vaid";
        }

        @Override
        public boolean isSupported() {
            return true;
        }

        @Override
        public String getUdid(String str) {
            return "udid:" + str;
        }
    }

    @Test
    public void binderProxiesCarryTheirArgumentsAndTellLocalFromRemote() {
        IDeviceIdService remote = IDeviceIdService.IDeviceIdServiceStub.asInterface(new DeviceIdStub() {
            @Override
            public String getAaid(String str) {
                return "aaid:" + str;
            }

            @Override
            public IBinder asBinder() {
                return this;
            }
        });
        assertEquals("aaid:com.game", remote.getAaid("com.game"));
        assertEquals("udid:com.game", remote.getUdid("com.game"));
        assertTrue(remote.isSupported());
        assertTrue(remote.asBinder() instanceof DeviceIdStub);

        IIdentifierService.IdentifierStub local = new IIdentifierService.IdentifierStub() {
            @Override
            public String getId() {
                return "id-local";
            }

            @Override
            public IBinder asBinder() {
                return this;
            }
        };
        assertSame(local, IIdentifierService.IdentifierStub.asInterface(local));
        Binder service = new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
                reply.writeNoException();
                reply.writeString("id-remote");
                return true;
            }
        };
        assertEquals("id-remote", IIdentifierService.IdentifierStub.asInterface(service).getId());

        IdentifierService oaid = new IdentifierService.IdentifierServiceProxy(new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
                reply.writeNoException();
                if (code == 1) {
                    reply.writeString("oaid-remote");
                } else {
                    reply.writeInt(code == 2 ? 1 : 0);
                }
                return true;
            }
        });
        assertEquals("oaid-remote", oaid.getOaid());
        assertTrue(oaid.isTrackLimited());
    }
}
