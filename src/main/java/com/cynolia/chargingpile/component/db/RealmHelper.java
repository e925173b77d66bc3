/*
 * Wraps one Realm instance opened on a named database file and manages the stored LoginBean. It
 * saves a LoginBean, updates its message status, reads the first one back and deletes all of them.
 * Every write runs inside a Realm transaction.
 */
package com.cynolia.chargingpile.component.db;

import com.cynolia.chargingpile.mvp.bean.LoginBean;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmResults;

public class RealmHelper {

    private static final String DB_NAME = "WDRealm.realm";

    private Realm mRealm;

    public RealmHelper() {
        RealmConfiguration configuration = new RealmConfiguration.Builder().
                name(DB_NAME).
                build();
        // Realm instances are bound to the thread that opens them, so this helper must be used on
        // the thread that created it.
        this.mRealm = Realm.getInstance(configuration);
    }

    /**
     * 保存用户信息到数据库
     * @param user 用户实体
     */
    public void save(LoginBean user) {
        mRealm.beginTransaction();
        mRealm.copyToRealm(user);
        mRealm.commitTransaction();
    }
    /**
     * 更新本地用户的消息状态
     * @param newsType 消息状态
     */
    public void newsType(final String newsType) {
            // This requires a LoginBean to be stored already, because findFirst returns null when
            // there is none.
            mRealm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                LoginBean tempBean = mRealm.where(LoginBean.class).findFirst();
                tempBean.setIspust(newsType);
            }
        });
    }

    /**
     * 获取本地用户信息
     * @return 用户实体
     */
    public LoginBean getLoginBean() {
        // The result is null when no LoginBean has been saved.
        return mRealm.where(LoginBean.class).findFirst();
    }

    /**
     * 清空本地用户信息
     */
    public  void cleanLoginBean(){
        mRealm.beginTransaction();
        // The query and the delete run in one transaction; with no stored rows, nothing is
        // removed.
        RealmResults<LoginBean> userRealmResults =  mRealm.where(LoginBean.class).findAll();
        userRealmResults.deleteAllFromRealm();
        mRealm.commitTransaction();
    }
}
