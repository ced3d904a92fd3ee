package ca.pridadex.generated.infrastructure.converters.utils

/**
 * Runs a conversion and gives the fallback when it throws (an unparsable or unknown value).
 */
object ConversionErrorHandler {
    /**
     * Only RuntimeException is caught; other throwables still propagate.
     */
    fun <T> tryConvert(block: () -> T, fallback: T): T =
        try {
            block()
        } catch (e: RuntimeException) {
            fallback
        }
}
