// Stand-in for MagicIndicator: ...buildins.commonnavigator.indicators.LinePagerIndicator.
// Written for this project from its callers; only what MineOrderActivity needs.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A rounded line as wide as the selected title, {@code yOffset} above the bottom, sliding between
 * titles as the selection moves. With several colours, each page uses its own (cycling).
 */
public class LinePagerIndicator extends View implements IPagerIndicator {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF line = new RectF();
    private List<View> titleViews = new ArrayList<>();
    private List<Integer> colors = new ArrayList<>();
    private float lineHeight;
    private float roundRadius;
    private float yOffset;
    private int position;
    private float positionOffset;

    public LinePagerIndicator(Context context) {
        super(context);
        lineHeight = 3 * context.getResources().getDisplayMetrics().density;
    }

    public void setLineHeight(float lineHeight) {
        this.lineHeight = lineHeight;
        invalidate();
    }

    public void setRoundRadius(float roundRadius) {
        this.roundRadius = roundRadius;
        invalidate();
    }

    public void setYOffset(float yOffset) {
        this.yOffset = yOffset;
        invalidate();
    }

    public void setColors(Integer... colors) {
        this.colors = Arrays.asList(colors);
        invalidate();
    }

    @Override
    public void onPositionDataProvide(List<View> titleViews) {
        this.titleViews = titleViews;
        invalidate();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset) {
        this.position = position;
        this.positionOffset = positionOffset;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (position < 0 || position >= titleViews.size() || lineHeight <= 0) {
            return;
        }
        View current = titleViews.get(position);
        View next = position + 1 < titleViews.size() ? titleViews.get(position + 1) : current;
        float left = current.getLeft() + (next.getLeft() - current.getLeft()) * positionOffset;
        float right = current.getRight() + (next.getRight() - current.getRight()) * positionOffset;
        float bottom = getHeight() - yOffset;
        line.set(left, bottom - lineHeight, right, bottom);
        if (!colors.isEmpty()) {
            // The whole line takes the colour of page position alone; the library's
            // LinePagerIndicator instead blends that colour with the next page's by positionOffset
            // while the selection moves.
            paint.setColor(colors.get(position % colors.size()));
        }
        canvas.drawRoundRect(line, roundRadius, roundRadius, paint);
    }
}
