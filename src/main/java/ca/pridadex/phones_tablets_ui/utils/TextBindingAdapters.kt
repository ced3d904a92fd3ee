package ca.pridadex.phones_tablets_ui.utils

import android.widget.TextView
import androidx.databinding.BindingAdapter
import ca.pridadex.domain.ui_models.ProgramItemUIModel
import java.time.ZoneId
import java.time.format.DateTimeFormatter

private val timeFormat = DateTimeFormatter.ofPattern("HH:mm")
private val dayTimeFormat = DateTimeFormatter.ofPattern("EEE d MMM, HH:mm")

/** The program's air time ("20:00 - 21:30"; show times also give the day), else its subtitle. */
@BindingAdapter("timeStamp")
fun setTimeStamp(view: TextView, model: ProgramItemUIModel?) {
    val start = model?.startTime?.withZoneSameInstant(ZoneId.systemDefault())
    view.text = when {
        model == null -> null
        start == null -> model.subTitle
        else -> {
            val from = start.format(if (model.isShowTime) dayTimeFormat else timeFormat)
            val end = model.getEndTime()?.withZoneSameInstant(ZoneId.systemDefault())
            if (end == null) from else "$from - ${end.format(timeFormat)}"
        }
    }
}
