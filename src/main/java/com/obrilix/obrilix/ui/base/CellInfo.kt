/*
 * Pairs a row layout resource with the binding variable id for its item.
 */
package com.obrilix.obrilix.ui.base

data class CellInfo(val layoutId: Int, val bindingId: Int)
