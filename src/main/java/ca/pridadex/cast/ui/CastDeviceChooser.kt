/*
 * Replaces the media route button's stock chooser with the app's own dialog listing cast routes.
 * setUpCast gives the button the receiver selector and CastDialogFactory. The factory yields
 * CastDeviceChooserFragment, whose dialog gets the selector the button passed down. While
 * attached, the dialog scans actively and rebuilds its list on every route added, removed or
 * changed. A tap selects that route through MediaRouter and closes the dialog.
 */
package ca.pridadex.cast.ui

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialog
import androidx.mediarouter.app.MediaRouteButton
import androidx.mediarouter.app.MediaRouteChooserDialogFragment
import androidx.mediarouter.app.MediaRouteDialogFactory
import androidx.mediarouter.media.MediaRouteSelector
import androidx.mediarouter.media.MediaRouter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ca.pridadex.cast.R
import ca.pridadex.cast.databinding.CastDeviceChooseDialogBinding
import ca.pridadex.cast.databinding.CastDeviceItemBinding
import ca.pridadex.cast.util.CastMessageSender

/** Makes a media route button choose among the app's receivers with the app's device chooser. */
fun MediaRouteButton.setUpCast() {
    // The same selector reaches the chooser later through the fragment's routeSelector, so button
    // and list agree on which routes count.
    routeSelector = CastMessageSender.SELECTOR
    dialogFactory = CastDialogFactory
}

/** The media route button's chooser: the app's device chooser dialog. */
object CastDialogFactory : MediaRouteDialogFactory() {
    /**
     * A single stateless object can serve every button, because each call builds a new fragment.
     */
    override fun onCreateChooserDialogFragment(): MediaRouteChooserDialogFragment = CastDeviceChooserFragment()
}

/** Holds the device chooser dialog for the media route button. */
class CastDeviceChooserFragment : MediaRouteChooserDialogFragment() {
    /**
     * routeSelector is the selector the button handed the fragment, here
     * CastMessageSender.SELECTOR.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = CastDeviceChooseDialog(requireContext(), routeSelector)
}

/** The device chooser (cast_device_choose_dialog): the routes of the selector, one cast_device_item each; a tap selects one. */
class CastDeviceChooseDialog(context: Context, private val selector: MediaRouteSelector) : AppCompatDialog(context) {

    private val router = MediaRouter.getInstance(context)
    private val binding = CastDeviceChooseDialogBinding.inflate(LayoutInflater.from(context))
    /**
     * select() makes MediaRouter report the route to its callbacks, such as CastSessionManager's
     * onRouteSelected, which loads the playing item. The dialog closes right after.
     */
    private val devices = DevicesAdapter { route ->
        route.select()
        dismiss()
    }
    /**
     * Any route event rebuilds the whole list rather than patching one row.
     */
    private val callback = object : MediaRouter.Callback() {
        override fun onRouteAdded(router: MediaRouter, route: MediaRouter.RouteInfo) = refresh()
        override fun onRouteRemoved(router: MediaRouter, route: MediaRouter.RouteInfo) = refresh()
        override fun onRouteChanged(router: MediaRouter, route: MediaRouter.RouteInfo) = refresh()
    }

    init {
        setContentView(binding.root)
        binding.routeDevices.layoutManager = LinearLayoutManager(context)
        binding.routeDevices.adapter = devices
        binding.cancelBtn.setOnClickListener { dismiss() }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The callback, and with it the active scan, lives only while the window is attached.
        // Without the matching removeCallback the scan would go on after the dialog closed.
        router.addCallback(selector, callback, MediaRouter.CALLBACK_FLAG_PERFORM_ACTIVE_SCAN)
        // Fills the list from routes already known, without waiting for the first callback.
        refresh()
    }

    override fun onDetachedFromWindow() {
        router.removeCallback(callback)
        super.onDetachedFromWindow()
    }

    private fun refresh() {
        // Drops the phone's default or Bluetooth route, disabled routes and routes outside the
        // selector. With the phone, a Bluetooth headset and one receiver present, one row remains.
        devices.routes = router.routes.filter { !it.isDefaultOrBluetooth && it.isEnabled && it.matchesSelector(selector) }
        // The label switches to the no-devices text when the filter leaves nothing.
        binding.castStateLabel.setText(if (devices.routes.isEmpty()) R.string.cast_no_devices else R.string.cast_choose_device)
    }

    private class DevicesAdapter(val onClick: (MediaRouter.RouteInfo) -> Unit) : RecyclerView.Adapter<DevicesAdapter.Holder>() {
        class Holder(val binding: CastDeviceItemBinding) : RecyclerView.ViewHolder(binding.root)

        var routes: List<MediaRouter.RouteInfo> = emptyList()
            set(value) {
                field = value
                /**
                 * Every route change rebinds all rows.
                 */
                notifyDataSetChanged()
            }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            Holder(CastDeviceItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun getItemCount() = routes.size

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val route = routes[position]
            holder.binding.deviceName.text = route.name
            // The listener is set on every bind, so a recycled holder calls back with the route
            // now shown in it, not the one it showed before.
            holder.binding.root.setOnClickListener { onClick(route) }
        }
    }
}
