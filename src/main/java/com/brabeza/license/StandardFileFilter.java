package com.brabeza.license;

import com.brabeza.spv.SaveFileFilter;

/**
 * The open dialog's filter of the program's documents.
 */
class StandardFileFilter extends SaveFileFilter
{
}
