/*
 * Empty class with no fields or methods; it carries no data.
 */
package com.obrilix.obrilix.rest.ui.drawer.fragments.settings.presenter;

public class SettingLogOutObject {
}
