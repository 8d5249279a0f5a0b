// Stand-in for ScrollableLayout (cpoopc): holds the interface a page implements to name its scrolling view.
package com.cpoopc.scrollablelayoutlib;

import android.view.View;

public class ScrollableHelper {

    public interface ScrollableContainer {
        View getScrollableView();
    }
}
