/*
 * Caches fragment components keyed by class and builds each one lazily, using the builder map that
 * is injected under the name "FragmentBuilder". It also owns a single drawer component, created
 * from the app component. init() must run before getDrawerComponentInstance, because that method
 * dereferences mAppComponent. releaseDrawerComponent drops the drawer component and every cached
 * fragment component together, so the next request of either kind builds afresh.
 */
package com.obrilix.obrilix.rest.app;

import com.obrilix.obrilix.rest.app.component.FragmentComponent;
import com.obrilix.obrilix.rest.app.component.FragmentComponentBuilder;
import com.obrilix.obrilix.rest.app.component.FragmentModule;
import com.obrilix.obrilix.rest.ui.drawer.activity.component.DrawerComponent;
import com.obrilix.obrilix.rest.ui.drawer.activity.component.DrawerModule;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Provider;

public class ComponentHolder {

    @Inject
    @Named("FragmentBuilder")
    Map<Class<?>, Provider<FragmentComponentBuilder>> mBuilders;
    /**
     * Maps each class to the component already built for it; a null value, as written by
     * releaseFragmentComponent, counts as absent.
     */
    private Map<Class<?>, FragmentComponent> mComponents;

    private com.obrilix.obrilix.di.AppComponent mAppComponent;
    private DrawerComponent mDrawerComponent;

    @Inject
    ComponentHolder(@Named("FragmentBuilder") Map<Class<?>, Provider<FragmentComponentBuilder>> builders) {
        this.mBuilders = builders;
        mComponents = new HashMap<>();
    }

    public void init(com.obrilix.obrilix.di.AppComponent appComponent) {
        this.mAppComponent = appComponent;
    }

    public com.obrilix.obrilix.di.AppComponent getAppComponent() {
        return mAppComponent;
    }

    public FragmentComponent getFragmentComponent(Class<?> component) {
        return getFragmentComponent(component, null);
    }

    public FragmentComponent getFragmentComponent(Class<?> component,
                                                  FragmentModule module) {
        // The module is only applied when the component is first built; later calls for the same
        // class return the cached instance and ignore the module argument.
        try {
            FragmentComponent instance = mComponents.get(component);
            if (instance == null) {
                // If the class has no entry in mBuilders, get() returns null, and calling .get()
                // on it throws a NullPointerException that the catch below converts into a null
                // return.
                FragmentComponentBuilder builder = mBuilders.get(component).get();
                if (module != null) {
                    builder.module(module);
                }
                instance = builder.build();
                mComponents.put(component, instance);
            }
            return instance;
        } catch (NullPointerException e) {
            e.printStackTrace();
            return null;
        }
    }

    public void releaseFragmentComponent(Class<?> componentClass) {
        // Storing null rather than removing the entry still causes the next getFragmentComponent
        // call to rebuild the component.
        mComponents.put(componentClass, null);
    }

    public DrawerComponent getDrawerComponentInstance(boolean rebuild, boolean fromPinSettings) {
        // When a drawer component already exists, both flags are ignored and the cached instance
        // is returned.
        if (mDrawerComponent == null) {
            if (rebuild) {
                // This local variable shadows the field, so a component built with rebuild set to
                // true is returned without being cached, and each such call builds a new one.
                DrawerComponent mDrawerComponent = mAppComponent.createDrawerComponent(new DrawerModule(true, fromPinSettings));
                mDrawerComponent.injectComponentHolder(this);
                return mDrawerComponent;
            } else {
                mDrawerComponent = mAppComponent.createDrawerComponent(new DrawerModule(false, fromPinSettings));
                mDrawerComponent.injectComponentHolder(this);
                return mDrawerComponent;
            }
        } else {
            return mDrawerComponent;
        }
    }

    public void releaseDrawerComponent() {
        mDrawerComponent = null;
        mComponents.clear();
    }
}
