/*
 * Supplies the pages of a ViewPager2, one per template category, from fragments that were built
 * beforehand and added with addFragment. Each page title comes from the matching category.
 * propagatePremium passes the locked state to every page that is a CategoryTemplateFragment.
 */
package editor.ui;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.lanbenix.sportgaminglogomaker.fragment.CategoryTemplateFragment;
import com.lanbenix.sportgaminglogomaker.model.template.TemplateCategory;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

public class CategoryPagerAdapter extends FragmentStateAdapter {

    private final List<Fragment> fragments = new ArrayList<>();
    private final List<TemplateCategory> categories = new ArrayList<>();

    public CategoryPagerAdapter(@NonNull FragmentActivity fragmentActivity) {
        super(fragmentActivity);
    }

    /**
     * Fragment and category are added together, so index i in both lists always refers to the same
     * page.
     */
    public void addFragment(Fragment fragment, TemplateCategory category) {
        categories.add(category);
        fragments.add(fragment);
    }

    @Override
    public int getItemCount() {
        return fragments.size();
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Returns the stored instance instead of creating a new one, so each page keeps the object
        // that was added for it.
        return fragments.get(position);
    }

    public String getTitle(int position) {
        return categories.get(position).title;
    }

    public void propagatePremium(boolean isPremium) {
        for (Fragment fragment : fragments) {
            if (fragment instanceof CategoryTemplateFragment) {
                ((CategoryTemplateFragment) fragment).setLocked(isPremium);
            }
        }
    }
}
