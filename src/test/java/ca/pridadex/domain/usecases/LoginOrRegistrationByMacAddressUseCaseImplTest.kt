/*
 * Each test builds a FakeAuthRepository from scripted login and registration statuses. It then
 * restarts Koin with the domain module plus that repository and a location manager, runs the use
 * case once, and gets back the status together with the repository for checking calls. Failed
 * results become a null status through getOrNull.
 */
package ca.pridadex.domain.usecases

import ca.pridadex.domain.FakeAuthRepository
import ca.pridadex.domain.FakeLocationManager
import ca.pridadex.domain.di.domainModule
import ca.pridadex.domain.enums.LoginAttemptStatus
import ca.pridadex.domain.enums.LoginAttemptStatus.MAC_ADDRESS_NOT_ASSOCIATED_WITH_USER
import ca.pridadex.domain.enums.LoginAttemptStatus.SUCCESS
import ca.pridadex.domain.enums.LoginAttemptStatus.WRONG_CREDENTIALS
import ca.pridadex.domain.enums.RegistrationStatus
import ca.pridadex.domain.enums.RegistrationStatus.ERROR_ATTACH_DEVICE_USER
import ca.pridadex.domain.enums.RegistrationStatus.ERROR_USER_EXIST
import ca.pridadex.domain.registration
import ca.pridadex.domain.repository.AuthRepository
import ca.pridadex.domain.services.LocationManager
import ca.pridadex.domain.settings
import ca.pridadex.domain.usecases.signin.LoginOrRegistrationByMacAddressUseCase
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module

/** The branches of signing in by device, with the use case taken from the domain module. */
class LoginOrRegistrationByMacAddressUseCaseImplTest {
    /**
     * Every scripted login answer carries session "mac". A successful registration answer gets
     * registration's default session "r1".
     */
    private fun run(
        logins: List<LoginAttemptStatus>,
        registrations: List<RegistrationStatus> = emptyList(),
        location: LocationManager = FakeLocationManager(),
    ): Pair<LoginAttemptStatus?, FakeAuthRepository> {
        val auth = FakeAuthRepository(
            ArrayDeque(logins.map { settings(it, "mac") }),
            ArrayDeque(registrations.map { registration(it) }),
        )
        // Restarting Koin on each call gives every scenario a fresh repository, so one test can
        // run two scenarios.
        stopKoin()
        val koin = startKoin {
            modules(domainModule, module {
                single<AuthRepository> { auth }
                single { location }
            })
        }.koin
        // The use case is resolved from the domain module, so the test covers its Koin wiring as
        // well as its branches.
        val result = runBlocking { koin.get<LoginOrRegistrationByMacAddressUseCase>().invoke() }
        return result.getOrNull() to auth
    }

    @After
    fun stop() = stopKoin()

    @Test
    fun aKnownDeviceLogsIn() {
        val (status, auth) = run(listOf(SUCCESS))
        assertEquals(SUCCESS, status)
        assertEquals("mac", auth.sessionId)
        // A device that is already known logs in directly and is never registered.
        assertEquals(0, auth.registrationCalls)
    }

    @Test
    fun aNewDeviceIsRegistered() {
        // An unassociated device is registered, and the registration's session is the one stored.
        val (status, auth) = run(listOf(MAC_ADDRESS_NOT_ASSOCIATED_WITH_USER), listOf(RegistrationStatus.SUCCESS))
        assertEquals(SUCCESS, status)
        assertEquals("r1", auth.sessionId)
    }

    @Test
    fun anExistingUserLogsInAgain() {
        // After a user-exists error the device logs in by MAC again. The second queued answer is
        // SUCCESS, which makes two MAC logins.
        val (status, auth) = run(listOf(MAC_ADDRESS_NOT_ASSOCIATED_WITH_USER, SUCCESS), listOf(ERROR_USER_EXIST))
        assertEquals(SUCCESS, status)
        assertEquals(2, auth.macLoginCalls)
    }

    @Test
    fun anAttachErrorRegistersOnceMore() {
        // One attach error is followed by one more registration, which succeeds. With two attach
        // errors in a row, the use case must stop and report MAC_ADDRESS_NOT_ASSOCIATED_WITH_USER.
        val (status, auth) = run(
            listOf(MAC_ADDRESS_NOT_ASSOCIATED_WITH_USER),
            listOf(ERROR_ATTACH_DEVICE_USER, RegistrationStatus.SUCCESS),
        )
        assertEquals(SUCCESS, status)
        assertEquals(2, auth.registrationCalls)
        val (secondFailure, _) = run(
            listOf(MAC_ADDRESS_NOT_ASSOCIATED_WITH_USER),
            listOf(ERROR_ATTACH_DEVICE_USER, ERROR_ATTACH_DEVICE_USER),
        )
        assertEquals(MAC_ADDRESS_NOT_ASSOCIATED_WITH_USER, secondFailure)
    }

    @Test
    fun failuresAreReportedAsNotAssociated() {
        // A rejected login is reported as not associated, and no session is stored.
        val (rejected, auth) = run(listOf(WRONG_CREDENTIALS))
        assertEquals(MAC_ADDRESS_NOT_ASSOCIATED_WITH_USER, rejected)
        assertEquals(null, auth.sessionId)
        // With no location, no MAC login may be made. The login queue is empty, so an attempt
        // would throw.
        val (noLocation, unused) = run(emptyList(), location = FakeLocationManager(null))
        assertEquals(MAC_ADDRESS_NOT_ASSOCIATED_WITH_USER, noLocation)
        assertEquals(0, unused.macLoginCalls)
    }
}
