// Stand-in for the vendor ad SDK's marker of its own activities.
package com.qq.e.base;

public interface IBase {
}
