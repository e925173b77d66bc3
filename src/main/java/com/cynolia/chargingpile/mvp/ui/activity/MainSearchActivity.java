/*
 * Runs a keyword search for stations around a start position and lists the results, with a search
 * history kept in SharedPreferences. The launching intent supplies the start latitude and
 * longitude. A keyboard search or a tap on a history entry builds a multipart form with the typed
 * name and a fixed scope and hands it to the presenter, which answers through mainTos or onError.
 * mainTos fills the shared Items list behind the MultiTypeAdapter, and ListAdapter renders each
 * station with its straight-line distance from the start point. Tapping a row opens a detail popup
 * whose button starts MapNavigationActivity; history is one comma-joined string, newest first,
 * capped at ten entries.
 */
package com.cynolia.chargingpile.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.cynolia.chargingpile.R;
import com.cynolia.chargingpile.base.BaseActivity;
import com.cynolia.chargingpile.mvp.bean.MainBean;
import com.cynolia.chargingpile.mvp.bean.NoticeBean;
import com.cynolia.chargingpile.mvp.bean.PaymentDetailsBean;
import com.cynolia.chargingpile.mvp.bean.elements.MainElementsBean;
import com.cynolia.chargingpile.mvp.homepresenter.MainContract;
import com.cynolia.chargingpile.mvp.homepresenter.MainPresenter;
import com.cynolia.chargingpile.mvp.ui.adapter.recycleradapter.OnItemClickListener;
import com.cynolia.chargingpile.mvp.ui.adapter.recycleradapter.OnRcvScrollListener;
import com.cynolia.chargingpile.utils.LogUtils;
import com.cynolia.chargingpile.utils.ToastUtils;
import com.cynolia.chargingpile.widget.recyclerview.multitype.ItemViewProvider;
import com.cynolia.chargingpile.widget.recyclerview.multitype.Items;
import com.cynolia.chargingpile.widget.recyclerview.multitype.MultiTypeAdapter;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Implements MainContract.MainView so the injected presenter can deliver search results to mainTos
 * and failures to onError; noticeTos and atPresentTos are left empty here.
 */
public class MainSearchActivity extends BaseActivity<MainPresenter> implements MainContract.MainView {
    @BindView(R.id.edittext)
    EditText mEdittext;
    @BindView(R.id.contentTextView)
    TextView contentTextView;
    @BindView(R.id.clear_history_btn)
    TextView clear_history_btn;
    @BindView(R.id.search_history_ll)
    LinearLayout search_history_ll;
    @BindView(R.id.delete)
    ImageView mDelete;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerview;
    @BindView(R.id.whether)
    TextView mWhether;
    @BindView(R.id.refresh)
    SwipeRefreshLayout mRefresh;
    @BindView(R.id.search_history_lv)
    ListView search_history_listView;
    /**
     * Start position as decimal strings read from the launching intent, parsed once into
     * startLatlng.
     */
    private String latitude, longitude;
    public static final String EXTRA_KEY_KEYWORD = "extra_key_keyword";
    public static final String KEY_SEARCH_HISTORY_KEYWORD = "key_search_history_keyword";
    private MainBean mMainBean;
    private SharedPreferences mPref;
    private SharedPreferences.Editor mEditor;
    private ArrayAdapter<String> mArrAdapter;
    private List<String> mHistoryKeywords;
    /**
     * Page counter: while it is 1 the next response replaces the list, and mainTos increments it
     * after each non-empty response.
     */
    private int pn = 1;
    private boolean refresh;
    /**
     * Holds the same station entries that are added to items; the two are cleared together.
     */
    private ArrayList<MainElementsBean> mMainElementsBeen = new ArrayList<>();
    /**
     * Sent as the scope form field with every search request.
     */
    private String scope="50";
    private String nameEdittext;
    private String oldText;
    private PopupWindow popupWindow;
    /**
     * endLatlng and the two distance fields are written by both dotPopupWindow and
     * ListAdapter.onBindViewHolder, so they hold only the most recently computed station's values.
     */
    private LatLng startLatlng, endLatlng;
    private double distanceStr;
    private double distanceStr_list;
    private MultiTypeAdapter multiTypeAdapter;
    private Items items;
    private Intent intent;

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    public void showError(String msg) {

    }

