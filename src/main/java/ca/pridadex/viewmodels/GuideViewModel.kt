/*
 * Holds the guide's chosen day and turns it into toolbar labels. It also raises one-shot events
 * that open the date picker, with the current day, and the filters.
 */
package ca.pridadex.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import ca.pridadex.viewmodels.utils.MutableSingleLiveEvent
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.format.TextStyle
import java.util.Locale

/** The guide's toolbar: the chosen day, the date picker, search and filters. */
class GuideViewModel : BaseViewModel() {

    /**
     * Starts at today's date.
     */
    private val selectedDate = MutableLiveData(LocalDate.now())
    private val emptyData = MutableLiveData(true)

    /**
     * Compares against the current date each time the chosen day changes, so it is true only while
     * that day is today.
     */
    val isCurrDay: LiveData<Boolean> = selectedDate.map { it == LocalDate.now() }
    val isEmptyData: LiveData<Boolean> = emptyData
    /**
     * Day number, then the full month name, with no year.
     */
    val dateName: LiveData<String> = selectedDate.map { it.format(DateTimeFormatter.ofPattern("d MMMM")) }
    /**
     * Falls back to today when no day is set, and gives the weekday's full name in the default
     * locale.
     */
    val dayName: String
        get() = (selectedDate.value ?: LocalDate.now()).dayOfWeek.getDisplayName(TextStyle.FULL, Locale.getDefault())

    val datePickerEvent = MutableSingleLiveEvent<LocalDate>()
    val filtersEvent = MutableSingleLiveEvent<Unit>()

    fun showDatePicker() {
        datePickerEvent.value = selectedDate.value
    }

    fun showFilters() {
        filtersEvent.value = Unit
    }
}
