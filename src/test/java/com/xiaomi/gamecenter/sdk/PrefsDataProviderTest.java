package com.xiaomi.gamecenter.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

// The hot-fix framework's patch settings, as it reads and writes them through the provider.
@RunWith(RobolectricTestRunner.class)
public class PrefsDataProviderTest {

    @Test
    public void patchSettingsAreKeptAndRemoved() {
        PrefsDataProvider provider = new PrefsDataProvider("5601751756517", RuntimeEnvironment.getApplication());
        provider.a("patch-1", "applied");
        assertEquals("applied", provider.b("patch-1"));
        provider.a("patch-1");
        assertNull(provider.b("patch-1"));
        // every key of the header map is a hidden string here, so they fall onto one entry
        assertEquals(1, provider.c().size());
    }
}
