/*
 * Shows and flips two developer switches. Each switch starts false and is filled from its use case
 * once, at creation. Flipping a switch writes the new value to its store and reads it back, so the
 * screen shows what was stored.
 */
package ca.pridadex.viewmodels.settings

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import ca.pridadex.domain.repository.AppSettingsRepository
import ca.pridadex.domain.ui_models.ToolBarUIModel
import ca.pridadex.domain.usecases.settings.OktaApiPreviewStateUseCase
import ca.pridadex.domain.usecases.settings.PreviewApiSettingsUseCase
import ca.pridadex.interfaces.AppPreferences
import ca.pridadex.phones_tablets_ui.R
import ca.pridadex.viewmodels.BaseViewModel
import kotlinx.coroutines.launch

/** Developer mode: switches the preview API and the Okta preview that the sign-in use cases read. */
class DeveloperModeViewModel(
    context: Context,
    private val appPreferences: AppPreferences,
    private val appSettingsRepository: AppSettingsRepository,
) : BaseViewModel() {

    override val appToolBarData = ToolBarUIModel(title = context.getString(R.string.settings_developer_mode))

    private val preview = MutableLiveData(false)
    private val okta = MutableLiveData(false)

    val previewApi: LiveData<Boolean> = preview
    val oktaPreview: LiveData<Boolean> = okta

    init {
        viewModelScope.launch {
            // Both reads run in turn in one coroutine, and a failure leaves that switch at false.
            useCaseProvider<PreviewApiSettingsUseCase>()().onSuccess { preview.value = it }
            useCaseProvider<OktaApiPreviewStateUseCase>()().onSuccess { okta.value = it }
        }
    }

    fun switchPreviewApi() {
        // A value not yet loaded (null) counts as off, so the first switch turns it on.
        appPreferences.isPreviewApiEnable = preview.value != true
        preview.value = appPreferences.isPreviewApiEnable
    }

    fun switchOktaPreview() {
        appSettingsRepository.setOktaPreviewEnabled(okta.value != true)
        // The shown value is read back from the repository rather than reusing the value just
        // written.
        okta.value = appSettingsRepository.isOktaPreviewEnabled()
    }
}
