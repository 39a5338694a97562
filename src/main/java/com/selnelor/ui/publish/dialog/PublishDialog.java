/*
 * Builds the publish centre as a bottom dialog and rebuilds its banner and entry rows from the
 * shared bean on each show(). A tapped entry closes the dialog, checks the login state, then
 * starts the matching screen. The video entry instead adds a fragment with no view to the hosting
 * FragmentActivity. That fragment runs the system content picker, turns the picked video into a
 * file path, a first-frame cover and a size on a worker thread, then starts the video screen.
 * builder() must come before setCancelable() and show(), which use what it creates.
 */
package com.selnelor.ui.publish.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.selnelor.R;
import com.selnelor.bean.PublishCenterBean;
import com.selnelor.ui.publish.shop.PublishShopActivity;
import com.selnelor.ui.publisharticle.activity.PublishArticleActivity;
import com.selnelor.ui.publisharticle.video.VideoActivity;
import com.selnelor.utils.utils.FileUtil;
import com.selnelor.utils.utils.LogUtil;
import com.selnelor.utils.utils.SPUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * The publish centre opened by the main screen's middle button: the server's banner and one
 * entry per item of its list ({@link PublishCenterBean}, read each time the dialog shows, as the
 * main screen fills the same bean in later). Entry types: "article" opens the article editor,
 * "video" lets the user pick a video on the device and opens the video publish screen with it,
 * "goods" opens the goods editor. A guest is sent to log in instead.
 */
public class PublishDialog {

    private final Context mContext;
    /**
     * Kept by reference, so data stored in the bean after construction still appears at the next
     * show().
     */
    private final PublishCenterBean mPublishCenterBean;
    private Dialog mDialog;
    private ImageView mBanner;
    private LinearLayout mEntries;

    public PublishDialog(Context context, PublishCenterBean publishCenterBean) {
        this.mContext = context;
        this.mPublishCenterBean = publishCenterBean;
    }

