// Stand-in for the vendor AMS monitor SDK's cloud configuration: its list of ad configurations.
package com.tencent.ams.a.a.b;

import java.util.List;

public class g {
    public List<b> b;
}
