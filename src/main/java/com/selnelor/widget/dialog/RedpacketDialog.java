/*
 * Full-screen transparent dialog for a red packet: a floating bubble zooms into the packet panel
 * through ZoomFromThumbAnimation, and the seal button calls the caller's listener and, once per
 * reset, plays an envelope-opening sequence. setView, called from the constructor, binds every
 * view and click handler, so the fields are ready before show or setText. The close button resets
 * the envelope state and dismisses.
 */
package com.selnelor.widget.dialog;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.aliyun.svideo.common.utils.ThreadUtils;
import com.selnelor.R;
import com.selnelor.widget.ZoomFromThumbAnimation;

public class RedpacketDialog extends AlertDialog {

    private RelativeLayout container;
    private ImageView initialView; // 悬浮的按钮
    private LinearLayout redpacket; // 弹出来的控件
    private ImageView btnCancel; // 关闭按钮
    private ImageView btnSeal; // 打开按钮

    private ZoomFromThumbAnimation zoomFromThumbAnimation;
    private View.OnClickListener onClickListener;

    private ImageView ivBag;             // 背景圆图片
    private ImageView ivCover;           // 覆盖图
    private ImageView ivTriangle;        // 三角形

    private RelativeLayout layoutLetterPaper;  // 信纸布局

    /**
     * Guards openLetterAnim so repeated seal taps replay nothing until resetView clears it.
     */
    private boolean isOpenLetter = false;  // 是否打开了信纸

    /**
     * Milliseconds shared by the cover and triangle animations, each using half.
     */
    private long animationTime = 200;

    public RedpacketDialog(Context context, View.OnClickListener onClickListener) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.activity_reverse_animation, null);
        this.onClickListener = onClickListener;
        setView(view);
    }

    @Override
    public void show() {
        // The window exists after super.show, so its size and background are set afterwards;
        // MATCH_PARENT on both sides with a transparent background lets the layout fill the
        // screen.
        super.show();

        //设置全屏
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        //宽高设置为全屏
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(layoutParams);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        ThreadUtils.runOnUiThread(() -> {
            // Starts the zoom from the bubble into the packet panel each time the dialog is shown.
            zoomFromThumbAnimation.zoomImageFromThumb(initialView,container,redpacket);
        });
    }

    @Override
    public void setView(View view) {
        super.setView(view);
        initialView = view.findViewById(R.id.btn_bubble);
        redpacket = view.findViewById(R.id.layout_letter_dialog);
        btnCancel = view.findViewById(R.id.iv_cancel);
        container = view.findViewById(R.id.container);
        btnSeal = view.findViewById(R.id.btn_seal);
        ivBag = view.findViewById(R.id.ivBagBG);
        ivCover = view.findViewById(R.id.ivCover);
        ivTriangle = view.findViewById(R.id.ivTriangle);
        layoutLetterPaper = view.findViewById(R.id.layout_letter_paper);

        zoomFromThumbAnimation = ZoomFromThumbAnimation.getInstance();
        // The animation's click callback reveals the close button.
        zoomFromThumbAnimation.setOnAnimationClick(() -> {
            showView();
        });

        // Tapping the bubble replays the same zoom.
        initialView.setOnClickListener(v -> zoomFromThumbAnimation.zoomImageFromThumb(initialView, container,redpacket));
        btnSeal.setOnClickListener(v -> {
            if (onClickListener != null){
                onClickListener.onClick(v);
            }
            if(!isOpenLetter) {
                isOpenLetter = true;
                openLetterAnim();
            }
        });
        btnCancel.setOnClickListener(v -> {
            resetView();
            dismiss();
        });
    }

    public RedpacketDialog setText(String text) {
        TextView textView = layoutLetterPaper.findViewById(R.id.red_packet_num);
        textView.setText(text);
        return this;
    }


    /**
     * Restores the closed envelope: cover at full height and visible, triangle hidden, paper gone
     * and the flag cleared; the close button's visibility is left as is.
     */
    private void resetView() {
        ivCover.setScaleY(1);
        ivCover.setVisibility(View.VISIBLE);
        ivTriangle.setVisibility(View.INVISIBLE);
        isOpenLetter = false;
        layoutLetterPaper.setVisibility(View.GONE);
    }

    // 执行打开信封动画
    private void openLetterAnim() {
        // Runs rotate later from ivBag's message queue, after any pending layout pass, so the
        // triangle height read for its pivot in rotate is measured.
        ivBag.post(() ->  {
            rotate();
        });
    }

    private void showView(){
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                btnCancel.setVisibility(View.VISIBLE);
            }
        });

    }

    /**
     * Places the bubble at the given view's x and y once that view is laid out; both values are
     * relative to each view's own parent, so the positions match only when the parents share an
     * origin.
     */
    public void addInitialPoint(ImageView imageView){
        imageView.post(new Runnable() {
            @Override
            public void run() {
                initialView.setX(imageView.getX());
                initialView.setY(imageView.getY());
            }
        });
    }

    public void rotate() {
        // 0. 设置旋转轴坐标(顶边中点)
        ivCover.setPivotY(0);
        // 1. 创建属性动画
        ObjectAnimator coverAnimator = ObjectAnimator.ofFloat(ivCover, "scaleY", 1.0f, 0.0f);
        // With animationTime 200 the cover shrinks in 100 ms, collapsing upward toward its top
        // edge.
        coverAnimator.setDuration(animationTime/2);
        coverAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
               // The close button appears as soon as the cover starts folding.
               showView();
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                ivCover.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationCancel(Animator animator) {
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
            }
        });

        // 0. 设置旋转轴坐标
        ivTriangle.setPivotY(ivTriangle.getHeight());
        // 1. 创建属性动画
        ObjectAnimator triangleAnimator = ObjectAnimator.ofFloat(ivTriangle, "scaleY", 0.0f, 1.0f);
        // A bottom pivot makes the triangle grow upward from its base, also over 100 ms.
        triangleAnimator.setDuration(animationTime/2);
        triangleAnimator.addListener(new Animator.AnimatorListener() {

            @Override
            public void onAnimationStart(Animator animator) {
                ivTriangle.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animator) {

                // The paper only becomes visible when the triangle finishes, right as its slide-in
                // starts.
                layoutLetterPaper.setVisibility(View.VISIBLE);

            }

            @Override
            public void onAnimationCancel(Animator animator) {
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
            }
        });

        // 信纸从上方移入
        ObjectAnimator letterAnimator = ObjectAnimator.ofFloat(layoutLetterPaper, "translationY", -500, 0);

        // Sequence: cover 100 ms, then triangle 100 ms, then the paper slides from 500 px above
        // its place over the ObjectAnimator default 300 ms, about 500 ms in all; the set's linear
        // interpolator applies to each child.
        AnimatorSet set = new AnimatorSet();
        set.setInterpolator(new LinearInterpolator());
        set.play(triangleAnimator).after(coverAnimator);
        set.play(letterAnimator).after(triangleAnimator);
        set.start();
    }

}
