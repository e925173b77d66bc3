package com.cynolia.chargingpile.di.component;

import android.app.Activity;

import com.cynolia.chargingpile.component.db.RealmHelper;
import com.cynolia.chargingpile.di.module.ActivityMoudle;
import com.cynolia.chargingpile.di.module.ActivityMoudle_ProvideActivityFactory;
import com.cynolia.chargingpile.mvp.homepresenter.ChargeCecordPerson;
import com.cynolia.chargingpile.mvp.homepresenter.ChargeCecordPerson_Factory;
import com.cynolia.chargingpile.mvp.homepresenter.CommonProblemPerson;
import com.cynolia.chargingpile.mvp.homepresenter.CommonProblemPerson_Factory;
import com.cynolia.chargingpile.mvp.homepresenter.FaultPerson;
import com.cynolia.chargingpile.mvp.homepresenter.FaultPerson_Factory;
import com.cynolia.chargingpile.mvp.homepresenter.FeekBackPerson;
import com.cynolia.chargingpile.mvp.homepresenter.FeekBackPerson_Factory;
import com.cynolia.chargingpile.mvp.homepresenter.LoadingPerson;
import com.cynolia.chargingpile.mvp.homepresenter.LoadingPerson_Factory;
import com.cynolia.chargingpile.mvp.homepresenter.MainPerson;
import com.cynolia.chargingpile.mvp.homepresenter.MainPerson_Factory;
import com.cynolia.chargingpile.mvp.homepresenter.MyNewsPerson;
import com.cynolia.chargingpile.mvp.homepresenter.MyNewsPerson_Factory;
import com.cynolia.chargingpile.mvp.homepresenter.PaymentDetailsPerson;
import com.cynolia.chargingpile.mvp.homepresenter.PaymentDetailsPerson_Factory;
import com.cynolia.chargingpile.mvp.homepresenter.PaymentPerson;
import com.cynolia.chargingpile.mvp.homepresenter.PaymentPerson_Factory;
import com.cynolia.chargingpile.mvp.homepresenter.ScanCodeCnlockNextPerson;
import com.cynolia.chargingpile.mvp.homepresenter.ScanCodeCnlockNextPerson_Factory;
import com.cynolia.chargingpile.mvp.homepresenter.SetUpPerson;
import com.cynolia.chargingpile.mvp.homepresenter.SetUpPerson_Factory;
import com.cynolia.chargingpile.mvp.homepresenter.SignInActivityPerson;
import com.cynolia.chargingpile.mvp.homepresenter.SignInActivityPerson_Factory;
import com.cynolia.chargingpile.mvp.http.RetrofitUtil;
import com.cynolia.chargingpile.mvp.ui.activity.ChargeCecordActivity;
import com.cynolia.chargingpile.mvp.ui.activity.ChargeCecordActivity_MembersInjector;
import com.cynolia.chargingpile.mvp.ui.activity.ChargeCecordDetailsActivity;
import com.cynolia.chargingpile.mvp.ui.activity.ChargeCecordDetailsActivity_MembersInjector;
import com.cynolia.chargingpile.mvp.ui.activity.CommonProblemActivity;
import com.cynolia.chargingpile.mvp.ui.activity.CommonProblemActivity_MembersInjector;
import com.cynolia.chargingpile.mvp.ui.activity.EquipmentFailureActivity;
import com.cynolia.chargingpile.mvp.ui.activity.EquipmentFailureActivity_MembersInjector;
import com.cynolia.chargingpile.mvp.ui.activity.FeedBackActivity;
import com.cynolia.chargingpile.mvp.ui.activity.FeedBackActivity_MembersInjector;
import com.cynolia.chargingpile.mvp.ui.activity.LoadingActivity;
import com.cynolia.chargingpile.mvp.ui.activity.LoadingActivity_MembersInjector;
import com.cynolia.chargingpile.mvp.ui.activity.MainActivity;
import com.cynolia.chargingpile.mvp.ui.activity.MainActivity_MembersInjector;
import com.cynolia.chargingpile.mvp.ui.activity.MainSearchActivity;
import com.cynolia.chargingpile.mvp.ui.activity.MainSearchActivity_MembersInjector;
import com.cynolia.chargingpile.mvp.ui.activity.MyNewsActivity;
import com.cynolia.chargingpile.mvp.ui.activity.MyNewsActivity_MembersInjector;
import com.cynolia.chargingpile.mvp.ui.activity.NoticeActivity;
import com.cynolia.chargingpile.mvp.ui.activity.NoticeActivity_MembersInjector;
import com.cynolia.chargingpile.mvp.ui.activity.PaymentActivity;
import com.cynolia.chargingpile.mvp.ui.activity.PaymentActivity_MembersInjector;
import com.cynolia.chargingpile.mvp.ui.activity.PaymentDetailsActivity;
import com.cynolia.chargingpile.mvp.ui.activity.PaymentDetailsActivity_MembersInjector;
import com.cynolia.chargingpile.mvp.ui.activity.ScanCodeCailedActivity;
import com.cynolia.chargingpile.mvp.ui.activity.ScanCodeCailedActivity_MembersInjector;
import com.cynolia.chargingpile.mvp.ui.activity.ScanCodeCnlockNextActivity;
import com.cynolia.chargingpile.mvp.ui.activity.ScanCodeCnlockNextActivity_MembersInjector;
import com.cynolia.chargingpile.mvp.ui.activity.SetUpActivity;
import com.cynolia.chargingpile.mvp.ui.activity.SetUpActivity_MembersInjector;
import com.cynolia.chargingpile.mvp.ui.activity.SignInActivity;
import com.cynolia.chargingpile.mvp.ui.activity.SignInActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Built by Dagger from ActivityComponent; changes belong in the component, modules or injected
 * classes, since this class is produced again on each build.
 */
