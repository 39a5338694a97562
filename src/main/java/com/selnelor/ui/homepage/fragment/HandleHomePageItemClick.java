package com.selnelor.ui.homepage.fragment;

import android.app.Activity;

import com.selnelor.bean.HomepageItemBean;
import com.selnelor.bean.SearchHotRecommendBean;
import com.selnelor.ui.goods.GoodsDetailActivity;
import com.selnelor.ui.homepage.fragment.video.VideoPlayerActivity;
import com.selnelor.utils.utils.LogUtil;

/**
 * Opens the screen of a tapped feed, search, message or profile item by its product type:
 * <ul>
 * <li>"3", "4": image-text article (the publish screen sends "4") -> ArticleDetailActivity;</li>
 * <li>"5": short video -> VideoPlayerActivity;</li>
 * <li>"1" (line), "2" (shop goods), "6" (activity): the sellable items that the goods chooser
 * and the talent lists filter by ("1,2,6") -> GoodsDetailActivity.</li>
 * </ul>
 * pk is the item's product key (article id, video pk or mall id).
 */
public class HandleHomePageItemClick {

    public static void onHomePageItemTap(Activity activity, HomepageItemBean.DataBean item) {
        // item must not be null. Both tap handlers read the same type and key fields and differ
        // only in the bean they take.
        handleJump(item.getProduct_type(), activity, item.getProduct_pk());
    }

    public static void onSearchRecommendItemTap(Activity activity, SearchHotRecommendBean.DataBean item) {
        handleJump(item.getProduct_type(), activity, item.getProduct_pk());
    }

    /**
     * A null type does nothing. An unlisted type is only logged, so a new product type opens no
     * screen until it gets a case here. pk is passed on unchanged.
     */
    public static void handleJump(String productType, Activity activity, String pk) {
        if (productType == null) {
            return;
        }
        switch (productType) {
            case "3":
            case "4":
                ArticleDetailActivity.startArticleDetailActivity(activity, pk);
                break;
            case "5":
                VideoPlayerActivity.startVideoPlayerActivity(activity, pk);
                break;
            case "1":
            case "2":
            case "6":
                GoodsDetailActivity.startActivity(activity, pk);
                break;
            default:
                LogUtil.d("HandleHomePageItemClick", "no screen for product type " + productType);
                break;
        }
    }
}
