// Stand-in for common.widget.like.TCHeartLayout of the Tencent XiaoZhiBo demo app (demo source, not published).
package com.tencent.qcloud.xiaozhibo.common.widget.like;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.Random;

/**
 * Layer over the live video where likes float up: each {@link #addFavor()} adds a heart of a
 * random colour at the bottom centre, which rises while fading and is then removed.
 */
public class TCHeartLayout extends RelativeLayout {
    private static final int[] COLORS = {0xFFFF4081, 0xFFFF5252, 0xFFFFC107, 0xFF7C4DFF, 0xFF40C4FF, 0xFF69F0AE};
    private static final long RISE_MS = 2500;
    private final Random random = new Random();

    public TCHeartLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addFavor() {
        TextView heart = new TextView(getContext());
        heart.setText("\u2665");
        heart.setTextSize(TypedValue.COMPLEX_UNIT_SP, 28);
        heart.setTextColor(COLORS[random.nextInt(COLORS.length)]);
        heart.setShadowLayer(2, 0, 0, Color.WHITE);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.addRule(ALIGN_PARENT_BOTTOM);
        params.addRule(CENTER_HORIZONTAL);
        heart.setGravity(Gravity.CENTER);
        addView(heart, params);
        float rise = getHeight() > 0 ? getHeight() * 0.8f : 300 * getResources().getDisplayMetrics().density;
        float drift = (random.nextFloat() - 0.5f) * 0.5f * Math.max(getWidth(), 1);
        heart.animate().translationY(-rise).translationX(drift).alpha(0f)
                .setDuration(RISE_MS)
                .withEndAction(() -> removeView(heart))
                .start();
    }
}
