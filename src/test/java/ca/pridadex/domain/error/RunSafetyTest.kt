/*
 * Tests runSafety with Koin started on a FakeNetwork, a RecordingErrorHandler and a LoginFlow that
 * counts its calls and always succeeds. The tests set the expected behaviour. An IOException while
 * offline should repair the network and run the block again. NeedsReloginToResolveException should
 * log in and rerun. Any other error should go to the error handler and come back as a failed
 * Result.
 */
package ca.pridadex.domain.error

import ca.pridadex.domain.FakeNetwork
import ca.pridadex.domain.RecordingErrorHandler
import ca.pridadex.domain.enums.LoginAttemptStatus
import ca.pridadex.domain.login.LoginFlow
import ca.pridadex.domain.services.NetworkStateManager
import java.io.IOException
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module

class RunSafetyTest {
    private val network = FakeNetwork()
    private val errors = RecordingErrorHandler()
    private var logins = 0
    private val loginFlow = object : LoginFlow {
        override suspend fun login(): LoginAttemptStatus? = LoginAttemptStatus.SUCCESS.also { logins++ }
        override fun clearState() = Unit
    }

    @Before
    fun startKoinWithFakes() {
        // Any context left by another test is stopped first, because Koin's startKoin throws when
        // a context is already running.
        stopKoin()
        startKoin {
            modules(module {
                single<NetworkStateManager> { network }
                single<DomainErrorHandler> { errors }
                single<LoginFlow> { loginFlow }
            })
        }
    }

    @After
    fun stop() = stopKoin()

    @Test
    fun retriesWhenTheNetworkIsBack() = runBlocking {
        network.available = false
        var runs = 0
        // The first run throws because the network is down. After one repair the network is
        // available, so the second run returns "ok", which gives two runs and one fix.
        val result = runSafety { runs++; if (!network.available) throw IOException("offline"); "ok" }
        assertEquals("ok", result.getOrNull())
        assertEquals(1, network.fixes)
        assertEquals(2, runs)
    }

    @Test
    fun logsInAgainOnTheReloginException() = runBlocking {
        var runs = 0
        // The block returns its own run count. The assertions expect it to run three times in all
        // while login runs once and nothing reaches the error handler.
        val result = runSafety {
            runs++
            if (logins == 0) throw ApiExceptions.NeedsReloginToResolveException()
            runs
        }
        assertEquals(3, result.getOrNull())
        assertEquals(1, logins)
        assertTrue(errors.errors.isEmpty())
    }

    @Test
    fun otherErrorsGoToTheErrorHandler() = runBlocking {
        val error = IllegalStateException("bad answer")
        // The same exception instance must come back in the Result, not a wrapper around it.
        val result = runSafety<Unit> { throw error }
        assertSame(error, result.exceptionOrNull())
        assertEquals(listOf<Throwable>(error), errors.errors)
        assertEquals(0, logins)
    }
}
