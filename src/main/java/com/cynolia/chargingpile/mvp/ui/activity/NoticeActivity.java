/*
 * Lists notices page by page with pull-to-refresh and load-more, reusing MainPresenter and its
 * noticeean request. init() builds the adapter and registers the swipe, scroll and initial-load
 * paths, each posting pn and ps as multipart form fields, and initEventAndData then opens a
 * blocking progress dialog. noticeTos appends each page, advances pn and re-enables load-more,
 * while showError and onError close the dialog, stop the spinner and toast. The pn counter, the
 * refresh flag and the dialog are shared between those paths.
 */
package com.cynolia.chargingpile.mvp.ui.activity;

import android.app.ProgressDialog;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cynolia.chargingpile.R;
import com.cynolia.chargingpile.base.BaseActivity;
import com.cynolia.chargingpile.mvp.bean.MainBean;
import com.cynolia.chargingpile.mvp.bean.NoticeBean;
import com.cynolia.chargingpile.mvp.bean.PaymentDetailsBean;
import com.cynolia.chargingpile.mvp.bean.elements.NoticeElementsBean;
import com.cynolia.chargingpile.mvp.homepresenter.MainContract;
import com.cynolia.chargingpile.mvp.homepresenter.MainPresenter;
import com.cynolia.chargingpile.mvp.ui.adapter.NoticeAdapter;
import com.cynolia.chargingpile.mvp.ui.adapter.recycleradapter.OnRcvScrollListener;
import com.cynolia.chargingpile.utils.ToastUtils;
import com.cynolia.chargingpile.widget.recyclerview.multitype.Items;
import com.cynolia.chargingpile.widget.recyclerview.multitype.MultiTypeAdapter;

import java.util.ArrayList;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Paged notice list using MainPresenter, which also serves the main screen; the MainView callbacks
 * this screen does not use are left empty.
 */
public class NoticeActivity extends BaseActivity<MainPresenter> implements MainContract.MainView {

    @BindView(R.id.title_share)
    TextView mTitleShare;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerview;
    @BindView(R.id.refresh)
    SwipeRefreshLayout mRefresh;
    @BindView(R.id.whether)
    TextView mWhether;
    /**
     * Page number of the next request, 1-based and reset to 1 on refresh; ps fixes the page size
     * at 10.
     */
    private int pn = 1;
    private int ps = 10;
    private MultiTypeAdapter multiTypeAdapter;
    private Items items;
    /**
     * Load-more gate, set false when a page is requested and true again only after a non-empty
     * page.
     */
    private boolean refresh;
    /**
     * Scratch list holding only the latest page, because noticeTos clears it on every response.
     */
    private ArrayList<NoticeElementsBean> mNoticeElementsBeen = new ArrayList<>();
    /**
     * Progress dialog from showPro; it is null until the first showPro call, which is why disPro
     * checks for null.
     */
    private ProgressDialog m_pDialog;

    @Override
    public void showError(String msg) {
        // refresh is not reset here, so after a failed load-more further scrolling sends no
        // request until a swipe refresh.
        mRefresh.setRefreshing(false);
        disPro();
        ToastUtils.showLongToast(mContext, msg);
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_notice;
    }

    @Override
    protected void initEventAndData() {
        mTitleShare.setText(R.string.notice);
        init();
        // Opened after init() but before the posted first request runs, so the dialog covers the
        // first load.
        showPro();
    }

