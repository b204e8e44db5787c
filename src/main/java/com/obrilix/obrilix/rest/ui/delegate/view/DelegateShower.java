/*
 * Host callbacks for the delegate screen: the shared Shower plus a pin check before a request.
 */
package com.obrilix.obrilix.rest.ui.delegate.view;

import com.obrilix.obrilix.rest.ui.Shower;

public interface DelegateShower extends Shower
{
    void startPinCheckBeforeRequest();
}
