package ca.pridadex.phones_tablets_ui.utils

import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.core.view.updateLayoutParams
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import ca.pridadex.phones_tablets_ui.R
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

/**
 * Loads [url] into the image through Glide. The progress bar shows while loading; [showOnLoad] shows
 * once the image is there. A restricted item keeps the placeholder and loads nothing.
 */
@BindingAdapter(
    value = ["imageUrl", "placeholder", "progressBar", "showOnLoad", "centerInside", "glideRequestManager",
        "isRestricted", "imageWidth", "imageHeight"],
    requireAll = false
)
/**
 * With requireAll false, an attribute the layout leaves out arrives as null, or false for
 * centerInside.
 */
fun setImage(
    view: ImageView,
    url: String?,
    placeholder: Drawable?,
    progressBar: ProgressBar?,
    showOnLoad: View?,
    centerInside: Boolean,
    requestManager: RequestManager?,
    isRestricted: Boolean?,
    width: Int?,
    height: Int?
) {
    // A request manager given by the layout is used instead of one tied to this view.
    val glide = requestManager ?: Glide.with(view)
    if (url.isNullOrEmpty() || isRestricted == true) {
        // Clearing cancels any earlier load, so a reused view is not filled later with another
        // item's image.
        glide.clear(view)
        view.setImageDrawable(placeholder)
        progressBar?.visibility = View.GONE
        return
    }
    progressBar?.visibility = View.VISIBLE
    // A failed load also ends on the placeholder.
    var request = glide.load(url).placeholder(placeholder).error(placeholder)
    request = if (centerInside) request.centerInside() else request.centerCrop()
    // The size is overridden only when both width and height are given.
    if (width != null && height != null) request = request.override(width, height)
    request.listener(object : RequestListener<Drawable> {
        override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
            progressBar?.visibility = View.GONE
            // False lets Glide go on and set the error drawable itself.
            return false
        }

        override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
            progressBar?.visibility = View.GONE
            // showOnLoad is only ever shown here; nothing hides it again on a later, empty or
            // failed load.
            showOnLoad?.visibility = View.VISIBLE
            return false
        }
    }).into(view)
}

/** Loads a logo without cropping; the overlay behind it shows once the logo is there. */
@BindingAdapter(value = ["imageWithOverlay", "overlay"], requireAll = true)
fun setImageWithOverlay(view: ImageView, url: String?, overlay: View?) {
    if (url.isNullOrEmpty()) {
        Glide.with(view).clear(view)
        view.setImageDrawable(null)
        return
    }
    Glide.with(view).load(url).fitCenter().listener(object : RequestListener<Drawable> {
        override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean) = false

        override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
            // The overlay shows only after a load succeeds; a failed or empty url leaves it as it
            // was.
            overlay?.visibility = View.VISIBLE
            return false
        }
    }).into(view)
}

/** Loads a logo whole (fit, no crop); an empty url clears it. */
@BindingAdapter("imageWithOutCrop")
fun setImageWithOutCrop(view: ImageView, url: String?) {
    if (url.isNullOrEmpty()) {
        Glide.with(view).clear(view)
        view.setImageDrawable(null)
        return
    }
    Glide.with(view).load(url).fitCenter().into(view)
}

/** A person's photo, cropped round; the progress bar shows while it loads. */
@BindingAdapter(value = ["imageCircleCrop", "placeholder", "progressBar"], requireAll = false)
fun setImageCircleCrop(view: ImageView, url: String?, placeholder: Drawable?, progressBar: ProgressBar?) {
    if (url.isNullOrEmpty()) {
        Glide.with(view).clear(view)
        view.setImageDrawable(placeholder)
        progressBar?.visibility = View.GONE
        return
    }
    progressBar?.visibility = View.VISIBLE
    Glide.with(view).load(url).placeholder(placeholder).error(placeholder).circleCrop()
        .listener(object : RequestListener<Drawable> {
            override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
                progressBar?.visibility = View.GONE
                return false
            }

            override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                progressBar?.visibility = View.GONE
                return false
            }
        }).into(view)
}

/** The favourite button's icon: a filled star when the item is in My TV. */
@BindingAdapter("dynamicIcon")
fun setDynamicIcon(view: Button, isFavorite: Boolean?) {
    val icon = if (isFavorite == true) R.drawable.details_favourite_on else R.drawable.details_favourite_off
    view.setCompoundDrawablesRelativeWithIntrinsicBounds(icon, 0, 0, 0)
}

/** The view's bottom margin, in pixels. */
@BindingAdapter("layoutMarginBottom")
fun setLayoutMarginBottom(view: View, margin: Float) {
    // The fraction is dropped: 12.7f gives a 12 px margin.
    view.updateLayoutParams<ViewGroup.MarginLayoutParams> { bottomMargin = margin.toInt() }
}

/**
 * The field's label: [text] (what to enter) while the field is empty and unfocused, [hint] (what it holds)
 * once it is focused or filled.
 */
@BindingAdapter(value = ["expandedHint", "expandedText", "editText"])
fun setExpandedHint(layout: TextInputLayout, hint: String, text: String, editText: TextInputEditText) {
    fun update() {
        layout.hint = if (editText.hasFocus() || !editText.text.isNullOrEmpty()) hint else text
    }
    // This replaces any focus listener the field had; the label is worked out again on each focus
    // change and on each bind.
    editText.setOnFocusChangeListener { _, _ -> update() }
    update()
}

/** A settings section stands out from the screen's background as a raised surface. */
@BindingAdapter("elevationOverlayEnable")
fun elevationOverlayEnable(view: View, enable: Boolean) {
    // False leaves the background as it was; nothing resets it.
    if (enable) view.setBackgroundColor(ContextCompat.getColor(view.context, R.color.settings_section))
}
