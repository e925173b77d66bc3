/*
 * Lets a user file a fault report with a written description and up to three photos. On setup it
 * builds a three-column photo grid and a 200-character counter for the description. Tapping the
 * add cell opens the album picker, and the picker's result replaces selectMedia; tapping delete
 * removes one entry by position. Submit checks for text first and then for photos, maps each photo
 * path to a form key, and buildsand sends a multipart request through the FaultPresenter behind a
 * blocking progress dialog. Each presenter callback dismisses that dialog, and on success the
 * screen closes. Camera permission is checked every time the screen resumes.
 */
package com.cynolia.chargingpile.mvp.ui.activity;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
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

/**
 * Description: 故障报修
 */
public class ScanCodeCailedActivity extends BaseActivity<FaultPresenter> implements FaultContract.MainView {


    @BindView(R.id.recycler_img)
    RecyclerView mRecyclerImg;
    @BindView(R.id.edittext)
    EditText mEdittext;
    @BindView(R.id.number)
    TextView mNumber;
    @BindView(R.id.title_share)
    TextView mTitleShare;
    private ProgressDialog m_pDialog;


    private GridImageAdapter adapter;

    /**
     * These picker settings are copied into a PictureConfig each time the add cell is tapped.
     * maxSelectNum also caps the grid through adapter.setSelectMax.
     */
    private int selectMode = 1;// 单选或多选
    private int maxSelectNum = 3;// 图片或视频或音频选择数量
    private boolean isShow = true;
    private int selectType = 1;
    private int copyMode = 0;
    private boolean enablePreview = true;// 是否打开预览选项
    private boolean isPreviewVideo = true;
    private boolean enableCrop = true;// 是否裁剪
    private boolean theme = false;
    private boolean selectImageType = false;
    private int cropW = 0;
    private int cropH = 0;
    private boolean isCompress = true;// 是否压缩
    private boolean isCheckNumMode = true;//是否传入已选图片

