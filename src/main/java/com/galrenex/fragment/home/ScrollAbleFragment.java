/*
 * Abstract fragment base that leaves getScrollableView for each subclass to implement.
 */
package com.galrenex.fragment.home;

import android.support.v4.app.Fragment;

import com.cpoopc.scrollablelayoutlib.ScrollableHelper;

public abstract class ScrollAbleFragment extends Fragment implements ScrollableHelper.ScrollableContainer{
}
