/*
 * Holds the views of the cast_crew_card layout (two text views, an image and a progress bar)
 * together with a Credit model, and supplies the static ways to obtain such a holder. The inflate
 * overloads create the layout through ViewDataBinding.inflateInternal, while the bind overloads
 * attach to a view already inflated from it; overloads without a component argument pass
 * DataBindingUtil's default component. setModel is left abstract, and getModel returns whatever
 * mModel last held.
 */
package ca.pridadex.phones_tablets_ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ca.pridadex.domain.dto.Credit;
import ca.pridadex.phones_tablets_ui.R;

public abstract class CastCrewCardBinding extends ViewDataBinding {
  @NonNull
  public final TextView actorsName;

  @NonNull
  public final ImageView castImage;

  @NonNull
  public final TextView characterName;

  @NonNull
  public final ProgressBar contentProgressBar;

  /**
   * Stays null until a subclass assigns it; getModel returns it unchanged.
   */
  @Bindable
  protected Credit mModel;

  /**
   * _localFieldCount goes straight to ViewDataBinding, and the four views are stored exactly as
   * passed.
   */
  protected CastCrewCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView actorsName, ImageView castImage, TextView characterName,
      ProgressBar contentProgressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actorsName = actorsName;
    this.castImage = castImage;
    this.characterName = characterName;
    this.contentProgressBar = contentProgressBar;
  }

  public abstract void setModel(@Nullable Credit model);

  @Nullable
  public Credit getModel() {
    return mModel;
  }

  @NonNull
  public static CastCrewCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Gives the same result as the four-argument overload called with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CastCrewCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot behave as in LayoutInflater.inflate: with attachToRoot true the card
    // is added to root.
    return ViewDataBinding.<CastCrewCardBinding>inflateInternal(inflater, R.layout.cast_crew_card, root, attachToRoot, component);
  }

  @NonNull
  public static CastCrewCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CastCrewCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the caller must add the returned root view to a hierarchy
    // itself.
    return ViewDataBinding.<CastCrewCardBinding>inflateInternal(inflater, R.layout.cast_crew_card, null, false, component);
  }

  public static CastCrewCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CastCrewCardBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from cast_crew_card.
    return (CastCrewCardBinding)bind(component, view, R.layout.cast_crew_card);
  }
}
