package ca.pridadex.services

import android.util.Log
import ca.pridadex.domain.error.DomainErrorHandler
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

/** Logs the use-case errors that runSafety could not resolve and passes them on to whoever shows them. */
class DomainErrorHandlerImpl : DomainErrorHandler {

    private val errorsFlow = MutableSharedFlow<Throwable>(extraBufferCapacity = 16)
    val errors: SharedFlow<Throwable> = errorsFlow

    override fun handleError(error: Throwable) {
        Log.w(TAG, "use case failed", error)
        // tryEmit never suspends. With no collector the error is dropped, and it is also dropped
        // once 16 errors wait for a slow collector.
        errorsFlow.tryEmit(error)
    }

    companion object {
        private const val TAG = "DomainError"
    }
}
