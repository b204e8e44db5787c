/*
 * View interface for the manual screen, combining the generic ViewContract with Shower; it
 * declares nothing of its own.
 */
package com.obrilix.obrilix.rest.ui.drawer.fragments.manual.view;

import com.obrilix.obrilix.rest.ui.Shower;
import com.obrilix.obrilix.rest.utils.mvp.ViewContract;

public interface ManualViewContract extends ViewContract, Shower {
}
