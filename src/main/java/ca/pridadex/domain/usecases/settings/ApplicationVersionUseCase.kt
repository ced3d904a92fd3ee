/*
 * Parameterless use case contract yielding the application version as a String.
 */
package ca.pridadex.domain.usecases.settings

import ca.pridadex.domain.usecases.base.UseCaseWithoutParams

interface ApplicationVersionUseCase : UseCaseWithoutParams<String>
