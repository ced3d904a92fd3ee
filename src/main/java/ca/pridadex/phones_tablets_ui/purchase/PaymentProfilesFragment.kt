/*
 * Lists the stored payment profiles and, after them, one row that leads to the credit card screen.
 * The fragment's own PaymentProfilesViewModel feeds its profiles LiveData into the adapter. A tap
 * on a profile passes it to the view model's payWith, and observePurchase then reacts to that
 * payment's outcome. The adapter does no diffing, so each new list redraws every row.
 */
package ca.pridadex.phones_tablets_ui.purchase

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import ca.pridadex.domain.dto.PaymentProfile
import ca.pridadex.phones_tablets_ui.R
import ca.pridadex.phones_tablets_ui.databinding.FragmentPaymentProfilesBinding
import ca.pridadex.viewmodels.purchase.PaymentProfilesViewModel

/** The payment profiles screen: pay with a stored profile, or go on to pay with a new credit card. */
class PaymentProfilesFragment : Fragment() {

    private val viewModel: PaymentProfilesViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentPaymentProfilesBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewmodel = viewModel
        val adapter = ProfilesAdapter()
        binding.profilesRecyclerView.adapter = adapter
        // The observer is tied to the view's lifecycle, so it stops when the view is destroyed
        // even though the view model lives on.
        viewModel.profiles.observe(viewLifecycleOwner) { adapter.profiles = it }
        observePurchase(viewModel)
        return binding.root
    }

    /** The stored profiles, then the row of a new credit card. */
    private inner class ProfilesAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        var profiles: List<PaymentProfile> = emptyList()
            set(value) {
                field = value
                // With no diffing, every row is rebound, the new-card row included, because its
                // position moves with the list's size.
                notifyDataSetChanged()
            }

        /**
         * There is one row more than there are profiles. With 2 profiles there are 3 rows:
         * positions 0 and 1 are profiles and position 2 is the new card. An empty list leaves only
         * the new-card row.
         */
        override fun getItemCount() = profiles.size + 1

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val row = LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_1, parent, false) as TextView
            row.setTextColor(ContextCompat.getColor(parent.context, R.color.text_primary))
            return object : RecyclerView.ViewHolder(row) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val row = holder.itemView as TextView
            // getOrNull gives null only at position profiles.size, and that null is what marks the
            // new-card row.
            val profile = profiles.getOrNull(position)
            row.text = profile?.profile ?: getString(R.string.purchase_new_credit_card)
            row.setOnClickListener {
                // The listener uses the profile captured at bind time and is replaced each time
                // the row is rebound.
                if (profile != null) viewModel.payWith(profile) else findNavController().navigate(R.id.credit_card_dest)
            }
        }
    }
}
