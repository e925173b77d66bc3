/*
 * Builds the activity-level object graph. A Builder takes an ActivityMoudle and an AppComponent,
 * the private constructor calls initialize once, and initialize wires the providers that each
 * inject method then uses. The Activity provider is cached for the life of this component, while
 * RetrofitUtil and RealmHelper are fetched from the AppComponent on every request. Each presenter
 * provider is built from those three providers, and each activity's members injector takes one
 * presenter provider, so several screens can share a presenter type. The component's fields are
 * all set once in initialize and only read afterward.
 */
package com.cynolia.chargingpile.di.component;

import android.app.Activity;

import com.cynolia.chargingpile.component.db.RealmHelper;
import com.cynolia.chargingpile.di.module.ActivityMoudle;
import com.cynolia.chargingpile.di.module.ActivityMoudle_ProvideActivityFactory;
import com.cynolia.chargingpile.mvp.homepresenter.ChargeCecordPresenter;
import com.cynolia.chargingpile.mvp.homepresenter.ChargeCecordPresenter_Factory;
import com.cynolia.chargingpile.mvp.homepresenter.CommonProblemPresenter;
import com.cynolia.chargingpile.mvp.homepresenter.CommonProblemPresenter_Factory;
import com.cynolia.chargingpile.mvp.homepresenter.FaultPresenter;
import com.cynolia.chargingpile.mvp.homepresenter.FaultPresenter_Factory;
import com.cynolia.chargingpile.mvp.homepresenter.FeekBackPresenter;
import com.cynolia.chargingpile.mvp.homepresenter.FeekBackPresenter_Factory;
import com.cynolia.chargingpile.mvp.homepresenter.LoadingPresenter;
import com.cynolia.chargingpile.mvp.homepresenter.LoadingPresenter_Factory;
import com.cynolia.chargingpile.mvp.homepresenter.MainPresenter;
import com.cynolia.chargingpile.mvp.homepresenter.MainPresenter_Factory;
import com.cynolia.chargingpile.mvp.homepresenter.MyNewsPresenter;
import com.cynolia.chargingpile.mvp.homepresenter.MyNewsPresenter_Factory;
import com.cynolia.chargingpile.mvp.homepresenter.PaymentDetailsPresenter;
import com.cynolia.chargingpile.mvp.homepresenter.PaymentDetailsPresenter_Factory;
import com.cynolia.chargingpile.mvp.homepresenter.PaymentPresenter;
import com.cynolia.chargingpile.mvp.homepresenter.PaymentPresenter_Factory;
import com.cynolia.chargingpile.mvp.homepresenter.ScanCodeCnlockNextPresenter;
import com.cynolia.chargingpile.mvp.homepresenter.ScanCodeCnlockNextPresenter_Factory;
import com.cynolia.chargingpile.mvp.homepresenter.SetUpPresenter;
import com.cynolia.chargingpile.mvp.homepresenter.SetUpPresenter_Factory;
import com.cynolia.chargingpile.mvp.homepresenter.SignInActivityPresenter;
import com.cynolia.chargingpile.mvp.homepresenter.SignInActivityPresenter_Factory;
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

public final class DaggerActivityComponent implements ActivityComponent {
  /**
   * Wrapped in DoubleCheck in initialize, so every get() on it returns the same Activity for this
   * component.
   */
  private Provider<Activity> provideActivityProvider;

  /**
   * This provider and the RealmHelper provider below call the AppComponent on every get(), with no
   * caching at this level.
   */
  private Provider<RetrofitUtil> getRetrofitUtilProvider;

  private Provider<RealmHelper> getRealmHelperProvider;

  /**
   * Left unwrapped, unlike provideActivityProvider, so this component caches no presenter
   * instance.
   */
  private Provider<MainPresenter> mainPresenterProvider;

  /**
   * Each MembersInjector field is built from one presenter provider in initialize and is used only
   * by the matching inject method.
   */
  private MembersInjector<MainActivity> mainActivityMembersInjector;

  private Provider<SignInActivityPresenter> signInActivityPresenterProvider;

  private MembersInjector<SignInActivity> signInActivityMembersInjector;

