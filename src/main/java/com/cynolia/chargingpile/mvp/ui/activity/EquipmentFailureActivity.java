/*
 * Collects a text description of up to 200 characters and up to three photos, and posts them as
 * one multipart form through FaultPresenter, together with type "2" and the member id. The photo
 * grid's callback either opens the album picker or removes a photo, and the picker's result
 * replaces selectMedia, the list shared by the grid and the picker. Pressing submit checks the
 * text, compresses each photo, rebuilds the images map and calls buttonHttp, which shows a
 * progress dialog before the request. faultTos, onError and showError each dismiss that dialog.
 * Camera permission is checked on every resume, and a refusal closes the screen.
 */
package com.cynolia.chargingpile.mvp.ui.activity;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cynolia.chargingpile.R;
import com.cynolia.chargingpile.base.BaseActivity;
import com.cynolia.chargingpile.mvp.bean.LoginBean;
import com.cynolia.chargingpile.mvp.bean.OkBean;
import com.cynolia.chargingpile.mvp.homepresenter.FaultContract;
import com.cynolia.chargingpile.mvp.homepresenter.FaultPresenter;
import com.cynolia.chargingpile.mvp.ui.picture.FullyGridLayoutManager;
import com.cynolia.chargingpile.mvp.ui.picture.GridImageAdapter;
import com.cynolia.chargingpile.utils.ImageUtils;
import com.cynolia.chargingpile.utils.StringUtils;
import com.cynolia.chargingpile.utils.ToastUtils;
import com.yalantis.ucrop.entity.LocalMedia;
import com.yalantis.ucrop.ui.AlbumDirectoryActivity;
import com.yalantis.ucrop.util.PictureConfig;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class EquipmentFailureActivity extends BaseActivity<FaultPresenter> implements FaultContract.MainView {

    @BindView(R.id.recycler_img)
    RecyclerView mRecyclerImg;
    @BindView(R.id.edittext)
    EditText mEdittext;
    @BindView(R.id.number)
    TextView mNumber;
    @BindView(R.id.title_share)
    TextView mTitleShare;
    /**
     * Created anew by each showPro call, so disPro dismisses only the latest one.
     */
    private ProgressDialog m_pDialog;
    private GridImageAdapter adapter;
    /**
     * Picker settings read by onAddPicClick when it builds PictureConfig; maxSelectNum also caps
     * the grid through setSelectMax.
     */
    private int selectMode = 1;
    private int maxSelectNum = 3;
    private boolean isShow = true;
    private int selectType = 1;
    private int copyMode = 0;
    private boolean enablePreview = true;
    private boolean isPreviewVideo = true;
    private boolean enableCrop = true;
    /**
     * theme and selectImageType are false, so the colour and checkbox options in onAddPicClick are
     * not applied unless these values change.
     */
    private boolean theme = false;
    private boolean selectImageType = false;
    private int cropW = 0;
    private int cropH = 0;
    private boolean isCompress = true;
    private boolean isCheckNumMode = true;
    /**
     * The current photo selection. It is handed to the picker so the picker shows what is already
     * chosen, replaced by onActivityResult, shrunk by the grid's delete action and read on submit.
     */
    private List<LocalMedia> selectMedia = new ArrayList<>();
    /**
     * Maps each form field name to a local file path for one photo; it is filled in onViewClicked
     * just before buttonHttp reads it.
     */
    public HashMap<String, String> images;
    /**
     * Sent as the "type" form field of every report.
     */
    private String type = "2";
    /**
     * Character limit enforced by the watcher in textNumber. The counter text hardcodes "200", so
     * both must change together.
     */
    private int num = 200;
    /**
     * Read once in initEventAndData; buttonHttp needs it to be non-null to get the memberid.
     */
    private LoginBean mLoginBean;

    @Override
    public void showError(String msg) {
        disPro();
        ToastUtils.showLongToast(this, msg);
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_equipment_failure;
    }

    @Override
    protected void initEventAndData() {
        mLoginBean = mPresenter.getHelper().getLoginBean();
        images = new HashMap<>();
        mTitleShare.setText(R.string.trouble_shooting);
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 3, 1, false);
        mRecyclerImg.setLayoutManager(manager);
        adapter = new GridImageAdapter(this, onAddPicClickListener);
        // selectMedia starts empty, so setList is first called only when a picker result arrives
        // in onActivityResult.
        if (selectMedia.size() != 0) {
            adapter.setList(selectMedia);
        }
        adapter.setSelectMax(maxSelectNum);
        mRecyclerImg.setAdapter(adapter);
        textNumber();
    }

    public void textNumber() {
        mEdittext.addTextChangedListener(new TextWatcher() {
            // Set in onTextChanged, which runs before afterTextChanged, so it holds the text as it
            // is after the edit.
            private CharSequence temp;
            private int selectionStart;
            private int selectionEnd;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                temp = s;
            }

            @Override
            public void afterTextChanged(Editable s) {
                int number = s.length();
                // Shows the current length against the limit, for example 57/200.
                mNumber.setText(number + "/" + "200");
                selectionStart = mEdittext.getSelectionStart();
                selectionEnd = mEdittext.getSelectionEnd();
                // When an edit takes the text past num, the character just before the cursor is
                // removed and the text is set again. For example, typing a 201st character at the
                // end deletes the range 200 to 201. Setting the text runs this watcher once more,
                // which refreshes the counter.
                if (temp.length() > num) {
                    s.delete(selectionStart - 1, selectionEnd);
                    int tempSelection = selectionEnd;
                    mEdittext.setText(s);
                    mEdittext.setSelection(tempSelection);
                }
            }
        });

    }

    /**
     * Builds the report body: type, cause and memberid go in as text fields, then one file part
     * per images entry under that entry's key, always labelled image/jpeg and named after the
     * file. The progress dialog is shown before the presenter call and stays up until faultTos,
     * onError or showError dismisses it.
     */
    public void buttonHttp() {
        MultipartBody.Builder build = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("type", type)
                .addFormDataPart("cause", mEdittext.getText().toString())
                .addFormDataPart("memberid", mLoginBean.getMemberid());
        Iterator<Map.Entry<String, String>> iter = images.entrySet().iterator();
        while (iter.hasNext()) {
            Map.Entry<String, String> entry = iter.next();
            String key = entry.getKey();
            String val = entry.getValue();
            File file = new File(val);
            build.addFormDataPart(key, file.getName(), RequestBody.create(MediaType.parse("image/jpeg"), file));
        }
        RequestBody requestBody = build.build();
        showPro();
        mPresenter.faultBean(requestBody);

    }

    /**
     * Grid callback: type 0 is the add tile and opens the album picker with the settings held in
     * the fields; type 1 deletes the photo at the given position.
     */
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick(int type, int position) {
            switch (type) {
                case 0:
                    // 进入相册
                    int selector = R.drawable.select_cb;
                    PictureConfig options = new PictureConfig();
                    options.setType(selectType);
                    options.setCopyMode(copyMode);
                    options.setCompress(isCompress);
                    options.setMaxSelectNum(maxSelectNum);
                    options.setSelectMode(selectMode);
                    options.setShowCamera(isShow);
                    options.setEnablePreview(enablePreview);
                    options.setEnableCrop(enableCrop);
                    options.setPreviewVideo(isPreviewVideo); // 是否可预览视频 true or false
                    options.setRecordVideoDefinition(1);  // 视频录制质量 1 or 0
                    options.setRecordVideoSecond(60);    //视频秒数录制 默认60s int
                    options.setCropW(cropW);
                    options.setCropH(cropH);
                    options.setCheckNumMode(isCheckNumMode);
                    options.setCompressQuality(100);
                    options.setImageSpanCount(3);// 每行显示个数 int
                    options.setSelectMedia(selectMedia);// 已选择的图片
                    if (theme) {
                        options.setThemeStyle(ContextCompat.getColor(EquipmentFailureActivity.this, R.color.blue));
                        if (!isCheckNumMode) {
                            options.setPreviewColor(ContextCompat.getColor(EquipmentFailureActivity.this, R.color.colorWhite));
                            options.setCompleteColor(ContextCompat.getColor(EquipmentFailureActivity.this, R.color.colorWhite));
                            options.setPreviewBottomBgColor(ContextCompat.getColor(EquipmentFailureActivity.this, R.color.blue));
                            options.setBottomBgColor(ContextCompat.getColor(EquipmentFailureActivity.this, R.color.blue));
                        }
                    }
                    if (selectImageType) {
                        options.setCheckedBoxDrawable(selector);
                    }
                    // The list the user chooses in the picker comes back through onActivityResult.
                    AlbumDirectoryActivity.startPhoto(EquipmentFailureActivity.this, options);
                    break;
                case 1:
                    // 删除
                    Log.i("删除的下标---->", "" + position);
                    // Removes the item from the same list last given to adapter.setList, then
                    // tells the grid that only that one item went away.
                    selectMedia.remove(position);
                    adapter.notifyItemRemoved(position);
                    break;
            }
        }
    };

    // 处理选择的照片地址
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful result with request code 88 is handled. Its outputList extra replaces
        // the whole selection rather than adding to it, and the grid is refreshed only if a list
        // came back.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 88:
                    selectMedia = (List<LocalMedia>) data.getSerializableExtra("outputList");
                    if (selectMedia != null) {
                        adapter.setList(selectMedia);
                        adapter.notifyDataSetChanged();
                    }
                    break;
            }
        }
    }

    @OnClick({R.id.goBack_Fallback, R.id.button})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.goBack_Fallback:
                finish();
                break;
            case R.id.button:
                // Submitting needs non-empty text and at least one photo; each check stops with a
                // toast before any request is built.
                String edit_text = mEdittext.getText().toString();
                if (StringUtils.isEmpty(edit_text)) {
                    ToastUtils.showLongToast(this, "请写出您的意见");
                    return;
                }
                // Keys are "img" + index + "1", e.g. img01, img11, img21. The map is refilled on
                // each press, so photos removed since an earlier press are not sent.
                images.clear();
                for (int i = 0; i < selectMedia.size(); i++) {
                    String path1 = selectMedia.get(i).getCompressPath();
                    //降低照片质量
                    ImageUtils.compressImage(path1);
                    images.put("img" + i + "1", path1);
                }
                if (images.size() == 0) {
                    ToastUtils.showLongToast(mContext, "照片不能为空");
                    return;
                }
                buttonHttp();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        //检测相机访问权限
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            //进行权限请求
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.CAMERA},
                    1);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        //相机访问权限 权限结果回调处理
        doNext(requestCode, grantResults);
    }

    /**
     * Closes the screen only when the camera request was answered with a refusal. An empty
     * grantResults, as when the request is cancelled, leaves the screen open.
     */
    private void doNext(int requestCode, int[] grantResults) {
        if (requestCode == 1) {
            if (grantResults.length > 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                //用户不允许相机访问权限
                ToastUtils.showLongToast(this, "请在应用管理中打开“相机”访问权限！");
                finish();
            }
        }
    }

    @Override
    public void onError(Throwable throwable) {
        disPro();
        ToastUtils.showLongToast(mContext, "请求数据时出现异常");
    }

    @Override
    public void faultTos(OkBean okBean) {
        disPro();
        ToastUtils.showLongToast(mContext, okBean.getMsg());
        finish();
    }

    /**
     * Not cancelable, so the user cannot dismiss it while the request runs; only disPro removes
     * it.
     */
    public void showPro() {
        m_pDialog = new ProgressDialog(this, ProgressDialog.THEME_HOLO_LIGHT);
        m_pDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        m_pDialog.setMessage("数据提交中...");
        m_pDialog.setIndeterminate(true);
        m_pDialog.setCancelable(false);
        m_pDialog.show();
    }

    public void disPro() {
        // The null check covers errors reported before showPro has ever run.
        if (m_pDialog != null) {
            m_pDialog.dismiss();
        }
    }
}
