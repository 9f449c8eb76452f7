// Stand-in for the Umeng game analytics SDK: there is no Umeng back end, so nothing is sent.
package com.umeng.analytics.game;

import android.content.Context;

public class UMGameAgent {

    public static Context context;

    public static void init(Context c) {
        context = c;
    }

    public static void setPlayerLevel(int level) { }
    public static void startLevel(String level) { }
    public static void finishLevel(String level) { }
    public static void failLevel(String level) { }
    public static void bonus(double coin, int source) { }
    public static void bonus(String item, int amount, double price, int source) { }
    public static void pay(double cash, double coin, int source) { }
    public static void pay(double cash, String item, int amount, double price, int source) { }
    public static void buy(String item, int amount, double price) { }
    public static void use(String item, int amount, double price) { }
}
