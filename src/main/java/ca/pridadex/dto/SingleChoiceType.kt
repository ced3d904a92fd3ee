package ca.pridadex.dto

/** What a single-choice list chooses (SingleChoiceViewModel.init). */
enum class SingleChoiceType {
    /**
     * These constants are serialized by name inside SingleChoiceCallDto, so renaming one breaks
     * saved arguments.
     */
    CHANNEL,
    GENRES,
    ADVISORY,
    PIN_UNLOCK_TIME,
    LANGUAGE,
}
