// Stand-in for the othershe BaseAdapter library: asked for the next page when the load-more footer shows.
package com.othershe.baseadapter.interfaces;

public interface OnLoadMoreListener {
    void onLoadMore(boolean isReload);
}