    @Override
    protected int getLayout() {
        return R.layout.activity_main_search;
    }

    private void search() {
        LogUtils.e("我要绝望了");
    }

    @Override
    protected void initEventAndData() {
        Intent intent = getIntent();
        latitude = intent.getStringExtra("latitude");
        longitude = intent.getStringExtra("longitude");
        mEdittext.setSingleLine(true);
        mPref = getSharedPreferences("test", MODE_PRIVATE);
        mEditor = mPref.edit();
        mHistoryKeywords = new ArrayList<>();
        // Requires both extras as decimal strings: a missing extra makes Double.parseDouble throw
        // NullPointerException, a malformed one NumberFormatException.
        startLatlng = new LatLng(Double.parseDouble(latitude), Double.parseDouble(longitude));
        // 设置点击搜索事件
        initEditText();
        // Runs after initEditText and replaces the editor action listener set there, so the search
        // handler in initsssss is the one that stays active.
        initsssss();

        // Must run before any presenter response, because mainTos writes to items and
        // multiTypeAdapter, which are created in init.
        init();
        // Reads mPref, so it has to come after mPref is assigned above.
        initSearchHistory();
    }
    public void initsssss(){
        mEdittext.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    //隐藏软键盘
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    // Uses the window token of the currently focused view; HIDE_NOT_ALWAYS hides
                    // the keyboard only if it was not forced open.
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);


                    // Resetting the page to 1 makes mainTos clear the old results when this
                    // response arrives.
                    pn=1;
                    MultipartBody.Builder build = new MultipartBody.Builder()
                            .setType(MultipartBody.FORM)
                            .addFormDataPart("name", mEdittext.getText().toString())
                            .addFormDataPart("scope", String.valueOf(scope));