    private void init() {
        refresh = true;
        pn = 1;
        items = new Items();
        items.clear();
        mRecyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        multiTypeAdapter = new MultiTypeAdapter(items);
        NoticeAdapter provider = new NoticeAdapter();
        multiTypeAdapter.register(NoticeElementsBean.class, provider);
        mRecyclerview.setAdapter(multiTypeAdapter);
        mRefresh.setColorSchemeResources(R.color.colorGray, R.color.colorHomeTitle, R.color.colorHomeTitle);

        mRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The list clears at once; mNoticeElementsBeen need not be cleared here because
                // noticeTos empties it anyway.
                items.clear();
                refresh = true;
                pn = 1;
                multiTypeAdapter.notifyDataSetChanged();
                MultipartBody.Builder build = new MultipartBody.Builder().setType(MultipartBody.FORM)
                        .addFormDataPart("pn", String.valueOf(pn))
                        .addFormDataPart("ps", String.valueOf(ps));
                RequestBody requestBody = build.build();
                mPresenter.noticeean(requestBody);
            }
        });

        mRecyclerview.addOnScrollListener(new OnRcvScrollListener() {
            @Override
            public void onLoadMore() {
                // refresh becomes false while a page loads and after an empty page, so load-more
                // asks once per page and stops once the server has run out.
                if (refresh) {
                    refresh = false;
                    MultipartBody.Builder build = new MultipartBody.Builder().setType(MultipartBody.FORM)
                            .addFormDataPart("pn", String.valueOf(pn))
                            .addFormDataPart("ps", String.valueOf(ps));
                    RequestBody requestBody = build.build();
                    mPresenter.noticeean(requestBody);
                }

            }
        });
        // Queued on the view's message queue, so it runs after initEventAndData has finished and
        // the dialog is showing.
        mRefresh.post(new Runnable() {
            @Override
            public void run() {
                refresh = true;
                mRefresh.setRefreshing(true);
                MultipartBody.Builder build = new MultipartBody.Builder().setType(MultipartBody.FORM)
                        .addFormDataPart("pn", String.valueOf(pn))
                        .addFormDataPart("ps", String.valueOf(ps));
                RequestBody requestBody = build.build();
                mPresenter.noticeean(requestBody);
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
        disPro();
        mRefresh.setRefreshing(false);
        ToastUtils.showLongToast(mContext, "\u52a0\u8f7d\u6570\u636e\u65f6\u51fa\u73b0\u5f02\u5e38");
    }

    @Override
    public void mainTos(MainBean mainBean) {

    }

    @Override
    public void noticeTos(NoticeBean noticeBean) {
        // The dialog is dismissed on every response, not only the first.
        disPro();
        mNoticeElementsBeen.clear();
        // A page-1 answer replaces the displayed list instead of appending to it.
        if (pn ==1){
            items.clear();

        }
        mRefresh.setRefreshing(false);
        // Example: pn is 1 and ten notices arrive, so they are appended and pn becomes 2. A later
        // empty page at pn 3 sets refresh false and shows a toast rather than the empty view.
        // getElements() must not be null.
        if (noticeBean.getElements().size() != 0) {
            mNoticeElementsBeen.addAll(noticeBean.getElements());
            mWhether.setVisibility(View.GONE);
            pn++;
            refresh = true;
            items.addAll(mNoticeElementsBeen);
            multiTypeAdapter.notifyDataSetChanged();
        } else {
            refresh = false;
            // The empty view appears only when even the first page has no notices.
            if (pn == 1) {
                mWhether.setVisibility(View.VISIBLE);
            } else {
                ToastUtils.showShortToast(mContext, "\u6570\u636e\u5df2\u5168\u90e8\u52a0\u8f7d\uff01");
            }
        }
    }

    @Override
    public void atPresentTos(PaymentDetailsBean paymentDetailsBean) {

    }

    public void showPro() {
        m_pDialog = new ProgressDialog(mContext, ProgressDialog.THEME_HOLO_LIGHT);
        m_pDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        m_pDialog.setMessage("\u52a0\u8f7d\u4e2d...");
        m_pDialog.setIndeterminate(true);
        // Not cancelable, so the user cannot back out of it; only disPro, called from a response
        // or error callback, closes it.
        m_pDialog.setCancelable(false);
        m_pDialog.show();
    }

    public void disPro() {
        if (m_pDialog != null) {
            m_pDialog.dismiss();
        }
    }

}
