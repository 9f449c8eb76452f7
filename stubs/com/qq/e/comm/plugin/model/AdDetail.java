// Stand-in for the vendor ad SDK's app-ad detail.
package com.qq.e.comm.plugin.model;

public class AdDetail {
    public String id;
    public String name;
    public long time;
    public String version;
    public String url;
    public String description;

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
