/*
 * Interface that extends M_2 and declares no members of its own.
 */
package ui.text

import F0.M_2

interface FontResolver : M_2
