/*
 * Looks up popular words matching a keyword through SearchRepository and returns the list as a
 * Result built by runSafety.
 */
package ca.pridadex.domain.usecases.search.impl

import ca.pridadex.domain.error.runSafety
import ca.pridadex.domain.repository.SearchRepository
import ca.pridadex.domain.usecases.search.SearchWordsUseCase

class SearchWordsUseCaseImpl(
    private val searchRepository: SearchRepository
) : SearchWordsUseCase {
    override suspend operator fun invoke(keyWord: String): Result<List<String>> =
        runSafety {
            // keyWord is passed on unchanged, with no trimming.
            searchRepository.searchPopularWords(keyword = keyWord)
        }
}
