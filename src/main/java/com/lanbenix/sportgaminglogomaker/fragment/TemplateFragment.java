package com.lanbenix.sportgaminglogomaker.fragment;

import androidx.fragment.app.Fragment;

import com.lanbenix.sportgaminglogomaker.model.LogoTemplate;

import editor.ui.TemplateAdapter2;

/**
 * The template tab of the create-logo wizard: remembers the template picked in its list.
 */
public class TemplateFragment extends Fragment implements TemplateAdapter2.TemplateSelectListener {
    private LogoTemplate selectedTemplate;

    @Override
    public void onTemplateSelected(LogoTemplate template) {
        selectedTemplate = template;
    }

    public boolean isTemplateSelected() {
        return selectedTemplate != null;
    }
}
