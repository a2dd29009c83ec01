/*
 * Static view helpers: Glide loads an image URL into an ImageView, and a count sets whether a view
 * is shown.
 */
package com.evlato.app.binding;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class CustomBindingAdapter {

    public static void loadImage(ImageView imageView, String imageUrl) {
        Glide.with(imageView.getContext())
                .load(imageUrl)
                .into(imageView);
    }

    public static void toggleVisibility(View view, int count) {
        // Zero and negative counts both give GONE, which also removes the view from layout.
        if (count <= 0) {
            view.setVisibility(View.GONE);
        } else {
            view.setVisibility(View.VISIBLE);
        }
    }
}
