/*
 * Fills ExplanationDialogFragment's five @Inject fields from Dagger Providers. The constructor and
 * create only store the providers. injectMembers then calls get on each provider in field order
 * and assigns each result through that field's static setter. get runs on every injectMembers
 * call, so whether instances are shared depends on each provider.
 */
package com.obrilix.obrilix.rest.ui.drawer.fragments.dialog_fragments.explanation;

import com.obrilix.obrilix.rest.ObjectManager;
import com.obrilix.obrilix.rest.factories.UpButtonFactory;
import com.obrilix.obrilix.rest.network.background.BackgroundUpdateListener;
import com.obrilix.obrilix.rest.utils.configs.Configs;
import com.obrilix.obrilix.rest.utils.resizer.Resizer;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ExplanationDialogFragment_MembersInjector
        implements MembersInjector<ExplanationDialogFragment> {
    private final Provider<UpButtonFactory> mUpButtonFactoryProvider;

    private final Provider<ObjectManager> objectManagerProvider;

    private final Provider<Resizer> mResizerProvider;

    private final Provider<BackgroundUpdateListener> mBackgroundUpdateListenerProvider;

    private final Provider<Configs> mConfigsProvider;

    public ExplanationDialogFragment_MembersInjector(
            Provider<UpButtonFactory> mUpButtonFactoryProvider,
            Provider<ObjectManager> objectManagerProvider,
            Provider<Resizer> mResizerProvider,
            Provider<BackgroundUpdateListener> mBackgroundUpdateListenerProvider,
            Provider<Configs> mConfigsProvider) {
        this.mUpButtonFactoryProvider = mUpButtonFactoryProvider;
        this.objectManagerProvider = objectManagerProvider;
        this.mResizerProvider = mResizerProvider;
        this.mBackgroundUpdateListenerProvider = mBackgroundUpdateListenerProvider;
        this.mConfigsProvider = mConfigsProvider;
    }

    /**
     * Static factory equivalent to the constructor, taking the providers in the same order.
     */
    public static MembersInjector<ExplanationDialogFragment> create(
            Provider<UpButtonFactory> mUpButtonFactoryProvider,
            Provider<ObjectManager> objectManagerProvider,
            Provider<Resizer> mResizerProvider,
            Provider<BackgroundUpdateListener> mBackgroundUpdateListenerProvider,
            Provider<Configs> mConfigsProvider) {
        return new ExplanationDialogFragment_MembersInjector(
                mUpButtonFactoryProvider,
                objectManagerProvider,
                mResizerProvider,
                mBackgroundUpdateListenerProvider,
                mConfigsProvider);
    }

    @Override
    public void injectMembers(ExplanationDialogFragment instance) {
        // Writes straight to package-visible fields, so the fragment's null checks on these fields
        // hold only until this runs.
        injectMUpButtonFactory(instance, mUpButtonFactoryProvider.get());
        injectObjectManager(instance, objectManagerProvider.get());
        injectMResizer(instance, mResizerProvider.get());
        injectMBackgroundUpdateListener(instance, mBackgroundUpdateListenerProvider.get());
        injectMConfigs(instance, mConfigsProvider.get());
    }

    /**
     * Each static inject method sets one field with a given instance without touching providers,
     * so a caller can set a single field directly.
     */
    public static void injectMUpButtonFactory(
            ExplanationDialogFragment instance, UpButtonFactory mUpButtonFactory) {
        instance.mUpButtonFactory = mUpButtonFactory;
    }

    public static void injectObjectManager(
            ExplanationDialogFragment instance, ObjectManager objectManager) {
        instance.objectManager = objectManager;
    }

    public static void injectMResizer(
            ExplanationDialogFragment instance, Resizer mResizer) {
        instance.mResizer = mResizer;
    }

    public static void injectMBackgroundUpdateListener(
            ExplanationDialogFragment instance,
            BackgroundUpdateListener mBackgroundUpdateListener) {
        instance.mBackgroundUpdateListener = mBackgroundUpdateListener;
    }

    public static void injectMConfigs(
            ExplanationDialogFragment instance, Configs mConfigs) {
        instance.mConfigs = mConfigs;
    }
}
