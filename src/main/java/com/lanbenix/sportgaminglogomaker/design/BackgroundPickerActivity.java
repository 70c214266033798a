/*
 * Lists the backgrounds from BackgroundRepository in a three-column grid and returns the chosen
 * one's path to the caller with RESULT_OK. The adapter's lock flag is computed from F1() when the
 * screen is created and again in onResume, so returning from PurchaseProActivity after a purchase
 * unlocks the items without reopening this screen. Taps arrive through the BackgroundListener
 * callbacks: a free item finishes this screen, and a locked one opens the purchase screen and
 * leaves this one open.
 */
package com.lanbenix.sportgaminglogomaker.design;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;

import com.lanbenix.sportgaminglogomaker.base.BaseBilling2Activity;
import com.lanbenix.sportgaminglogomaker.fragment.BackgroundFragment;
import com.lanbenix.sportgaminglogomaker.model.Background;
import com.lanbenix.sportgaminglogomaker.purchase.PurchaseProActivity;

import app.context.ObservableFactory;
import app.databinding2.BackgroundPickerActivityBinding;
import app.repository.BackgroundRepository;
import editor.ui.BackgroundAdapter;
import io.reactivex.rxjava3.disposables.CompositeDisposable;

/**
 * Grid of the bundled and asset-pack backgrounds. A picked one goes back as BACKGROUND_PATH; items
 * from the sixth on stay locked while pro is not unlocked and open the purchase screen.
 */
public class BackgroundPickerActivity extends AppCompatActivity implements BackgroundAdapter.BackgroundListener {

    private final CompositeDisposable disposables = new CompositeDisposable();
    private BackgroundPickerActivityBinding binding;
    private BackgroundAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = BackgroundPickerActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.toolbar.setNavigationOnClickListener(v -> finish());

        adapter = new BackgroundAdapter(!BaseBilling2Activity.F1());
        adapter.setListener(this);
        binding.backgroundList.setLayoutManager(new GridLayoutManager(this, 3));
        binding.backgroundList.setAdapter(adapter);
        // Each emission from the repository replaces the whole list and redraws the grid; an error
        // is only printed, and the grid keeps what it showed.
        disposables.add(ObservableFactory.applySchedulers(BackgroundRepository.getInstance().observeBackgrounds(this))
                .subscribe(list -> {
                    adapter.replaceBackgrounds(list);
                    adapter.notifyDataSetChanged();
                }, Throwable::printStackTrace));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // back from the purchase screen
        adapter.setPremium(!BaseBilling2Activity.F1());
    }

    @Override
    public void onBackgroundSelected(Background background) {
        setResult(RESULT_OK, new Intent().putExtra(BackgroundFragment.KEY_BACKGROUND_PATH, background.getPath()));
        finish();
    }

    @Override
    public void onLockedBackgroundClick(Background background) {
        startActivity(new Intent(this, PurchaseProActivity.class));
    }

    @Override
    protected void onDestroy() {
        // Clearing the disposables stops further emissions from reaching the adapter once the
        // activity is gone.
        disposables.clear();
        super.onDestroy();
    }
}
