/*
 * Holds the card form's five two-way fields and checks them on every change: isCorrectCreditCard
 * recomputes isComplete whenever any field changes, and sendCreditCardData runs the same check
 * before it builds the card and hands it, with the postal code, to the inherited pay. packagePrice
 * follows the package that the base class loads.
 */
package ca.pridadex.viewmodels.purchase

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import ca.pridadex.domain.dto.PaymentInfo
import ca.pridadex.domain.enums.PaymentType
import ca.pridadex.domain.ui_models.CreditCardUIModel
import ca.pridadex.viewmodels.utils.MutableSingleLiveEvent
import java.text.NumberFormat
import java.time.YearMonth
import java.util.Locale

/** The credit card page: the card's five fields, the package's price and paying with the card. */
class CreditCardPageViewModel : PurchaseViewModel() {

    val userName = MutableLiveData("")
    val creditCardNumber = MutableLiveData("")
    val expiryDate = MutableLiveData("")
    val securityCode = MutableLiveData("")
    val postalCode = MutableLiveData("")

    val packagePrice = MediatorLiveData<String>().apply {
        // A package without a price gives null. A package named Basic priced 9.99 shows as "Basic:
        // $9.99" in Canadian currency format.
        addSource(purchasePackage) { value = it.price?.let { price -> "${it.name}: ${PRICE_FORMAT.format(price)}" } }
    }

    val isCorrectCreditCard: LiveData<Boolean> = MediatorLiveData<Boolean>().apply {
        listOf(userName, creditCardNumber, expiryDate, securityCode, postalCode).forEach { field ->
            addSource(field) { value = isComplete() }
        }
    }

    val termsOfUseEvent = MutableSingleLiveEvent<Unit>()
    val privacyStatementEvent = MutableSingleLiveEvent<Unit>()

    fun showTermsOfUse() {
        termsOfUseEvent.value = Unit
    }

    fun showPrivacyStatement() {
        privacyStatementEvent.value = Unit
    }

    fun sendCreditCardData() {
        if (!isComplete()) return
        // This runs only after isComplete has passed, so the text matched MM/YY. For example,
        // "07/31" yields month "07" and expiration year 2031.
        val (month, year) = expiryDate.value.orEmpty().split("/")
        val card = CreditCardUIModel(
            fullName = userName.value?.trim(),
            number = digits(creditCardNumber.value),
            expirationYear = (CENTURY + year.toInt()).toString(),
            expirationMonth = month,
            cvv2 = securityCode.value,
        )
        // The postal code is trimmed and uppercased, so "a1b 2c3" is sent as "A1B 2C3"; pay fills
        // in the package id.
        pay(PaymentInfo(paymentType = PaymentType.CARD, card = card, postalCode = postalCode.value?.trim()?.uppercase()))
    }

    private fun isComplete(): Boolean =
        !userName.value.isNullOrBlank() && isCardNumber(digits(creditCardNumber.value)) && isExpiryDate(expiryDate.value) &&
            securityCode.value.orEmpty().matches(CVV2) && postalCode.value.orEmpty().trim().matches(POSTAL_CODE)

    /**
     * Drops spaces and dashes, so "4111-1111 1111 1111" becomes the 16 digits that are checked and
     * sent.
     */
    private fun digits(text: String?) = text.orEmpty().filterNot { it == ' ' || it == '-' }

    /** 13 to 19 digits that pass the Luhn check. */
    private fun isCardNumber(number: String): Boolean {
        if (number.length !in 13..19 || !number.all { it.isDigit() }) return false
        // Luhn sum taken from the right: every second digit is doubled, and 9 is taken off any
        // result above 9. For 4111111111111111 the doubled digits give 7×2 + 8 = 22 and the others
        // give 8, so the total is 30 and the number passes.
        val sum = number.reversed().mapIndexed { i, c ->
            val d = c - '0'
            if (i % 2 == 1) (d * 2).let { if (it > 9) it - 9 else it } else d
        }.sum()
        return sum % 10 == 0
    }

    /** MM/YY, not before this month. */
    private fun isExpiryDate(text: String?): Boolean {
        val match = EXPIRY.matchEntire(text.orEmpty().trim()) ?: return false
        val (month, year) = match.destructured
        // The check compares whole months, so a card that expires in the current month still
        // passes.
        return !YearMonth.of(CENTURY + year.toInt(), month.toInt()).isBefore(YearMonth.now())
    }

    companion object {
        private const val CENTURY = 2000
        private val EXPIRY = Regex("(0[1-9]|1[0-2])/(\\d{2})")
        private val CVV2 = Regex("\\d{3,4}")
        private val POSTAL_CODE = Regex("[A-Za-z]\\d[A-Za-z] ?\\d[A-Za-z]\\d")
        private val PRICE_FORMAT = NumberFormat.getCurrencyInstance(Locale.CANADA)
    }
}
