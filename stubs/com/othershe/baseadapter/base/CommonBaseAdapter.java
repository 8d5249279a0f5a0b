// Stand-in for the othershe BaseAdapter library: a one-layout RecyclerView adapter over the caller's own list,
// with header views, an empty view and a load-more footer (loading / end views).
package com.othershe.baseadapter.base;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.othershe.baseadapter.ViewHolder;
import com.othershe.baseadapter.interfaces.OnItemClickListener;
import com.othershe.baseadapter.interfaces.OnLoadMoreListener;

import java.util.List;

public abstract class CommonBaseAdapter<T> extends RecyclerView.Adapter<ViewHolder> {

    private static final int TYPE_ITEM = 100001;
    private static final int TYPE_EMPTY = 100002;
    private static final int TYPE_FOOTER = 100003;
    private static final int TYPE_HEADER = 100004;

    protected Context mContext;
    // The very list the caller passed in; callers change it and call notifyDataSetChanged().
    private final List<T> mDatas;
    private final boolean mOpenLoadMore;
    private boolean mLoadEnd;
    private LinearLayout mHeaderLayout;
    private FrameLayout mEmptyLayout;
    private FrameLayout mFooterLayout;
    private View mLoadingView;
    private View mLoadFailedView;
    private View mLoadEndView;
    private OnItemClickListener<T> mItemClickListener;
    private OnLoadMoreListener mLoadMoreListener;

    public CommonBaseAdapter(Context context, List<T> datas, boolean isOpenLoadMore) {
        mContext = context;
        mDatas = datas;
        mOpenLoadMore = isOpenLoadMore;
    }

    protected abstract void convert(ViewHolder holder, T data, int position);

    protected abstract int getItemLayoutId();

    public void setOnItemClickListener(OnItemClickListener<T> itemClickListener) {
        mItemClickListener = itemClickListener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener loadMoreListener) {
        mLoadMoreListener = loadMoreListener;
    }

    public void setEmptyView(View emptyView) {
        if (mEmptyLayout == null) {
            mEmptyLayout = new FrameLayout(emptyView.getContext());
            RecyclerView.LayoutParams lp = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            ViewGroup.LayoutParams emptyLp = emptyView.getLayoutParams();
            if (emptyLp != null) {
                lp.width = emptyLp.width;
                lp.height = emptyLp.height;
            }
            mEmptyLayout.setLayoutParams(lp);
        }
        mEmptyLayout.removeAllViews();
        // A screen may hand the same view to a new adapter after replacing the old one.
        if (emptyView.getParent() != null) {
            ((ViewGroup) emptyView.getParent()).removeView(emptyView);
        }
        mEmptyLayout.addView(emptyView);
        notifyDataSetChanged();
    }

    /** Header views stand, one under the other, above the items (and above the empty view). */
    public void addHeaderView(View headerView) {
        if (mHeaderLayout == null) {
            mHeaderLayout = new LinearLayout(headerView.getContext());
            mHeaderLayout.setOrientation(LinearLayout.VERTICAL);
            mHeaderLayout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        mHeaderLayout.addView(headerView);
        notifyDataSetChanged();
    }

    public void setLoadingView(View loadingView) {
        mLoadingView = loadingView;
    }

    /** Shown by loadFailed(); a tap on it asks the listener for the page again. */
    public void setLoadFailedView(View loadFailedView) {
        mLoadFailedView = loadFailedView;
        mLoadFailedView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showInFooter(mLoadingView);
                mLoadMoreListener.onLoadMore(true);
            }
        });
    }

    /** The page failed: the footer shows the failed view until it is tapped. */
    public void loadFailed() {
        showInFooter(mLoadFailedView);
    }

    public void setLoadEndView(View loadEndView) {
        mLoadEndView = loadEndView;
    }

    /** No more pages: the footer shows the end view and stops asking the listener. */
    public void loadEnd() {
        mLoadEnd = true;
        showInFooter(mLoadEndView);
    }

    /** Opens load-more again with the loading view in the footer. */
    public void reset() {
        mLoadEnd = false;
        showInFooter(mLoadingView);
    }

    /** Replaces the contents of the adapter's list (the same List instance is kept). */
    public void setNewData(List<T> datas) {
        if (datas != mDatas) {
            mDatas.clear();
            mDatas.addAll(datas);
        }
        notifyDataSetChanged();
    }

    public void setData(List<T> datas) {
        setNewData(datas);
    }

    /** Appends a loaded page to the adapter's list. */
    public void setLoadMoreData(List<T> datas) {
        int start = mDatas.size();
        mDatas.addAll(datas);
        notifyItemRangeInserted(getHeaderCount() + start, datas.size());
    }

    public List<T> getAllData() {
        return mDatas;
    }

    public int getDataCount() {
        return mDatas.size();
    }

    private int getHeaderCount() {
        return mHeaderLayout != null ? 1 : 0;
    }

    private boolean showsEmptyView() {
        return mDatas.isEmpty() && mEmptyLayout != null;
    }

    private boolean showsFooter() {
        return mOpenLoadMore && !mDatas.isEmpty();
    }

    private void showInFooter(View view) {
        if (mFooterLayout == null || view == null || view.getParent() == mFooterLayout) {
            return;
        }
        mFooterLayout.removeAllViews();
        if (view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        mFooterLayout.addView(view);
    }

    @Override
    public int getItemCount() {
        if (showsEmptyView()) {
            return getHeaderCount() + 1;
        }
        return getHeaderCount() + mDatas.size() + (showsFooter() ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        if (position < getHeaderCount()) {
            return TYPE_HEADER;
        }
        if (showsEmptyView()) {
            return TYPE_EMPTY;
        }
        return position - getHeaderCount() < mDatas.size() ? TYPE_ITEM : TYPE_FOOTER;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEADER) {
            return new ViewHolder(mHeaderLayout);
        }
        if (viewType == TYPE_EMPTY) {
            return new ViewHolder(mEmptyLayout);
        }
        if (viewType == TYPE_FOOTER) {
            if (mFooterLayout == null) {
                mFooterLayout = new FrameLayout(parent.getContext());
                mFooterLayout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            return new ViewHolder(mFooterLayout);
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(getItemLayoutId(), parent, false);
        final ViewHolder holder = new ViewHolder(view);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = holder.getLayoutPosition() - getHeaderCount();
                if (mItemClickListener != null && position >= 0) {
                    mItemClickListener.onItemClick(holder, mDatas.get(position), position);
                }
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        int viewType = holder.getItemViewType();
        if (viewType == TYPE_ITEM) {
            int index = position - getHeaderCount();
            convert(holder, mDatas.get(index), index);
        } else if (viewType == TYPE_FOOTER) {
            showInFooter(mLoadEnd ? mLoadEndView : mLoadingView);
            if (!mLoadEnd && mLoadMoreListener != null) {
                mLoadMoreListener.onLoadMore(false);
            }
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            // Headers, the empty view and the footer take a whole row of a grid.
            final GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return getItemViewType(position) == TYPE_ITEM ? 1 : gridLayoutManager.getSpanCount();
                }
            });
        }
    }
}
