/*
 * Shows the home screen of a charging-pile app: a map and a list of nearby piles, a scrolling
 * notice bar, and a banner that counts down the user's running charge. Location fixes from the
 * location client, or map camera moves, fill the latitude and longitude strings; initIntent then
 * posts a form request through the presenter, and mainTos redraws the markers and rebuilds the
 * list from the reply. Marker taps and list-row taps both set mMEBean and open the detail popup
 * from dotPopupWindow, which measures distance from startLatlng. atPresent asks for the current
 * order, and atPresentTos starts the TimeCount countdown and setHandler's one-minute re-query;
 * onDestroy cancels both. The dotPop string ("1" map, "2" list) picks the islist parameter and the
 * popup's focus and dimming.
 */
package com.cynolia.chargingpile.mvp.ui.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.ActionBar;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.core.LatLonPoint;
import com.gongwen.marqueen.MarqueeFactory;
import com.gongwen.marqueen.MarqueeView;
import com.cynolia.chargingpile.R;
import com.cynolia.chargingpile.app.AppManager;
import com.cynolia.chargingpile.base.BaseActivity;
import com.cynolia.chargingpile.mvp.bean.LoginBean;
import com.cynolia.chargingpile.mvp.bean.MainBean;
import com.cynolia.chargingpile.mvp.bean.NoticeBean;
import com.cynolia.chargingpile.mvp.bean.PaymentDetailsBean;
import com.cynolia.chargingpile.mvp.bean.elements.MainElementsBean;
import com.cynolia.chargingpile.mvp.bean.elements.NoticeElementsBean;
import com.cynolia.chargingpile.mvp.homepresenter.MainContract;
import com.cynolia.chargingpile.mvp.homepresenter.MainPresenter;
import com.cynolia.chargingpile.mvp.ui.other.ComplexItemEntity;
import com.cynolia.chargingpile.mvp.ui.other.ComplexViewMF;
import com.cynolia.chargingpile.mvp.ui.other.WeakHandler;
import com.cynolia.chargingpile.utils.CommonUtil;
import com.cynolia.chargingpile.utils.LogUtils;
import com.cynolia.chargingpile.utils.PhoneUtils;
import com.cynolia.chargingpile.utils.SPUtils;
import com.cynolia.chargingpile.utils.StringUtils;
import com.cynolia.chargingpile.utils.ToastUtils;
import com.cynolia.chargingpile.zxing.activity.ScanCodeCnlockActivity;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class MainActivity extends BaseActivity<MainPresenter> implements MainContract.MainView {

    @BindView(R.id.map)
    MapView mMapView;//地图
    @BindView(R.id.listview)
    ListView mListview;//列表

    /**
     * Taken from mMapView on the first initMap call and kept afterwards, so later initMap calls
     * reconfigure the same map object.
     */
    private AMap aMap;//高德地图
    private UiSettings mUiSettings;//设置
    private MyLocationStyle myLocationStyle;
    private AMap.CancelableCallback cancelablecallback;
    private ListAdapter adapter;
    private CameraUpdate cameraUpdate;
    private List<Marker> markerlst;
    /**
     * Rebuilt from scratch on every redraw. Each entry's title is the string form of its index in
     * mMainElementsBeen, and that title is how a tapped marker finds its pile again.
     */
    private ArrayList<MarkerOptions> markerOptionlist = new ArrayList<MarkerOptions>();//展示marker的list
    /**
     * Replaced wholesale by mainTos and shared with the list adapter, which holds this same list
     * object. Marker titles and list positions both index into it.
     */
    private ArrayList<MainElementsBean> mMainElementsBeen = new ArrayList<>();//充电桩数据
    private View infoWindow = null;//图标点击事件的view
    /**
     * Page number and page size sent by notice(); with pn 1 and ps 10 the first ten notices are
     * requested.
     */
    private int pn = 1;//页码
    private int ps = 10;//每页条数
    @BindView(R.id.whether)
    TextView mWhether;//无附近充电桩
    @BindView(R.id.nearby_charging_pile)
    TextView mNearbyChargingPile;//切换地图或列表
    @BindView(R.id.charging_pile_line)
    View mChargingPileLine;//切换地图或列表按钮的线
    @BindView(R.id.list)
    TextView mList;//切换地图或列表
    @BindView(R.id.list_line)
    View mListLine;//切换地图或列表按钮的线
    @BindView(R.id.notice_text)
    MarqueeView mNoticeText;//公告
    @BindView(R.id.view)
    View mView;//无附近充电桩提示
    @BindView(R.id.charging_number)
    TextView mChargingNumber;
    /**
     * Toggles between "1" and "2" on each finished camera move, so only every second move triggers
     * a reload. Starting from "1", the first move sets "2" and the second sets "1" and reloads.
     */
    private String str = "1";
    private boolean pns;
    private String id = "";
    private String city1 = "";
    private String city2 = "";
    private String city3 = "";
    private String name = "";
    /**
     * Empty until the first successful location fix sets it to "150", so any request sent before
     * that carries an empty scope field.
     */
    private String scope = "";//距离
    private String islist = "1";
    /**
     * Held as strings because they go straight into the multipart form. Both the location callback
     * and the camera listener overwrite them, so a request uses whichever wrote last.
     */
    private String longitude = "";//经度
    private String latitude = "";//纬度
    private LatLng latLng;//点击图标后的经纬度
    private Bundle mBundle = new Bundle();
    private PopupWindow popupWindow;
    /**
     * The pile currently shown or about to be shown in the detail popup. Marker clicks, row clicks
     * and the adapter's getView all overwrite it.
     */
    private MainElementsBean mMEBean;
    private double distanceStr;
    private LatLng startLatlng;
    private LatLng endLatlng;
    private double mLatitude;
    private double mLongitude;
    private ArrayList<NoticeElementsBean> mNoticeElementsBeen = new ArrayList<>();
    private WeakHandler mHandler = new WeakHandler();
    private int REQUEST_CODE = 1;
    private int RESULT_OK = 161;
    @BindView(R.id.edittext)
    EditText mEdittext;
    public AMapLocationClient mLocationClient = null;
    public AMapLocationClientOption mLocationOption = null;
    private MainBean mMainBean;
    private double distanceStr_list;
    private LatLng endLatlng_lsit;
    private LatLng startLatlng_list;
    /**
     * "yes" while a marker popup is open; the camera listener skips its reload unless this is
     * "no". The popup's navigation button and its background tap set it back to "no".
     */
    private String popType = "no";
    private Intent intent;
    @BindView(R.id.charging_number_rl)
    RelativeLayout mChargingNumberRl;
    private PaymentDetailsBean mPaymentDetailsBean;
    private SPUtils spUtils;
    /**
     * Read once from shared preferences in initEventAndData; the fault popup shows it, or a
     * no-number message when it equals "0".
     */
    private String kefuPhone;
    /**
     * At most one countdown runs at a time: atPresentTos cancels any previous TimeCount before
     * starting a new one, and onDestroy cancels the last.
     */
    private TimeCount timer;
    @BindView(R.id.notice_text_s)
    TextView notice_text_s;
    /**
     * Written by the location callback and by the camera listener.
     */
    private LatLng dingweiLatLng;
    private LoginBean mLoginBean;
    /**
     * Seconds left on the running charge: branch holds the minutes converted to seconds and second
     * holds the leftover seconds, so 3 minutes 20 seconds gives 180 + 20 = 200.
     */
    private int total;
    private int branch;
    private int second;
    /**
     * "1" for map mode and "2" for list mode; it selects the islist form value and whether the
     * popups take focus and dim the screen.
     */
    private String dotPop="1";
    //显示错误信息并重新初始化地图
    @Override
    public void showError(String msg) {
        // Any dialog is closed before the toast. Re-running initMap reinstalls the map listeners
        // and location style on the existing map object.
        disPro();
        ToastUtils.showLongToast(mContext, msg);
        initMap();
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_main;
    }

    @Override
    protected void initEventAndData() {

        /*************动态获取权限*************/
        if (Build.VERSION.SDK_INT >= 23) {
            // From API level 23 location permission must be granted at run time, so showContacts
            // checks it first and starts location only when it is already held. Older versions
            // start location directly.
            showContacts();
        } else {
            initLocation();
        }

        // The stored customer-service number is read before any popup can be opened, because
        // reportErrorsWindow reads kefuPhone without loading it again.
        spUtils = new SPUtils(this, "kefuPhone");
        kefuPhone = (String) spUtils.getString("kefuPhone");

        // The map view has to receive onCreate before initMap calls getMap on it; the activity's
        // own empty mBundle is passed here.
        mMapView.onCreate(mBundle);
        initMap();
        if (aMap != null) {
            //设置地图视野
            aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(dingweiLatLng, 7));

            //设置当视图状态改变时执行的回调方法，当一个操作完成后，方法回调
            aMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
                @Override
                public void onCameraChange(CameraPosition cameraPosition) {

                }

                @Override
                public void onCameraChangeFinish(CameraPosition cameraPosition) {
                    // The map centre after a pan or zoom becomes the new search point, so the next
                    // initIntent looks for piles around what the user is viewing.
                    LatLng mLatLng = cameraPosition.target;
                    latitude = String.valueOf(mLatLng.latitude);
                    longitude = String.valueOf(mLatLng.longitude);
                    dingweiLatLng = new LatLng(mLatLng.latitude, mLatLng.longitude);
                    LogUtils.e("实时位置：" + String.valueOf(latitude) + "===" + String.valueOf(longitude));

                    LatLonPoint fromPoint = new LatLonPoint(mLatitude, mLongitude);
                    // Only every second finished move reaches the reload branch, and that reload
                    // is skipped while a marker popup is open. Without the popType check, the
                    // camera move that follows a marker tap would reload the piles and redraw the
                    // markers under the open popup.
                    if (str.equals("2")) {
                        pns = false;
                        str = "1";
                        if (popType.equals("no")) {
                            initIntent();
                        }
                    } else {
                        str = "2";
                        pns = true;
                    }
                }
            });
        }


        //判断拍照权限是否授予
        cameraPermissions();
        //检测SD卡权限
        requestPermission();
        /***************公告**************/
        notice();
        }

    //公告
    public void notice() {
        // Sends the page parameters as a multipart form; the presenter's reply arrives in
        // noticeTos.
        MultipartBody.Builder build = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("pn", String.valueOf(pn))
                .addFormDataPart("ps", String.valueOf(ps));
        RequestBody requestBody = build.build();
        mPresenter.noticeean(requestBody);
    }

    //查询充电中订单号
    public void atPresent() {
        // The member id comes from the stored login data held by the presenter's helper. The reply
        // arrives in atPresentTos, which shows the charging banner and starts the countdown.
        mLoginBean = mPresenter.getHelper().getLoginBean();
        MultipartBody.Builder build = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("memberid", mLoginBean.getMemberid());
        RequestBody requestBody = build.build();
        mPresenter.atPresentBean(requestBody);
    }

    //实现定位回调,高德回调
    public AMapLocationListener mLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(final AMapLocation amapLocation) {
            // Because the client is not set to locate once, this callback runs for every fix, and
            // each run sends a new pile request.
            if (amapLocation != null) {
                if (amapLocation.getErrorCode() == 0) {
                    //定位成功回调信息，设置相关消息
                    SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");//定位时间
                    Date date = new Date(amapLocation.getTime());
                    df.format(date);//定位时间

                    LogUtils.e("获取当前定位结果来源===" + amapLocation.getLocationType());
                    LogUtils.e("获取纬度===" + amapLocation.getLatitude());
                    LogUtils.e("获取经度===" + amapLocation.getLongitude());
                    LogUtils.e("获取精度信息===" + amapLocation.getAccuracy());
                    LogUtils.e("地址===" + amapLocation.getAddress());
                    LogUtils.e("国家信息===" + amapLocation.getCountry());
                    LogUtils.e("省信息===" + amapLocation.getProvince());
                    LogUtils.e("城市信息===" + amapLocation.getCity());
                    LogUtils.e("城区信息===" + amapLocation.getDistrict());
                    LogUtils.e("街道信息===" + amapLocation.getStreet());
                    LogUtils.e("街道信息===" + amapLocation.getStreet());
                    LogUtils.e("街道门牌号信息===" + amapLocation.getStreetNum());
                    LogUtils.e("城市编码===" + amapLocation.getCityCode());
                    LogUtils.e("地区编码===" + amapLocation.getAdCode());
                    LogUtils.e("获取当前定位点的AOI信息===" + amapLocation.getAoiName());
                    LogUtils.e("获取当前室内定位的建筑物Id===" + amapLocation.getBuildingId());
                    LogUtils.e("获取当前室内定位的楼层===" + amapLocation.getFloor());
                    LogUtils.e("获取定位时间===" + df.toString());
                    // A successful fix overwrites the search point, the distance origin
                    // startLatlng and the raw coordinates, and resets the search radius to "150".
                    longitude = String.valueOf(amapLocation.getLongitude());
                    latitude = String.valueOf(amapLocation.getLatitude());
                    dingweiLatLng = new LatLng(amapLocation.getLatitude(), amapLocation.getLongitude());
                    startLatlng = new LatLng(amapLocation.getLatitude(), amapLocation.getLongitude());
                    scope = "150";
                    String address = amapLocation.getAddress();
                    mLatitude = amapLocation.getLatitude();
                    mLongitude = amapLocation.getLongitude();

                    //定位成功请求的集合
                    initIntent();
                } else {
                    //显示错误信息 ErrCode是错误码，errInfo是错误信息
                    Log.e("AmapError", "location Error, ErrCode失败的原因:"
                            + amapLocation.getErrorCode() + ", errInfo错误信息:"
                            + amapLocation.getErrorInfo());
                    // A failed fix still sends a request, using whatever coordinates and scope are
                    // already held; on the very first failure those are still empty strings.
                    initIntent();
                }
            }
        }
    };
    private ProgressDialog m_pDialog;

    //初始化定位
    public void initLocation() {
        //初始化client
        mLocationClient = new AMapLocationClient(mContext);
        //设置定位回调监听
        mLocationClient.setLocationListener(mLocationListener);
        // 设置定位参数
        mLocationOption = new AMapLocationClientOption();
        /**
         * 设置定位模式为高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
         */
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置是否单次定位
        mLocationOption.setOnceLocation(false);
        //设置是否优先返回最新的定位信息
        mLocationOption.setOnceLocationLatest(true);
        //设置是否返回地址信息
        mLocationOption.setNeedAddress(true);
        //设置定位请求超时时间
        mLocationOption.setHttpTimeOut(30000);
        //关闭缓存机制
        mLocationOption.setLocationCacheEnable(false);
        //设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
        // 启动定位
        mLocationClient.startLocation();
    }

    //请求附近充电桩
    public void initIntent() {

        //列表模式与地图模式使用不同的islist参数
        if (dotPop.equals("2")) {
            // The two branches build the same form and differ only in the islist value, which
            // follows the current map or list mode.
            MultipartBody.Builder build = new MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                    .addFormDataPart("islist", "2")
                    .addFormDataPart("scope", scope)
                    .addFormDataPart("longitude", longitude)
                    .addFormDataPart("latitude", latitude);
            RequestBody requestBody = build.build();
            mPresenter.mainBean(requestBody);
        } else {
            MultipartBody.Builder build = new MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                    .addFormDataPart("islist", "1")
                    .addFormDataPart("scope", scope)
                    .addFormDataPart("longitude", longitude)
                    .addFormDataPart("latitude", latitude);
            RequestBody requestBody = build.build();
            mPresenter.mainBean(requestBody);
        }
    }

    /**
     * Several cases below read fields that are filled only by callbacks. startLatlng comes from
     * the map's my-location listener or the location client, and mPaymentDetailsBean comes from
     * atPresentTos.
     */
    @OnClick({R.id.refresh, R.id.edittext, R.id.personal_img_rl, R.id.news_img_rl, R.id.charging_pile_rl, R.id.list_rl,
            R.id.charging_number_rl, R.id.scan_code_unlock_rl, R.id.fault})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.refresh://刷新
                // Reloads piles around the last known search point without moving the map.
                initIntent();
                break;
            case R.id.edittext://搜索充电桩
                // The search starts from the device position; before the first fix the tap does
                // nothing.
                if (startLatlng == null) {
                    break;
                }
                intent = new Intent();
                intent.setClass(mContext, MainSearchActivity.class);
                intent.putExtra("latitude", String.valueOf(startLatlng.latitude));
                intent.putExtra("longitude", String.valueOf(startLatlng.longitude));
                startActivity(intent);
                break;
            case R.id.personal_img_rl://个人中心
                intent = new Intent();
                intent.setClass(mContext, PersonalCenterActivity.class);
                startActivity(intent);
                break;
            case R.id.news_img_rl://我的消息
                intent = new Intent();
                intent.setClass(mContext, MyNewsActivity.class);
                startActivity(intent);
                break;
            case R.id.charging_pile_rl://附近充电桩
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
                // Switching to the map mode also re-queries the current order, because
                // ChargingPileList hid the charging banner and only atPresentTos can show it
                // again.
                dotPop = "1";
                atPresent();
                chargingPile();
                initIntent();
                break;
            case R.id.list_rl://附近充电桩列表
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
                // List mode needs a fresh request because islist changes to "2" in initIntent.
                dotPop = "2";
                ChargingPileList();
                initIntent();
                break;
            case R.id.charging_number_rl://充电中
                intent = new Intent();
                intent.setClass(mContext, PaymentDetailsActivity.class);
                // The serial number comes from the last atPresentTos reply. The banner is visible
                // only after such a reply, so this tap normally follows one.
                intent.putExtra("serialnumber", mPaymentDetailsBean.getSerialnumber());
                startActivity(intent);
                break;
            case R.id.scan_code_unlock_rl://扫码解锁
                if (CommonUtil.isCameraCanUse()) {
                    // Scanning is allowed only when the current order has no remaining minutes or
                    // seconds, which means no charge is still running, or before any order is known.
                    if (mPaymentDetailsBean == null || mPaymentDetailsBean.getEndminutes() == 0 && mPaymentDetailsBean.getEndseconds() == 0) {
                        intent = new Intent();
                        intent.setClass(mContext, ScanCodeCnlockActivity.class);
                        startActivity(intent);
                    } else {
                        Toast.makeText(this, "你还有订单未完成！请等待完成", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(this, "请打开此应用的摄像头权限！", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.fault:
                reportErrorsWindow(view);
                break;
        }
    }

    //切换地图
    public void chargingPile() {
        mMapView.setVisibility(View.VISIBLE);
        mView.setVisibility(View.GONE);
        mListview.setVisibility(View.GONE);
        mNearbyChargingPile.setTextColor(ContextCompat.getColor(this, R.color.colorBlue));
        mChargingPileLine.setBackgroundResource(R.color.colorBlue);
        mList.setTextColor(ContextCompat.getColor(this, R.color.colorText));
        mListLine.setVisibility(View.GONE);
        mChargingPileLine.setVisibility(View.VISIBLE);
    }

    //切换列表
    public void ChargingPileList() {
        mListview.setVisibility(View.VISIBLE);
        mView.setVisibility(View.GONE);
        mChargingNumberRl.setVisibility(View.GONE);
        mMapView.setVisibility(View.GONE);
        mNearbyChargingPile.setTextColor(ContextCompat.getColor(this, R.color.colorText));
        mChargingPileLine.setVisibility(View.GONE);
        mListLine.setVisibility(View.VISIBLE);
        mList.setTextColor(ContextCompat.getColor(this, R.color.colorBlue));
        mListLine.setBackgroundResource(R.color.colorBlue);
    }

    /**
     * Static, so it is shared by every instance of this activity. A second back press within 2000
     * ms exits the app; otherwise the timer thread clears the flag.
     */
    private static boolean mBackKeyPressed = false;//记录是否已经按过一次back键

    @Override
    public void onBackPressed() {
        if (!mBackKeyPressed) {
            Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
            mBackKeyPressed = true;
            new Timer().schedule(new TimerTask() {
                @Override
                public void run() {
                    mBackKeyPressed = false;
                }
            }, 2000);
        } else {//退出程序
            // Ends the whole app through the app manager rather than just finishing this activity.
            AppManager.getAppManager().AppExit(mContext);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The map view and location client must be destroyed with the activity. The countdown and
        // the minute re-query are cancelled so their callbacks stop touching the views.
        if (mMapView != null) {
            mMapView.onDestroy();
        }
        if (mLocationClient != null) {
            mLocationClient.onDestroy();
        }
        if (timer != null) {
            LogUtils.e("嗯咯");
            timer.cancel();
        }
        mHandler.removeCallbacksAndMessages(null);

    }

    @Override
    protected void onResume() {
        super.onResume();
        atPresent();
        //在activity执行onResume时必须调用mMapView. onResume ()，重新绘制加载地图
        mMapView.onResume();
        //点击后在恢复
        if (markerOptionlist.size() != 0) {
            markerOptionlist.clear();
            for (int i = 0; i < markerlst.size(); i++) {
                markerlst.get(i).destroy();
            }
            for (int i = 0; i < mMainElementsBeen.size(); i++) {
                MarkerOptions markerOption = new MarkerOptions();
                if (!StringUtils.isEmpty(mMainElementsBeen.get(i).getLatitude()) && !StringUtils.isEmpty(mMainElementsBeen.get(i).getLongitude())) {
                    Double lat = Double.parseDouble(mMainElementsBeen.get(i).getLatitude());//纬度
                    Double lng = Double.parseDouble(mMainElementsBeen.get(i).getLongitude());//经度
                    markerOption.title(String.valueOf(i));//marker点击事件
                    markerOption.position(new LatLng(lat, lng));//marker位置
                    markerOption.draggable(true);//设置可拖动
                    markerOption.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.map_blue)));
                    markerOption.setFlat(true);//设置marker平贴地图效果
                    markerOptionlist.add(markerOption);
                }
            }
            // The returned markers replace the old list so the next redraw can destroy them;
            // titles keep the index scheme, so taps still resolve to the right pile.
            markerlst = aMap.addMarkers(markerOptionlist, false);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        //在activity执行onPause时必须调用mMapView. onPause ()
        mMapView.onPause();

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        //在activity执行onSaveInstanceState时执行mMapView. onSaveInstanceState (outState)，实现地图生命周期管理
        mMapView.onSaveInstanceState(outState);
    }

    //初始化地图
    public void initMap() {
        //初始化地图
        if (aMap == null) {
            // getMap is called only once; later calls keep the same map object and only reapply
            // the settings below.
            aMap = mMapView.getMap();
        }
        // 设置定位蓝点样式
        myLocationStyle = new MyLocationStyle();
        // 15 × 60 × 1000 = 900000 ms between the map's own location updates, which feed the
        // onMyLocationChange listener below.
        myLocationStyle.interval(15 * 60 * 1000);//设置定位一次的间隔时间（毫秒）
        aMap.setMyLocationStyle(myLocationStyle);
        aMap.setMyLocationEnabled(true);
        // 设置以地图中心点进行缩放
        aMap.getUiSettings().setGestureScaleByMapCenter(true);
        //信息窗口点击监听（未注册到地图）
        AMap.OnInfoWindowClickListener listener = new AMap.OnInfoWindowClickListener() {
            @Override
            public void onInfoWindowClick(Marker marker) {
                ToastUtils.showLongToast(mContext, "脆弱");
            }
        };
        //设置点击事件自定义样式类
        aMap.setInfoWindowAdapter(new AMap.InfoWindowAdapter() {
            @Override
            public View getInfoWindow(Marker marker) {
                // A fresh info window view is inflated for each marker that asks for one and
                // filled by render.
                infoWindow = getLayoutInflater().inflate(R.layout.zhanwei, null);
                render(marker, infoWindow);
                return infoWindow;
            }

            @Override
            public View getInfoContents(Marker marker) {
                return null;
            }
        });
        //监听定位点改变事件
        aMap.setOnMyLocationChangeListener(new AMap.OnMyLocationChangeListener() {
            @Override
            public void onMyLocationChange(Location location) {
                Double longi_tude = location.getLongitude();//经度
                Double lati_tude = location.getLatitude();//纬度

                // startLatlng is the origin for every distance shown and for the search and route
                // extras. It stays null until the map or the location client reports a location.
                startLatlng = new LatLng(lati_tude, longi_tude);
            }
        });
        //marker点击事件
        AMap.OnMarkerClickListener markerClickListener = new AMap.OnMarkerClickListener() {
            @SuppressLint("NewApi")
            @Override
            public boolean onMarkerClick(Marker marker) {
                //点击事件
                latLng = new LatLng(marker.getPosition().latitude, marker.getPosition().longitude);
                // A new, unattached view is passed as the popup anchor; showAtLocation places the
                // popup at the bottom by gravity.
                View mView = new View(MainActivity.this);
                //被点击的充电桩
                mMEBean = mMainElementsBeen.get(Integer.parseInt(marker.getTitle()));
                dotPop = "1";
                //重置maker
                markerOptionlist.clear();
                // All markers are removed and rebuilt instead of changing one icon, so the tapped
                // index gets the map_yes icon and every other pile the blue one.
                if (markerlst != null && markerlst.size() > 0) {
                    for (int i = 0; i < markerlst.size(); i++) {
                        markerlst.get(i).destroy();
                    }
                }
                //重新绘制马克点
                for (int i = 0; i < mMainElementsBeen.size(); i++) {
                    MarkerOptions markerOption = new MarkerOptions();
                    if (!StringUtils.isEmpty(mMainElementsBeen.get(i).getLatitude()) && !StringUtils.isEmpty(mMainElementsBeen.get(i).getLongitude())) {
                        Double lat = Double.parseDouble(mMainElementsBeen.get(i).getLatitude());//纬度
                        Double lng = Double.parseDouble(mMainElementsBeen.get(i).getLongitude());//经度
                        markerOption.title(String.valueOf(i));//marker点击事件
                        markerOption.position(new LatLng(lat, lng));//marker位置
                        markerOption.draggable(true);//设置可拖动
                        // Compares each list index with the tapped marker's title; only the
                        // matching pile is drawn highlighted.
                        if (Integer.parseInt(marker.getTitle()) == i) {
                            markerOption.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.map_yes)));
                        } else {
                            markerOption.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.map_blue)));
                        }
                        markerOption.setFlat(true);//设置marker平贴地图效果
                        markerOptionlist.add(markerOption);
                    }
                }

                // The new markers replace the ones just destroyed, and the tapped pile keeps its
                // index-based title, so tapping it again still resolves.
                markerlst = aMap.addMarkers(markerOptionlist, false);
                // Set before the popup opens so the camera move that may follow the tap does not
                // trigger a reload.
                popType = "yes";
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
                dotPopupWindow(mView);
                // Returning false leaves the tap to the map's default marker handling as well.
                return false;
            }
        };

        aMap.setOnMarkerClickListener(markerClickListener);
        cancelablecallback = new AMap.CancelableCallback() {
            @Override
            public void onFinish() {
            }

            @Override
            public void onCancel() {
            }
        };

        /********************设置地图属性***********************/

        mUiSettings = aMap.getUiSettings();
        // Moves the zoom buttons; the value is passed as given to the map UI settings. Rotation is
        // disabled so the map keeps its orientation.
        mUiSettings.setZoomPosition(1);//缩放按钮位置
        mUiSettings.setRotateGesturesEnabled(false);//设置旋转手势
    }

    //自定义infoWindow窗口
    public void render(Marker marker, View view) {

        // The marker title holds the pile's index string, so that index is what the info window
        // shows.
        String title = marker.getOptions().getTitle();
        TextView titleUi = ((TextView) view.findViewById(R.id.title));
        titleUi.setText(title);
    }

    /*********************
     * 6.0以上动态添加权限
     **************************/
    private static final int BAIDU_READ_PHONE_STATE = 100;//定位权限请求

    public static final int EXTERNAL_STORAGE_REQ_CODE = 10;

    //动态获取SD卡权限
    public void requestPermission() {
        // If the user has already refused storage once, only a toast is shown and no new request
        // is made. Its request code 10 falls to the default branch of onRequestPermissionsResult.
        int checkCallPhonePermission = ContextCompat.checkSelfPermission(MainActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (checkCallPhonePermission != PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(MainActivity.this,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                Toast.makeText(MainActivity.this, "please give me the permission",
                        Toast.LENGTH_SHORT).show();
            } else {
                ActivityCompat.requestPermissions(MainActivity.this,
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, EXTERNAL_STORAGE_REQ_CODE);
            }
        }
    }

    //动态获取相机权限
    public void cameraPermissions() {
        // The camera request uses code 1, which onRequestPermissionsResult does not handle, so
        // nothing happens on its result. The scan button checks camera use again with CommonUtil
        // before opening the scanner.
        int checkCallPhonePermission = ContextCompat.checkSelfPermission(MainActivity.this, Manifest.permission.CAMERA);
        if (checkCallPhonePermission != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(MainActivity.this,
                    new String[]{Manifest.permission.CAMERA}, 1);
            return;
        }
    }

    @Override
    public void onError(Throwable throwable) {
        disPro();
        ToastUtils.showLongToast(mContext, "请求数据时出现异常");
    }

    //地图覆盖物初次请求解析
    @Override
    public void mainTos(MainBean mainBean) {
        // The dialog is closed before the result is checked so that every reply, including errors,
        // ends the loading state.
        disPro();
        mMainBean = mainBean;
        // res 1 is treated as success and res 2 as a system error; any other value changes nothing
        // on screen.
        if (mMainBean.getRes() == 1) {
            if (mMainBean.getElements().size() != 0) {
                // Only a non-empty reply replaces the held piles. An empty reply keeps the
                // previous piles and markers and only shows the map with a toast.
                mMainElementsBeen.clear();
                mMainElementsBeen.addAll(mainBean.getElements());
                //重置maker
                markerOptionlist.clear();
                // Clearing the map removes all overlays before the old markers are destroyed and
                // the new ones added, so no stale pile stays drawn.
                aMap.clear();
                if (markerlst != null && markerlst.size() > 0) {
                    for (int i = 0; i < markerlst.size(); i++) {
                        markerlst.get(i).destroy();
                    }
                }
                //重新绘制马克点
                for (int i = 0; i < mMainElementsBeen.size(); i++) {
                    MarkerOptions markerOption = new MarkerOptions();
                    if (!StringUtils.isEmpty(mMainElementsBeen.get(i).getLatitude()) && !StringUtils.isEmpty(mMainElementsBeen.get(i).getLongitude())) {
                        Double lat = Double.parseDouble(mMainElementsBeen.get(i).getLatitude());//纬度
                        Double lng = Double.parseDouble(mMainElementsBeen.get(i).getLongitude());//经度
                        markerOption.title(String.valueOf(i));//marker点击事件
                        markerOption.position(new LatLng(lat, lng));//marker位置
                        markerOption.draggable(true);//设置可拖动
                        markerOption.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.map_blue)));
                        markerOption.setFlat(true);//设置marker平贴地图效果
                        markerOptionlist.add(markerOption);
                    }
                }

                // A new adapter is built on the same list object each time. Markers and list rows
                // therefore share indexes, which marker taps and row taps both rely on.
                markerlst = aMap.addMarkers(markerOptionlist, false);
                adapter = new ListAdapter(mMainElementsBeen, this);
                mListview.setAdapter(adapter);
                adapter.notifyDataSetChanged();
            } else {
                // With no piles nearby, the map is forced visible even in list mode and the
                // no-pile text is hidden; only the toast tells the user.
                mMapView.setVisibility(View.VISIBLE);
                mListview.setVisibility(View.GONE);
                mWhether.setVisibility(View.GONE);
                ToastUtils.showLongToast(mContext, "附近暂无充电桩");
            }
        } else if (mMainBean.getRes() == 2) {
            // The message is shown as a toast only, and the held piles are left as they were.
            ToastUtils.showLongToast(mContext, "系统错误");
        }
    }

    //公告解析
    @Override
    public void noticeTos(NoticeBean noticeBean) {
        // The held notices are cleared first so that repeated replies do not pile up.
        mNoticeElementsBeen.clear();
        if (noticeBean.getElements().size() != 0) {
            notice_text_s.setVisibility(View.GONE);
            mNoticeText.setVisibility(View.VISIBLE);
            mNoticeElementsBeen.addAll(noticeBean.getElements());
            int size = mNoticeElementsBeen.size();
            // size is capped at 3 here, while the loop below applies the same limit through its
            // own i < 3 check.
            if (mNoticeElementsBeen.size() > 3) {
                size = 3;
            }
            //最多展示前3条公告
            List<ComplexItemEntity> strArray = new ArrayList<ComplexItemEntity>();
            // Takes at most the first three titles in reply order; with five notices only indexes
            // 0, 1 and 2 reach the marquee.
            for (int i = 0; i < mNoticeElementsBeen.size(); i++) {
                if (i < 3) {
                    strArray.add(new ComplexItemEntity(mNoticeElementsBeen.get(i).getTitle()));
                }
            }
            // A tap on any scrolling item opens the full notice screen; which item was tapped is
            // not used.
            MarqueeFactory<RelativeLayout, ComplexItemEntity> marqueeFactory = new ComplexViewMF(this);
            marqueeFactory.setOnItemClickListener(new MarqueeFactory.OnItemClickListener<RelativeLayout, ComplexItemEntity>() {
                @Override
                public void onItemClickListener(MarqueeFactory.ViewHolder<RelativeLayout, ComplexItemEntity> holder) {
                    startActivity(new Intent(mContext, NoticeActivity.class));
                }
            });
            marqueeFactory.setData(strArray);
            mNoticeText.setMarqueeFactory(marqueeFactory);
        } else {
            notice_text_s.setVisibility(View.VISIBLE);
            mNoticeText.setVisibility(View.GONE);

        }
    }

    //查询充电中订单号解析
    @Override
    public void atPresentTos(PaymentDetailsBean paymentDetailsBean) {

        // The whole reply is kept because the charging banner tap and the scan button both read it
        // later.
        mPaymentDetailsBean = paymentDetailsBean;
        // counts of 1 is treated as one order in progress; any other count leaves the banner and
        // the countdown as they were.
        if (mPaymentDetailsBean.getCounts()==1){
            mChargingNumberRl.setVisibility(View.VISIBLE);
            // Zero minutes and zero seconds left means the charge is over, so the banner is hidden
            // and no countdown starts.
            if (mPaymentDetailsBean.getEndminutes() == 0 && mPaymentDetailsBean.getEndseconds() == 0) {
                mChargingNumberRl.setVisibility(View.GONE);
            } else {
                // Minutes are converted to seconds so both parts can be added. For example, 12
                // minutes and 7 seconds gives branch 720, second 7 and total 727.
                if (mPaymentDetailsBean.getEndminutes() != 0) {
                    branch = mPaymentDetailsBean.getEndminutes()*60;
                } else {
                    branch = 0;
                }
                if (mPaymentDetailsBean.getEndseconds() != 0) {
                    second = mPaymentDetailsBean.getEndseconds();
                } else {
                    second = 0;
                }
                total = branch + second;
                LogUtils.e("fen：" + branch + "秒：" + second + "总:" + total);
                // The one-minute re-query is scheduled only while at least a whole minute remains;
                // with under a minute left, the countdown's own onFinish does the re-query.
                if (branch!=0){
                    setHandler();
                }
                //开启倒计时任务

                if (timer != null) {
                    LogUtils.e("刷新");
                    timer.cancel();
                }

                // total seconds times 1000 gives the duration in milliseconds with one tick per
                // second, so 727 seconds becomes a 727000 ms countdown.
                timer = new TimeCount(total * 1000, 1000);
                timer.start();
            }
        }

    }

    //定时刷新订单状态
    public void setHandler() {
        // After 60000 ms the countdown is stopped and the order is re-queried, and atPresentTos
        // then starts a new one from the server's figures. A new delayed task is posted for each
        // qualifying response, in place of any that is still waiting.
        mHandler.removeCallbacksAndMessages(null);
        // Cancelling the countdown before re-querying keeps two countdowns from writing the banner
        // at once; atPresentTos starts the next one.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                LogUtils.e("hahhah哈哈");
                if (timer!=null){
                    timer.cancel();
                }
                atPresent();
            }
        }, 60000);
    }

    //计时器
    class TimeCount extends CountDownTimer {

        /**
         * 参数 millisInFuture 总时间，参数 countDownInterval 间隔时间
         */

        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        }


        @Override
        public void onFinish() {//计时完毕时触发
            // isFinishing guards the view updates so that a final tick after the activity starts
            // closing does not touch its views.
            if (!isFinishing()) {
                // The banner is hidden and the text made clickable again, then the order is
                // re-queried in case another charge is running.
                mChargingNumberRl.setVisibility(View.GONE);
                mChargingNumber.setClickable(true);
                atPresent();
            }
        }
        @Override
        public void onTick(long millisUntilFinished) {//计时过程显示

            LogUtils.e("误差A：" + millisUntilFinished);
            // The text is made unclickable while the countdown runs; the banner layout still
            // carries its own click handler.
            if (!isFinishing()) {
                mChargingNumber.setClickable(false);
                // Splits the remaining time into whole minutes and leftover seconds. For example,
                // 125000 ms gives fen 2 and smiao (125000 − 120000) / 1000 = 5.
                long fen = millisUntilFinished / 1000 / 60;
                long smiao = (millisUntilFinished - fen * 1000 * 60) / 1000;
                // Each part is padded to two digits by whichever branch matches: 125000 ms shows
                // 02:05, 75000 ms shows 01:15, 605000 ms shows 10:05 and 615000 ms shows 10:15.
                if (fen >= 10 && smiao >= 10) {
                    mChargingNumber.setText("距离您充电结束还剩下：" + fen+ ":" + smiao );
                }else {
                    if (fen < 10) {
                        if (smiao < 10) {
                            if (fen < 10 && smiao < 10) {
                                mChargingNumber.setText("距离您充电结束还剩下：0" + fen+ ":0" + smiao );
                            }
                        } else {
                            mChargingNumber.setText("距离您充电结束还剩下：0" + fen  + ":" + smiao );
                        }

                    }
                    if (smiao < 10) {
                        if (fen < 10) {
                            if (fen < 10 && smiao < 10) {
                                mChargingNumber.setText("距离您充电结束还剩下：0" + fen+ ":0" + smiao );
                            }

                        } else {
                            mChargingNumber.setText("距离您充电结束还剩下："+fen+":0" + smiao );
                        }
                    }
                }

            }
        }

    }

    //地图覆盖物列表展示适配器
    class ListAdapter extends BaseAdapter {
        /**
         * This is the same list object as mMainElementsBeen, so a row's position is also its index
         * for the row click.
         */
        private ArrayList<MainElementsBean> pIBeen;
        private Context contex;

        public ListAdapter(ArrayList<MainElementsBean> propertyIncomeBeen, Context activity) {
            pIBeen = propertyIncomeBeen;
            contex = activity;
        }

        @Override
        public int getCount() {
            return pIBeen.size();
        }

        @Override
        public Object getItem(int position) {
            return pIBeen.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            final MainElementsBean mainElementsBean = pIBeen.get(position);
            // Rendering a row also overwrites mMEBean, so its value after scrolling is the last
            // row drawn until a tap sets it again.
            mMEBean = pIBeen.get(position);
            ViewHolder viewHolder;
            // Row views are recycled: the holder is created once per inflated view and kept as its
            // tag, and every field is rewritten for the new position below.
            if (convertView == null) {
                convertView = LayoutInflater.from(contex).inflate(R.layout.list_main, null);
                viewHolder = new ViewHolder();
                viewHolder.name_list = (TextView) convertView.findViewById(R.id.name_list);//地址
                viewHolder.distance_list = (TextView) convertView.findViewById(R.id.distance_list);//距离
                viewHolder.type_list = (TextView) convertView.findViewById(R.id.type_list);//状态
                viewHolder.pile_number_list = (TextView) convertView.findViewById(R.id.pile_number_list);//桩
                viewHolder.gun_number_list = (TextView) convertView.findViewById(R.id.gun_number_list);//枪
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            viewHolder.name_list.setText(mainElementsBean.getName());//地址
            // The row's coordinates are parsed directly here, unlike the marker code, which skips
            // piles with empty coordinates.
            endLatlng = new LatLng(Double.parseDouble(mainElementsBean.getLatitude()), Double.parseDouble(mainElementsBean.getLongitude()));//当前点
            distanceStr_list = AMapUtils.calculateLineDistance(startLatlng, endLatlng);//距离计算
            // Distance in metres is rounded to 2 decimals (db), to whole metres (md_b), and to
            // kilometres with 2 decimals (d_b). For example, 856.476 m gives db 856.48 and shows
            // 856.0米, while 1234.567 m gives db 1234.57, then 1.23457 km, and shows 1.23km.
            BigDecimal bigDecimal = new BigDecimal(distanceStr_list);
            double db = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
            BigDecimal mbig_Decimal = new BigDecimal(db);
            double md_b = mbig_Decimal.setScale(0, BigDecimal.ROUND_HALF_UP).doubleValue();
            Double kmdb = db / 1000;
            BigDecimal big_Decimal = new BigDecimal(kmdb);
            double d_b = big_Decimal.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
            // The 1000 m cut-off compares the 2-decimal value, so anything from 1000.00 m upwards
            // is shown in kilometres.
            if (db < 1000) {
                viewHolder.distance_list.setText(String.valueOf(md_b) + "米");
            } else if (db >= 1000) {
                viewHolder.distance_list.setText(String.valueOf(d_b) + "km");
            }

            //状态换成文字
            if (mainElementsBean.getStatuses().equals("1")) {
                // Status "1" is shown as online and "0" as offline.
                viewHolder.type_list.setText("在线");
            } else if (mainElementsBean.getStatuses().equals("0")) {
                viewHolder.type_list.setText("离线");
            }
            viewHolder.pile_number_list.setText(mainElementsBean.getFacilitynum());//桩
            viewHolder.gun_number_list.setText(mainElementsBean.getPortnum());//枪
            final View finalConvertView = convertView;
            convertView.setOnClickListener(new View.OnClickListener() {
                @SuppressLint("NewApi")
                @Override
                public void onClick(View v) {
                    // The tapped row's pile becomes the popup's subject, overriding whatever
                    // getView last wrote to mMEBean.
                    mMEBean = mMainElementsBeen.get(position);

                    if (popupWindow != null) {
                        popupWindow.dismiss();
                    }
                    dotPopupWindow(finalConvertView);
                }
            });
            return convertView;
        }

        class ViewHolder {
            TextView name_list;
            TextView distance_list;
            TextView type_list;
            TextView pile_number_list;
            TextView gun_number_list;

        }
    }

    /*******************PopupWindow******************/
    public void dotPopupWindow(View view) {

        //引用pop的xml文件
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.pw_dot, null);

        // 创建一个PopupWindow
        popupWindow = new PopupWindow(contentView, ActionBar.LayoutParams.WRAP_CONTENT, ActionBar.LayoutParams.WRAP_CONTENT, true);

        // In list mode the popup takes focus and the window is dimmed; in map mode it stays
        // unfocused at full brightness, so the map behind it can still be touched.
        if (dotPop.equals("2")) {
            popupWindow.setFocusable(true);
        } else {
            popupWindow.setFocusable(false);
        }

        // 设置背景色透明
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        //弹出窗口后屏幕的方法
        final WindowManager.LayoutParams wlBackground = getWindow().getAttributes();
        // The window attributes are shared by the whole activity, so the dim level set here stays
        // until the dismiss listener restores it.
        if (dotPop.equals("2")) {
            wlBackground.alpha = 0.5f;
        } else {
            wlBackground.alpha = 1.0f;
        }
        getWindow().setAttributes(wlBackground);
        // Dismissing the popup always restores full brightness, whichever mode dimmed it.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                wlBackground.alpha = 1f;
                getWindow().setAttributes(wlBackground);
            }
        });

        TextView address = (TextView) contentView.findViewById(R.id.address);
        TextView distance = (TextView) contentView.findViewById(R.id.distance);
        TextView type = (TextView) contentView.findViewById(R.id.type);
        ImageView navigation = (ImageView) contentView.findViewById(R.id.navigation);
        TextView pile_number = (TextView) contentView.findViewById(R.id.pile_number);
        TextView gun_number = (TextView) contentView.findViewById(R.id.gun_number);
        TextView introduce = (TextView) contentView.findViewById(R.id.introduce);
        address.setText(mMEBean.getName());

        // Distance is measured from startLatlng, the device position, not from the map centre used
        // for the search.
        endLatlng = new LatLng(Double.parseDouble(mMEBean.getLatitude()), Double.parseDouble(mMEBean.getLongitude()));//点击marker的经纬度
        distanceStr = AMapUtils.calculateLineDistance(startLatlng, endLatlng);//实时位置与点击位置之间的距离
        // Uses the same rounding as the list rows: 2-decimal metres, whole metres below 1000, and
        // 2-decimal kilometres from 1000 up.
        BigDecimal bigDecimal = new BigDecimal(distanceStr);
        double db = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();

        BigDecimal mbig_Decimal = new BigDecimal(db);
        double md_b = mbig_Decimal.setScale(0, BigDecimal.ROUND_HALF_UP).doubleValue();

        Double kmdb = db / 1000;
        BigDecimal big_Decimal = new BigDecimal(kmdb);
        double d_b = big_Decimal.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
        if (db < 1000) {
            distance.setText(String.valueOf(md_b) + "米");
        } else if (db >= 1000) {
            distance.setText(String.valueOf(d_b) + "km");


        }

        //状态换成文字
        if (mMEBean.getStatuses().equals("1")) {
            type.setText("在线");
        } else if (mMEBean.getStatuses().equals("0")) {
            type.setText("离线");
        }

        pile_number.setText(mMEBean.getFacilitynum());
        gun_number.setText(mMEBean.getPortnum());
        introduce.setText(mMEBean.getReferral());

        //路径规划
        navigation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Resetting popType lets camera moves reload piles again once this popup is
                // closed.
                popType = "no";
                intent = new Intent();
                intent.setClass(MainActivity.this, MapNavigationActivity.class);
                // latitude and longitude carry the pile's coordinates, and tolatitude and
                // tolongitude carry the device position from startLatlng.
                intent.putExtra("latitude", mMEBean.getLatitude());
                intent.putExtra("longitude", mMEBean.getLongitude());
                intent.putExtra("tolatitude", String.valueOf(startLatlng.latitude));
                intent.putExtra("tolongitude", String.valueOf(startLatlng.longitude));
                startActivity(intent);
                popupWindow.dismiss();
            }
        });

        //空白区域销毁
        contentView.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("NewApi")
            @Override
            public void onClick(View v) {

                popType = "no";
                popupWindow.dismiss();
            }
        });
        // Shown at the bottom of the window, 50 pixels up, over the anchor view's window.
        popupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 50);
    }

    //弹出故障提示框
    public void reportErrorsWindow(View view) {

        //引用pop的xml文件
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.pw_report_errors, null);

        // 创建一个PopupWindow
        popupWindow = new PopupWindow(contentView, ActionBar.LayoutParams.WRAP_CONTENT, ActionBar.LayoutParams.WRAP_CONTENT, true);

        //设置是否获取焦点
        if (dotPop.equals("2")) {
            popupWindow.setFocusable(true);
        } else {
            popupWindow.setFocusable(false);
        }

        // 设置背景色透明
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        //弹出窗口后屏幕的方法
        final WindowManager.LayoutParams wlBackground = getWindow().getAttributes();
        if (dotPop.equals("2")) {
            wlBackground.alpha = 0.5f;
        } else {
            wlBackground.alpha = 1.0f;
        }
        getWindow().setAttributes(wlBackground);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                wlBackground.alpha = 1f;
                getWindow().setAttributes(wlBackground);
            }
        });

        TextView scan_code_failed = (TextView) contentView.findViewById(R.id.scan_code_failed);
        TextView equipment_failure = (TextView) contentView.findViewById(R.id.equipment_failure);
        RelativeLayout phone_rl = (RelativeLayout) contentView.findViewById(R.id.phone_rl);
        TextView text_description2 = (TextView) contentView.findViewById(R.id.text_description2);
        TextView cancel = (TextView) contentView.findViewById(R.id.cancel);
        // A stored value of "0" is treated as no service number; any other value is displayed and
        // dialled as is.
        if (kefuPhone.equals("0")) {
            text_description2.setText("暂无客服电话");
        } else {
            text_description2.setText(kefuPhone);
        }

        //扫码失败
        scan_code_failed.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("NewApi")
            @Override
            public void onClick(View v) {
                intent = new Intent();
                intent.setClass(MainActivity.this, ScanCodeCailedActivity.class);
                startActivity(intent);
                popupWindow.dismiss();
            }
        });
        //设备故障
        equipment_failure.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("NewApi")
            @Override
            public void onClick(View v) {
                intent = new Intent();
                intent.setClass(MainActivity.this, EquipmentFailureActivity.class);
                startActivity(intent);
                popupWindow.dismiss();
            }
        });
        phone_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dials the same stored number that is displayed, then closes the popup.
                PhoneUtils.dial(mContext, kefuPhone);
                popupWindow.dismiss();
            }
        });
        //取消
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        //空白区域销毁
        contentView.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("NewApi")
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        popupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 50);
    }

    /*****************************定位权限获取*******************/
    public void showContacts() {
        // Location starts only when all three permissions are held; if any one is missing, all
        // three are requested together under code 100.
        if (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED ||
                ActivityCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED ||
                ActivityCompat.checkSelfPermission(mContext, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            Toast.makeText(mContext, "没有权限,请手动开启定位权限", Toast.LENGTH_SHORT).show();
            // 申请一个（或多个）权限，并提供用于回调返回的获取码（用户定义）
            ActivityCompat.requestPermissions(mContext, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE}, BAIDU_READ_PHONE_STATE);
        } else {
            //有权限直接开始定位
            initLocation();
        }
    }

    //申请权限结果的返回
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case BAIDU_READ_PHONE_STATE:
                // Only the first result, the coarse-location grant, decides whether location
                // starts; the other two results are not checked.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    //允许权限，开始定位
                    initLocation();
                } else {
                    //拒绝权限，弹出提示框。
                    Toast.makeText(mContext, "获取位置权限失败，请手动开启", Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                break;
        }
    }

    //显示进度条
    public void showPro() {
        // A new non-cancellable spinner dialog is created on each call and kept in m_pDialog,
        // which disPro dismisses.
        m_pDialog = new ProgressDialog(mContext, ProgressDialog.THEME_HOLO_LIGHT);
        m_pDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        // 设置ProgressDialog 提示信息
        m_pDialog.setMessage("加载中...");
        // 设置ProgressDialog 的进度条是否不明确
        m_pDialog.setIndeterminate(true);
        // 设置ProgressDialog 是否可以按退回按键取消
        m_pDialog.setCancelable(false);
        // 让ProgressDialog显示
        m_pDialog.show();
    }

    //隐藏进度条
    public void disPro() {
        // The null check covers replies that arrive before any dialog was created.
        if (m_pDialog != null) {
            m_pDialog.dismiss();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The notice marquee scrolls only while the activity is visible; onStop stops it again.
        mNoticeText.startFlipping();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Paired with onStart, so the marquee does not keep flipping while the screen is hidden.
        mNoticeText.stopFlipping();
    }
}
