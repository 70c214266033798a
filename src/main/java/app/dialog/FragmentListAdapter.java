package app.dialog;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.f0_2;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages are the fragments in the order they were added. The page count is the list size.
 */
public class FragmentListAdapter extends f0_2 {
    public final List<Fragment> fragments = new ArrayList<>();


    public FragmentListAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public int e() {
        return fragments.size();
    }

    @Override
    public Fragment v(int position) {
        // position must lie within 0 to size - 1.
        return fragments.get(position);
    }

    /**
     * Appends at the end, so the new fragment becomes the last page.
     */
    public void addFragment(Fragment fragment) {
        fragments.add(fragment);
    }
}
