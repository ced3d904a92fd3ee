package ca.pridadex.phones_tablets_ui.utils

import android.widget.Button
import android.widget.TextView
import androidx.databinding.BindingAdapter
import androidx.lifecycle.LiveData
import ca.pridadex.dto.WatchedState
import ca.pridadex.phones_tablets_ui.R
import ca.pridadex.domain.ui_models.PlayerCarouselModel
import ca.pridadex.domain.ui_models.ProgramItemUIModel
import java.time.ZoneId
import java.time.format.DateTimeFormatter

/**
 * Both patterns use the device's default locale for day and month names.
 */
private val timeFormat = DateTimeFormatter.ofPattern("HH:mm")
private val dayTimeFormat = DateTimeFormatter.ofPattern("EEE d MMM, HH:mm")

/** The program's air time ("20:00 - 21:30"; show times also give the day), else its subtitle. */
@BindingAdapter("timeStamp")
fun setTimeStamp(view: TextView, model: ProgramItemUIModel?) {
    // Times are shown in the device's zone, whatever zone the model carries.
    val start = model?.startTime?.withZoneSameInstant(ZoneId.systemDefault())
    view.text = when {
        // A null model clears the text.
        model == null -> null
        start == null -> model.subTitle
        else -> {
            val from = start.format(if (model.isShowTime) dayTimeFormat else timeFormat)
            val end = model.getEndTime()?.withZoneSameInstant(ZoneId.systemDefault())
            // The end time never carries the day, even when the start does.
            if (end == null) from else "$from - ${end.format(timeFormat)}"
        }
    }
}

/** A player carousel card's time stamp: its program's air time. */
@BindingAdapter("timeStamp")
fun setTimeStamp(view: TextView, model: PlayerCarouselModel?) = setTimeStamp(view, model?.programItemUIModel)

/** The watch button's words from the watched state: watch, resume from the saved position, or watch again. */
@BindingAdapter("watchText")
fun setWatchText(view: Button, watchedState: LiveData<WatchedState>?) {
    val res = view.resources
    // A missing LiveData or an empty value falls through to the plain watch words.
    view.text = when (val state = watchedState?.value) {
        is WatchedState.InProgress -> res.getString(
            R.string.details_page_resume, state.positionInSeconds / 3600, state.positionInSeconds / 60 % 60, state.positionInSeconds % 60
        )
        WatchedState.Watched -> res.getString(R.string.details_page_watch_again)
        else -> res.getString(R.string.details_page_watch)
    }
}
