/*
 * Fills the content-details headline from a DetailPageContent and a genres string. Each setter
 * stores its value, sets a dirty bit (content 0x1, genres 0x2) and requests a rebind.
 * executeBindings takes and clears those bits under the lock, then sets poster visibility and
 * image, title and length for content changes, and genres text and visibility for genre changes.
 * Nothing is observed, so changes inside the content object show only after setContent is called
 * again.
 */
package ca.pridadex.phones_tablets_ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import ca.pridadex.dto.DetailPageContent;
import ca.pridadex.phones_tablets_ui.BR;
import ca.pridadex.phones_tablets_ui.R;
import ca.pridadex.phones_tablets_ui.utils.BindingAdaptersKt;

public class HeadlineContentDetailsBindingImpl extends HeadlineContentDetailsBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The four icons get slots 5 to 8 by id; the constructor casts them, but executeBindings
        // never updates them.
        sViewsWithIds.put(R.id.rating_icon, 5);
        sViewsWithIds.put(R.id.quality_icon, 6);
        sViewsWithIds.put(R.id.subtitles_icon, 7);
        sViewsWithIds.put(R.id.descriptive_audio_icon, 8);
    }

    public HeadlineContentDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the root, four tagged views and four views found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private HeadlineContentDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields, since no LiveData or observable is registered.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[7]
            );
        this.genres.setTag(null);
        this.headline.setTag(null);
        this.playingState.setTag(null);
        this.posterFilm.setTag(null);
        this.programTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is contained in both masks, 0x5 and 0x6, so every view is set on the next
                // pass.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.content == variableId) {
            setContent((ca.pridadex.dto.DetailPageContent) variable);
        }
        else if (BR.genres == variableId) {
            setGenres((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setContent(@Nullable ca.pridadex.dto.DetailPageContent Content) {
        this.mContent = Content;
        synchronized(this) {
            // Together with 0x4 this forms mask 0x5, which redoes poster, length and title.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.content);
        super.requestRebind();
    }
    @Override
    public void setGenres(@Nullable String Genres) {
        this.mGenres = Genres;
        synchronized(this) {
            // Together with 0x4 this forms mask 0x6, which redoes the genres text and visibility.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.genres);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DetailPageContent content = mContent;
        String genresValue = mGenres;
        String contentTitleProgram = null;
        String contentLength = null;
        String contentPosterUrl = null;
        int posterFilmVisibility = 0;
        boolean genresIsNull = false;
        boolean genresIsEmpty = false;
        String genresText = null;
        int genresVisibility = 0;

        // A null content leaves all three strings null, so the poster is hidden and title and
        // length text are cleared.
        if ((dirtyFlags & 0x5L) != 0) {
            if (content != null) {
                contentPosterUrl = content.posterUrlImage();
                contentLength = content.getLength();
                contentTitleProgram = content.getTitleProgram();
            }
            // Only a null URL hides the poster; any non-null value keeps it visible.
            boolean hasPoster = contentPosterUrl != null;
            dirtyFlags |= hasPoster ? 0x100L : 0x80L;
            posterFilmVisibility = hasPoster ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x6L) != 0) {
            genresIsNull = genresValue == null;
            // The text is built before visibility is decided, so it is set even when the view ends
            // up hidden.
            genresText = genres.getResources().getString(R.string.details_page_genres_title, genresValue);
            dirtyFlags |= genresIsNull ? 0x40L : 0x20L;
        }
        // 0x20 was set above only for non-null genres, so emptiness is checked only then. Example:
        // an empty string sets 0x20, isEmpty gives true, and the genres view becomes GONE.
        if ((dirtyFlags & 0x20L) != 0) {
            if (genresValue != null) {
                genresIsEmpty = genresValue.isEmpty();
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // genres are hidden when missing or empty
            boolean genresHidden = genresIsNull ? true : genresIsEmpty;
            dirtyFlags |= genresHidden ? 0x10L : 0x8L;
            genresVisibility = genresHidden ? View.GONE : View.VISIBLE;
        }

        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(genres, genresText);
            genres.setVisibility(genresVisibility);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(playingState, contentLength);
            posterFilm.setVisibility(posterFilmVisibility);
            // Only the poster URL is passed; every other argument is null or false.
            BindingAdaptersKt.setImage(posterFilm, contentPosterUrl, null, null, null, false, null, null, null, null);
            TextViewBindingAdapter.setText(programTitle, contentTitleProgram);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so no field change ever triggers a rebind.
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): content
        flag 1 (0x2L): genres
        flag 2 (0x4L): null
    flag mapping end*/
}