public final class DaggerActivityComponent implements ActivityComponent {
  private Provider<Activity> provideActivityProvider;

  private Provider<RetrofitUtil> getRetrofitUtilProvider;

  private Provider<RealmHelper> getRealmHelperProvider;

  private Provider<MainPerson> mainPersonProvider;

  private MembersInjector<MainActivity> mainActivityMembersInjector;

  private Provider<SignInActivityPerson> signInActivityPersonProvider;

  private MembersInjector<SignInActivity> signInActivityMembersInjector;

  private MembersInjector<NoticeActivity> noticeActivityMembersInjector;

  private Provider<PaymentPerson> paymentPersonProvider;

  private MembersInjector<PaymentActivity> paymentActivityMembersInjector;

  private Provider<CommonProblemPerson> commonProblemPersonProvider;

  private MembersInjector<CommonProblemActivity> commonProblemActivityMembersInjector;

  private Provider<ScanCodeCnlockNextPerson> scanCodeCnlockNextPersonProvider;

  private MembersInjector<ScanCodeCnlockNextActivity>
      scanCodeCnlockNextActivityMembersInjector;

  private Provider<ChargeCecordPerson> chargeCecordPersonProvider;

  private MembersInjector<ChargeCecordActivity> chargeCecordActivityMembersInjector;

  private Provider<PaymentDetailsPerson> paymentDetailsPersonProvider;

  private MembersInjector<PaymentDetailsActivity> paymentDetailsActivityMembersInjector;

  private Provider<SetUpPerson> setUpPersonProvider;

  private MembersInjector<SetUpActivity> setUpActivityMembersInjector;

  private Provider<FeekBackPerson> feekBackPersonProvider;

  private MembersInjector<FeedBackActivity> feedBackActivityMembersInjector;

  private MembersInjector<ChargeCecordDetailsActivity>
      chargeCecordDetailsActivityMembersInjector;

  private Provider<MyNewsPerson> myNewsPersonProvider;

  private MembersInjector<MyNewsActivity> myNewsActivityMembersInjector;

  private Provider<FaultPerson> faultPersonProvider;

  private MembersInjector<EquipmentFailureActivity> equipmentFailureActivityMembersInjector;

  private MembersInjector<ScanCodeCailedActivity> scanCodeCailedActivityMembersInjector;

  private MembersInjector<MainSearchActivity> mainSearchActivityMembersInjector;

  private Provider<LoadingPerson> loadingPersonProvider;

  private MembersInjector<LoadingActivity> loadingActivityMembersInjector;

