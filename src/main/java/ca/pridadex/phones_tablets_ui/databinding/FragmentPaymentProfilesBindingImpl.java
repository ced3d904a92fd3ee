package ca.pridadex.phones_tablets_ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Default variant: the default layout has the slots of the sw600dp one (top bar, description, list), so it binds
 * as that variant does.
 */
public class FragmentPaymentProfilesBindingImpl extends FragmentPaymentProfilesBindingSw600dpImpl {

    public FragmentPaymentProfilesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Adds no state; every slot and binding comes from the sw600dp variant's constructor.
        super(bindingComponent, root);
    }
}
