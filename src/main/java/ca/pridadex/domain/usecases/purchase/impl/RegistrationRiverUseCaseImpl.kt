/*
 * Registers a user and signs them in, then stores the session, adult pin code, credentials and
 * sign-in token from the sign-in result. Control runs in a fixed order: location lookup, then
 * registration through the river repository, then the save steps. Any early exit returns a
 * SignInResult without saving anything. Everything runs inside runSafety, so the caller receives a
 * Result rather than the raw value.
 */
package ca.pridadex.domain.usecases.purchase.impl

import ca.pridadex.domain.dto.SignInResult
import ca.pridadex.domain.enums.RegistrationStatus
import ca.pridadex.domain.error.runSafety
import ca.pridadex.domain.repository.AuthRepository
import ca.pridadex.domain.repository.AuthorizationRiverRepository
import ca.pridadex.domain.repository.CredentialsPersistenceRepository
import ca.pridadex.domain.services.LocationManager
import ca.pridadex.domain.ui_models.UserInfoUIModel
import ca.pridadex.domain.usecases.purchase.RegistrationRiverUseCase
import ca.pridadex.domain.utils.extractAdultPin

class RegistrationRiverUseCaseImpl(
    private val authorizationRiverRepository: AuthorizationRiverRepository,
    private val authRepository: AuthRepository,
    private val credentialsPersistenceRepository: CredentialsPersistenceRepository,
    private val locationManager: LocationManager
) : RegistrationRiverUseCase {

    override suspend fun invoke(
        userInfo: UserInfoUIModel
    ): Result<SignInResult> = runSafety {

        /** Step 1. location **/

        val streeAddress = locationManager.provideLocation() ?:
        return@runSafety SignInResult(RegistrationStatus.UNSUPPORTED_COUNTRY)

        /**  Step 2. Register and sign in; the result holds settings and user credentials. **/

        val resultSignIn = authorizationRiverRepository.registerAndSignIn(userInfo, streeAddress)

        // Any status other than SUCCESS is passed back to the caller unchanged, and no session,
        // pin or credentials are stored.
        if (resultSignIn.registrationStatus != RegistrationStatus.SUCCESS) return@runSafety resultSignIn

        /** Step 3. Save. **/

        val clientCredentials = resultSignIn.settings?.clientCredentials
        val email = clientCredentials?.userLogin ?: ""
        val password = clientCredentials?.userPassword ?: ""
        val sessionId = clientCredentials?.sessionID
            ?: return@runSafety resultSignIn

        /** 3.1 Set current session. **/
        authRepository.setCurrentSessionId(sessionId)
        // The tier update runs only after the new session id is set on the auth repository.
        authRepository.updateTier()

        /** 3.2 Set pin code. **/
        authRepository.setAdultPinCode(resultSignIn.settings?.appSettings?.extractAdultPin())

        /** 3.3 Save credentials. **/
        credentialsPersistenceRepository.saveCredentials(
            userLogin = email,
            userPassword = password,
            sessionId = sessionId
        )

        /** 3.4 Save sign in token. **/
        credentialsPersistenceRepository.saveSignInToken(userInfo.token)

        // The caller receives the same result object the repository produced, now with its data
        // stored.
        resultSignIn
    }
}
