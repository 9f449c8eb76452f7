// Stand-in for the outside native text transform that the ad manager runs over an ad's parameter
// string. The native library is not here: the text comes back as it was given.
package com.sejedy;

public class luqksl {
    public static String yPIfQtMLzospmesZ(String raw, int start, int end, int offset, int flags, int mode) {
        return raw;
    }
}