    /**
     * 当前图片列表
     */
    private List<LocalMedia> selectMedia = new ArrayList<>();
    /**
     * Maps a form-part name to a local file path. It is cleared and rebuilt on every submit, and
     * buttonHttp reads it.
     */
    public HashMap<String, String> images;
    /**
     * Sent as the "type" form field. Inside onAddPicClick the parameter named type hides this
     * field.
     */
    private String type = "1";

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_equipment_failure;
    }

    private LoginBean mLoginBean;

    @Override
    protected void initEventAndData() {
        //获取登陆信息
        mLoginBean = mPresenter.getHelper().getLoginBean();
        images = new HashMap<>();
        mTitleShare.setText(R.string.text_description1);

        FullyGridLayoutManager manager = new FullyGridLayoutManager(ScanCodeCailedActivity.this,
                3, GridLayoutManager.VERTICAL, false);
        mRecyclerImg.setLayoutManager(manager);

        adapter = new GridImageAdapter(this, onAddPicClickListener);
        // On first setup selectMedia is still the empty list, so the adapter starts without a list
        // set.
        if (selectMedia.size() != 0) {
            adapter.setList(selectMedia);
        }
        adapter.setSelectMax(maxSelectNum);
        mRecyclerImg.setAdapter(adapter);

        textNumber();
    }


    /**
     * The character cap used by the trimming check. The counter text writes 200 directly, so
     * changing num does not change the displayed limit.
     */
    private int num = 200;

    /**
     * 输入字数统计，超过上限时删除多余的字符
     */
    public void textNumber() {
        mEdittext.addTextChangedListener(new TextWatcher() {
            //编辑前的监听
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            // Holds the text seen in onTextChanged. afterTextChanged compares its length with num.
            CharSequence temp;
            int selectionStart;
            int selectionEnd;

            // 编辑时的监听
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                temp = s;
            }

            // 编辑之后的监听
            public void afterTextChanged(Editable s) {
                // For example, typing a 201st character first shows "201/200". The delete then
                // trims the text, and setText runs this listener again, which shows "200/200" and
                // does not trim again because the length is no longer above num.
                int number = s.length();
                mNumber.setText(number + "/" + 200);
                selectionStart = mEdittext.getSelectionStart();
                selectionEnd = mEdittext.getSelectionEnd();
                if (temp.length() > num) {
                    // Removes the character just before the cursor, together with any selected
                    // range, which is the text just typed.
                    s.delete(selectionStart - 1, selectionEnd);
                    int tempSelection = selectionEnd;
                    mEdittext.setText(s);
                    mEdittext.setSelection(tempSelection);
                }
            }
        });
    }


    /**
     * 提交故障报修
     */
    public void buttonHttp() {
        // The three text fields go first. After them, each entry in images adds a file part named
        // by its key, with the file's own name and an image/jpeg type.
        MultipartBody.Builder build = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("type", type)
                .addFormDataPart("cause", mEdittext.getText().toString())//故障描述
                .addFormDataPart("memberid", mLoginBean.getMemberid());///会员id
        // HashMap order is not defined, so the server must tell the photos apart by part name, not
        // by position.
        Iterator<Map.Entry<String, String>> iter = images.entrySet().iterator();
        while (iter.hasNext()) {
            Map.Entry<String, String> entry = iter.next();
            String key = entry.getKey();
            String val = entry.getValue();
            File file = new File(val);
            build.addFormDataPart(key, file.getName(), RequestBody.create(MediaType.parse("image/jpeg"), file));
        }
        RequestBody requestBody = build.build();
        // The dialog cannot be cancelled, so only disPro, called from faultTos, showError or
        // onError, dismisses it.
        showPro();
        mPresenter.faultBean(requestBody);
    }

    /**
     * Called by the grid adapter. Type 0 is the add cell and opens the picker; type 1 deletes the
     * photo at the given position.
     */
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick(int type, int position) {
            switch (type) {
                case 0:
                    // 进入相册 以下是例子：用不到的api可以不写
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
                    options.setPreviewVideo(isPreviewVideo);
                    options.setRecordVideoDefinition(1);
                    options.setRecordVideoSecond(60);
                    options.setCropW(cropW);
                    options.setCropH(cropH);
                    options.setCheckNumMode(isCheckNumMode);
                    options.setCompressQuality(100);
                    options.setImageSpanCount(3);
                    // The current selection goes to the picker together with the other options.
                    options.setSelectMedia(selectMedia);
                    if (theme) {
                        options.setThemeStyle(ContextCompat.getColor(ScanCodeCailedActivity.this, R.color.blue));
                        if (!isCheckNumMode) {
                            options.setPreviewColor(ContextCompat.getColor(ScanCodeCailedActivity.this, R.color.colorWhite));
                            options.setCompleteColor(ContextCompat.getColor(ScanCodeCailedActivity.this, R.color.colorWhite));
                            options.setPreviewBottomBgColor(ContextCompat.getColor(ScanCodeCailedActivity.this, R.color.blue));
                            options.setBottomBgColor(ContextCompat.getColor(ScanCodeCailedActivity.this, R.color.blue));
                        }
                    }
                    if (selectImageType) {
                        options.setCheckedBoxDrawable(selector);
                    }
                    // The picker's output is read back in onActivityResult under request code 88.
                    AlbumDirectoryActivity.startPhoto(ScanCodeCailedActivity.this, options);
                    break;
                case 1:
                    // 删除图片的位置
                    Log.i("删除的下标---->", position + "");
                    // The removed photo also drops out of the next submit, because submit builds
                    // images from selectMedia.
                    selectMedia.remove(position);
                    adapter.notifyItemRemoved(position);
                    break;
            }
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled picker does not return RESULT_OK, so the current selection stays as it was.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 88:
                    // 图片选择结果回调
                    selectMedia = (List<LocalMedia>) data.getSerializableExtra("outputList");
                    if (selectMedia != null) {
                        adapter.setList(selectMedia);
                        adapter.notifyDataSetChanged();
                    }
                    break;
            }
        }
    }


    @OnClick({2131624346, 2131624078})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //提交
            case R.id.button:
                // The description is checked before the photos, so with both missing only the text
                // prompt appears.
                String edit_text = mEdittext.getText().toString();
                if (!StringUtils.isEmpty(edit_text)) {
                    images.clear();
                    for (int i = 0; i < selectMedia.size(); i++) {
                        // The picker's compressed path is both compressed again here and uploaded,
                        // so the file sent is the one at this path.
                        String path = selectMedia.get(i).getCompressPath();
                        ImageUtils.compressImage(path);
                        // The key is the index followed by "1", so photo 0 is img01 and photo 2 is
                        // img21; the map is cleared first, so only the photos shown now are sent.
                        images.put("img" + i + "1", path);
                    }
                    //判断是否存在照片
                    if (images.size() != 0) {
                        buttonHttp();
                    } else {
                        ToastUtils.showLongToast(mContext, "照片不能为空");
                    }
                } else {
                    ToastUtils.showLongToast(this, "请写出您的意见");
                }
                break;
            //返回键
            case R.id.goBack_Fallback:
                finish();
                break;
        }

    }


    @Override
    protected void onResume() {
        super.onResume();
        // The check runs on every resume, so it runs again after returning from the picker or from
        // settings. Request code 1 is the one doNext handles.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{
                    Manifest.permission.CAMERA
            }, 1);
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        //处理权限申请的响应了
        doNext((requestCode), grantResults);
    }

    private void doNext(int requestCode, int[] grantResults) {
        if (requestCode == 1) {
            // Denying camera access closes the screen; an interrupted request, with no results,
            // leaves it open.
            if (grantResults.length > 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                ToastUtils.showLongToast(this, "请在应用管理中打开“相机”访问权限！");
                finish();
            }
        }
    }


    @Override
    public void showError(String message) {
        // A failure dismisses the dialog and keeps the screen open, so the user can submit again.
        disPro();
        ToastUtils.showLongToast(this, message);
    }

    @Override
    public void onError(Throwable t) {
        disPro();
        ToastUtils.showLongToast(mContext, "请求数据时出现异常");
    }

    //调用接口方法  返回的实体类
    @Override
    public void faultTos(OkBean okBean) {
        // On success the server's message is shown and the screen closes.
        disPro();
        ToastUtils.showLongToast(mContext, okBean.getMsg());
        finish();
    }

    public void showPro() {
        // A new dialog is built for each submit and stored in m_pDialog, so disPro dismisses the
        // latest one.
        m_pDialog = new ProgressDialog(this, 3);
        m_pDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        m_pDialog.setMessage("数据提交中...");
        m_pDialog.setIndeterminate(true);
        m_pDialog.setCancelable(false);
        m_pDialog.show();
    }

    public void disPro() {
        // The null check covers callbacks that arrive before any submit has created a dialog.
        if (m_pDialog != null) {
            m_pDialog.dismiss();
        }
    }
}
