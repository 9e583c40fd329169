// Stands for Glide's entry point (Glide.with) under its shrunk name: hands on to the real Glide.
package com.bumptech.glide;

import android.content.Context;

public final class b_2 {
    public static n_2 d(Context context) {
        return new n_2(Glide.with(context));
    }
}
