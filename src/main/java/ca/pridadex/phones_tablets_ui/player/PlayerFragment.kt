/*
 * Plays a PlayerDto or an on-demand item taken from the fragment's arguments. The view model
 * decides what plays, and a PlayerManagerImpl built over the player view does the playing. Manager
 * events are forwarded to the view model through listeners, and view-model LiveData drives the
 * manager, the controls, the carousel and navigation. The manager lives from view creation to view
 * destruction and follows the fragment's resume, pause and stop. The cast session's playing item
 * is refreshed on each progress tick and each new stream, and cleared when the view goes.
 */
package ca.pridadex.phones_tablets_ui.player

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.navOptions
import ca.pridadex.cast.util.CastSessionManager
import ca.pridadex.domain.dto.OnDemandItem
import ca.pridadex.domain.dto.PlayerDto
import ca.pridadex.phones_tablets_ui.R
import ca.pridadex.phones_tablets_ui.databinding.FragmentPlayerBinding
import ca.pridadex.phones_tablets_ui.utils.askParentControlPin
import ca.pridadex.player.manager.PlayerManager
import ca.pridadex.player.manager.impl.PlayerManagerImpl
import ca.pridadex.preview_thumbnails.SeekPreviewImagesManager
import ca.pridadex.utils.MediaSourceManager
import ca.pridadex.viewmodels.player.PlayerViewModel
import ca.pridadex.viewmodels.purchase.ContinueRegistrationViewModel
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import okhttp3.Request
import org.koin.java.KoinJavaComponent

/**
 * One HTTP client at file level is shared by every player screen in the process, so connections
 * are reused across screens.
 */
private val http = OkHttpClient()

/**
 * The player screen (player_dest): plays the PlayerDto or the on-demand item it is given, through
 * PlayerManagerImpl over the secured player view.
 */
class PlayerFragment : Fragment() {

    private val viewModel: PlayerViewModel by viewModels()
    private var playerManager: PlayerManager? = null
    // The cast session manager is looked up from Koin on first use, not when the fragment is
    // created.
    private val cast by lazy { KoinJavaComponent.get<CastSessionManager>(CastSessionManager::class.java) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentPlayerBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel

        val manager = PlayerManagerImpl(binding.player, SeekPreviewImagesManager(), MediaSourceManager(requireContext()))
        // The manager is kept in a field so the lifecycle callbacks below can reach it and
        // onDestroyView can release it.
        playerManager = manager
        manager.setProgressUpdateListener { position, duration ->
            viewModel.onProgress(position, duration)
            // The cast item is rebuilt on every progress tick, so a cast device picks up the
            // current position.
            cast.playing = viewModel.castItem(position)
        }
        manager.setOnBackListener { findNavController().navigateUp() }
        manager.bookmarkChangeListener { viewModel.changeBookmark() }
        manager.setStreamErrorListener { viewModel.streamError.value = Unit }
        manager.setRestartActionListener { viewModel.restartAction() }
        manager.setRestartStreamListener { viewModel.restartStream() }
        manager.setIPChangeListener { viewModel.ipChanged() }
        manager.setLoadSeekPreviewImagesListener { url -> seekPreviews(url.orEmpty()) }
        // previousAndNext holds two optional actions; a button does nothing while its action is
        // null.
        manager.setOnPreviousButtonClickListener { viewModel.previousAndNext.value?.first?.invoke() }
        manager.setOnNextButtonClickListener { viewModel.previousAndNext.value?.second?.invoke() }
        binding.nextEpisodeButton.setOnClickListener { viewModel.previousAndNext.value?.second?.invoke() }
        viewModel.checkParentControlListener = { onGranted ->
            askParentControlPin(requireContext()) { viewLifecycleOwner.lifecycleScope.launch { onGranted() } }
        }

        viewModel.playerInitModel.observe(viewLifecycleOwner) { manager.initPlayer(it) }
        viewModel.playerUpdate.observe(viewLifecycleOwner) { manager.updatePlayer(it) }
        viewModel.playerInfo.observe(viewLifecycleOwner) { manager.setPlayerInfo(it) }
        viewModel.bookmark.observe(viewLifecycleOwner) { manager.setBookmark(it) }
        viewModel.watchedRanges.observe(viewLifecycleOwner) { binding.player.setWatchedRanges(it) }
        viewModel.previousAndNext.observe(viewLifecycleOwner) { (previous, next) ->
            binding.player.showPreviousAndNext(previous != null, next != null)
        }
        viewModel.isNextEpisodeVisible.observe(viewLifecycleOwner) { binding.nextEpisodeButton.isVisible = it }
        viewModel.carousel.observe(viewLifecycleOwner) { items ->
            binding.player.controller.playerCarouselView.setAdapter(PlayerCarouselAdapter(items) { viewModel.playProgram(it) })
        }
        viewModel.mediaStream.observe(viewLifecycleOwner) {
            manager.playStream(it)
            // A new stream resets the cast item with no position.
            cast.playing = viewModel.castItem(null)
        }
        // a cast device chosen here gets what plays (cast.playing); the expanded controller takes the player's place
        val castingBefore = cast.loaded.value == true
        cast.loaded.observe(viewLifecycleOwner) { loaded ->
            if (loaded && !castingBefore) {
                // The player is popped inclusively, so Back from the expanded controller skips the
                // player screen.
                findNavController().navigate(R.id.cast_expanded_dest, null, navOptions { popUpTo(R.id.player_dest) { inclusive = true } })
            }
        }
        viewModel.pauseEvent.observe(viewLifecycleOwner) { manager.onPause() }
        viewModel.notInTier.observe(viewLifecycleOwner) { findNavController().navigate(ContinueRegistrationViewModel.open) }
        viewModel.streamError.observe(viewLifecycleOwner) {
            Toast.makeText(requireContext(), R.string.player_stream_error, Toast.LENGTH_LONG).show()
        }

        val arguments = requireArguments()
        // The typed getParcelable and getSerializable overloads are deprecated, so the warning is
        // suppressed; either argument may be absent and passed as null.
        @Suppress("DEPRECATION")
        viewModel.start(
            arguments.getParcelable<PlayerDto>(ARG_PLAYER_DTO),
            arguments.getSerializable(ARG_ON_DEMAND_ITEM) as OnDemandItem?,
            javaClass.simpleName
        )
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        playerManager?.onResume()
    }

    override fun onPause() {
        // The manager pauses before super.onPause, while the fragment is still in its resumed
        // state.
        playerManager?.onPause()
        super.onPause()
    }

    override fun onStop() {
        playerManager?.onStop()
        viewModel.onStop()
        super.onStop()
    }

    override fun onDestroyView() {
        // After release the field is nulled, so no later callback reaches a destroyed player; the
        // cast item is cleared because nothing plays any more.
        playerManager?.onDestroy()
        playerManager = null
        cast.playing = null
        super.onDestroyView()
    }

    /** The seek previews of a stream: the strip the server keeps beside it (its address ending in .png). */
    private fun seekPreviews(streamUrl: String): ByteArray =
        http.newCall(Request.Builder().url(streamUrl.substringBeforeLast('.') + ".png").build()).execute().use { it.body.bytes() }

    companion object {
        private const val ARG_PLAYER_DTO = "playerDto"
        private const val ARG_ON_DEMAND_ITEM = "onDemandItem"
    }
}
