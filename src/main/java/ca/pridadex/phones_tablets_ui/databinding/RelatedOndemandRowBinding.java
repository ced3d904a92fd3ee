/*
 * Declares the view handles and the title variable for the related on-demand row layout, which is
 * a title text with a RecyclerView. It also offers static ways to inflate that layout or bind an
 * existing view to it. A subclass supplies setTitleRow, which stores mTitleRow; getTitleRow only
 * reads the stored value.
 */
package ca.pridadex.phones_tablets_ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ca.pridadex.phones_tablets_ui.R;

public abstract class RelatedOndemandRowBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerRow;

    @NonNull
    public final TextView titleRow;

    @Bindable
    protected String mTitleRow;

    /**
     * _localFieldCount is the number of observable fields the binding tracks.
     */
    protected RelatedOndemandRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RecyclerView recyclerRow, TextView titleRow) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerRow = recyclerRow;
        this.titleRow = titleRow;
    }

    public abstract void setTitleRow(@Nullable String titleRow);

    @Nullable
    public String getTitleRow() {
        return mTitleRow;
    }

    /**
     * Uses the default binding component; attachToRoot and root behave as in
     * LayoutInflater.inflate.
     */
    @NonNull
    public static RelatedOndemandRowBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RelatedOndemandRowBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object component) {
        return ViewDataBinding.<RelatedOndemandRowBinding>inflateInternal(inflater, R.layout.related_ondemand_row, root, attachToRoot, component);
    }
    @NonNull
    public static RelatedOndemandRowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RelatedOndemandRowBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // With no parent, the root view's layout parameters are not resolved against any
        // container, just as LayoutInflater does with a null root.
        return ViewDataBinding.<RelatedOndemandRowBinding>inflateInternal(inflater, R.layout.related_ondemand_row, null, false, component);
    }
    @NonNull
    public static RelatedOndemandRowBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RelatedOndemandRowBinding bind(@NonNull View view,
        @Nullable Object component) {
        // The cast relies on bind returning the binding made for R.layout.related_ondemand_row.
        return (RelatedOndemandRowBinding)bind(component, view, R.layout.related_ondemand_row);
    }
}
