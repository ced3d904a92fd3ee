package ca.pridadex.repository

import android.content.Context
import android.os.Handler
import android.os.Looper
import ca.pridadex.domain.repository.ResourcesRepository
import com.bumptech.glide.Glide

/** The images loaded for the previous session: dropped from Glide's memory cache. */
class ResourcesRepositoryImpl(private val context: Context) : ResourcesRepository {

    override fun clearResourcesCache() {
        // Glide's clearMemory must run on the main thread, so the call is posted there whichever
        // thread calls this.
        Handler(Looper.getMainLooper()).post { Glide.get(context).clearMemory() }
    }
}
