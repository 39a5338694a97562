// Stand-in for common.widget.TCUserAvatarListAdapter of the Tencent XiaoZhiBo demo app (demo source, not published), in the app's 4-argument variant.
package com.tencent.qcloud.xiaozhibo.common.widget;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.tencent.qcloud.xiaozhibo.common.msg.TCSimpleUserInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Row of round audience avatars in a live room, newest first. The pusher (anchor) is never shown
 * and a user appears once. It starts with the given user.
 */
public class TCUserAvatarListAdapter extends RecyclerView.Adapter<TCUserAvatarListAdapter.AvatarHolder> {
    private final Context context;
    private final String pusherId;
    private final List<TCSimpleUserInfo> users = new ArrayList<>();

    /**
     * @param type  the app passes 1; what it selects in the app's variant is not visible from the
     *              call, and the stand-in does not use it
     * @param first user shown from the start (the app passes its own user)
     */
    public TCUserAvatarListAdapter(Context context, String pusherId, int type, TCSimpleUserInfo first) {
        this.context = context;
        this.pusherId = pusherId;
        if (first != null) addItem(first);
    }

    /** Adds the user at the front; returns false for the pusher or a user already shown. */
    public boolean addItem(TCSimpleUserInfo user) {
        if (user.userid == null || user.userid.equals(pusherId)) return false;
        for (TCSimpleUserInfo shown : users) {
            if (shown.userid.equals(user.userid)) return false;
        }
        users.add(0, user);
        notifyItemInserted(0);
        return true;
    }

    public void removeItem(String userId) {
        for (int i = 0; i < users.size(); i++) {
            if (users.get(i).userid.equals(userId)) {
                users.remove(i);
                notifyItemRemoved(i);
                return;
            }
        }
    }

    @NonNull
    @Override
    public AvatarHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        int size = (int) (32 * context.getResources().getDisplayMetrics().density);
        ImageView avatar = new ImageView(context);
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(size, size);
        params.rightMargin = size / 8;
        avatar.setLayoutParams(params);
        avatar.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new AvatarHolder(avatar);
    }

    @Override
    public void onBindViewHolder(@NonNull AvatarHolder holder, int position) {
        Glide.with(context).load(users.get(position).avatar)
                .apply(RequestOptions.circleCropTransform())
                .into((ImageView) holder.itemView);
    }

    @Override
    public int getItemCount() {
        return users.size();
    }

    /** Holds one avatar image. */
    static class AvatarHolder extends RecyclerView.ViewHolder {
        AvatarHolder(ImageView view) {
            super(view);
        }
    }
}
