// The hot-fix patch-data provider interface (obfuscated names kept).
package com.xiaomi.gamecenter.sdk.robust;

import java.util.HashMap;

public interface c_2 {
    String a();

    void a(String key, String value);

    String b();

    HashMap<String, String> c();

    String d();

    void a(String key);

    String b(String key);
}
