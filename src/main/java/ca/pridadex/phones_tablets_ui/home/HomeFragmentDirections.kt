/*
 * Builds the NavDirections objects the home screen hands to navigation, each pairing a fixed
 * destination id from R with a Bundle of arguments. Actions without data come from
 * ActionOnlyNavDirections, while the four that carry data are private data classes reachable only
 * through the companion's factory functions. Each data class builds a new Bundle on every read of
 * arguments and picks putParcelable or putSerializable by checking at runtime which interface the
 * argument's class implements. The Bundle keys are the names the receiving destination reads back.
 */
package ca.pridadex.phones_tablets_ui.home

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import ca.pridadex.domain.dto.OnDemandItem
import ca.pridadex.domain.dto.PlayerDto
import ca.pridadex.domain.ui_models.ShowAllUIModel
import ca.pridadex.dto.DetailPageContent
import ca.pridadex.dto.MultipleChoiceCallDto
import ca.pridadex.phones_tablets_ui.R
import java.io.Serializable

/**
 * The private constructor means no instance is ever made; callers use only the companion
 * functions.
 */
class HomeFragmentDirections private constructor() {
  /**
   * As a data class, two actions with equal program values compare equal.
   */
  private data class DetailsAction(val program: DetailPageContent) : NavDirections {
    override val actionId: Int = R.id.details_action

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // Parcelable is checked first, so a class that implements both interfaces is stored as
        // Parcelable.
        if (Parcelable::class.java.isAssignableFrom(DetailPageContent::class.java)) {
          result.putParcelable("program", this.program as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(DetailPageContent::class.java)) {
          result.putSerializable("program", this.program as Serializable)
        } else {
          // This is thrown when arguments is read, not when the action is created.
          throw UnsupportedOperationException(DetailPageContent::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * Both arguments default to null, so a caller can pass either one, both, or neither.
   */
  private data class PlayerAction(
    val playerDto: PlayerDto? = null,
    val onDemandItem: OnDemandItem? = null
  ) : NavDirections {
    override val actionId: Int = R.id.player_action

    override val arguments: Bundle
      @Suppress("UNCHECKED_CAST")
      get() {
        val result = Bundle()
        // Unlike the other actions, there is no else branch here. If a type implements neither
        // interface, its key is simply left out of the Bundle.
        if (Parcelable::class.java.isAssignableFrom(PlayerDto::class.java)) {
          // A null playerDto is still stored under its key as a null value. For example,
          // playerAction(onDemandItem = item) yields a Bundle holding null for playerDto and item
          // for onDemandItem.
          result.putParcelable("playerDto", this.playerDto as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(PlayerDto::class.java)) {
          result.putSerializable("playerDto", this.playerDto as Serializable?)
        }
        if (Parcelable::class.java.isAssignableFrom(OnDemandItem::class.java)) {
          result.putParcelable("onDemandItem", this.onDemandItem as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(OnDemandItem::class.java)) {
          result.putSerializable("onDemandItem", this.onDemandItem as Serializable?)
        }
        return result
      }
  }

  private data class MulipleChoiceAction(val multipleChoiceDto: MultipleChoiceCallDto) :
      NavDirections {
    override val actionId: Int = R.id.muliple_choice_action

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // This follows the same Parcelable-then-Serializable order as DetailsAction, and its key
        // must match "multipleChoiceDto".
        if (Parcelable::class.java.isAssignableFrom(MultipleChoiceCallDto::class.java)) {
          result.putParcelable("multipleChoiceDto", this.multipleChoiceDto as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(MultipleChoiceCallDto::class.java)) {
          result.putSerializable("multipleChoiceDto", this.multipleChoiceDto as Serializable)
        } else {
          throw UnsupportedOperationException(MultipleChoiceCallDto::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  private data class ActionToShowAll(val showAllData: ShowAllUIModel) : NavDirections {
    override val actionId: Int = R.id.action_to_show_all

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The key "showAllData" carries the whole ShowAllUIModel to the show-all destination.
        if (Parcelable::class.java.isAssignableFrom(ShowAllUIModel::class.java)) {
          result.putParcelable("showAllData", this.showAllData as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ShowAllUIModel::class.java)) {
          result.putSerializable("showAllData", this.showAllData as Serializable)
        } else {
          throw UnsupportedOperationException(ShowAllUIModel::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  companion object {
    /**
     * ActionOnlyNavDirections carries only the action id, so the target gets no arguments.
     */
    fun welcomeAction(): NavDirections = ActionOnlyNavDirections(R.id.welcome_action)

    fun homeToSearch(): NavDirections = ActionOnlyNavDirections(R.id.home_to_search)

    fun actionHomeDestToSignInDest(): NavDirections =
        ActionOnlyNavDirections(R.id.action_home_dest_to_signIn_dest)

    fun signUpWithEmailAction(): NavDirections =
        ActionOnlyNavDirections(R.id.sign_up_with_email_action)

    fun detailsAction(program: DetailPageContent): NavDirections = DetailsAction(program)

    fun playerAction(
      playerDto: PlayerDto? = null,
      onDemandItem: OnDemandItem? = null
    ): NavDirections = PlayerAction(playerDto, onDemandItem)

    fun mulipleChoiceAction(multipleChoiceDto: MultipleChoiceCallDto): NavDirections =
        MulipleChoiceAction(multipleChoiceDto)

    fun actionToShowAll(showAllData: ShowAllUIModel): NavDirections =
        ActionToShowAll(showAllData)
  }
}
