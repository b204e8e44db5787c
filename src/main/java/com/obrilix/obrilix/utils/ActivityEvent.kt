/*
 * Carries an ActivityType as a one-shot event for ActivityRouter to consume.
 */
package com.obrilix.obrilix.utils

class ActivityEvent(
    type: ActivityType
) : Event<ActivityType>(type)
