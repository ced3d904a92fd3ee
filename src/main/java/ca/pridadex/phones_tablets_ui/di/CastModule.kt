package ca.pridadex.phones_tablets_ui.di

import androidx.mediarouter.media.MediaRouter
import ca.pridadex.cast.util.CastMessageSender
import ca.pridadex.cast.util.CastMetaData
import ca.pridadex.cast.util.CastSessionManager
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

/** Casting: the receiver's message channel, the metadata read back through it, and the cast session. */
val castModule = module {
    // MediaRouter.getInstance must run on the main thread, so the first get of this single has to
    // happen there.
    single { MediaRouter.getInstance(androidContext()) }
    single { CastMessageSender(get()) }
    // Every metadata message the sender receives is handed to CastMetaData. The hook is set when
    // CastMetaData is first built, so messages received before that are not forwarded.
    single { CastMetaData(get()).also { metaData -> get<CastMessageSender>().onMetaData = { metaData.setMessage(it) } } }
    single { CastSessionManager(get(), get(), get()) }
}
