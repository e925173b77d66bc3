/*
 * Shows the user's news messages as a paged list with pull-to-refresh and load-more. init() wires
 * a multi-type adapter over items, a swipe-refresh listener, a scroll listener and a posted first
 * request, and each request sends pn and ps as multipart form fields to
 * MyNewsPresenter.myNewsBean. Results come back through myNewsTos, which appends the page,
 * advances pn and re-arms load-more, while onError and showError only stop the spinner and toast.
 * The pn counter and the refresh flag are shared by all three request paths and the callback.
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
import com.cynolia.chargingpile.mvp.bean.MyNewsBean;
import com.cynolia.chargingpile.mvp.bean.elements.MyNewsElementsBean;
import com.cynolia.chargingpile.mvp.homepresenter.MyNewsContract;
import com.cynolia.chargingpile.mvp.homepresenter.MyNewsPresenter;
import com.cynolia.chargingpile.mvp.ui.adapter.MyNewsAdapter;
import com.cynolia.chargingpile.mvp.ui.adapter.recycleradapter.OnRcvScrollListener;
import com.cynolia.chargingpile.utils.ToastUtils;
import com.cynolia.chargingpile.widget.recyclerview.multitype.Items;
import com.cynolia.chargingpile.widget.recyclerview.multitype.MultiTypeAdapter;

import java.util.ArrayList;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class MyNewsActivity extends BaseActivity<MyNewsPresenter> implements MyNewsContract.MainView {

    @BindView(R.id.title_share)
    TextView mTitleShare;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerview;
    @BindView(R.id.refresh)
    SwipeRefreshLayout mRefresh;
    @BindView(R.id.whether)
    TextView mWhether;

    private Items items;
    private MultiTypeAdapter multiTypeAdapter;
    private MyNewsBean mMyNewsBean;
    /**
     * Load-more gate: true when the next page may be requested, false while one is loading or
     * after an empty page.
     */
    private boolean refresh;
    /**
     * Keeps every element added to items and is cleared whenever items is reset.
     */
    private ArrayList<MyNewsElementsBean> mMyNewsElementsBeen = new ArrayList<>();
    /**
     * Page number of the next request, starting at 1; ps is the page size sent with it.
     */
    private int pn = 1;
    private int ps = 10;



    @Override
    public void showError(String msg) {
        // Stops the spinner, but refresh is not reset here, so after a failed load-more further
        // scrolling sends nothing until a swipe refresh.
        mRefresh.setRefreshing(false);
        ToastUtils.showLongToast(mContext,msg);
    }

    @Override
    protected void initInject() {
        // Fills mPresenter through the activity component; every request below calls it.
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_my_news;
    }

    @Override
    protected void initEventAndData() {
        mTitleShare.setText(R.string.my_news);
        init();
    }

    private void init() {
        refresh = true;
        pn = 1;
        items = new Items();
        items.clear();
        mRecyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        multiTypeAdapter = new MultiTypeAdapter(items);
        MyNewsAdapter provider = new MyNewsAdapter();
        multiTypeAdapter.register(MyNewsElementsBean.class, provider);
        mRecyclerview.setAdapter(multiTypeAdapter);
        mRefresh.setColorSchemeResources(R.color.colorGray, R.color.colorHomeTitle, R.color.colorHomeTitle);

        mRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Empties the list and resets paging so that the answer lands as page 1.
                items.clear();
                mMyNewsElementsBeen.clear();
                multiTypeAdapter.notifyDataSetChanged();
                refresh = true;
                pn = 1;
                MultipartBody.Builder build = new MultipartBody.Builder().setType(MultipartBody.FORM)
                        .addFormDataPart("pn", String.valueOf(pn))
                        .addFormDataPart("ps", String.valueOf(ps));
                RequestBody requestBody = build.build();

                mPresenter.myNewsBean(requestBody);
            }
        });

        // Only asks for the next page while refresh is true; it turns false while that page loads
        // and once a page comes back empty, which stops further load-more calls.
        mRecyclerview.addOnScrollListener(new OnRcvScrollListener() {
            @Override
            public void onLoadMore() {

                if (refresh) {
                    refresh = false;
                    MultipartBody.Builder build = new MultipartBody.Builder().setType(MultipartBody.FORM)
                            .addFormDataPart("pn", String.valueOf(pn))
                            .addFormDataPart("ps", String.valueOf(ps));
                    RequestBody requestBody = build.build();
                    mPresenter.myNewsBean(requestBody);
                }
            }
        });
        // Queued on the view's message queue, so the spinner and first request start after init()
        // returns; pn is still 1 here.
        mRefresh.post(new Runnable() {
            @Override
            public void run() {
                refresh = true;
                mRefresh.setRefreshing(true);
                MultipartBody.Builder build = new MultipartBody.Builder().setType(MultipartBody.FORM)
                        .addFormDataPart("pn", String.valueOf(pn))
                        .addFormDataPart("ps", String.valueOf(ps));
                RequestBody requestBody = build.build();
                mPresenter.myNewsBean(requestBody);
            }
        });

    }

    @OnClick(R.id.goBack_Fallback)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            default:
                break;
            case R.id.goBack_Fallback:
                finish();
                break;
        }
    }

    @Override
    public void onError(Throwable throwable) {
        mRefresh.setRefreshing(false);
        ToastUtils.showLongToast(mContext,"\u8bf7\u6c42\u6570\u636e\u65f6\u51fa\u73b0\u5f02\u5e38");
    }

    @Override
    public void myNewsTos(MyNewsBean myNewsBean) {
        // A page-1 answer replaces whatever is shown, which covers both the first load and a swipe
        // refresh.
        if (pn == 1) {
            items.clear();
            mMyNewsElementsBeen.clear();
        }
        mRefresh.setRefreshing(false);
        mMyNewsBean = myNewsBean;
        // getElements() is read without a null check, so the response must carry a list, possibly
        // empty. Example: page 1 with 10 items sets pn to 2; if page 2 then comes back empty,
        // refresh stays false and a toast appears instead of the empty view.
        if (mMyNewsBean.getElements().size() != 0) {
            mWhether.setVisibility(View.GONE);
            pn++;
            refresh = true;
            mMyNewsElementsBeen.addAll(mMyNewsBean.getElements());
            items.addAll(myNewsBean.getElements());
            multiTypeAdapter.notifyDataSetChanged();
        } else {
            refresh = false;
            // mWhether is the empty-state view, shown only when the very first page has nothing.
            if (pn == 1) {
                mWhether.setVisibility(View.VISIBLE);
            } else {
                ToastUtils.showShortToast(mContext, "\u6570\u636e\u5df2\u5168\u90e8\u52a0\u8f7d\uff01");
            }
        }
    }

}
