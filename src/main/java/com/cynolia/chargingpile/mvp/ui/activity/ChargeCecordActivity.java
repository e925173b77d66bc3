/*
 * Lists the logged-in member's charge records page by page in a RecyclerView. Three paths send the
 * same multipart form of memberid, pn, ps and paystatus through the presenter: the first load
 * posted from init, pull-to-refresh, and scroll-triggered load-more. Replies arrive in
 * chargeCecordTos, which appends rows to items, advances pn and reopens the refresh gate; onError
 * and showError only stop the spinner and toast. initEventAndData must read mLoginBean before
 * init, since every request reads its member id.
 */
package com.cynolia.chargingpile.mvp.ui.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cynolia.chargingpile.R;
import com.cynolia.chargingpile.base.BaseActivity;
import com.cynolia.chargingpile.mvp.bean.ChargeCecordBean;
import com.cynolia.chargingpile.mvp.bean.LoginBean;
import com.cynolia.chargingpile.mvp.bean.elements.ChargeCecordElementsBean;
import com.cynolia.chargingpile.mvp.homepresenter.ChargeCecordContract;
import com.cynolia.chargingpile.mvp.homepresenter.ChargeCecordPresenter;
import com.cynolia.chargingpile.mvp.ui.adapter.ChargeCecordAdapter;
import com.cynolia.chargingpile.mvp.ui.adapter.recycleradapter.OnRcvScrollListener;
import com.cynolia.chargingpile.utils.ToastUtils;
import com.cynolia.chargingpile.widget.recyclerview.multitype.Items;
import com.cynolia.chargingpile.widget.recyclerview.multitype.MultiTypeAdapter;

import java.util.ArrayList;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 功能：充电记录
 */

public class ChargeCecordActivity extends BaseActivity<ChargeCecordPresenter> implements ChargeCecordContract.MainView {
    @BindView(R.id.title_share)
    TextView mTitleShare;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerview;
    @BindView(R.id.refresh)
    SwipeRefreshLayout mRefresh;
    @BindView(R.id.whether)
    TextView mWhether;
    /**
     * Read once in initEventAndData from the presenter's helper; each request takes memberid from
     * it.
     */
    private LoginBean mLoginBean;
    private ChargeCecordBean mChargeCecordBean;
    private ArrayList<ChargeCecordElementsBean> mCCElementsBeen = new ArrayList<>();
    private MultiTypeAdapter multiTypeAdapter;
    /**
     * The same list instance handed to the MultiTypeAdapter, so clearing or adding here and then
     * notifying is what changes the rows on screen.
     */
    private Items items;
    /**
     * Doubles as a load-more gate: true lets onLoadMore send a request, and it is set false while
     * that page loads and once an empty page shows that everything is loaded.
     */
    private boolean refresh;
    /**
     * Page to request next, counted from 1; reset to 1 by a refresh and advanced only when a page
     * returns rows.
     */
    private int pn = 1;
    /**
     * Rows asked for per page.
     */
    private int ps = 10;
    /**
     * Fixed value sent as the paystatus form field on every request.
     */
    private String paystatus = "2";

    @Override
    public void showError(String msg) {
        // Stops the pull-to-refresh spinner so a failed load does not leave it running.
        mRefresh.setRefreshing(false);
        ToastUtils.showLongToast(mContext, msg);
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_charge_record;
    }

    @Override
    protected void initEventAndData() {
        mLoginBean = mPresenter.getHelper().getLoginBean();
        mTitleShare.setText(R.string.charge_record);
        init();
    }

