/*
 * Turns a layout resource id and its inflated root view into the matching binding object, and maps
 * layout tags to layout ids and variable ids to names. getDataBinder first maps the resource id to
 * a small local code, then checks the root's tag against the exact expected string before building
 * DialogBindingImpl or FragmentStartBindingImpl. The two nested holder classes fill their tables
 * in static blocks, so each table is built the first time getLayoutId or convertBrIdToString
 * touches it.
 */
package com.obrilix.obrilix;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obrilix.obrilix.databinding.DialogBindingImpl;
import com.obrilix.obrilix.databinding.FragmentStartBindingImpl;

import java.util.HashMap;

/**
 * Maps the app's binding layouts to their binding classes. A layout root must carry the tag
 * "layout/NAME_0" for its binding to be made.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_DIALOG = 1;

  private static final int LAYOUT_FRAGMENTSTART = 2;

  /**
   * Maps R.layout ids to the local codes above. SparseIntArray.get returns 0 for an unknown key,
   * which is why neither local code is 0.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obrilix.obrilix.R.layout.dialog, LAYOUT_DIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obrilix.obrilix.R.layout.fragment_start, LAYOUT_FRAGMENTSTART);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // An id from any other layout yields 0, so the tag is never read and the method returns null.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_DIALOG: {
          // The tag must match exactly. A tag such as layout/dialog_1 throws below instead of
          // returning null.
          if ("layout/dialog_0".equals(tag)) {
            return new DialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSTART: {
          if ("layout/fragment_start_0".equals(tag)) {
            return new FragmentStartBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_start is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // No merge-rooted binding layouts here.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // An unknown tag maps to 0, the same result as a null tag.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for any id other than 0 or 1.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "viewModel");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

    static {
      sKeys.put("layout/dialog_0", com.obrilix.obrilix.R.layout.dialog);
      sKeys.put("layout/fragment_start_0", com.obrilix.obrilix.R.layout.fragment_start);
    }
  }
}
