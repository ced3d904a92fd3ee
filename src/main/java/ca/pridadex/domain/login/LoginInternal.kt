/*
 * Makes one login attempt by choosing a credential source, and on success stores the new session
 * and clears the player, settings and resource caches. A stored web refresh token with its variant
 * ID comes first, then login and password when no sign-in token is saved, and otherwise a Google
 * ID token. Null means a needed local value, such as the login, password, location or Google
 * token, was unavailable. Otherwise the status extracted from the returned settings is given back.
 */
package ca.pridadex.domain.login

import ca.pridadex.domain.enums.LoginAttemptStatus
import ca.pridadex.domain.repository.AppSettingsRepository
import ca.pridadex.domain.repository.AuthRepository
import ca.pridadex.domain.repository.AuthorizationRiverRepository
import ca.pridadex.domain.repository.CredentialsPersistenceRepository
import ca.pridadex.domain.repository.PlayerRepository
import ca.pridadex.domain.repository.ResourcesRepository
import ca.pridadex.domain.services.GoogleTokenManager
import ca.pridadex.domain.services.LocationManager
import ca.pridadex.domain.ui_models.UserInfoUIModel
import ca.pridadex.domain.utils.extractAdultPin
import ca.pridadex.domain.utils.extractLoginAttemptStatus

suspend fun loginInternal(
    credentialsPersistenceRepository: CredentialsPersistenceRepository,
    locationManager: LocationManager,
    authRepository: AuthRepository,
    playerRepository: PlayerRepository,
    appSettingsRepository: AppSettingsRepository,
    resourcesRepository: ResourcesRepository,
    authorizationRiverRepository: AuthorizationRiverRepository,
    googleTokenManager: GoogleTokenManager
): LoginAttemptStatus? {
    val signInToken = credentialsPersistenceRepository.loadSignInToken()
    val (webRefreshToken, variantID) = authRepository.getWebRefreshTokenPair()
    // Branches are checked in order, so a complete refresh token pair wins even when a sign-in
    // token is also stored; a pair with either part null falls through.
    val clientAppSettings = when {
        (webRefreshToken != null && variantID != null) -> {
            val login = credentialsPersistenceRepository.loadLogin() ?: return null
            val clientLocation = locationManager.provideLocation()?: return null
            val settings = authRepository.loginByToken(
                login,
                webRefreshToken,
                variantID,
                clientLocation
            )
            val status = settings.extractLoginAttemptStatus()
            // Clearing the pair and the saved session id means the next attempt skips this branch
            // and uses the password or Google sign-in instead.
            if (status == LoginAttemptStatus.WRONG_CREDENTIALS || status == LoginAttemptStatus.INVALID_REFRESH_TOKEN) {
                authRepository.setWebRefreshTokenPair(null, null)
                credentialsPersistenceRepository.saveSessionId(null)
            }
            settings
        }
        (signInToken.isNullOrEmpty()) -> {
            val login = credentialsPersistenceRepository.loadLogin() ?: return null
            val password = credentialsPersistenceRepository.loadPassword() ?: return null
            val clientLocation = locationManager.provideLocation() ?: return null

            authRepository.login(login, password, clientLocation)
        }
        else -> {
            val clientLocation = locationManager.provideLocation()?: return null
            val googleIdToken = googleTokenManager.getGoogleIdToken() ?: return null
            // The new ID token is saved before the sign-in call, so it stays stored even if that
            // call fails or returns no settings.
            credentialsPersistenceRepository.saveSignInToken(googleIdToken)
            val result = authorizationRiverRepository.singIn(
                UserInfoUIModel(
                    idToken = googleIdToken
                ), clientLocation
            )
            val settings = result.settings ?: return null
            settings
        }
    }

    val loginAttemptStatus = clientAppSettings.extractLoginAttemptStatus()
    if (loginAttemptStatus != LoginAttemptStatus.SUCCESS) {
        return loginAttemptStatus
    }

    // A success without a session id is reported as UNKNOWN_ERROR, and none of the later state
    // changes happen.
    val sessionId = clientAppSettings.clientCredentials.sessionID
        ?: return LoginAttemptStatus.UNKNOWN_ERROR

    authRepository.setCurrentSessionId(sessionId)
    authRepository.updateTier()

    // This is null when the response carries no app settings, and it is passed on unchanged.
    val adultFlag = clientAppSettings.appSettings?.extractAdultPin()
    authRepository.setAdultPinCode(adultFlag)

    credentialsPersistenceRepository.saveSessionId(sessionId)

    // clear all caches
    playerRepository.clearPlayerCache()
    appSettingsRepository.clearAppSettingsCache()
    resourcesRepository.clearResourcesCache()

    return loginAttemptStatus
}
