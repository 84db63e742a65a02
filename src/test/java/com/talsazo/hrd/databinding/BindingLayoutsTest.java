/*
 * Finds the public view-binding classes with a static inflate in three databinding packages by
 * scanning class-path directories. It then inflates each one through reflection into a fresh
 * FrameLayout, using the inflater of a themed Robolectric activity. Koin is started before the
 * test and stopped after it, so custom views in the layouts can take what they need from the
 * global context. Each inflate error is unwrapped to its innermost cause and collected, so one run
 * reports every broken layout rather than stopping at the first.
 */
package com.talsazo.hrd.databinding;

import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentFactory;
import androidx.viewbinding.ViewBinding;

import com.talsazo.hrd.R;

import injection.AppInjector;
import keystore.AndroidKeyStoreStandIn;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Enumeration;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.android.ext.koin.KoinExtKt;
import org.koin.core.KoinApplication;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * Every binding class in the build inflates its layout under the app theme and binds it: a layout that lacks a
 * view the binding looks up, or holds it as another type, makes bind() throw.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class BindingLayoutsTest {

  private static final String[] PACKAGES = {
      "com.talsazo.hrd.databinding", "com.talsazo.commo.databinding", "com.talsazo.core.databinding"};

  /** The app's Koin graph as BaseApplication starts it: views such as PoweredByView take the settings and the dictionary from it. */
  @Before
  public void startKoin() {
    AndroidKeyStoreStandIn.install();
    KoinApplication koin = KoinApplication.Companion.init();
    KoinExtKt.androidContext(koin, RuntimeEnvironment.getApplication());
    GlobalContext.INSTANCE.startKoin(koin);
    AppInjector.INSTANCE.injectPreference();
    AppInjector.INSTANCE.injectApp();
  }

  @After
  public void stopKoin() {
    // Koin keeps one global application and will not start another while one runs, so each test
    // must stop it for the next startKoin to succeed.
    GlobalContext.INSTANCE.stopKoin();
  }

  @Test
  public void everyBindingInflatesAndBindsItsLayout() throws Exception {
    ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
    AppCompatActivity activity = controller.get();
    // Set before setup, so the theme is in place when onCreate runs and the activity's inflater
    // resolves the layouts' theme attributes through it.
    activity.setTheme(R.style.AppTheme);
    // The screens' fragments are not under test: the containers that name one get an empty fragment.
    activity.getSupportFragmentManager().setFragmentFactory(new FragmentFactory() {
      @NonNull
      @Override
      public Fragment instantiate(@NonNull ClassLoader classLoader, @NonNull String className) {
        return new Fragment(R.layout.item_activity_list);
      }
    });
    controller.setup();
    LayoutInflater inflater = activity.getLayoutInflater();

    List<String> failures = new ArrayList<>();
    int bound = 0;
    for (Class<?> type : bindingClasses()) {
      // A data-binding class is abstract, and its inflate needs the generated Impl subclass, so
      // the class is skipped rather than reported when that subclass cannot be loaded.
      if (ViewDataBinding.class.isAssignableFrom(type) && !inBuild(type.getName() + "Impl")) {
        continue; // its generated half is not in the build yet
      }
      // A fresh parent for each binding keeps one layout's views out of the next.
      FrameLayout parent = new FrameLayout(activity);
      try {
        Object binding;
        try {
          binding = type.getMethod("inflate", LayoutInflater.class, android.view.ViewGroup.class, boolean.class)
              .invoke(null, inflater, parent, false);
        } catch (NoSuchMethodException merge) {
          // A layout whose root is a merge tag gets a binding with only the two-argument inflate,
          // which attaches to the parent because merged children need one.
          binding = type.getMethod("inflate", LayoutInflater.class, android.view.ViewGroup.class)
              .invoke(null, inflater, parent);
        }
        if (binding == null || ((ViewBinding) binding).getRoot() == null) {
          failures.add(type.getSimpleName() + ": no binding");
        }
        bound++;
      } catch (InvocationTargetException e) {
        // Reflection wraps the binding's exception. Walking to the innermost cause, and stopping
        // where a cause points at itself, puts the actual inflate or bind error in the report.
        Throwable cause = e.getCause();
        while (cause.getCause() != null && cause.getCause() != cause) {
          cause = cause.getCause();
        }
        failures.add(type.getSimpleName() + ": " + cause);
      }
    }
    // With two thrown failures and eight bindings bound, the message starts "2 of 10 bindings
    // failed" and then gives one line for each failure.
    assertTrue(failures.size() + " of " + (bound + failures.size()) + " bindings failed:\n"
        + String.join("\n", failures), failures.isEmpty());
    // Guards against a scan that finds no classes, for instance when the packages sit only in
    // jars, which would otherwise pass with nothing checked.
    assertTrue(bound > 0);
  }

  private static boolean inBuild(String name) {
    try {
      Class.forName(name);
      return true;
    } catch (ClassNotFoundException e) {
      return false;
    }
  }

  /** The public binding classes compiled into the build, found on the class path. */
  private static Collection<Class<?>> bindingClasses() throws Exception {
    // Keyed by class name, the TreeMap gives a stable alphabetical order and drops a class found
    // under more than one class-path root.
    Map<String, Class<?>> out = new TreeMap<>();
    ClassLoader loader = BindingLayoutsTest.class.getClassLoader();
    for (String pkg : PACKAGES) {
      Enumeration<URL> dirs = loader.getResources(pkg.replace('.', '/'));
      while (dirs.hasMoreElements()) {
        URL url = dirs.nextElement();
        // Only directories are listed. A package inside a jar yields a non-file URL and is
        // skipped.
        if (!"file".equals(url.getProtocol())) {
          continue;
        }
        File[] files = new File(url.toURI()).listFiles();
        if (files == null) {
          continue;
        }
        for (File f : files) {
          String name = f.getName();
          // FooBindingImpl.class ends in Impl.class, so generated data-binding halves are left out
          // here and reached only through their public class.
          if (!name.endsWith("Binding.class")) {
            continue;
          }
          // Drops the six characters of .class, so ItemActivityListBinding.class becomes
          // ItemActivityListBinding. Loading without initialising runs no static code for classes
          // that are then filtered out.
          Class<?> type = Class.forName(pkg + "." + name.substring(0, name.length() - 6), false, loader);
          if (ViewBinding.class.isAssignableFrom(type) && Modifier.isPublic(type.getModifiers())) {
            boolean hasInflate = false;
            for (Method m : type.getMethods()) {
              hasInflate |= m.getName().equals("inflate") && Modifier.isStatic(m.getModifiers());
            }
            if (hasInflate) {
              out.put(type.getName(), type);
            }
          }
        }
      }
    }
    return out.values();
  }
}
