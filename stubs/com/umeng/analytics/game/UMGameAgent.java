// Stand-in for the Umeng game analytics SDK: nothing is sent.
package com.umeng.analytics.game;

import android.content.Context;

public class UMGameAgent {

    public static Context context;

    public static void init(Context c) {
        context = c;
    }

    public static void pay(double money, String item, int number, double price, int source) {
    }

    public static void pay(double money, double coin, int source) {
    }
}
