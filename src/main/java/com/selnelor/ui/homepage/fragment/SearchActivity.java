/*
 * Runs the search entry screen: a flow of saved history terms and a three-column grid of hot
 * recommendations that the presenter fetches. Pressing the keyboard's search action takes the
 * typed text, or the hint passed in as "hintText" when nothing is typed, and opens
 * SearchResultActivity with it as the "keyword" extra. New terms go into the history and are
 * skipped if already present. History is a single ArrayList that the field and the history adapter
 * share. It is saved as JSON in shared preferences under "history" after every change and read
 * back in initView.
 */
package com.selnelor.ui.homepage.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindString;
import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.selnelor.R;
import com.selnelor.base.BaseMVPActivity;
import com.selnelor.bean.SearchHotRecommendBean;
import com.selnelor.contract.SearchActivityContract;
import com.selnelor.presenter.SearchActivityPresenter;
import com.selnelor.ui.homepage.fragment.adapter.SearchHistoryAdapter;
import com.selnelor.ui.homepage.fragment.adapter.SearchRecommendAdapter;
import com.selnelor.ui.homepage.fragment.view.GridSpacingItemDecoration;
import com.selnelor.utils.utils.ScreenUtil;
import com.selnelor.utils.utils.SharedPrefUtils;
import com.library.flowlayout.FlowLayoutManager;
import com.library.flowlayout.SpaceItemDecoration;

import java.util.ArrayList;

public class SearchActivity extends BaseMVPActivity<SearchActivityPresenter> implements View.OnClickListener, SearchActivityContract.View, TextView.OnEditorActionListener {
    @BindView(R.id.historyRv)
    RecyclerView historyRv;
    @BindView(R.id.recommendRv)
    RecyclerView recommendRv;
    @BindView(R.id.cancelTv)
    TextView cancelTv;
    @BindView(R.id.et)
    EditText et;
    @BindView(R.id.deleteIv)
    ImageView deleteIv;
    @BindString(R.string.search_notice)
    String searchNotice;

    private SearchHistoryAdapter historyAdapter;
    private SearchRecommendAdapter recommendAdapter;

    /**
     * Shared-preferences key that holds the history list as a JSON array.
     */
    private final String historyKey = "history";
    /**
     * This list is the one handed to historyAdapter.setNewData. The saves after
     * historyAdapter.addData write historyList, so they include the new term only while the
     * adapter and this field share the same list.
     */
    private ArrayList<String> historyList;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    protected void initInjector() {
        mPresenter = new SearchActivityPresenter();
    }

    @Override
    protected void initView() {
        // A missing or empty extra keeps the hint from the layout.
        String hintWord = getIntent().getStringExtra("hintText");
        if (!TextUtils.isEmpty(hintWord)) {
            et.setHint(hintWord);
        }
        historyRv.addItemDecoration(new SpaceItemDecoration(ScreenUtil.dp2px(this, 9)));
        historyRv.setLayoutManager(new FlowLayoutManager());
        historyAdapter = new SearchHistoryAdapter(new ArrayList<>());
        historyRv.setAdapter(historyAdapter);
        // The tapped position is used as an index into historyList, which is valid because the
        // adapter shows that same list.
        historyAdapter.setOnItemClickListener((adapter,view,position)->{
            startSearchResultActivity(historyList.get(position));
        });

        recommendAdapter = new SearchRecommendAdapter(new ArrayList<>());
        // The span count of 3 given here has to match the GridLayoutManager on the next line.
        recommendRv.addItemDecoration(new GridSpacingItemDecoration(3, ScreenUtil.dp2px(this, 3), false));
        recommendRv.setLayoutManager(new GridLayoutManager(this, 3));
        recommendRv.setAdapter(recommendAdapter);

        recommendAdapter.setOnItemClickListener((adapter,view,position)->{
            // Tap handling for recommendation items is delegated to HandleHomePageItemClick, which
            // receives the tapped item.
            HandleHomePageItemClick.onSearchRecommendItemTap(this,recommendAdapter.getItem(position));
        });

        cancelTv.setOnClickListener(this);

        et.setOnEditorActionListener(this);

        // The loading indicator is hidden in setRecommendList or onError.
        showLoading();
        mPresenter.getRecommendList();

        // Nothing is stored on first run, so the code starts an empty list. After the list is
        // cleared it holds "[]", which parses back to an empty list.
        String historyJson = SharedPrefUtils.getStringData(this, historyKey);
        if (TextUtils.isEmpty(historyJson)) {
            historyList = new ArrayList<>();
            historyAdapter.setNewData(historyList);
        } else {
            // Gson with the raw ArrayList type turns a JSON array of strings into String elements,
            // so contains() and the click handler still work on plain strings.
            historyList = new Gson().fromJson(historyJson, ArrayList.class);
            historyAdapter.setNewData(historyList);
        }
        deleteIv.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancelTv:
                finish();
                break;
            case R.id.deleteIv:
                // The list is cleared in place so the adapter, which shares it, empties too; the
                // saved value then becomes "[]".
                historyList.clear();
                historyAdapter.setNewData(historyList);
                SharedPrefUtils.saveData(this, historyKey, new Gson().toJson(historyList));
                break;
        }
    }

    @Override
    public void setRecommendList(SearchHotRecommendBean searchHotRecommendBean) {
        hideLoading();
        recommendAdapter.setNewData(searchHotRecommendBean.getData());
    }

    @Override
    public void onError(String error) {
        hideLoading();
        ToastUtils.showShort(error);
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the search action is handled. Returning false for any other action leaves it to the
        // default editor handling.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            // Skips empty text and duplicates: searching "shoes" twice stores it only once.
            if ((!TextUtils.isEmpty(et.getText().toString())) && (!historyList.contains(et.getText().toString()))) {
                historyAdapter.addData(et.getText().toString());
                SharedPrefUtils.saveData(this, historyKey, new Gson().toJson(historyList));
            }

            if (!TextUtils.isEmpty(et.getText().toString())) {
                startSearchResultActivity(et.getText().toString());
            } else if (!TextUtils.isEmpty(et.getHint().toString()) && !et.getHint().toString().equals("搜索内容")) {
                startSearchResultActivity(et.getHint().toString());
                // Here the results screen is started before the hint is added to history, while
                // typed text is saved first; both paths end with the same saved list.
                if (!historyList.contains(et.getHint().toString())) {
                    historyAdapter.addData(et.getHint().toString());
                    SharedPrefUtils.saveData(this, historyKey, new Gson().toJson(historyList));
                }
            } else {
                // Shown when there is neither typed text nor a usable hint.
                ToastUtils.showShort(searchNotice);
            }

            // Consumes the search action, so the editor does no default handling for it.
            return true;
        }
        return false;
    }

    /**
     * SearchResultActivity reads the "keyword" extra in its initView.
     */
    private void startSearchResultActivity(String keyword) {
        Intent intent = new Intent(this, SearchResultActivity.class);
        intent.putExtra("keyword",keyword);
        startActivity(intent);
    }
}
