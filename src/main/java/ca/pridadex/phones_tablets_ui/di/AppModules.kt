/*
 * Declares the Koin modules for the API layer, platform services and repositories. Each single is
 * created lazily on first request and then shared by everything that asks for its type, with each
 * get() resolving a constructor parameter by its type from any loaded module. The
 * FavouriteChannelsProvider is a factory, so every request builds a new instance with its own
 * state.
 */
package ca.pridadex.phones_tablets_ui.di

import ca.pridadex.api.ApiManager
import ca.pridadex.api.implementations.app.AppInfoImpl
import ca.pridadex.api.implementations.app.AppPreferencesImpl
import ca.pridadex.domain.error.DomainErrorHandler
import ca.pridadex.domain.repository.AppSettingsRepository
import ca.pridadex.domain.repository.ApplicationInfoRepository
import ca.pridadex.domain.repository.AuthRepository
import ca.pridadex.domain.repository.AuthorizationRiverRepository
import ca.pridadex.domain.repository.ChannelsRepository
import ca.pridadex.domain.repository.ClientSettingsRepository
import ca.pridadex.domain.repository.ContentPropertiesRepository
import ca.pridadex.domain.repository.CredentialsPersistenceRepository
import ca.pridadex.domain.repository.CrewAndCastRepository
import ca.pridadex.domain.repository.DetailPageRepository
import ca.pridadex.domain.repository.GuideRepository
import ca.pridadex.domain.repository.HomeRepository
import ca.pridadex.domain.repository.ImageUrlRepository
import ca.pridadex.domain.repository.OnDemandGenresRepository
import ca.pridadex.domain.repository.OnDemandRepository
import ca.pridadex.domain.repository.ParentControlRepository
import ca.pridadex.domain.repository.PaymentRepository
import ca.pridadex.domain.repository.PlayerRepository
import ca.pridadex.domain.repository.ProgramCurrentProgressRepository
import ca.pridadex.domain.repository.RateRepository
import ca.pridadex.domain.repository.ResourcesRepository
import ca.pridadex.domain.repository.SearchRepository
import ca.pridadex.domain.services.GoogleTokenManager
import ca.pridadex.domain.services.LocationManager
import ca.pridadex.domain.services.NetworkStateManager
import ca.pridadex.domain.usecases.favourite.FavouriteChannelsProvider
import ca.pridadex.interfaces.AnalyticsManager
import ca.pridadex.interfaces.AppInfo
import ca.pridadex.interfaces.AppPreferences
import ca.pridadex.phones_tablets_ui.R
import ca.pridadex.repository.AppSettingsRepositoryImpl
import ca.pridadex.repository.ApplicationInfoRepositoryImpl
import ca.pridadex.repository.AuthRepositoryImpl
import ca.pridadex.repository.AuthorizationRiverRepositoryImpl
import ca.pridadex.repository.ChannelsRepositoryImpl
import ca.pridadex.repository.ClientSettingsRepositoryImpl
import ca.pridadex.repository.ContentPropertiesRepositoryImpl
import ca.pridadex.repository.CredentialsPersistenceRepositoryImpl
import ca.pridadex.repository.CrewAndCastRepositoryImpl
import ca.pridadex.repository.DetailPageRepositoryImpl
import ca.pridadex.repository.GuideRepositoryImpl
import ca.pridadex.repository.HomeRepositoryImpl
import ca.pridadex.repository.ImageUrlRepositoryImpl
import ca.pridadex.repository.OnDemandGenresRepositoryImpl
import ca.pridadex.repository.OnDemandRepositoryImpl
import ca.pridadex.repository.ParentControlRepositoryImpl
import ca.pridadex.repository.PaymentRepositoryImpl
import ca.pridadex.repository.PlayerRepositoryImpl
import ca.pridadex.repository.ProgramCurrentProgressRepositoryImpl
import ca.pridadex.repository.RateRepositoryImpl
import ca.pridadex.repository.ResourcesRepositoryImpl
import ca.pridadex.repository.SearchRepositoryImpl
import ca.pridadex.services.DomainErrorHandlerImpl
import ca.pridadex.services.LocationManagerImpl
import ca.pridadex.services.NetworkStateManagerImpl
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.bind
import org.koin.dsl.module
import stubs.google_sign_in.GoogleTokenManagerStandIn
import stubs.analytics.AnalyticsManagerStandIn

