package com.cynolia.chargingpile.mvp.homepresenter;

import android.app.Activity;

import com.cynolia.chargingpile.component.db.RealmHelper;
import com.cynolia.chargingpile.mvp.http.RetrofitUtil;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Dagger factory for SetUpPerson: each get() builds a new instance from the three providers, then
 * runs member injection on it.
 */
public final class SetUpPerson_Factory implements Factory<SetUpPerson> {
  private final MembersInjector<SetUpPerson> setUpPersonMembersInjector;

  private final Provider<RetrofitUtil> mRetrofitHelperProvider;

  private final Provider<Activity> activityProvider;

  private final Provider<RealmHelper> helperProvider;

  public SetUpPerson_Factory(
      MembersInjector<SetUpPerson> setUpPersonMembersInjector,
      Provider<RetrofitUtil> mRetrofitHelperProvider,
      Provider<Activity> activityProvider,
      Provider<RealmHelper> helperProvider) {
    // These asserts only run when the JVM has assertions enabled; otherwise a null provider fails
    // later, inside get().
    assert setUpPersonMembersInjector != null;
    this.setUpPersonMembersInjector = setUpPersonMembersInjector;
    assert mRetrofitHelperProvider != null;
    this.mRetrofitHelperProvider = mRetrofitHelperProvider;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
    assert helperProvider != null;
    this.helperProvider = helperProvider;
  }

  @Override
  public SetUpPerson get() {
    // Constructor injection happens first, then field and method injection, so injected members
    // are not yet set while the constructor runs.
    return MembersInjectors.injectMembers(
        setUpPersonMembersInjector,
        new SetUpPerson(
            mRetrofitHelperProvider.get(), activityProvider.get(), helperProvider.get()));
  }

  /**
   * Static entry point that wires the providers into a factory; it is equivalent to calling the
   * constructor.
   */
  public static Factory<SetUpPerson> create(
      MembersInjector<SetUpPerson> setUpPersonMembersInjector,
      Provider<RetrofitUtil> mRetrofitHelperProvider,
      Provider<Activity> activityProvider,
      Provider<RealmHelper> helperProvider) {
    return new SetUpPerson_Factory(
        setUpPersonMembersInjector, mRetrofitHelperProvider, activityProvider, helperProvider);
  }
}
