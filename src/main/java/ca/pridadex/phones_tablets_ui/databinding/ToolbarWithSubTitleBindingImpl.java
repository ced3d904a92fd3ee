/*
 * Drives the toolbar from BaseViewModel.appToolBarData: title and subtitle text, the title size,
 * the visibility of the logo, title, subtitle, search and account views, and the start padding.
 * setViewModel stores the model, sets bit 0x1 and requests a rebind; invalidateAll sets 0x2.
 * executeBindings recomputes every toolbar value when either bit is set, but attaches the two
 * click listeners only under 0x2. Those listeners carry source ids 1 and 2 back into
 * _internalCallbackOnClick, which reads the current model and calls navigateToSearchPage or
 * showAccountDialog.
 */
package ca.pridadex.phones_tablets_ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ca.pridadex.phones_tablets_ui.BR;
import ca.pridadex.phones_tablets_ui.R;

@SuppressWarnings("all")
public class ToolbarWithSubTitleBindingImpl extends ToolbarWithSubTitleBinding implements ca.pridadex.phones_tablets_ui.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // cast_btn has no binding tag, so it is placed at slot 7 by its id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cast_btn, 7);
    }
    // listeners
    @NonNull
    private final android.view.View.OnClickListener mCallback2;
    @NonNull
    private final android.view.View.OnClickListener mCallback1;

    public ToolbarWithSubTitleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: indexes 0 to 6 are the tagged views and 7 is the cast button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ToolbarWithSubTitleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[6]
            , (com.google.android.material.appbar.MaterialToolbar) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (androidx.mediarouter.app.MediaRouteButton) bindings[7]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.ImageButton) bindings[5]
            );
        // cast_btn is left out here because it carries no binding tag to clear.
        this.account.setTag(null);
        this.appBar.setTag(null);
        this.appBarSubtitle.setTag(null);
        this.appBarTitle.setTag(null);
        this.appLogo.setTag(null);
        this.linearLayout.setTag(null);
        this.search.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new ca.pridadex.phones_tablets_ui.generated.callback.OnClickListener(this, 2);
        // Each listener holds this binding and a source id; a click calls _internalCallbackOnClick
        // with that id, 2 for account and 1 for search.
        mCallback1 = new ca.pridadex.phones_tablets_ui.generated.callback.OnClickListener(this, 1);
        // Runs after the listeners exist, because the first executeBindings pass attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only this bit triggers listener attachment, so setViewModel alone never
                // reattaches the click listeners.
                mDirtyFlags = 0x2L;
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
        // Any other id returns false; a value of the wrong type throws ClassCastException at the
        // cast.
        if (BR.viewModel == variableId) {
            setViewModel((ca.pridadex.viewmodels.BaseViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable ca.pridadex.viewmodels.BaseViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Zeroing the mask inside the lock means a setViewModel call made during binding
            // schedules a fresh pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ca.pridadex.viewmodels.BaseViewModel viewModel = mViewModel;
        ca.pridadex.domain.ui_models.ToolBarUIModel viewModelAppToolBarData = null;
        java.lang.String viewModelAppToolBarDataTitle = null;
        boolean viewModelAppToolBarDataShowAppLogo = false;
        java.lang.Boolean viewModelAppToolBarDataShowSearchIcon = null;
        java.lang.String viewModelAppToolBarDataSubTitle = null;
        java.lang.Boolean viewModelAppToolBarDataShowAccountIcon = null;
        java.lang.Boolean viewModelAppToolBarDataHasLeftPadding = null;
        boolean viewModelAppToolBarDataTitleJavaLangObjectNull = false;
        boolean viewModelAppToolBarDataSubTitleJavaLangObjectNull = false;
        boolean viewModelAppToolBarDataShowSearchIconInt0 = false;
        boolean viewModelAppToolBarDataShowAccountIconInt0 = false;
        boolean viewModelAppToolBarDataHasLeftPaddingInt0 = false;
        int appLogoViewVISIBLEViewGONE = 0;
        int appBarTitleViewVISIBLEViewGONE = 0;
        int searchViewVISIBLEViewGONE = 0;
        int appBarSubtitleViewVISIBLEViewGONE = 0;
        int accountViewVISIBLEViewGONE = 0;
        float appBarTitleTextSize = 0f;
        float linearLayoutPaddingStart = 0f;
        float appBarPaddingStart = 0f;

        // 0x3 is viewModel or invalidate; every toolbar value below is recomputed together.
        if ((dirtyFlags & 0x3L) != 0) {

                // If the model or its appToolBarData is null, title and subtitle stay null, and
                // every flag becomes false: showAppLogo directly, the Boolean flags through
                // safeUnbox. The logo, title, subtitle, search and account views are then GONE,
                // and the padding takes the no-left-padding dimensions.
                if (viewModel != null) {
                    // read viewModel.appToolBarData
                    viewModelAppToolBarData = viewModel.getAppToolBarData();
                }


                if (viewModelAppToolBarData != null) {
                    // read viewModel.appToolBarData.title
                    viewModelAppToolBarDataTitle = viewModelAppToolBarData.getTitle();
                    // read viewModel.appToolBarData.showAppLogo
                    viewModelAppToolBarDataShowAppLogo = viewModelAppToolBarData.showAppLogo();
                    // read viewModel.appToolBarData.showSearchIcon
                    viewModelAppToolBarDataShowSearchIcon = viewModelAppToolBarData.getShowSearchIcon();
                    // read viewModel.appToolBarData.subTitle
                    viewModelAppToolBarDataSubTitle = viewModelAppToolBarData.getSubTitle();
                    // read viewModel.appToolBarData.showAccountIcon
                    viewModelAppToolBarDataShowAccountIcon = viewModelAppToolBarData.getShowAccountIcon();
                    // read viewModel.appToolBarData.hasLeftPadding
                    viewModelAppToolBarDataHasLeftPadding = viewModelAppToolBarData.getHasLeftPadding();
                }
            // This and the branch bits set below record which side of each conditional was taken;
            // nothing later in this method reads them.
            if((dirtyFlags & 0x3L) != 0) {
                if(viewModelAppToolBarDataShowAppLogo) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }


                // read viewModel.appToolBarData.title != null
                viewModelAppToolBarDataTitleJavaLangObjectNull = (viewModelAppToolBarDataTitle) != (null);
                // read viewModel.appToolBarData.showAppLogo ? View.VISIBLE : View.GONE
                appLogoViewVISIBLEViewGONE = ((viewModelAppToolBarDataShowAppLogo) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read viewModel.appToolBarData.showSearchIcon
                viewModelAppToolBarDataShowSearchIconInt0 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelAppToolBarDataShowSearchIcon);
                // read viewModel.appToolBarData.subTitle != null
                viewModelAppToolBarDataSubTitleJavaLangObjectNull = (viewModelAppToolBarDataSubTitle) != (null);
                // read viewModel.appToolBarData.showAccountIcon
                viewModelAppToolBarDataShowAccountIconInt0 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelAppToolBarDataShowAccountIcon);
                // read viewModel.appToolBarData.hasLeftPadding
                viewModelAppToolBarDataHasLeftPaddingInt0 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelAppToolBarDataHasLeftPadding);
            if((dirtyFlags & 0x3L) != 0) {
                if(viewModelAppToolBarDataTitleJavaLangObjectNull) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(viewModelAppToolBarDataShowSearchIconInt0) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(viewModelAppToolBarDataSubTitleJavaLangObjectNull) {
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x10000L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(viewModelAppToolBarDataShowAccountIconInt0) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(viewModelAppToolBarDataHasLeftPaddingInt0) {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x1000L;
                }
            }


                // read viewModel.appToolBarData.title != null ? View.VISIBLE : View.GONE
                appBarTitleViewVISIBLEViewGONE = ((viewModelAppToolBarDataTitleJavaLangObjectNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read viewModel.appToolBarData.showSearchIcon ? View.VISIBLE : View.GONE
                searchViewVISIBLEViewGONE = ((viewModelAppToolBarDataShowSearchIconInt0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read viewModel.appToolBarData.subTitle != null ? @dimen/toolbar_title_text_size_with_subtitle : @dimen/toolbar_title_text_size_without_subtitle
                appBarTitleTextSize = ((viewModelAppToolBarDataSubTitleJavaLangObjectNull) ? (appBarTitle.getResources().getDimension(R.dimen.toolbar_title_text_size_with_subtitle)) : (appBarTitle.getResources().getDimension(R.dimen.toolbar_title_text_size_without_subtitle)));
                // read viewModel.appToolBarData.subTitle != null ? View.VISIBLE : View.GONE
                appBarSubtitleViewVISIBLEViewGONE = ((viewModelAppToolBarDataSubTitleJavaLangObjectNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read viewModel.appToolBarData.showAccountIcon ? View.VISIBLE : View.GONE
                accountViewVISIBLEViewGONE = ((viewModelAppToolBarDataShowAccountIconInt0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read viewModel.appToolBarData.hasLeftPadding ? @dimen/toolbar_title_left_padding : @dimen/toolbar_title_left_padding_with_action_button
                linearLayoutPaddingStart = linearLayout.getResources().getDimension((viewModelAppToolBarDataHasLeftPaddingInt0) ? (R.dimen.toolbar_title_left_padding) : (R.dimen.toolbar_title_left_padding_with_action_button));
                // read viewModel.appToolBarData.hasLeftPadding ? @dimen/empty_padding : @dimen/toolbar_back_action_padding
                appBarPaddingStart = appBar.getResources().getDimension((viewModelAppToolBarDataHasLeftPaddingInt0) ? (R.dimen.empty_padding) : (R.dimen.toolbar_back_action_padding));
        }
        // batch finished
        if ((dirtyFlags & 0x2L) != 0) {

            // Listeners are set only on an invalidate pass, and since they read mViewModel at
            // click time, they need no rebinding when the model changes.
            this.account.setOnClickListener(mCallback2);
            this.search.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.account.setVisibility(accountViewVISIBLEViewGONE);
            // Resources.getDimension gives pixels. With hasLeftPadding true, appBar gets
            // empty_padding and linearLayout gets toolbar_title_left_padding; with it false, they
            // get toolbar_back_action_padding and toolbar_title_left_padding_with_action_button.
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingStart(this.appBar, appBarPaddingStart);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.appBarSubtitle, viewModelAppToolBarDataSubTitle);
            this.appBarSubtitle.setVisibility(appBarSubtitleViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.appBarTitle, viewModelAppToolBarDataTitle);
            // The title shrinks to toolbar_title_text_size_with_subtitle whenever the subtitle is
            // non-null, and otherwise uses toolbar_title_text_size_without_subtitle.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextSize(this.appBarTitle, appBarTitleTextSize);
            this.appBarTitle.setVisibility(appBarTitleViewVISIBLEViewGONE);
            this.appLogo.setVisibility(appLogoViewVISIBLEViewGONE);
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingStart(this.linearLayout, linearLayoutPaddingStart);
            this.search.setVisibility(searchViewVISIBLEViewGONE);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        ca.pridadex.viewmodels.BaseViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelInt0 = false;
        // viewModel != null
        viewModelInt0 = (viewModel != null);
        // The model is read once into a local; with a null model a click does nothing.
        if(viewModelInt0) {
            switch(sourceId) {
                // The source id matches the id passed when the listener was created: 2 is on the
                // account button and 1 is on the search button.
                case 2: {
                    viewModel.showAccountDialog();
                    break;
                }
                case 1: {
                    viewModel.navigateToSearchPage();
                    break;
                }
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
