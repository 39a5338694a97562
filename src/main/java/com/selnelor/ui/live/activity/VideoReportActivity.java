/*
 * Lets the user choose one reason from a list supplied by the presenter and submit a report about
 * a video. initView reads the reported and creator ids from the launching intent and asks the
 * presenter for the reasons. The presenter answers through refreshVideoReport, which builds the
 * list. Tapping a row saves its text and highlights only that row. The confirm button sends both
 * ids and the chosen text to the presenter, but only once a reason has been picked; reportSuccess
 * then shows a toast and closes the screen.
 */
package com.selnelor.ui.live.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.selnelor.R;
import com.selnelor.base.BaseMVPActivity;
import com.selnelor.bean.VideoReportBean;
import com.selnelor.contract.VideoReportContract;
import com.selnelor.presenter.VideoReportPresenter;
import com.selnelor.ui.live.adapter.VideoReportAdapter;

import java.util.ArrayList;
import java.util.List;

public class VideoReportActivity extends BaseMVPActivity<VideoReportPresenter> implements VideoReportContract.View {
    @BindView(R.id.tv_toolbar_title)
    AppCompatTextView tvToolBarTitle;
    @BindView(R.id.rv_report)
    RecyclerView rvReport;
    /**
     * Holds the activity itself, set in initInjector, and serves as the context for the list's
     * layout manager.
     */
    private VideoReportActivity mContext;
    private String reportedMid;
    private String creatorMid;
    /**
     * Text of the chosen reason. It stays null until a row is tapped, and publishReport treats
     * null as nothing chosen.
     */
    private String reportContent;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_report;
    }

    @Override
    protected void initInjector() {
        mContext = this;
        mPresenter = new VideoReportPresenter();
    }

    @Override
    protected void initView() {
        Intent intent = getIntent();
        // Either extra is null if the caller left it out; neither is checked before being passed
        // to the presenter.
        reportedMid = intent.getStringExtra("reported_mid");
        creatorMid = intent.getStringExtra("creator_mid");
        tvToolBarTitle.setText(getString(R.string.video_report));
        mPresenter.getReportList();
    }


    /**
     * ButterKnife sends clicks from both ids here; any other id falls through the switch and does
     * nothing.
     */
    @OnClick({R.id.iv_toolbar_left, R.id.tv_ok})
    void onclick(View view) {
        switch (view.getId()) {
            case R.id.iv_toolbar_left:
                super.onBackPressed();
                break;
            case R.id.tv_ok:
                publishReport();
                break;
        }
    }

    private void publishReport() {
        // TextUtils.isEmpty is true for both null and "", so pressing OK before choosing a reason
        // shows a prompt and sends no request.
        if(TextUtils.isEmpty(reportContent)) {
            ToastUtils.showLong(getString(R.string.choice_report_content));
        }else {
            mPresenter.publishReport(reportedMid, creatorMid, reportContent);
        }
    }

    @Override
    public void refreshVideoReport(List<String> reportContentList) {
        // Every reason starts unselected; for example, three strings become three rows whose sel
        // is false.
        List<VideoReportBean> reportBeanList = new ArrayList<>();
        for (String content : reportContentList) {
            reportBeanList.add(new VideoReportBean(content, false));
        }
        // Each refresh installs a new adapter and layout manager, replacing the earlier list and
        // its highlight, while reportContent keeps the last text chosen.
        VideoReportAdapter reportAdapter = new VideoReportAdapter();
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        rvReport.setLayoutManager(manager);
        rvReport.setAdapter(reportAdapter);
        reportAdapter.setNewData(reportBeanList);
        reportAdapter.setOnItemClickListener((adapter, view, position) -> {
            List<VideoReportBean> data = reportAdapter.getData();
            reportContent = data.get(position).getContent();
            // Exactly one row ends up selected: tapping position 2 of 4 rows sets sel to false,
            // false, true, false.
            for (int i = 0; i < data.size(); i++) {
                data.get(i).setSel(i == position);
            }
            // The whole list is redrawn so the row highlighted before loses its highlight too.
            reportAdapter.notifyDataSetChanged();
        });
    }

    @Override
    public void reportSuccess() {
        ToastUtils.showLong(getString(R.string.report_success_tips));
        // Leaves the screen the same way the toolbar's back button does.
        super.onBackPressed();
    }

    @Override
    public void onError(String errorMsg) {
    }
}