/** The API clients and the app's settings on the device. */
val apiModule = module {
    // androidContext() is the context given to Koin at startup, and the preferences built on it
    // live as long as the Koin container.
    single<AppPreferences> { AppPreferencesImpl(androidContext()) }
    single<AppInfo> { AppInfoImpl(androidContext(), get()) }
    // The app name is read once when the ApiManager is first built; as a single it keeps that
    // string afterwards.
    single { ApiManager(get(), get(), androidContext().getString(R.string.app_name)) }
}

/** The platform's services, and the stand-ins for Google sign-in and analytics. */
val servicesModule = module {
    single<LocationManager> { LocationManagerImpl(androidContext()) }
    // Registered under its concrete type and, through bind, under NetworkStateManager, so both
    // lookups return the same instance.
    single { NetworkStateManagerImpl(androidContext()) } bind NetworkStateManager::class
    // singleOf builds the class from its constructor reference, resolving every parameter with
    // get().
    singleOf(::GoogleTokenManagerStandIn) bind GoogleTokenManager::class
    singleOf(::DomainErrorHandlerImpl) bind DomainErrorHandler::class
    singleOf(::AnalyticsManagerStandIn) bind AnalyticsManager::class
}

/** Every repository the use cases reach; one instance each, as they hold the session's caches. */
val repositoryModule = module {
    // single<Interface> registers each repository under its interface only, so asking for the Impl
    // type fails to resolve.
    single<CredentialsPersistenceRepository> { CredentialsPersistenceRepositoryImpl(androidContext()) }
    single<AuthRepository> { AuthRepositoryImpl(androidContext(), get(), get(), get()) }
    // Unlike its neighbours, this one can also be requested by its concrete type.
    single { ClientSettingsRepositoryImpl(get()) } bind ClientSettingsRepository::class
    single<AppSettingsRepository> { AppSettingsRepositoryImpl(androidContext(), get(), get(), get()) }
    single<ApplicationInfoRepository> { ApplicationInfoRepositoryImpl(get(), get(), get()) }
    single<ResourcesRepository> { ResourcesRepositoryImpl(androidContext()) }
    single<PlayerRepository> { PlayerRepositoryImpl(get()) }
    single<AuthorizationRiverRepository> { AuthorizationRiverRepositoryImpl(get()) }
    single<ContentPropertiesRepository> { ContentPropertiesRepositoryImpl(get()) }
    single<ImageUrlRepository> { ImageUrlRepositoryImpl(get()) }
    single<GuideRepository> { GuideRepositoryImpl(get()) }
    single<OnDemandGenresRepository> { OnDemandGenresRepositoryImpl(get()) }
    single<OnDemandRepository> { OnDemandRepositoryImpl(get()) }
    single<DetailPageRepository> { DetailPageRepositoryImpl(get()) }
    single<CrewAndCastRepository> { CrewAndCastRepositoryImpl(get()) }
    single<SearchRepository> { SearchRepositoryImpl(get()) }
    single<ProgramCurrentProgressRepository> { ProgramCurrentProgressRepositoryImpl(androidContext(), get()) }
    single<ParentControlRepository> { ParentControlRepositoryImpl(androidContext()) }
    single<PaymentRepository> { PaymentRepositoryImpl(get()) }
    single<RateRepository> { RateRepositoryImpl(androidContext()) }
    single<HomeRepository> { HomeRepositoryImpl(get()) }
    // Repositories built with a single get() take one dependency of whatever type their
    // constructor declares, resolved from these or other loaded modules.
    single<ChannelsRepository> { ChannelsRepositoryImpl(get(), get()) }
    // what is on air now on any channels (the home screen's recent channels)
    factory<FavouriteChannelsProvider> { object : FavouriteChannelsProvider(get(), get(), get(), get(), get(), get()) {} }
}
