package com.brabeza.license;

/**
 * A filter waiting to be applied by the filter tool bar (its pendingFilter; none is made yet).
 */
interface FilterCriteria
{
}
