/*
 * String-typed use case contract that, as a fun interface, any lambda can implement.
 */
package ca.pridadex.domain.usecases.signin

import ca.pridadex.domain.usecases.base.UseCaseWithoutParams

fun interface GetSessionIdUseCase: UseCaseWithoutParams<String>
