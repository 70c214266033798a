package com.lanbenix.languagepicker.view

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.Log
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.viewpager.widget.ViewPager
import androidx.viewpager2.widget.ViewPager2

import com.lanbenix.billing.R as BillingR
import com.facebook.shimmer.ShimmerFrameLayout
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator

import languagepicker.R

/**
 * Bottom bar view for onboarding screens.
 *
 * Holds a dots indicator, trial text placeholders, title, description, and a continue button
 * inside a shimmer layout.
 *
 * @constructor Creates a new LpOnboardingBottomBar view.
 * @param context The context in which this view is running.
 * @param attrs The attributes of the XML tag that is inflating the view.
 * @param defStyleAttr An attribute in the current theme that contains a reference to a style resource
 * that supplies default values for the view.
 */
class LpOnboardingBottomBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    val dotsIndicator: DotsIndicator

    /**
     * Nullable because the inflated layout may not contain these views. setTitleAndDescription
     * skips any that are missing.
     */
    val titleView: TextView?
    val descriptionView: TextView?

    val shimmer: ShimmerFrameLayout

    val continueButton: AppCompatButton

    /**
     * If either placeholder is missing, updateTrialText returns without touching the other one.
     */
    val trialPlaceholder: AppCompatTextView?

    val descriptionPlaceholder: AppCompatTextView?

    private var useFallbackTheme: Boolean = false

    companion object {
        private const val TAG = "LpOnboardingBottomBar"

        /**
         * Minimum contrast ratio required between the app's primary color and the button
         * color before we start using the application's theme for the bottom of the Onboarding Bar.
         * We use this to make sure our defaults don't match the application's primary color.
         */
        private const val MIN_CONTRAST_RATIO = 1.6

        /**
         * Moves to the next page with smooth scrolling. On the last page, or when there is no
         * adapter (count 0), it calls onFinish instead. Example: with 3 pages, clicks on pages 0
         * and 1 advance and a click on page 2 finishes.
         */
        private fun advanceViewPager(
            pager: ViewPager,
            onFinish: () -> Unit,
            @Suppress("UNUSED_PARAMETER") view: View,
        ) {
            val count = pager.adapter?.count ?: 0
            if (pager.currentItem < count - 1) {
                pager.setCurrentItem(pager.currentItem + 1, true)
            } else {
                onFinish.invoke()
            }
        }

        /**
         * Same rule as advanceViewPager, but uses the ViewPager2 adapter's itemCount.
         */
        private fun advanceViewPager2(
            pager: ViewPager2,
            onFinish: () -> Unit,
            @Suppress("UNUSED_PARAMETER") view: View,
        ) {
            val count = pager.adapter?.itemCount ?: 0
            if (pager.currentItem < count - 1) {
                pager.setCurrentItem(pager.currentItem + 1, true)
            } else {
                onFinish.invoke()
            }
        }

        private fun runOnClick(
            onFinish: () -> Unit,
            @Suppress("UNUSED_PARAMETER") view: View,
        ) {
            onFinish.invoke()
        }

        // Sample trial length shown in the trial description placeholder
        private const val trialDays = 3

        // Sample price shown in the trial description placeholder
        private const val priceText = "$14.99"
    }

    /**
     * Order matters: useFallbackTheme is set before inflation, inflation may switch it to true,
     * and the views are looked up and styled only after the layout exists.
     */
    init {
        this.orientation = VERTICAL

        /*
        Detect if the application has specified paywall related
        theme settings. We use our own for any missing attributes
        */
        useFallbackTheme = !hasThemeAttribute(BillingR.attr.paywallTheme)

        inflateLayout(false)

        // These views come from whichever layout inflateLayout produced, either the themed one or
        // the fallback one.
        dotsIndicator = findViewById(R.id.dots_indicator)
        titleView = findViewById(R.id.title)
        descriptionView = findViewById(R.id.description)
        shimmer = findViewById(R.id.shimmer)
        continueButton = findViewById(R.id.continue_button)
        trialPlaceholder = findViewById(R.id.trial_placeholder)
        descriptionPlaceholder = findViewById(R.id.description_placeholder)

        updateTrialText()
        applyThemeColors()
    }

    /**
     * Replaces any continue listener set by bindViewPager2 or setOnContinueClickListener. The last
     * call wins.
     */
    fun bindViewPager(viewPager: ViewPager, onFinish: () -> Unit) {
        dotsIndicator.attachTo(viewPager)
        continueButton.setOnClickListener { view ->
            advanceViewPager(viewPager, onFinish, view)
        }
    }

    fun bindViewPager2(viewPager: ViewPager2, onFinish: () -> Unit) {
        dotsIndicator.attachTo(viewPager)
        continueButton.setOnClickListener { view ->
            advanceViewPager2(viewPager, onFinish, view)
        }
    }

    /**
     * Keeps the theme's colors unless colorPrimary contrasts too little with the default
     * highlight. An unresolvable colorPrimary counts as low contrast. Example: a ratio of 1.2 is
     * below 1.6, so fallback colors are applied; a ratio of 3.0 returns early.
     */
    private fun applyThemeColors() {
        val highlightColor = ContextCompat.getColor(context, R.color.default_highlight)
        val primaryColor = resolveColorAttribute(android.R.attr.colorPrimary)

        val hasLowPrimaryContrast = primaryColor
            ?.let { ColorUtils.calculateContrast(it, highlightColor) < MIN_CONTRAST_RATIO }
            ?: true

        if (!hasLowPrimaryContrast) {
            return
        }

        val buttonColor = ContextCompat.getColor(context, R.color.fallback_button)
        // In the low-contrast case the dots are always recolored. The button is recolored only
        // when the paywall theme is absent or inflation fell back.
        dotsIndicator.setSelectedDotColor(buttonColor)

        // Only override layout button background with fallback brand color
        if (useFallbackTheme) {
            continueButton.background = GradientDrawable().apply {
                setColor(buttonColor)
                cornerRadius = resources.getDimension(R.dimen.continue_button_corner_radius)
            }
        }
    }

    private fun hasThemeAttribute(attrId: Int): Boolean {
        val typedValue = TypedValue()
        // resolveRefs is false, so this only checks that the attribute is defined, not what it
        // points to.
        return context.theme.resolveAttribute(attrId, typedValue, false)
    }

    /**
     * Tries the themed inflation first. On a RuntimeException it clears any partly added children
     * and retries once, forcing the module style. A failure on the retry is rethrown, so recursion
     * is at most one level deep.
     */
    private fun inflateLayout(useFallback: Boolean) {
        try {
            val inflater = LayoutInflater.from(context)
            val themedInflater = inflater.cloneInContext(createPaywallContext(context, useFallback))
            themedInflater.inflate(R.layout.onboarding_bottom_bar, this, true)
        } catch (e: RuntimeException) {
            if (useFallback) {
                throw e
            }
            Log.w(TAG, "Paywall theme attributes could not be applied, using the module's own", e)
            removeAllViews()
            useFallbackTheme = true
            inflateLayout(true)
        }
    }

    /**
     * Sets the title and description text.
     * Hides the TextViews if the text is null or blank.
     *
     * @param title The title text to display (supports Spanned for styling like size/color)
     * @param description The description text to display (supports Spanned for styling)
     */
    fun setTitleAndDescription(title: CharSequence?, description: CharSequence?) {
        // Text is assigned even when the view is hidden, so a hidden view never keeps stale text.
        titleView?.let { view ->
            view.text = title
            view.visibility = if (title.isNullOrBlank()) View.GONE else View.VISIBLE
        }
        descriptionView?.let { view ->
            view.text = description
            view.visibility = if (description.isNullOrBlank()) View.GONE else View.VISIBLE
        }
    }

    /**
     * Configures the visibility of the trial text placeholders based on a boolean resource
     * and fills the description placeholder with sample trial text.
     */
    private fun updateTrialText() {
        val trialTextView = trialPlaceholder
        val descriptionTextView = descriptionPlaceholder
        trialTextView ?: return
        descriptionTextView ?: return
        val showTrialText = resources.getBoolean(R.bool.show_trial_text)
        // INVISIBLE hides the placeholders but keeps their space in the layout. GONE removes them
        // when trial text is disabled.
        trialTextView.visibility = if (showTrialText) View.INVISIBLE else View.GONE

        descriptionTextView.visibility = if (showTrialText) View.INVISIBLE else View.GONE

        if (showTrialText) {
            // If the format string does not accept a string and a number, the unformatted resource
            // is used instead.
            val text = try {
                context.getString(BillingR.string.trial_description_format, priceText, trialDays)
            } catch (e: RuntimeException) {
                context.getString(BillingR.string.trial_description_format)
            }
            descriptionTextView.text = text
        }
    }

    /**
     * Returns null when the attribute is missing, is neither a color value nor a reference, or its
     * resource cannot be loaded as a color.
     */
    private fun resolveColorAttribute(attrId: Int): Int? {
        val typedValue = TypedValue()
        if (!context.theme.resolveAttribute(attrId, typedValue, true)) return null

        // Color given directly as a value
        if (typedValue.type in TypedValue.TYPE_FIRST_COLOR_INT..TypedValue.TYPE_LAST_COLOR_INT) {
            return typedValue.data
        }

        // A reference to a color resource. runCatching turns a load failure into null.
        return typedValue.resourceId.takeIf { it != 0 }?.let { resId ->
            runCatching { ContextCompat.getColor(context, resId) }.getOrNull()
        }
    }

    private fun createPaywallContext(base: Context, useFallback: Boolean): Context {
        val newTheme = base.resources.newTheme().apply {
            // The host theme is copied first so that its attributes remain available.
            setTo(base.theme)
            // With force set to useFallback, the module style overrides existing values only on
            // the fallback pass. Otherwise it fills in only the attributes the theme lacks.
            applyStyle(R.style.OnboardingBottomBarTheme, useFallback)
        }
        return PaywallContextWrapper(base, newTheme)
    }

    /**
     * Sets a click listener on the continue button.
     *
     * @param onClick The action to execute when the continue button is clicked
     */
    fun setOnContinueClickListener(onClick: () -> Unit) {
        // Replaces any pager-advancing listener set by bindViewPager or bindViewPager2.
        continueButton.setOnClickListener { view ->
            runOnClick(onClick, view)
        }
    }
}
