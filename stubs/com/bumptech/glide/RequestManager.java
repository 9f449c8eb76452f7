// Stand-in for the Glide image library: starts a request for one source.
package com.bumptech.glide;

import android.content.Context;

public class RequestManager {
    public Context context;

    public RequestManager(Context context) {
        this.context = context;
    }

    public RequestBuilder load(Object source) {
        return new RequestBuilder(source);
    }
}
