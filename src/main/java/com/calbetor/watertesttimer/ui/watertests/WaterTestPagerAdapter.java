package com.calbetor.watertesttimer.ui.watertests;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentFactory;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;

/*This class handles the pagination of the fragments in the card*/
class WaterTestPagerAdapter extends FragmentStateAdapter {
    /**
     * Page positions map one-to-one to indexes in this list, so it supplies both the page count
     * and the class and arguments of each page's fragment.
     */
    ArrayList<Fragment> fragmentList = new ArrayList<>();

    public WaterTestPagerAdapter(@NonNull FragmentManager fragmentManager, @NonNull Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
    }

    public WaterTestPagerAdapter(ArrayList<Fragment> fragmentList, @NonNull FragmentManager fragmentManager, @NonNull Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
        this.fragmentList = fragmentList;
    }

    /**
     * The pager asks again for a page it removed, so each call builds a new fragment from the
     * listed one's class and arguments, as the framework rebuilds a fragment.
     */
    @Override
    public Fragment createFragment(int position) {
        Fragment fragment = fragmentList.get(position);
        Fragment newFragment = new FragmentFactory().instantiate(fragment.getClass().getClassLoader(), fragment.getClass().getName());
        newFragment.setArguments(fragment.getArguments());
        return newFragment;
    }

    @Override
    public int getItemCount() {
        return fragmentList.size();
    }

    /**
     * Appends a page at the end, so its position is the list size before the call.
     */
    public void addFragment(Fragment fragment) {
        fragmentList.add(fragment);
    }

    /**
     * Keeps the passed list by reference, so later edits to that list change this adapter's pages.
     */
    public void setFragmentList(ArrayList<Fragment> fragmentList) {
        this.fragmentList = fragmentList;
    }
}
