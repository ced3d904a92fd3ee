/*
 * Registers the domain layer's login flow and use cases with Koin, each implementation bound to
 * the interface callers ask for. The login flow is the only single instance. Every other entry is
 * a factory, so each get builds a new object, and Koin resolves its constructor arguments at that
 * moment from whatever modules are loaded. A missing dependency therefore fails only when that
 * definition is first resolved. Three content providers have no interface and are found only by
 * their own class.
 */
package ca.pridadex.domain.di

import ca.pridadex.domain.login.LoginFlow
import ca.pridadex.domain.login.LoginFlowImpl
import ca.pridadex.domain.usecases.common.favourite_state.AddToMyTvUseCase
import ca.pridadex.domain.usecases.common.favourite_state.RemoveFromMyTvUseCase
import ca.pridadex.domain.usecases.common.favourite_state.impl.AddToMyTvUseCaseImpl
import ca.pridadex.domain.usecases.common.favourite_state.impl.RemoveFromMyTvUseCaseImpl
import ca.pridadex.domain.usecases.common.show_times.ProvideShowTimesUseCase
import ca.pridadex.domain.usecases.common.show_times.impl.ProvideShowTimesUseCaseImpl
import ca.pridadex.domain.usecases.common.watched_progress.CheckSavedProgressUseCase
import ca.pridadex.domain.usecases.common.watched_progress.GetWatchedRangeUseCase
import ca.pridadex.domain.usecases.common.watched_progress.SaveProgressOnServerAndClearLocallyUseCase
import ca.pridadex.domain.usecases.common.watched_progress.SaveWatchedRangeUseCase
import ca.pridadex.domain.usecases.common.watched_progress.impl.CheckSavedProgressUseCaseImpl
import ca.pridadex.domain.usecases.common.watched_progress.impl.GetWatchedRangeUseCaseImpl
import ca.pridadex.domain.usecases.common.watched_progress.impl.SaveProgressOnServerAndClearLocallyUseCaseImpl
import ca.pridadex.domain.usecases.common.watched_progress.impl.SaveWatchedRangeUseCaseImpl
import ca.pridadex.domain.usecases.crew_cast.ProvideRelatedCrewAndCastUseCase
import ca.pridadex.domain.usecases.crew_cast.ProvideRelatedFilmographyUseCase
import ca.pridadex.domain.usecases.crew_cast.impl.ProvideRelatedCrewAndCastUseCaseImpl
import ca.pridadex.domain.usecases.crew_cast.impl.ProvideRelatedFilmographyUseCaseImpl
import ca.pridadex.domain.usecases.detailpage.ProvideRelatedChannelsUseCase
import ca.pridadex.domain.usecases.detailpage.ProvideRelatedSvodItemsUseCase
import ca.pridadex.domain.usecases.detailpage.ProvideSeriesSmartBookmarkUseCase
import ca.pridadex.domain.usecases.detailpage.impl.ProvideRelatedChannelsUseCaseImpl
import ca.pridadex.domain.usecases.detailpage.impl.ProvideRelatedSvodItemsUseCaseImpl
import ca.pridadex.domain.usecases.detailpage.impl.ProvideSeriesSmartBookmarkUseCaseImpl
import ca.pridadex.domain.usecases.favourite.ProvideFavouriteLiveTvByPageUseCase
import ca.pridadex.domain.usecases.favourite.ProvideFavouriteOnDemandByPageUseCase
import ca.pridadex.domain.usecases.favourite.ProvideFavouritePreviewChannelsUseCase
import ca.pridadex.domain.usecases.favourite.ProvideFavouritePreviewLiveTvUseCase
import ca.pridadex.domain.usecases.favourite.ProvideFavouritePreviewOnDemandUseCase
import ca.pridadex.domain.usecases.favourite.impl.ProvideFavouriteLiveTvByPageUseCaseImpl
import ca.pridadex.domain.usecases.favourite.impl.ProvideFavouriteOnDemandByPageUseCaseImpl
import ca.pridadex.domain.usecases.favourite.impl.ProvideFavouritePreviewChannelsUseCaseImpl
import ca.pridadex.domain.usecases.favourite.impl.ProvideFavouritePreviewLiveTvUseCaseImpl
import ca.pridadex.domain.usecases.favourite.impl.ProvideFavouritePreviewOnDemandUseCaseImpl
import ca.pridadex.domain.usecases.home.EarlierRequestedContentProviderUseCase
import ca.pridadex.domain.usecases.home.LoadVCloudProgressUseCase
import ca.pridadex.domain.usecases.home.ProvideKidsProgramsUseCase
import ca.pridadex.domain.usecases.home.ProvideMovieProgramsUseCase
import ca.pridadex.domain.usecases.home.ProvideNewsProgramsUseCase
import ca.pridadex.domain.usecases.home.ProvideRecentChannelsIdsUseCase
import ca.pridadex.domain.usecases.home.ProvideSpecialEventsProgramUseCase
import ca.pridadex.domain.usecases.home.ProvideSportProgramsUseCase
import ca.pridadex.domain.usecases.home.impl.EarlierRequestedContentProviderUseCaseImpl
import ca.pridadex.domain.usecases.home.impl.LoadVCloudProgressUseCaseImpl
import ca.pridadex.domain.usecases.home.impl.ProvideKidsProgramsUseCaseImpl
import ca.pridadex.domain.usecases.home.impl.ProvideMovieProgramsUseCaseImpl
import ca.pridadex.domain.usecases.home.impl.ProvideNewsProgramsUseCaseImpl
import ca.pridadex.domain.usecases.home.impl.ProvideRecentChannelsIdsUseCaseImpl
import ca.pridadex.domain.usecases.home.impl.ProvideSpecialEventsProgramUseCaseImpl
import ca.pridadex.domain.usecases.home.impl.ProvideSportProgramsUseCaseImpl
import ca.pridadex.domain.usecases.language.SaveAppLanguageUseCase
import ca.pridadex.domain.usecases.language.impl.SaveAppLanguageUseCaseImpl
import ca.pridadex.domain.usecases.ondemand.GetAllSvodChannelsUseCase
import ca.pridadex.domain.usecases.ondemand.GetSvodChannelsWithShowAllUseCase
import ca.pridadex.domain.usecases.ondemand.ProvideMostPopularUseCase
import ca.pridadex.domain.usecases.ondemand.ProvideOnDemandContentByGenreUseCase
import ca.pridadex.domain.usecases.ondemand.impl.ContinueWatchingContentProvider
import ca.pridadex.domain.usecases.ondemand.impl.GetAllSvodChannelsUseCaseImpl
import ca.pridadex.domain.usecases.ondemand.impl.GetSvodChannelsWithShowAllUseCaseImpl
import ca.pridadex.domain.usecases.ondemand.impl.ProvideMostPopularUseCaseImpl
import ca.pridadex.domain.usecases.ondemand.impl.ProvideOnDemandContentByGenreUseCaseImpl
import ca.pridadex.domain.usecases.ondemand.impl.RecentlyOnDemandContentProvider
import ca.pridadex.domain.usecases.ondemand.impl.WatchedContentProvider
import ca.pridadex.domain.usecases.parent_control.SaveAdvisoryUseCase
import ca.pridadex.domain.usecases.parent_control.SavePinUnlockTimeUseCase
import ca.pridadex.domain.usecases.parent_control.impl.SaveAdvisoryUseCaseImpl
import ca.pridadex.domain.usecases.parent_control.impl.SavePinUnlockTimeUseCaseImpl
import ca.pridadex.domain.usecases.player.IsAutoplayEnableUseCase
import ca.pridadex.domain.usecases.player.ProvideLiveTvProgram
import ca.pridadex.domain.usecases.player.ProvideMediaStreamUseCase
import ca.pridadex.domain.usecases.player.ProvideUserAlertsUseCase
import ca.pridadex.domain.usecases.player.ProvideVCloudNextProgram
import ca.pridadex.domain.usecases.player.impl.IsAutoplayEnableUseCaseImpl
import ca.pridadex.domain.usecases.player.impl.ProvideLiveTvProgramImpl
import ca.pridadex.domain.usecases.player.impl.ProvideMediaStreamUseCaseImpl
import ca.pridadex.domain.usecases.player.impl.ProvideUserAlertsUseCaseImpl
import ca.pridadex.domain.usecases.player.impl.ProvideVCloudNextProgramImpl
import ca.pridadex.domain.usecases.purchase.ProvidePurchaseIsStartedUseCase
import ca.pridadex.domain.usecases.purchase.RegistrationRiverUseCase
import ca.pridadex.domain.usecases.purchase.RiverPackageLoadUseCase
import ca.pridadex.domain.usecases.purchase.ValidateTransactionUseCase
import ca.pridadex.domain.usecases.purchase.impl.ProvidePurchaseIsStartedUseCaseImpl
import ca.pridadex.domain.usecases.purchase.impl.RegistrationRiverUseCaseImpl
import ca.pridadex.domain.usecases.purchase.impl.RiverPackageLoadUseCaseImpl
import ca.pridadex.domain.usecases.purchase.impl.ValidateTransactionUseCaseImpl
import ca.pridadex.domain.usecases.rate.CheckAppRateUseCase
import ca.pridadex.domain.usecases.rate.UpdateAppRateUseCase
import ca.pridadex.domain.usecases.rate.impl.CheckAppRateUseCaseImpl
import ca.pridadex.domain.usecases.rate.impl.UpdateAppRateUseCaseImpl
import ca.pridadex.domain.usecases.search.PreviewSearchChannelsUseCase
import ca.pridadex.domain.usecases.search.PreviewSearchLiveTvUseCase
import ca.pridadex.domain.usecases.search.PreviewSearchOnDemandMovieUseCase
import ca.pridadex.domain.usecases.search.SearchWordsUseCase
import ca.pridadex.domain.usecases.search.impl.PreviewSearchChannelsUseCaseImpl
import ca.pridadex.domain.usecases.search.impl.PreviewSearchLiveTvUseCaseImpl
import ca.pridadex.domain.usecases.search.impl.PreviewSearchOnDemandMoveUseCaseImpl
import ca.pridadex.domain.usecases.search.impl.SearchWordsUseCaseImpl
import ca.pridadex.domain.usecases.settings.AboutUsUrlUseCase
import ca.pridadex.domain.usecases.settings.AppLanguageUseCase
import ca.pridadex.domain.usecases.settings.ApplicationVersionUseCase
import ca.pridadex.domain.usecases.settings.GetAppLangModeUseCase
import ca.pridadex.domain.usecases.settings.GetClientSettingsExternalSessionIdUseCase
import ca.pridadex.domain.usecases.settings.OktaApiPreviewStateUseCase
import ca.pridadex.domain.usecases.settings.PreviewApiSettingsUseCase
import ca.pridadex.domain.usecases.settings.impl.AboutUsUrlUseCaseImpl
import ca.pridadex.domain.usecases.settings.impl.AppLanguageUseCaseImpl
import ca.pridadex.domain.usecases.settings.impl.ApplicationVersionUseCaseImpl
import ca.pridadex.domain.usecases.settings.impl.GetAppLangModeUseCaseImpl
import ca.pridadex.domain.usecases.settings.impl.GetClientSettingsExternalSessionIdUseCaseImpl
import ca.pridadex.domain.usecases.settings.impl.OktaApiPreviewStateUseCaseImpl
import ca.pridadex.domain.usecases.settings.impl.PreviewApiSettingsUseCaseImpl
import ca.pridadex.domain.usecases.signin.CheckLoginStatusUseCase
import ca.pridadex.domain.usecases.signin.ClearCacheAfterLoginUseCase
import ca.pridadex.domain.usecases.signin.GetOktaRefreshTokenUseCase
import ca.pridadex.domain.usecases.signin.GetSessionIdUseCase
import ca.pridadex.domain.usecases.signin.LoginOrRegistrationByMacAddressUseCase
import ca.pridadex.domain.usecases.signin.ProvidePasswordRestoreUrlUseCase
import ca.pridadex.domain.usecases.signin.ProvideWebSignInDataUseCase
import ca.pridadex.domain.usecases.signin.RegistrationByEmailUseCase
import ca.pridadex.domain.usecases.signin.SendCodeUseCase
import ca.pridadex.domain.usecases.signin.impl.CheckLoginStatusUseCaseImpl
import ca.pridadex.domain.usecases.signin.impl.ClearCacheAfterLoginUseCaseImpl
import ca.pridadex.domain.usecases.signin.impl.GetOktaRefreshTokenUseCaseImpl
import ca.pridadex.domain.usecases.signin.impl.GetSessionIdUseCaseImpl
import ca.pridadex.domain.usecases.signin.impl.LoginOrRegistrationByMacAddressUseCaseImpl
import ca.pridadex.domain.usecases.signin.impl.ProvidePasswordRestoreUrlUseCaseImpl
import ca.pridadex.domain.usecases.signin.impl.ProvideWebSignInDataUseCaseImpl
import ca.pridadex.domain.usecases.signin.impl.RegistrationByEmailUseCaseImpl
import ca.pridadex.domain.usecases.signin.impl.SendCodeUseCaseImpl
import org.koin.core.module.dsl.factoryOf
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.bind
import org.koin.dsl.module

