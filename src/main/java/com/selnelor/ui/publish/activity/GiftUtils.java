/*
 * Shows a short stack of gift rows inside a LinearLayout, driven by incoming gift chat messages.
 * Each row is keyed by a tag made of the sender id followed by the message content, which holds
 * the gift id. A repeat of the same sender and gift raises the count on the existing row and
 * replays a scale pop. A new pair inflates a row that slides in, and the older of two rows is slid
 * out first. Rows keep their last-update time as a tag on the nickname view and their running
 * count as a tag on the number view, and a timer started by initGiftView slides out rows idle for
 * 3 seconds. initGiftView must run before showGift, and setDataBeans supplies the gift list that
 * message content is matched against by id.
 */
package com.selnelor.ui.publish.activity;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selnelor.R;
import com.selnelor.bean.LiveGiftBean;
import com.selnelor.utils.imageLoader.GlideUtils;
import com.selnelor.widget.CircleImageView;
import com.tencent.qcloud.xiaozhibo.common.msg.TCChatEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class GiftUtils {
    /**
     * Used to inflate rows, load animations and post work to the UI thread; once it is destroyed,
     * the timer stops.
     */
    private Activity context;

    private LinearLayout ll_gift_group;
    /**
     * Gift definitions searched by id whenever a message arrives; setDataBeans replaces its
     * contents.
     */
    private ArrayList<LiveGiftBean.DataBean> dataBeans = new ArrayList<>();

    /**
     * A single NumberAnim for all rows, so a new pop on any row stops the one playing on another
     * row.
     */
    private NumberAnim giftNumberAnim;

    /**
     * inAnim is one instance shared by every new row, while outAnim is reloaded for each removal
     * in removeGiftView.
     */
    private TranslateAnimation inAnim, outAnim;

    public GiftUtils(Activity context) {
        this.context = context;
    }

    /**
     * 初始化送礼物界面
     *
     * @param ll_gift_group
     */
    public void initGiftView(LinearLayout ll_gift_group) {
        // Set before the timer starts, because the timer's UI task reads this group on its first
        // run.
        this.ll_gift_group = ll_gift_group;
        initAnim();
        clearTiming();
    }

    /**
     * 设置礼物数据源
     *
     * @param dataBeans
     */
    public void setDataBeans(List<LiveGiftBean.DataBean> dataBeans) {
        // Copies the elements into this list, so later adds or removes on the caller's list don't
        // change lookups here.
        this.dataBeans.clear();
        this.dataBeans.addAll(dataBeans);
    }

    /**
     * 初始化动画,礼物数字动画，出入动画
     */
    private void initAnim() {
        giftNumberAnim = new NumberAnim();
        // The casts need the root element of each animation resource to be a translate animation.
        inAnim = (TranslateAnimation) AnimationUtils.loadAnimation(context, R.anim.gift_in);
        outAnim = (TranslateAnimation) AnimationUtils.loadAnimation(context, R.anim.gift_out);
    }

    /**
     * 定时器清除超过3秒的view
     */
    private void clearTiming() {
        // The timer thread only keeps time: each check of the rows runs on the UI thread, and the
        // timer ends once the activity it was given is destroyed.
        final Timer timer = new Timer();
        // The first check runs at once and then every 3000 ms. A row updated just after a check,
        // e.g. at 0.1 s, is 2.9 s old at the 3 s check and is only removed at the 6 s check.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                if (context.isDestroyed()) {
                    timer.cancel();
                    return;
                }
                context.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        int childCount = ll_gift_group.getChildCount();//所有的view数
                        long nowTime = System.currentTimeMillis(); //当前时间
                        for (int i = 0; i < childCount; i++) {
                            TextView tv_nickname = ll_gift_group.getChildAt(i).findViewById(R.id.tv_nickname);
                            // The tag is the Long time set in getNewGiftView or showGift; the cast
                            // unboxes it.
                            long lastUpdateTime = (long) tv_nickname.getTag();
                            // Example: a row updated at 10 000 ms is kept by a check at 12 500
                            // (2500 ms idle) and slid out by a check at 13 000 (3000 ms idle).
                            if (nowTime - lastUpdateTime >= 3000) {//当前时间-上次刷新赠送礼物的时间如果大于等于3秒，表示3秒内没有新的礼物赠送，执行消失动画
                                // The view is only removed when its out animation ends, so the indexes
                                // of this pass stay valid.
                                removeGiftView(i);
                            }
                        }
                    }
                });
            }
        }, 0, 3000);
    }

    /**
     * 展示礼物布局
     *
     * @param entity
     */
    public void showGift(TCChatEntity entity) {
        // The tag is built the same way as in getNewGiftView, e.g. user "42" and content "7" give
        // "427". findViewWithTag matches it with equals.
        View giftView = ll_gift_group.findViewWithTag(entity.getUserId() + entity.getContent());
        //已经存在，执行连击动画
        if (giftView != null) {
            TextView tv_nickname = giftView.findViewById(R.id.tv_nickname);
            // Refreshing the time keeps the row alive through the timer's next passes.
            tv_nickname.setTag(System.currentTimeMillis());//更新时间

            LiveGiftBean.DataBean giftBean = null;
            for (int i = 0; i < dataBeans.size(); i++) {
                if (TextUtils.equals(entity.getContent(), String.valueOf(dataBeans.get(i).getId()))) {
                    giftBean = dataBeans.get(i);
                    break;
                }
            }

            TextView mtv_giftNum = giftView.findViewById(R.id.mtv_giftNum);
            // The new count is the row's current count plus the gift's num, e.g. a tag of 3 and a
            // num of 2 show "x5" and store 5.
            int giftCount = (int) mtv_giftNum.getTag() + giftBean.getNum();
            mtv_giftNum.setText("x" + giftCount);
            mtv_giftNum.setTag(giftCount);
            giftNumberAnim.showAnimator(mtv_giftNum);
        } else {
            //不存在,执行滑入动画
            if (ll_gift_group.getChildCount() >= 2) {
                View giftView01 = ll_gift_group.getChildAt(0);
                TextView tv_nickname01 = giftView01.findViewById(R.id.tv_nickname);
                long lastTime1 = (long) tv_nickname01.getTag();
                View giftView02 = ll_gift_group.getChildAt(1);
                TextView tv_nickname02 = giftView02.findViewById(R.id.tv_nickname);
                long lastTime2 = (long) tv_nickname02.getTag();
                // The row with the smaller, older time goes. When the two times are equal, row 0
                // is removed.
                if (lastTime1 > lastTime2) {//谁小移除谁
                    removeGiftView(1);
                } else {
                    removeGiftView(0);
                }
            }

            giftView = getNewGiftView(entity);
            ll_gift_group.addView(giftView);
            // The listener is attached after the start. This still works because the end callback
            // only fires later on the UI thread.
            giftView.startAnimation(inAnim);

            final TextView mtv_giftNum = giftView.findViewById(R.id.mtv_giftNum);
            // The shared inAnim gets a fresh listener each time, so its end pops the number of the
            // row added most recently.
            inAnim.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    giftNumberAnim.showAnimator(mtv_giftNum);
                }
            });
        }
    }

    /**
     * 获取一个新的赠送礼物view
     *
     * @param entity
     * @return
     */
    private View getNewGiftView(TCChatEntity entity) {
        // Same id lookup as in showGift: a gift matches when its id, as text, equals the message
        // content.
        LiveGiftBean.DataBean giftBean = null;
        for (int i = 0; i < dataBeans.size(); i++) {
            if (TextUtils.equals(entity.getContent(), String.valueOf(dataBeans.get(i).getId()))) {
                giftBean = dataBeans.get(i);
                break;
            }
        }

        // Inflated without a parent, so the layout params are set by hand below before the row is
        // added.
        final View giftView = LayoutInflater.from(context).inflate(R.layout.item_gift, null);
        // The key that showGift searches for, so repeats of the same sender and gift find this
        // row.
        giftView.setTag(entity.getUserId() + entity.getContent());//设置tag值，模仿map自身更新
        ImageView iv_gift = giftView.findViewById(R.id.iv_gift_glide);
        CircleImageView iv_head = giftView.findViewById(R.id.cv_send_gift_userIcon);
        GlideUtils.getInstance().with(context).displayImage(entity.getAvatar(),iv_head);
        TextView tv_nickname = giftView.findViewById(R.id.tv_nickname);
        tv_nickname.setText(entity.getSenderName());
        // Start of the idle period that the timer and showGift compare against.
        tv_nickname.setTag(System.currentTimeMillis());//设置最后更新时间
        TextView mtv_giftNum = giftView.findViewById(R.id.mtv_giftNum);

        // Gift id 1 shows fixed text, starts its count at 1 and loads no icon. Other gifts load
        // their icon and start at their own num.
        if (giftBean.getId() == 1) {//个人
            TextView tv_desc = giftView.findViewById(R.id.tv_desc);
            tv_desc.setText("送出1个人头");

            mtv_giftNum.setTag(1);
            mtv_giftNum.setText("x1");
        } else {//其他礼物
            GlideUtils.getInstance().with(context).displayImage(giftBean.getIcon(),iv_gift);
            mtv_giftNum.setTag(giftBean.getNum());
            mtv_giftNum.setText("x" + giftBean.getNum());
        }

        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Margins in LayoutParams are raw pixels, so this is 10 px whatever the screen density.
        lp.topMargin = 10;
        giftView.setLayoutParams(lp);
        return giftView;
    }

    /**
     * 移除对应下标的礼物view
     *
     * @param index
     */
    private void removeGiftView(final int index) {
        // The view is captured now because the index may point at a different row by the time the
        // animation ends.
        final View removeGiftView = ll_gift_group.getChildAt(index);
        // Each removal gets its own out animation and listener, which removes this very view
        // (rows before it may have gone meanwhile).
        outAnim = (TranslateAnimation) AnimationUtils.loadAnimation(context, R.anim.gift_out);
        outAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                //消失动画执行完成，再从父布局移除
                ll_gift_group.removeView(removeGiftView);
            }
        });
        // runOnUiThread runs the task at once when the caller is already on the UI thread, as the
        // timer's task and showGift are.
        context.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                removeGiftView.startAnimation(outAnim);
            }
        });
    }

    /**
     * 数字变化动画控件
     */
    public class NumberAnim {

        /**
         * The set started most recently, whichever view it targets.
         */
        private Animator lastAnimator;

        /**
         * 展示放大缩小动画
         *
         * @param v
         */
        public void showAnimator(View v) {
            // Listeners are dropped first so stopping the old set triggers none of its callbacks.
            if (lastAnimator != null) {
                lastAnimator.removeAllListeners();
                lastAnimator.cancel();
                lastAnimator.end();
            }
            // The number jumps to 130 % size and shrinks back to normal over 200 ms, both axes
            // together.
            ObjectAnimator animScaleX = ObjectAnimator.ofFloat(v, "scaleX", 1.3f, 1.0f);
            ObjectAnimator animScaleY = ObjectAnimator.ofFloat(v, "scaleY", 1.3f, 1.0f);
            AnimatorSet animSet = new AnimatorSet();
            animSet.playTogether(animScaleX, animScaleY);
            animSet.setDuration(200);
            lastAnimator = animSet;
            lastAnimator.start();
        }
    }

    /**
     * Plain holder for a gift message's fields, all kept as Strings, including the gift id and
     * count, with a getter and setter for each.
     */
    public static class IosBean {

        private String fromAvatar;
        private String fromUserId;
        private String fromUserName;
        private String giftAddressString;
        private String giftAdvanced;
        private String giftCoverUrlString;
        private String giftID;
        private String giftNameString;
        private String giftNum;
        private String giftValue;
        private String roomId;
        private String toUserAvatar;
        private String toUserId;
        private String toUserName;

        public String getFromAvatar() {
            return fromAvatar;
        }

        public void setFromAvatar(String fromAvatar) {
            this.fromAvatar = fromAvatar;
        }

        public String getFromUserId() {
            return fromUserId;
        }

        public void setFromUserId(String fromUserId) {
            this.fromUserId = fromUserId;
        }

        public String getFromUserName() {
            return fromUserName;
        }

        public void setFromUserName(String fromUserName) {
            this.fromUserName = fromUserName;
        }

        public String getGiftAddressString() {
            return giftAddressString;
        }

        public void setGiftAddressString(String giftAddressString) {
            this.giftAddressString = giftAddressString;
        }

        public String getGiftAdvanced() {
            return giftAdvanced;
        }

        public void setGiftAdvanced(String giftAdvanced) {
            this.giftAdvanced = giftAdvanced;
        }

        public String getGiftCoverUrlString() {
            return giftCoverUrlString;
        }

        public void setGiftCoverUrlString(String giftCoverUrlString) {
            this.giftCoverUrlString = giftCoverUrlString;
        }

        public String getGiftID() {
            return giftID;
        }

        public void setGiftID(String giftID) {
            this.giftID = giftID;
        }

        public String getGiftNameString() {
            return giftNameString;
        }

        public void setGiftNameString(String giftNameString) {
            this.giftNameString = giftNameString;
        }

        public String getGiftNum() {
            return giftNum;
        }

        public void setGiftNum(String giftNum) {
            this.giftNum = giftNum;
        }

        public String getGiftValue() {
            return giftValue;
        }

        public void setGiftValue(String giftValue) {
            this.giftValue = giftValue;
        }

        public String getRoomId() {
            return roomId;
        }

        public void setRoomId(String roomId) {
            this.roomId = roomId;
        }

        public String getToUserAvatar() {
            return toUserAvatar;
        }

        public void setToUserAvatar(String toUserAvatar) {
            this.toUserAvatar = toUserAvatar;
        }

        public String getToUserId() {
            return toUserId;
        }

        public void setToUserId(String toUserId) {
            this.toUserId = toUserId;
        }

        public String getToUserName() {
            return toUserName;
        }

        public void setToUserName(String toUserName) {
            this.toUserName = toUserName;
        }
    }
}
