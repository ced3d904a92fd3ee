package ca.pridadex.domain.ui_models

/**
 * One row of the on-demand screen.
 */
sealed class OnDemandRowUIModel {
    // The row of content-type buttons; selectedState is the index of the chosen button
    data class TypeButtonsRowUIModel(val selectedState: Int) : OnDemandRowUIModel()
}
