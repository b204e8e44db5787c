/*
 * Empty marker message that the presenter emits when payment is tapped.
 */
package com.obrilix.obrilix.rest.ui.drawer.fragments.main.presenter;

public class MainPaymentObject {
}
