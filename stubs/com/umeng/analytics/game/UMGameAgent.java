// Stand-in for the Umeng game analytics SDK: there is no Umeng back end, so nothing is sent; the
// payments it was given are kept in memory.
package com.umeng.analytics.game;

import java.util.ArrayList;
import java.util.List;

import android.content.Context;

public class UMGameAgent {

    public static final List<String> payments = new ArrayList<>();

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
    public static void pay(double cash, double coin, int source) {
        payments.add(cash + " " + coin + " " + source);
    }
    public static void pay(double cash, String item, int amount, double price, int source) {
        payments.add(cash + " " + item + " " + amount + " " + price + " " + source);
    }
    public static void buy(String item, int amount, double price) { }
    public static void use(String item, int amount, double price) { }
}
