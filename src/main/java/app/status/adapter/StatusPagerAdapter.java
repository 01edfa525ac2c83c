package app.status.adapter;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

/* Pager adapter over the given list of fragments */
public class StatusPagerAdapter extends FragmentPagerAdapter {
    /**
     * Shared with the caller, not copied, so changes to that list change the page count getCount()
     * returns.
     */
    public ArrayList<Fragment> fragmentList;

    public StatusPagerAdapter(FragmentManager fm, Context context, ArrayList<Fragment> fragments) {
        super(fm);
        fragmentList = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position);
    }

    @Override
    public int getCount() {
        return fragmentList.size();
    }
}
