/*
 * Binds the onboarding layout's ConstraintLayout root to a bottom bar, a ViewPager2 and an
 * optional guideline. Each inflate overload ends in bind. bind requires the bottom bar and the
 * pager but accepts a missing guideline, so guideline is the only field callers must null-check.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.lanbenix.languagepicker.view.LpOnboardingBottomBar;

import app.R;

/**
 * View Binding for an onboarding layout.
 * This binding corresponds to layout resource: R.layout.onboarding
 */
public final class OnboardingBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final LpOnboardingBottomBar bottomBar;

    /**
     * Null when the bound tree has no guideline child, because bind never checks this lookup.
     */
    @Nullable
    public final Guideline guideline;

    @NonNull
    public final ViewPager2 pager;

    public OnboardingBinding(@NonNull ConstraintLayout root, @NonNull LpOnboardingBottomBar bottomBar,
                             @Nullable Guideline guideline, @NonNull ViewPager2 pager) {
        this.root = root;
        this.bottomBar = bottomBar;
        this.guideline = guideline;
        this.pager = pager;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static OnboardingBinding inflate(@NonNull LayoutInflater inflater) {
        return OnboardingBinding.inflate(inflater, null, false);
    }

    @NonNull
    public static OnboardingBinding inflate(@NonNull LayoutInflater inflater,
                                            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the call returns the inflated root itself. Attaching happens
        // through addView, which requires a non-null parent.
        View view = inflater.inflate(R.layout.onboarding, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static OnboardingBinding bind(@NonNull View view) {
        int id;
        id = R.id.bottom_bar;
        LpOnboardingBottomBar bottomBar = ViewBindings.findChildViewById(view, id);
        if (bottomBar == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        // Looked up directly by id with no null check, so a layout without this child still binds
        // and leaves guideline null.
        Guideline guideline = ViewBindings.findChildViewById(view, R.id.guideline);
        id = R.id.pager;
        ViewPager2 pager = ViewBindings.findChildViewById(view, id);
        if (pager == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        // The cast requires the root to be a ConstraintLayout and throws ClassCastException
        // otherwise.
        return new OnboardingBinding((ConstraintLayout) view, bottomBar, guideline, pager);
    }
}
