/*
 * Parameterless use case contract yielding the app language as a LanguageMode.
 */
package ca.pridadex.domain.usecases.settings

import ca.pridadex.domain.enums.LanguageMode
import ca.pridadex.domain.usecases.base.UseCaseWithoutParams

interface GetAppLangModeUseCase : UseCaseWithoutParams<LanguageMode>