    /**
     * The close button goes through cancel(). The transparent, bottom-aligned, full-width window
     * lets the layout's own shape sit at the bottom edge.
     */
    public PublishDialog builder() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.publish_dialog, null);
        mBanner = view.findViewById(R.id.publish_dialog_banner);
        mEntries = view.findViewById(R.id.publish_dialog_entries);
        view.findViewById(R.id.publish_dialog_close).setOnClickListener(v -> cancel());
        mDialog = new Dialog(mContext);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(view);
        Window window = mDialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        return this;
    }

    /**
     * One flag covers both the back key and touches outside the window.
     */
    public PublishDialog setCancelable(boolean cancelable) {
        mDialog.setCancelable(cancelable);
        mDialog.setCanceledOnTouchOutside(cancelable);
        return this;
    }

    /**
     * Binding here rather than in builder() is what picks up bean data that arrived after the
     * dialog was built.
     */
    public void show() {
        bind();
        mDialog.show();
    }

    public boolean isShow() {
        // False before builder() has created the dialog.
        return mDialog != null && mDialog.isShowing();
    }

    public void cancel() {
        if (mDialog != null) {
            mDialog.cancel();
        }
    }

    /** Fills the banner and the entries from the publish-centre data. */
    private void bind() {
        // Cleared first so a second show() replaces the rows instead of adding another set.
        mEntries.removeAllViews();
        PublishCenterBean.DataBean data = mPublishCenterBean.getData();
        // Without data the banner is hidden and no entries are listed; a banner without a list
        // shows the banner alone.
        if (data == null) {
            mBanner.setVisibility(View.GONE);
            return;
        }
        if (TextUtils.isEmpty(data.getBanner())) {
            mBanner.setVisibility(View.GONE);
        } else {
            mBanner.setVisibility(View.VISIBLE);
            Glide.with(mContext).load(data.getBanner()).centerCrop().into(mBanner);
        }
        if (data.getList() == null) {
            return;
        }
        for (PublishCenterBean.DataBean.ListBean item : data.getList()) {
            // Inflated against mEntries without attaching, so the row gets the container's type of
            // layout params before addView attaches it.
            View entry = LayoutInflater.from(mContext).inflate(R.layout.publish_dialog_entry, mEntries, false);
            ((TextView) entry.findViewById(R.id.publish_dialog_entry_title)).setText(item.getTitle());
            Glide.with(mContext).load(item.getIcon()).into((ImageView) entry.findViewById(R.id.publish_dialog_entry_icon));
            // Each lambda captures its own item, so every row opens its own type.
            entry.setOnClickListener(v -> open(item.getType()));
            mEntries.addView(entry);
        }
    }

    /** Opens the publish screen of an entry type. */
    private void open(String type) {
        // Closing first means the dialog is gone whether the user is a guest or goes on to a
        // publish screen.
        cancel();
        // Opens nothing when getIsLogIn reports false.
        if (!SPUtils.getUser(mContext).getIsLogIn(mContext, true)) {
            return;
        }
        if ("article".equals(type)) {
            mContext.startActivity(new Intent(mContext, PublishArticleActivity.class));
        } else if ("video".equals(type)) {
            // The picker needs a fragment manager, so from any other context the video entry does
            // nothing; commitAllowingStateLoss lets the add go through after the state is saved.
            if (mContext instanceof FragmentActivity) {
                ((FragmentActivity) mContext).getSupportFragmentManager().beginTransaction()
                        .add(new VideoPickFragment(), VideoPickFragment.TAG).commitAllowingStateLoss();
            }
        } else if ("goods".equals(type)) {
            mContext.startActivity(new Intent(mContext, PublishShopActivity.class));
        } else {
            LogUtil.d("PublishDialog", "no publish screen for " + type);
        }
    }

    /**
     * Headless step of the "video" entry: asks the system picker for a video, takes its file,
     * first frame and size off the main thread, and opens {@link VideoActivity} with them (the
     * video's path as its compose source, the frame as its cover), then removes itself.
     */
    public static class VideoPickFragment extends Fragment {

        static final String TAG = "PublishDialog.VideoPick";

        /**
         * Registered in a field initializer, which runs before onCreate, as the activity-result
         * API requires. GetContent passes the picked Uri, or null when the user backs out.
         */
        private final ActivityResultLauncher<String> mPicker =
                registerForActivityResult(new ActivityResultContracts.GetContent(), this::onPicked);

        @Override
        public void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // Launches only on first creation; a recreated fragment receives the pending result
            // through the same registration instead of opening a second picker.
            if (savedInstanceState == null) {
                mPicker.launch("video/*");
            }
        }

        private void onPicked(Uri uri) {
            // Taken before the fragment removes itself, because after removal getActivity() may
            // return null.
            Activity activity = getActivity();
            // Removed on every result, a cancelled pick included, so the fragment never stays in
            // the host.
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            if (uri == null || activity == null) {
                return;
            }
            // Resolving the path may copy the whole video into the cache, and reading a frame
            // decodes the file, so both run off the main thread. The Toast or the screen start
            // goes back to the UI thread.
            new Thread(() -> {
                Intent intent = videoIntent(activity, uri);
                activity.runOnUiThread(() -> {
                    if (intent == null) {
                        Toast.makeText(activity, R.string.publish_dialog_video_fail, Toast.LENGTH_SHORT).show();
                    } else if (!activity.isFinishing()) {
                        activity.startActivity(intent);
                    }
                });
            }).start();
        }

        /** The VideoActivity intent for a picked video, or null when it cannot be read. */
        private static Intent videoIntent(Context context, Uri uri) {
            String path = FileUtil.getRealPathFromUri(context, uri);
            if (path == null) {
                return null;
            }
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            try {
                retriever.setDataSource(path);
                // Frame at 0 microseconds; its width and height are what is passed below as the
                // video's size.
                Bitmap frame = retriever.getFrameAtTime(0);
                if (frame == null) {
                    return null;
                }
                // The timestamp gives each pick its own cover file.
                File cover = new File(context.getCacheDir(), "video_cover_" + System.currentTimeMillis() + ".jpeg");
                try (OutputStream out = new FileOutputStream(cover)) {
                    frame.compress(Bitmap.CompressFormat.JPEG, 90, out);
                }
                Intent intent = new Intent(context, VideoActivity.class);
                intent.putExtra(VideoActivity.KEY_PARAM_CONFIG, path);
                intent.putExtra(VideoActivity.KEY_PARAM_THUMBNAIL, cover.getAbsolutePath());
                intent.putExtra(VideoActivity.KEY_PARAM_VIDEO_WIDTH, frame.getWidth());
                intent.putExtra(VideoActivity.KEY_PARAM_VIDEO_HEIGHT, frame.getHeight());
                return intent;
            } catch (IOException | RuntimeException e) {
                LogUtil.d(TAG, "cannot read video " + path + ": " + e);
                return null;
            } finally {
                // Release runs on every path, and its own failure is swallowed so it cannot
                // replace the returned intent or null.
                try {
                    retriever.release();
                } catch (IOException | RuntimeException ignored) {
                    // Nothing left to free.
                }
            }
        }
    }
}
