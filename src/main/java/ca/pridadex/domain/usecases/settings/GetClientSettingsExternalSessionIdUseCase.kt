/*
 * Parameterless use case contract yielding the external session id as a String.
 */
package ca.pridadex.domain.usecases.settings

import ca.pridadex.domain.usecases.base.UseCaseWithoutParams

interface GetClientSettingsExternalSessionIdUseCase : UseCaseWithoutParams<String>
