package ca.pridadex.phones_tablets_ui.player

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import ca.pridadex.domain.dto.OnDemandItem
import ca.pridadex.domain.dto.PlayerDto
import ca.pridadex.phones_tablets_ui.R
import ca.pridadex.phones_tablets_ui.databinding.FragmentPlayerBinding
import ca.pridadex.player.manager.PlayerManager
import ca.pridadex.player.manager.impl.PlayerManagerImpl
import ca.pridadex.preview_thumbnails.SeekPreviewImagesManager
import ca.pridadex.utils.MediaSourceManager
import ca.pridadex.viewmodels.player.PlayerViewModel

/**
 * The player screen (player_dest): plays the PlayerDto or the on-demand item it is given, through
 * PlayerManagerImpl over the secured player view.
 */
class PlayerFragment : Fragment() {

    private val viewModel: PlayerViewModel by viewModels()
    private var playerManager: PlayerManager? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentPlayerBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel

        val manager = PlayerManagerImpl(binding.player, SeekPreviewImagesManager(), MediaSourceManager(requireContext()))
        playerManager = manager
        manager.setProgressUpdateListener { position, duration -> viewModel.onProgress(position, duration) }
        manager.setOnBackListener { findNavController().navigateUp() }
        manager.bookmarkChangeListener { viewModel.changeBookmark() }
        manager.setStreamErrorListener { viewModel.streamError.value = Unit }
        manager.setRestartActionListener { viewModel.restartAction() }
        manager.setRestartStreamListener { viewModel.restartStream() }
        manager.setIPChangeListener { viewModel.ipChanged() }

        viewModel.playerInitModel.observe(viewLifecycleOwner) { manager.initPlayer(it) }
        viewModel.playerUpdate.observe(viewLifecycleOwner) { manager.updatePlayer(it) }
        viewModel.playerInfo.observe(viewLifecycleOwner) { manager.setPlayerInfo(it) }
        viewModel.bookmark.observe(viewLifecycleOwner) { manager.setBookmark(it) }
        viewModel.watchedRanges.observe(viewLifecycleOwner) { binding.player.setWatchedRanges(it) }
        viewModel.mediaStream.observe(viewLifecycleOwner) { manager.playStream(it) }
        viewModel.pauseEvent.observe(viewLifecycleOwner) { manager.onPause() }
        viewModel.streamError.observe(viewLifecycleOwner) {
            Toast.makeText(requireContext(), R.string.player_stream_error, Toast.LENGTH_LONG).show()
        }

        val arguments = requireArguments()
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
        playerManager?.onPause()
        super.onPause()
    }

    override fun onStop() {
        playerManager?.onStop()
        viewModel.onStop()
        super.onStop()
    }

    override fun onDestroyView() {
        playerManager?.onDestroy()
        playerManager = null
        super.onDestroyView()
    }

    companion object {
        private const val ARG_PLAYER_DTO = "playerDto"
        private const val ARG_ON_DEMAND_ITEM = "onDemandItem"
    }
}
