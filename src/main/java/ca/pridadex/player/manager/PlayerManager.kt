/*
 * Declares the calls a player screen makes: setup and updates, display data, starting a stream,
 * forwarding lifecycle events, and registering callbacks that the player invokes later with
 * positions, errors, locales and button taps.
 */
package ca.pridadex.player.manager

import ca.pridadex.domain.ui_models.MediaStreamDto
import ca.pridadex.domain.ui_models.PlayerInfoUIModel
import ca.pridadex.domain.ui_models.PlayerInitModelUI
import ca.pridadex.domain.ui_models.PlayerSettingsUI
import ca.pridadex.domain.ui_models.PlayerUpdateUIDto

/**
 * What the player screen asks of the player: what to show, what to play, and the user's actions.
 */
interface PlayerManager {
    fun initPlayer(playerInitModelUI: PlayerInitModelUI)
    fun updatePlayer(playerUpdateDto: PlayerUpdateUIDto)
    fun setPlayerInfo(playerInfo: PlayerInfoUIModel)
    fun bookmarkChangeListener(callBack: () -> Unit)
    fun setBookmark(isBookmark: Boolean)
    fun playStream(mediaStreamDto: MediaStreamDto)
    /**
     * The callback is a suspend function taking a nullable string and returning image bytes, so it
     * can only be invoked from a coroutine.
     */
    fun setLoadSeekPreviewImagesListener(callBack: suspend (String?) -> ByteArray)
    fun setProgressUpdateListener(callBack: (Long, Long) -> Unit)
    /**
     * These four carry the host's lifecycle events to the player, in the order the host receives
     * them.
     */
    fun onPause()
    fun onResume()
    fun onStop()
    fun onDestroy()
    fun setOnBackListener(callBack: () -> Unit)
    fun setStreamErrorListener(callBack: () -> Unit)
    fun setAudioLocaleChangeListener(callBack: (String?) -> Unit)
    fun setSubtitleLocaleChangeListener(callBack: (String?) -> Unit)
    fun setOnNextButtonClickListener(callBack: () -> Unit)
    fun setOnPreviousButtonClickListener(callBack: () -> Unit)
    fun setSettings(playerSettings: PlayerSettingsUI)
    fun setSubtitlesEnableStatusChangeListener(callBack: (Boolean) -> Unit)
    fun setCastStreamError(callBack: () -> Unit)
    fun setRestartStreamListener(callBack: () -> Unit)
    fun setRestartActionListener(callBack: () -> Unit)
    fun setIPChangeListener(callBack: () -> Unit)
}
