/*
 * Shows overlay backgrounds in a horizontal list with a transparency seek bar, and forwards each
 * selection, clear and alpha change to the host's EffectEditorListener. The list is read from
 * OverlayRepository on the io scheduler and delivered on the main thread, and the subscription is
 * handed to BaseFragment through addDisposable. The alpha is held as 0..255 by the host but shown
 * as 0..100 on the seek bar, so it is converted in both directions. The host must implement
 * EffectEditorListener, or onAttach throws.
 */
package com.lanbenix.sportgaminglogomaker.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.lanbenix.sportgaminglogomaker.model.Background;

import app.repository.OverlayRepository;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.List;

import base.BaseFragment;

import app.databinding2.FragmentEffectEditorBinding;

import editor.ui.EffectAdapter;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

public class EffectEditorFragment extends BaseFragment {
    public interface EffectEditorListener {
        public void onEffectSelected(Background background, int index);
        public void onEffectCleared();
        public void onAlphaChanged(int alpha);
    }

    /**
     * Argument key for the starting alpha in the 0..255 range.
     */
    public static final String ALPHA_EFFECT_KEY = "ALPHA_EFFECT";

    public EffectEditorListener listener;

    public FragmentEffectEditorBinding binding;
    public EffectAdapter adapter;

    /**
     * -1 means no effect is selected. The value is passed to the adapter when the list arrives, so
     * a selection made before loading is kept.
     */
    public int selectedPosition = -1;

    public static EffectEditorFragment newInstance() {
        EffectEditorFragment fragment = new EffectEditorFragment();
        return fragment;
    }

    /**
     * Needs the binding, which is why it runs from onViewCreated rather than onCreate.
     */
    private void setupEffectList() {
        adapter = new EffectAdapter();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        binding.effectRecyclerView.setLayoutManager(layoutManager);
        binding.effectRecyclerView.setAdapter(adapter);
        adapter.setListener((value, index) -> onBackgroundSelected(value, index));

        binding.cancelImage.setOnClickListener(v -> onClearClicked(v));
    }

    private void loadBackgrounds() {
        // Without a context nothing is loaded and the list stays empty.
        if (getContext() != null) {
            addDisposable(OverlayRepository.getInstance().observeOverlays(getContext())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(list -> onBackgroundsLoaded(list)));
        }
    }

    /**
     * Only forwards the choice. selectedPosition changes only through selectEffect or
     * onClearClicked.
     */
    public final void onBackgroundSelected(Background background, int index) {
        listener.onEffectSelected(background, index);
    }

    /**
     * The host is told first, and then the local and adapter selection both reset to -1 before the
     * redraw.
     */
    public final void onClearClicked(View view) {
        listener.onEffectCleared();
        selectedPosition = -1;
        adapter.setSelectedPosition(-1);
        refreshAdapter();
    }

    /**
     * Declares Throwable because it is called from an RxJava Consumer lambda, whose accept method
     * may throw.
     */
    public final void onBackgroundsLoaded(List<Background> list) throws Throwable {
        adapter.setEffects(list, selectedPosition);
        refreshAdapter();
    }

    public final void readAlphaArgument() {
        if (getArguments() != null) {
            Bundle arg = getArguments();
            if (arg.containsKey(ALPHA_EFFECT_KEY)) {
                int progress = arg.getInt(ALPHA_EFFECT_KEY);
                // Alpha 0..255 is shown as a 0..100 percentage
                progress = Math.round((progress / 255.0f) * 100);
                // For example, an argument of 128 gives Math.round(50.196) = 50.
                int finalProgress = progress;
                Handler handler = new Handler(Looper.getMainLooper());
                // The seek bar is set 200 ms later on the main looper, which requires binding to
                // still be set at that time.
                handler.postDelayed(() -> applyProgress(finalProgress), 200);
            }
        }
    }

    public final void applyProgress(int progress) {
        binding.transparencySeekBar.setProgress(progress);
    }

    public final void refreshAdapter() {
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof EffectEditorListener) {
            listener = (EffectEditorListener) context;
        } else {
            throw new RuntimeException(context + " must implement EffectEditorFragmentListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentEffectEditorBinding.inflate(getLayoutInflater());
        binding.transparencySeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Programmatic changes such as applyProgress are not echoed to the host. A user
                // value of 50 maps to 127.5, which the cast truncates to 127, so an initial 128
                // comes back as 127.
                if (fromUser) {
                    float alpha = (progress / 100.0f) * 255;
                    listener.onAlphaChanged((int)alpha);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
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

        setupEffectList();
        loadBackgrounds();

        onArgumentsReady();
    }

    /**
     * Before the view exists, the adapter is null and the position is only stored; setEffects
     * applies it when the list loads.
     */
    public void selectEffect(int position) {
        selectedPosition = position;
        if (adapter != null) {
            adapter.setSelectedPosition(selectedPosition);
            refreshAdapter();
        }
    }

    /**
     * Called from onViewCreated, after the seek bar exists.
     */
    @Override
    public void onArgumentsReady() {
        readAlphaArgument();
    }
}
