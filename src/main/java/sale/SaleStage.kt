/*
 * Holds one sale's time windows in milliseconds, which the helper checks inclusively and in list
 * order, together with the resources and colors used to draw that sale.
 */
package sale

data class SaleStage(
    val name: String,
    val stages: List<Pair<Long, Long>>,
    val backgroundResId: Int,
    val offImageResId: Int,
    val buttonBuyBackgroundResId: Int,
    val closeButtonResId: Int,
    val timerDigitBackgroundResId: Int,
    val mainTextColor: Int,
    val secondaryTextColor: Int,
    val backgroundRatio: Pair<Int, Int>,
    val closeButtonVerticalBias: Float,
    val giftBoxResId: Int
)
