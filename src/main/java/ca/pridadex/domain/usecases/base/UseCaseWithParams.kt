package ca.pridadex.domain.usecases.base

/**
 * A use case that takes one input; failures come back in the Result.
 */
interface UseCaseWithParams<P, T> {
    /**
     * Called as useCase(params); being suspend, it runs only from a coroutine.
     */
    suspend operator fun invoke(params: P): Result<T>
}
