package ca.pridadex.domain.error

/**
 * Errors of server calls that the domain reacts to.
 */
sealed class ApiExceptions(message: String?, cause: Throwable? = null) : Exception(message, cause) {
    // The session is no longer valid: runSafety logs in again and retries
    class NeedsReloginToResolveException(message: String? = null, cause: Throwable? = null) :
        ApiExceptions(message, cause)
}
