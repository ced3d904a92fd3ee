/*
 * Declares the settings screens' Koin view models, which draw their dependencies from the other
 * modules, together with a single FilterBox that every screen asking for it shares.
 */
package ca.pridadex.phones_tablets_ui.di

import ca.pridadex.common.FilterBox
import ca.pridadex.viewmodels.settings.DeveloperModeViewModel
import ca.pridadex.viewmodels.settings.MultipleChoiceViewModel
import ca.pridadex.viewmodels.settings.SettingsViewModel
import ca.pridadex.viewmodels.settings.SingleChoiceViewModel
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/** The settings screens' view models and the channel filters they share. */
val settingsModule = module {
    // As a single, the same FilterBox holds the filter state for every settings screen.
    single { FilterBox(get(), get()) }
    // Each viewModel entry is created per owner and kept across configuration changes;
    // androidContext() is the application context.
    viewModel { SettingsViewModel(androidContext(), get(), get(), get(), get()) }
    viewModel { SingleChoiceViewModel(get()) }
    viewModel { MultipleChoiceViewModel(get(), get(), get()) }
    viewModel { DeveloperModeViewModel(androidContext(), get(), get()) }
}