                    RequestBody requestBody = build.build();
                    mPresenter.mainBean(requestBody);
                    mEdittext.requestFocus();
                    // The history panel is rebuilt before save runs, so a keyword saved here shows
                    // only after the adapter notification inside save.
                    initSearchHistory();
                    // 输入框内不为空时才保存
                    if (mEdittext.getText().length() > 0) {
                        save();
                    }
                }

                // Returning false leaves the action unconsumed, so the default editor handling
                // still runs.
                return false;
            }
        });

    }

    /**
     * Sends the same request as the keyboard search but does not reset pn, hide the keyboard or
     * save history; the history click handler sets pn to 1 itself before calling this.
     */
    public void mainBean() {
        MultipartBody.Builder build = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("name", mEdittext.getText().toString())
                .addFormDataPart("scope", scope);

        RequestBody requestBody = build.build();
        mPresenter.mainBean(requestBody);
    }

    public void initEditText() {
        mEdittext.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Consumes only the search action; this listener is replaced when initsssss runs
                // afterwards.
                return actionId == EditorInfo.IME_ACTION_SEARCH;
            }
        });

        mEdittext.addTextChangedListener(new TextWatcher() {

            private CharSequence temp;
            private int selectionStart;
            private int selectionEnd;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The delete icon is shown whenever the box holds any text.
                if (s != null && s.length() != 0) {
                    mDelete.setVisibility(View.VISIBLE);
                } else {
                    mDelete.setVisibility(View.GONE);
                }
                // Past 10 characters only a toast appears; otherwise the history list is rebuilt
                // on every text change.
                if (mEdittext.getText().toString().length() > 10) {
                    Toast.makeText(mContext, "最多只能输入10个字符", Toast.LENGTH_SHORT).show();
                } else {
                    initSearchHistory();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                temp = editable;
                int tempLength = 10 - editable.length();
                selectionStart = mEdittext.getSelectionStart();
                selectionEnd = mEdittext.getSelectionEnd();

                //大于规定输入长度
                if (temp.length() > 10) {
                    // Over the limit, removes the range from one before the selection start to the
                    // selection end, then puts the text back; calling setText here runs this
                    // watcher again with the shortened text.
                    editable.delete(selectionStart - 1, selectionEnd);
                    int tempSelection = selectionEnd;
                    mEdittext.setText(editable);
                    mEdittext.setSelection(tempSelection);
                }
                mEdittext.requestFocus();
                if (mEdittext.getText().length() > 0) {
                }
            }
        });
        mEdittext.requestFocus();
        if (mEdittext.getText().length() > 0) {
        }
        // History clearing is wired here directly rather than through the @OnClick handler.
        clear_history_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 清除历史搜索记录
                cleanHistory();
            }
        });
    }

    private void init() {

        refresh = true;
        pn = 1;
        items = new Items();
        items.clear();
        mRecyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        multiTypeAdapter = new MultiTypeAdapter(items);
        ListAdapter provider = new ListAdapter();
        // Registers ListAdapter as the view provider for MainElementsBean, the only item type this
        // list shows.
        multiTypeAdapter.register(MainElementsBean.class, provider);
        mRecyclerview.setAdapter(multiTypeAdapter);
        //设置刷新圆圈颜色
        mRefresh.setColorSchemeResources(R.color.colorGray, R.color.colorHomeTitle, R.color.colorHomeTitle);
        //设置刷新监听
        mRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Empties both lists and redraws before resending the current name and scope, so
                // the spinner shows over an empty list until mainTos answers.
                items.clear();
                mMainElementsBeen.clear();
                multiTypeAdapter.notifyDataSetChanged();

                refresh = true;


                MultipartBody.Builder build = new MultipartBody.Builder()
                        .setType(MultipartBody.FORM)
                        .addFormDataPart("name", mEdittext.getText().toString())
                        .addFormDataPart("scope", String.valueOf(scope));

                RequestBody requestBody = build.build();
                mPresenter.mainBean(requestBody);


            }
        });
        mRecyclerview.addOnScrollListener(new OnRcvScrollListener() {
            @Override
            public void onLoadMore() {

            }
        });
    }

    @Override
    public void onError(Throwable throwable) {
        // Stops the refresh spinner so a failed pull-to-refresh does not keep spinning.
        mRefresh.setRefreshing(false);
        ToastUtils.showLongToast(mContext, "请求数据时出现异常");
    }

    @Override
    public void mainTos(MainBean mainBean) {
        // On page 1 the previous results are dropped; on later pages new elements are appended.
        if (pn == 1) {
            items.clear();
            mMainElementsBeen.clear();
        }
        mRefresh.setRefreshing(false);
        mMainBean = mainBean;
        // getElements must not be null; an empty list means the search returned nothing for this
        // page.
        if (mMainBean.getElements().size() != 0) {
            mWhether.setVisibility(View.GONE);
            pn += 1;
            refresh = true;
            mMainElementsBeen.addAll(mMainBean.getElements());
            items.addAll(mMainBean.getElements());
            multiTypeAdapter.notifyDataSetChanged();
        } else {
            refresh = false;
            // An empty first page shows the no-result view, while an empty later page only shows a
            // toast.
            if (pn == 1) {
                multiTypeAdapter.notifyDataSetChanged();
                mWhether.setVisibility(View.VISIBLE);
            } else {
                ToastUtils.showShortToast(mContext, "数据已全部加载！");
            }
        }
    }

    @Override
    public void noticeTos(NoticeBean noticeBean) {

    }

    @Override
    public void atPresentTos(PaymentDetailsBean paymentDetailsBean) {

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return super.onTouchEvent(event);
    }

    @OnClick({R.id.edittext, R.id.personal_img_rl, R.id.text_rl, R.id.delete})
    public void onViewClicked(View view) {
        // personal_img_rl and text_rl both close the screen; delete clears the box, and the text
        // watcher then hides the delete icon and rebuilds the history.
        switch (view.getId()) {
            case R.id.personal_img_rl:
                finish();
                break;
            case R.id.edittext:
                initSearchHistory();
                break;
            case R.id.text_rl:
                finish();
                break;
            case R.id.delete:
                mEdittext.setText("");
                break;
        }
    }

    public void dotPopupWindow(View view, MainElementsBean mMEBean) {
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.pw_dot, null);

        // The final true makes the popup focusable, so touches outside it and the back key dismiss
        // it.
        popupWindow = new PopupWindow(contentView, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, true);

