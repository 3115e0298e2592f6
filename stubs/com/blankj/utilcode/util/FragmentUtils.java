/*
 * Replacement for AndroidUtilCode's com.blankj.utilcode.util.FragmentUtils, for support-library
 * fragments: adds a fragment to a container and shows one fragment while hiding the others.
 */
package com.blankj.utilcode.util;

import android.support.annotation.IdRes;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import java.util.ArrayList;
import java.util.List;

public final class FragmentUtils {
    private FragmentUtils() {
    }

    public static void add(FragmentManager fm, Fragment add, @IdRes int containerId) {
        fm.beginTransaction().add(containerId, add, add.getClass().getName()).commitAllowingStateLoss();
    }

    /** The fragments the manager holds now. */
    public static List<Fragment> getFragments(FragmentManager fm) {
        List<Fragment> result = new ArrayList<>();
        for (Fragment fragment : fm.getFragments()) {
            if (fragment != null) result.add(fragment);
        }
        return result;
    }

    /** Shows show and hides every other fragment of hide, in one transaction of show's manager. */
    public static void showHide(Fragment show, List<Fragment> hide) {
        FragmentManager fm = show.getFragmentManager();
        if (fm == null) return;
        FragmentTransaction ft = fm.beginTransaction();
        for (Fragment fragment : hide) {
            if (fragment != show) ft.hide(fragment);
        }
        ft.show(show).commitAllowingStateLoss();
    }
}
