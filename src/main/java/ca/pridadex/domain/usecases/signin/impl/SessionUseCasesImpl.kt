/*
 * Moves session state between persisted credentials and the auth repository, and clears
 * per-session caches. Restoring a stored session makes it current before the tier is refreshed.
 * Missing session ids and refresh tokens become failed Results instead of nulls. Web sign-in
 * fetches a verification code first and then asks for the sign-in data, returning both together.
 */
package ca.pridadex.domain.usecases.signin.impl

import ca.pridadex.domain.dto.SignInByWebModel
import ca.pridadex.domain.error.runSafety
import ca.pridadex.domain.repository.AppSettingsRepository
import ca.pridadex.domain.repository.ApplicationInfoRepository
import ca.pridadex.domain.repository.AuthRepository
import ca.pridadex.domain.repository.ChannelsRepository
import ca.pridadex.domain.repository.CredentialsPersistenceRepository
import ca.pridadex.domain.repository.HomeRepository
import ca.pridadex.domain.repository.PlayerRepository
import ca.pridadex.domain.repository.ResourcesRepository
import ca.pridadex.domain.usecases.signin.CheckLoginStatusUseCase
import ca.pridadex.domain.usecases.signin.ClearCacheAfterLoginUseCase
import ca.pridadex.domain.usecases.signin.GetOktaRefreshTokenUseCase
import ca.pridadex.domain.usecases.signin.GetSessionIdUseCase
import ca.pridadex.domain.usecases.signin.ProvidePasswordRestoreUrlUseCase
import ca.pridadex.domain.usecases.signin.ProvideWebSignInDataUseCase

/**
 * True when a session was stored: it becomes the current session and the tier is refreshed.
 */
class CheckLoginStatusUseCaseImpl(
    private val authRepository: AuthRepository,
    private val credentialsPersistenceRepository: CredentialsPersistenceRepository,
) : CheckLoginStatusUseCase {
    override suspend fun invoke(): Result<Boolean> = runSafety {
        val sessionId = credentialsPersistenceRepository.loadSessionId()
        // A null or empty stored id means no saved session, so the use case returns false without
        // touching the auth repository.
        if (sessionId.isNullOrEmpty()) return@runSafety false
        // The id is set before updateTier, so the tier is refreshed with the restored session as
        // the current one.
        authRepository.setCurrentSessionId(sessionId)
        authRepository.updateTier()
        true
    }
}

class GetSessionIdUseCaseImpl(
    private val authRepository: AuthRepository,
) : GetSessionIdUseCase {
    override suspend fun invoke(): Result<String> = runCatching {
        // A missing session becomes a failed Result carrying IllegalStateException rather than a
        // null value.
        authRepository.getCurrentSessionId() ?: throw IllegalStateException("No session")
    }
}

/**
 * Drops everything cached for the previous session.
 */
class ClearCacheAfterLoginUseCaseImpl(
    private val playerRepository: PlayerRepository,
    private val appSettingsRepository: AppSettingsRepository,
    private val resourcesRepository: ResourcesRepository,
    private val homeRepository: HomeRepository,
    private val channelsRepository: ChannelsRepository,
) : ClearCacheAfterLoginUseCase {
    /**
     * Caches are cleared in this order. If one call throws, runCatching stops there and the later
     * caches are left as they were.
     */
    override suspend fun invoke(): Result<Unit> = runCatching {
        playerRepository.clearPlayerCache()
        appSettingsRepository.clearAppSettingsCache()
        resourcesRepository.clearResourcesCache()
        homeRepository.clearHomeCache()
        channelsRepository.clearChannelsCache()
    }
}

class GetOktaRefreshTokenUseCaseImpl(
    private val credentialsPersistenceRepository: CredentialsPersistenceRepository,
) : GetOktaRefreshTokenUseCase {
    override suspend fun invoke(): Result<String> = runCatching {
        // A missing token becomes a failed Result with IllegalStateException, so callers never get
        // a null.
        credentialsPersistenceRepository.loadOktaRefreshToken() ?: throw IllegalStateException("No refresh token")
    }
}

class ProvidePasswordRestoreUrlUseCaseImpl(
    private val applicationInfoRepository: ApplicationInfoRepository,
) : ProvidePasswordRestoreUrlUseCase {
    override suspend fun invoke(): Result<String> = runSafety {
        // Returns the password restore URL the application info repository reports.
        applicationInfoRepository.getPasswordRestoreUrl()
    }
}

/**
 * The code and address to show, and the sign-in data sent once the code is entered on the web.
 */
class ProvideWebSignInDataUseCaseImpl(
    private val authRepository: AuthRepository,
) : ProvideWebSignInDataUseCase {
    /**
     * The model is built only after both repository calls return, so the caller gets the code and
     * activation URL only once the sign-in data is in. If either call throws, no model is
     * produced.
     */
    override suspend fun invoke(): Result<SignInByWebModel> = runSafety {
        val code = authRepository.getVerificationCode()
        SignInByWebModel(
            verificationCode = code.verificationCode,
            activationUrl = code.activationUrl,
            signInData = authRepository.signInDataFromWeb(),
        )
    }
}
