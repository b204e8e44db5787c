/*
 * Joins the MVP view contract and Shower into one type for the agreement screen, adding no
 * methods.
 */
package com.obrilix.obrilix.rest.ui.agreement.view;

import com.obrilix.obrilix.rest.ui.Shower;
import com.obrilix.obrilix.rest.utils.mvp.ViewContract;

public interface AgreementViewContract extends ViewContract, Shower {
}
