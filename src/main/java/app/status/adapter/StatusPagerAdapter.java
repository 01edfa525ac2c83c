package app.status.adapter;

import android.content.Context;

import c.n.c.c0;
import c.n.c.h0;
import c.n.c.m;

import java.util.ArrayList;

/* Pager adapter over the given list of fragments */
public class StatusPagerAdapter extends h0 {
    /**
     * Shared with the caller, not copied, so changes to that list change the page count c()
     * returns.
     */
    public ArrayList<m> fragmentList;

    public StatusPagerAdapter(c0 fm, Context context, ArrayList<m> fragments) {
        super(fm);
        fragmentList = fragments;
    }

    @Override
    public int c() {
        return fragmentList.size();
    }
}
