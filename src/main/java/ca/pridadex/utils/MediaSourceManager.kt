package ca.pridadex.utils

import android.content.Context
import ca.pridadex.domain.dto.MediaStream
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.util.Util

/**
 * Makes ExoPlayer's media source of a stream (the build's ExoPlayer plays progressive streams); null
 * when the stream has no address.
 */
class MediaSourceManager(context: Context) {
    /**
     * The user agent names the app by its package name.
     */
    private val dataSourceFactory = DefaultDataSourceFactory(context, Util.getUserAgent(context, context.packageName))

    /**
     * Every stream becomes a progressive source whatever its format. A null url gives null rather
     * than a source that fails.
     */
    fun getMediaSource(mediaStream: MediaStream): MediaSource? = mediaStream.url?.let { url ->
        ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(MediaItem.fromUri(url))
    }
}