  private DaggerActivityComponent(Builder builder) {
    // Only Builder.build calls this, after checking both dependencies, so the builder is never
    // null here.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // Wrapped in DoubleCheck so the activity is provided once and then cached, matching
    // ActivityScope.
    this.provideActivityProvider =
        DoubleCheck.provider(ActivityMoudle_ProvideActivityFactory.create(builder.activityMoudle));
    // Asks AppComponent on every get, so the instance and its lifetime are decided by the app
    // component and not here.
    this.getRetrofitUtilProvider =
        new Factory<RetrofitUtil>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public RetrofitUtil get() {
            // A null from the app component fails right away here and not later inside a
            // presenter.
            return Preconditions.checkNotNull(
                appComponent.getRetrofitUtil(), "Cannot return null from a non-@Nullable component method");
          }
        };
    this.getRealmHelperProvider =
        new Factory<RealmHelper>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public RealmHelper get() {
            return Preconditions.checkNotNull(
                appComponent.getRealmHelper(), "Cannot return null from a non-@Nullable component method");
          }
        };
    // Presenter factories are unscoped, so every injection builds a new presenter from the same
    // three dependencies.
    this.mainPersonProvider =
        MainPerson_Factory.create(
            MembersInjectors.<MainPerson>noOp(),
            getRetrofitUtilProvider,
            provideActivityProvider,
            getRealmHelperProvider);
    this.mainActivityMembersInjector = MainActivity_MembersInjector.create(mainPersonProvider);
    this.signInActivityPersonProvider =
        SignInActivityPerson_Factory.create(
            MembersInjectors.<SignInActivityPerson>noOp(),
            getRetrofitUtilProvider,
            provideActivityProvider,
            getRealmHelperProvider);
    this.signInActivityMembersInjector =
        SignInActivity_MembersInjector.create(signInActivityPersonProvider);
    // NoticeActivity reuses the MainPerson presenter type, and gets its own new instance.
    this.noticeActivityMembersInjector = NoticeActivity_MembersInjector.create(mainPersonProvider);
    this.paymentPersonProvider =
        PaymentPerson_Factory.create(
            MembersInjectors.<PaymentPerson>noOp(),
            getRetrofitUtilProvider,
            provideActivityProvider,
            getRealmHelperProvider);
    this.paymentActivityMembersInjector = PaymentActivity_MembersInjector.create(paymentPersonProvider);
    this.commonProblemPersonProvider =
        CommonProblemPerson_Factory.create(
            MembersInjectors.<CommonProblemPerson>noOp(),
            getRetrofitUtilProvider,
            provideActivityProvider,
            getRealmHelperProvider);
    this.commonProblemActivityMembersInjector =
        CommonProblemActivity_MembersInjector.create(commonProblemPersonProvider);
    this.scanCodeCnlockNextPersonProvider =
        ScanCodeCnlockNextPerson_Factory.create(
            MembersInjectors.<ScanCodeCnlockNextPerson>noOp(),
            getRetrofitUtilProvider,
            provideActivityProvider,
            getRealmHelperProvider);
    this.scanCodeCnlockNextActivityMembersInjector =
        ScanCodeCnlockNextActivity_MembersInjector.create(scanCodeCnlockNextPersonProvider);
    this.chargeCecordPersonProvider =
        ChargeCecordPerson_Factory.create(
            MembersInjectors.<ChargeCecordPerson>noOp(),
            getRetrofitUtilProvider,
            provideActivityProvider,
            getRealmHelperProvider);
    this.chargeCecordActivityMembersInjector =
        ChargeCecordActivity_MembersInjector.create(chargeCecordPersonProvider);
    this.paymentDetailsPersonProvider =
        PaymentDetailsPerson_Factory.create(
            MembersInjectors.<PaymentDetailsPerson>noOp(),
            getRetrofitUtilProvider,
            provideActivityProvider,
            getRealmHelperProvider);
    this.paymentDetailsActivityMembersInjector =
        PaymentDetailsActivity_MembersInjector.create(paymentDetailsPersonProvider);
    this.setUpPersonProvider =
        SetUpPerson_Factory.create(
            MembersInjectors.<SetUpPerson>noOp(),
            getRetrofitUtilProvider,
            provideActivityProvider,
            getRealmHelperProvider);
    this.setUpActivityMembersInjector = SetUpActivity_MembersInjector.create(setUpPersonProvider);
    this.feekBackPersonProvider =
        FeekBackPerson_Factory.create(
            MembersInjectors.<FeekBackPerson>noOp(),
            getRetrofitUtilProvider,
            provideActivityProvider,
            getRealmHelperProvider);
    this.feedBackActivityMembersInjector = FeedBackActivity_MembersInjector.create(feekBackPersonProvider);
    // The details screen is injected with PaymentDetailsPerson and not a presenter of its own.
    this.chargeCecordDetailsActivityMembersInjector =
        ChargeCecordDetailsActivity_MembersInjector.create(paymentDetailsPersonProvider);
    this.myNewsPersonProvider =
        MyNewsPerson_Factory.create(
            MembersInjectors.<MyNewsPerson>noOp(),
            getRetrofitUtilProvider,
            provideActivityProvider,
            getRealmHelperProvider);
    this.myNewsActivityMembersInjector = MyNewsActivity_MembersInjector.create(myNewsPersonProvider);
    this.faultPersonProvider =
        FaultPerson_Factory.create(
            MembersInjectors.<FaultPerson>noOp(),
            getRetrofitUtilProvider,
            provideActivityProvider,
            getRealmHelperProvider);
    this.equipmentFailureActivityMembersInjector =
        EquipmentFailureActivity_MembersInjector.create(faultPersonProvider);
    // EquipmentFailureActivity and ScanCodeCailedActivity both get a new FaultPerson each.
    this.scanCodeCailedActivityMembersInjector =
        ScanCodeCailedActivity_MembersInjector.create(faultPersonProvider);
    // Search reuses MainPerson, just as the main and notice screens do.
    this.mainSearchActivityMembersInjector = MainSearchActivity_MembersInjector.create(mainPersonProvider);
    this.loadingPersonProvider =
        LoadingPerson_Factory.create(
            MembersInjectors.<LoadingPerson>noOp(),
            getRetrofitUtilProvider,
            provideActivityProvider,
            getRealmHelperProvider);
    this.loadingActivityMembersInjector = LoadingActivity_MembersInjector.create(loadingPersonProvider);
  }

  @Override
  public Activity getActivity() {
    // Returns the same cached activity for the life of this component.
    return provideActivityProvider.get();
  }

  @Override
  public void inject(MainActivity mainActivity) {
    // Each inject call sets the activity's @Inject fields; it must run before those fields are
    // read, usually early in onCreate.
    mainActivityMembersInjector.injectMembers(mainActivity);
  }

  @Override
  public void inject(SignInActivity signInActivity) {
    signInActivityMembersInjector.injectMembers(signInActivity);
  }

  @Override
  public void inject(NoticeActivity noticeActivity) {
    noticeActivityMembersInjector.injectMembers(noticeActivity);
  }

  @Override
  public void inject(PaymentActivity paymentActivity) {
    paymentActivityMembersInjector.injectMembers(paymentActivity);
  }

  @Override
  public void inject(CommonProblemActivity commonProblemActivity) {
    commonProblemActivityMembersInjector.injectMembers(commonProblemActivity);
  }

  @Override
  public void inject(ScanCodeCnlockNextActivity scanCodeCnlockNextActivity) {
    scanCodeCnlockNextActivityMembersInjector.injectMembers(scanCodeCnlockNextActivity);
  }

  @Override
  public void inject(ChargeCecordActivity chargeCecordActivity) {
    chargeCecordActivityMembersInjector.injectMembers(chargeCecordActivity);
  }

  @Override
  public void inject(PaymentDetailsActivity paymentDetailsActivity) {
    paymentDetailsActivityMembersInjector.injectMembers(paymentDetailsActivity);
  }

  @Override
  public void inject(SetUpActivity setUpActivity) {
    setUpActivityMembersInjector.injectMembers(setUpActivity);
  }

  @Override
  public void inject(FeedBackActivity feedBackActivity) {
    feedBackActivityMembersInjector.injectMembers(feedBackActivity);
  }

  @Override
  public void inject(ChargeCecordDetailsActivity chargeCecordDetailsActivity) {
    chargeCecordDetailsActivityMembersInjector.injectMembers(chargeCecordDetailsActivity);
  }

  @Override
  public void inject(MyNewsActivity myNewsActivity) {
    myNewsActivityMembersInjector.injectMembers(myNewsActivity);
  }

  @Override
  public void inject(EquipmentFailureActivity equipmentFailureActivity) {
    equipmentFailureActivityMembersInjector.injectMembers(equipmentFailureActivity);
  }

  @Override
  public void inject(ScanCodeCailedActivity scanCodeCailedActivity) {
    scanCodeCailedActivityMembersInjector.injectMembers(scanCodeCailedActivity);
  }

  @Override
  public void inject(MainSearchActivity mainSearchActivity) {
    mainSearchActivityMembersInjector.injectMembers(mainSearchActivity);
  }

  @Override
  public void inject(LoadingActivity loadingActivity) {
    loadingActivityMembersInjector.injectMembers(loadingActivity);
  }

  public static final class Builder {
    private ActivityMoudle activityMoudle;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both the activity module and the app component are required; a missing one fails here with a
     * clear message instead of a null later in the graph.
     */
    public ActivityComponent build() {
      if (activityMoudle == null) {
        throw new IllegalStateException(ActivityMoudle.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerActivityComponent(this);
    }

    public Builder activityMoudle(ActivityMoudle activityMoudle) {
      // A null argument throws at once, so build only has to check whether each setter was called.
      this.activityMoudle = Preconditions.checkNotNull(activityMoudle);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
