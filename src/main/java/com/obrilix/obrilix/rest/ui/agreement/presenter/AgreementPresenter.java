/*
 * Presenter contract for the agreement screen, typed to AgreementViewContract and adding no
 * methods.
 */
package com.obrilix.obrilix.rest.ui.agreement.presenter;

import com.obrilix.obrilix.rest.ui.agreement.view.AgreementViewContract;
import com.obrilix.obrilix.rest.utils.mvp.Presenter;

public interface AgreementPresenter extends Presenter<AgreementViewContract> { }
