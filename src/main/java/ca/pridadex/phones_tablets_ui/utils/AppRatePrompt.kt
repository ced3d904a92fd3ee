package ca.pridadex.phones_tablets_ui.utils

import android.content.Intent
import android.net.Uri
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import ca.pridadex.domain.usecases.rate.CheckAppRateUseCase
import ca.pridadex.domain.usecases.rate.UpdateAppRateUseCase
import ca.pridadex.phones_tablets_ui.R
import kotlinx.coroutines.launch
import org.koin.java.KoinJavaComponent

/**
 * At the app's start, asks for a rating when CheckAppRateUseCase says it is time; either answer is recorded by
 * UpdateAppRateUseCase (so it is not asked again), and "Rate now" opens the app's page in the store.
 */
fun AppCompatActivity.askAppRateIfDue() {
    lifecycleScope.launch {
        // A failed check counts as not due, as does false, and then nothing is asked.
        if (KoinJavaComponent.get<CheckAppRateUseCase>(CheckAppRateUseCase::class.java)().getOrNull() != true) return@launch
        // Recording runs apart from the dialog, so a tap closes it at once.
        val record = { lifecycleScope.launch { KoinJavaComponent.get<UpdateAppRateUseCase>(UpdateAppRateUseCase::class.java)() } }
        AlertDialog.Builder(this@askAppRateIfDue)
            .setTitle(R.string.app_rate_title)
            .setMessage(R.string.app_rate_message)
            .setPositiveButton(R.string.app_rate_yes) { _, _ ->
                record()
                // The answer is already recorded; if no app handles the market link, starting it
                // fails quietly.
                runCatching { startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName"))) }
            }
            .setNegativeButton(R.string.app_rate_no) { _, _ -> record() }
            .show()
    }
}
