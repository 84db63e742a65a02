/*
 * Maps layout ids and root tags to generated bindings by reflection: getDataBinder builds a class
 * name from the layout's resource name, getLayoutId reads an R.layout field named by a tag, and
 * BR_NAMES answers BR id lookups.
 */
package androidx.databinding;

import android.util.SparseArray;
import android.view.View;

import com.talsazo.hrd.BR;
import com.talsazo.hrd.R;

/**
 * The mapper DataBindingUtil loads by name: it creates the generated binding of each data-binding layout from
 * the layout id, after checking the tag that the layout root carries ("layout/<name>_0" gives <Name>BindingImpl).
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  private static final SparseArray<String> BR_NAMES = new SparseArray<>();

  static {
    BR_NAMES.put(BR._all, "_all");
    BR_NAMES.put(BR.viewModel, "viewModel");
    BR_NAMES.put(BR.viewModelData, "viewModelData");
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    Object tag = view.getTag();
    if (tag == null) {
      throw new RuntimeException("view must have a tag");
    }
    String name = view.getResources().getResourceEntryName(layoutId);
    StringBuilder type = new StringBuilder("com.talsazo.hrd.databinding.");
    // Each underscore-separated part is capitalised and joined, e.g. fragment_home gives
    // FragmentHome, then FragmentHomeBindingImpl.
    for (String part : name.split("_")) {
      type.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
    }
    Class<?> impl;
    try {
      impl = Class.forName(type.append("BindingImpl").toString());
    } catch (ClassNotFoundException e) {
      // A layout with no generated class gives null before the tag is checked.
      return null;
    }
    if (!("layout/" + name + "_0").equals(tag)) {
      throw new IllegalArgumentException("The tag for " + name + " is invalid. Received: " + tag);
    }
    try {
      // Any reflective failure, including an exception thrown by the constructor itself, is
      // rethrown wrapped.
      return (ViewDataBinding) impl.getConstructor(DataBindingComponent.class, View.class).newInstance(component, view);
    } catch (ReflectiveOperationException e) {
      throw new RuntimeException(e);
    }
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // No data-binding layout has a merge root.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null || !tag.startsWith("layout/") || !tag.endsWith("_0")) {
      return 0;
    }
    // 7 and 2 are the lengths of layout/ and _0; the two checks imply at least 9 characters, so
    // the range is never negative, e.g. layout/fragment_home_0 gives fragment_home.
    return layoutIdOf(tag.substring(7, tag.length() - 2));
  }

  private static int layoutIdOf(String name) {
    try {
      return R.layout.class.getField(name).getInt(null);
    } catch (ReflectiveOperationException e) {
      return 0;
    }
  }

  @Override
  public String convertBrIdToString(int id) {
    return BR_NAMES.get(id);
  }
}
