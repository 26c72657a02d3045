/*
 * Wires the app's object graph: it builds the database, DAO, repository and web-service providers
 * when the component is created, then fills fields of the service, application, activity,
 * fragments and presenters through each class's members injector. initialize() chains the
 * providers so that most DAOs and repositories are memoized with DoubleCheck and share one
 * AppDatabase. Nothing is built until an inject method first asks a provider for it. Store, cart,
 * address and user LiveData objects are not kept by the component; private helpers rebuild them on
 * every call from the active store id that AppModule reports. Callers get a component from
 * create() and then call the inject overload that matches the object they hold.
 */
package com.ellenia.direto.components;

import android.arch.lifecycle.LiveData;

import com.ellenia.direto.activities.StoreActivity;
import com.ellenia.direto.activities.StoreActivity_MembersInjector;
import com.ellenia.direto.base.AppDatabase;
import com.ellenia.direto.base.DeliveryApplication;
import com.ellenia.direto.base.DeliveryApplication_MembersInjector;
import com.ellenia.direto.base.Webservices;
import com.ellenia.direto.fragments.EditCartFragment;
import com.ellenia.direto.fragments.EditCartFragment_MembersInjector;
import com.ellenia.direto.fragments.ProfileFragment;
import com.ellenia.direto.fragments.ProfileFragment_MembersInjector;
import com.ellenia.direto.fragments.ToolBarWebViewFragment;
import com.ellenia.direto.fragments.ToolBarWebViewFragment_MembersInjector;
import com.ellenia.direto.model.dao.AddressDao;
import com.ellenia.direto.model.dao.AppConfigDao;
import com.ellenia.direto.model.dao.CartDao;
import com.ellenia.direto.model.dao.InvoiceDao;
import com.ellenia.direto.model.dao.ItemDao;
import com.ellenia.direto.model.dao.OptionDao;
import com.ellenia.direto.model.dao.PropertyDao;
import com.ellenia.direto.model.dao.PurchaseHistoryDao;
import com.ellenia.direto.model.dao.StoreDao;
import com.ellenia.direto.model.dao.UserDao;
import com.ellenia.direto.model.entity.Address;
import com.ellenia.direto.model.entity.BasicStore;
import com.ellenia.direto.model.entity.Store;
import com.ellenia.direto.model.entity.User;
import com.ellenia.direto.model.entity.wrapper.CartWithItems;
import com.ellenia.direto.modules.AppModule;
import com.ellenia.direto.modules.AppModule_ProvidesAppPreferencesFactory;
import com.ellenia.direto.modules.AppModule_ProvidesApplicationFactory;
import com.ellenia.direto.modules.AppModule_ProvidesDeliveryApplicationFactory;
import com.ellenia.direto.modules.AppModule_ProvidesWebservicesFactory;
import com.ellenia.direto.modules.DatabaseConfigModule_ProvidesMainDatabaseFactory;
import com.ellenia.direto.modules.DatabaseModule;
import com.ellenia.direto.modules.DatabaseModule_ProvidesAddressDaoFactory;
import com.ellenia.direto.modules.DatabaseModule_ProvidesAppConfigDaoFactory;
import com.ellenia.direto.modules.DatabaseModule_ProvidesCartDaoFactory;
import com.ellenia.direto.modules.DatabaseModule_ProvidesInvoiceDaoFactory;
import com.ellenia.direto.modules.DatabaseModule_ProvidesItemDaoFactory;
import com.ellenia.direto.modules.DatabaseModule_ProvidesOptionDaoFactory;
import com.ellenia.direto.modules.DatabaseModule_ProvidesPropertyDaoFactory;
import com.ellenia.direto.modules.DatabaseModule_ProvidesPurchaseHistoryDaoFactory;
import com.ellenia.direto.modules.DatabaseModule_ProvidesStoreDaoFactory;
import com.ellenia.direto.modules.DatabaseModule_ProvidesUserDaoFactory;
import com.ellenia.direto.presenters.AboutUsPresenter;
import com.ellenia.direto.presenters.AboutUsPresenter_MembersInjector;
import com.ellenia.direto.presenters.AddressMapPresenter;
import com.ellenia.direto.presenters.AddressMapPresenter_MembersInjector;
import com.ellenia.direto.presenters.AddressParentPresenter;
import com.ellenia.direto.presenters.AddressParentPresenter_MembersInjector;
import com.ellenia.direto.presenters.AddressSecondStepPresenter;
import com.ellenia.direto.presenters.AddressSecondStepPresenter_MembersInjector;
import com.ellenia.direto.presenters.AuthenticationPresenter;
import com.ellenia.direto.presenters.AuthenticationPresenter_MembersInjector;
import com.ellenia.direto.presenters.BrandPresenter;
import com.ellenia.direto.presenters.BrandPresenter_MembersInjector;
import com.ellenia.direto.presenters.DeliveryFeesMapPresenter;
import com.ellenia.direto.presenters.DeliveryFeesMapPresenter_MembersInjector;
import com.ellenia.direto.presenters.FillAdditionalUserInfoPresenter;
import com.ellenia.direto.presenters.FillAdditionalUserInfoPresenter_MembersInjector;
import com.ellenia.direto.presenters.ItemOptionsPresenter;
import com.ellenia.direto.presenters.ItemOptionsPresenter_MembersInjector;
import com.ellenia.direto.presenters.LoginPresenter;
import com.ellenia.direto.presenters.LoginPresenter_MembersInjector;
import com.ellenia.direto.presenters.MemberGetMemberCodePresenter;
import com.ellenia.direto.presenters.MemberGetMemberCodePresenter_MembersInjector;
import com.ellenia.direto.presenters.MyAddressesPresenter;
import com.ellenia.direto.presenters.MyAddressesPresenter_MembersInjector;
import com.ellenia.direto.presenters.MyLocationPresenter;
import com.ellenia.direto.presenters.MyLocationPresenter_MembersInjector;
import com.ellenia.direto.presenters.MyOrdersPresenter;
import com.ellenia.direto.presenters.MyOrdersPresenter_MembersInjector;
import com.ellenia.direto.presenters.MyStreetPresenter;
import com.ellenia.direto.presenters.MyStreetPresenter_MembersInjector;
import com.ellenia.direto.presenters.NotificationsPresenter;
import com.ellenia.direto.presenters.NotificationsPresenter_MembersInjector;
import com.ellenia.direto.presenters.OnlinePaymentPresenter;
import com.ellenia.direto.presenters.OnlinePaymentPresenter_MembersInjector;
import com.ellenia.direto.presenters.PaymentMethodsPresenter;
import com.ellenia.direto.presenters.PaymentMethodsPresenter_MembersInjector;
import com.ellenia.direto.presenters.PaymentPresenter;
import com.ellenia.direto.presenters.PaymentPresenter_MembersInjector;
import com.ellenia.direto.presenters.ReviewOrderPresenter;
import com.ellenia.direto.presenters.ReviewOrderPresenter_MembersInjector;
import com.ellenia.direto.presenters.ScheduleOrderPresenter;
import com.ellenia.direto.presenters.ScheduleOrderPresenter_MembersInjector;
import com.ellenia.direto.presenters.SearchMenuPresenter;
import com.ellenia.direto.presenters.SearchMenuPresenter_MembersInjector;
import com.ellenia.direto.presenters.SignInSecondStepPresenter;
import com.ellenia.direto.presenters.SignInSecondStepPresenter_MembersInjector;
import com.ellenia.direto.presenters.SignUpPresenter;
import com.ellenia.direto.presenters.SignUpPresenter_MembersInjector;
import com.ellenia.direto.presenters.StoreParentPresenter;
import com.ellenia.direto.presenters.StoreParentPresenter_MembersInjector;
import com.ellenia.direto.presenters.StorePresenter;
import com.ellenia.direto.presenters.StorePresenter_MembersInjector;
import com.ellenia.direto.presenters.ZipCodePresenter;
import com.ellenia.direto.presenters.ZipCodePresenter_MembersInjector;
import com.ellenia.direto.repositories.AddressRepository;
import com.ellenia.direto.repositories.AddressRepository_Factory;
import com.ellenia.direto.repositories.AppConfigRepository;
import com.ellenia.direto.repositories.AppConfigRepository_Factory;
import com.ellenia.direto.repositories.BusinessHouRepository;
import com.ellenia.direto.repositories.BusinessHouRepository_Factory;
import com.ellenia.direto.repositories.CartRepository;
import com.ellenia.direto.repositories.CartRepository_Factory;
import com.ellenia.direto.repositories.InvoiceRepository;
import com.ellenia.direto.repositories.InvoiceRepository_Factory;
import com.ellenia.direto.repositories.PurchaseHistoryRepository;
import com.ellenia.direto.repositories.PurchaseHistoryRepository_Factory;
import com.ellenia.direto.repositories.StoreRepository;
import com.ellenia.direto.repositories.StoreRepository_Factory;
import com.ellenia.direto.repositories.UpsellItemsRepository;
import com.ellenia.direto.repositories.UpsellItemsRepository_Factory;
import com.ellenia.direto.repositories.UserRepository;
import com.ellenia.direto.repositories.UserRepository_Factory;
import com.ellenia.direto.services.NotificationService;
import com.ellenia.direto.services.NotificationService_MembersInjector;
import com.ellenia.direto.utils.AppVersionChecker;
import com.ellenia.direto.utils.BackgroundExecutor;
import com.ellenia.direto.utils.BackgroundExecutor_Factory;
import com.ellenia.direto.utils.CachedLiveData;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Keeps one provider per shared dependency, and initialize() assigns every one of these fields
 * before the constructor returns. Instances therefore live as long as this component object. Any
 * other component made by create() has its own providers and its own singletons.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Memoized, and every DAO provider below is built from it, so all DAOs of one component come
   * from the same AppDatabase.
   */
  private Provider<AppDatabase> appDatabaseProvider;

  private Provider<PurchaseHistoryDao> providesPurchaseHistoryDaoProvider;

  private Provider<PurchaseHistoryRepository> purchaseHistoryRepositoryProvider;

  private Provider<AppConfigDao> providesAppConfigDaoProvider;

  /**
   * Not wrapped in DoubleCheck, so the component adds no caching here and each get() goes straight
   * to the module factory. AppConfigRepository, BusinessHouRepository and UpsellItemsRepository
   * receive this provider.
   */
  private Provider<Webservices> providesWebservicesProvider;

  private Provider<AppConfigRepository> appConfigRepositoryProvider;

  private Provider<UserDao> providesUserDaoProvider;

  private Provider<UserRepository> userRepositoryProvider;

  private Provider<StoreDao> providesStoreDaoProvider;

  private Provider<StoreRepository> storeRepositoryProvider;

  private Provider<CartDao> providesCartDaoProvider;

  private Provider<ItemDao> providesItemDaoProvider;

  private Provider<PropertyDao> providesPropertyDaoProvider;

  private Provider<OptionDao> providesOptionDaoProvider;

  private Provider<InvoiceDao> providesInvoiceDaoProvider;

  /**
   * Also left without DoubleCheck; it is handed to the cart repository factory. The inject methods
   * use getInvoiceRepository() instead of this field.
   */
  private Provider<InvoiceRepository> invoiceRepositoryProvider;

  private Provider<CartRepository> cartRepositoryProvider;

  private Provider<AddressDao> providesAddressDaoProvider;

  private Provider<AddressRepository> addressRepositoryProvider;

  /**
   * Memoized like the other repositories and built from the web services provider and the
   * application.
   */
  private Provider<BusinessHouRepository> businessHouRepositoryProvider;

  private Provider<UpsellItemsRepository> upsellItemsRepositoryProvider;

  /**
   * Private, so a component is only obtained through create(); the constructor runs initialize()
   * at once, so inject calls always find the provider fields assigned.
   */
  private DaggerAppComponent() {
    initialize();
  }

  /**
   * Order matters here: each create(...) call receives the current value of a field, so a provider
   * used before its assignment line would be captured as null. The database comes first, each DAO
   * before its repository, webservices before the three repositories that use it, and
   * invoiceRepositoryProvider before cartRepositoryProvider.
   */
  @SuppressWarnings("unchecked")
  private void initialize() {

    // DoubleCheck.provider calls the wrapped factory at most once and returns the same AppDatabase
    // afterwards, even when several threads ask at the same time. The factory gets the Application
    // from AppModule's shared factory instance.
    this.appDatabaseProvider =
        DoubleCheck.provider(
            DatabaseConfigModule_ProvidesMainDatabaseFactory.create(
                AppModule_ProvidesApplicationFactory.getInstance()));

    // The DAO providers all follow one pattern: a module factory over appDatabaseProvider,
    // memoized so that each DAO is fetched from the database once per component.
    this.providesPurchaseHistoryDaoProvider =
        DoubleCheck.provider(
            DatabaseModule_ProvidesPurchaseHistoryDaoFactory.create(appDatabaseProvider));

    // The repository depends on the DAO provider, not on a DAO instance, so the database is only
    // opened when the repository is first requested.
    this.purchaseHistoryRepositoryProvider =
        DoubleCheck.provider(
            PurchaseHistoryRepository_Factory.create(
                providesPurchaseHistoryDaoProvider, BackgroundExecutor_Factory.create()));

    this.providesAppConfigDaoProvider =
        DoubleCheck.provider(DatabaseModule_ProvidesAppConfigDaoFactory.create(appDatabaseProvider));

    this.providesWebservicesProvider =
        AppModule_ProvidesWebservicesFactory.create(
            AppModule_ProvidesDeliveryApplicationFactory.getInstance());

    // Receives the unmemoized webservices provider alongside its DAO and a background executor
    // factory.
    this.appConfigRepositoryProvider =
        DoubleCheck.provider(
            AppConfigRepository_Factory.create(
                providesAppConfigDaoProvider,
                BackgroundExecutor_Factory.create(),
                providesWebservicesProvider));

    this.providesUserDaoProvider =
        DoubleCheck.provider(DatabaseModule_ProvidesUserDaoFactory.create(appDatabaseProvider));

    // Besides the DAO and executor, this repository takes app preferences from AppModule's
    // preferences factory. The inject methods below read preferences through
    // AppModule.getAppPreferences() directly.
    this.userRepositoryProvider =
        DoubleCheck.provider(
            UserRepository_Factory.create(
                providesUserDaoProvider,
                BackgroundExecutor_Factory.create(),
                AppModule_ProvidesAppPreferencesFactory.getInstance()));

    this.providesStoreDaoProvider =
        DoubleCheck.provider(DatabaseModule_ProvidesStoreDaoFactory.create(appDatabaseProvider));

    this.storeRepositoryProvider =
        DoubleCheck.provider(
            StoreRepository_Factory.create(
                providesStoreDaoProvider, BackgroundExecutor_Factory.create()));

    this.providesCartDaoProvider =
        DoubleCheck.provider(DatabaseModule_ProvidesCartDaoFactory.create(appDatabaseProvider));

    this.providesItemDaoProvider =
        DoubleCheck.provider(DatabaseModule_ProvidesItemDaoFactory.create(appDatabaseProvider));

    this.providesPropertyDaoProvider =
        DoubleCheck.provider(DatabaseModule_ProvidesPropertyDaoFactory.create(appDatabaseProvider));

    this.providesOptionDaoProvider =
        DoubleCheck.provider(DatabaseModule_ProvidesOptionDaoFactory.create(appDatabaseProvider));

    this.providesInvoiceDaoProvider =
        DoubleCheck.provider(DatabaseModule_ProvidesInvoiceDaoFactory.create(appDatabaseProvider));

    // Plain factory with no DoubleCheck; whatever it returns on each get() is not cached by this
    // component.
    this.invoiceRepositoryProvider =
        InvoiceRepository_Factory.create(
            providesInvoiceDaoProvider, BackgroundExecutor_Factory.create());

    // Combines the cart, item, property and option DAOs with an executor and the invoice
    // repository provider. Being memoized, every inject call that asks for the cart repository
    // gets the same instance. For example, StorePresenter and ReviewOrderPresenter share one.
    this.cartRepositoryProvider =
        DoubleCheck.provider(
            CartRepository_Factory.create(
                providesCartDaoProvider,
                providesItemDaoProvider,
                providesPropertyDaoProvider,
                providesOptionDaoProvider,
                BackgroundExecutor_Factory.create(),
                invoiceRepositoryProvider));

    this.providesAddressDaoProvider =
        DoubleCheck.provider(DatabaseModule_ProvidesAddressDaoFactory.create(appDatabaseProvider));

    this.addressRepositoryProvider =
        DoubleCheck.provider(
            AddressRepository_Factory.create(
                providesAddressDaoProvider, BackgroundExecutor_Factory.create()));

    // This provider and the upsell one both use webservices together with the application
    // instance.
    this.businessHouRepositoryProvider =
        DoubleCheck.provider(
            BusinessHouRepository_Factory.create(
                providesWebservicesProvider, AppModule_ProvidesApplicationFactory.getInstance()));

    this.upsellItemsRepositoryProvider =
        DoubleCheck.provider(
            UpsellItemsRepository_Factory.create(
                providesWebservicesProvider, AppModule_ProvidesApplicationFactory.getInstance()));
  }

  /**
   * Each call builds a brand-new component with fresh providers. Two calls therefore give two
   * AppDatabase instances and two sets of repositories, so callers should keep the one they
   * create.
   */
  public static AppComponent create() {
    new Builder();
    return new DaggerAppComponent();
  }

  /**
   * The service receives the memoized purchase history repository. Its first get() anywhere builds
   * the PurchaseHistoryDao from the shared database.
   */
  @Override
  public void inject(NotificationService notificationService) {
    NotificationService_MembersInjector.injectPurchaseHistoryRepository(
        notificationService, purchaseHistoryRepositoryProvider.get());
  }

  /**
   * Gives the application the app config repository. The first get() here also triggers the
   * webservices factory, because that repository was built over it.
   */
  @Override
  public void inject(DeliveryApplication deliveryApplication) {
    DeliveryApplication_MembersInjector.injectAppConfigRepository(
        deliveryApplication, appConfigRepositoryProvider.get());
  }

  /**
   * Only the user repository is injected. Its first get() builds the UserDao and reads the
   * preferences factory.
   */
  @Override
  public void inject(StoreActivity storeActivity) {
    StoreActivity_MembersInjector.injectRepository(storeActivity, userRepositoryProvider.get());
  }

  /**
   * The first storeRepositoryProvider.get() made by any inject method builds StoreDao and, if
   * needed, the database. Later calls anywhere return that same repository.
   */
  @Override
  public void inject(ToolBarWebViewFragment toolBarWebViewFragment) {
    ToolBarWebViewFragment_MembersInjector.injectRepository(
        toolBarWebViewFragment, storeRepositoryProvider.get());
  }

  /**
   * Both LiveData objects are built on the spot from the active store id. Injecting the fragment
   * again builds new ones rather than reusing the first pair.
   */
  @Override
  public void inject(EditCartFragment editCartFragment) {
    EditCartFragment_MembersInjector.injectStoreLiveData(editCartFragment, getStoreLiveData());
    EditCartFragment_MembersInjector.injectCartLiveData(editCartFragment, getCartLiveData());
  }

  /**
   * Fields handled by ToolBarWebViewFragment's injector are filled first, then ProfileFragment's
   * own fields. Both store repository calls return the same memoized instance, so the two fields
   * refer to one object.
   */
  @Override
  public void inject(ProfileFragment profileFragment) {
    ToolBarWebViewFragment_MembersInjector.injectRepository(
        profileFragment, storeRepositoryProvider.get());
    ProfileFragment_MembersInjector.injectUserRepository(profileFragment, userRepositoryProvider.get());
    ProfileFragment_MembersInjector.injectStoreRepository(profileFragment, storeRepositoryProvider.get());
  }

  /**
   * The repositories are set before the preferences are checked. If AppModule.getAppPreferences()
   * returns null, checkNotNull throws a NullPointerException with the message, and the presenter
   * is left with only its repository fields set.
   */
  @Override
  public void inject(AuthenticationPresenter authenticationPresenter) {
    AuthenticationPresenter_MembersInjector.injectStoreRepository(
        authenticationPresenter, storeRepositoryProvider.get());
    AuthenticationPresenter_MembersInjector.injectUserRepository(
        authenticationPresenter, userRepositoryProvider.get());
    AuthenticationPresenter_MembersInjector.injectAppPreferences(
        authenticationPresenter,
        Preconditions.checkNotNull(
            AppModule.getAppPreferences(),
            "Cannot return null from a non-@Nullable @Provides method"));
  }

  /**
   * Most fields come from memoized providers, so this presenter shares repositories with every
   * other injected object. Webservices comes from getWebservices(), which calls AppModule directly
   * and does not go through providesWebservicesProvider. Preferences are checked last, so a null
   * there leaves the other seven fields already filled.
   */
  @Override
  public void inject(StorePresenter storePresenter) {
    StorePresenter_MembersInjector.injectAddressRepository(
        storePresenter, addressRepositoryProvider.get());
    StorePresenter_MembersInjector.injectBusinessHouRepository(
        storePresenter, businessHouRepositoryProvider.get());
    StorePresenter_MembersInjector.injectStoreRepository(
        storePresenter, storeRepositoryProvider.get());
    StorePresenter_MembersInjector.injectUserRepository(
        storePresenter, userRepositoryProvider.get());
    StorePresenter_MembersInjector.injectCartRepository(
        storePresenter, cartRepositoryProvider.get());
    StorePresenter_MembersInjector.injectPurchaseHistoryRepository(
        storePresenter, purchaseHistoryRepositoryProvider.get());
    StorePresenter_MembersInjector.injectWebservices(storePresenter, getWebservices());
    StorePresenter_MembersInjector.injectAppPreferences(
        storePresenter,
        Preconditions.checkNotNull(
            AppModule.getAppPreferences(),
            "Cannot return null from a non-@Nullable @Provides method"));
  }

  /**
   * Here the preferences are checked first. A null from AppModule throws before any repository is
   * assigned.
   */
  @Override
  public void inject(LoginPresenter loginPresenter) {
    LoginPresenter_MembersInjector.injectAppPreferences(
        loginPresenter,
        Preconditions.checkNotNull(
            AppModule.getAppPreferences(),
            "Cannot return null from a non-@Nullable @Provides method"));
    LoginPresenter_MembersInjector.injectStoreRepository(
        loginPresenter, storeRepositoryProvider.get());
    LoginPresenter_MembersInjector.injectUserRepository(
        loginPresenter, userRepositoryProvider.get());
  }

  /**
   * Only the shared store repository is needed. Several presenters below follow the same
   * single-field pattern.
   */
  @Override
  public void inject(AddressParentPresenter addressParentPresenter) {
    AddressParentPresenter_MembersInjector.injectStoreRepository(
        addressParentPresenter, storeRepositoryProvider.get());
  }

  /**
   * Three memoized repositories. The address repository's first get() builds AddressDao from the
   * shared database.
   */
  @Override
  public void inject(MyAddressesPresenter myAddressesPresenter) {
    MyAddressesPresenter_MembersInjector.injectStoreRepository(
        myAddressesPresenter, storeRepositoryProvider.get());
    MyAddressesPresenter_MembersInjector.injectAddressRepository(
        myAddressesPresenter, addressRepositoryProvider.get());
    MyAddressesPresenter_MembersInjector.injectUserRepository(
        myAddressesPresenter, userRepositoryProvider.get());
  }

  /**
   * The presenter with the most dependencies. The invoice repository is a new object from
   * getInvoiceRepository() on every inject, while the cart, store, user, address, business hour
   * and upsell repositories are shared singletons. Preferences are checked last.
   */
  @Override
  public void inject(ReviewOrderPresenter reviewOrderPresenter) {
    ReviewOrderPresenter_MembersInjector.injectStoreRepository(
        reviewOrderPresenter, storeRepositoryProvider.get());
    ReviewOrderPresenter_MembersInjector.injectUserRepository(
        reviewOrderPresenter, userRepositoryProvider.get());
    ReviewOrderPresenter_MembersInjector.injectAddressRepository(
        reviewOrderPresenter, addressRepositoryProvider.get());
    ReviewOrderPresenter_MembersInjector.injectCartRepository(
        reviewOrderPresenter, cartRepositoryProvider.get());
    ReviewOrderPresenter_MembersInjector.injectInvoiceRepository(
        reviewOrderPresenter, getInvoiceRepository());
    ReviewOrderPresenter_MembersInjector.injectBusinessHouRepository(
        reviewOrderPresenter, businessHouRepositoryProvider.get());
    ReviewOrderPresenter_MembersInjector.injectUpsellItemsRepository(
        reviewOrderPresenter, upsellItemsRepositoryProvider.get());
    ReviewOrderPresenter_MembersInjector.injectWebservices(
        reviewOrderPresenter, getWebservices());
    ReviewOrderPresenter_MembersInjector.injectAppPreferences(
        reviewOrderPresenter,
        Preconditions.checkNotNull(
            AppModule.getAppPreferences(),
            "Cannot return null from a non-@Nullable @Provides method"));
  }

  /**
   * Same single store repository as the other simple presenters.
   */
  @Override
  public void inject(MyStreetPresenter myStreetPresenter) {
    MyStreetPresenter_MembersInjector.injectStoreRepository(
        myStreetPresenter, storeRepositoryProvider.get());
  }

  /**
   * Uses only the shared store repository.
   */
  @Override
  public void inject(AddressSecondStepPresenter addressSecondStepPresenter) {
    AddressSecondStepPresenter_MembersInjector.injectStoreRepository(
        addressSecondStepPresenter, storeRepositoryProvider.get());
  }

  /**
   * The store LiveData here is the cached BasicStore built by getBasicStoreCache(), not the full
   * Store LiveData that EditCartFragment receives. Each inject builds both LiveData objects
   * afresh.
   */
  @Override
  public void inject(ItemOptionsPresenter itemOptionsPresenter) {
    ItemOptionsPresenter_MembersInjector.injectStoreRepository(
        itemOptionsPresenter, storeRepositoryProvider.get());
    ItemOptionsPresenter_MembersInjector.injectCartRepository(
        itemOptionsPresenter, cartRepositoryProvider.get());
    ItemOptionsPresenter_MembersInjector.injectStoreLiveData(
        itemOptionsPresenter, getBasicStoreCache());
    ItemOptionsPresenter_MembersInjector.injectCartLiveData(
        itemOptionsPresenter, getCartLiveData());
  }

  /**
   * Needs only the shared store repository.
   */
  @Override
  public void inject(AboutUsPresenter aboutUsPresenter) {
    AboutUsPresenter_MembersInjector.injectStoreRepository(
        aboutUsPresenter, storeRepositoryProvider.get());
  }

  /**
   * Needs only the shared store repository.
   */
  @Override
  public void inject(DeliveryFeesMapPresenter deliveryFeesMapPresenter) {
    DeliveryFeesMapPresenter_MembersInjector.injectStoreRepository(
        deliveryFeesMapPresenter, storeRepositoryProvider.get());
  }

  /**
   * Receives the shared store and user repositories.
   */
  @Override
  public void inject(FillAdditionalUserInfoPresenter fillAdditionalUserInfoPresenter) {
    FillAdditionalUserInfoPresenter_MembersInjector.injectStoreRepository(
        fillAdditionalUserInfoPresenter, storeRepositoryProvider.get());
    FillAdditionalUserInfoPresenter_MembersInjector.injectUserRepository(
        fillAdditionalUserInfoPresenter, userRepositoryProvider.get());
  }

  /**
   * Needs only the shared store repository.
   */
  @Override
  public void inject(MyLocationPresenter myLocationPresenter) {
    MyLocationPresenter_MembersInjector.injectStoreRepository(
        myLocationPresenter, storeRepositoryProvider.get());
  }

  /**
   * Preferences are checked between the address and cart repositories, so a null leaves the store
   * and address fields set but not the cart field.
   */
  @Override
  public void inject(MyOrdersPresenter myOrdersPresenter) {
    MyOrdersPresenter_MembersInjector.injectStoreRepository(
        myOrdersPresenter, storeRepositoryProvider.get());
    MyOrdersPresenter_MembersInjector.injectAddressRepository(
        myOrdersPresenter, addressRepositoryProvider.get());
    MyOrdersPresenter_MembersInjector.injectAppPreferences(
        myOrdersPresenter,
        Preconditions.checkNotNull(
            AppModule.getAppPreferences(),
            "Cannot return null from a non-@Nullable @Provides method"));
    MyOrdersPresenter_MembersInjector.injectCartRepository(
        myOrdersPresenter, cartRepositoryProvider.get());
  }

  /**
   * Needs only the shared store repository.
   */
  @Override
  public void inject(MemberGetMemberCodePresenter memberGetMemberCodePresenter) {
    MemberGetMemberCodePresenter_MembersInjector.injectStoreRepository(
        memberGetMemberCodePresenter, storeRepositoryProvider.get());
  }

  /**
   * Needs only the shared store repository.
   */
  @Override
  public void inject(SearchMenuPresenter searchMenuPresenter) {
    SearchMenuPresenter_MembersInjector.injectStoreRepository(
        searchMenuPresenter, storeRepositoryProvider.get());
  }

  /**
   * PaymentPresenter's injector fills the inherited fields first, then this class's own fields.
   * getCartLiveData() runs twice, once for each cart field. The component keeps no copy, so both
   * fields hold the same object only if DatabaseModule returns one.
   */
  @Override
  public void inject(OnlinePaymentPresenter onlinePaymentPresenter) {
    PaymentPresenter_MembersInjector.injectStoreLiveData(onlinePaymentPresenter, getStoreLiveData());
    PaymentPresenter_MembersInjector.injectAddressLiveData(onlinePaymentPresenter, getAddressLiveData());
    PaymentPresenter_MembersInjector.injectUserLiveData(onlinePaymentPresenter, getUserCache());
    PaymentPresenter_MembersInjector.injectCartLiveData(onlinePaymentPresenter, getCartLiveData());
    OnlinePaymentPresenter_MembersInjector.injectStoreRepository(
        onlinePaymentPresenter, storeRepositoryProvider.get());
    OnlinePaymentPresenter_MembersInjector.injectUserRepository(
        onlinePaymentPresenter, userRepositoryProvider.get());
    OnlinePaymentPresenter_MembersInjector.injectInvoiceRepository(
        onlinePaymentPresenter, getInvoiceRepository());
    OnlinePaymentPresenter_MembersInjector.injectCartRepository(
        onlinePaymentPresenter, cartRepositoryProvider.get());
    OnlinePaymentPresenter_MembersInjector.injectPurchaseHistoryRepository(
        onlinePaymentPresenter, purchaseHistoryRepositoryProvider.get());
    OnlinePaymentPresenter_MembersInjector.injectCartLiveData(
        onlinePaymentPresenter, getCartLiveData());
  }

  /**
   * The store LiveData is built from the active store id at this moment; a later change of active
   * store is not reflected in it.
   */
  @Override
  public void inject(SignInSecondStepPresenter signInSecondStepPresenter) {
    SignInSecondStepPresenter_MembersInjector.injectStoreLiveData(
        signInSecondStepPresenter, getStoreLiveData());
    SignInSecondStepPresenter_MembersInjector.injectUserRepository(
        signInSecondStepPresenter, userRepositoryProvider.get());
  }

  /**
   * Receives the shared user and store repositories.
   */
  @Override
  public void inject(SignUpPresenter signUpPresenter) {
    SignUpPresenter_MembersInjector.injectUserRepository(
        signUpPresenter, userRepositoryProvider.get());
    SignUpPresenter_MembersInjector.injectStoreRepository(
        signUpPresenter, storeRepositoryProvider.get());
  }

  /**
   * Gets the cached BasicStore wrapper, which builds a fresh BasicStore LiveData underneath on
   * every inject.
   */
  @Override
  public void inject(ZipCodePresenter zipCodePresenter) {
    ZipCodePresenter_MembersInjector.injectBasicStoreLiveData(
        zipCodePresenter, getBasicStoreCache());
  }

  /**
   * Same inherited four fields as the other payment presenters, followed by its own cart LiveData.
   * That makes a second getCartLiveData() call, with its own loadCart and cacheCart pass. Invoice
   * repository comes from getInvoiceRepository(), so it is new per inject.
   */
  @Override
  public void inject(PaymentMethodsPresenter paymentMethodsPresenter) {
    PaymentPresenter_MembersInjector.injectStoreLiveData(paymentMethodsPresenter, getStoreLiveData());
    PaymentPresenter_MembersInjector.injectAddressLiveData(paymentMethodsPresenter, getAddressLiveData());
    PaymentPresenter_MembersInjector.injectUserLiveData(paymentMethodsPresenter, getUserCache());
    PaymentPresenter_MembersInjector.injectCartLiveData(paymentMethodsPresenter, getCartLiveData());
    PaymentMethodsPresenter_MembersInjector.injectCartLiveData(
        paymentMethodsPresenter, getCartLiveData());
    PaymentMethodsPresenter_MembersInjector.injectCartRepository(
        paymentMethodsPresenter, cartRepositoryProvider.get());
    PaymentMethodsPresenter_MembersInjector.injectUserRepository(
        paymentMethodsPresenter, userRepositoryProvider.get());
    PaymentMethodsPresenter_MembersInjector.injectPurchaseHistoryRepository(
        paymentMethodsPresenter, purchaseHistoryRepositoryProvider.get());
    PaymentMethodsPresenter_MembersInjector.injectInvoiceRepository(
        paymentMethodsPresenter, getInvoiceRepository());
  }

  /**
   * Each of the four helpers calls getTimestamp() on its own, so the preferences check and the
   * active store id read run once per LiveData. The store, address and cart objects are built from
   * whatever id AppModule reports at each of those calls.
   */
  @Override
  public void inject(PaymentPresenter paymentPresenter) {
    PaymentPresenter_MembersInjector.injectStoreLiveData(paymentPresenter, getStoreLiveData());
    PaymentPresenter_MembersInjector.injectAddressLiveData(paymentPresenter, getAddressLiveData());
    PaymentPresenter_MembersInjector.injectUserLiveData(paymentPresenter, getUserCache());
    PaymentPresenter_MembersInjector.injectCartLiveData(paymentPresenter, getCartLiveData());
  }

  /**
   * Needs only the shared store repository.
   */
  @Override
  public void inject(AddressMapPresenter addressMapPresenter) {
    AddressMapPresenter_MembersInjector.injectStoreRepository(
        addressMapPresenter, storeRepositoryProvider.get());
  }

  /**
   * A new AppVersionChecker is built on every inject, over the shared app config repository.
   */
  @Override
  public void inject(BrandPresenter brandPresenter) {
    BrandPresenter_MembersInjector.injectAppVersionChecker(
        brandPresenter, getAppVersionChecker());
  }

  /**
   * The user LiveData here is the uncached one from getUserLiveData(), whereas payment presenters
   * get the cached wrapper. Preferences are checked first, so a null throws before anything is
   * assigned.
   */
  @Override
  public void inject(StoreParentPresenter storeParentPresenter) {
    StoreParentPresenter_MembersInjector.injectAppPreferences(
        storeParentPresenter,
        Preconditions.checkNotNull(
            AppModule.getAppPreferences(),
            "Cannot return null from a non-@Nullable @Provides method"));
    StoreParentPresenter_MembersInjector.injectAddressRepository(
        storeParentPresenter, addressRepositoryProvider.get());
    StoreParentPresenter_MembersInjector.injectStoreRepository(
        storeParentPresenter, storeRepositoryProvider.get());
    StoreParentPresenter_MembersInjector.injectUserRepository(
        storeParentPresenter, userRepositoryProvider.get());
    StoreParentPresenter_MembersInjector.injectCartRepository(
        storeParentPresenter, cartRepositoryProvider.get());
    StoreParentPresenter_MembersInjector.injectInvoiceRepository(
        storeParentPresenter, getInvoiceRepository());
    StoreParentPresenter_MembersInjector.injectUserLiveData(
        storeParentPresenter, getUserLiveData());
    StoreParentPresenter_MembersInjector.injectPurchaseHistoryRepository(
        storeParentPresenter, purchaseHistoryRepositoryProvider.get());
    StoreParentPresenter_MembersInjector.injectAppVersionChecker(
        storeParentPresenter, getAppVersionChecker());
    StoreParentPresenter_MembersInjector.injectWebservices(
        storeParentPresenter, getWebservices());
  }

  /**
   * Receives the plain BasicStore LiveData without the cache wrapper used by ItemOptionsPresenter
   * and ZipCodePresenter.
   */
  @Override
  public void inject(ScheduleOrderPresenter scheduleOrderPresenter) {
    ScheduleOrderPresenter_MembersInjector.injectBasicStoreLiveData(
        scheduleOrderPresenter, getBasicStoreLiveData());
  }

  /**
   * Webservices is checked and assigned before the preferences, so a null preference leaves only
   * that field set.
   */
  @Override
  public void inject(NotificationsPresenter notificationsPresenter) {
    NotificationsPresenter_MembersInjector.injectWebservices(
        notificationsPresenter, getWebservices());
    NotificationsPresenter_MembersInjector.injectAppPreferences(
        notificationsPresenter,
        Preconditions.checkNotNull(
            AppModule.getAppPreferences(),
            "Cannot return null from a non-@Nullable @Provides method"));
    NotificationsPresenter_MembersInjector.injectStoreRepository(
        notificationsPresenter, storeRepositoryProvider.get());
  }

  /**
   * Static, so the LiveData helpers can call it with no component state. It throws a
   * NullPointerException before reading the id when AppModule yields no preferences.
   */
  private static long getTimestamp() {
    // The preferences are only checked here; the id itself comes from the module.
    Preconditions.checkNotNull(
        AppModule.getAppPreferences(),
        "Cannot return null from a non-@Nullable @Provides method");
    return AppModule.getActiveStoreId();
  }

  /**
   * Two stages: loadStore reads the store for the active id through the memoized repository, and
   * cacheStore wraps the result. Either stage returning null throws a NullPointerException with
   * the message. Nothing is stored on the component, so each caller triggers both stages again.
   */
  private CachedLiveData<Store> getStoreLiveData() {
    return Preconditions.checkNotNull(
        DatabaseModule.cacheStore(Preconditions.checkNotNull(
            DatabaseModule.loadStore(
                getTimestamp(),
                storeRepositoryProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method")),
      "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Same two-stage pattern as the store helper, driven by the memoized cart repository. A
   * presenter receiving two cart fields causes two full passes through loadCart and cacheCart.
   */
  private CachedLiveData<CartWithItems> getCartLiveData() {
    return Preconditions.checkNotNull(
        DatabaseModule.cacheCart(
            Preconditions.checkNotNull(
                DatabaseModule.loadCart(
                    getTimestamp(),
                    cartRepositoryProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method")),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static and uncached: each call asks AppModule for the delivery application, checks it, then
   * asks AppModule for a Webservices built from it. This path is separate from
   * providesWebservicesProvider.
   */
  private static Webservices getWebservices() {
    return Preconditions.checkNotNull(
        AppModule.getWebservices(
                Preconditions.checkNotNull(
                        AppModule.getDeliveryApplication(),
                        "Cannot return null from a non-@Nullable @Provides method")),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Constructs the repository directly, so each call returns a distinct InvoiceRepository with its
   * own BackgroundExecutor. All of them share the single memoized InvoiceDao.
   */
  private InvoiceRepository getInvoiceRepository() {
    return new InvoiceRepository(providesInvoiceDaoProvider.get(), new BackgroundExecutor());
  }

  /**
   * Follows the store and cart pattern: load by active store id through the memoized address
   * repository, then wrap with cacheAddress. Either step returning null throws.
   */
  private CachedLiveData<Address> getAddressLiveData() {
    return Preconditions.checkNotNull(
        DatabaseModule.cacheAddress(
            Preconditions.checkNotNull(
                DatabaseModule.loadAddress(
                    getTimestamp(), addressRepositoryProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method")),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * New checker per call. It pairs the memoized app config repository with the application from
   * AppModule, which must not be null.
   */
  private AppVersionChecker getAppVersionChecker() {
    return new AppVersionChecker(appConfigRepositoryProvider.get(),
        Preconditions.checkNotNull(
            AppModule.getApplication(),
            "Cannot return null from a non-@Nullable @Provides method"));
  }

  /**
   * Needs no store id; the user is loaded from the memoized user repository alone. getUserCache()
   * builds on this same call.
   */
  private LiveData<User> getUserLiveData() {
    return Preconditions.checkNotNull(
        DatabaseModule.loadUser(userRepositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Loads the BasicStore for the active store id with no cache wrapper. getBasicStoreCache() calls
   * this and wraps the result.
   */
  private LiveData<BasicStore> getBasicStoreLiveData() {
    return Preconditions.checkNotNull(
        DatabaseModule.loadBasicStore(
            getTimestamp(),
            storeRepositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Wraps a freshly loaded user LiveData, so the cache wrapper never reuses an earlier load.
   */
  private CachedLiveData<User> getUserCache() {
    return Preconditions.checkNotNull(
        DatabaseModule.cacheUser(getUserLiveData()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Wraps a freshly loaded BasicStore LiveData, so ItemOptionsPresenter and ZipCodePresenter never
   * share one through the component.
   */
  private CachedLiveData<BasicStore> getBasicStoreCache() {
    return Preconditions.checkNotNull(
        DatabaseModule.cacheBasicStore(getBasicStoreLiveData()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Has no setters or build method. With a private constructor, it can only be instantiated inside
   * DaggerAppComponent, and the component is always built by create().
   */
  public static final class Builder {
    private Builder() {}
  }
}
