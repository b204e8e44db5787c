/*
 * Scoped subcomponent that injects WebPageFragment from WebPageModule; the fragment fetches it
 * from the app's component holder, handing in a module built with its payment type.
 */
package com.obrilix.obrilix.rest.ui.web_page.component;

import com.obrilix.obrilix.rest.app.component.FragmentComponent;
import com.obrilix.obrilix.rest.app.component.FragmentComponentBuilder;
import com.obrilix.obrilix.rest.ui.web_page.view.WebPageFragment;

import dagger.Subcomponent;

@WebPageScope
@Subcomponent(modules = WebPageModule.class)
public interface WebPageComponent extends FragmentComponent<WebPageFragment> {

    /**
     * Builder type the component holder can use to create this component from a WebPageModule
     * instance.
     */
    abstract class Builder implements FragmentComponentBuilder<WebPageComponent, WebPageModule> {
    }

}
