/*
 * Signs a device in by its location, and registers it when the login reports that it is not
 * associated with a user. The result is a LoginAttemptStatus inside a Result from runSafety.
 * invoke tries loginByMacAddress, then registerByMacAddress, and may follow that with one more
 * login or one more registration. Each success goes through onSuccessAction, which stores the
 * session ID, calls updateTier and sets the adult PIN on the repository. The shown paths only ever
 * yield SUCCESS or MAC_ADDRESS_NOT_ASSOCIATED_WITH_USER.
 */
package ca.pridadex.domain.usecases.signin.impl

import ca.pridadex.domain.dto.ClientAppSettings
import ca.pridadex.domain.enums.LoginAttemptStatus
import ca.pridadex.domain.enums.RegistrationStatus
import ca.pridadex.domain.error.runSafety
import ca.pridadex.domain.repository.AuthRepository
import ca.pridadex.domain.services.LocationManager
import ca.pridadex.domain.usecases.signin.LoginOrRegistrationByMacAddressUseCase
import ca.pridadex.domain.utils.extractAdultPin
import ca.pridadex.domain.utils.extractLoginAttemptStatus

class LoginOrRegistrationByMacAddressUseCaseImpl(
    private val authRepository: AuthRepository,
    private val locationManager: LocationManager,
) : LoginOrRegistrationByMacAddressUseCase {

    override suspend operator fun invoke(): Result<LoginAttemptStatus> = runSafety {
        // Without a location no login is tried, and the missing location is reported as the
        // not-associated status.
        val location = locationManager.provideLocation()
            ?: return@runSafety LoginAttemptStatus.MAC_ADDRESS_NOT_ASSOCIATED_WITH_USER
        authRepository.loginByMacAddress(location).let {
            when (it.extractLoginAttemptStatus()) {
                LoginAttemptStatus.MAC_ADDRESS_NOT_ASSOCIATED_WITH_USER -> {
                    // Only the not-associated login status leads to registration; any other login
                    // status goes straight to extractLoginStatus.
                    val registrationResult = authRepository.registerByMacAddress()
                    when (registrationResult.registrationStatus) {
                        RegistrationStatus.SUCCESS -> {
                            onSuccessAction(registrationResult.session)
                        }

                        RegistrationStatus.ERROR_USER_EXIST -> {
                            // When the user already exists, the login is retried once with the
                            // same location, and that second result decides the outcome.
                            val loginByMacAddressResult =
                                authRepository.loginByMacAddress(location = location)
                            extractLoginStatus(loginByMacAddressResult)
                        }

                        RegistrationStatus.ERROR_ATTACH_DEVICE_USER -> {
                            // Registration is attempted once more after a device attach error
                            val registrationSecondResult = authRepository.registerByMacAddress()
                            when (registrationSecondResult.registrationStatus) {
                                RegistrationStatus.SUCCESS -> onSuccessAction(
                                    registrationSecondResult.session
                                )

                                else -> {
                                    LoginAttemptStatus.MAC_ADDRESS_NOT_ASSOCIATED_WITH_USER
                                }
                            }
                        }

                        else -> {
                            // Any other registration status ends the attempt without a retry.
                            LoginAttemptStatus.MAC_ADDRESS_NOT_ASSOCIATED_WITH_USER
                        }
                    }

                }

                else -> {
                    extractLoginStatus(it)
                }
            }
        }
    }

    /**
     * Rechecks the status of the given settings, so any status other than SUCCESS becomes
     * not-associated.
     */
    private suspend fun extractLoginStatus(clientAppSettings: ClientAppSettings): LoginAttemptStatus {
        return if (clientAppSettings.extractLoginAttemptStatus() == LoginAttemptStatus.SUCCESS) {
            onSuccessAction(clientAppSettings)
        } else LoginAttemptStatus.MAC_ADDRESS_NOT_ASSOCIATED_WITH_USER
    }

    /**
     * Success needs non-null settings, client credentials and a session ID. If any of them is
     * null, the result is not-associated and nothing is written to the repository.
     */
    private suspend fun onSuccessAction(settings: ClientAppSettings?): LoginAttemptStatus {
        val accessCredentials = settings?.clientCredentials
        return if (accessCredentials == null) {
            LoginAttemptStatus.MAC_ADDRESS_NOT_ASSOCIATED_WITH_USER
        } else {
            accessCredentials.sessionID?.let {
                authRepository.setCurrentSessionId(
                    sessionId = it
                )
                authRepository.updateTier()
                // the account's adult PIN, as every other sign-in sets it
                authRepository.setAdultPinCode(settings?.appSettings?.extractAdultPin())
                LoginAttemptStatus.SUCCESS
            } ?: LoginAttemptStatus.MAC_ADDRESS_NOT_ASSOCIATED_WITH_USER
        }
    }

}
