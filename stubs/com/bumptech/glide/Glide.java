package com.bumptech.glide;

import android.content.Context;

// Stand-in for the Glide image library: its entry point.
public class Glide {
    public static RequestManager with(Context context) {
        return new RequestManager(context);
    }
}
