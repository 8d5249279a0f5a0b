// Stand-in for the youth Banner 1.4 library (the members FragmentHome calls): shows the given image URLs
// one after another with Picasso, switching every two seconds, and reports taps on the current image.
package com.youth.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows one image at a time in a single ImageView loaded by Picasso, moving to the next one every
 * two seconds while attached. This differs from the library, which pages a swipeable ViewPager
 * with indicators and loads images through an ImageLoader the caller sets.
 */
public class Banner extends FrameLayout {

    private static final long DELAY_MILLIS = 2000;

    private final ImageView imageView;
    private List<String> images = new ArrayList<>();
    private int current;
    private boolean started;
    private OnBannerListener listener;

    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            show((current + 1) % images.size());
            postDelayed(this, DELAY_MILLIS);
        }
    };

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null && !images.isEmpty()) {
                    listener.OnBannerClick(current);
                }
            }
        });
    }

    public Banner setImages(List<String> images) {
        this.images = images;
        return this;
    }

    public Banner setOnBannerListener(OnBannerListener listener) {
        this.listener = listener;
        return this;
    }

    public Banner start() {
        removeCallbacks(next);
        started = true;
        if (!images.isEmpty()) {
            show(0);
            if (images.size() > 1) {
                postDelayed(next, DELAY_MILLIS);
            }
        }
        return this;
    }

    private void show(int position) {
        current = position;
        Picasso.with(getContext()).load(images.get(position)).into(imageView);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (started && images.size() > 1) {
            removeCallbacks(next);
            postDelayed(next, DELAY_MILLIS);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(next);
        super.onDetachedFromWindow();
    }
}