  /**
   * There is no Notice presenter provider field; this injector borrows another screen's presenter
   * provider, as do the injectors for the details, scan-failed and search screens.
   */
  private MembersInjector<NoticeActivity> noticeActivityMembersInjector;

  private Provider<PaymentPresenter> paymentPresenterProvider;

  private MembersInjector<PaymentActivity> paymentActivityMembersInjector;

  private Provider<CommonProblemPresenter> commonProblemPresenterProvider;

  private MembersInjector<CommonProblemActivity> commonProblemActivityMembersInjector;

  private Provider<ScanCodeCnlockNextPresenter> scanCodeCnlockNextPresenterProvider;

  private MembersInjector<ScanCodeCnlockNextActivity>
      scanCodeCnlockNextActivityMembersInjector;

  private Provider<ChargeCecordPresenter> chargeCecordPresenterProvider;

  private MembersInjector<ChargeCecordActivity> chargeCecordActivityMembersInjector;

  private Provider<PaymentDetailsPresenter> paymentDetailsPresenterProvider;

  private MembersInjector<PaymentDetailsActivity> paymentDetailsActivityMembersInjector;

  private Provider<SetUpPresenter> setUpPresenterProvider;

  private MembersInjector<SetUpActivity> setUpActivityMembersInjector;

  private Provider<FeekBackPresenter> feekBackPresenterProvider;

  private MembersInjector<FeedBackActivity> feedBackActivityMembersInjector;

  private MembersInjector<ChargeCecordDetailsActivity>
      chargeCecordDetailsActivityMembersInjector;

  private Provider<MyNewsPresenter> myNewsPresenterProvider;

  private MembersInjector<MyNewsActivity> myNewsActivityMembersInjector;

  private Provider<FaultPresenter> faultPresenterProvider;

  private MembersInjector<EquipmentFailureActivity> equipmentFailureActivityMembersInjector;

  private MembersInjector<ScanCodeCailedActivity> scanCodeCailedActivityMembersInjector;

  private MembersInjector<MainSearchActivity> mainSearchActivityMembersInjector;

  private Provider<LoadingPresenter> loadingPresenterProvider;

  private MembersInjector<LoadingActivity> loadingActivityMembersInjector;

