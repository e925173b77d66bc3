package com.cynolia.chargingpile.mvp.homepresenter;

import android.app.Activity;

import com.cynolia.chargingpile.component.db.RealmHelper;
import com.cynolia.chargingpile.mvp.http.RetrofitUtil;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Each get() creates a fresh presenter from the current provider values.
 */
public final class CommonProblemPerson_Factory implements Factory<CommonProblemPerson> {
  private final MembersInjector<CommonProblemPerson> commonProblemPersonMembersInjector;

  private final Provider<RetrofitUtil> mRetrofitHelperProvider;

  private final Provider<Activity> activityProvider;

  private final Provider<RealmHelper> helperProvider;

  public CommonProblemPerson_Factory(
      MembersInjector<CommonProblemPerson> commonProblemPersonMembersInjector,
      Provider<RetrofitUtil> mRetrofitHelperProvider,
      Provider<Activity> activityProvider,
      Provider<RealmHelper> helperProvider) {
    assert commonProblemPersonMembersInjector != null;
    this.commonProblemPersonMembersInjector = commonProblemPersonMembersInjector;
    assert mRetrofitHelperProvider != null;
    this.mRetrofitHelperProvider = mRetrofitHelperProvider;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
    assert helperProvider != null;
    this.helperProvider = helperProvider;
  }

  @Override
  public CommonProblemPerson get() {
    // Members injection runs after construction, so injected fields are not yet set inside the
    // constructor.
    return MembersInjectors.injectMembers(
        commonProblemPersonMembersInjector,
        new CommonProblemPerson(
            mRetrofitHelperProvider.get(), activityProvider.get(), helperProvider.get()));
  }

  /**
   * Generated components call this to wire in the providers.
   */
  public static Factory<CommonProblemPerson> create(
      MembersInjector<CommonProblemPerson> commonProblemPersonMembersInjector,
      Provider<RetrofitUtil> mRetrofitHelperProvider,
      Provider<Activity> activityProvider,
      Provider<RealmHelper> helperProvider) {
    return new CommonProblemPerson_Factory(
        commonProblemPersonMembersInjector,
        mRetrofitHelperProvider,
        activityProvider,
        helperProvider);
  }
}
