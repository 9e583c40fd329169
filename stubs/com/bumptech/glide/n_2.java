// Stands for Glide's RequestManager under its shrunk name: wraps the real one (u = Glide, v = context).
package com.bumptech.glide;

import android.content.Context;
import android.graphics.drawable.Drawable;

public final class n_2 {
    public final Glide u;
    public final Context v;
    final RequestManager w;

    n_2(RequestManager manager) {
        this.w = manager;
        this.u = manager.glide;
        this.v = manager.context;
    }

    public l_2 m(Object model) {
        return new l_2(u, this, Drawable.class, v).z(model);
    }
}
