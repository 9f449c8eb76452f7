// Stand-in for the vendor ad SDK's report delegate type.
package com.qq.e.comm.plugin.base;

public interface ReportDelegate {
}
