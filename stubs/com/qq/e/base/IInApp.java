// Stand-in for the outside ad SDK's in-app marker: an activity that implements it hosts in-app ad frames.
package com.qq.e.base;

public interface IInApp {
}
