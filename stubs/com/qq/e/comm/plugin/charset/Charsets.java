// Stand-in for the vendor ad SDK's charsets.
package com.qq.e.comm.plugin.charset;

import java.nio.charset.Charset;

public class Charsets {
    public static final Charset UTF_8 = Charset.forName("UTF-8");
    public static final Charset DEFAULT = UTF_8;
    public static final Charset CHARSET = UTF_8;
}
