/*
 * Shows one template category as a two-column grid and gates it behind a purchase. Templates,
 * prices and purchases come from the host through TemplateListener callbacks, while ownership is
 * checked directly with BillingManager. The category counts as unlocked if its own product or any
 * of five subscriptions is owned. The lock flag starts from the arguments, is cleared when
 * ownership is already known at view creation, and is cleared again once a purchase callback is
 * confirmed by billing. Asset templates stay selectable while locked; any other template starts a
 * purchase instead.
 */
package com.lanbenix.sportgaminglogomaker.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanbenix.billing.BillingManager;
import com.lanbenix.esport.gaming.logo.maker.R;
import com.lanbenix.sportgaminglogomaker.model.template.AssetTemplate;
import com.lanbenix.sportgaminglogomaker.model.template.CloudTemplate;
import com.lanbenix.sportgaminglogomaker.model.template.Template;
import com.lanbenix.sportgaminglogomaker.model.template.TemplateCategory;
import com.lanbenix.sportgaminglogomaker.utils.AppFileManager;
import com.lanbenix.sportgaminglogomaker.utils.GridSpanUtil;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

import app.databinding2.FragmentTemplateGalleryBinding;
import editor.ui.TemplateAdapter;

public class CategoryTemplateFragment extends Fragment
        implements TemplateAdapter.TemplateListener {

    /**
     * Argument keys written by newInstance; the category travels as a Serializable.
     */
    public static final String ARG_CATEGORY = "CATEGORY";
    public static final String ARG_IS_LOCK = "IS_LOCK";

    public FragmentTemplateGalleryBinding binding;
    /**
     * A host without this interface leaves it null rather than causing a failure on attach.
     */
    public TemplateListener listener;

    public TemplateAdapter adapter;
    public TemplateCategory category;

    /**
     * Starts from the arguments until the ownership check in onViewCreated or a call to setLocked
     * changes it.
     */
    public boolean isLocked;

    public interface TemplateListener {
        void getPrice(String productId, PriceCallback callback);

        void purchase(String productId, PurchaseCallback callback);

        void loadCategoryTemplates(TemplateCategory category, TemplatesLoadedCallback callback);

        void onTemplateChosen(TemplateCategory category, Template template);
    }

    public static CategoryTemplateFragment newInstance(TemplateCategory category, boolean isLocked) {
        CategoryTemplateFragment fragment = new CategoryTemplateFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_CATEGORY, category);
        args.putBoolean(ARG_IS_LOCK, isLocked);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof TemplateListener) {
            listener = (TemplateListener) context;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 1️⃣ read arguments
        isLocked = getArguments().getBoolean(ARG_IS_LOCK);

        // 2️⃣ init adapter ONCE
        adapter = new TemplateAdapter(isLocked);
        // Creating the adapter in onCreate lets it outlive view recreation; onViewCreated only
        // reattaches it.
        adapter.setListener(this);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentTemplateGalleryBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // layout
        GridLayoutManager layoutManager =
                new GridLayoutManager(getContext(), 2, RecyclerView.VERTICAL, false);
        binding.recyclerView.setLayoutManager(layoutManager);
        // Applies the project's two-column setup on top of the grid layout manager above.
        GridSpanUtil.setTwoColumnGrid(binding.recyclerView);

        binding.recyclerView.setAdapter(adapter);

        // category
        category = (TemplateCategory) getArguments().getSerializable(ARG_CATEGORY);

        // if already purchased -> unlock immediately
        if (isProductUnlocked(category.productId)) {
            // Clears both the flag and the adapter's premium marking before the buy row is set up,
            // so an owner never sees it.
            isLocked = false;
            adapter.setPremium(false);
        }

        // load data
        loadTemplates();

        // buy UI
        updateBuyButton();
        // The buy handler is attached only if the category is still locked here; setLocked later
        // hides the row but leaves the handler in place.
        if (isLocked) {
            View btnBuy = view.findViewById(R.id.btnBuy);
            btnBuy.setOnClickListener(this::onBuyClicked);
        }
    }

    private void loadTemplates() {
        // Templates arrive through onTemplatesLoaded, possibly after this returns.
        listener.loadCategoryTemplates(
                category,
                this::onTemplatesLoaded
        );
    }

    public final void onTemplatesLoaded(List<Template> templates) {
        adapter.setTemplates(templates);
        adapter.notifyDataSetChanged();
    }

    public final void onBuyClicked(View view) {
        // Skips starting a purchase when billing already shows the product as owned.
        if (!isProductUnlocked(category.productId)) {
            requestPurchase(category.productId);
        }
    }

    /// UseCase
    private boolean isProductUnlocked(String productId) {
        // Either the category product or any one of the listed subscriptions unlocks it.
        boolean isPurchased = BillingManager.getInstance().isPurchased(productId);
        return hasAnySubscription() || isPurchased;
    }

    private boolean hasAnySubscription() {
        return BillingManager.getInstance().isPurchased("designer_monthly") ||
                BillingManager.getInstance().isPurchased("designer_yearly") ||
                BillingManager.getInstance().isPurchased("buyall_monthly") ||
                BillingManager.getInstance().isPurchased("buyall_yearly") ||
                BillingManager.getInstance().isPurchased("get_everything");
    }

    public final void onProductPurchased(String productId) {
        // Re-checks with billing instead of trusting the callback, so the lock stays if ownership
        // is not yet recorded.
        if (isProductUnlocked(productId)) {
            setLocked(false);
        }
    }

    public final void requestPurchase(String productId) {
        if (listener != null) {
            listener.purchase(productId, () -> onProductPurchased(productId));
        }
    }

    public final void updateBuyButton() {
        View view = getView();
        // Returns quietly before a view exists; the price text is filled in when the host's
        // callback delivers it.
        if (view == null) return;
        View layoutBuy = view.findViewById(R.id.layout_buy);
        layoutBuy.setVisibility(isLocked ? View.VISIBLE : View.GONE);
        if (isLocked) {
            TextView tvPrice = view.findViewById(R.id.tvPrice);
            if (listener != null) {
                listener.getPrice(category.productId, tvPrice::setText);
            }
        }
    }

    public void setLocked(boolean locked) {
        // The flag is updated even without a view, so a recreated view uses the new state.
        isLocked = locked;
        View view = getView();
        if (view == null) return;
        View layoutBuy = view.findViewById(R.id.layout_buy);
        layoutBuy.setVisibility(locked ? View.VISIBLE : View.GONE);
        adapter.setPremium(locked);
    }

    /// Select template
    @Override
    public boolean isDownloaded(CloudTemplate template) {
        // A cloud template counts as downloaded when the path template/<category title>/<template
        // name> exists in internal storage, as reported by AppFileManager.
        return AppFileManager.getInstance(getContext()).isInternalDir(
                "template/"
                        + template.getCategory().title
                        + "/"
                        + template.getName());
    }

    @Override
    public void onTemplateSelected(Template template) {
        // Ownership is checked at tap time, so a purchase made elsewhere takes effect without
        // reloading.
        boolean isUnlocked = isProductUnlocked(category.productId);
        boolean isFreeTemplate = template instanceof AssetTemplate;
        if (isUnlocked || isFreeTemplate) {
            listener.onTemplateChosen(category, template);
        } else {
            requestPurchase(category.productId);
        }
    }

    /**
     * Single-method callbacks the host uses to answer asynchronously.
     */
    public interface PriceCallback {
        void onPriceReady(String price);
    }

    public interface PurchaseCallback {
        void onPurchased();
    }

    public interface TemplatesLoadedCallback {
        void onTemplatesReady(List<Template> templates);
    }
}
