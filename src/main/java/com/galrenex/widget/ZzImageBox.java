/*
 * Keeps the picture paths in mImages and renders them through a private adapter whose item count
 * adds one trailing add tile while below mMaxCount. Every change calls notifyDataSetChanged, so
 * the whole grid rebinds. Click handlers are set in onBindViewHolder and read the holder's current
 * position when tapped, so the listener gets the index and path the user sees.
 */
package com.galrenex.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.galrenex.R;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Grid of picture thumbnails followed by an add tile while fewer than the maximum are shown. Local
 * files are loaded with Picasso, http(s) URLs through the OnlineImageLoader. Taps are reported to
 * the OnImageClickListener; the box itself changes only through addImage/removeImage.
 */
public class ZzImageBox extends RecyclerView {

    private static final int COLUMNS = 4;

    /**
     * Only decides whether the add tile shows; addImage appends regardless.
     */
    private int mMaxCount = 3;
    private boolean mDeletable = true;
    private int mAddPicId = R.drawable.zib_add_default;
    /**
     * Local file paths and http(s) URLs in display order; indexes here match adapter positions.
     */
    private final List<String> mImages = new ArrayList<>();
    private OnImageClickListener mOnImageClickListener;
    private OnlineImageLoader mOnlineImageLoader;
    private final ImageAdapter mAdapter = new ImageAdapter();

    public ZzImageBox(Context context) {
        super(context);
        init(context);
    }

    public ZzImageBox(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ZzImageBox(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        setLayoutManager(new GridLayoutManager(context, COLUMNS));
        // Turns off nested-scroll dispatch, so inside a scrolling parent the grid does not take
        // over scroll gestures.
        setNestedScrollingEnabled(false);
        setAdapter(mAdapter);
    }

    public void addImage(String path) {
        mImages.add(path);
        mAdapter.notifyDataSetChanged();
    }

    public void removeImage(int position) {
        // Takes the index onDeleteClick reports; a position outside 0..size-1 throws
        // IndexOutOfBoundsException.
        mImages.remove(position);
        mAdapter.notifyDataSetChanged();
    }

    public void removeAllImages() {
        mImages.clear();
        mAdapter.notifyDataSetChanged();
    }

    /**
     * The paths and URLs shown, in order.
     */
    public List<String> getAllImages() {
        // Returns the backing list itself, not a copy; changing it directly does not refresh the
        // grid.
        return mImages;
    }

    /**
     * Whether each picture carries a delete mark.
     */
    public void setmDeletable(boolean deletable) {
        mDeletable = deletable;
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Drawable shown on the add tile.
     */
    public void setmAddPicId(int addPicId) {
        mAddPicId = addPicId;
        mAdapter.notifyDataSetChanged();
    }

    public void setOnImageClickListener(OnImageClickListener onImageClickListener) {
        mOnImageClickListener = onImageClickListener;
    }

    public void setOnlineImageLoader(OnlineImageLoader onlineImageLoader) {
        mOnlineImageLoader = onlineImageLoader;
        mAdapter.notifyDataSetChanged();
    }

    private void loadImage(ImageView imageView, String path) {
        if (path.startsWith("http://") || path.startsWith("https://")) {
            mOnlineImageLoader.onLoadImage(imageView, path);
        } else {
            // fit waits for the ImageView's measured size, and centerCrop fills the tile, cropping
            // the overflow.
            Picasso.with(getContext()).load(new File(path)).fit().centerCrop().into(imageView);
        }
    }

    public interface OnImageClickListener {
        void onImageClick(int position, String filePath, ImageView iv);

        void onDeleteClick(int position, String filePath);

        void onAddClick();
    }

    public interface OnlineImageLoader {
        void onLoadImage(ImageView iv, String url);
    }

    private class ImageAdapter extends RecyclerView.Adapter<ImageHolder> {

        @Override
        public ImageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.zz_image_box_item, parent, false);
            return new ImageHolder(view);
        }

        @Override
        public void onBindViewHolder(final ImageHolder holder, int position) {
            // A recycled holder may still have a Picasso load pending for its old picture;
            // cancelling it stops that image landing on the new position.
            Picasso.with(getContext()).cancelRequest(holder.ivPic);
            // Positions 0..size-1 are pictures; position size exists only while below the cap and
            // is the add tile.
            if (position < mImages.size()) {
                loadImage(holder.ivPic, mImages.get(position));
                holder.ivDelete.setVisibility(mDeletable ? View.VISIBLE : View.GONE);
                holder.ivPic.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is read at tap time because earlier removals shift items
                        // after binding; NO_POSITION means the item is being removed or a layout
                        // is pending.
                        int pos = holder.getAdapterPosition();
                        if (mOnImageClickListener != null && pos != NO_POSITION) {
                            mOnImageClickListener.onImageClick(pos, mImages.get(pos), holder.ivPic);
                        }
                    }
                });
                holder.ivDelete.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int pos = holder.getAdapterPosition();
                        if (mOnImageClickListener != null && pos != NO_POSITION) {
                            mOnImageClickListener.onDeleteClick(pos, mImages.get(pos));
                        }
                    }
                });
            } else {
                // The add tile reuses the picture item layout, so the delete mark and the click
                // listener left from an earlier picture binding are reset here.
                holder.ivPic.setImageResource(mAddPicId);
                holder.ivDelete.setVisibility(View.GONE);
                holder.ivPic.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mOnImageClickListener != null) {
                            mOnImageClickListener.onAddClick();
                        }
                    }
                });
            }
        }

        @Override
        public int getItemCount() {
            // With the cap of 3, two pictures give 3 items, the last being the add tile; three
            // pictures give 3 items and no add tile.
            return mImages.size() < mMaxCount ? mImages.size() + 1 : mImages.size();
        }
    }

    private static class ImageHolder extends RecyclerView.ViewHolder {
        ImageView ivPic;
        ImageView ivDelete;

        /**
         * Both views come from the zz_image_box_item layout inflated in onCreateViewHolder.
         */
        ImageHolder(View itemView) {
            super(itemView);
            ivPic = (ImageView) itemView.findViewById(R.id.iv_pic);
            ivDelete = (ImageView) itemView.findViewById(R.id.iv_delete);
        }
    }
}
