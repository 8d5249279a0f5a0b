package com.galrenex.utils;

import com.zhihu.matisse.filter.Filter;

/**
 * Matisse filter limits for GIFs: minimum width and height in pixels and maximum file size in
 * bytes.
 */
public class GifSizeFilter extends Filter {

    private int mMinWidth;
    private int mMinHeight;
    private int mMaxSize;

    public GifSizeFilter(int minWidth, int minHeight, int maxSizeInBytes) {
        mMinWidth = minWidth;
        mMinHeight = minHeight;
        mMaxSize = maxSizeInBytes;
    }
}
