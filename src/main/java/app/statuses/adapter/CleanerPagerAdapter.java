/*
 * Supplies a two-page pager in which each page is a new ShareListFragment. Page 0 gets cachePath
 * as its "path" argument and page 1 gets downloadPath, and both get "Status" as their "category"
 * argument. getCount, getItem and getPageTitle must agree on these two positions.
 */
package app.statuses.adapter;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import app.share.ShareListFragment;

public class CleanerPagerAdapter extends FragmentStatePagerAdapter {
    /**
     * Read only by the switch inside getItem, where every case leaves path unchanged, so its value
     * never reaches the arguments. A null value makes that switch throw NullPointerException.
     */
    public String category;
    public String cachePath;
    public String downloadPath;
    public CleanerPagerAdapter(FragmentManager fm,String category1,String cachePath1,String downloadPath1) {
        super(fm);
        category=category1;
        cachePath=cachePath1;
        downloadPath=downloadPath1;
    }
@Override
    public Fragment getItem(int position){
        switch(position){
            case 0:
            // The default label shares case 0, so any position other than 1 builds the cachePath
            // page.
            default:
                ShareListFragment cleanerList = new ShareListFragment();

                Bundle args1 = new Bundle();
                String path=cachePath;
                switch(category) {
                    case "Status":
                    default:


                        break;
                }
                args1.putString("path", path);
                // Always "Status", whatever the adapter's category field holds.
                args1.putString("category", "Status");

               cleanerList.setArguments(args1);
                return  cleanerList;
            case 1:

                ShareListFragment cleanerList2 = new ShareListFragment();
                String path2=downloadPath;

                Bundle args2 = new Bundle();
                args2.putString("path", path2);
                args2.putString("category", "Status");

                cleanerList2.setArguments(args2);
                return  cleanerList2;

        }
    }
    @Override
    public CharSequence getPageTitle(int position) {
        switch (position) {
            case 0:
                return "Cache Files";
            case 1:
                return "Download Files";
            default:
                return "";
        }
    }

    @Override
    public int getCount() {
        // Must match the positions getItem and getPageTitle handle, which are 0 and 1.
        return 2;
    }
}
