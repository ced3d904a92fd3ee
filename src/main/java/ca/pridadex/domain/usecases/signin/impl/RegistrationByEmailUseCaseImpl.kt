/*
 * Registers a user by email and verification code and, when the returned session also reports a
 * successful login, makes that session current and persists its credentials. Each check on the
 * registration response can return early with a status, so the session setup, credential saving
 * and cache clearing run only on the fully successful path.
 */
package ca.pridadex.domain.usecases.signin.impl

import ca.pridadex.domain.enums.LoginAttemptStatus
import ca.pridadex.domain.enums.RegistrationStatus
import ca.pridadex.domain.repository.AppSettingsRepository
import ca.pridadex.domain.repository.AuthRepository
import ca.pridadex.domain.repository.CredentialsPersistenceRepository
import ca.pridadex.domain.repository.PlayerRepository
import ca.pridadex.domain.repository.ResourcesRepository
import ca.pridadex.domain.usecases.params.RegisterByEmailUseCaseParams
import ca.pridadex.domain.usecases.signin.RegistrationByEmailUseCase
import ca.pridadex.domain.utils.extractAdultPin
import ca.pridadex.domain.utils.extractLoginAttemptStatus

class RegistrationByEmailUseCaseImpl(
    private val authRepository: AuthRepository,
    private val playerRepository: PlayerRepository,
    private val appSettingsRepository: AppSettingsRepository,
    private val resourcesRepository: ResourcesRepository,
    private val credentialsPersistenceRepository: CredentialsPersistenceRepository,
) : RegistrationByEmailUseCase {

    override suspend fun invoke(
        params: RegisterByEmailUseCaseParams
    ): Result<RegistrationStatus> {
        val response =
            authRepository.registerByEmail(email = params.email, verificationCode = params.verificationCode)
        if (response.registrationStatus != RegistrationStatus.SUCCESS) {
            // Any non-success registration status is reported as USER_NOT_FOUND rather than passed
            // through.
            return Result.success(RegistrationStatus.USER_NOT_FOUND)
        }
        val attemptStatus = response.session?.extractLoginAttemptStatus()
        // A null session also ends here: registration counts as successful, but no session is set
        // up or saved.
        if (attemptStatus != LoginAttemptStatus.SUCCESS) {
            return Result.success(RegistrationStatus.SUCCESS)
        }
        // The login succeeded but no session ID came back, so the result is ERROR_UNKNOW.
        val sessionId = response.session?.clientCredentials?.sessionID
            ?: return Result.success(RegistrationStatus.ERROR_UNKNOW)

        // A missing login or password is saved as an empty string instead of aborting.
        val userLogin = response.session.clientCredentials.userLogin ?: ""
        val userPassword = response.session.clientCredentials.userPassword ?: ""
        authRepository.setCurrentSessionId(sessionId)
        authRepository.updateTier()

        authRepository.setAdultPinCode(response.session.appSettings?.extractAdultPin())

        credentialsPersistenceRepository.saveCredentials(userLogin, userPassword, sessionId)

        // The player, app settings and resource caches are cleared only on this path, after the
        // new session and credentials are stored.
        playerRepository.clearPlayerCache()
        appSettingsRepository.clearAppSettingsCache()
        resourcesRepository.clearResourcesCache()

        return Result.success(RegistrationStatus.SUCCESS)
    }
}
