/*
 * Starts Koin when the application is created, binding it to the application context and
 * registering the api, services, repository, domain, settings and cast modules.
 */
package ca.pridadex.phones_tablets_ui

import android.app.Application
import ca.pridadex.domain.di.domainModule
import ca.pridadex.phones_tablets_ui.di.apiModule
import ca.pridadex.phones_tablets_ui.di.castModule
import ca.pridadex.phones_tablets_ui.di.repositoryModule
import ca.pridadex.phones_tablets_ui.di.servicesModule
import ca.pridadex.phones_tablets_ui.di.settingsModule
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin

/** The application: starts Koin, which the domain code reads through KoinJavaComponent. */
class App : Application() {
    override fun onCreate() {
        super.onCreate()
        // Application.onCreate runs before any activity is created, so the graph is ready for
        // every screen's injection.
        startKoin {
            androidContext(this@App)
            modules(apiModule, servicesModule, repositoryModule, domainModule)
            modules(settingsModule)
            modules(castModule)
        }
    }
}
