/*
 * Shows the personal-center screen: on setup it reads the stored login record through a
 * RealmHelper and puts the user's phone number into the header. Taps on the menu rows go to one
 * click handler, which starts the matching screen or closes this one.
 */
package com.cynolia.chargingpile.mvp.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cynolia.chargingpile.R;
import com.cynolia.chargingpile.base.BaseActivity;
import com.cynolia.chargingpile.component.db.RealmHelper;
import com.cynolia.chargingpile.mvp.bean.LoginBean;

/**
 * Description: 个人中心
 */
public class PersonalCenterActivity extends BaseActivity {


    /**
     * Shared by every branch of onViewClicked and replaced with a new Intent on each tap, so it
     * never carries extras from an earlier click.
     */
    private Intent intent;
    @BindView(R.id.logo_head)
    ImageView mLogoHead;
    @BindView(R.id.phone)
    TextView mPhone;


    @Override
    protected void initInject() {

    }

    @Override
    protected int getLayout() {
        return R.layout.activity_personal_center;
    }

    private RealmHelper helper;
    private LoginBean mLoginBean;

    /**
     * Runs after the layout is bound, so mPhone already points at its view when the phone text is
     * set.
     */
    @Override
    protected void initEventAndData() {
        //获取登陆信息
        helper = new RealmHelper();
        mLoginBean = helper.getLoginBean();

        //用户手机
        mPhone.setText(mLoginBean.getPhone());
    }

    /**
     * Each navigation row builds an explicit Intent against mContext and starts the target
     * activity while this one stays on the back stack. Only the back button calls finish(). Any
     * view id not listed in the switch falls through to default and does nothing.
     */
    @OnClick({2131624346, 2131624152, 2131624154, 2131624156, 2131624158, 2131624160
    })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // 充电记录
            case R.id.charge_record_rl:
                intent = new Intent();
                intent.setClass(mContext, ChargeCecordActivity.class);
                startActivity(intent);
                break;
            // 我的-消息
            case R.id.my_news_rl:
                intent = new Intent();
                intent.setClass(mContext, MyNewsActivity.class);
                startActivity(intent);
                break;
            // 常见问题
            case R.id.common_problem_rl:
                intent = new Intent();
                intent.setClass(mContext, CommonProblemActivity.class);
                startActivity(intent);
                break;
            // 设置
            case R.id.set_up_rl:
                intent = new Intent();
                intent.setClass(mContext, SetUpActivity.class);
                startActivity(intent);
                break;
            // 返回键
            case R.id.goBack_Fallback:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void showError(String message) {

    }
}
