/*
 * Shows a list of keyword strings, with each row built from search_history_keyword_item.
 */
package com.selnelor.ui.homepage.fragment.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selnelor.R;

import java.util.List;

/**
 * Search history keywords, one chip per keyword.
 */
public class SearchHistoryAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * A null list starts the adapter empty.
     */
    public SearchHistoryAdapter(@Nullable List<String> data) {
        super(R.layout.search_history_keyword_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // The row's text is the keyword exactly as stored, with no trimming or formatting.
        helper.setText(R.id.search_history_keyword, item);
    }
}
