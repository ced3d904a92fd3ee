package ca.pridadex.domain.usecases.base

/**
 * A use case that needs no input; failures come back in the Result.
 */
interface UseCaseWithoutParams<T> {
    /**
     * Called as useCase(); being suspend, it runs only from a coroutine.
     */
    suspend operator fun invoke(): Result<T>
}
