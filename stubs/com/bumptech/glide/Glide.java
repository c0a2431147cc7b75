// Stand-in for Glide, written from this app's calls: shows a raw image resource, animated if it
// is a GIF.
package com.bumptech.glide;

import android.content.Context;
import android.graphics.ImageDecoder;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public class Glide {
    private final Context context;
    private int id;

    private Glide(Context context) {
        this.context = context;
    }

    public static Glide with(Context context) {
        return new Glide(context);
    }

    public Glide load(int resId) {
        id = resId;
        return this;
    }

    public void into(ImageView view) {
        try {
            // Decodes at once on the calling thread; Glide loads asynchronously.
            Drawable d = ImageDecoder.decodeDrawable(ImageDecoder.createSource(context.getResources(), id));
            view.setImageDrawable(d);
            if (d instanceof Animatable) ((Animatable) d).start();
        } catch (Exception e) {
            view.setImageResource(id);
        }
    }
}
