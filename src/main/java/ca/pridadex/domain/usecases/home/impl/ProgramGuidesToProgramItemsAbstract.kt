package ca.pridadex.domain.usecases.home.impl

import ca.pridadex.domain.dto.ProgramGuideItem
import ca.pridadex.domain.error.runSafety
import ca.pridadex.domain.repository.AuthRepository
import ca.pridadex.domain.repository.ChannelsRepository
import ca.pridadex.domain.repository.ContentPropertiesRepository
import ca.pridadex.domain.repository.HomeRepository
import ca.pridadex.domain.repository.ImageUrlRepository
import ca.pridadex.domain.repository.ParentControlRepository
import ca.pridadex.domain.ui_models.ProgramItemUIModel
import ca.pridadex.domain.usecases.home.ProgramsProvider
import ca.pridadex.domain.utils.isReadyForShowing
import ca.pridadex.domain.utils.toProgramItems

/**
 * Abstract base class for use cases that provide a list of program guide items and then
 * transform them into a list of ProgramItemUIModel objects.
 *
 * Subclasses are responsible for implementing the specific source of the program guide data
 * by overriding the `provideProgramGuideItems` method.
 *
 * @param homeRepository Repository for accessing home-screen related data.
 * @param contentPropertiesRepository Repository for content properties.
 * @param imageUrlRepository Repository for content image URLs.
 * @param channelsRepository Repository for channel information.
 * @param authRepository Repository for authentication state.
 * @param parentControlRepository Repository for parental control settings.
 */
abstract class ProgramGuidesToProgramItemsAbstract(
    protected val homeRepository: HomeRepository,
    protected val contentPropertiesRepository: ContentPropertiesRepository,
    private val imageUrlRepository: ImageUrlRepository,
    private val channelsRepository: ChannelsRepository,
    private val authRepository: AuthRepository,
    private val parentControlRepository: ParentControlRepository
) : ProgramsProvider {

    /**
     * Invokes the use case to provide a list of UI-ready program items.
     *
     * This function executes the main logic within a safety wrapper (`runSafety`). It filters
     * the raw program guide items to include only those ready for display and then maps them
     * to ProgramItemUIModel using the provided repositories.
     *
     * @return A Result containing a list of ProgramItemUIModel if successful, or an error instance.
     */
    override suspend operator fun invoke(): Result<List<ProgramItemUIModel>> = runSafety {
            // Filtering runs before mapping, so items that fail isReadyForShowing never reach
            // toProgramItems and cost no repository lookups. Whatever provideProgramGuideItems or
            // the mapping throws is caught inside runSafety, so the result comes back as a failed
            // Result rather than an exception. An empty source list, or one where no item is
            // ready, gives an empty list.
            provideProgramGuideItems()
                .filter { it.isReadyForShowing() }
                .toProgramItems(
                    imageUrlRepository,
                    contentPropertiesRepository,
                    channelsRepository,
                    parentControlRepository,
                    authRepository
                )
        }

    /**
     * An abstract suspend function that must be implemented by subclasses to provide the list
     * of raw program guide items, which will then be processed by the `invoke` method.
     *
     * @return A list of ProgramGuideItem objects.
     */
    abstract suspend fun provideProgramGuideItems(): List<ProgramGuideItem>
}