    private void init() {
        refresh = true;
        // Page 1 and an open gate, so the first request starts the list from its beginning.
        pn = 1;
        items = new Items();
        items.clear();
        mRecyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        multiTypeAdapter = new MultiTypeAdapter(items);
        ChargeCecordAdapter provider = new ChargeCecordAdapter();
        // Each ChargeCecordElementsBean placed in items is drawn by this provider.
        multiTypeAdapter.register(ChargeCecordElementsBean.class, provider);
        mRecyclerview.setAdapter(multiTypeAdapter);
        /**
         *
         * 下拉刷新
         */
        mRefresh.setColorSchemeResources(R.color.colorGray, R.color.colorHomeTitle, R.color.colorHomeTitle);
        mRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Rows are dropped before the reply comes, so the list stays empty while page 1
                // reloads.
                items.clear();//清除数据
                mCCElementsBeen.clear();
                multiTypeAdapter.notifyDataSetChanged();
                refresh = true;
                pn = 1;
                // pn was just reset, so this always asks for page 1.
                MultipartBody.Builder build = new MultipartBody.Builder().setType(MultipartBody.FORM)
                        .addFormDataPart("memberid", mLoginBean.getMemberid())
                        .addFormDataPart("pn", String.valueOf(pn))
                        .addFormDataPart("ps", String.valueOf(ps))
                        .addFormDataPart("paystatus", paystatus);
                RequestBody requestBody = build.build();
                mPresenter.chargeCecordBean(requestBody);
            }
        });

        /**
         * 上拉加载
         */
        mRecyclerview.addOnScrollListener(new OnRcvScrollListener() {
            @Override
            public void onLoadMore() {
                // Only requests when refresh is true, and closes the gate until the page arrives,
                // so scrolling meanwhile sends nothing; every request repeats the same pn, ps and
                // paystatus form.
                if (refresh) {
                    refresh = false;
                    MultipartBody.Builder build = new MultipartBody.Builder().setType(MultipartBody.FORM)
                            .addFormDataPart("memberid", mLoginBean.getMemberid())
                            .addFormDataPart("pn", String.valueOf(pn))
                            .addFormDataPart("ps", String.valueOf(ps))
                            .addFormDataPart("paystatus", paystatus);
                    RequestBody requestBody = build.build();
                    mPresenter.chargeCecordBean(requestBody);
                }
            }
        });
        /**
         * 执行
         */
        mRefresh.post(new Runnable() {
            @Override
            public void run() {
                refresh = true;
                mRefresh.setRefreshing(true);
                MultipartBody.Builder build = new MultipartBody.Builder().setType(MultipartBody.FORM)
                        .addFormDataPart("memberid", mLoginBean.getMemberid())
                        .addFormDataPart("pn", String.valueOf(pn))
                        .addFormDataPart("ps", String.valueOf(ps))
                        .addFormDataPart("paystatus", paystatus);
                RequestBody requestBody = build.build();
                mPresenter.chargeCecordBean(requestBody);
            }
        });
    }


    @Override
    public void onError(Throwable throwable) {
        // refresh is left as it was, so after a failed load-more the gate stays closed until a
        // pull-to-refresh reopens it.
        mRefresh.setRefreshing(false);
        ToastUtils.showLongToast(mContext, "请求数据时出现异常");
    }

    @Override
    public void chargeCecordTos(ChargeCecordBean chargeCecordBean) {
        // A page-1 reply replaces whatever is shown instead of appending to it.
        if (pn == 1){
            items.clear();//清除数据
            mCCElementsBeen.clear();
        }
        mRefresh.setRefreshing(false);
        mChargeCecordBean = chargeCecordBean;
        // With rows, pn moves on by one and more pages may follow. With none on page 1, the empty
        // hint shows; on a later page, a toast says everything is loaded.
        if (mChargeCecordBean.getElements().size() != 0) {
            mWhether.setVisibility(View.GONE);
            // Example: page 1 brings 10 rows, pn becomes 2 and the gate opens; a scroll then asks
            // for page 2, which brings 3 rows and pn becomes 3; an empty page 3 closes the gate
            // until the next pull-to-refresh.
            pn++;
            refresh = true;
            mCCElementsBeen.addAll(mChargeCecordBean.getElements());
            items.addAll(mChargeCecordBean.getElements());
            multiTypeAdapter.notifyDataSetChanged();
        } else {
            refresh = false;
            if (pn == 1){
                mWhether.setVisibility(View.VISIBLE);
            }else{
                ToastUtils.showShortToast(mContext,"数据已全部加载！");
            }

        }
    }

    /**
     * goBack_Fallback is the only bound view, so a click always finishes the activity.
     */
    @OnClick(R.id.goBack_Fallback)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.goBack_Fallback:
                finish();
                break;
        }
    }

}
