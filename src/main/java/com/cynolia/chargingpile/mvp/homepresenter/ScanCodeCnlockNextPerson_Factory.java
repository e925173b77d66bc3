package com.cynolia.chargingpile.mvp.homepresenter;

import android.app.Activity;

import com.cynolia.chargingpile.component.db.RealmHelper;
import com.cynolia.chargingpile.mvp.http.RetrofitUtil;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Dagger factory for ScanCodeCnlockNextPerson. It does no scoping, so each get() returns a new
 * presenter.
 */
public final class ScanCodeCnlockNextPerson_Factory implements Factory<ScanCodeCnlockNextPerson> {
  private final MembersInjector<ScanCodeCnlockNextPerson> scanCodeCnlockNextPersonMembersInjector;

  private final Provider<RetrofitUtil> mRetrofitHelperProvider;

  private final Provider<Activity> activityProvider;

  private final Provider<RealmHelper> helperProvider;

  public ScanCodeCnlockNextPerson_Factory(
      MembersInjector<ScanCodeCnlockNextPerson> scanCodeCnlockNextPersonMembersInjector,
      Provider<RetrofitUtil> mRetrofitHelperProvider,
      Provider<Activity> activityProvider,
      Provider<RealmHelper> helperProvider) {
    // Null checks apply only when assertions are enabled. Otherwise the providers are stored
    // unchecked.
    assert scanCodeCnlockNextPersonMembersInjector != null;
    this.scanCodeCnlockNextPersonMembersInjector = scanCodeCnlockNextPersonMembersInjector;
    assert mRetrofitHelperProvider != null;
    this.mRetrofitHelperProvider = mRetrofitHelperProvider;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
    assert helperProvider != null;
    this.helperProvider = helperProvider;
  }

  /**
   * Order matters: construct from the three providers, then run member injection on the result.
   */
  @Override
  public ScanCodeCnlockNextPerson get() {
    return MembersInjectors.injectMembers(
        scanCodeCnlockNextPersonMembersInjector,
        new ScanCodeCnlockNextPerson(
            mRetrofitHelperProvider.get(), activityProvider.get(), helperProvider.get()));
  }

  /**
   * Static creator that forwards all four arguments unchanged to the constructor.
   */
  public static Factory<ScanCodeCnlockNextPerson> create(
      MembersInjector<ScanCodeCnlockNextPerson> scanCodeCnlockNextPersonMembersInjector,
      Provider<RetrofitUtil> mRetrofitHelperProvider,
      Provider<Activity> activityProvider,
      Provider<RealmHelper> helperProvider) {
    return new ScanCodeCnlockNextPerson_Factory(
        scanCodeCnlockNextPersonMembersInjector,
        mRetrofitHelperProvider,
        activityProvider,
        helperProvider);
  }
}
