/*
 * Wires the views and drawables of ArticleDetailActivity into the activity's fields, and later
 * releases the view references. Construction does all the lookups at once. Each required view is
 * found under a root view, checked against the expected class and stored straight into an activity
 * field, and four drawables are loaded from the root's context. unbind may run only once, and
 * after it the activity's view fields are null.
 */
package com.selnelor.ui.homepage.fragment;

import android.content.Context;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selnelor.R;
import com.youth.banner.Banner;

public class ArticleDetailActivity_ViewBinding implements Unbinder {
  private ArticleDetailActivity target;

  /**
   * Uses the window's decor view as the lookup root, so each id is searched across the whole
   * activity window. The layout must already be inflated into the window, or the required lookups
   * fail.
   */
  public ArticleDetailActivity_ViewBinding(ArticleDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequiredViewAsType throws an exception naming the field when the id is absent or the
   * view is of another class. So a layout change that drops or retypes one of these views breaks
   * construction instead of leaving a null field.
   */
  public ArticleDetailActivity_ViewBinding(ArticleDetailActivity target, View source) {
    this.target = target;

    target.backLl = Utils.findRequiredViewAsType(source, R.id.backLl, "field 'backLl'", LinearLayout.class);
    target.shareLl = Utils.findRequiredViewAsType(source, R.id.shareLl, "field 'shareLl'", LinearLayout.class);
    target.userAvatarIv = Utils.findRequiredViewAsType(source, R.id.userAvatarIv, "field 'userAvatarIv'", ImageView.class);
    target.nickNameTv = Utils.findRequiredViewAsType(source, R.id.nickNameTv, "field 'nickNameTv'", TextView.class);
    target.dateTv = Utils.findRequiredViewAsType(source, R.id.dateTv, "field 'dateTv'", TextView.class);
    target.attentionTv = Utils.findRequiredViewAsType(source, R.id.attentionTv, "field 'attentionTv'", TextView.class);
    target.shareNumTv = Utils.findRequiredViewAsType(source, R.id.shareNumTv, "field 'shareNumTv'", TextView.class);
    target.commentNumTv = Utils.findRequiredViewAsType(source, R.id.commentNumTv, "field 'commentNumTv'", TextView.class);
    target.zanNumTv = Utils.findRequiredViewAsType(source, R.id.zanNumTv, "field 'zanNumTv'", TextView.class);
    // Several layout ids differ from the fields they fill (wv, zanLL, articleTitle, goodsItem,
    // goodsName). Renaming an id in the layout means editing the id here, not the field name.
    target.webView = Utils.findRequiredViewAsType(source, R.id.wv, "field 'webView'", WebView.class);
    target.imageRv = Utils.findRequiredViewAsType(source, R.id.imageRv, "field 'imageRv'", RecyclerView.class);
    target.zanIv = Utils.findRequiredViewAsType(source, R.id.zanIv, "field 'zanIv'", ImageView.class);
    target.zanLl = Utils.findRequiredViewAsType(source, R.id.zanLL, "field 'zanLl'", LinearLayout.class);
    target.articleTitleTv = Utils.findRequiredViewAsType(source, R.id.articleTitle, "field 'articleTitleTv'", TextView.class);
    target.goodItemRl = Utils.findRequiredViewAsType(source, R.id.goodsItem, "field 'goodItemRl'", RelativeLayout.class);
    target.goodsIv = Utils.findRequiredViewAsType(source, R.id.goodsIv, "field 'goodsIv'", ImageView.class);
    target.goodsNameTv = Utils.findRequiredViewAsType(source, R.id.goodsName, "field 'goodsNameTv'", TextView.class);
    target.goodsPriceTv = Utils.findRequiredViewAsType(source, R.id.goodsPriceTv, "field 'goodsPriceTv'", TextView.class);
    target.commentRv = Utils.findRequiredViewAsType(source, R.id.commentRv, "field 'commentRv'", RecyclerView.class);
    target.commentEt = Utils.findRequiredViewAsType(source, R.id.commentEt, "field 'commentEt'", EditText.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);

    // The drawables are resolved through the root view's context, so they follow that context's
    // resources and theme, and they are loaded once per binding.
    Context context = source.getContext();
    target.attentionBtnBg = ContextCompat.getDrawable(context, R.drawable.attention_btn_bg);
    target.attentionedBtnBg = ContextCompat.getDrawable(context, R.drawable.attentioned_btn_bg);
    target.zanImg = ContextCompat.getDrawable(context, R.drawable.zan);
    target.zanedImg = ContextCompat.getDrawable(context, R.drawable.zaned);
  }

  @Override
  public void unbind() {
    // Clearing this.target before nulling the fields makes a second call to unbind throw instead
    // of running twice.
    ArticleDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the view fields are cleared; the four drawable fields set in the constructor keep their
    // values.
    target.backLl = null;
    target.shareLl = null;
    target.userAvatarIv = null;
    target.nickNameTv = null;
    target.dateTv = null;
    target.attentionTv = null;
    target.shareNumTv = null;
    target.commentNumTv = null;
    target.zanNumTv = null;
    target.webView = null;
    target.imageRv = null;
    target.zanIv = null;
    target.zanLl = null;
    target.articleTitleTv = null;
    target.goodItemRl = null;
    target.goodsIv = null;
    target.goodsNameTv = null;
    target.goodsPriceTv = null;
    target.commentRv = null;
    target.commentEt = null;
    target.banner = null;
  }
}
