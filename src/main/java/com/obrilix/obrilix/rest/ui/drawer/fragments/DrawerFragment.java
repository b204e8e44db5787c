/*
 * Base for drawer fragments: each subclass names its menu item, and getMenuOrder reads that item's
 * order on every call.
 */
package com.obrilix.obrilix.rest.ui.drawer.fragments;

import androidx.fragment.app.Fragment;

import com.obrilix.obrilix.rest.ui.drawer.activity.DrawerMenuItem;

public abstract class DrawerFragment extends Fragment {

  public abstract DrawerMenuItem getDrawerMenu();

  public int getMenuOrder() {
    return getDrawerMenu().getOrder();
  }
}
