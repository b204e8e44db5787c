/*
 * Marks which DialogObject constructor was used, so DialogUtil knows which fields and buttons
 * apply.
 */
package com.obrilix.obrilix.rest.utils.dialog;

enum DialogType {
    TITLE_STING,
    TITLE_INT,
    INT_POSITIVE_NEGATIVE,
    STRING_POSITIVE_NEGATIVE,
    INT_INT_POSITIVE_INT_NEGATIVE,
    STRING_INT_POSITIVE_INT_NEGATIVE,
    INT_VALUE_INT_POSITIVE_INT_NEGATIVE,
    TITLE_INT_INT_SINGLE,
    INT_INT_SINGLE
}
