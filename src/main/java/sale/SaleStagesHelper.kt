/*
 * Decides which sale, if any, applies at the current moment. getCurrentSaleStage builds the
 * seasonal sales for the previous and the current calendar year and scans their windows in list
 * order. Only when no seasonal window matches does it fall back to a 30-minute offer that starts
 * at the install time. The result pairs the sale with the exact window that matched, so callers
 * also get that window's end time, and isSaleActive only tests this result. Nothing is cached, so
 * each call reads the clock again and rebuilds every list.
 */
package sale

import android.content.Context
import android.graphics.Color
import com.lanbenix.billing.R
import com.lanbenix.billing.ext.endOfDayMillis
import com.lanbenix.billing.ext.startOfDayMillis
import install.InstallTimeProvider
import java.util.Calendar

object SaleStagesHelper {
    /**
     * Returns the current sale stage if any
     */
    fun getCurrentSaleStage(context: Context): Pair<SaleStage?, Pair<Long, Long>?> {
        // The clock is read once, so the year lookup and every window check use the same instant.
        val currentTime = System.currentTimeMillis()
        // Calendar.getInstance uses the device's default time zone, so the year follows local
        // time.
        val currentYear = Calendar.getInstance().apply {
            timeInMillis = currentTime
        }.get(Calendar.YEAR)

        // Check sales for current year and previous year (for New Year sale overlap)
        val allSales = getSaleStages(currentYear - 1) + getSaleStages(currentYear)

        // The previous year's list is needed because its second New Year stage ends on day 5 of
        // month 1 of the following year, which is the current year. The first match wins: the
        // Black Friday stages share day 25 of month 11, so on that day the first stage is
        // returned.
        for (sale in allSales) {
            for (stage in sale.stages) {
                val (startTime, endTime) = stage
                // The range includes both ends, so a time equal to endTime still counts as inside
                // the window.
                if (currentTime in startTime..endTime) {
                    return sale to stage
                }
            }
        }

        // Check for limited time offer
        val limitedTimeOffer = createLimitedTimeOffer(context)
        // This loop runs only when no seasonal window matched, so a seasonal sale hides the
        // install offer even during its first 30 minutes.
        for (stage in limitedTimeOffer.stages) {
            val (startTime, endTime) = stage
            if (currentTime in startTime..endTime) {
                return limitedTimeOffer to stage
            }
        }

        // Both halves are null together; neither return path sets only one of them.
        return null to null
    }

    /**
     * Creates a limited time offer of 30 minutes
     */
    fun createLimitedTimeOffer(context: Context): SaleStage {
        // The offer starts at the install time
        val installTime = InstallTimeProvider.getInstallTime(context)
        val startTime = installTime
        // 30 * 60 * 1000 = 1,800,000, which fits in an Int and widens to Long when it is added to
        // the install time.
        val endTime = startTime + (30 * 60 * 1000) // 30 minutes in milliseconds

        return SaleStage(
            name = "Limited Time Offer",
            stages = listOf(
                startTime to endTime
            ),
            backgroundResId = R.drawable.bg_limited_offer,
            offImageResId = R.drawable.img_sale_off,
            buttonBuyBackgroundResId = R.drawable.bg_button_buy,
            closeButtonResId = R.drawable.ic_close_sale,
            timerDigitBackgroundResId = R.drawable.bg_timer_digit,
            mainTextColor = Color.WHITE,
            secondaryTextColor = Color.parseColor("#CFADFF"),
            backgroundRatio = 314 to 552,
            closeButtonVerticalBias = 0.14f,
            giftBoxResId = R.raw.gift_box
        )
    }

    /**
     * Get all sale stages for a specific year
     */
    fun getSaleStages(year: Int): List<SaleStage> {
        // Within one year the windows follow each other in the listed order. Black Friday ends on
        // day 3 of month 12, Christmas covers days 8 to 25 of month 12, and New Year begins on day
        // 26. Days 4 to 7 of month 12 fall outside every seasonal window.
        return listOf(
            SaleStage(
                name = "Black Friday",
                stages = listOf(
                    startOfDayMillis(year, 11, 18) to endOfDayMillis(year, 11, 25),
                    startOfDayMillis(year, 11, 25) to endOfDayMillis(year, 12, 3)
                ),
                backgroundResId = R.drawable.bg_black_friday,
                offImageResId = R.drawable.img_black_friday_off,
                buttonBuyBackgroundResId = R.drawable.bg_button_buy,
                closeButtonResId = R.drawable.ic_close_sale,
                timerDigitBackgroundResId = R.drawable.bg_timer_digit,
                mainTextColor = Color.WHITE,
                secondaryTextColor = Color.parseColor("#CDCED4"),
                backgroundRatio = 314 to 552,
                closeButtonVerticalBias = 0.14f,
                giftBoxResId = R.raw.gift_box
            ),
            SaleStage(
                name = "Christmas Sale",
                stages = listOf(
                    startOfDayMillis(year, 12, 8) to endOfDayMillis(year, 12, 15),
                    startOfDayMillis(year, 12, 15) to endOfDayMillis(year, 12, 25)
                ),
                backgroundResId = R.drawable.bg_christmas,
                offImageResId = R.drawable.img_sale_off,
                buttonBuyBackgroundResId = R.drawable.bg_button_buy,
                closeButtonResId = R.drawable.ic_close_sale,
                timerDigitBackgroundResId = R.drawable.bg_timer_digit,
                mainTextColor = Color.WHITE,
                secondaryTextColor = Color.parseColor("#D7D7D7"),
                backgroundRatio = 322 to 552,
                closeButtonVerticalBias = 0.22f,
                giftBoxResId = R.raw.gift_box_christmas
            ),
            SaleStage(
                name = "New Year Sale",
                stages = listOf(
                    startOfDayMillis(year, 12, 26) to endOfDayMillis(year, 12, 28),
                    startOfDayMillis(year, 12, 28) to endOfDayMillis(year + 1, 1, 5)
                ),
                backgroundResId = R.drawable.bg_new_year,
                offImageResId = R.drawable.img_new_year_off,
                buttonBuyBackgroundResId = R.drawable.bg_button_buy_new_year,
                closeButtonResId = R.drawable.ic_close_new_year,
                timerDigitBackgroundResId = R.drawable.bg_timer_digit_new_year,
                mainTextColor = Color.parseColor("#CF4031"),
                secondaryTextColor = Color.parseColor("#908989"),
                backgroundRatio = 314 to 552,
                closeButtonVerticalBias = 0.14f,
                giftBoxResId = R.raw.gift_box
            )
        )
    }

    /**
     * Check if the sale is currently active
     */
    fun isSaleActive(context: Context): Boolean {
        // Returns true exactly when some seasonal or install-based window contains the current
        // time.
        val (currentSale, currentStage) = getCurrentSaleStage(context)
        return currentSale != null && currentStage != null
    }
}