/**
 * The domain's use cases and login flow; repositories and services come from the other modules.
 */
val domainModule = module {
    // One instance, so concurrent re-logins share its lock
    singleOf(::LoginFlowImpl) bind LoginFlow::class

    // CastExpandedControllerView.toggleFavorite resolves this through KoinJavaComponent.get on
    // each tap that adds to My TV, so every such tap builds a new instance.
    factoryOf(::AddToMyTvUseCaseImpl) bind AddToMyTvUseCase::class
    // This is the other branch of the same tap. Each definition is resolved only when its branch
    // runs, so a fault in one surfaces only on that kind of tap.
    factoryOf(::RemoveFromMyTvUseCaseImpl) bind RemoveFromMyTvUseCase::class
    // factoryOf registers the implementation class as the primary type and bind adds the
    // interface, so asking for either class works.
    factoryOf(::ProvideShowTimesUseCaseImpl) bind ProvideShowTimesUseCase::class
    // Four watched-progress definitions follow. As separate factories they never share an
    // instance, or any state an instance holds in its fields.
    factoryOf(::CheckSavedProgressUseCaseImpl) bind CheckSavedProgressUseCase::class
    factoryOf(::GetWatchedRangeUseCaseImpl) bind GetWatchedRangeUseCase::class
    factoryOf(::SaveProgressOnServerAndClearLocallyUseCaseImpl) bind SaveProgressOnServerAndClearLocallyUseCase::class
    factoryOf(::SaveWatchedRangeUseCaseImpl) bind SaveWatchedRangeUseCase::class
    // Crew and cast pair; each lookup gets its own object.
    factoryOf(::ProvideRelatedCrewAndCastUseCaseImpl) bind ProvideRelatedCrewAndCastUseCase::class
    factoryOf(::ProvideRelatedFilmographyUseCaseImpl) bind ProvideRelatedFilmographyUseCase::class
    // The three detail page definitions, like the rest, are built fresh for every injection site.
    factoryOf(::ProvideRelatedChannelsUseCaseImpl) bind ProvideRelatedChannelsUseCase::class
    factoryOf(::ProvideRelatedSvodItemsUseCaseImpl) bind ProvideRelatedSvodItemsUseCase::class
    factoryOf(::ProvideSeriesSmartBookmarkUseCaseImpl) bind ProvideSeriesSmartBookmarkUseCase::class
    // Five favourite definitions follow. The by-page and preview variants are distinct types and
    // are resolved independently.
    factoryOf(::ProvideFavouriteLiveTvByPageUseCaseImpl) bind ProvideFavouriteLiveTvByPageUseCase::class
    factoryOf(::ProvideFavouriteOnDemandByPageUseCaseImpl) bind ProvideFavouriteOnDemandByPageUseCase::class
    factoryOf(::ProvideFavouritePreviewChannelsUseCaseImpl) bind ProvideFavouritePreviewChannelsUseCase::class
    factoryOf(::ProvideFavouritePreviewLiveTvUseCaseImpl) bind ProvideFavouritePreviewLiveTvUseCase::class
    factoryOf(::ProvideFavouritePreviewOnDemandUseCaseImpl) bind ProvideFavouritePreviewOnDemandUseCase::class
    // The home definitions start here; each lookup is bound by its interface alone.
    factoryOf(::EarlierRequestedContentProviderUseCaseImpl) bind EarlierRequestedContentProviderUseCase::class
    // The implementation is found only by its own class name or this interface.
    factoryOf(::LoadVCloudProgressUseCaseImpl) bind LoadVCloudProgressUseCase::class
    factoryOf(::ProvideKidsProgramsUseCaseImpl) bind ProvideKidsProgramsUseCase::class
    factoryOf(::ProvideMovieProgramsUseCaseImpl) bind ProvideMovieProgramsUseCase::class
    factoryOf(::ProvideNewsProgramsUseCaseImpl) bind ProvideNewsProgramsUseCase::class
    factoryOf(::ProvideRecentChannelsIdsUseCaseImpl) bind ProvideRecentChannelsIdsUseCase::class
    factoryOf(::ProvideSpecialEventsProgramUseCaseImpl) bind ProvideSpecialEventsProgramUseCase::class
    // This is the last of the home group.
    factoryOf(::ProvideSportProgramsUseCaseImpl) bind ProvideSportProgramsUseCase::class
    // A factory, so whatever it saves must live outside the instance, which is discarded after
    // use.
    factoryOf(::SaveAppLanguageUseCaseImpl) bind SaveAppLanguageUseCase::class
    // There is no bind, so only a request for this exact class, or a constructor parameter of this
    // exact type, finds it.
    factoryOf(::ContinueWatchingContentProvider)
    // The on-demand use cases are bound to interfaces, unlike the three providers among them.
    factoryOf(::GetAllSvodChannelsUseCaseImpl) bind GetAllSvodChannelsUseCase::class
    factoryOf(::GetSvodChannelsWithShowAllUseCaseImpl) bind GetSvodChannelsWithShowAllUseCase::class
    factoryOf(::ProvideMostPopularUseCaseImpl) bind ProvideMostPopularUseCase::class
    factoryOf(::ProvideOnDemandContentByGenreUseCaseImpl) bind ProvideOnDemandContentByGenreUseCase::class
    // This is registered the same way as the continue-watching provider: by its own class only.
    factoryOf(::RecentlyOnDemandContentProvider)
    // This is the third provider with no interface binding.
    factoryOf(::WatchedContentProvider)
    // Both parental control save definitions are fresh per lookup.
    factoryOf(::SaveAdvisoryUseCaseImpl) bind SaveAdvisoryUseCase::class
    factoryOf(::SavePinUnlockTimeUseCaseImpl) bind SavePinUnlockTimeUseCase::class
    // The player definitions follow; each is resolved independently on every get.
    factoryOf(::ProvideMediaStreamUseCaseImpl) bind ProvideMediaStreamUseCase::class
    factoryOf(::ProvideUserAlertsUseCaseImpl) bind ProvideUserAlertsUseCase::class
    factoryOf(::IsAutoplayEnableUseCaseImpl) bind IsAutoplayEnableUseCase::class
    // The interface's name has no UseCase suffix; binding works by type, not by name.
    factoryOf(::ProvideVCloudNextProgramImpl) bind ProvideVCloudNextProgram::class
    // The same holds here: a factory bound to the ProvideLiveTvProgram type.
    factoryOf(::ProvideLiveTvProgramImpl) bind ProvideLiveTvProgram::class
    // Four purchase definitions follow, each independent of the others.
    factoryOf(::ProvidePurchaseIsStartedUseCaseImpl) bind ProvidePurchaseIsStartedUseCase::class
    factoryOf(::RegistrationRiverUseCaseImpl) bind RegistrationRiverUseCase::class
    factoryOf(::RiverPackageLoadUseCaseImpl) bind RiverPackageLoadUseCase::class
    factoryOf(::ValidateTransactionUseCaseImpl) bind ValidateTransactionUseCase::class
    // The two rate definitions are separate factories, so one cannot see the other's instance
    // fields.
    factoryOf(::CheckAppRateUseCaseImpl) bind CheckAppRateUseCase::class
    factoryOf(::UpdateAppRateUseCaseImpl) bind UpdateAppRateUseCase::class
    // Search preview definitions start here; each is bound to its own interface.
    factoryOf(::PreviewSearchChannelsUseCaseImpl) bind PreviewSearchChannelsUseCase::class
    factoryOf(::PreviewSearchLiveTvUseCaseImpl) bind PreviewSearchLiveTvUseCase::class
    // The binding is by the interface type given in bind, whatever the implementation class is
    // called.
    factoryOf(::PreviewSearchOnDemandMoveUseCaseImpl) bind PreviewSearchOnDemandMovieUseCase::class
    // This finishes the search group.
    factoryOf(::SearchWordsUseCaseImpl) bind SearchWordsUseCase::class
    // The settings definitions start here, each built new on every lookup.
    factoryOf(::AboutUsUrlUseCaseImpl) bind AboutUsUrlUseCase::class
    factoryOf(::AppLanguageUseCaseImpl) bind AppLanguageUseCase::class
    factoryOf(::ApplicationVersionUseCaseImpl) bind ApplicationVersionUseCase::class
    factoryOf(::GetAppLangModeUseCaseImpl) bind GetAppLangModeUseCase::class
    // Paired with ClientApi's external session id endpoint by name only; nothing here wires them
    // together.
    factoryOf(::GetClientSettingsExternalSessionIdUseCaseImpl) bind GetClientSettingsExternalSessionIdUseCase::class
    factoryOf(::OktaApiPreviewStateUseCaseImpl) bind OktaApiPreviewStateUseCase::class
    factoryOf(::PreviewApiSettingsUseCaseImpl) bind PreviewApiSettingsUseCase::class
    // The sign-in definitions start here. These are factories, while the LoginFlow they sit beside
    // is shared.
    factoryOf(::LoginOrRegistrationByMacAddressUseCaseImpl) bind LoginOrRegistrationByMacAddressUseCase::class
    factoryOf(::RegistrationByEmailUseCaseImpl) bind RegistrationByEmailUseCase::class
    factoryOf(::SendCodeUseCaseImpl) bind SendCodeUseCase::class
    factoryOf(::CheckLoginStatusUseCaseImpl) bind CheckLoginStatusUseCase::class
    // A factory, so any value it reads is fetched on each use rather than held in a shared
    // instance.
    factoryOf(::GetSessionIdUseCaseImpl) bind GetSessionIdUseCase::class
    factoryOf(::ClearCacheAfterLoginUseCaseImpl) bind ClearCacheAfterLoginUseCase::class
    factoryOf(::GetOktaRefreshTokenUseCaseImpl) bind GetOktaRefreshTokenUseCase::class
    factoryOf(::ProvidePasswordRestoreUrlUseCaseImpl) bind ProvidePasswordRestoreUrlUseCase::class
    // This is the last definition. A new use case needs its own line with its interface in bind,
    // or a get by that interface finds no definition.
    factoryOf(::ProvideWebSignInDataUseCaseImpl) bind ProvideWebSignInDataUseCase::class
}
