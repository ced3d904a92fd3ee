/*
 * Checks that LoginFlowImpl merges logins that happen at the same time. Three callers start
 * together on runBlocking's single thread, and the repository's 50 ms delay keeps the first
 * password login in progress. All three must get SUCCESS, only one password login may happen, and
 * its session "pw" must be saved.
 */
package ca.pridadex.domain.login

import ca.pridadex.domain.FakeAuthRepository
import ca.pridadex.domain.FakeCredentials
import ca.pridadex.domain.FakeLocationManager
import ca.pridadex.domain.NoCaches
import ca.pridadex.domain.NoRiver
import ca.pridadex.domain.enums.LoginAttemptStatus
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

class LoginFlowImplTest {
    @Test
    fun concurrentCallersShareOneLogin() = runBlocking {
        val auth = FakeAuthRepository(loginDelayMs = 50)
        val credentials = FakeCredentials()
        val flow = LoginFlowImpl(auth, credentials, FakeLocationManager(), NoCaches, NoCaches, NoCaches, NoRiver, NoRiver)

        val results = List(3) { async { flow.login() } }.awaitAll()

        assertEquals(List(3) { LoginAttemptStatus.SUCCESS }, results)
        assertEquals(1, auth.passwordLogins)
        assertEquals("pw", credentials.savedSessionId)
    }
}
