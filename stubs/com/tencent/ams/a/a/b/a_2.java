// Stand-in for the vendor AMS monitor SDK's parameter configuration: value key (a), name (b), on (d).
package com.tencent.ams.a.a.b;

public class a_2 {
    public String a;
    public String b;
    public boolean d;
}
