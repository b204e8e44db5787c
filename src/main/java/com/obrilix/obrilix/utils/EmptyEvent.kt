/*
 * A payload-free one-shot event; its Unit content is consumed on first read.
 */
package com.obrilix.obrilix.utils

class EmptyEvent : Event<Unit>(Unit)
