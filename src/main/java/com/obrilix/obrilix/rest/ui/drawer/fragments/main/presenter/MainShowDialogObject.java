/*
 * Empty event emitted when SOS is pressed while no SOS number is configured.
 */
package com.obrilix.obrilix.rest.ui.drawer.fragments.main.presenter;

public class MainShowDialogObject {
}
