/*
 * Extension helpers over the use-case base types. Each calls invoke and either hands back its
 * Result as is, or unwraps it, giving null or the caller's default on failure.
 */
package ca.pridadex.domain.utils

import ca.pridadex.domain.usecases.base.UseCaseWithParams
import ca.pridadex.domain.usecases.base.UseCaseWithoutParams

suspend fun <P, R> UseCaseWithParams<P, R>.run(params: P): Result<R> = invoke(params)

suspend fun <P, R> UseCaseWithParams<P, R>.getOrNull(params: P): R? = invoke(params).getOrNull()

suspend fun <P, R> UseCaseWithParams<P, R>.getOrDefault(params: P, default: R): R =
    invoke(params).getOrDefault(default)

suspend fun <R> UseCaseWithoutParams<R>.getOrDefault(default: R): R = invoke().getOrDefault(default)
