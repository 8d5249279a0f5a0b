// Stand-in for the othershe BaseAdapter library: an adapter whose items choose their own view type and layout.
package com.othershe.baseadapter.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.othershe.baseadapter.ViewHolder;
import com.othershe.baseadapter.interfaces.OnMultiItemClickListeners;

import java.util.List;

public abstract class MultiBaseAdapter<T> extends RecyclerView.Adapter<ViewHolder> {

    protected Context mContext;
    // The very list the caller passed in; callers change it and call notifyDataSetChanged().
    private final List<T> mDatas;
    private OnMultiItemClickListeners<T> mItemClickListener;

    // Load-more is not offered by this stand-in for multi-type lists; the flag is accepted for the signature.
    public MultiBaseAdapter(Context context, List<T> datas, boolean isOpenLoadMore) {
        mContext = context;
        mDatas = datas;
    }

    protected abstract void convert(ViewHolder holder, T data, int position, int viewType);

    protected abstract int getViewType(int position, T data);

    protected abstract int getItemLayoutId(int viewType);

    public void setOnMultiItemClickListener(OnMultiItemClickListeners<T> itemClickListener) {
        mItemClickListener = itemClickListener;
    }

    public List<T> getAllData() {
        return mDatas;
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    @Override
    public int getItemViewType(int position) {
        return getViewType(position, mDatas.get(position));
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(getItemLayoutId(viewType), parent, false);
        final ViewHolder holder = new ViewHolder(view);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = holder.getLayoutPosition();
                if (mItemClickListener != null && position != RecyclerView.NO_POSITION) {
                    mItemClickListener.onItemClick(holder, mDatas.get(position), position, viewType);
                }
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        convert(holder, mDatas.get(position), position, holder.getItemViewType());
    }
}
