package com.selnelor.utils.utils;

import android.app.Activity;
import android.content.Context;

import com.selnelor.bean.HomepageItemBean;
import com.selnelor.ui.homepage.fragment.HomepageEvent;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * Sizes the covers of a page of feed items for the two-column grid: measures each item's first
 * cover off the main thread, sets its imageWidth/imageHeight (column width, height by the
 * cover's aspect ratio; square when the cover cannot be read) and then posts the event with the
 * list set. The feeds fill their grids only from that event, matched by its type.
 */
public class HomepageItemImageHandleService {

    /** Columns of the feed grids. */
    private static final int COLUMNS = 2;
    /** Grid spacing of the feeds, in dp (their GridSpacingItemDecoration). */
    private static final int SPACING_DP = 3;

    /**
     * Returns at once. The sizes are set on the worker thread, and the event is posted from there
     * too, so subscribers that touch views need a main-thread thread mode.
     */
    public static void startImageHandleService(Activity activity, List<HomepageItemBean.DataBean> list, HomepageEvent event) {
        // The application context keeps the queued job from holding the activity after it closes.
        Context context = activity.getApplicationContext();
        // The worker walks a copy of the list, but the items are the same objects, and it sets
        // their sizes in place.
        List<HomepageItemBean.DataBean> items = new ArrayList<>(list);
        ImageHandleService.WORKER.execute(() -> {
            int spacing = ScreenUtil.dp2px(context, SPACING_DP);
            // Column width: the screen less three gaps, halved. At 1080 px and density 3, the
            // spacing is 9 px and each column is (1080 - 27) / 2 = 526 px.
            int width = (ScreenUtil.getScreenWidth(context) - (COLUMNS + 1) * spacing) / COLUMNS;
            for (HomepageItemBean.DataBean item : items) {
                int[] size = null;
                // Only the first cover is measured. An item with no cover, or an unreadable one,
                // gets a square cell.
                if (item.getProduct_cover() != null && item.getProduct_cover().size() > 0) {
                    size = ImageHandleService.decodeSize(item.getProduct_cover().get(0));
                }
                item.setImageWidth(width);
                item.setImageHeight(ImageHandleService.scaledHeight(width, size));
            }
            // Posted only after every item is sized, so a feed never gets a partly sized page.
            event.setDataBeans(items);
            EventBus.getDefault().post(event);
        });
    }
}
