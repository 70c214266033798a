package editor.ui;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import e.n0_2;

import java.util.ArrayList;
import java.util.List;

import r4.a_2;

/**
 * Pages and titles are added in pairs, so titles entry i names page i. Page fragments are made by
 * the caller, and each position always returns the same instance.
 */
public class FragmentTabAdapter extends a_2 {

    private final List<Fragment> fragments = new ArrayList<>();
    private final List<String> titles = new ArrayList<>();

    public FragmentTabAdapter(@n0_2 FragmentActivity fragmentActivity) {
        super(fragmentActivity);
    }

    /**
     * Nothing is refreshed here, so all pages should be added before the adapter is attached.
     */
    public void addFragment(Fragment fragment, String title) {
        fragments.add(fragment);
        titles.add(title);
    }

    public String getTitle(int position) {
        return titles.get(position);
    }

    @Override
    public int getItemCount() {
        return fragments.size();
    }

    @n0_2
    @Override
    public Fragment l(int position) {
        return fragments.get(position);
    }
}
