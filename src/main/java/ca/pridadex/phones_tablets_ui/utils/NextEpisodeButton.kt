package ca.pridadex.phones_tablets_ui.utils

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.button.MaterialButton

/**
 * The player's button that offers the series' next episode.
 */
class NextEpisodeButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    MaterialButton(context, attrs)
