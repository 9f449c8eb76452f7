package com.xiaomi.gamecenter.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Application;

import com.xiaomi.gamecenter.sdk.utils.MD5;
import com.xiaomi.onetrack.util.oaid.OaidManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

// Device and SDK info. (SdkInfo.init itself stops at the network type: the connectivity
// service's name is a hidden string.)
@RunWith(RobolectricTestRunner.class)
public class SdkInfoTest {

    @Test
    public void infoGettersReadThePackageAndDigestIds() {
        Application app = RuntimeEnvironment.getApplication();
        assertEquals(0, SdkInfo.getVersionCode(app, "no.such.package"));
        assertNull(SdkInfo.getVersionName(app, "no.such.package"));
        assertNotNull(SdkInfo.getPackageInfo3(app, app.getPackageName(), 0));
        assertEquals(MD5.getMd5("device-1"), SdkInfo.getMd5("device-1"));
        assertEquals(64, SdkInfo.hashValue("device-1").length());
        // the sign's charset is a hidden string: its digest stops there
        assertNull(SdkInfo.getSign("device-1"));
        // the channel kept in the settings (its key is a hidden string) is read once and then kept;
        // reading it from the APK stops at the channel tool's hidden key and file mode
        ChannelPreference.putString(app, "", "ch-7");
        assertEquals("ch-7", SdkInfo.getChannel(app));
        ChannelPreference.putString(app, "", "ch-8");
        assertEquals("ch-7", SdkInfo.getChannel(app));
    }

    @Test
    public void oaidFetchFallsBackToTheAnalyticsModule() {
        SdkInfo.channelId = null;
        new OaidFetchTask(RuntimeEnvironment.getApplication()).run();
        // no ROM provider here: the OAID is the one that the analytics module reads ("" for none)
        assertEquals(OaidManager.getInstance().getOaid(RuntimeEnvironment.getApplication()), SdkInfo.channelId);
    }
}
