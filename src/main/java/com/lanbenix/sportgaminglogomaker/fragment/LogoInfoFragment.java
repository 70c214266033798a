/*
 * Collects a team name, a slogan and an industry, writing every change straight to AppPreferences.
 * The host's Next control is enabled only while both text fields hold non-blank text. Industry
 * names come from IndustryBO in onCreate, and the spinner position is saved as the industry index.
 * Saved values are put back into the views at the end of onViewCreated. Because the text watchers
 * are registered first, that restore re-saves the values and recomputes the Next state.
 */
package com.lanbenix.sportgaminglogomaker.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import androidx.fragment.app.Fragment;

import com.lanbenix.sportgaminglogomaker.model.IndustryBO;
import com.lanbenix.sportgaminglogomaker.model.LogoIndustry;
import com.lanbenix.sportgaminglogomaker.utils.AppPreferences;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import app.databinding2.InputInfoBinding;

public class LogoInfoFragment extends Fragment {
    public interface LogoInfoListener {
        void setNextEnabled(boolean isEnable);
    }

    public LogoInfoListener listener;
    public InputInfoBinding binding;

    /**
     * Both start as empty strings and are overwritten by saved preferences in onCreate and by
     * every later edit.
     */
    public String teamName = "";
    public String slogan = "";
    public List<String> industryNames = new ArrayList<>();

    private void restoreSavedText() {
        if (AppPreferences.getInstance(getContext()).hasCompanyName()) {
            teamName = AppPreferences.getInstance(getContext()).getCompanyName();
        }

        if (AppPreferences.getInstance(getContext()).hasSlogan()) {
            slogan = AppPreferences.getInstance(getContext()).getSlogan();
        }
    }

    public static LogoInfoFragment newInstance() {
        LogoInfoFragment fragment = new LogoInfoFragment();
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof LogoInfoListener) {
            listener = (LogoInfoListener) context;
        } else {
            // Failing here means the text watchers can call listener without a null or type check
            // while the fragment is attached.
            throw new RuntimeException(context.toString() + " must implement ChooseFontFragmentListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        IndustryBO bo = new IndustryBO(getContext());
        List<LogoIndustry> listIndustry = bo.getListIndustry();
        // The list order becomes the spinner order, so a saved industry index is a position in
        // this list.
        for (LogoIndustry industry : listIndustry) {
            industryNames.add(industry.getName());
        }
        restoreSavedText();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = InputInfoBinding.inflate(getLayoutInflater());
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
        ArrayAdapter<String> adapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_dropdown_item, industryNames);
        binding.spinnerIndustry.setAdapter(adapter);
        // Position 0 is only the starting choice; a saved index replaces it further down.
        binding.spinnerIndustry.setSelection(0);
        binding.spinnerIndustry.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                AppPreferences.getInstance(getContext()).setIndustryIndex(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        binding.edtName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Text is trimmed before the check, so whitespace-only input counts as empty: a
                // name of "  " keeps Next disabled.
                if (!s.toString().trim().isEmpty() && !binding.edtSlogan.getText().toString().trim().isEmpty()) {
                    listener.setNextEnabled(true);
                } else {
                    listener.setNextEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The raw, untrimmed text is stored.
                teamName = s.toString();
                AppPreferences.getInstance(getContext()).setCompanyName(teamName);
            }
        });

        binding.edtSlogan.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // This mirrors the name watcher, so either field's change re-checks both fields.
                if (!s.toString().trim().isEmpty() && !binding.edtName.getText().toString().trim().isEmpty()) {
                    listener.setNextEnabled(true);
                } else {
                    listener.setNextEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                slogan = s.toString();
                AppPreferences.getInstance(getContext()).setSlogan(slogan);
            }
        });

        // The restore runs after the listeners are registered. Restoring the name first makes the
        // name watcher see an empty slogan and disable Next; restoring the slogan then enables it
        // if both are non-blank.
        if (AppPreferences.getInstance(getContext()).hasIndustryIndex()) {
            binding.spinnerIndustry.setSelection(AppPreferences.getInstance(getContext()).getIndustryIndex());
        }

        if (AppPreferences.getInstance(getContext()).hasCompanyName()) {
            binding.edtName.setText(AppPreferences.getInstance(getContext()).getCompanyName());
        }

        if (AppPreferences.getInstance(getContext()).hasSlogan()) {
            binding.edtSlogan.setText(AppPreferences.getInstance(getContext()).getSlogan());
        }

        bindHideKeyboardOnClick();
    }

    /**
     * The window token comes from the activity's currently focused view, so if nothing has focus
     * no keyboard call is made. This assumes the fragment is still attached to an activity.
     */
    public final void hideKeyboard(View view) {
        View viewFocus = getActivity().getCurrentFocus();
        if (viewFocus != null) {
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(viewFocus.getWindowToken(), 0);
        }
    }

    /**
     * A tap anywhere on the root layout dismisses the keyboard.
     */
    public void bindHideKeyboardOnClick() {
        binding.layout.setOnClickListener(v -> hideKeyboard(v));
    }
}
