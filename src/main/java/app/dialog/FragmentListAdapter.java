/*
 * Pager adapter backed by an ordered list of fragments. getCount and getItem read the list
 * directly, so page positions follow the order of addFragment calls.
 */
package app.dialog;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class FragmentListAdapter extends FragmentPagerAdapter {
    public final List<Fragment> fragments = new ArrayList<>();


    public FragmentListAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    public void addFragment(Fragment fragment) {
        // Appended at the end, so a fragment's page index equals the count before it was added.
        fragments.add(fragment);
    }
}
