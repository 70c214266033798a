/*
 * Lets the user pick one of five font-category buttons, each drawn in its own typeface, and keeps
 * the choice as an index in AppPreferences. selectedIndex indexes both fontButtons and the
 * fontCategories list that FontCategoryBO returns, and -1 means no choice. Each click handler sets
 * the index, asks the host to enable its action, refreshes the selected state of every button and
 * saves the index. The host must implement ChooseFontListener, or onAttach throws. If no index has
 * been saved, the view defaults to 4, the 3D button.
 */
package com.lanbenix.sportgaminglogomaker.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.Fragment;

import com.lanbenix.sportgaminglogomaker.App;
import com.lanbenix.sportgaminglogomaker.model.FontCategory;
import com.lanbenix.sportgaminglogomaker.model.FontCategoryBO;
import com.lanbenix.sportgaminglogomaker.utils.AppPreferences;
import com.lanbenix.sportgaminglogomaker.utils.AssetReader;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Arrays;
import java.util.List;

import app.databinding2.FragmentChooseFontBinding;

public class ChooseFontFragment extends Fragment {
    public FragmentChooseFontBinding binding;
    /**
     * These are asset font names passed to AssetReader.loadTypeface, one for each button.
     */
    public static final String FONT_FILE_10 = "ffont10.ttf";
    public static final String FONT_FILE_28 = "ffont28.ttf";
    public static final String FONT_FILE_14 = "ffont14.ttf";
    public static final String FONT_FILE_32 = "ffont32.ttf";
    public static final String FONT_FILE_3D = "111_3d BEYONDCONTROL.ttf";

    public List<FontCategory> fontCategories;
    /**
     * Built in onViewCreated; its order is the index scheme that every handler and
     * getSelectedCategory relies on.
     */
    public List<AppCompatButton> fontButtons;
    public int selectedIndex = -1;

    public ChooseFontListener listener;

    public static ChooseFontFragment newInstance() {
        ChooseFontFragment fragment = new ChooseFontFragment();

        return fragment;
    }

    /**
     * All five handlers share one order: set the index, enable the host action, redraw the button
     * states, then persist. They are bound only after fontButtons exists, but they still need a
     * non-null listener.
     */
    public final void onFontButton4Click(View view) {
        selectedIndex = 4;
        listener.setActionEnabled(true);
        updateButtonStates();
        saveSelection(selectedIndex);
    }

    public final void onFontButton3Click(View view) {
        selectedIndex = 3;
        listener.setActionEnabled(true);
        updateButtonStates();
        saveSelection(selectedIndex);
    }


    public final void onFontButton2Click(View view) {
        selectedIndex = 2;
        listener.setActionEnabled(true);
        updateButtonStates();
        saveSelection(selectedIndex);
    }

    public final void onFontButton1Click(View view) {
        selectedIndex = 1;
        listener.setActionEnabled(true);
        updateButtonStates();
        saveSelection(selectedIndex);
    }

    public final void onFontButton0Click(View view) {
        selectedIndex = 0;
        listener.setActionEnabled(true);
        updateButtonStates();
        saveSelection(selectedIndex);
    }

    /**
     * A saved value of -1 is replaced with 4 and written back. If nothing is saved, selectedIndex
     * keeps its -1 default until onViewCreated.
     */
    public final void restoreSelection() {
        if (AppPreferences.getInstance(getContext()).hasFontCategoryIndex()) {
            selectedIndex = AppPreferences.getInstance(getContext()).getFontCategoryIndex();
            if (selectedIndex == -1) {
                selectedIndex = 4;
                AppPreferences.getInstance(getContext()).setFontCategoryIndex(4);
            }
        }
    }

    public final void saveSelection(int index) {
        AppPreferences.getInstance(getContext()).setFontCategoryIndex(index);
    }

    /**
     * Exactly the button whose position equals selectedIndex is marked selected; -1 clears them
     * all. For example, index 2 selects fontBtnContemporary.
     */
    public final void updateButtonStates() {
        for (int i = 0; i < fontButtons.size(); i++) {
            fontButtons.get(i).setSelected(selectedIndex == i);
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof ChooseFontListener) {
            listener = (ChooseFontListener) context;
        } else {
            // Failing at attach time means the click handlers can later call listener without a
            // type check.
            throw new RuntimeException(context + " must implement ChooseFontFragmentListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Categories are loaded before the view exists, so getSelectedCategory can work without a
        // view.
        fontCategories = new FontCategoryBO(getContext()).getListFontCategory();
        restoreSelection();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentChooseFontBinding.inflate(getLayoutInflater());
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

        AssetReader assetReader = AssetReader.getInstance(getContext());
        // The 3D font is loaded first. A RuntimeException from any loadTypeface call skips the
        // remaining setTypeface calls and is logged as "event_bug", while the rest of the view
        // setup still runs.
        try {
            binding.fontBtn3d.setTypeface(assetReader.loadTypeface(FONT_FILE_3D));
            binding.fontBtnModern.setTypeface(assetReader.loadTypeface(FONT_FILE_10));
            binding.fontBtnHandwritten.setTypeface(assetReader.loadTypeface(FONT_FILE_28));
            binding.fontBtnCalligraphy.setTypeface(assetReader.loadTypeface(FONT_FILE_32));
            binding.fontBtnContemporary.setTypeface(assetReader.loadTypeface(FONT_FILE_14));
        } catch (RuntimeException e) {
            App.logEvent(getContext(), ChooseFontFragment.class.getSimpleName(), "event_bug", e.getMessage());
        }

        // Button order matches the font category indexes
        fontButtons = Arrays.asList(
                binding.fontBtnModern,
                binding.fontBtnHandwritten,
                binding.fontBtnContemporary,
                binding.fontBtnCalligraphy,
                binding.fontBtn3d
        );

        // The preference is read again here, and 4 is used when it is absent. The value is then
        // written back, so a saved index always exists once the view is created. On a first run
        // this stores 4 and highlights the 3D button.
        if (AppPreferences.getInstance(getContext()).hasFontCategoryIndex()) {
            selectedIndex = AppPreferences.getInstance(getContext()).getFontCategoryIndex();
        } else {
            selectedIndex = 4;
        }
        AppPreferences.getInstance(getContext()).setFontCategoryIndex(selectedIndex);

        updateButtonStates();

        // Click listeners are attached only after the initial selected states are drawn.
        bindFontButton0();
        bindFontButton1();
        bindFontButton2();
        bindFontButton3();
        bindFontButton4();
    }

    public void bindFontButton4() {
        binding.fontBtn3d.setOnClickListener(v -> onFontButton4Click(v));
    }

    public void bindFontButton0() {
        binding.fontBtnModern.setOnClickListener(v -> onFontButton0Click(v));
    }

    public void bindFontButton1() {
        binding.fontBtnHandwritten.setOnClickListener(v -> onFontButton1Click(v));
    }

    public void bindFontButton2() {
        binding.fontBtnContemporary.setOnClickListener(v -> onFontButton2Click(v));
    }

    public void bindFontButton3() {
        binding.fontBtnCalligraphy.setOnClickListener(v -> onFontButton3Click(v));
    }

    /**
     * Returns null while nothing is chosen. Otherwise fontCategories must hold more than
     * selectedIndex entries, or get throws IndexOutOfBoundsException.
     */
    public FontCategory getSelectedCategory() {
        if (selectedIndex == -1) {
            return null;
        }
        return fontCategories.get(selectedIndex);
    }

    public interface ChooseFontListener {
        void setActionEnabled(boolean enabled);
    }
}
