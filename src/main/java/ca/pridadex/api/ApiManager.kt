/*
 * Builds the app's API clients over one Retrofit instance that targets the base URL setting. The
 * Retrofit instance and the auth client are cached together under the instance lock, and a change
 * in the base URL rebuilds both. Every other client is created anew on each call and keeps the
 * session id it was given then, so a later change to sessionId reaches only clients created
 * afterwards. Callers should request a client after login rather than hold one across sessions.
 */
package ca.pridadex.api

import ca.pridadex.api.implementations.alerts.UserAlertApiClient
import ca.pridadex.api.implementations.auth.AuthApiClient
import ca.pridadex.api.implementations.channels.ChannelApiClient
import ca.pridadex.api.implementations.content.ContentApiClient
import ca.pridadex.api.implementations.crew_cast.CrewAndCastApiClient
import ca.pridadex.api.implementations.details.DetailsApiClient
import ca.pridadex.api.implementations.favorites.FavoritesApiClient
import ca.pridadex.api.implementations.guide.GuideApiClient
import ca.pridadex.api.implementations.media.MediaApiAbstract
import ca.pridadex.api.implementations.media.MediaApiClient
import ca.pridadex.api.implementations.river.RiverApiClient
import ca.pridadex.api.implementations.search.SearchApiClient
import ca.pridadex.api.implementations.settings.SettingsApiClient
import ca.pridadex.api.implementations.vod.VodApiClient
import ca.pridadex.api.overrides_generated_api.ClientApi
import ca.pridadex.generated.apis.ContentApi
import ca.pridadex.generated.apis.Media2Api
import ca.pridadex.generated.apis.MediaApi
import ca.pridadex.generated.apis.RiverApi
import ca.pridadex.generated.infrastructure.Serializer
import ca.pridadex.interfaces.AppInfo
import ca.pridadex.interfaces.AppPreferences
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * Gives the API clients for the server at AppPreferences.apiBaseUrl, each bound to the current
 * session id. Without a session the server answers 401, which asks for a new login.
 */
class ApiManager(
    private val appInfo: AppInfo,
    private val appPreferences: AppPreferences,
    private val appName: String,
    private val okHttpClient: OkHttpClient = OkHttpClient()
) {
    /**
     * Volatile, so a session set on one thread is seen when a client is created on another; it is
     * read once per client creation.
     */
    @Volatile
    var sessionId: String? = null

    private var retrofit: Retrofit? = null
    /**
     * Cached auth client. retrofit() clears it whenever it builds a new Retrofit, so authApi()
     * then makes one bound to the new host.
     */
    private var authApi: AuthApi? = null

    // Rebuilt when the base URL setting changes
    @Synchronized
    private fun retrofit(): Retrofit {
        // The setting is read on every call, so a changed base URL takes effect the next time any
        // client is requested.
        val baseUrl = appPreferences.apiBaseUrl
        // The cached instance is kept only while the text of its base URL equals the setting
        // exactly; any difference leads to a new build below.
        retrofit?.takeIf { it.baseUrl().toString() == baseUrl }?.let { return it }
        // The auth client is cleared before the rebuild, because it holds interfaces from the old
        // Retrofit.
        authApi = null
        return Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(okHttpClient)
            .addConverterFactory(MoshiConverterFactory.create(Serializer.moshi))
            .build()
            .also { retrofit = it }
    }

    /**
     * The type is inferred from the call site; for example, ChannelApiClient(create(), ...) makes
     * a ContentApi proxy.
     */
    private inline fun <reified T> create(): T = retrofit().create(T::class.java)

    /**
     * With no session, an empty string is sent as the session id.
     */
    private fun session(): String = sessionId.orEmpty()

    /** One client, so that the sign-in socket it opens can be closed later. */
    @Synchronized
    fun authApi(): AuthApi {
        // retrofit() runs first because it may clear authApi. The lock is reentrant, so the nested
        // synchronized call does not block.
        val retrofit = retrofit()
        return authApi ?: AuthApiClient(
            retrofit.create(ClientApi::class.java),
            retrofit.create(RiverApi::class.java),
            appName,
            appInfo,
            appPreferences
        ).also { authApi = it }
    }

    /**
     * The site id, app name and language are read once, when this client is created.
     */
    internal fun mediaApi(): MediaApiAbstract = MediaApiClient(
        create<MediaApi>(), create<Media2Api>(), create<ContentApi>(), session(),
        appInfo.appSiteId(), appName, appInfo.appLanguage()
    )

    fun channelApi() = ChannelApiClient(create(), session())

    fun favoritesApi() = FavoritesApiClient(create(), session())

    fun vodApi() = VodApiClient(create(), session())

    fun contentApi() = ContentApiClient(create(), session())

    fun guideApi() = GuideApiClient(create(), session())

    fun searchApi() = SearchApiClient(create(), session())

    fun crewAndCastApi() = CrewAndCastApiClient(create(), session())

    fun detailsApi() = DetailsApiClient(create(), session())

    /**
     * Besides the session, this client also takes the device id stored in preferences.
     */
    fun riverApi() = RiverApiClient(create(), session(), appInfo.deviceId(), appName)

    fun settingsApi() = SettingsApiClient(create(), session())

    /**
     * This client takes no session id.
     */
    fun userAlertApi() = UserAlertApiClient(create())
}
