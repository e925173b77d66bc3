/*
 * A screen with no presenter: initInject is empty, so BaseActivity leaves mPresenter null. It
 * reads four coordinate extras and asks AMapNavi for one drive route. It starts GPS navigation
 * when planning succeeds and shows a toast when it fails. The navi view follows the activity
 * lifecycle, and onDestroy removes the listener and stops navigation.
 */
package com.cynolia.chargingpile.mvp.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.navi.AMapNavi;
import com.amap.api.navi.AMapNaviListener;
import com.amap.api.navi.AMapNaviView;
import com.amap.api.navi.model.NaviLatLng;
import com.cynolia.chargingpile.R;
import com.cynolia.chargingpile.base.BaseActivity;
import com.cynolia.chargingpile.utils.ToastUtils;

import java.util.Collections;

/**
 * 功能：导航。Drives from the start ("tolatitude"/"tolongitude") to the station ("latitude"/
 * "longitude").
 */
public class MapNavigationActivity extends BaseActivity implements AMapNaviListener {

    @BindView(R.id.title_share)
    TextView mTitleShare;
    @BindView(R.id.aMapNaviView)
    AMapNaviView mNaviView;
    private AMapNavi mAMapNavi;

    @Override
    protected void initInject() {
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_map_navigation;
    }

    @Override
    protected void initEventAndData() {
        mTitleShare.setText(R.string.navigation);
        // The navi view must get onCreate before use; null is passed because no saved view state
        // is restored.
        mNaviView.onCreate(null);
        // All four extras must be present numeric strings. A missing one makes parseDouble throw
        // NullPointerException, and a non-number throws NumberFormatException, both during
        // onCreate.
        NaviLatLng station = new NaviLatLng(Double.parseDouble(getIntent().getStringExtra("latitude")),
                Double.parseDouble(getIntent().getStringExtra("longitude")));
        NaviLatLng start = new NaviLatLng(Double.parseDouble(getIntent().getStringExtra("tolatitude")),
                Double.parseDouble(getIntent().getStringExtra("tolongitude")));
        mAMapNavi = AMapNavi.getInstance(getApplicationContext());
        // Registering here is what delivers the route callbacks below; onDestroy removes it.
        mAMapNavi.addAMapNaviListener(this);
        // One start point, one end point and no waypoints (null).
        mAMapNavi.calculateDriveRoute(Collections.singletonList(start), Collections.singletonList(station), null, 0);
    }

    @Override
    public void onCalculateRouteSuccess() {
        // Guidance starts only after a route exists; AMapNavi.GPS selects real positioning rather
        // than emulation.
        mAMapNavi.startNavi(AMapNavi.GPS);
    }

    @Override
    public void onCalculateRouteFailure(int errorCode) {
        ToastUtils.showLongToast(mContext, "路线规划失败");
    }

    @OnClick(R.id.goBack_Fallback)
    public void onViewClicked(View view) {
        finish();
    }

    @Override
    public void showError(String msg) {
        ToastUtils.showLongToast(mContext, msg);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mNaviView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mNaviView.onPause();
    }

    @Override
    protected void onDestroy() {
        // Teardown runs before super.onDestroy, because BaseActivity's onDestroy unbinds the views
        // and mNaviView must still be bound here.
        mNaviView.onDestroy();
        // The listener is removed before stopping, so no more callbacks reach this finishing
        // activity.
        mAMapNavi.removeAMapNaviListener(this);
        mAMapNavi.stopNavi();
        super.onDestroy();
    }
}
