// Stand-in for the vendor AMS monitor SDK's configuration of one ad host: the host suffix (b.a), the
// parameters (e.a), the parameter prefix (f) and separator (g), the tail parameter (c.b) and ids a, i.
package com.tencent.ams.a.a.b;

import java.util.List;

public class b {
    public String a;
    public String i;
    public Host b;
    public Params e;
    public String f;
    public String g;
    public Tail c;

    public static class Host {
        public String a;
    }

    public static class Params {
        public List<a_2> a;
    }

    public static class Tail {
        public String b;
    }
}