  /**
   * Private, so instances come only through Builder.build, which has already checked both inputs;
   * the assert runs only when JVM assertions are enabled.
   */
  private DaggerActivityComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  /**
   * Returns a fresh Builder; callers must set both activityMoudle and appComponent before calling
   * build.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Field order matters here. Each create call receives the provider objects as they stand at that
   * moment, so a provider must be assigned before any factory or injector that takes it. For
   * example, moving mainPresenterProvider below mainActivityMembersInjector would hand null to
   * that injector.
   */
  private void initialize(final Builder builder) {
    // DoubleCheck memoizes the result, so the module's activity is obtained at most once per
    // component, even across threads.
    this.provideActivityProvider =
        DoubleCheck.provider(ActivityMoudle_ProvideActivityFactory.create(builder.activityMoudle));
    // Anonymous Factory that bridges to the parent AppComponent instead of building RetrofitUtil
    // here.
    this.getRetrofitUtilProvider =
        new Factory<RetrofitUtil>() {
          // Read from the builder once, when this Factory is created, so changing the builder
          // afterward does not affect it.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public RetrofitUtil get() {
            // If the AppComponent returns null, checkNotNull throws a NullPointerException with
            // this message instead of passing null into a presenter.
            return Preconditions.checkNotNull(
                appComponent.getRetrofitUtil(), "Cannot return null from a non-@Nullable component method");
          }
        };
    // Same pattern as the RetrofitUtil bridge, with one call to appComponent.getRealmHelper() per
    // get().
    this.getRealmHelperProvider =
        new Factory<RealmHelper>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public RealmHelper get() {
            return Preconditions.checkNotNull(
                appComponent.getRealmHelper(), "Cannot return null from a non-@Nullable component method");
          }
        };
    // Every presenter factory takes the same four arguments in the same order. First comes a no-op
    // members injector, so no presenter fields are injected after construction. Then come the
    // RetrofitUtil, Activity and RealmHelper providers.
    this.mainPresenterProvider =
        MainPresenter_Factory.create(
            MembersInjectors.<MainPresenter>noOp(),
            getRetrofitUtilProvider,
            provideActivityProvider,
            getRealmHelperProvider);
    // Reads mainPresenterProvider, which must already be assigned above.
    this.mainActivityMembersInjector = MainActivity_MembersInjector.create(mainPresenterProvider);
    // SignInActivity gets its own presenter type, wired the same way as MainPresenter.
    this.signInActivityPresenterProvider =
        SignInActivityPresenter_Factory.create(
            MembersInjectors.<SignInActivityPresenter>noOp(),
            getRetrofitUtilProvider,
            provideActivityProvider,
            getRealmHelperProvider);
    // Created from the sign-in provider just above, which is why that assignment comes first.
    this.signInActivityMembersInjector =
        SignInActivity_MembersInjector.create(signInActivityPresenterProvider);
    // NoticeActivity reuses the MainPresenter presenter type, and gets its own new instance.
    this.noticeActivityMembersInjector = NoticeActivity_MembersInjector.create(mainPresenterProvider);
    // The presenter providers from here on are built exactly like mainPresenterProvider, each from
    // the same three shared providers. They differ only in which injectors consume them.
    this.paymentPresenterProvider =
        PaymentPresenter_Factory.create(
            MembersInjectors.<PaymentPresenter>noOp(),
            getRetrofitUtilProvider,
            provideActivityProvider,
            getRealmHelperProvider);
    this.paymentActivityMembersInjector = PaymentActivity_MembersInjector.create(paymentPresenterProvider);
    this.commonProblemPresenterProvider =
        CommonProblemPresenter_Factory.create(
            MembersInjectors.<CommonProblemPresenter>noOp(),
            getRetrofitUtilProvider,
            provideActivityProvider,
            getRealmHelperProvider);
    this.commonProblemActivityMembersInjector =
        CommonProblemActivity_MembersInjector.create(commonProblemPresenterProvider);
    this.scanCodeCnlockNextPresenterProvider =
        ScanCodeCnlockNextPresenter_Factory.create(
            MembersInjectors.<ScanCodeCnlockNextPresenter>noOp(),
            getRetrofitUtilProvider,
            provideActivityProvider,
            getRealmHelperProvider);
    this.scanCodeCnlockNextActivityMembersInjector =
        ScanCodeCnlockNextActivity_MembersInjector.create(scanCodeCnlockNextPresenterProvider);
    // ChargeCecordPresenter serves only ChargeCecordActivity; ChargeCecordDetailsActivity takes a
    // different presenter below.
    this.chargeCecordPresenterProvider =
        ChargeCecordPresenter_Factory.create(
            MembersInjectors.<ChargeCecordPresenter>noOp(),
            getRetrofitUtilProvider,
            provideActivityProvider,
            getRealmHelperProvider);
    this.chargeCecordActivityMembersInjector =
        ChargeCecordActivity_MembersInjector.create(chargeCecordPresenterProvider);
    // Must be assigned before chargeCecordDetailsActivityMembersInjector, which reuses it.
    this.paymentDetailsPresenterProvider =
        PaymentDetailsPresenter_Factory.create(
            MembersInjectors.<PaymentDetailsPresenter>noOp(),
            getRetrofitUtilProvider,
            provideActivityProvider,
            getRealmHelperProvider);
    this.paymentDetailsActivityMembersInjector =
        PaymentDetailsActivity_MembersInjector.create(paymentDetailsPresenterProvider);
    this.setUpPresenterProvider =
        SetUpPresenter_Factory.create(
            MembersInjectors.<SetUpPresenter>noOp(),
            getRetrofitUtilProvider,
            provideActivityProvider,
            getRealmHelperProvider);
    this.setUpActivityMembersInjector = SetUpActivity_MembersInjector.create(setUpPresenterProvider);
    this.feekBackPresenterProvider =
        FeekBackPresenter_Factory.create(
            MembersInjectors.<FeekBackPresenter>noOp(),
            getRetrofitUtilProvider,
            provideActivityProvider,
            getRealmHelperProvider);
    this.feedBackActivityMembersInjector = FeedBackActivity_MembersInjector.create(feekBackPresenterProvider);
    // The details screen is injected with PaymentDetailsPresenter and not a presenter of its own.
    this.chargeCecordDetailsActivityMembersInjector =
        ChargeCecordDetailsActivity_MembersInjector.create(paymentDetailsPresenterProvider);
    this.myNewsPresenterProvider =
        MyNewsPresenter_Factory.create(
            MembersInjectors.<MyNewsPresenter>noOp(),
            getRetrofitUtilProvider,
            provideActivityProvider,
            getRealmHelperProvider);
    this.myNewsActivityMembersInjector = MyNewsActivity_MembersInjector.create(myNewsPresenterProvider);
    // Must come before both injectors that read it.
    this.faultPresenterProvider =
        FaultPresenter_Factory.create(
            MembersInjectors.<FaultPresenter>noOp(),
            getRetrofitUtilProvider,
            provideActivityProvider,
            getRealmHelperProvider);
    // Created after faultPresenterProvider, which it reads.
    this.equipmentFailureActivityMembersInjector =
        EquipmentFailureActivity_MembersInjector.create(faultPresenterProvider);
    // EquipmentFailureActivity and ScanCodeCailedActivity both get a new FaultPresenter each.
    this.scanCodeCailedActivityMembersInjector =
        ScanCodeCailedActivity_MembersInjector.create(faultPresenterProvider);
    // Search reuses MainPresenter, just as the main and notice screens do.
    this.mainSearchActivityMembersInjector = MainSearchActivity_MembersInjector.create(mainPresenterProvider);
    // This is the last pair; nothing later depends on loadingPresenterProvider.
    this.loadingPresenterProvider =
        LoadingPresenter_Factory.create(
            MembersInjectors.<LoadingPresenter>noOp(),
            getRetrofitUtilProvider,
            provideActivityProvider,
            getRealmHelperProvider);
    // After this line every field is non-null, and the inject methods rely on that.
    this.loadingActivityMembersInjector = LoadingActivity_MembersInjector.create(loadingPresenterProvider);
  }

  /**
   * Returns the cached Activity from the DoubleCheck provider, so repeated calls yield the same
   * object.
   */
  @Override
  public Activity getActivity() {
    return provideActivityProvider.get();
  }

  /**
   * Each inject method hands the activity to its members injector. That injector sets the
   * activity's injected members from the presenter provider it was created with. Callers pass the
   * activity whose fields should be filled.
   */
  @Override
  public void inject(MainActivity mainActivity) {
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
    // Payment details screen; its provider is also used by the charge record details screen.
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

  /**
   * Uses the injector built from paymentDetailsPresenterProvider.
   */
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

  /**
   * Uses the injector built from loadingPresenterProvider, the last one assigned in initialize.
   */
  @Override
  public void inject(LoadingActivity loadingActivity) {
    loadingActivityMembersInjector.injectMembers(loadingActivity);
  }

  /**
   * Collects the two required inputs. The setters return this for chaining, and calling a setter
   * again replaces the earlier value.
   */
  public static final class Builder {
    private ActivityMoudle activityMoudle;

    private AppComponent appComponent;

    /**
     * The private constructor keeps builder() as the only entry point.
     */
    private Builder() {}

    /**
     * Checks both inputs before constructing, so a missing module or AppComponent fails here with
     * IllegalStateException rather than with a null later inside initialize.
     */
    public ActivityComponent build() {
      if (activityMoudle == null) {
        throw new IllegalStateException(ActivityMoudle.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      // The builder itself is handed over, and initialize reads its activityMoudle and
      // appComponent fields.
      return new DaggerActivityComponent(this);
    }

    public Builder activityMoudle(ActivityMoudle activityMoudle) {
      // checkNotNull throws a NullPointerException on null, so build only finds null in a field
      // that was never set.
      this.activityMoudle = Preconditions.checkNotNull(activityMoudle);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      // Same null rule; the stored AppComponent later backs the RetrofitUtil and RealmHelper
      // bridges.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
