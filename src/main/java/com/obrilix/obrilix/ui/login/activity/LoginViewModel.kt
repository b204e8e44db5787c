/*
 * Marker interface for the login view model, with no members.
 */
package com.obrilix.obrilix.ui.login.activity

interface LoginViewModel
