/*
 * Gives on-demand content providers a shared base. A subclass supplies the raw item list through
 * provideOnDemandItems, and invoke then loads content properties and restricted states for those
 * items before returning them. The repositories are protected so subclasses can reach them too.
 */
package ca.pridadex.domain.usecases.ondemand.impl

import ca.pridadex.domain.dto.OnDemandItem
import ca.pridadex.domain.error.runSafety
import ca.pridadex.domain.repository.AuthRepository
import ca.pridadex.domain.repository.ContentPropertiesRepository
import ca.pridadex.domain.repository.ImageUrlRepository
import ca.pridadex.domain.repository.OnDemandGenresRepository
import ca.pridadex.domain.repository.ParentControlRepository
import ca.pridadex.domain.usecases.ondemand.OnDemandContentProvider
import ca.pridadex.domain.utils.loadAndSetContentProperties
import ca.pridadex.domain.utils.putRestrictedStates

abstract class OnDemandContentProviderAbstract(
    protected val imageRepository: ImageUrlRepository,
    protected val contentPropertiesRepository: ContentPropertiesRepository,
    protected val parentControlRepository: ParentControlRepository,
    protected val authRepository: AuthRepository,
    protected val onDemandGenresRepository: OnDemandGenresRepository
) : OnDemandContentProvider {

    /**
     * The body runs inside runSafety, which produces the returned Result. Restricted states are
     * applied to what loadAndSetContentProperties yields, so properties are always loaded first.
     */
    override suspend fun invoke(): Result<List<OnDemandItem>> = runSafety {
        val items = provideOnDemandItems()
        items.loadAndSetContentProperties(
            repository = contentPropertiesRepository,
            imageRepository = imageRepository,
            authRepository = authRepository,
            onDemandGenresRepository = onDemandGenresRepository
        ).putRestrictedStates(parentControlRepository, authRepository)
        // The returned list is the one provideOnDemandItems produced; the value the chain yields
        // is not used.
        items
    }

    /**
     * Subclasses build the raw items here, and invoke calls it once per call.
     */
    abstract suspend fun provideOnDemandItems(): List<OnDemandItem>
}
