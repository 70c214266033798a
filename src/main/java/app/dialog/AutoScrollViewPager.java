/*
 * Extends ViewPager so it turns pages by itself on a timer and animates each page change over a
 * fixed time. Both constructors run initScroller, which creates the Timer and uses reflection to
 * swap ViewPager's internal scroller for a ScrollSpeedScroller. startAutoScroll then schedules an
 * AutoScrollTask on that Timer. Each tick fires on the timer thread and posts scrollToNext to the
 * view's UI thread, where the page index advances and wraps back to the first page.
 */
package app.dialog;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.Scroller;

import androidx.viewpager.widget.ViewPager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.lang.reflect.Field;
import java.util.Timer;
import java.util.TimerTask;

public class AutoScrollViewPager extends ViewPager {
    public static final long AUTO_SCROLL_DELAY_MS = 5000L;
    public Timer scrollTimer;

    public AutoScrollViewPager(@NonNull Context context) {
        super(context);
        initScroller();
    }

    public AutoScrollViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initScroller();
    }

    public final void initScroller() {
        // Created here so that startAutoScroll, which uses it without a null check, can be called
        // right after construction.
        scrollTimer = new Timer();
        try {
            // Replace ViewPager's scroller (field "mScroller") with ours
            Field scrollerField = ViewPager.class.getDeclaredField("mScroller");
            scrollerField.setAccessible(true);
            // If the field lookup or assignment fails, the catch keeps ViewPager's own scroller,
            // and page changes keep their default timing.
            scrollerField.set(this, new ScrollSpeedScroller(getContext(), new AccelerateDecelerateInterpolator()));
        } catch (NoSuchFieldException | IllegalAccessException | IllegalArgumentException ignored) {
            // Ignore
        }
    }

    public void startAutoScroll() {
        // The first move comes after one delay and then repeats every delay; each call adds
        // another task to the same Timer.
        scrollTimer.schedule(new AutoScrollTask(), AUTO_SCROLL_DELAY_MS, AUTO_SCROLL_DELAY_MS);
    }

// Nested classes
    public class AutoScrollTask extends TimerTask {

        @Override
        public void run() {
            // Timer runs this on a background thread, so the page change is posted to the UI
            // thread, where ViewPager may be touched.
            post(this::scrollToNext);
        }

        public final void scrollToNext() {
            // Wraps after the last page: with 3 pages and current item 2, (2 + 1) % 3 gives 0.
            int nextIndex = (getCurrentItem() + 1) % getAdapter().getCount();
            setCurrentItem(nextIndex, true);
        }
    }

    public class ScrollSpeedScroller extends Scroller {
        // Scroll duration
        public int scrollDuration = 500;

        public ScrollSpeedScroller(Context context) {
            super(context);
        }

        public ScrollSpeedScroller(Context context, Interpolator interpolator) {
            super(context, interpolator);
        }

        public ScrollSpeedScroller(Context context, Interpolator interpolator, boolean flywheel) {
            super(context, interpolator, flywheel);
        }

        /**
         * Both startScroll overloads replace any requested duration with scrollDuration, so every
         * smooth page change takes 500 ms whatever length ViewPager computes.
         */
        @Override
        public void startScroll(int startX, int startY, int dx, int dy) {
            super.startScroll(startX, startY, dx, dy, scrollDuration);
        }

        @Override
        public void startScroll(int startX, int startY, int dx, int dy, int duration) {
            super.startScroll(startX, startY, dx, dy, scrollDuration);
        }
    }
}
