package ca.pridadex.viewmodels

import androidx.lifecycle.ViewModel
import ca.pridadex.domain.ui_models.ToolBarUIModel
import ca.pridadex.viewmodels.utils.MutableSingleLiveEvent
import org.koin.java.KoinJavaComponent

/** Base of the screens' view models: the toolbar's data and actions, and use cases from Koin. */
open class BaseViewModel : ViewModel() {

    open val appToolBarData: ToolBarUIModel = ToolBarUIModel()

    val accountDialogEvent = MutableSingleLiveEvent<Unit>()
    val searchPageEvent = MutableSingleLiveEvent<Unit>()

    fun showAccountDialog() {
        accountDialogEvent.value = Unit
    }

    fun navigateToSearchPage() {
        searchPageEvent.value = Unit
    }

    /**
     * Resolves T by its class from the global Koin context on every call, and fails when no
     * definition of T is declared.
     */
    inline fun <reified T : Any> useCaseProvider(): T = KoinJavaComponent.get(T::class.java)
}
