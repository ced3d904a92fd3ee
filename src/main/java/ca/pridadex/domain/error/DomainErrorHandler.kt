package ca.pridadex.domain.error

/**
 * Receives every use-case error that runSafety could not resolve, e.g. to show it to the user.
 */
interface DomainErrorHandler {
    /**
     * Takes any Throwable, not only ApiExceptions, so implementations must handle unknown types.
     */
    fun handleError(error: Throwable)
}
