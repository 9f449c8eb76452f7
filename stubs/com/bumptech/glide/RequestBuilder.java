// Stand-in for the Glide image library: nothing is fetched or decoded here; the target gets a plain
// placeholder.
package com.bumptech.glide;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.ImageView;

public class RequestBuilder {
    public Object source;

    public RequestBuilder(Object source) {
        this.source = source;
    }

    public RequestBuilder centerCrop() {
        return this;
    }

    public RequestBuilder error(int resId) {
        return this;
    }

    public RequestBuilder placeholder(int resId) {
        return this;
    }

    public void into(ImageView view) {
        if (view != null) {
            view.setImageDrawable(new ColorDrawable(Color.LTGRAY));
        }
    }
}
