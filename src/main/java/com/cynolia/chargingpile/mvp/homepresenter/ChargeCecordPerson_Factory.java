package com.cynolia.chargingpile.mvp.homepresenter;

import android.app.Activity;

import com.cynolia.chargingpile.component.db.RealmHelper;
import com.cynolia.chargingpile.mvp.http.RetrofitUtil;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Builds a new presenter on every get(); there is no scoping here.
 */
public final class ChargeCecordPerson_Factory implements Factory<ChargeCecordPerson> {
  private final MembersInjector<ChargeCecordPerson> chargeCecordPersonMembersInjector;

  private final Provider<RetrofitUtil> mRetrofitHelperProvider;

  private final Provider<Activity> activityProvider;

  private final Provider<RealmHelper> helperProvider;

  public ChargeCecordPerson_Factory(
      MembersInjector<ChargeCecordPerson> chargeCecordPersonMembersInjector,
      Provider<RetrofitUtil> mRetrofitHelperProvider,
      Provider<Activity> activityProvider,
      Provider<RealmHelper> helperProvider) {
    assert chargeCecordPersonMembersInjector != null;
    this.chargeCecordPersonMembersInjector = chargeCecordPersonMembersInjector;
    assert mRetrofitHelperProvider != null;
    this.mRetrofitHelperProvider = mRetrofitHelperProvider;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
    assert helperProvider != null;
    this.helperProvider = helperProvider;
  }

  @Override
  public ChargeCecordPerson get() {
    // The constructor runs first; members injection then fills any @Inject fields of the new
    // instance.
    return MembersInjectors.injectMembers(
        chargeCecordPersonMembersInjector,
        new ChargeCecordPerson(
            mRetrofitHelperProvider.get(), activityProvider.get(), helperProvider.get()));
  }

  /**
   * Static entry point used by generated components to wire in the providers.
   */
  public static Factory<ChargeCecordPerson> create(
      MembersInjector<ChargeCecordPerson> chargeCecordPersonMembersInjector,
      Provider<RetrofitUtil> mRetrofitHelperProvider,
      Provider<Activity> activityProvider,
      Provider<RealmHelper> helperProvider) {
    return new ChargeCecordPerson_Factory(
        chargeCecordPersonMembersInjector,
        mRetrofitHelperProvider,
        activityProvider,
        helperProvider);
  }
}
