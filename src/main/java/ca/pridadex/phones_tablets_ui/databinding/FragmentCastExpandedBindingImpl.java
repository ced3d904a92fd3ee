/*
 * Concrete binding for the cast expanded layout, which has no variables or observed fields, so a
 * binding pass only clears one dirty bit. Building it maps the root view into a single slot, casts
 * that slot to the controller and schedules a first rebind.
 */
package ca.pridadex.phones_tablets_ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ca.pridadex.cast.ui.CastExpandedControllerView;

public class FragmentCastExpandedBindingImpl extends FragmentCastExpandedBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  /**
   * Starts with every bit set so the binding stays pending until its first executeBindings run.
   */
  private long mDirtyFlags = -1L;
  public FragmentCastExpandedBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // One view slot in all: with no includes or extra id-mapped views, slot 0 is the root itself,
    // which is why the controller is bindings[0].
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }
  private FragmentCastExpandedBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (CastExpandedControllerView) bindings[0]
        );
    // Clears the tag the layout used to mark this view for binding.
    this.controller.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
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
    // Accepts any variable id without storing anything, since the layout declares no variables.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Nothing to apply; resetting the flag lets hasPendingBindings report false until the next
      // invalidateAll.
      mDirtyFlags = 0;
    }
  }
}
