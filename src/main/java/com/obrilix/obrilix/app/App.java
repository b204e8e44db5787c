/*
 * Starts the application by building the dependency graph in onCreate and injecting its own fields
 * from it. It then hands the component to ComponentHolder and registers a process lifecycle
 * observer. The two injector getters return the injected DispatchingAndroidInjector fields, so
 * they return null if called before onCreate has injected them.
 */
package com.obrilix.obrilix.app;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.obrilix.obrilix.di.AppComponent;
import com.obrilix.obrilix.di.DaggerAppComponent;
import com.obrilix.obrilix.rest.app.AppLifecycleObserver;
import com.obrilix.obrilix.rest.app.ComponentHolder;
import com.obrilix.obrilix.rest.utils.encryption.EncryptionUtil;

import javax.inject.Inject;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasActivityInjector;
import dagger.android.support.HasSupportFragmentInjector;

/**
 * The application: builds the app component, keeps the component holder, watches the process
 * lifecycle and serves the dispatching injectors of the dagger-android part.
 */
public class App extends Application implements HasActivityInjector, HasSupportFragmentInjector {

    @Inject
    ComponentHolder componentHolder;

    @Inject
    AppLifecycleObserver observer;

    @Inject
    DispatchingAndroidInjector<Activity> activityInjector;

    @Inject
    DispatchingAndroidInjector<Fragment> fragmentInjector;

    /**
     * The cast assumes the application context is an App. Any other Application class throws
     * ClassCastException here.
     */
    public static App getApp(Context context) {
        return (App) context.getApplicationContext();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Runs before the component is built or injected.
        EncryptionUtil.init(this);
        AppComponent appComponent = DaggerAppComponent.builder().context(this).build();
        // Must come before the next two lines, because componentHolder and observer stay null
        // until it runs.
        appComponent.inject(this);
        componentHolder.init(appComponent);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(observer);
    }

    public ComponentHolder getComponentHolder() {
        return componentHolder;
    }

    @Override
    public AndroidInjector<Activity> activityInjector() {
        return activityInjector;
    }

    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        return fragmentInjector;
    }
}
