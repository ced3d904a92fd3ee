/*
 * Concrete auth client that passes its arguments unchanged to AuthApiAbstract; ApiManager creates
 * and caches one instance per Retrofit.
 */
package ca.pridadex.api.implementations.auth

import ca.pridadex.api.overrides_generated_api.ClientApi
import ca.pridadex.generated.apis.RiverApi
import ca.pridadex.interfaces.AppInfo
import ca.pridadex.interfaces.AppPreferences

internal class AuthApiClient(
    clientApi: ClientApi,
    riverApi: RiverApi,
    appName: String,
    appInfo: AppInfo,
    appPreferences: AppPreferences
) : AuthApiAbstract(clientApi, riverApi, appName, appInfo, appPreferences)
