package com.selnelor.ui.publisharticle.selectimage.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.selnelor.R;
import com.selnelor.ui.publisharticle.selectimage.model.Image;
import com.selnelor.widget.AdapterMeasureHelper;

import java.util.ArrayList;

/**
 * Card gallery of the pictures picked for an article, followed by an "add picture" card while
 * fewer than {@link #MAX_COUNT} are picked. A tap reports the position and the number of
 * pictures, so the caller can tell the add card (position >= size) from a picture.
 */
public class SelectedImageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /** Most pictures an article carries (the picker's default limit). */
    public static final int MAX_COUNT = 9;

    private final Context mContext;
    /**
     * The caller's own list is stored, not a copy, so deletData() also changes the caller's list.
     */
    private final ArrayList<Image> mDatas;
    private final AdapterMeasureHelper mMeasureHelper = new AdapterMeasureHelper();
    private OnItemClickListener mListener;

    /** Tap on a card: its position and the number of pictures. */
    public interface OnItemClickListener {
        void onClick(int position, int size);
    }

    public SelectedImageAdapter(Context context, ArrayList<Image> datas) {
        this.mContext = context;
        this.mDatas = datas;
    }

    public void setOnImageClickListener(OnItemClickListener listener) {
        this.mListener = listener;
    }

    /**
     * Removes the picture at position.
     */
    public void deletData(int position) {
        // The position must be a picture (below size), not the add card.
        mDatas.remove(position);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.selected_image_card_item, parent, false);
        mMeasureHelper.onCreateViewHolder(parent, view);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The helper gets the card count, which includes the add card.
        mMeasureHelper.onBindViewHolder(holder.itemView, position, getItemCount());
        ImageView imageView = holder.itemView.findViewById(R.id.selected_image_card);
        // The position equal to the picture count is the add card.
        if (position < mDatas.size()) {
            Glide.with(mContext).load(mDatas.get(position).getPath()).centerCrop().into(imageView);
        } else {
            Glide.with(mContext).load(R.mipmap.icon_photo_jiahao).centerCrop().into(imageView);
        }
        imageView.setOnClickListener(v -> {
            if (mListener != null) {
                // The size is passed so the caller can treat position >= size as the add card.
                mListener.onClick(holder.getAdapterPosition(), mDatas.size());
            }
        });
    }

    @Override
    public int getItemCount() {
        // 3 pictures give 4 cards; 9 give 9 cards with no add card. More than 9 are all shown,
        // with no add card.
        return mDatas.size() < MAX_COUNT ? mDatas.size() + 1 : mDatas.size();
    }
}
