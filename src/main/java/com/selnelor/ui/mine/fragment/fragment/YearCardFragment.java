/*
 * Shows a card image and a rights image loaded with Glide, along with two small images whose
 * drawables are swapped by type. The constructor copies the two image values from SpreeItemBean,
 * together with type, into the arguments. initInjector reads them back and initView uses them, so
 * the two lifecycle methods must run in that order.
 */
package com.selnelor.ui.mine.fragment.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.selnelor.R;
import com.selnelor.base.BaseMVPFragment;
import com.selnelor.ui.mine.fragment.bean.SpreeItemBean;
import com.selnelor.utils.utils.LogUtil;

public class YearCardFragment extends BaseMVPFragment {
    @BindView(R.id.iv_card)
    AppCompatImageView mIVCard;
    @BindView(R.id.iv_info)
    AppCompatImageView mIVInfo;
    @BindView(R.id.iv_left)
    ImageView mIvLeft;
    @BindView(R.id.iv_right)
    ImageView mIvRight;
    /**
     * These hold whatever image references SpreeItemBean returned, and Glide loads them as given.
     */
    private String image, imageRight;
    /**
     * Selects the drawable layout: 0 puts shape_round_black on the left, and any other value puts
     * it on the right.
     */
    private int type;

    public YearCardFragment() {
    }

    /**
     * The values also go into the arguments, which the system keeps when it recreates the fragment
     * through the no-argument constructor.
     */
    public YearCardFragment(SpreeItemBean bean, int type) {
        this.image = bean.getImage();
        this.imageRight = bean.getRights_image();
        this.type = type;
        Bundle bundle = new Bundle();
        bundle.putString("image", image);
        bundle.putString("imageRight", imageRight);
        bundle.putInt("type", type);
        setArguments(bundle);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_month;
    }

    @Override
    protected void initInjector() {
        // Values restored from the arguments replace the fields, which stay empty after the
        // no-argument constructor is used.
        if (getArguments() != null) {
            image = getArguments().getString("image");
            imageRight = getArguments().getString("imageRight");
            type = getArguments().getInt("type");
        }
        LogUtil.Log("YearCardFragment", "11111111");

    }


    @Override
    protected void initView(View view) {
        if (type == 0) {
            mIvLeft.setImageDrawable(getResources().getDrawable(R.drawable.shape_round_black));
            mIvRight.setImageDrawable(getResources().getDrawable(R.drawable.shape_round_dark));
        } else {
            mIvRight.setImageDrawable(getResources().getDrawable(R.drawable.shape_round_black));
            mIvLeft.setImageDrawable(getResources().getDrawable(R.drawable.shape_round_dark));

        }
        // Glide.with(this) ties each load to this fragment's lifecycle.
        Glide.with(this).load(image).into(mIVCard);
        Glide.with(this).load(imageRight).into(mIVInfo);

    }


}
