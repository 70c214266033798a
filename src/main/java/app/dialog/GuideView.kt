/*
 * Runs a step-by-step guide overlay: for each item in a list it darkens a circle around the item's
 * view, cuts a transparent hole over the view, and places a title and description above or below
 * it. Each dispatchDraw maps the target into this layout's coordinates and computes the radii when
 * baseRadius is zero, then positions the labels. A touch runs dismiss, which shrinks the circle,
 * moves to the next item through showNextTarget, and expands the circle again; a pulse then grows
 * and shrinks the hole. setListViewHighlight must come first because listView is lateinit. After
 * the last item the view hides and the guide is recorded as finished in AppConfig.
 */
package app.dialog

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.FrameLayout
import android.widget.TextView
import com.lanbenix.esport.gaming.logo.maker.R
import com.lanbenix.sportgaminglogomaker.model.guide.ItemGuideView
import com.lanbenix.sportgaminglogomaker.model.guide.ViewRegion
import com.lanbenix.sportgaminglogomaker.utils.LocaleUtils
import config.AppConfig
import kotlin.math.max

class GuideView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null
) : FrameLayout(
    context,
    attributeSet
) {

    private val descriptionView: TextView
    private val titleView: TextView

    /**
     * True from the start of dismiss until the reveal ends, so dismiss cannot run twice at once
     * and dispatchDraw leaves circleRadius to the animators.
     */
    private var animating: Boolean = false
    /**
     * Half the target's larger side. Zero means the radii must be computed again on the next draw.
     */
    private var baseRadius: Float = 0f
    private val clearPaint: Paint
    private var currentIndex: Int = 0
    /**
     * Outer overlay radius: baseRadius plus two thirds of the screen width, using integer
     * division. For a 200x100 target on a 1080 px screen this is 100 + 720 = 820.
     */
    private var fullRadius: Float = 0f
    /**
     * The overlay radius actually drawn. The shrink and reveal animators change it between 0 and
     * fullRadius.
     */
    private var circleRadius: Float = 0f
    /**
     * The radius that is cleared. The pulse scales it from baseRadius up to 1.2 times baseRadius.
     */
    private var holeRadius: Float = 0f

    /**
     * Stays uninitialised until setListViewHighlight is called. Any touch or dismiss before that
     * throws.
     */
    private lateinit var listView: List<ItemGuideView>
    private var pulseAnimator: ValueAnimator? = null

    private val targetRect: RectF = RectF()
    private var targetView: View? = null
    /**
     * Set in dispatchDraw through setRegion and read by layoutLabels, so labels can only be placed
     * after a draw.
     */
    private lateinit var viewRegion: ViewRegion
    private val overlayPaint: Paint

    init {
        // Hidden until setListViewHighlight shows it.
        visibility = GONE
        // The software layer gives this view its own bitmap, so the CLEAR paint erases overlay
        // pixels to transparent instead of drawing an opaque hole.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        setBackgroundColor(Color.TRANSPARENT)

        descriptionView = TextView(context).apply {
            setText("")
            setTextColor(Color.parseColor("#CCFFFFFF"))
            setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.font_5))
            setTypeface(Typeface.DEFAULT)
            maxLines = 4

            layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
            gravity = Gravity.START
            textAlignment = TEXT_ALIGNMENT_TEXT_START
        }

        titleView = TextView(context).apply {
            setText("")
            setTextColor(Color.WHITE)
            setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.font_8))
            setTypeface(Typeface.DEFAULT_BOLD)

            layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
            gravity = Gravity.START
            textAlignment = TEXT_ALIGNMENT_TEXT_START
        }

        addView(titleView)
        addView(descriptionView)

        overlayPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = Color.parseColor("#CC000000")
            style = Paint.Style.FILL
        }

        // The CLEAR mode removes whatever was drawn under it, which cuts the hole out of the
        // overlay circle.
        clearPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
            style = Paint.Style.FILL
        }
    }

    private fun advanceToNextTarget() {
        showNextTarget()
    }

    private fun restartPulse() {
        startPulse()
    }

    private fun resetBaseRadius() {
        baseRadius = 0f
        invalidate()
    }

    /**
     * animatedValue runs from 1 to 1.2. With baseRadius 100 the hole swings between 100 and 120
     * px.
     */
    private fun updatePulseRadius(animation: ValueAnimator) {
        val frac = animation.animatedValue as Float
        holeRadius = baseRadius * frac
        invalidate()
    }

    /** Picks whether the target lies in the lower or upper half of this view. */
    private fun setRegion(location: IntArray) {
        // Compares the target's top edge in window coordinates with half this view's height. With
        // a height of 2000, a top of 1200 gives BOTTOM.
        if (location.size != 2) return
        val halfHeight = height / 2
        viewRegion = if (location[1] > halfHeight) ViewRegion.BOTTOM else ViewRegion.TOP
    }

    override fun dispatchDraw(canvas: Canvas) {
        // With no target, nothing is drawn, not even the child labels, because super.dispatchDraw
        // is skipped.
        val view = targetView ?: return

        val location = IntArray(2)
        view.getLocationInWindow(location)

        // Get parent FrameLayout position in window
        val parentLocation = IntArray(2)
        getLocationInWindow(parentLocation)

        // Calculate target view coordinates relative to parent FrameLayout
        val relX = location[0] - parentLocation[0]
        // Coordinates relative to this layout match both the canvas and the event coordinates that
        // onTouchEvent tests against targetRect.
        val relY = location[1] - parentLocation[1]

        targetRect.set(
            relX.toFloat(),
            relY.toFloat(),
            (relX + view.width).toFloat(),
            (relY + view.height).toFloat()
        )

        val targetCenterX = targetRect.centerX()
        val targetCenterY = targetRect.centerY()

        val screenW = resources.displayMetrics.widthPixels
        // Runs only after setTargetView or resetBaseRadius has zeroed baseRadius, so the pulse's
        // holeRadius is not overwritten on every frame.
        if (baseRadius == 0f) {
            baseRadius = max(view.width, view.height) / 2f
            fullRadius = max(view.width, view.height) / 2f + screenW * 2 / 3
            holeRadius = baseRadius
            // While an animation is running, circleRadius belongs to the animator, so it is only
            // snapped to fullRadius when no animation is running.
            if (!animating) {
                circleRadius = fullRadius
            }
            setRegion(location)
        }

        // Draw overlay
        canvas.drawCircle(targetCenterX, targetCenterY, circleRadius, overlayPaint)
        // Draw hole
        canvas.drawCircle(targetCenterX, targetCenterY, holeRadius, clearPaint)

        // layoutLabels uses targetRect, so call after rect set
        layoutLabels()

        // Let children (titleView, descriptionView) be drawn by super
        super.dispatchDraw(canvas)

    }

    /**
     * The reset is posted to the message queue, and the next draw then recomputes the radii and
     * region for the current target.
     */
    fun scheduleRadiusReset() {
        if (visibility == VISIBLE && targetView != null) {
            post { resetBaseRadius() }
        }
    }

    fun setListViewHighlight(listView: List<ItemGuideView>) {
        visibility = VISIBLE
        this.listView = listView
        // Set to -1 so that dismiss, through showNextTarget, lands on index 0. On the first call
        // the shrink goes from fullRadius, which may still be 0.
        currentIndex = -1
        dismiss()
    }

    fun setTargetView(view: ItemGuideView) {
        this.targetView = view.view
        titleView.text = resources.getString(view.title)
        descriptionView.text = resources.getString(view.description)
        // Zeroing both radii makes the next dispatchDraw size everything for the new view.
        baseRadius = 0f
        fullRadius = 0f

        invalidate()
    }

    private fun showNextTarget() {
        // Past the end, the listener in dismiss sees currentIndex >= size and skips the reveal.
        currentIndex++
        if (currentIndex >= listView.size) {
            visibility = GONE
            AppConfig.getInstance().markGuideFinished(context)
            AppConfig.getInstance().setGuideFinished(true)
            stopPulse()
            animating = false
            return
        }
        setTargetView(listView[currentIndex])
    }


    fun layoutLabels() {
        // targetRect is empty until the first dispatchDraw has set it.
        if (targetRect.isEmpty) return

        val centerX = targetRect.centerX()
        val centerY = targetRect.centerY()

        // Text width constraint
        val right = 50
        val paddingStartXEnd = 120
        val spaceTextWithPointView = 20
        // With fullRadius 820 the labels may be at most 820 - 120 - 50 = 650 px wide.
        var marginWidth = (fullRadius - paddingStartXEnd - right).toInt()
        var paddingStartX = paddingStartXEnd.toFloat()
        // Long descriptions get a different padding depending on where the target sits
        if (descriptionView.lineCount >= 3) {
            // Upper-right quadrant: 300 px padding and width fullRadius - 300. Left half: 80 px
            // padding and width fullRadius - 80 - 50 - 20.
            if (centerX >= width / 2 && centerY <= height / 2) {
                marginWidth = (fullRadius - 300).toInt()
                paddingStartX = 300f
            } else if (centerX < width / 2 && descriptionView.lineCount >= 3) {
                paddingStartX = 80f
                marginWidth = (fullRadius - paddingStartX - right - spaceTextWithPointView).toInt()
            }
        }

        // In RTL, text ends paddingStartX inside the circle's right edge, or inside the view's
        // right edge when the circle passes it. In LTR, text starts paddingStartX inside the
        // circle's left edge, or at paddingStartX when the circle passes the left edge. For
        // example, centerX 900 with fullRadius 820 gives 80 + 120 = 200.
        val baseX = if (LocaleUtils.isRtl()) {
            if ((centerX + fullRadius >= width)) {
                (width - paddingStartX) - titleView.width
            } else {
                (centerX + fullRadius - paddingStartX) - titleView.width
            }
        } else {
            if (centerX - fullRadius > 0) {
                ((centerX - fullRadius) + paddingStartX)
            } else {
                paddingStartX
            }
        }

        titleView.maxWidth = marginWidth
        descriptionView.maxWidth = marginWidth
        when (viewRegion) {
            /** Target in the lower half: labels go above it */
            ViewRegion.BOTTOM -> {
                val descriptionBuffer = 50
                // The description's bottom sits 50 px above the hole's edge, and the title's
                // bottom sits 20 px above the description. baseRadius is used rather than
                // holeRadius, so the pulse does not shift the labels.
                val titleY: Float = baseRadius + spaceTextWithPointView +
                        descriptionView.height + descriptionBuffer + titleView.height
                val descriptionY: Float = baseRadius + descriptionView.height + descriptionBuffer

                titleView.x = baseX
                titleView.y = centerY - titleY


                if (LocaleUtils.isRtl()) {
                    descriptionView.x =
                        if ((centerX + fullRadius >= width)) {
                            (width - paddingStartX) - descriptionView.width
                        } else {
                            centerX + fullRadius - paddingStartX - descriptionView.width
                        }
                } else {
                    descriptionView.x = baseX
                }
                descriptionView.y = centerY - descriptionY
            }

            /** Target in the upper half: labels go below it */
            ViewRegion.TOP -> {
                // The title's top is 50 px below the hole's edge, and the description starts 20 px
                // below the title's bottom.
                val titleY = (baseRadius + 50 + spaceTextWithPointView +
                        titleView.height)
                titleView.x = baseX

                titleView.y = baseRadius + 50 + centerY

                if (LocaleUtils.isRtl()) {
                    descriptionView.x =
                        if ((centerX + fullRadius >= width)) {
                            (width - paddingStartX) - descriptionView.width
                        } else {
                            centerX + fullRadius - paddingStartX - descriptionView.width
                        }
                } else {
                    descriptionView.x = baseX
                }
                descriptionView.y = centerY + titleY
            }
        }
    }

    private fun startPulse() {
        pulseAnimator?.cancel()
        // Scales the hole between 1 and 1.2 over one second, reversing and repeating until it is
        // cancelled.
        pulseAnimator = ValueAnimator.ofFloat(1f, 1.2f).apply {
            duration = 1000
            interpolator = AccelerateDecelerateInterpolator()
            repeatCount = ValueAnimator.INFINITE
            repeatMode = ValueAnimator.REVERSE
            addUpdateListener { updatePulseRadius(it) }
            start()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Cancels the endless pulse so it stops invalidating after the view is detached.
        stopPulse()
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (event?.action == MotionEvent.ACTION_DOWN) {
            val x = event.x
            val y = event.y

            val isTouchViewHorizontal = x > targetRect.left && x < targetRect.right
            val isTouchViewVertical = y > targetRect.top && y < targetRect.bottom
            // A press inside the target runs the current item's callback. Every press advances the
            // guide, and returning true keeps touches from reaching the views underneath.
            if (isTouchViewHorizontal && isTouchViewVertical) {
                listView[currentIndex].onClickView.invoke()
            }

            dismiss()
        }
        return true
    }

    fun stopPulse() {
        pulseAnimator?.cancel()
    }

    /** Animate overlay dismissal with reveal when moved to next target. */
    fun dismiss() {
        // Presses that arrive while the shrink or reveal is running are ignored here.
        if (animating) return
        animating = true
        stopPulse()

        val shrinkToTarget = ValueAnimator.ofFloat(fullRadius, 0f).apply {
            duration = 300
            interpolator = AccelerateDecelerateInterpolator()
            // This runs while the animator is being built, so the labels vanish as soon as dismiss
            // starts, not when the shrink ends.
            titleView.visibility = GONE
            descriptionView.visibility = GONE
            addUpdateListener { animation ->
                circleRadius = animation.animatedValue as Float
                invalidate()
            }

            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animator: Animator) {
                    advanceToNextTarget()
                    // Past the last target the guide is hidden and no reveal follows.
                    if (currentIndex >= listView.size) return
                    // The reveal is posted instead of started inside this end callback, so it
                    // begins on a later pass of the message queue.
                    post { startRevealAnimation(this@GuideView) }
                }
            })
        }
        shrinkToTarget.start()
    }

    /** Animate the overlay back out to its full radius around the target. */
    private fun GuideView.startRevealAnimation(guideView: GuideView) {
        // Grows the overlay from 0 to fullRadius in 300 ms. When it ends it clears animating,
        // shows the labels and restarts the pulse.
        val expandFromTarget = ValueAnimator.ofFloat(0f, guideView.fullRadius).apply {
            duration = 300
            interpolator = AccelerateDecelerateInterpolator()
            addUpdateListener { animation -> updateRevealRadius(guideView, animation) }
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animator: Animator) {
                    guideView.animating = false
                    guideView.titleView.visibility = VISIBLE
                    guideView.descriptionView.visibility = VISIBLE
                    guideView.restartPulse()
                }
            })
        }
        expandFromTarget.start()
    }

    private fun updateRevealRadius(guideView: GuideView, animator: ValueAnimator) {
        guideView.circleRadius = animator.animatedValue as Float
        guideView.invalidate()
    }
}
