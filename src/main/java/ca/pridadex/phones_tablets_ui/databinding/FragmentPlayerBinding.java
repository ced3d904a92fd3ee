/*
 * Abstract binding for the player layout: it keeps final references to the layout's views,
 * including an included alert frame binding, plus a bindable PlayerViewModel whose setter a
 * subclass supplies. Every static inflate and bind overload ends in ViewDataBinding with
 * R.layout.fragment_player, those without a component using DataBindingUtil's default one.
 */
package ca.pridadex.phones_tablets_ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ca.pridadex.phones_tablets_ui.R;
import ca.pridadex.phones_tablets_ui.utils.NextEpisodeButton;
import ca.pridadex.player.SecuredPlayerView;
import ca.pridadex.viewmodels.player.PlayerViewModel;

public abstract class FragmentPlayerBinding extends ViewDataBinding {
  @NonNull
  public final NextEpisodeButton nextEpisodeButton;

  @NonNull
  public final NpasAlertFrameBinding npasAlert;

  @NonNull
  public final SecuredPlayerView player;

  @NonNull
  public final Button replayButton;

  @Bindable
  protected PlayerViewModel mViewModel;

  /**
   * Each view field is assigned once here from views the subclass has already located, along with
   * the number of fields it observes.
   */
  protected FragmentPlayerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NextEpisodeButton nextEpisodeButton, NpasAlertFrameBinding npasAlert,
      SecuredPlayerView player, Button replayButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nextEpisodeButton = nextEpisodeButton;
    this.npasAlert = npasAlert;
    this.player = player;
    this.replayButton = replayButton;
  }

  /**
   * Implemented per layout variant; getViewModel returns whatever that implementation last stored
   * in mViewModel.
   */
  public abstract void setViewModel(@Nullable PlayerViewModel viewModel);

  @Nullable
  public PlayerViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_player and returns its binding typed through the type parameter, so the
    // layout must be the one this class binds.
    return ViewDataBinding.<FragmentPlayerBinding>inflateInternal(inflater, R.layout.fragment_player, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned root is attached to nothing.
    return ViewDataBinding.<FragmentPlayerBinding>inflateInternal(inflater, R.layout.fragment_player, null, false, component);
  }

  @NonNull
  public static FragmentPlayerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPlayerBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated elsewhere; the cast assumes that view came from
    // fragment_player.
    return (FragmentPlayerBinding)bind(component, view, R.layout.fragment_player);
  }
}
