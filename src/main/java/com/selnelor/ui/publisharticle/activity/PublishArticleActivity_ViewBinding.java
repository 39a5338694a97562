/*
 * Binds the activity's ten annotated view fields to the views with the matching ids, and sets
 * those fields back to null on unbind. The one-argument constructor searches the activity window's
 * decor view, while the two-argument one searches the root it is given. Each lookup passes a field
 * description that findRequiredViewAsType uses in its error when a view is missing or has the
 * wrong type.
 */
package com.selnelor.ui.publisharticle.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selnelor.R;

public class PublishArticleActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; null means the bindings are already cleared.
   */
  private PublishArticleActivity target;

  @UiThread
  public PublishArticleActivity_ViewBinding(PublishArticleActivity target) {
    // Delegates to the two-argument constructor, using the whole window as the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PublishArticleActivity_ViewBinding(PublishArticleActivity target, View source) {
    this.target = target;

    target.mTvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'mTvToolbarTitle'", TextView.class);
    target.mAppCompatImageViewLeft = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_left, "field 'mAppCompatImageViewLeft'", AppCompatImageView.class);
    target.mRecyclerViewImage = Utils.findRequiredViewAsType(source, R.id.recycle_view_image_list, "field 'mRecyclerViewImage'", RecyclerView.class);
    target.mArticleLayout = Utils.findRequiredViewAsType(source, R.id.article_layout, "field 'mArticleLayout'", RelativeLayout.class);
    target.mArticleQuanxian = Utils.findRequiredViewAsType(source, R.id.article_text, "field 'mArticleQuanxian'", TextView.class);
    target.mSubMitArticle = Utils.findRequiredViewAsType(source, R.id.submit_article, "field 'mSubMitArticle'", TextView.class);
    target.save_article = Utils.findRequiredViewAsType(source, R.id.save_article, "field 'save_article'", TextView.class);
    target.mArticleMainText = Utils.findRequiredViewAsType(source, R.id.article_conent, "field 'mArticleMainText'", EditText.class);
    target.mArticleTitleEdit = Utils.findRequiredViewAsType(source, R.id.article_title, "field 'mArticleTitleEdit'", EditText.class);
    target.tv_goods_count = Utils.findRequiredViewAsType(source, R.id.tv_goods_count, "field 'tv_goods_count'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PublishArticleActivity target = this.target;
    // Calling unbind a second time throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the activity's references to the views once it is unbound.
    target.mTvToolbarTitle = null;
    target.mAppCompatImageViewLeft = null;
    target.mRecyclerViewImage = null;
    target.mArticleLayout = null;
    target.mArticleQuanxian = null;
    target.mSubMitArticle = null;
    target.save_article = null;
    target.mArticleMainText = null;
    target.mArticleTitleEdit = null;
    target.tv_goods_count = null;
  }
}
