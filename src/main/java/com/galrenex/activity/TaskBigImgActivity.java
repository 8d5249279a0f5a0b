/*
 * Displays one remote image full screen under a title, both passed in through the intent. Tapping
 * the image or the back arrow closes the screen. It extends the platform Activity rather than the
 * app's base class, so it sets its layout, binds its views and fills its arguments itself in
 * onCreate.
 */
package com.galrenex.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.chrisbanes.photoview.OnPhotoTapListener;
import com.github.chrisbanes.photoview.PhotoView;
import com.galrenex.R;
import com.galrenex.state.LoginInterceptor;
import com.garrotra.compiler.parceler.Parceler;
import com.garrotra.compiler.parceler.annotation.Arg;
import com.garrotra.nonview.router.anno.RouteInterceptors;
import com.garrotra.nonview.router.anno.RouterRule;
import com.squareup.picasso.Picasso;

@RouterRule("TaskBigImgActivity")
@RouteInterceptors({LoginInterceptor.class})
public class TaskBigImgActivity extends Activity {
    @BindView(R.id.base_title_back)
    ImageView baseTitleBack;
    @BindView(R.id.base_title_tv)
    TextView baseTitleTv;
    @BindView(R.id.base_line_view)
    View baseLineView;
    @BindView(R.id.photo_view)
    PhotoView photoView;
    @Arg
    String url;
    @Arg
    String title;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bigimg);
        // Views are bound before Parceler fills url and title, and both steps happen before any
        // field is used below.
        ButterKnife.bind(this);
        Parceler.toEntity(this, getIntent());
        // The title bar's divider line is hidden on this screen.
        baseLineView.setVisibility(View.GONE);
        baseTitleTv.setText(title);
        // The same image serves as placeholder and error image. fit waits for the view's measured
        // size, and centerCrop fills that size, cropping the overflow.
        Picasso.with(this).load(url).error(R.mipmap.bj_jiazai).placeholder(R.mipmap.bj_jiazai).centerCrop().fit().into(photoView);
        photoView.setOnPhotoTapListener(new OnPhotoTapListener() {
            @Override
            public void onPhotoTap(ImageView view, float x, float y) {
                finish();
            }
        });
        baseTitleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }
}
