package ca.pridadex.domain.error

import ca.pridadex.domain.enums.LoginAttemptStatus
import ca.pridadex.domain.login.LoginFlow
import ca.pridadex.domain.services.NetworkStateManager
import org.koin.java.KoinJavaComponent.inject

/***
 * 1. Runs the action.
 * 2. If it failed and we dont have connection we wait until it is, then the action is run again.
 * 3. If that errored with a relogin request, than relogin is performed and the action is run once more.
 */
suspend fun <R> runSafety(
    action: suspend () -> R,
): Result<R> {
    // Returns the first result as is when it succeeds; on failure, control only comes back through
    // the non-local returns below.
    return runCatching { action() }
        .handleConnectionIssues {
            // This second attempt's result is what runSafety returns unless a relogin succeeds or
            // the login flow itself throws.
            return runCatching { action() }
                .handleReLogin(
                    reLoginOnSuccess = { return runCatching { action() } },
                    onFailure = { return Result.failure(it) },
                )
        }
}

/**
 * Must stay inline so the lambdas' returns leave runSafety instead of this function.
 */
private suspend inline fun <R> Result<R>.handleConnectionIssues(
    onConnectionFixed: () -> R,
): Result<R> = run {
    // The retry runs after any failure, whether or not the network was the cause.
    exceptionOrNull()?.let {
        val networkManager: NetworkStateManager by inject(NetworkStateManager::class.java)
        // We dont have connection, so we should wait until it is.
        if(networkManager.isNetworkAvailable().not()) {
            networkManager.tryFixNetworkAvailability()
        }
        // We can call the action again if the connection is fixed, or it was available.
        onConnectionFixed()
    }
    this
}

private suspend inline fun <R> Result<R>.handleReLogin(
    reLoginOnSuccess: () -> Unit,
    onFailure: (Throwable) -> Unit,
): Result<R> = run {
    exceptionOrNull()?.let {
        val domainErrorHandler: DomainErrorHandler by inject(DomainErrorHandler::class.java)
        when (it) {
            is ApiExceptions.NeedsReloginToResolveException -> {
                val loginFlow: LoginFlow by inject(LoginFlow::class.java)
                val networkStateManager: NetworkStateManager by inject(NetworkStateManager::class.java)
                runCatching {
                    loginFlow.login().let { loginAttempt ->
                        when (loginAttempt) {
                            // Never returns here, because the lambda leaves runSafety with the
                            // third attempt.
                            LoginAttemptStatus.SUCCESS -> reLoginOnSuccess.invoke()
                            // These outcomes fall through, so the second attempt's failure is
                            // returned.
                            LoginAttemptStatus.INVALID_REFRESH_TOKEN,
                            LoginAttemptStatus.WRONG_CREDENTIALS,
                            -> networkStateManager.handleInvalidWebTokenState()
                            else -> Unit
                        }
                    }
                }.exceptionOrNull()?.let { error ->
                    // the login flow itself failed.
                    loginFlow.clearState()
                    domainErrorHandler.handleError(error)
                    // Leaves runSafety with the login error instead of the action's error.
                    onFailure(error)
                }
            }
            // execute handlers for all other domain errors.
            else -> domainErrorHandler.handleError(it)
        }
    }
    this
}
