// Stand-in for PhotoView 2.x: told of a tap on the photo, with x and y as fractions (0..1) of the view's size.
package com.github.chrisbanes.photoview;

import android.widget.ImageView;

public interface OnPhotoTapListener {
    void onPhotoTap(ImageView view, float x, float y);
}
