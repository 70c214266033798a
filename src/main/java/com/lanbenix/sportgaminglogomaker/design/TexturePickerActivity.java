/*
 * Shows every texture from the texture repository in a three-column grid and hands the path of the
 * tapped one back to the caller as the activity result. The repository's observable fills a
 * BackgroundAdapter2, and this activity listens for its taps. Locked items open the purchase
 * screen instead. The lock flag is worked out again in onResume so that coming back from that
 * screen updates the grid. The one subscription lives in a CompositeDisposable that onDestroy
 * clears.
 */
package com.lanbenix.sportgaminglogomaker.design;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanbenix.sportgaminglogomaker.base.BaseBilling2Activity;
import com.lanbenix.sportgaminglogomaker.fragment.BackgroundFragment;
import com.lanbenix.sportgaminglogomaker.model.Background;
import com.lanbenix.sportgaminglogomaker.purchase.PurchaseProActivity;

import app.context.ObservableFactory;
import app.repository.TextureRepository;
import editor.ui.BackgroundAdapter2;
import io.reactivex.rxjava3.disposables.CompositeDisposable;

/**
 * Grid of the bundled and asset-pack textures (texture item layout). A picked one goes back as
 * TEXTURE_PATH; items from the sixth on stay locked while pro is not unlocked and open the purchase
 * screen.
 */
public class TexturePickerActivity extends AppCompatActivity implements BackgroundAdapter2.BackgroundSelectListener {

    /**
     * Holds the texture-list subscription so that onDestroy can clear it and no callback touches
     * the adapter after the activity is gone.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    private BackgroundAdapter2 adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RecyclerView textureList = new RecyclerView(this);
        setContentView(textureList);

        // The lock flag is the negation of BaseBilling2Activity.F1(). onResume evaluates the same
        // expression again.
        adapter = new BackgroundAdapter2(true, !BaseBilling2Activity.F1());
        adapter.setListener(this);
        textureList.setLayoutManager(new GridLayoutManager(this, 3));
        textureList.setAdapter(adapter);
        // Each list the observable emits replaces the adapter's data as a whole, and
        // notifyDataSetChanged redraws the full grid. Errors are only printed, so the grid keeps
        // whatever it last showed.
        disposables.add(ObservableFactory.applySchedulers(TextureRepository.getInstance().observeTextures(this))
                .subscribe(list -> {
                    adapter.setBackgrounds(list);
                    adapter.notifyDataSetChanged();
                }, Throwable::printStackTrace));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // back from the purchase screen
        adapter.setLockPremium(!BaseBilling2Activity.F1());
    }

    @Override
    public void onBackgroundSelected(Background background) {
        // The caller must read the path under BackgroundFragment.KEY_TEXTURE_PATH. Finishing right
        // away means only one pick is ever returned.
        setResult(RESULT_OK, new Intent().putExtra(BackgroundFragment.KEY_TEXTURE_PATH, background.getPath()));
        finish();
    }

    @Override
    public void onLockedBackgroundClicked(Background background) {
        // Started without expecting a result; the lock state is refreshed in onResume when the
        // user returns.
        startActivity(new Intent(this, PurchaseProActivity.class));
    }

    @Override
    protected void onDestroy() {
        disposables.clear();
        super.onDestroy();
    }
}
