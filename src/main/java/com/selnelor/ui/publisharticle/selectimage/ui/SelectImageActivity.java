/*
 * Shows the device's pictures in a three-column grid and keeps an ordered list of those the user
 * picks, within a limit read from the intent. initView reads the preselected list and the limit,
 * wires the toolbar, the done button and the grid, then starts loading. The loader collects
 * pictures on a worker thread and hands them to the UI thread. Each tap goes through toggle, which
 * edits mSelected and refreshes the grid and the done label. Pictures are matched by path, so
 * preselected Image objects count as picked even though they are different instances.
 */
package com.selnelor.ui.publisharticle.selectimage.ui;

import android.content.Intent;
import android.database.Cursor;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.selnelor.R;
import com.selnelor.base.BaseMVPActivity;
import com.selnelor.ui.publisharticle.selectimage.model.Image;
import com.selnelor.ui.publisharticle.selectimage.widget.recyclerview.OnItemClickListener;

import java.util.ArrayList;

/**
 * Picks pictures from the device (MediaStore), newest first, in a grid.
 * In: "selected_images" (ArrayList of {@link Image}, shown as already picked), optional "num"
 * (String, the most pictures to pick; 9 when absent). Out: RESULT_OK with {@link #EXTRA_RESULT}
 * (ArrayList of Image, in the order picked) when the user confirms; nothing when backed out of.
 */
public class SelectImageActivity extends BaseMVPActivity {

    public static final String EXTRA_RESULT = "EXTRA_RESULT";
    private static final int DEFAULT_MAX = 9;
    private static final int COLUMNS = 3;

    /**
     * All device pictures in display order; changed only on the UI thread, where the adapter reads
     * it.
     */
    private final ArrayList<Image> mImages = new ArrayList<>();
    /**
     * Picked pictures in pick order; a picture's index here plus one is the number its cell shows.
     */
    private final ArrayList<Image> mSelected = new ArrayList<>();
    private int mMax = DEFAULT_MAX;
    private TextView mDoneTv;
    private TextView mEmptyTv;
    private GridAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.select_image_activity;
    }

    @Override
    protected void initInjector() {
    }

    @Override
    protected void initView() {
        // Preselected pictures keep their order, so earlier picks keep their numbers.
        ArrayList<Image> selected = getIntent().getParcelableArrayListExtra("selected_images");
        if (selected != null) {
            mSelected.addAll(selected);
        }
        String num = getIntent().getStringExtra("num");
        // When present, num must be a decimal integer, since parseInt throws otherwise; "3" caps
        // the picks at three.
        if (!TextUtils.isEmpty(num)) {
            mMax = Integer.parseInt(num);
        }
        AppCompatImageView back = findViewById(R.id.iv_toolbar_left);
        back.setBackgroundResource(R.mipmap.ic_back_);
        back.setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.tv_toolbar_title)).setText(R.string.select_image_title);
        mEmptyTv = findViewById(R.id.select_image_empty);
        mDoneTv = findViewById(R.id.select_image_done);
        // Returns mSelected itself as the result list; confirming with nothing picked returns an
        // empty list.
        mDoneTv.setOnClickListener(v -> {
            Intent intent = new Intent();
            intent.putParcelableArrayListExtra(EXTRA_RESULT, mSelected);
            setResult(RESULT_OK, intent);
            finish();
        });
        // Runs before the grid exists so the label starts from the preselected count; for example,
        // two preselected with no num passes 2 and 9 to the label's string.
        updateDone();

        RecyclerView grid = findViewById(R.id.select_image_grid);
        grid.setLayoutManager(new GridLayoutManager(this, COLUMNS));
        mAdapter = new GridAdapter();
        mAdapter.setOnItemClickListener(this::toggle);
        grid.setAdapter(mAdapter);
        loadImages();
    }

    /**
     * Reads the device's pictures off the main thread, then shows them.
     */
    private void loadImages() {
        new Thread(() -> {
            ArrayList<Image> images = new ArrayList<>();
            String[] projection = {MediaStore.Images.Media.DATA};
            // Reads only the DATA column, which holds the file path, newest first. The query may
            // return null, and the try-with-resources closes the cursor.
            try (Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    projection, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC")) {
                if (cursor != null) {
                    int column = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                    while (cursor.moveToNext()) {
                        String path = cursor.getString(column);
                        if (!TextUtils.isEmpty(path)) {
                            Image image = new Image();
                            image.setPath(path);
                            images.add(image);
                        }
                    }
                }
            }
            // The list is swapped and the adapter notified on the UI thread; the empty notice
            // shows when no picture with a path was found.
            runOnUiThread(() -> {
                mImages.clear();
                mImages.addAll(images);
                mAdapter.notifyDataSetChanged();
                mEmptyTv.setVisibility(images.isEmpty() ? View.VISIBLE : View.GONE);
            });
        }).start();
    }

    /** Index of the picture with this path among the picked ones, or -1. */
    private int selectedIndex(String path) {
        for (int i = 0; i < mSelected.size(); i++) {
            if (TextUtils.equals(mSelected.get(i).getPath(), path)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Picks or unpicks the picture at position. With a limit of one, a new pick replaces the old;
     * otherwise picking beyond the limit is refused with a notice.
     */
    private void toggle(int position) {
        // Tapping a picked picture always unpicks it, even at the limit. With limit 9 and A, B, C
        // picked, tapping B leaves A, C, and C's cell then shows 2. With nine picked, a tenth tap
        // only shows the notice.
        Image image = mImages.get(position);
        int index = selectedIndex(image.getPath());
        if (index >= 0) {
            mSelected.remove(index);
        } else if (mMax == 1) {
            mSelected.clear();
            mSelected.add(image);
        } else if (mSelected.size() >= mMax) {
            Toast.makeText(this, getString(R.string.select_image_max, mMax), Toast.LENGTH_SHORT).show();
            return;
        } else {
            mSelected.add(image);
        }
        mAdapter.notifyDataSetChanged();
        updateDone();
    }

    private void updateDone() {
        mDoneTv.setText(getString(R.string.select_image_done, mSelected.size(), mMax));
    }

    /** Square picture cells; a picked cell shows its pick number. */
    private class GridAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private OnItemClickListener mListener;

        void setOnItemClickListener(OnItemClickListener listener) {
            mListener = listener;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.select_image_grid_item, parent, false);
            ViewGroup.LayoutParams lp = view.getLayoutParams();
            // Cells are as tall as one column is wide; a 1080-pixel grid gives 360-pixel square
            // cells. This relies on the grid having a width when cells are created.
            lp.height = parent.getWidth() / COLUMNS;
            view.setLayoutParams(lp);
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            Image image = mImages.get(position);
            ImageView picture = holder.itemView.findViewById(R.id.select_image_picture);
            TextView check = holder.itemView.findViewById(R.id.select_image_check);
            Glide.with(SelectImageActivity.this).load(image.getPath()).centerCrop().into(picture);
            int index = selectedIndex(image.getPath());
            check.setVisibility(index >= 0 ? View.VISIBLE : View.GONE);
            // An unpicked picture gets the text 0, but the view is hidden.
            check.setText(String.valueOf(index + 1));
            // The position is read at tap time, because the bound position can be out of date
            // after the data changes.
            holder.itemView.setOnClickListener(v -> mListener.onItemClick(holder.getAdapterPosition()));
        }

        @Override
        public int getItemCount() {
            return mImages.size();
        }
    }
}