// 设置可以获取焦点
        popupWindow.setFocusable(true);
// 设置弹窗的背景
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));

        // 设置添加屏幕的背景透明度  灰色背景
        final WindowManager.LayoutParams wlBackground = getWindow().getAttributes();
        // Dims the whole activity window to half opacity while the popup is shown; onDismiss
        // restores full opacity on the same params object.
        wlBackground.alpha = 0.5f;//透明度
        getWindow().setAttributes(wlBackground);
        // 弹出式窗口消失的时候恢复成不透明
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                wlBackground.alpha = 1f;
                getWindow().setAttributes(wlBackground);
            }
        });

        // 处理popWindow 显示内容
        TextView address = (TextView) contentView.findViewById(R.id.address);//名称
        TextView distance = (TextView) contentView.findViewById(R.id.distance);//距离
        TextView type = (TextView) contentView.findViewById(R.id.type);//状态
        ImageView navigation = (ImageView) contentView.findViewById(R.id.navigation);//导航
        TextView pile_number = (TextView) contentView.findViewById(R.id.pile_number);//桩
        TextView gun_number = (TextView) contentView.findViewById(R.id.gun_number);//枪
        TextView introduce = (TextView) contentView.findViewById(R.id.introduce);//简介

        address.setText(mMEBean.getName());

        // Station coordinates must be decimal strings; parseDouble throws on a null or malformed
        // value.
        endLatlng = new LatLng(Double.parseDouble(mMEBean.getLatitude()), Double.parseDouble(mMEBean.getLongitude()));
        distanceStr = AMapUtils.calculateLineDistance(startLatlng, endLatlng);
        // The distance in metres is rounded to 2 decimals, then to whole metres for short
        // distances or to 2 decimals of kilometres for long ones: 512.3 shows as 512.0米, and
        // 1234.5 gives 1235.0 metres but, being at least 1000, shows as 1.23km.
        BigDecimal bigDecimal = new BigDecimal(distanceStr);
        double db = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
        BigDecimal mbig_Decimal = new BigDecimal(db);
        double md_b = mbig_Decimal.setScale(0, BigDecimal.ROUND_HALF_UP).doubleValue();//米，四舍五入取整
        Double kmdb = db / 1000;
        BigDecimal big_Decimal = new BigDecimal(kmdb);
        double d_b = big_Decimal.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();//千米，四舍五入，保留小数点后二位
        if (db < 1000) {
            distance.setText(String.valueOf(md_b) + "米");
        } else if (db >= 1000) {
            distance.setText(String.valueOf(d_b) + "km");
        }


        // Statuses other than 1 or 0 leave the status text as laid out; a null status throws on
        // equals.
        if (mMEBean.getStatuses().equals("1")) {
            type.setText("在线");
        } else if (mMEBean.getStatuses().equals("0")) {
            type.setText("离线");
        }
        pile_number.setText(mMEBean.getFacilitynum());//桩
        gun_number.setText(mMEBean.getPortnum());//枪
        introduce.setText(mMEBean.getReferral());//简介

        navigation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the station position as latitude and longitude and the search start
                // position as tolatitude and tolongitude.
                intent = new Intent();
                intent.setClass(MainSearchActivity.this, MapNavigationActivity.class);
                intent.putExtra("latitude", mMEBean.getLatitude());
                intent.putExtra("longitude", mMEBean.getLongitude());
                intent.putExtra("tolatitude", String.valueOf(startLatlng.latitude));
                intent.putExtra("tolongitude", String.valueOf(startLatlng.longitude));
                startActivity(intent);
                popupWindow.dismiss();
            }
        });

        // Tapping anywhere in the popup's content also dismisses it, which restores the window
        // opacity.
        contentView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }

        });
        // Shown at the bottom of the window that holds the anchor view, raised by 50 pixels.
        popupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 50);

    }

    /**
     * 初始化搜索关键字
     */
    public void initSearchHistory() {
        // Reads the comma-joined history string saved by save; the empty default stands for no
        // history.
        String result = mPref.getString(KEY_SEARCH_HISTORY_KEYWORD, "");

        // When nothing is stored the in-memory list is kept as it is, so keywords added in this
        // session are not lost.
        if (!TextUtils.isEmpty(result)) {
            // String.split drops trailing empty strings, so a stored b,a, yields exactly b and a.
            String[] split = result.split(",");
            List<String> mList = new ArrayList<>();
            for (String string : split) {
                mList.add(string);
            }
            mHistoryKeywords = mList;
        }

        // The header text and panel visibility follow the in-memory list, not the stored string.
        if (mHistoryKeywords.size() > 0) {
            contentTextView.setText("历史搜索");
            search_history_ll.setVisibility(View.VISIBLE);
        } else {
            contentTextView.setText("暂无记录");
            search_history_ll.setVisibility(View.GONE);
        }

        // A new adapter over the same list object is created on every call; save and cleanHistory
        // change mHistoryKeywords and then notify whichever adapter is current.
        mArrAdapter = new ArrayAdapter<>(this, R.layout.item_search_history, mHistoryKeywords);
        //配置适配器
        search_history_listView.setAdapter(mArrAdapter);
        search_history_listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Setting the text fires the watcher, which rebuilds the history; the panel is
                // hidden afterwards and a first-page search is sent.
                mEdittext.setText(mHistoryKeywords.get(position));
                search_history_ll.setVisibility(View.GONE);
                pn=1;
                mainBean();
            }
        });
        mArrAdapter.notifyDataSetChanged();
    }

    /**
     * 保存搜索记录
     */
    public void save() {

        String keyString = mEdittext.getText().toString();//当前搜索的值
        // The previously stored string, kept so the new keyword can be put in front of it.
        oldText = mPref.getString(KEY_SEARCH_HISTORY_KEYWORD, "");
        LogUtils.e("zlw=======" + oldText);
        if (!TextUtils.isEmpty(keyString)) {

            // A keyword is saved unless the history already holds that same keyword.
            if (!mHistoryKeywords.contains(keyString)) {
                // 搜索的历史记录不能超过10个
                if (mHistoryKeywords.size() > 9) {
                    // With ten entries already held, the keyword is neither stored nor added to
                    // the list, and the method returns before notifying the adapter.
                    Toast.makeText(this, "最多保存10条历史", Toast.LENGTH_SHORT).show();
                    return;
                }

                // Stores newest first: saving a on an empty history writes a, and then saving b
                // writes b,a, in front of it.
                mEditor.putString(KEY_SEARCH_HISTORY_KEYWORD, keyString + "," + oldText);
                mEditor.commit();
                // Inserted at index 0 to match the newest-first order of the stored string.
                mHistoryKeywords.add(0, keyString);
            }

        }
        mArrAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls return this intent instead of the first one.
        setIntent(intent);
        String keyword = intent.getStringExtra(MainSearchActivity.EXTRA_KEY_KEYWORD);
        if (!TextUtils.isEmpty(keyword)) {
            // Only fills the box; the text watcher rebuilds the history, but no search request is
            // sent.
            mEdittext.setText(keyword);
        }
    }


    /**
     * 清除历史搜索记录
     */
    public void cleanHistory() {
        // 需要清除Editor中的存储关键字
        mEditor.clear();
        // Clears every key in the test preferences file, not only the history key.
        mPref.edit().clear().commit();
        // Emptying the shared list also empties the current adapter, which is then redrawn.
        mHistoryKeywords.clear();
        if (mArrAdapter != null) {
            mArrAdapter.notifyDataSetChanged();
        }
        search_history_ll.setVisibility(View.GONE);
        Toast.makeText(this, "清除搜索历史记录成功", Toast.LENGTH_SHORT).show();
    }

    /**
     * recycler适配器
     */
    class ListAdapter extends ItemViewProvider<MainElementsBean, ListAdapter.MyViewHolder> implements View.OnClickListener {


        @NonNull
        @Override
        protected MyViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
            // Each row is inflated from list_main without being attached to the parent;
            // RecyclerView attaches it.
            final MyViewHolder myViewHolder = new MyViewHolder(inflater.inflate(R.layout.list_main, parent, false));

            return myViewHolder;

        }

        @Override
        protected void onBindViewHolder(@NonNull MyViewHolder holder, @NonNull MainElementsBean mainElementsBean) {
            holder.name_list.setText(mainElementsBean.getName());
            // Overwrites the activity's endLatlng and distanceStr_list fields, which the popup
            // also uses.
            endLatlng = new LatLng(Double.parseDouble(mainElementsBean.getLatitude()), Double.parseDouble(mainElementsBean.getLongitude()));
            distanceStr_list = AMapUtils.calculateLineDistance(startLatlng, endLatlng);


            // Same rounding and metre or kilometre choice as in dotPopupWindow, e.g. 1234.5 metres
            // shows as 1.23km.
            BigDecimal bigDecimal_list = new BigDecimal(distanceStr_list);
            double db_list = bigDecimal_list.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
            BigDecimal mbig_Decimal_list = new BigDecimal(db_list);
            double md_b_list = mbig_Decimal_list.setScale(0, BigDecimal.ROUND_HALF_UP).doubleValue();//米，四舍五入取整
            Double kmdb_list = db_list / 1000;
            BigDecimal big_Decimal_list = new BigDecimal(kmdb_list);
            double d_b_list = big_Decimal_list.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();//千米，四舍五入，保留小数点后二位

            if (db_list < 1000) {
                holder.distance_list.setText(String.valueOf(md_b_list) + "米");
            } else if (db_list >= 1000) {
                holder.distance_list.setText(String.valueOf(d_b_list) + "km");
            }

            // Only 1 and 0 set a status; any other value leaves whatever text the view already
            // shows.
            if (mainElementsBean.getStatuses().equals("1")) {
                holder.type_list.setText("在线");
            } else if (mainElementsBean.getStatuses().equals("0")) {
                holder.type_list.setText("离线");
            }
            holder.pile_number_list.setText(mainElementsBean.getFacilitynum());//桩
            holder.gun_number_list.setText(mainElementsBean.getPortnum());//枪

            // A new View created here, not the row itself, is what dotPopupWindow receives as its
            // anchor.
            final View finalConvertView = new View(MainSearchActivity.this);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dotPopupWindow(finalConvertView, mainElementsBean);
                }
            });


        }

        class MyViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.name_list)
            TextView name_list;
            @BindView(R.id.distance_list)
            TextView distance_list;
            @BindView(R.id.type_list)
            TextView type_list;
            @BindView(R.id.pile_number_list)
            TextView pile_number_list;
            @BindView(R.id.gun_number_list)
            TextView gun_number_list;


            /**
             * The five row TextViews are assigned by explicit findViewById lookups after the
             * ButterKnife call.
             */
            public MyViewHolder(View view) {

                super(view);
                ButterKnife.bind(view);
                name_list = (TextView) view.findViewById(R.id.name_list);
                distance_list = (TextView) view.findViewById(R.id.distance_list);
                type_list = (TextView) view.findViewById(R.id.type_list);
                pile_number_list = (TextView) view.findViewById(R.id.pile_number_list);
                gun_number_list = (TextView) view.findViewById(R.id.gun_number_list);

            }
        }

        private OnItemClickListener<Integer> mOnItemClickListener = null;

        public void setOnItemClickListener(OnItemClickListener listener) {
            mOnItemClickListener = listener;
        }

        @Override
        public void onClick(View v) {
            // Does nothing unless a listener was set through setOnItemClickListener.
            if (mOnItemClickListener != null) {
                //                注意这里使用getTag方法获取数据
                mOnItemClickListener.onItemClick(v, 3, v.getTag().toString());
            }
        }
    }
}
