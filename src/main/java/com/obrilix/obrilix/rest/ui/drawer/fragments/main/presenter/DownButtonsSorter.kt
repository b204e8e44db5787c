/*
 * Sorts down buttons into red, orange, green and remaining groups by color, then joins the groups
 * in that order. Within each group, buttons keep their input order. The general overload takes
 * exception types that go to green before any color is checked. The other two entry points pass
 * either no exceptions or defaultDownButtonsSortExceptions.
 */
package com.obrilix.obrilix.rest.ui.drawer.fragments.main.presenter

import com.obrilix.obrilix.rest.Logger
import com.obrilix.obrilix.rest.models.buttons.ButtonColor
import com.obrilix.obrilix.rest.models.buttons.down.DownButton
import com.obrilix.obrilix.rest.models.buttons.down.DownButtonType

val defaultDownButtonsSortExceptions = listOf(
    DownButtonType.SIGNAL_GSM,
    DownButtonType.SIGNAL_GPS
)

/**
 * Sort list of down buttons
 * in order red button - orange - green - everything else.
 *
 * @param exceptions button types that are always put into the green group
 */
fun sortDownButtons(downButtons: List<DownButton>, exceptions: List<DownButtonType>): List<DownButton> {
    val red = mutableListOf<DownButton>()
    val orange = mutableListOf<DownButton>()
    val green = mutableListOf<DownButton>()
    val other = mutableListOf<DownButton>()

    Logger.log("Trace","call sortDownButtons with $downButtons")
    downButtons.forEach { button ->
        when {
            // This check comes first, so an exception type lands in green even when its color is
            // red or orange.
            exceptions.contains(button.type) -> green.add(button)
            button.color == ButtonColor.RED.color -> red.add(button)
            button.color == ButtonColor.ORANGE.color -> orange.add(button)
            button.color == ButtonColor.GREEN.color -> green.add(button)
            else -> other.add(button)
        }
    }

    return red + orange + green + other
}

fun sortDownButtons(downButtons: List<DownButton>): List<DownButton> {
    return sortDownButtons(downButtons, listOf())
}

fun sortDownButtonsWithDefaultExceptions(downButtons: List<DownButton>): List<DownButton> {
    return sortDownButtons(downButtons, defaultDownButtonsSortExceptions)
}
