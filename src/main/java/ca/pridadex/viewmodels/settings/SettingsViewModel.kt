/*
 * Builds the settings screen's state from the credentials store, the app settings and use cases.
 * load reads the login synchronously and the version and language in a coroutine. switchAutoplay
 * writes the new value to the settings. openSingleChoice gathers the choices for one setting
 * before raising singleChoiceEvent. Several section flags are fixed values set at construction.
 */
package ca.pridadex.viewmodels.settings

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import ca.pridadex.common.FilterBox
import ca.pridadex.domain.enums.Advisory
import ca.pridadex.domain.enums.LanguageMode
import ca.pridadex.domain.enums.PinUnlockTime
import ca.pridadex.domain.repository.AppSettingsRepository
import ca.pridadex.domain.repository.CredentialsPersistenceRepository
import ca.pridadex.domain.repository.ParentControlRepository
import ca.pridadex.domain.ui_models.ToolBarUIModel
import ca.pridadex.domain.usecases.settings.AppLanguageUseCase
import ca.pridadex.domain.usecases.settings.ApplicationVersionUseCase
import ca.pridadex.domain.usecases.settings.GetAppLangModeUseCase
import ca.pridadex.dto.SingleChoiceCallDto
import ca.pridadex.dto.SingleChoiceType
import ca.pridadex.phones_tablets_ui.R
import ca.pridadex.viewmodels.BaseViewModel
import ca.pridadex.viewmodels.utils.MutableSingleLiveEvent
import kotlinx.coroutines.launch

/**
 * The settings screen: the account (a guest signs in, a user sees the login), the player, guide and
 * parental-control sections, the app's language and version; a tap on the version opens developer mode.
 */
class SettingsViewModel(
    private val context: Context,
    private val credentialsRepository: CredentialsPersistenceRepository,
    private val appSettingsRepository: AppSettingsRepository,
    private val parentControlRepository: ParentControlRepository,
    private val filterBox: FilterBox,
) : BaseViewModel() {

    override val appToolBarData = ToolBarUIModel(title = context.getString(R.string.settings_title))

    private val guest = MutableLiveData(true)
    private val login = MutableLiveData<String>()
    private val version = MutableLiveData<String>()
    private val language = MutableLiveData<String>()
    /**
     * Read once at construction; after that, only switchAutoplay changes it.
     */
    private val autoplay = MutableLiveData(appSettingsRepository.isAutoplayEnabled())
    private val loading = MutableLiveData(false)

    val isGuest: LiveData<Boolean> = guest
    val userLogin: LiveData<String> = login
    val applicationVersion: LiveData<String> = version
    val appLanguage: LiveData<String> = language
    val isAutoplayEnable: LiveData<Boolean> = autoplay
    val isLoadingMode: LiveData<Boolean> = loading
    /**
     * These flags are fixed at construction, and nothing in this class changes them.
     */
    val isAppLanguageVisible: LiveData<Boolean> = MutableLiveData(true)
    val isFaceIdeEnable: LiveData<Boolean> = MutableLiveData(false)

    // no promotions are offered: the promo section stays hidden
    val phonePromoOffer: LiveData<String> = MutableLiveData(null)
    val securityPromoOffer: LiveData<String> = MutableLiveData(null)
    val shouldPromoSectionBeShown: LiveData<Boolean> = MutableLiveData(false)
    val shouldManageSubscriptionItemBeShown: LiveData<Boolean> = MutableLiveData(true)
    val shouldAutoplayItemBeShown: LiveData<Boolean> = MutableLiveData(true)
    val shouldGuideSectionBeShown: LiveData<Boolean> = MutableLiveData(true)
    val shouldParentControlSectionBeShown: LiveData<Boolean> = MutableLiveData(true)

    val developerModeEvent = MutableSingleLiveEvent<Unit>()
    val singleChoiceEvent = MutableSingleLiveEvent<SingleChoiceCallDto>()

    init {
        load()
    }

    /** Reads the account and the app's settings again (the screen calls it when it shows). */
    fun load() {
        val userLogin = credentialsRepository.loadLogin()
        // No stored login, or an empty one, means a guest.
        guest.value = userLogin.isNullOrEmpty()
        login.value = userLogin
        viewModelScope.launch {
            // The version loads first, then the language; a failed use case keeps the previous
            // text.
            useCaseProvider<ApplicationVersionUseCase>()().onSuccess { version.value = it }
            useCaseProvider<AppLanguageUseCase>()().onSuccess { language.value = it }
        }
    }

    fun switchAutoplay() {
        val enabled = autoplay.value != true
        // The value is stored first, then shown; a value not yet set counts as off.
        appSettingsRepository.setAutoplayEnabled(enabled)
        autoplay.value = enabled
    }

    /** The version row's click. */
    fun settingsClick() {
        developerModeEvent.value = Unit
    }

    /** Gathers the choices of [type] and the chosen one, then opens the single-choice screen with them. */
    fun openSingleChoice(type: SingleChoiceType, title: String) {
        loading.value = true
        viewModelScope.launch {
            // If gathering the choices fails, no event is raised; the loading flag is cleared
            // either way.
            runCatching { choices(type) }.onSuccess { (items, selected) ->
                singleChoiceEvent.value = SingleChoiceCallDto(title, type, items, selected)
            }
            loading.value = false
        }
    }

    /**
     * Each choice is an id with its label, paired with the currently selected id, which may be
     * null when none is known.
     */
    private suspend fun choices(type: SingleChoiceType): Pair<List<Pair<Int, String>>, Int?> = when (type) {
        // The channel filter offers all channels or my channels, with the filter box's current
        // channel filter selected.
        SingleChoiceType.CHANNEL -> listOf(
            FilterBox.ALL_CHANNELS to context.getString(R.string.settings_all_channels),
            FilterBox.MY_CHANNELS to context.getString(R.string.settings_my_channels),
        ) to filterBox.channelFilterId
        // All genres comes first. Genres without an id are left out, and a missing name shows as
        // an empty label.
        SingleChoiceType.GENRES ->
            (listOf(FilterBox.ALL_GENRES to context.getString(R.string.settings_all_genres)) +
                filterBox.channelGenres().mapNotNull { genre -> genre.id?.let { it to genre.name.orEmpty() } }) to
                filterBox.genresFilterId
        SingleChoiceType.ADVISORY -> names(Advisory.values().map { it.value }, R.array.settings_advisory_names) to
            parentControlRepository.getAdvisory()?.value
        // No current selection is passed for the PIN unlock time.
        SingleChoiceType.PIN_UNLOCK_TIME -> names(PinUnlockTime.values().map { it.value }, R.array.settings_pin_unlock_time_names) to null
        // The language selection is null when the use case fails.
        SingleChoiceType.LANGUAGE -> names(LanguageMode.values().map { it.value }, R.array.settings_language_names) to
            useCaseProvider<GetAppLangModeUseCase>()().getOrNull()?.value
    }

    /** The enum's values with the names the string array gives them, in the enum's order. */
    private fun names(values: List<Int>, names: Int) = values.zip(context.resources.getStringArray(names))
}
