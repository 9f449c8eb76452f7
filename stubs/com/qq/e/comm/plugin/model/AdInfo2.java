// Stand-in for the vendor ad SDK's short ad information.
package com.qq.e.comm.plugin.model;

public class AdInfo2 {
    public String id;
    public String name;
    public String title;
    public String description;
    public String type;
    public String[] values;
}
