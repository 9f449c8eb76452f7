// Stand-in for the vendor data SDK's traced-item bean (a type only here).
package com.xiaomi.gamecenter.gamesdk.datasdk.bean;

public class ItemBean {
}
