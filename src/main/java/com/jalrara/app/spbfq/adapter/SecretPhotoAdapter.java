/*
 * Serves a fixed list of page fragments and a parallel list of tab titles to a ViewPager. It also
 * records the index of the page last made primary.
 */
package com.jalrara.app.spbfq.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

public class SecretPhotoAdapter extends FragmentStatePagerAdapter {
    private List<Fragment> fragmentList;
    public List<String> titles;

    public SecretPhotoAdapter(FragmentManager fm, List<Fragment> fragmentList, List<String> titles) {
        super(fm);
        this.fragmentList = fragmentList;
        this.titles = titles;
    }


    @Override
    public Fragment getItem(int position) {
        // A null or empty list yields null; otherwise position must be within the list's bounds.
        return fragmentList == null || fragmentList.size() == 0 ? null : fragmentList.get(position);
    }

    @Override
    public int getCount() {
        return fragmentList == null ? 0 : fragmentList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // The titles list may be shorter than the fragment list; a missing or null title gives an
        // empty tab label.
        if (position < titles.size() && titles.get(position) != null) {
            return titles.get(position);
        }
        return "";
    }

    /**
     * Empty body: this ViewGroup overload does nothing, so the superclass never removes a page's
     * fragment through this call.
     */
    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {

    }

    /**
     * The View overload forwards to the superclass and is not affected by the empty override
     * above.
     */
    public void destroyItem(View container, int position, Object object) {
        super.destroyItem(container, position, object);
    }

    /**
     * Index of the page most recently reported as primary by either setPrimaryItem overload.
     */
    private int curFgIndex;

    public void setPrimaryItem(View container, int position, Object object) {
        //记录当前的fragment主界面
        curFgIndex = position;
        super.setPrimaryItem(container, position, object);
    }

    @Override
    public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        //记录当前的fragment主界面
        curFgIndex = position;
        super.setPrimaryItem(container, position, object);
    }
}
