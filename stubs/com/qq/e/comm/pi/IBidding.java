// Stand-in for the vendor ad SDK's public bidding interface.
package com.qq.e.comm.pi;

public interface IBidding {
}
