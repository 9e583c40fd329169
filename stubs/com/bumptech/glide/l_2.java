// Stands for Glide's RequestBuilder under its shrunk name: z = load(model), x = into(ImageView).
package com.bumptech.glide;

import android.content.Context;
import android.widget.ImageView;

public final class l_2 extends RequestBuilder<Object> {
    @SuppressWarnings("unchecked")
    public l_2(Glide glide, n_2 manager, Class transcodeClass, Context context) {
        super(glide, manager.w, transcodeClass, context);
    }

    public l_2 z(Object model) {
        load(model);
        return this;
    }

    public void x(ImageView view) {
        into(view);
    }
}
