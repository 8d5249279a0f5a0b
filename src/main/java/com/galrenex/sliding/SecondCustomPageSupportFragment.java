/*
 * Supplies one page of the sliding tutorial. The library inflates the layout named here and
 * applies the listed transforms as the page is swiped.
 */
package com.galrenex.sliding;

import android.support.annotation.NonNull;

import com.cleveroad.slidingtutorial.Direction;
import com.cleveroad.slidingtutorial.PageSupportFragment;
import com.cleveroad.slidingtutorial.TransformItem;
import com.galrenex.R;

public class SecondCustomPageSupportFragment extends PageSupportFragment {

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_page_second;
    }

    @NonNull
    @Override
    protected TransformItem[] getTransformItems() {
        // Each entry pairs a view id from fragment_page_second with a swipe direction and a float
        // factor. The two images move in opposite directions, and each of the three views has its
        // own factor.
        return new TransformItem[]{
                TransformItem.create(R.id.ivFirstImage, Direction.RIGHT_TO_LEFT, 0.2f),
                TransformItem.create(R.id.ivSecondImage, Direction.LEFT_TO_RIGHT, 0.6f),
                TransformItem.create(R.id.ivSecondText, Direction.LEFT_TO_RIGHT, 0.06f)
        };
    }
}
