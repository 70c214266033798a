/*
 * Displays a single drawable resource and a title, both passed as arguments through newInstance.
 * They are read once in onCreate and bound to the inflated banner layout when the view is created.
 */
package com.lanbenix.sportgaminglogomaker.fragment;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.core.content.ContextCompat;

import app.databinding2.FragmentBannerBinding;

public class TitledImageFragment extends Fragment {

    public static final String KEY_RESID = "key_resid";
    public static final String KEY_TITLE = "key_title";
    public FragmentBannerBinding binding;
    public UriCallback listener;

    public String title;
    public int resId;

    public interface UriCallback {
        void onUriSelected(Uri uri);
    }

    public static TitledImageFragment newInstance(String title, int resId) {
        TitledImageFragment fragment = new TitledImageFragment();
        Bundle args = new Bundle();
        args.putString(KEY_TITLE, title);
        args.putInt(KEY_RESID, resId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the title stays null and the resource id stays 0.
        if (getArguments() != null) {
            title = getArguments().getString(KEY_TITLE);
            resId = getArguments().getInt(KEY_RESID);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentBannerBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Binds the values read in onCreate, resolving the drawable through ContextCompat against
        // the attached context.
        super.onViewCreated(view, savedInstanceState);

        // image
        binding.imageView.setImageDrawable(ContextCompat.getDrawable(getContext(), resId));
        // title
        binding.textView.setText(title);
    }
}
