/*
 * Declares a marker interface extending OwnerScope whose use requires opting in to InternalApi.
 */
package app.support

import node.OwnerScope

@InternalApi
interface LayoutScope : OwnerScope
