package ca.pridadex.domain.usecases.search

import ca.pridadex.domain.usecases.base.UseCaseWithParams

/**
 * Popular search words starting like a keyword.
 */
interface SearchWordsUseCase : UseCaseWithParams<String, List<String>>
