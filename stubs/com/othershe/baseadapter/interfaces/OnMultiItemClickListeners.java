// Stand-in for the othershe BaseAdapter library: click on an item of a MultiBaseAdapter, with its view type.
package com.othershe.baseadapter.interfaces;

import com.othershe.baseadapter.ViewHolder;

public interface OnMultiItemClickListeners<T> {
    void onItemClick(ViewHolder viewHolder, T data, int position, int viewType);
}
